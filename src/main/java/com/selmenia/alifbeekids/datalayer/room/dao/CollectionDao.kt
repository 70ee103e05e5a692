package com.selmenia.alifbeekids.datalayer.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity

@Dao
interface CollectionDao {
    /**
     * REPLACE overwrites the stored counters with the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollections(vararg collections: CollectionEntity)

    @Query("DELETE FROM tbl_collections")
    fun deleteAll()

    @Query("SELECT * FROM tbl_collections WHERE id =:collId")
    suspend fun getCollByCollId(collId: Long): CollectionEntity

    @Query(
        "SELECT C.* FROM tbl_collections C " +
                "INNER JOIN tbl_coll_acts A ON C.id = A.collectionId " +
                "WHERE A.id = :collActId"
    )
    suspend fun getCollByCollActId(collActId: Long): CollectionEntity

    @Query("SELECT * FROM tbl_collections WHERE catId =:catId ORDER BY `order` ASC")
    suspend fun getCollsByCatId(catId: Long): List<CollectionEntity>

    /**
     * Same as getCollsByCatId, except collections whose category row is missing are dropped by the
     * join.
     */
    @Query(
        "SELECT C.* FROM tbl_collections C " +
                "INNER JOIN tbl_categories K ON C.catId = K.id " +
                "WHERE K.id =:catId ORDER BY C.`order` ASC"
    )
    suspend fun getCollByCatId(catId: Long): List<CollectionEntity>

    /**
     * = is case-sensitive here, unlike the LIKE filters in CategoryDao.
     */
    @Query("SELECT C.* FROM tbl_collections C " +
            "INNER JOIN tbl_categories K ON C.catId = K.id " +
            "WHERE K.mode =:mode ORDER BY C.`order` ASC")
    suspend fun getCollsByCatMode(mode: String): List<CollectionEntity>

    /**
     * Every SET expression reads the row's values from before this update. remainingCount drops by
     * one but stops at 0 (3 becomes 2, 0 stays 0). finishedCount rises by one but stops at
     * totalCount. Once isCompleted is 1 it stays 1; otherwise it becomes old finishedCount + 1 >=
     * totalCount. An unknown or already finished collActId makes the subquery NULL, so no row
     * changes.
     */
    @Query("UPDATE tbl_collections SET remainingCount = case when remainingCount = 0 then 0 else remainingCount - 1 end, finishedCount = case when isCompleted = 1 then finishedCount when finishedCount < totalCount then finishedCount + 1 else finishedCount end, isCompleted = case when isCompleted = 1 then isCompleted else finishedCount + 1 >= totalCount end WHERE id =(SELECT collectionId FROM tbl_coll_acts WHERE id=:collActId AND finished = 0)")
    suspend fun updateCollStats(collActId: Long)
}
