/*
 * Room queries over SavedActivityEntity, whose id is an activity id. Two lookups join through
 * SubCategoryActivityEntity by matching its activityId to a saved row's id. They therefore return
 * only saved activities listed in a sub category, sorted by that table's order column.
 */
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
     * Takes SubCategoryActivityEntity ids, not activity ids; a listed id with no saved activity
     * adds nothing.
     */
    @Query("SELECT SavedActivityEntity.* FROM SubCategoryActivityEntity JOIN SavedActivityEntity ON SubCategoryActivityEntity.activityId=SavedActivityEntity.id WHERE SubCategoryActivityEntity.id IN (:subCatIds) ORDER BY SubCategoryActivityEntity.`order`")
    fun getSavedActsBySubActIds(subCatIds: List<Long>): List<SavedActivityEntity>

    /**
     * An activity listed twice in the sub category appears twice in the result.
     */
    @Query("SELECT SavedActivityEntity.* FROM SubCategoryActivityEntity JOIN SavedActivityEntity ON SubCategoryActivityEntity.activityId=SavedActivityEntity.id WHERE SubCategoryActivityEntity.subCategoryId=:subCatId ORDER BY SubCategoryActivityEntity.`order`")
    fun getSavedActsBySubCatId(subCatId: Long): List<SavedActivityEntity>

    @Query("SELECT * FROM SavedActivityEntity WHERE id=:activityId LIMIT 1")
    fun getSavedActById(activityId: Long): SavedActivityEntity?

    @Query("SELECT * FROM SavedActivityEntity")
    fun getAll(): List<SavedActivityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg savedActivities: SavedActivityEntity)

    /**
     * Removes the row with that primary key (the activity id).
     */
    @Query("DELETE FROM SavedActivityEntity WHERE id = :activityId")
    fun deleteById(activityId: Long)

    /**
     * Room matches the given entity by primary key only.
     */
    @Delete
    fun delete(savedActivity: SavedActivityEntity)

}
