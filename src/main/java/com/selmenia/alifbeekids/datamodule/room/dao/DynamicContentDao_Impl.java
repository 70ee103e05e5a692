/*
 * Stores and reads DynamicContentEntity records, each with an id, slug, type, six title strings
 * and a subCategoriesActivitiesIds string, in a Room database. The constructor prepares an
 * insertion adapter and a shared table-wide DELETE statement, which insertActivities and deleteAll
 * reuse, while getAll runs a fresh SELECT. Each operation is traced as a child of the current
 * Sentry span when one is active. Writes are transactional, so a batch is stored whole or not at
 * all.
 */
package com.selmenia.alifbeekids.datamodule.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmenia.alifbeekids.datamodule.room.entity.DynamicContentEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DynamicContentDao_Impl implements DynamicContentDao {
  private final RoomDatabase __db;

  // bind fills ten placeholders whose positions must match the column order in createQuery: 1 is
  // id, 2 slug, 3 type, 4 to 9 the titles in the order Ar, En, Tr, Es, Uz, De, and 10
  // subCategoriesActivitiesIds. Reordering either list without the other would write values into
  // the wrong columns.
  private final EntityInsertionAdapter<DynamicContentEntity> __insertionAdapterOfDynamicContentEntity;

  // Holds one compiled statement that deleteAll borrows with acquire and must return with release
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DynamicContentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicContentEntity = new EntityInsertionAdapter<DynamicContentEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DynamicContentEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSlug());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getTitleAr());
        stmt.bindString(5, value.getTitleEn());
        stmt.bindString(6, value.getTitleTr());
        stmt.bindString(7, value.getTitleEs());
        stmt.bindString(8, value.getTitleUz());
        stmt.bindString(9, value.getTitleDe());
        stmt.bindString(10, value.getSubCategoriesActivitiesIds());
      }

      @Override
      protected String createQuery() {
        // A bound id of 0 becomes NULL through nullif, so with an INTEGER PRIMARY KEY column
        // SQLite assigns a new rowid. Any other id that collides with an existing key makes OR
        // REPLACE replace that whole row, including all six titles.
        return "INSERT OR REPLACE INTO `DynamicContentEntity` (`id`,`slug`,`type`,`titleAr`,`titleEn`,`titleTr`,`titleEs`,`titleUz`,`titleDe`,`subCategoriesActivitiesIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DynamicContentEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertActivities(final DynamicContentEntity... entity) {
    final ISpan _sentryTracer = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    // Tracing is optional; with no active span, every span call below is skipped through its null
    // check.
    if (_sentryTracer != null) {
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs array share one transaction, so an exception on any of them
    // rolls back the ones already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicContentEntity.insert(entity);
      __db.setTransactionSuccessful();
      // The OK status is recorded only on the success path. A failed insert still finishes the
      // span in finally, just without OK.
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentryTracer = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_sentryTracer != null) {
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared holder even
    // when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count returned by executeUpdateDelete is discarded; callers learn nothing about
        // how many rows were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DynamicContentEntity> getAll() {
    final ISpan _sentryTracer = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_sentryTracer != null) {
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.DynamicContentDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "SELECT * FROM DynamicContentEntity";
    // No bind arguments are needed, hence the count of 0. The pooled query object is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All ten column indexes are resolved by name before iterating; if the table lacks any of
      // them, getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitleAr = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAr");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEn");
      final int _cursorIndexOfTitleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTr");
      final int _cursorIndexOfTitleEs = CursorUtil.getColumnIndexOrThrow(_cursor, "titleEs");
      final int _cursorIndexOfTitleUz = CursorUtil.getColumnIndexOrThrow(_cursor, "titleUz");
      final int _cursorIndexOfTitleDe = CursorUtil.getColumnIndexOrThrow(_cursor, "titleDe");
      final int _cursorIndexOfSubCategoriesActivitiesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoriesActivitiesIds");
      // Capacity comes from the cursor's row count. A table with no rows returns an empty list,
      // and with no ORDER BY the list follows SQLite's scan order.
      final List<DynamicContentEntity> _result = new ArrayList<DynamicContentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DynamicContentEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTitleAr;
        _tmpTitleAr = _cursor.getString(_cursorIndexOfTitleAr);
        final String _tmpTitleEn;
        _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
        final String _tmpTitleTr;
        _tmpTitleTr = _cursor.getString(_cursorIndexOfTitleTr);
        final String _tmpTitleEs;
        _tmpTitleEs = _cursor.getString(_cursorIndexOfTitleEs);
        final String _tmpTitleUz;
        _tmpTitleUz = _cursor.getString(_cursorIndexOfTitleUz);
        final String _tmpTitleDe;
        _tmpTitleDe = _cursor.getString(_cursorIndexOfTitleDe);
        final String _tmpSubCategoriesActivitiesIds;
        _tmpSubCategoriesActivitiesIds = _cursor.getString(_cursorIndexOfSubCategoriesActivitiesIds);
        // The arguments follow the entity constructor's parameter order, which matches the column
        // order used when binding inserts.
        _item = new DynamicContentEntity(_tmpId,_tmpSlug,_tmpType,_tmpTitleAr,_tmpTitleEn,_tmpTitleTr,_tmpTitleEs,_tmpTitleUz,_tmpTitleDe,_tmpSubCategoriesActivitiesIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the span finishes and the query is released, on both normal
      // return and exception.
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  // Returns an empty list because every column is read and written as a plain long or String
  // without conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
