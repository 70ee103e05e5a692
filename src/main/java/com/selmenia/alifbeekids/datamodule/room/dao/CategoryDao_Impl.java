/*
 * Implements CategoryDao on a Room database by mapping CategoryEntity objects to and from the
 * fourteen-column CategoryEntity table. Writes use three statement holders built once in the
 * constructor: an insert-or-replace adapter, an update adapter keyed by id, and a shared
 * delete-all statement. Each write runs inside its own database transaction. Reads build a query,
 * run it through DBUtil, look up column indexes by name, and turn each row into a new
 * CategoryEntity, with the two boolean fields stored as 0/1 integers. Every interface method runs
 * blocking on the caller's thread and, when a Sentry span is active, records its work in a child
 * span that a finally block closes.
 */
package com.selmenia.alifbeekids.datamodule.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selmenia.alifbeekids.datamodule.room.entity.CategoryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database that all three statement holders are bound to, and the one every read and write
  // transaction runs against.
  private final RoomDatabase __db;

  // Writes a whole entity as one row. Because the statement uses OR REPLACE, a row that breaks a
  // uniqueness constraint is replaced instead of making the insert fail.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder indexes that bind uses. Adding or reordering
        // a column means changing both the list and the bind calls together.
        return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`order`,`slug`,`title`,`sound`,`mode`,`hasMusic`,`icon`,`backgroundColor1`,`backgroundColor2`,`group`,`active`,`thumbnail`,`row`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        // Each bind index matches a column's position in the INSERT list above, from id at 1 to
        // row at 14.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        statement.bindString(3, entity.getSlug());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getSound());
        statement.bindString(6, entity.getMode());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods turn
        // any nonzero value back into true.
        final int _tmp = entity.getHasMusic() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getIcon());
        statement.bindString(9, entity.getBackgroundColor1());
        statement.bindString(10, entity.getBackgroundColor2());
        statement.bindLong(11, entity.getGroup());
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindString(13, entity.getThumbnail());
        statement.bindLong(14, entity.getRow());
      }
    };
    // Updates an existing row in place, found by its id. OR ABORT makes a constraint violation
    // fail the statement and not replace another row.
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // The statement has fifteen placeholders: fourteen for the SET list and one more for the
        // WHERE clause.
        return "UPDATE OR ABORT `CategoryEntity` SET `id` = ?,`order` = ?,`slug` = ?,`title` = ?,`sound` = ?,`mode` = ?,`hasMusic` = ?,`icon` = ?,`backgroundColor1` = ?,`backgroundColor2` = ?,`group` = ?,`active` = ?,`thumbnail` = ?,`row` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        statement.bindString(3, entity.getSlug());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getSound());
        statement.bindString(6, entity.getMode());
        final int _tmp = entity.getHasMusic() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getIcon());
        statement.bindString(9, entity.getBackgroundColor1());
        statement.bindString(10, entity.getBackgroundColor2());
        statement.bindLong(11, entity.getGroup());
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindString(13, entity.getThumbnail());
        statement.bindLong(14, entity.getRow());
        // The id is bound a second time, at index 15, for the WHERE clause. Because SET writes the
        // same id, an update never moves a row to a new id.
        statement.bindLong(15, entity.getId());
      }
    };
    // Holds one compiled DELETE statement that deleteAll acquires and releases on each call, so it
    // is not compiled again every time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoryEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(final CategoryEntity... categories) {
    // Gets the span active on the current Sentry scope, if any. A child span is started only when
    // one exists, so with no tracing active the method simply skips all span work.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    // Room throws here if the caller is inside a coroutine-based transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // All the given entities are inserted in one transaction, so the batch commits together. If
    // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row in the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
      // The span is marked OK only on the success path. If an exception is thrown, the finally
      // block finishes the span without that status.
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and it must run
      // before the span finishes so the span covers the commit.
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public void updateCategories(final CategoryEntity... categories) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once for each entity in a single transaction. An entity
      // whose id has no row matches nothing and leaves the table unchanged, with no error.
      __updateAdapterOfCategoryEntity.handleMultiple(categories);
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back to its holder even if the transaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row. The number of deleted rows that executeUpdateDelete returns is not
        // used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_span != null) {
          _sentry_span.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    // Rows come back sorted by the order column. Rows with equal order values have no fixed
    // relative order.
    final String _sql = "SELECT * FROM CategoryEntity order by `order` ";
    // Gets a query object with zero bind arguments. The finally block hands it back with release
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema mismatch fails here and not in the middle of a
      // row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBackgroundColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor1");
      final int _cursorIndexOfBackgroundColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor2");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      // The list is sized up front from the cursor's row count, so adding rows does not make it
      // grow.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final boolean _tmpHasMusic;
        final int _tmp;
        // hasMusic is read as an int and turned into a boolean by testing for nonzero, the reverse
        // of the 1/0 binding used on writes.
        _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBackgroundColor1;
        _tmpBackgroundColor1 = _cursor.getString(_cursorIndexOfBackgroundColor1);
        final String _tmpBackgroundColor2;
        _tmpBackgroundColor2 = _cursor.getString(_cursorIndexOfBackgroundColor2);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        // The constructor arguments follow the entity's field order, which is not the same thing
        // as the column indexes. Changing the entity's constructor means changing this call in all
        // four read methods.
        _item = new CategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpSound,_tmpMode,_tmpHasMusic,_tmpIcon,_tmpBackgroundColor1,_tmpBackgroundColor2,_tmpGroup,_tmpActive,_tmpThumbnail,_tmpRow);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the span finished even when a row fails to map. The query is then
      // released for reuse.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getCatById(final long catId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    // id is matched by equality, so at most the first matching row is turned into an entity.
    final String _sql = "SELECT * FROM CategoryEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes in SQLite start at 1, so catId fills the only placeholder.
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBackgroundColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor1");
      final int _cursorIndexOfBackgroundColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor2");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final CategoryEntity _result;
      // moveToFirst returns false on an empty result. That happens when no category has the
      // requested id, and the method then returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final boolean _tmpHasMusic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBackgroundColor1;
        _tmpBackgroundColor1 = _cursor.getString(_cursorIndexOfBackgroundColor1);
        final String _tmpBackgroundColor2;
        _tmpBackgroundColor2 = _cursor.getString(_cursorIndexOfBackgroundColor2);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _result = new CategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpSound,_tmpMode,_tmpHasMusic,_tmpIcon,_tmpBackgroundColor1,_tmpBackgroundColor2,_tmpGroup,_tmpActive,_tmpThumbnail,_tmpRow);
      } else {
        // Callers must handle null here, because a missing id is not reported as an error.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getCatsByIds(final List<Long> ids) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    // The IN list is built at run time with one placeholder for each id. For example, ids [4, 9,
    // 2] give "id in (?,?,?)" with three bind arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM CategoryEntity WHERE id in (");
    final int _inputSize = ids.size();
    // An empty ids list adds no placeholders, which leaves "in ()" in the SQL with zero bind
    // arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The results are ordered by the order column, not by the order of ids the caller passed. An
    // id listed twice still matches its row only once, and ids with no row are simply missing from
    // the result.
    _stringBuilder.append(") order by `order` ");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or binding by index
    // would run past the statement's slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed to a long, so a null element in ids throws NullPointerException before
    // the query runs.
    for (long _item : ids) {
      // With ids [4, 9, 2] this binds 4 at index 1, 9 at index 2 and 2 at index 3.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBackgroundColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor1");
      final int _cursorIndexOfBackgroundColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor2");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final boolean _tmpHasMusic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBackgroundColor1;
        _tmpBackgroundColor1 = _cursor.getString(_cursorIndexOfBackgroundColor1);
        final String _tmpBackgroundColor2;
        _tmpBackgroundColor2 = _cursor.getString(_cursorIndexOfBackgroundColor2);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item_1 = new CategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpSound,_tmpMode,_tmpHasMusic,_tmpIcon,_tmpBackgroundColor1,_tmpBackgroundColor2,_tmpGroup,_tmpActive,_tmpThumbnail,_tmpRow);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<CategoryEntity> getAllActive() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer !=null ? _sentry_tracer.startChild("db.sql.room","com.selmenia.alifbeekids.datamodule.room.dao.CategoryDao") : null;
    // active=1 matches rows whose active flag was written as true, since writes store true as 1.
    // Any other stored value is left out, even if it would read back as true.
    final String _sql = "SELECT * FROM CategoryEntity WHERE active=1 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBackgroundColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor1");
      final int _cursorIndexOfBackgroundColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor2");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      // The returned list is a new ArrayList on each call. An empty table or no active rows gives
      // an empty list, not null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        final boolean _tmpHasMusic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
        _tmpHasMusic = _tmp != 0;
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpBackgroundColor1;
        _tmpBackgroundColor1 = _cursor.getString(_cursorIndexOfBackgroundColor1);
        final String _tmpBackgroundColor2;
        _tmpBackgroundColor2 = _cursor.getString(_cursorIndexOfBackgroundColor2);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final boolean _tmpActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item = new CategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpSound,_tmpMode,_tmpHasMusic,_tmpIcon,_tmpBackgroundColor1,_tmpBackgroundColor2,_tmpGroup,_tmpActive,_tmpThumbnail,_tmpRow);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list because every entity field is a primitive, a boolean or a String, which
  // Room binds directly with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
