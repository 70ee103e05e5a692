/*
 * Defines the schema of a five-table SQLite database and wires it into Room. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops and validates the tables, and
 * createInvalidationTracker lists the same tables for change tracking. clearAllTables empties
 * those tables, and five getters each hand out one lazily built DAO. Table names and columns must
 * match across createAllTables, dropAllTables, onValidateSchema, the tracker and clearAllTables; a
 * table added to only some of them breaks validation or leaves rows behind. The open callbacks set
 * the RoomDatabase fields mDatabase and read mCallbacks, which all of them share.
 */
package com.selmenia.alifbeekids.datalayer.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.selmenia.alifbeekids.datalayer.room.dao.ActivityDao;
import com.selmenia.alifbeekids.datalayer.room.dao.ActivityDao_Impl;
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionActivityDao;
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionActivityDao_Impl;
import com.selmenia.alifbeekids.datalayer.room.dao.CategoryDao;
import com.selmenia.alifbeekids.datalayer.room.dao.CategoryDao_Impl;
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionDao;
import com.selmenia.alifbeekids.datalayer.room.dao.CollectionDao_Impl;
import com.selmenia.alifbeekids.datalayer.room.dao.FavoriteActDao;
import com.selmenia.alifbeekids.datalayer.room.dao.FavoriteActDao_Impl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build): the
 * older View version's schema, version 3, from its entities. Nothing in the program opens it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile, so the unlocked null check in its getter sees a fully built DAO
   * even when another thread published it; once set, a field is never replaced.
   */
  private volatile ActivityDao _activityDao;
  private volatile CollectionActivityDao _collectionActivityDao;
  private volatile CategoryDao _categoryDao;
  private volatile CollectionDao _collectionDao;
  private volatile FavoriteActDao _favoriteActsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version that RoomOpenHelper passes to SQLite. A
    // file stored with another version goes through migration, or through a destructive drop and
    // recreate, before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns created here without NOT NULL must be the ones checked with notNull false in
        // onValidateSchema; for example, thumbUrl lacks NOT NULL, so its expected Column passes
        // false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_saved_acts` (`id` INTEGER NOT NULL, `actVersion` INTEGER NOT NULL, `thumbUrl` TEXT, `sizeInMb` REAL NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `order` is back-quoted because ORDER is an SQL keyword; every statement that names this
        // column needs the same quoting, as the category queries show.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_coll_acts` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT, `version` INTEGER, `iconUrl` TEXT, `streamUrl` TEXT, `finished` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `oldVersion` INTEGER, `favMode` TEXT NOT NULL, `prevFavMode` TEXT, `favCollActId` INTEGER, `prevFavCollActId` INTEGER, `favOrder` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_categories` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_collections` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `catId` INTEGER NOT NULL, `finishedCount` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `remainingCount` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only tbl_fav_acts uses AUTOINCREMENT, so SQLite assigns its ids and does not reuse ids
        // of deleted rows; the other four tables declare no autoincrement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_fav_acts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityId` INTEGER NOT NULL, `childId` INTEGER NOT NULL, `collActId` INTEGER NOT NULL, `mode` TEXT NOT NULL, `order` INTEGER NOT NULL)");
        // The master table stores the identity string. On later opens RoomOpenHelper reads it back
        // and compares it with the strings given after the delegate, so all three literals must
        // stay identical.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("5b168614b14b0189da48f09edb87e00d"));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called on a destructive migration; listeners hear of it only after all five tables have
        // been dropped.
        db.execSQL("DROP TABLE IF EXISTS `tbl_saved_acts`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_coll_acts`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_categories`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_collections`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_fav_acts`");
        // mCallbacks is copied to a local, so the null check and the loop always see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so listeners can seed
      // data into empty tables; later opens do not call it.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is recorded first, so calls back into this RoomDatabase during tracker
        // setup and from the callbacks find it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration runs; this schema declares
        // no FTS tables, which is also why the shadow-table map in createInvalidationTracker is
        // empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing more is needed here; during an upgrade, RoomOpenHelper has already run
      // onValidateSchema on the migrated file before it calls this.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with TableInfo.read of the real
        // file, one table at a time, returning at the first mismatch with both shapes in the
        // message. Each Column takes a name, a type, notNull, its position in the primary key (1
        // for id, 0 otherwise), a default value and its origin.
        final HashMap<String, TableInfo.Column> _columnsSavedActivityEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSavedActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("actVersion", new TableInfo.Column("actVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("sizeInMb", new TableInfo.Column("sizeInMb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSavedActivityEntity = new TableInfo("tbl_saved_acts", _columnsSavedActivityEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSavedActivityEntity = TableInfo.read(db, "tbl_saved_acts");
        // The expected foreign-key and index sets are empty, so the table in the file must have
        // none of either for the two shapes to be equal.
        if (!_infoSavedActivityEntity.equals(_existingSavedActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_saved_acts(com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity).\n"
                  + " Expected:\n" + _infoSavedActivityEntity + "\n"
                  + " Found:\n" + _existingSavedActivityEntity);
        }
        // Nine columns here are nullable (fileName, version, iconUrl, streamUrl, oldVersion,
        // prevFavMode, favCollActId, prevFavCollActId, favOrder), matching those created without
        // NOT NULL; the other nine must be notNull true.
        final HashMap<String, TableInfo.Column> _columnsCollectionActivityEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsCollectionActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("collectionId", new TableInfo.Column("collectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("oldVersion", new TableInfo.Column("oldVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("favMode", new TableInfo.Column("favMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("prevFavMode", new TableInfo.Column("prevFavMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("favCollActId", new TableInfo.Column("favCollActId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("prevFavCollActId", new TableInfo.Column("prevFavCollActId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionActivityEntity.put("favOrder", new TableInfo.Column("favOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCollectionActivityEntity = new TableInfo("tbl_coll_acts", _columnsCollectionActivityEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCollectionActivityEntity = TableInfo.read(db, "tbl_coll_acts");
        if (!_infoCollectionActivityEntity.equals(_existingCollectionActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_coll_acts(com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity).\n"
                  + " Expected:\n" + _infoCollectionActivityEntity + "\n"
                  + " Found:\n" + _existingCollectionActivityEntity);
        }
        // Every category column is notNull, and CategoryDao relies on this when it reads slug,
        // title and mode with getString and no null check.
        final HashMap<String, TableInfo.Column> _columnsCategoryEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCategoryEntity = new TableInfo("tbl_categories", _columnsCategoryEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCategoryEntity = TableInfo.read(db, "tbl_categories");
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_categories(com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryEntity + "\n"
                  + " Found:\n" + _existingCategoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCollectionEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsCollectionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("finishedCount", new TableInfo.Column("finishedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("remainingCount", new TableInfo.Column("remainingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionEntity.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCollectionEntity = new TableInfo("tbl_collections", _columnsCollectionEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCollectionEntity = TableInfo.read(db, "tbl_collections");
        if (!_infoCollectionEntity.equals(_existingCollectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_collections(com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity).\n"
                  + " Expected:\n" + _infoCollectionEntity + "\n"
                  + " Found:\n" + _existingCollectionEntity);
        }
        // For tbl_fav_acts, id is still primary-key position 1. AUTOINCREMENT is not part of a
        // column's TableInfo, so only type, nullability and key position are compared.
        final HashMap<String, TableInfo.Column> _columnsFavoriteActEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteActEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteActEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteActEntity.put("childId", new TableInfo.Column("childId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteActEntity.put("collActId", new TableInfo.Column("collActId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteActEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteActEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFavoriteActEntity = new TableInfo("tbl_fav_acts", _columnsFavoriteActEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFavoriteActEntity = TableInfo.read(db, "tbl_fav_acts");
        if (!_infoFavoriteActEntity.equals(_existingFavoriteActEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_fav_acts(com.selmenia.alifbeekids.datalayer.room.entity.FavoriteActEntity).\n"
                  + " Expected:\n" + _infoFavoriteActEntity + "\n"
                  + " Found:\n" + _existingFavoriteActEntity);
        }
        // Reaching this line means all five tables matched; a false result above makes
        // RoomOpenHelper stop the open and report the message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b168614b14b0189da48f09edb87e00d", "5b168614b14b0189da48f09edb87e00d");
    // The helper comes from the configured factory, so the name and factory chosen when building
    // the database decide where and how SQLite is opened; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so changes are
    // tracked on the five named tables alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables listed here; a table left out would change without
    // telling anyone watching it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_saved_acts", "tbl_coll_acts", "tbl_categories", "tbl_collections", "tbl_fav_acts");
  }

  @Override
  public void clearAllTables() {
    // Emptying every table is disk work, so calling this on the main thread throws unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if no earlier call has, which runs creation, migration or
    // validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: either every table is emptied, or none is if a
      // statement throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_saved_acts`");
      _db.execSQL("DELETE FROM `tbl_coll_acts`");
      _db.execSQL("DELETE FROM `tbl_categories`");
      _db.execSQL("DELETE FROM `tbl_collections`");
      _db.execSQL("DELETE FROM `tbl_fav_acts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer one is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so no type converter has to be supplied when the database
    // is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectionActivityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteActDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations and no specs for them exist, so version changes depend on migrations
    // or a destructive fallback configured when the database is built.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ActivityDao activityDao() {
    // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the
    // second check under the lock stops two threads from building two DAOs. All five getters lock
    // on this same object, so on first use they wait for each other.
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  @Override
  public CollectionActivityDao collectionActivityDao() {
    if (_collectionActivityDao != null) {
      return _collectionActivityDao;
    } else {
      synchronized(this) {
        if(_collectionActivityDao == null) {
          _collectionActivityDao = new CollectionActivityDao_Impl(this);
        }
        return _collectionActivityDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public FavoriteActDao favoriteActsDao() {
    if (_favoriteActsDao != null) {
      return _favoriteActsDao;
    } else {
      synchronized(this) {
        if(_favoriteActsDao == null) {
          _favoriteActsDao = new FavoriteActDao_Impl(this);
        }
        return _favoriteActsDao;
      }
    }
  }
}
