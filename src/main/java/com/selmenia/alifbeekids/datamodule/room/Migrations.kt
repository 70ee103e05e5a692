/*
 * Holds the step-by-step SQL upgrades Room runs when the database on the device is older than
 * AppDatabase's version. Each object moves the schema up exactly one version, and Room chains them
 * in order: a version 9 file runs 9_10, 10_11, 11_12 and then 12_13. After the last step, Room
 * checks every table against its entity class, so the columns, types and nullability produced here
 * must match the entities. Later steps assume the tables that earlier steps created, renamed or
 * dropped.
 */
package com.selmenia.alifbeekids.datamodule.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * SQLite needs a default to add a NOT NULL column, so every existing row gets hasMusic 0. Both
     * Collection tables altered here are dropped in the next step.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE CategoryEntity ADD COLUMN `hasMusic` INTEGER DEFAULT 0 NOT NULL")
            db.execSQL("ALTER TABLE CollectionEntity ADD COLUMN `hasMusic` INTEGER DEFAULT 0 NOT NULL")
            db.execSQL("ALTER TABLE CollectionActivityEntity ADD COLUMN `hasMusic` INTEGER DEFAULT 0 NOT NULL")
        }
    }
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                // The three tables are dropped rather than altered, so all category and activity
                // rows stored at version 4 are lost and the new tables start empty.
                execSQL("DROP TABLE CategoryEntity")
                execSQL("DROP TABLE CollectionEntity")
                execSQL("DROP TABLE CollectionActivityEntity")
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, " + "`order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `sound` TEXT NOT NULL, " + "`mode` TEXT NOT NULL, `hasMusic` INTEGER NOT NULL, `icon` TEXT NOT NULL, " + "`backgroundColor1` TEXT NOT NULL, `backgroundColor2` TEXT NOT NULL, `group` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `SubCategoryEntity` (`id` INTEGER NOT NULL, " + "`order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, " + "`categoryId` INTEGER NOT NULL, `finishedActivities` INTEGER NOT NULL, " + "`allActivities` INTEGER NOT NULL, `hasMusic` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `SubCategoryActivityEntity` (`id` INTEGER NOT NULL, " + "`order` INTEGER NOT NULL, `subCategoryId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, " + "`type` TEXT NOT NULL, `fileName` TEXT, `version` INTEGER, `iconUrl` TEXT, `streamUrl` TEXT, " + "`finished` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `hasMusic` INTEGER NOT NULL, " + "`isFavorite` INTEGER NOT NULL, `oldVersion` INTEGER, PRIMARY KEY(`id`))"
                )
                // FavoriteActEntity is rebuilt by copy-and-rename: create the new table, copy the
                // rows, drop the old table, then rename. The drop must come before the rename, or
                // the target name would still be taken.
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `FavoriteActEntity_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " + "NOT NULL, `activityId` INTEGER NOT NULL, `childId` INTEGER NOT NULL)"
                )
                // Only activityId and childId are copied, so each row gets a fresh AUTOINCREMENT
                // id instead of its old one.
                execSQL(
                    "INSERT INTO `FavoriteActEntity_new` (`activityId`, `childId`) " + "SELECT `activityId`, `childId` FROM `FavoriteActEntity`"
                )
                execSQL("DROP TABLE `FavoriteActEntity`")
                execSQL("ALTER TABLE `FavoriteActEntity_new` RENAME TO `FavoriteActEntity`")
            }
        }
    }
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                // Both columns are nullable with a NULL default, so existing activities read back
                // with no size or screen mode.
                execSQL("ALTER TABLE SubCategoryActivityEntity ADD COLUMN `size` REAL DEFAULT NULL")
                execSQL("ALTER TABLE SubCategoryActivityEntity ADD COLUMN `screenMode` TEXT DEFAULT NULL")
            }
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                execSQL("ALTER TABLE SubCategoryActivityEntity ADD COLUMN `level` TEXT DEFAULT NULL")
            }
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                // Both columns are NOT NULL, so each needs a default. Existing categories start
                // with active set to 1.
                execSQL("ALTER TABLE `CategoryEntity` ADD COLUMN `active` INTEGER DEFAULT 1 NOT NULL")
                execSQL("ALTER TABLE `CategoryEntity` ADD COLUMN `thumbnail` TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                // Removes every saved-activity row but leaves the table's columns unchanged.
                execSQL("DELETE FROM SavedActivityEntity")
            }
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                execSQL("DROP TABLE `FavoriteActEntity`")
                // The activity table is rebuilt without the `isFavorite` column
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `SubCategoryActivityEntity_new` (`id` INTEGER NOT NULL, " +
                            "`order` INTEGER NOT NULL, `subCategoryId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, " +
                            "`type` TEXT NOT NULL, `fileName` TEXT, `version` INTEGER, `iconUrl` TEXT, `streamUrl` TEXT, " +
                            "`finished` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `hasMusic` INTEGER NOT NULL, " +
                            "`oldVersion` INTEGER,`size` REAL DEFAULT NULL,`screenMode` TEXT DEFAULT NULL,`level` TEXT DEFAULT NULL, " +
                            "PRIMARY KEY(`id`))"
                )
                // INSERT ... SELECT matches columns by position, so both lists must keep the same
                // order. Unlike the rebuild in 4_5, ids are copied here, and finished and unlocked
                // progress carries over.
                execSQL(
                    "INSERT INTO `SubCategoryActivityEntity_new` (`id`, `order`, `subCategoryId`, `activityId`, " +
                            "`type`, `fileName`, `version`, `iconUrl`, `streamUrl`, `finished`, `unlocked`, `hasMusic`, " +
                            "`oldVersion`, `size`, `screenMode`, `level`) SELECT `id`, `order`, `subCategoryId`, `activityId`, " +
                            "`type`, `fileName`, `version`, `iconUrl`, `streamUrl`, `finished`, `unlocked`, `hasMusic`, " +
                            "`oldVersion`, `size`, `screenMode`, `level` FROM `SubCategoryActivityEntity`"
                )
                // Uses the same drop-then-rename order as the favorites rebuild in 4_5.
                execSQL("DROP TABLE `SubCategoryActivityEntity`")
                execSQL("ALTER TABLE `SubCategoryActivityEntity_new` RENAME TO `SubCategoryActivityEntity`")
                // DynamicContentEntity is created only here. The next three steps each add a title
                // column to it.
                execSQL(
                    "CREATE TABLE IF NOT EXISTS `DynamicContentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                            "NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `titleAr` TEXT NOT NULL, `titleEn` TEXT NOT NULL, " +
                            "`titleTr` TEXT NOT NULL, `subCategoriesActivitiesIds` TEXT NOT NULL)"
                )
            }
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The column is NOT NULL, so existing rows must be filled from the default.
            db.execSQL("ALTER TABLE `DynamicContentEntity` ADD COLUMN `titleEs` TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `DynamicContentEntity` ADD COLUMN `titleUz` TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.run {
                execSQL("ALTER TABLE `DynamicContentEntity` ADD COLUMN `titleDe` TEXT NOT NULL DEFAULT ''")
                // The default places every existing category in row 1.
                execSQL("ALTER TABLE `CategoryEntity` ADD COLUMN `row` INTEGER  NOT NULL DEFAULT 1")
                // The rows table starts empty, so no row entry exists for those categories until
                // one is inserted.
                execSQL("CREATE TABLE IF NOT EXISTS `CategoryRowsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `row` INTEGER NOT NULL, `title` TEXT NOT NULL)")
            }
        }
    }
}
