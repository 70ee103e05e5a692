/*
 * Stores one row per activity placed in a collection, with its position and finished flag, and
 * lists these rows per collection, unfinished only, by stream, or as a child's favorites.
 */
package com.selmenia.alifbeekids.datalayer.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity

@Dao
interface CollectionActivityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollectionActivities(vararg collectionActs: CollectionActivityEntity)

    @Query("DELETE FROM tbl_coll_acts")
    suspend fun deleteAll()

    @Query("SELECT * FROM tbl_coll_acts WHERE streamUrl LIKE '%sound%' ORDER BY `order` ASC")
    suspend fun getMusicActs(): List<CollectionActivityEntity>

    @Query("SELECT * FROM tbl_coll_acts WHERE collectionId =:collId ORDER BY `order` ASC")
    suspend fun getActsByCollId(collId: Long): List<CollectionActivityEntity>

    @Query("SELECT * FROM tbl_coll_acts WHERE collectionId =:collActId AND finished=0 ORDER BY `order` ASC")
    suspend fun getNotFinishedActs(collActId: Long): List<CollectionActivityEntity>

    /**
     * The rows are sorted by the favorite row's order, so a child's favorites keep their own
     * sequence rather than the collection's order.
     */
    @Query(
        "SELECT A.* FROM tbl_coll_acts A " +
                "INNER JOIN tbl_fav_acts F ON A.id = F.collActId " +
                "WHERE F.childId =:childId ORDER BY F.`order` ASC"
    )
    suspend fun getFavActsByChildId(childId: Long): List<CollectionActivityEntity>

    /**
     * CollectionDao.updateCollStats only counts a link row whose finished is still 0, so it has to
     * run before this for the collection's totals to change.
     */
    @Query("UPDATE tbl_coll_acts SET finished=1 WHERE id =:collActId")
    suspend fun updateCollActFinished(collActId: Long)

    @Query("SELECT * FROM tbl_coll_acts WHERE id =:collActId")
    suspend fun getCollActById(collActId: Long): CollectionActivityEntity
}
