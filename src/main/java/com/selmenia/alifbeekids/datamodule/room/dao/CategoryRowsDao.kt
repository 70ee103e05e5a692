/*
 * Room access to CategoryRowsEntity: it reads every row in no set order, inserts rows that replace
 * any stored row with the same id, and empties the table.
 */
package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryRowsEntity

@Dao
interface CategoryRowsDao {


    @Query("SELECT * FROM CategoryRowsEntity")
    fun getAll(): List<CategoryRowsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRows(vararg activity: CategoryRowsEntity)

    @Query("DELETE FROM CategoryRowsEntity")
    fun deleteAll()

}
