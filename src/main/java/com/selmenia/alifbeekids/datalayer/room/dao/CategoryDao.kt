/*
 * Stores category rows and lists those of one mode, Free or Academic, each sorted by the order
 * column.
 */
package com.selmenia.alifbeekids.datalayer.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(vararg categories: CategoryEntity)

    @Query("DELETE FROM tbl_categories")
    fun deleteAll()

    /**
     * LIKE with no wildcards is a case-insensitive equality test in SQLite, so 'free' matches too;
     * order is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM tbl_categories WHERE mode LIKE 'Free' ORDER BY `order` ASC")
    suspend fun getAllFree(): List<CategoryEntity>

    @Query("SELECT * FROM tbl_categories WHERE mode LIKE 'Academic' ORDER BY `order` ASC")
    suspend fun getAllAcademic(): List<CategoryEntity>

    @Query("SELECT * FROM tbl_categories WHERE id =:catId")
    fun getCatById(catId: Long): CategoryEntity
}
