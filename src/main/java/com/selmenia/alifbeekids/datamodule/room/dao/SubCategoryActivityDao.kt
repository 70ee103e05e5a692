package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity

@Dao
interface SubCategoryActivityDao {
    @Query("SELECT * FROM SubCategoryActivityEntity")
    fun getAll(): List<SubCategoryActivityEntity>

    /**
     * Sets the finished flag of the row with that id.
     */
    @Query("UPDATE SubCategoryActivityEntity SET finished = 1 WHERE id=:actId")
    fun updateActFinished(actId: Long)

    /**
     * The activities of every sub category of the category, by sub category then order.
     */
    @Query("SELECT * FROM SubCategoryActivityEntity WHERE subCategoryId IN (SELECT id FROM SubCategoryEntity WHERE categoryId=:catId ORDER BY `order`) ORDER BY  `subCategoryId`, `order`")
    fun getActsByCatId(catId: Long): List<SubCategoryActivityEntity>

    /**
     * Looks up by activityId, unlike getActById which uses the primary key.
     */
    @Query("SELECT * FROM SubCategoryActivityEntity WHERE activityId = :activityId LIMIT 1")
    fun getSubCatActByActId(activityId: Long): SubCategoryActivityEntity?

    /**
     * Activities of inactive categories are skipped even when their id is listed.
     */
    @Query("SELECT SubCategoryActivityEntity.* FROM SubCategoryActivityEntity JOIN SubCategoryEntity ON SubCategoryEntity.id=SubCategoryActivityEntity.subCategoryId JOIN CategoryEntity ON CategoryEntity.id=SubCategoryEntity.categoryId WHERE CategoryEntity.active=1 AND SubCategoryActivityEntity.id IN (:ids)")
    fun getAllActiveByIds(ids: List<Long>): List<SubCategoryActivityEntity>

    @Query("SELECT * FROM SubCategoryActivityEntity WHERE id=:subCatActId")
    fun getActById(subCatActId: Long): SubCategoryActivityEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivities(vararg activity: SubCategoryActivityEntity)

    @Query("DELETE FROM SubCategoryActivityEntity")
    fun deleteAll()

}
