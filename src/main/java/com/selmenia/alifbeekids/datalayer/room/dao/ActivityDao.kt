/*
 * Reads and writes downloaded activity rows in tbl_saved_acts, and links them to collections
 * through tbl_coll_acts.
 */
package com.selmenia.alifbeekids.datalayer.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity

@Dao
interface ActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg savedActivities: SavedActivityEntity)

    @Delete
    fun delete(savedActivity: SavedActivityEntity)

    @Query("DELETE FROM tbl_saved_acts WHERE id = :activityId")
    suspend fun deleteById(activityId: Long)

    @Query("SELECT * FROM tbl_saved_acts")
    suspend fun getAll(): List<SavedActivityEntity>

    @Query("SELECT * FROM tbl_saved_acts WHERE id = :activityId")
    suspend fun findById(activityId: Long): SavedActivityEntity

    /**
     * The join uses the link row's activityId, not its id, so the result holds only a collection's
     * activities that also have a saved row; activities with no saved row drop out of the inner
     * join.
     */
    @Query("SELECT sact.* FROM tbl_coll_acts cact INNER JOIN tbl_saved_acts sact ON cact.activityId = sact.id WHERE cact.collectionId =:collId")
    suspend fun getDownloadedActsByCollId(collId: Long): List<SavedActivityEntity>
}
