/*
 * Declares the Room schema: the six entity tables listed in the annotation and one abstract
 * accessor per DAO. Callers get an AppDatabase from DatabaseBuilder and reach each table through
 * its DAO. Room supplies the concrete implementation. Because exportSchema is false, no schema
 * JSON is written at build time.
 */
package com.selmenia.alifbeekids.datamodule.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao
import com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao
import com.selmenia.alifbeekids.datamodule.room.dao.SavedActivityDao
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryDao
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity
import com.selmenia.alifbeekids.datamodule.room.entity.CategoryRowsEntity
import com.selmenia.alifbeekids.datamodule.room.entity.DynamicContentEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity
import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity

/**
 * AppDatabase_Impl (written by hand, as Room generates it) holds the subclass and the bodies of
 * these DAO accessors, so each one only has to be declared here as abstract.
 */
@Database(
    entities = [CategoryEntity::class, CategoryRowsEntity::class, SubCategoryEntity::class,
        SubCategoryActivityEntity::class, SavedActivityEntity::class, DynamicContentEntity::class],
    version = 13,
    exportSchema = false
)
/**
 * Version 13 equals the endVersion of the last Migration in Migrations. If it is raised without a
 * matching Migration, there is no upgrade path, and the destructive fallback in DatabaseBuilder
 * then drops every table.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun categoryRowsDao(): CategoryRowsDao
    abstract fun subCategoryDao(): SubCategoryDao
    abstract fun subCategoryActivityDao(): SubCategoryActivityDao
    abstract fun savedActivityDao(): SavedActivityDao
    abstract fun dynamicContentDao(): DynamicContentDao
}
