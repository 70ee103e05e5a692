/*
 * Records which collection activities each child marked as favorite; an insert returns the new row
 * ids.
 */
package com.selmenia.alifbeekids.datalayer.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selmenia.alifbeekids.datalayer.room.entity.FavoriteActEntity

@Dao
interface FavoriteActDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(vararg favoriteActs: FavoriteActEntity): List<Long>

    @Query("SELECT * FROM tbl_fav_acts WHERE childId=:childId ORDER BY `order` ASC")
    suspend fun getChildFavActs(childId: Long): List<FavoriteActEntity>

    /**
     * activityId is matched against collActId, the tbl_coll_acts id, and only the given child's
     * row is removed.
     */
    @Query("DELETE FROM tbl_fav_acts WHERE collActId =:activityId AND childId=:childId")
    suspend fun deleteField(activityId: Long, childId: Long)
}
