package com.selmenia.alifbeekids.datamodule.room

import androidx.room.RoomDatabase
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao
import com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao
import com.selmenia.alifbeekids.datamodule.room.dao.SavedActivityDao
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryDao

/**
 * Room generates the subclass and the bodies of these DAO accessors, so each one only has to be
 * declared here as abstract.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun categoryRowsDao(): CategoryRowsDao
    abstract fun subCategoryDao(): SubCategoryDao
    abstract fun subCategoryActivityDao(): SubCategoryActivityDao
    abstract fun savedActivityDao(): SavedActivityDao
    abstract fun dynamicContentDao(): DynamicContentDao
}
