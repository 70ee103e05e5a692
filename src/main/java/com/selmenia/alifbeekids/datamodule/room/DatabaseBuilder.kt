/*
 * Builds and holds one AppDatabase per builder, stored in the "alifbee-kids" file, with the
 * version 3 to 13 migrations registered.
 */
package com.selmenia.alifbeekids.datamodule.room

import android.content.Context
import androidx.room.Room

class DatabaseBuilder(context: Context) {
    /**
     * Built on first access. A stored version with no migration path, such as 1 or 2, is dropped
     * and recreated by the destructive fallback.
     */
    internal val database: AppDatabase by lazy {
        Room.databaseBuilder(
            context, AppDatabase::class.java, "alifbee-kids"
        ).addMigrations(
            Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6,
            Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9,
            Migrations.MIGRATION_9_10, Migrations.MIGRATION_10_11, Migrations.MIGRATION_11_12,
            Migrations.MIGRATION_12_13,
        ).fallbackToDestructiveMigration()
            .build()
    }
}
