/*
 * Opens the app's SQLite store through RoomOpenHelper and serves six DAOs over it. RoomDatabase
 * calls createOpenHelper once during setup. The delegate then does one of three things: it creates
 * the tables in a fresh file, it drops and recreates them on a destructive fallback, or it checks
 * them with onValidateSchema after migrations. onOpen then wires up the invalidation tracker. The
 * six table names recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table that is added or renamed must change in
 * all five places. Each DAO is created on its first request and then reused.
 */
package com.selmenia.alifbeekids.datamodule.room;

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
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao;
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao_Impl;
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao;
import com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao_Impl;
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryDao;
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryDao_Impl;
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao;
import com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao_Impl;
import com.selmenia.alifbeekids.datamodule.room.dao.SavedActivityDao;
import com.selmenia.alifbeekids.datamodule.room.dao.SavedActivityDao_Impl;
import com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao;
import com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build). The
 * schema is version 13, the one Migrations reaches from version 3; onValidateSchema checks a
 * migrated database against it.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its accessor first runs, and then holds one instance for the
   * life of this database. Volatile lets the lock-free first read in the accessors see an instance
   * that another thread published.
   */
  private volatile CategoryDao _categoryDao;
  private volatile CategoryRowsDao _categoryRowsDao;
  private volatile SubCategoryDao _subCategoryDao;
  private volatile SubCategoryActivityDao _subCategoryActivityDao;
  private volatile SavedActivityDao _savedActivityDao;
  private volatile DynamicContentDao _dynamicContentDao;

  /**
   * Wraps the delegate below in a RoomOpenHelper callback and asks the configured factory for the
   * helper that opens the file. The file is not touched until a connection is first requested from
   * that helper.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The file's stored version is compared with 13 when it opens. Lower versions go through the
    // configured migrations, and a fresh file gets createAllTables followed by onCreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Types and NOT NULL flags here must match the CategoryEntity expectations in
        // onValidateSchema, or a migrated database fails validation. Keep the backquotes, because
        // order and group are SQL keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `sound` TEXT NOT NULL, `mode` TEXT NOT NULL, `hasMusic` INTEGER NOT NULL, `icon` TEXT NOT NULL, `backgroundColor1` TEXT NOT NULL, `backgroundColor2` TEXT NOT NULL, `group` INTEGER NOT NULL, `active` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `row` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT, here and in DynamicContentEntity, stops SQLite from reusing the id of a
        // deleted row. The other four tables have a plain primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryRowsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `row` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryEntity` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `finishedActivities` INTEGER NOT NULL, `allActivities` INTEGER NOT NULL, `hasMusic` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The eight columns without NOT NULL are fileName, version, iconUrl, streamUrl,
        // oldVersion, size, screenMode and level. They are validated with notNull false below, so
        // making one of them required means changing both places and migrating any existing null
        // values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoryActivityEntity` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `subCategoryId` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT, `version` INTEGER, `iconUrl` TEXT, `streamUrl` TEXT, `finished` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `hasMusic` INTEGER NOT NULL, `oldVersion` INTEGER, `size` REAL, `screenMode` TEXT, `level` TEXT, PRIMARY KEY(`id`))");
        // sizeInMb is REAL NOT NULL here, while the similar size column of
        // SubCategoryActivityEntity may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedActivityEntity` (`id` INTEGER NOT NULL, `actVersion` INTEGER NOT NULL, `thumbUrl` TEXT, `sizeInMb` REAL NOT NULL, `isChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keeps one title column per suffix (Ar, En, Tr, Es, Uz, De) and stores
        // subCategoriesActivitiesIds as a single TEXT value. Adding another title means a new
        // column here, a matching entry in onValidateSchema, and a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicContentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `slug` TEXT NOT NULL, `type` TEXT NOT NULL, `titleAr` TEXT NOT NULL, `titleEn` TEXT NOT NULL, `titleTr` TEXT NOT NULL, `titleEs` TEXT NOT NULL, `titleUz` TEXT NOT NULL, `titleDe` TEXT NOT NULL, `subCategoriesActivitiesIds` TEXT NOT NULL)");
        // Creates Room's bookkeeping table, then stores the identity string that RoomOpenHelper
        // checks on every later open. It must equal the string passed to RoomOpenHelper below, or
        // opening the file fails.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("f4bf40c367bd20da398368b675dd330d"));
      }

      // Used when the stored version has no migration path and destructive fallback is allowed.
      // RoomOpenHelper then calls createAllTables, so every row is lost. Callbacks hear
      // onDestructiveMigration only after all six drops have run.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CategoryRowsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SubCategoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SubCategoryActivityEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SavedActivityEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DynamicContentEntity`");
        // mCallbacks is read once into a local. It is null when the configuration registered no
        // callbacks, hence the check; the same pattern repeats in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables has made the tables, so registered
      // callbacks see the full schema.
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
        // mDatabase must be set before internalInitInvalidationTracker, which works on this
        // connection. Both must finish before user callbacks run, so a query issued from a
        // callback's onOpen is already tracked.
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
        // Runs before any migration, so triggers that keep FTS tables in sync do not fire against
        // tables a migration is reshaping.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because createAllTables declares no FTS tables or views, so nothing removed
      // before migrating needs rebuilding.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the six tables in turn: for each, it builds the expected TableInfo and compares it
      // with what TableInfo.read finds in the file. The first mismatch returns an invalid result
      // naming that table, and RoomOpenHelper then refuses the migration with that message. The
      // result is valid only when all six tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 14 equals CategoryEntity's column count. Each TableInfo.Column takes a
        // name, a type, notNull, the column's position in the primary key (1 for id, 0 for columns
        // outside the key), a default value and an origin. The id entry therefore reads as a
        // required INTEGER that is the first and only key column.
        final HashMap<String, TableInfo.Column> _columnsCategoryEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("hasMusic", new TableInfo.Column("hasMusic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("backgroundColor1", new TableInfo.Column("backgroundColor1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("backgroundColor2", new TableInfo.Column("backgroundColor2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are compared too, so an index or foreign key that a
        // migration adds to this table without declaring it here makes validation fail.
        final TableInfo _infoCategoryEntity = new TableInfo("CategoryEntity", _columnsCategoryEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCategoryEntity = TableInfo.read(db, "CategoryEntity");
        // TableInfo.equals matches columns by name, so column order in the file does not matter,
        // but a changed type, nullability or key position does.
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryEntity(com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryEntity + "\n"
                  + " Found:\n" + _existingCategoryEntity);
        }
        // CategoryRowsEntity's id is validated as a plain INTEGER primary key. TableInfo does not
        // record AUTOINCREMENT, so a migration that drops that keyword would still pass this
        // check.
        final HashMap<String, TableInfo.Column> _columnsCategoryRowsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryRowsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRowsEntity.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryRowsEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCategoryRowsEntity = new TableInfo("CategoryRowsEntity", _columnsCategoryRowsEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCategoryRowsEntity = TableInfo.read(db, "CategoryRowsEntity");
        if (!_infoCategoryRowsEntity.equals(_existingCategoryRowsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryRowsEntity(com.selmenia.alifbeekids.datamodule.room.entity.CategoryRowsEntity).\n"
                  + " Expected:\n" + _infoCategoryRowsEntity + "\n"
                  + " Found:\n" + _existingCategoryRowsEntity);
        }
        // SubCategoryEntity has nine columns, all of them required.
        final HashMap<String, TableInfo.Column> _columnsSubCategoryEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSubCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("finishedActivities", new TableInfo.Column("finishedActivities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("allActivities", new TableInfo.Column("allActivities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryEntity.put("hasMusic", new TableInfo.Column("hasMusic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSubCategoryEntity = new TableInfo("SubCategoryEntity", _columnsSubCategoryEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSubCategoryEntity = TableInfo.read(db, "SubCategoryEntity");
        if (!_infoSubCategoryEntity.equals(_existingSubCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategoryEntity(com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity).\n"
                  + " Expected:\n" + _infoSubCategoryEntity + "\n"
                  + " Found:\n" + _existingSubCategoryEntity);
        }
        // Sixteen entries, matching the sixteen columns createAllTables makes for
        // SubCategoryActivityEntity.
        final HashMap<String, TableInfo.Column> _columnsSubCategoryActivityEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsSubCategoryActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("subCategoryId", new TableInfo.Column("subCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the first nullable column, and its notNull false must stay in step with the
        // missing NOT NULL in createAllTables.
        _columnsSubCategoryActivityEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("hasMusic", new TableInfo.Column("hasMusic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("oldVersion", new TableInfo.Column("oldVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("size", new TableInfo.Column("size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("screenMode", new TableInfo.Column("screenMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategoryActivityEntity.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSubCategoryActivityEntity = new TableInfo("SubCategoryActivityEntity", _columnsSubCategoryActivityEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSubCategoryActivityEntity = TableInfo.read(db, "SubCategoryActivityEntity");
        if (!_infoSubCategoryActivityEntity.equals(_existingSubCategoryActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategoryActivityEntity(com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity).\n"
                  + " Expected:\n" + _infoSubCategoryActivityEntity + "\n"
                  + " Found:\n" + _existingSubCategoryActivityEntity);
        }
        // In SavedActivityEntity, only thumbUrl is nullable.
        final HashMap<String, TableInfo.Column> _columnsSavedActivityEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSavedActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("actVersion", new TableInfo.Column("actVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("sizeInMb", new TableInfo.Column("sizeInMb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedActivityEntity.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSavedActivityEntity = new TableInfo("SavedActivityEntity", _columnsSavedActivityEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSavedActivityEntity = TableInfo.read(db, "SavedActivityEntity");
        if (!_infoSavedActivityEntity.equals(_existingSavedActivityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedActivityEntity(com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity).\n"
                  + " Expected:\n" + _infoSavedActivityEntity + "\n"
                  + " Found:\n" + _existingSavedActivityEntity);
        }
        // DynamicContentEntity has ten columns, all required, including every title column.
        final HashMap<String, TableInfo.Column> _columnsDynamicContentEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsDynamicContentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleAr", new TableInfo.Column("titleAr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleEn", new TableInfo.Column("titleEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleTr", new TableInfo.Column("titleTr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleEs", new TableInfo.Column("titleEs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleUz", new TableInfo.Column("titleUz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("titleDe", new TableInfo.Column("titleDe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicContentEntity.put("subCategoriesActivitiesIds", new TableInfo.Column("subCategoriesActivitiesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDynamicContentEntity = new TableInfo("DynamicContentEntity", _columnsDynamicContentEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDynamicContentEntity = TableInfo.read(db, "DynamicContentEntity");
        if (!_infoDynamicContentEntity.equals(_existingDynamicContentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DynamicContentEntity(com.selmenia.alifbeekids.datamodule.room.entity.DynamicContentEntity).\n"
                  + " Expected:\n" + _infoDynamicContentEntity + "\n"
                  + " Found:\n" + _existingDynamicContentEntity);
        }
        // Reached only when every table matched. The message is read only on failure, so it is
        // null here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4bf40c367bd20da398368b675dd330d", "f4bf40c367bd20da398368b675dd330d");
    // config.name picks the database file. A null name gives an in-memory database under
    // SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory chooses the SQLite implementation. The helper it returns is the one
    // getOpenHelper later hands to clearAllTables.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Registers the six table names to watch, so an observer of any of them hears about writes made
   * through any DAO. The maps are empty because there are no FTS shadow tables or views. A new
   * table left out of this list would never trigger invalidation.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryEntity", "CategoryRowsEntity", "SubCategoryEntity", "SubCategoryActivityEntity", "SavedActivityEntity", "DynamicContentEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All six deletes share one transaction: if any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every table back. Only rows are removed and the tables
    // stay. SQLite also keeps the AUTOINCREMENT counters of CategoryRowsEntity and
    // DynamicContentEntity, so new ids continue past the old ones.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoryEntity`");
      _db.execSQL("DELETE FROM `CategoryRowsEntity`");
      _db.execSQL("DELETE FROM `SubCategoryEntity`");
      _db.execSQL("DELETE FROM `SubCategoryActivityEntity`");
      _db.execSQL("DELETE FROM `SavedActivityEntity`");
      _db.execSQL("DELETE FROM `DynamicContentEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. The FULL checkpoint first copies the write-ahead log
      // into the main file, and its cursor is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If a caller's outer transaction is still open
      // after endTransaction, the file is therefore not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its _Impl reports, so RoomDatabase can check
   * at setup that every required converter was supplied in the configuration.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryRowsDao.class, CategoryRowsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryDao.class, SubCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryActivityDao.class, SubCategoryActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedActivityDao.class, SavedActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DynamicContentDao.class, DynamicContentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migrations are declared, so version changes rely only on migrations passed in the
   * configuration or on destructive fallback.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Returns an empty list, for the same reason as getRequiredAutoMigrationSpecs.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Uses double-checked locking. The first read of the volatile field skips the lock once an
   * instance exists. The second check, inside synchronized(this), ensures that two threads
   * arriving together build only one CategoryDao_Impl.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have set the field between the
        // first check and acquiring the lock.
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same pattern as categoryDao. All accessors lock on this database, so a first call to one of
   * them briefly blocks first calls to the others.
   */
  @Override
  public CategoryRowsDao categoryRowsDao() {
    if (_categoryRowsDao != null) {
      return _categoryRowsDao;
    } else {
      synchronized(this) {
        if(_categoryRowsDao == null) {
          _categoryRowsDao = new CategoryRowsDao_Impl(this);
        }
        return _categoryRowsDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, guarded by its own field.
   */
  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  /**
   * Same pattern. The instance is built once, with this database as its argument.
   */
  @Override
  public SubCategoryActivityDao subCategoryActivityDao() {
    if (_subCategoryActivityDao != null) {
      return _subCategoryActivityDao;
    } else {
      synchronized(this) {
        if(_subCategoryActivityDao == null) {
          _subCategoryActivityDao = new SubCategoryActivityDao_Impl(this);
        }
        return _subCategoryActivityDao;
      }
    }
  }

  /**
   * Same pattern. After the first call, later calls return the cached instance without taking the
   * lock.
   */
  @Override
  public SavedActivityDao savedActivityDao() {
    if (_savedActivityDao != null) {
      return _savedActivityDao;
    } else {
      synchronized(this) {
        if(_savedActivityDao == null) {
          _savedActivityDao = new SavedActivityDao_Impl(this);
        }
        return _savedActivityDao;
      }
    }
  }

  /**
   * Same pattern as the other accessors, using the _dynamicContentDao field.
   */
  @Override
  public DynamicContentDao dynamicContentDao() {
    if (_dynamicContentDao != null) {
      return _dynamicContentDao;
    } else {
      synchronized(this) {
        if(_dynamicContentDao == null) {
          _dynamicContentDao = new DynamicContentDao_Impl(this);
        }
        return _dynamicContentDao;
      }
    }
  }
}
