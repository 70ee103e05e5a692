/*
 * Declares the Room database over five tables, one per listed entity class, and hands out one DAO
 * for each table area; Room generates the concrete subclass and every DAO implementation from
 * these annotations.
 */
package com.selmenia.alifbeekids.datalayer.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selmenia.alifbeekids.datalayer.room.dao.ActivityDao
import com.selmenia.alifbeekids.datalayer.room.dao.CategoryDao
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionActivityDao
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionDao
import com.selmenia.alifbeekids.datalayer.room.dao.FavoriteActDao
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity
import com.selmenia.alifbeekids.datalayer.room.entity.FavoriteActEntity
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity

/**
 * Room stores version 3 in the database file; if entity columns change without raising it, Room
 * rejects the existing file when it opens it.
 */
@Database(
    entities = [SavedActivityEntity::class, CollectionActivityEntity::class,
        CategoryEntity::class, CollectionEntity::class, FavoriteActEntity::class],
    version = 3
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun activityDao(): ActivityDao
    abstract fun collectionActivityDao(): CollectionActivityDao
    abstract fun categoryDao(): CategoryDao
    abstract fun collectionDao(): CollectionDao
    abstract fun favoriteActsDao(): FavoriteActDao
}
