package com.selmenia.alifbeekids.datamodule.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity

@Dao
interface SubCategoryDao {
    /**
     * IN with one bound value acts as equality on subCategoryId.
     */
    @Query("SELECT * FROM subCategory WHERE subCategoryId IN (:catId)")
    fun getSubCatByCatId(catId: Long): List<SubCategoryEntity>


    @Query("SELECT * FROM subCategory WHERE subCategoryActivityId = :actId")
    fun getSubCatBySubCatActId(actId: Long): SubCategoryEntity

    /**
     * Each call adds one to `order` on every row linked to the activity, so repeated calls keep
     * incrementing it.
     */
    @Query("Update subCategory set `order` = `order` + 1 where subCategoryActivityId = :actId")
    fun updateSubCatStats(actId: Long)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategories(vararg subCategories: SubCategoryEntity)


    @Query("Delete FROM subCategory")
    fun deleteAll()
}
