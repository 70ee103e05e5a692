package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity

@Dao
interface SavedActivityDao {
    /**
     * An empty id list matches no rows and returns an empty list.
     */
    @Query("SELECT * FROM savedActivity WHERE subCategoryActivityId IN (:subCatIds)")
    fun getSavedActsBySubActIds(subCatIds: List<Long>): List<SavedActivityEntity>

    @Query("SELECT * FROM savedActivity WHERE subCategoryActivityId = :subCatId")
    fun getSavedActsBySubCatId(subCatId: Long): List<SavedActivityEntity>

    @Query("SELECT * FROM savedActivity where id = :activityId")
    fun getSavedActById(activityId: Long): SavedActivityEntity

    @Query("SELECT * FROM savedActivity")
    fun getAll(): List<SavedActivityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg savedActivities: SavedActivityEntity)

    /**
     * Removes every row whose subCategoryActivityId equals the argument, not the row with that
     * primary key.
     */
    @Query("Delete FROM savedActivity where subCategoryActivityId = :activityId")
    fun deleteById(activityId: Long)

    /**
     * Rows are matched by primary key only; the other fields of the passed entity play no part.
     */
    @Delete
    fun delete(savedActivity: SavedActivityEntity)

}
