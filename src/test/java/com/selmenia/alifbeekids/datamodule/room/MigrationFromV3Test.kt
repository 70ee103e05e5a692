/*
 * Writes a database file in the older version-3 layout with a few rows, then opens it through
 * DatabaseBuilder so that Room runs its migrations up to version 13. The test then reads and
 * writes through the saved-activity DAO to show the migrated table works, and checks that the file
 * reports version 13.
 */
package com.selmenia.alifbeekids.datamodule.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationFromV3Test {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The older version's tables under the names Migrations.kt alters (datalayer/room, version 3). */
    private fun writeVersion3Database() {
        // The file is written at Room's path for this database, so DatabaseBuilder opens it.
        // mkdirs creates the databases folder if it does not exist yet.
        val file = context.getDatabasePath("alifbee-kids").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE CategoryEntity (id INTEGER PRIMARY KEY NOT NULL, `order` INTEGER NOT NULL, slug TEXT NOT NULL, title TEXT NOT NULL, mode TEXT NOT NULL)")
            execSQL("CREATE TABLE CollectionEntity (id INTEGER PRIMARY KEY NOT NULL, `order` INTEGER NOT NULL, slug TEXT NOT NULL, title TEXT NOT NULL, icon TEXT NOT NULL, categoryId INTEGER NOT NULL, finishedActivities INTEGER NOT NULL, allActivities INTEGER NOT NULL)")
            execSQL("CREATE TABLE CollectionActivityEntity (id INTEGER PRIMARY KEY NOT NULL, collectionId INTEGER NOT NULL, activityId INTEGER NOT NULL, finished INTEGER NOT NULL)")
            execSQL("CREATE TABLE FavoriteActEntity (id INTEGER PRIMARY KEY NOT NULL, activityId INTEGER NOT NULL, childId INTEGER NOT NULL, collActId INTEGER NOT NULL, mode TEXT NOT NULL)")
            execSQL("CREATE TABLE SavedActivityEntity (id INTEGER PRIMARY KEY NOT NULL, actVersion INTEGER NOT NULL, thumbUrl TEXT, sizeInMb REAL NOT NULL, isChecked INTEGER NOT NULL)")
            // Rows go into three of the tables, so the migrations run over tables that are not
            // empty.
            execSQL("INSERT INTO CollectionActivityEntity VALUES (1, 2, 41, 1)")
            execSQL("INSERT INTO FavoriteActEntity VALUES (1, 41, 7, 1, 'Free')")
            execSQL("INSERT INTO SavedActivityEntity VALUES (41, 3, 'icon.png', 2.5, 0)")
            // Setting version writes SQLite's user_version, which Room reads to start migrating
            // from 3.
            version = 3
            close()
        }
    }

    @Test
    fun version3DatabaseOpensAtVersion13ThroughTheMigrations() = runBlocking {
        writeVersion3Database()
        val database = DatabaseBuilder(context).database
        // Room rejects queries on the main thread, and under Robolectric the test runs on that
        // thread, so the DAO calls move to IO.
        withContext(Dispatchers.IO) {
            val dao = database.savedActivityDao()
            // Room validates the migrated tables against the entities on open.
            // MIGRATION_8_9 empties the saved activities on purpose; the table then takes new ones.
            assertEquals(emptyList<SavedActivityEntity>(), dao.getAll())
            // A row inserted with version 4 and read back shows that the migrated table accepts
            // new rows.
            dao.insertAll(SavedActivityEntity(41, 4, "icon.png", 2.5f, false))
            assertEquals(4, dao.getSavedActById(41)?.actVersion)
            // After opening, the file's version must be 13.
            assertEquals(13, database.openHelper.readableDatabase.version)
        }
        database.close()
    }
}
