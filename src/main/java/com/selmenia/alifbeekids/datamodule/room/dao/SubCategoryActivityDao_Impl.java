/*
 * Maps rows of the SubCategoryActivityEntity table to SubCategoryActivityEntity objects and back,
 * through Room's RoomDatabase, for the SubCategoryActivityDao interface. Writes go through three
 * statements built once in the constructor: one insert-or-replace adapter and two shared
 * statements, for deleting every row and for marking one row finished. Reads build a
 * RoomSQLiteQuery, run it on a Cursor and copy each row's sixteen columns into a new entity,
 * turning SQL NULL into Java null and 0/1 integers into booleans. Every public DAO method wraps
 * its work in a child of the current Sentry span when one exists, and each method checks that the
 * database is not inside a suspending transaction before it touches it.
 */
package com.selmenia.alifbeekids.datamodule.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryActivityEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves every DAO call on the given database; its statement fields are shared
 * between calls, so each method acquires and releases or rebinds them rather than keeping per-call
 * state in fields.
 */
public final class SubCategoryActivityDao_Impl implements SubCategoryActivityDao {
  /**
   * The database every statement and query runs on; also the owner of the transactions the write
   * methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity's sixteen properties to the sixteen placeholders of one INSERT OR REPLACE
   * statement; used by insertActivities for each varargs element.
   */
  private final EntityInsertionAdapter<SubCategoryActivityEntity> __insertionAdapterOfSubCategoryActivityEntity;

