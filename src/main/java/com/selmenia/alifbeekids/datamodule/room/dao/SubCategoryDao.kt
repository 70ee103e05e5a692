/*
 * Room access to SubCategoryEntity: it gives the sub categories of a category in order and finds
 * the sub category that owns a SubCategoryActivityEntity row. It also keeps a capped
 * finished-activities counter and inserts or deletes rows in bulk.
 */
package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity

@Dao
interface SubCategoryDao {
    /**
     * The sub categories of one category, in order.
     */
    @Query("SELECT * FROM SubCategoryEntity WHERE categoryId=:catId ORDER BY `order` ")
    fun getSubCatByCatId(catId: Long): List<SubCategoryEntity>


    /**
     * actId is a SubCategoryActivityEntity primary key, which the subquery turns into its
     * subCategoryId. The result is null if that row is missing.
     */
    @Query("SELECT * FROM SubCategoryEntity WHERE id=(SELECT subCategoryId FROM SubCategoryActivityEntity WHERE id=:actId)")
    fun getSubCatBySubCatActId(actId: Long): SubCategoryEntity?

    /**
     * Adds one finished activity to the activity's sub category, never past allActivities.
     */
    @Query("UPDATE SubCategoryEntity SET finishedActivities = finishedActivities +1 WHERE finishedActivities +1 <=  allActivities AND id=(SELECT subCategoryId FROM SubCategoryActivityEntity WHERE id=:actId)")
    fun updateSubCatStats(actId: Long)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategories(vararg subCategories: SubCategoryEntity)


    @Query("DELETE FROM SubCategoryEntity")
    fun deleteAll()
}
