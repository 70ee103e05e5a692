package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity

@Dao
interface SubCategoryActivityDao {
    @Query("SELECT * FROM subCategoryActivity WHERE active = 1")
    fun getAll(): List<SubCategoryActivityEntity>

    /**
     * Sets the flag whether or not the row is active.
     */
    @Query("Update subCategoryActivity set finished = 1 where id = :actId")
    fun updateActFinished(actId: Long)

    /**
     * IN with a single bound value behaves as plain equality on subCategoryId.
     */
    @Query("SELECT * FROM subCategoryActivity WHERE subCategoryId IN (:catId) AND active = 1")
    fun getActsByCatId(catId: Long): List<SubCategoryActivityEntity>

    /**
     * Looks up by subCategoryActivityId, unlike getActById which uses the primary key; inactive
     * rows are included.
     */
    @Query("SELECT * FROM subCategoryActivity WHERE subCategoryActivityId = :activityId")
    fun getSubCatActByActId(activityId: Long): SubCategoryActivityEntity

    /**
     * Inactive rows are skipped even when their id is listed.
     */
    @Query("SELECT * FROM subCategoryActivity WHERE id IN (:ids) AND active = 1")
    fun getAllActiveByIds(ids: List<Long>): List<SubCategoryActivityEntity>

    @Query("SELECT * FROM subCategoryActivity where id = :subCatActId")
    fun getActById(subCatActId: Long): SubCategoryActivityEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivities(vararg activity: SubCategoryActivityEntity)

    @Query("Delete FROM subCategoryActivity")
    fun deleteAll()

}