  /**
   * Reusable statement that empties the whole table; it takes no arguments, so it can be run as is
   * after acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one placeholder, the row id whose finished flag is set to 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActFinished;

  /**
   * Builds the insert adapter and both shared statements up front; their SQL strings are fixed,
   * and Room compiles them when they are first acquired or used.
   */
  public SubCategoryActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryActivityEntity = new EntityInsertionAdapter<SubCategoryActivityEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,
          SubCategoryActivityEntity value) {
        // Placeholder positions follow the column list in createQuery one for one: id is 1, order
        // 2, through level at 16. Adding or moving a column means changing both the list and every
        // index below it.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getOrder());
        statement.bindLong(3, value.getSubCategoryId());
        statement.bindLong(4, value.getActivityId());
        // Unlike the nullable columns below, type is bound with no null branch, so the entity must
        // hand back a non-null string here.
        statement.bindString(5, value.getType());
        // Each nullable property gets bindNull when null and a typed bind otherwise, so the column
        // holds SQL NULL and reads back as Java null in the query methods.
        if (value.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFileName());
        }
        if (value.getVersion() == null) {
          statement.bindNull(7);
        } else {
          // version is an Integer on the entity; bindLong widens it, and the readers narrow it
          // back with getInt.
          statement.bindLong(7, value.getVersion());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getIconUrl());
        }
        if (value.getStreamUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getStreamUrl());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any non-zero value back into true, so these three columns round-trip exactly.
        _tmp = value.getFinished() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getUnlocked() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasMusic() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (value.getOldVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getOldVersion());
        }
        if (value.getSize() == null) {
          statement.bindNull(14);
        } else {
          // size is bound as a double but read back with getFloat, so a value such as 12.5 returns
          // unchanged, while a value with more precision than a float holds comes back rounded to
          // float.
          statement.bindDouble(14, value.getSize());
        }
        if (value.getScreenMode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getScreenMode());
        }
        if (value.getLevel() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLevel());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row whose id already exists is deleted and replaced by the new one
        // instead of failing, so inserting the same id twice keeps only the last values.
        return "INSERT OR REPLACE INTO `SubCategoryActivityEntity` (`id`,`order`,`subCategoryId`,`activityId`,`type`,`fileName`,`version`,`iconUrl`,`streamUrl`,`finished`,`unlocked`,`hasMusic`,`oldVersion`,`size`,`screenMode`,`level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table is removed in one statement.
        final String _query = "DELETE FROM SubCategoryActivityEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the finished column, to the constant 1; the other fifteen columns keep their
        // values. An id with no matching row changes nothing and raises no error.
        final String _query = "UPDATE SubCategoryActivityEntity SET finished = 1 WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertActivities(final SubCategoryActivityEntity... activity) {
    // When a Sentry span is active, a child span with operation "db.sql.room" times this call;
    // with none, _span stays null and every span step below is skipped.
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // Room throws here if the calling thread is inside a suspending transaction, rather than
    // running this blocking call under it.
    __db.assertNotSuspendingTransaction();
    // All the varargs entities are written in one transaction, so either every row is stored or,
    // if one insert throws, none of them are.
    __db.beginTransaction();
    try {
      // Runs the adapter's INSERT OR REPLACE once per element; an empty varargs array inserts
      // nothing and still commits an empty transaction.
      __insertionAdapterOfSubCategoryActivityEntity.insert(activity);
      // Marks the transaction for commit; if insert threw, this line is skipped and endTransaction
      // rolls everything back. The span is set to OK only on this path.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing only when
      // setTransactionSuccessful was reached; the span is finished either way.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the outer finally releases it even if
    // the transaction throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction is opened inside the acquire/release block, so it is closed before the
      // statement is given back.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      // Releasing is always the last step, after the transaction is ended and the span is
      // finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateActFinished(final long actId) {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement keeps its binding until released, so the id must be bound on each call
    // before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActFinished.acquire();
    int _argIndex = 1;
    // actId fills the single placeholder in "WHERE id=?".
    _stmt.bindLong(_argIndex, actId);
    try {
      __db.beginTransaction();
      try {
        // Runs the update inside its own transaction; commit happens only when this line returns
        // normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      // Hands the statement back for the next call, whether or not the update succeeded.
      __preparedStmtOfUpdateActFinished.release(_stmt);
    }
  }

  @Override
  public List<SubCategoryActivityEntity> getActsByCatId(final long catId) {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // Picks rows whose subCategoryId belongs to any SubCategoryEntity with the given categoryId.
    // The ORDER BY inside the subquery does not affect IN membership; only the outer ORDER BY sets
    // the result order. For example, rows (subCategoryId 7, order 2), (5, 1), (7, 1) come back as
    // (5, 1), (7, 1), (7, 2).
    final String _sql = "SELECT * FROM SubCategoryActivityEntity WHERE subCategoryId IN (SELECT id FROM SubCategoryEntity WHERE categoryId=? ORDER BY `order`) ORDER BY  `subCategoryId`, `order`";
    // A query object pooled by Room, sized for one bound argument; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is rather than copied, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the row loop; a missing column throws
      // here rather than returning bad data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "screenMode");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // The list is sized from the cursor's row count, so no regrowth is needed; an empty result
      // gives an empty list, never null.
      final List<SubCategoryActivityEntity> _result = new ArrayList<SubCategoryActivityEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // when nothing matched.
      while (_cursor.moveToNext()) {
        final SubCategoryActivityEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final String _tmpType;
        // type is read with no null check, matching the insert path, which binds it as non-null.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFileName;
        // isNull is checked before each nullable getter, so SQL NULL becomes Java null instead of
        // a default such as 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        // Any non-zero stored value reads as true; 0 reads as false.
        _tmpFinished = _tmp != 0;
        final boolean _tmpUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_1 != 0;
        final boolean _tmpHasMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp_2 != 0;
        final Integer _tmpOldVersion;
        if (_cursor.isNull(_cursorIndexOfOldVersion)) {
          _tmpOldVersion = null;
        } else {
          _tmpOldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          // size is stored as REAL but read as a float to match the entity's Float property.
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpScreenMode;
        if (_cursor.isNull(_cursorIndexOfScreenMode)) {
          _tmpScreenMode = null;
        } else {
          _tmpScreenMode = _cursor.getString(_cursorIndexOfScreenMode);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // Constructor arguments follow the same sixteen-column order as the insert binding.
        _item = new SubCategoryActivityEntity(_tmpId,_tmpOrder,_tmpSubCategoryId,_tmpActivityId,_tmpType,_tmpFileName,_tmpVersion,_tmpIconUrl,_tmpStreamUrl,_tmpFinished,_tmpUnlocked,_tmpHasMusic,_tmpOldVersion,_tmpSize,_tmpScreenMode,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order: close the cursor, finish the span and then return the query to Room's pool.
      // No status is set on the span in the read methods.
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public SubCategoryActivityEntity getActById(final long subCatActId) {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // id is the table's key for the insert-or-replace, so at most one row can match.
    final String _sql = "SELECT * FROM SubCategoryActivityEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subCatActId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "screenMode");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final SubCategoryActivityEntity _result;
      // moveToFirst is false on an empty cursor, which is how a missing id turns into a null
      // result instead of an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_1 != 0;
        final boolean _tmpHasMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp_2 != 0;
        final Integer _tmpOldVersion;
        if (_cursor.isNull(_cursorIndexOfOldVersion)) {
          _tmpOldVersion = null;
        } else {
          _tmpOldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpScreenMode;
        if (_cursor.isNull(_cursorIndexOfScreenMode)) {
          _tmpScreenMode = null;
        } else {
          _tmpScreenMode = _cursor.getString(_cursorIndexOfScreenMode);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _result = new SubCategoryActivityEntity(_tmpId,_tmpOrder,_tmpSubCategoryId,_tmpActivityId,_tmpType,_tmpFileName,_tmpVersion,_tmpIconUrl,_tmpStreamUrl,_tmpFinished,_tmpUnlocked,_tmpHasMusic,_tmpOldVersion,_tmpSize,_tmpScreenMode,_tmpLevel);
      } else {
        // Callers must handle null: an id with no row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public SubCategoryActivityEntity getSubCatActByActId(final long activityId) {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // activityId is not the key used for replacement, so several rows may share it; LIMIT 1
    // returns just one of them, with no ORDER BY deciding which.
    final String _sql = "SELECT * FROM SubCategoryActivityEntity WHERE activityId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "screenMode");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final SubCategoryActivityEntity _result;
      // Only the first row is read; with LIMIT 1 there is no second.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_1 != 0;
        final boolean _tmpHasMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp_2 != 0;
        final Integer _tmpOldVersion;
        if (_cursor.isNull(_cursorIndexOfOldVersion)) {
          _tmpOldVersion = null;
        } else {
          _tmpOldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpScreenMode;
        if (_cursor.isNull(_cursorIndexOfScreenMode)) {
          _tmpScreenMode = null;
        } else {
          _tmpScreenMode = _cursor.getString(_cursorIndexOfScreenMode);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _result = new SubCategoryActivityEntity(_tmpId,_tmpOrder,_tmpSubCategoryId,_tmpActivityId,_tmpType,_tmpFileName,_tmpVersion,_tmpIconUrl,_tmpStreamUrl,_tmpFinished,_tmpUnlocked,_tmpHasMusic,_tmpOldVersion,_tmpSize,_tmpScreenMode,_tmpLevel);
      } else {
        // No row with that activityId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<SubCategoryActivityEntity> getAll() {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // No WHERE and no ORDER BY: every row, in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM SubCategoryActivityEntity";
    // Zero bound arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "screenMode");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // An empty table yields an empty list.
      final List<SubCategoryActivityEntity> _result = new ArrayList<SubCategoryActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubCategoryActivityEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_1 != 0;
        final boolean _tmpHasMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp_2 != 0;
        final Integer _tmpOldVersion;
        if (_cursor.isNull(_cursorIndexOfOldVersion)) {
          _tmpOldVersion = null;
        } else {
          _tmpOldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpScreenMode;
        if (_cursor.isNull(_cursorIndexOfScreenMode)) {
          _tmpScreenMode = null;
        } else {
          _tmpScreenMode = _cursor.getString(_cursorIndexOfScreenMode);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        _item = new SubCategoryActivityEntity(_tmpId,_tmpOrder,_tmpSubCategoryId,_tmpActivityId,_tmpType,_tmpFileName,_tmpVersion,_tmpIconUrl,_tmpStreamUrl,_tmpFinished,_tmpUnlocked,_tmpHasMusic,_tmpOldVersion,_tmpSize,_tmpScreenMode,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<SubCategoryActivityEntity> getAllActiveByIds(final List<Long> ids) {
    final ISpan _discardedSpan = Sentry.getSpan();
    final ISpan _span;
    if (_discardedSpan != null) {
      _span = _discardedSpan.startChild("db.sql.room", "com.selmenia.alifbeekids.datamodule.room.dao.SubCategoryActivityDao");
    }
    else {
      _span = null;
    }
    // The SQL is built at call time because the number of IN placeholders depends on the size of
    // ids.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT SubCategoryActivityEntity.* ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM SubCategoryActivityEntity  ");
    _stringBuilder.append("\n");
    // Two inner joins link each activity row to its SubCategoryEntity and that row's
    // CategoryEntity; an activity whose sub-category or category row is missing is dropped from
    // the result.
    _stringBuilder.append("        JOIN SubCategoryEntity ON SubCategoryEntity.id=SubCategoryActivityEntity.subCategoryId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        JOIN CategoryEntity ON CategoryEntity.id=SubCategoryEntity.categoryId");
    _stringBuilder.append("\n");
    // Keeps only rows whose category has active equal to 1 and whose own id is among the ids
    // given.
    _stringBuilder.append("        WHERE CategoryEntity.active=1 AND SubCategoryActivityEntity.id IN (");
    // The list size drives both the placeholder count and the argument count, so the two always
    // agree.
    final int _inputSize = ids.size();
    // Appends comma-separated question marks; with an empty list it appends none, leaving "IN ()",
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // Worked example: ids [4, 9, 12] give "IN (?,?,?)", an argument count of 3, and the loop below
    // binds 4, 9 and 12 to positions 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element is unboxed to a long, so the list must not contain null; a null element throws
    // NullPointerException before the query runs.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder is bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfOldVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersion");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfScreenMode = CursorUtil.getColumnIndexOrThrow(_cursor, "screenMode");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      // Result order is not fixed, since the query has no ORDER BY; an id that is missing or whose
      // category is inactive is left out, and the list can be shorter than ids.
      final List<SubCategoryActivityEntity> _result = new ArrayList<SubCategoryActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the binding loop above.
        final SubCategoryActivityEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getLong(_cursorIndexOfSubCategoryId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpStreamUrl;
        if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
          _tmpStreamUrl = null;
        } else {
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        }
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp_1 != 0;
        final boolean _tmpHasMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp_2 != 0;
        final Integer _tmpOldVersion;
        if (_cursor.isNull(_cursorIndexOfOldVersion)) {
          _tmpOldVersion = null;
        } else {
          _tmpOldVersion = _cursor.getInt(_cursorIndexOfOldVersion);
        }
        final Float _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getFloat(_cursorIndexOfSize);
        }
        final String _tmpScreenMode;
        if (_cursor.isNull(_cursorIndexOfScreenMode)) {
          _tmpScreenMode = null;
        } else {
          _tmpScreenMode = _cursor.getString(_cursorIndexOfScreenMode);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        // Builds each entity from the current row with the same argument order as the other
        // readers.
        _item_1 = new SubCategoryActivityEntity(_tmpId,_tmpOrder,_tmpSubCategoryId,_tmpActivityId,_tmpType,_tmpFileName,_tmpVersion,_tmpIconUrl,_tmpStreamUrl,_tmpFinished,_tmpUnlocked,_tmpHasMusic,_tmpOldVersion,_tmpSize,_tmpScreenMode,_tmpLevel);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a primitive, a boxed number or a String, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
