/*
 * Room data access for the CategoryEntity table: it reads active or all categories sorted by their
 * order column, looks categories up by id, and writes or clears rows. No method is suspend or
 * observable, so each call blocks until its query finishes.
 */
package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity

@Dao
interface CategoryDao {
    /**
     * Room stores Boolean as the integer 0 or 1, so active=1 matches true. The column name order
     * is backquoted because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM CategoryEntity WHERE active=1 ORDER BY `order`")
    fun getAllActive(): List<CategoryEntity>

    /**
     * Unlike getAllActive, this also returns inactive categories.
     */
    @Query("SELECT * FROM CategoryEntity order by `order` ")
    fun getAll(): List<CategoryEntity>


    /**
     * Ids that are missing are dropped. An empty list matches nothing.
     */
    @Query("SELECT * FROM CategoryEntity WHERE id in (:ids) order by `order` ")
    fun getCatsByIds(ids: List<Long>): List<CategoryEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM CategoryEntity WHERE id=:catId")
    fun getCatById(catId: Long): CategoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(vararg categories: CategoryEntity)

    /**
     * An update only changes rows whose primary key already exists, so a new category is never
     * added here.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategories(vararg categories: CategoryEntity)

    @Query("DELETE FROM CategoryEntity")
    fun deleteAll()
}
