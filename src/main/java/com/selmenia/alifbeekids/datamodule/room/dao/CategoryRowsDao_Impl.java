/*
 * Stores and reads CategoryRowsEntity records in a Room database, and wraps each operation in a
 * child of the current Sentry span when one exists. The constructor builds one insertion adapter
 * and one shared DELETE statement on the same database, and the DAO methods reuse them to upsert
 * batches and clear the table. Writes run inside a transaction, so a failure partway leaves the
 * table unchanged. Reads map each cursor row to a new entity through column indexes looked up by
 * name.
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

import com.selmenia.alifbeekids.datamodule.room.entity.CategoryRowsEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryRowsDao_Impl implements CategoryRowsDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every row passed to insertRows; bind fills the three placeholders
  // in the same order as the column list in createQuery.
  private final EntityInsertionAdapter<CategoryRowsEntity> __insertionAdapterOfCategoryRowsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryRowsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryRowsEntity = new EntityInsertionAdapter<CategoryRowsEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CategoryRowsEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRow());
        stmt.bindString(3, value.getTitle());
      }

      @Override
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so for an INTEGER PRIMARY KEY column SQLite picks a
        // fresh rowid. For example, id 0, row 2, title "Letters" adds a new row, while a nonzero
        // id that matches an existing key makes OR REPLACE overwrite that row.
        return "INSERT OR REPLACE INTO `CategoryRowsEntity` (`id`,`row`,`title`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoryRowsEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertRows(final CategoryRowsEntity... rows) {
    final ISpan _sentryTracer = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    // With no active span the method runs untraced, and each later span call checks for null.
    if (_sentryTracer != null) {
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array: either every row is written or, if any insert
    // throws, endTransaction rolls them all back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryRowsEntity.insert(rows);
      __db.setTransactionSuccessful();
      // The OK status is set only after the transaction is marked successful; on an exception the
      // span is still finished below, but without that status.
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
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao");
    } else {
      _sentry_tracingSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed from the shared statement and must be handed back, which the
    // outer finally does even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public List<CategoryRowsEntity> getAll() {
    final ISpan _sentryTracer = Sentry.getSpan();
    final ISpan _sentry_tracingSpan;
    if (_sentryTracer != null) {
      _sentry_tracingSpan = _sentryTracer.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.CategoryRowsDao");
    } else {
      _sentry_tracingSpan = null;
    }
    final String _sql = "SELECT * FROM CategoryRowsEntity";
    // The query has no placeholders, so it is acquired with zero arguments; it comes from a pool
    // and is released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, and a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is presized from the row count, so an empty table yields an empty list. With no
      // ORDER BY, row order is whatever SQLite returns.
      final List<CategoryRowsEntity> _result = new ArrayList<CategoryRowsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryRowsEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRow;
        _tmpRow = _cursor.getLong(_cursorIndexOfRow);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item = new CategoryRowsEntity(_tmpId,_tmpRow,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_tracingSpan != null) _sentry_tracingSpan.finish();
      _statement.release();
    }
  }

  // No type converters are listed because every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
