/*
 * Room access to DynamicContentEntity: it reads all rows unordered, inserts rows that replace
 * same-id rows, and clears the table.
 */
package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.DynamicContentEntity

@Dao
interface DynamicContentDao {


    @Query("SELECT * FROM DynamicContentEntity")
    fun getAll(): List<DynamicContentEntity>

    /**
     * An entity whose id is 0 gets a generated id; one with a set id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivities(vararg activity: DynamicContentEntity)

    @Query("DELETE FROM DynamicContentEntity")
    fun deleteAll()

}
