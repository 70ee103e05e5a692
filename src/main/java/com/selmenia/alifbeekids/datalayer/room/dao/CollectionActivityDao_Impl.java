/*
 * Maps rows of tbl_coll_acts to CollectionActivityEntity objects and back, for Kotlin callers that
 * suspend. Writes use statements built once in the constructor and then reused: an upsert adapter,
 * a delete-all and a mark-finished update. Each write runs inside its own transaction. Reads build
 * a pooled query on every call and run it on Room's executor with a cancellation signal, and the
 * shared read helper turns each row into an entity. Every public method returns whatever
 * CoroutinesRoom.execute returns, and that value completes the suspend call.
 */
package com.selmenia.alifbeekids.datalayer.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionActivityEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build).
 * Activities of each collection in the older View version's database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionActivityDao_Impl implements CollectionActivityDao {
  // The database that every statement, query and transaction of this class runs against; the same
  // instance is handed to each adapter and shared statement.
  private final RoomDatabase db;

  // Upserts whole entities; its statement binds all eighteen columns of a row in the fixed order
  // given by createQuery.
  private final EntityInsertionAdapter<CollectionActivityEntity> insertionAdapter;
  // Room keeps one compiled statement here; every acquire must be paired with a release so the
  // cached statement can be handed out again.
  private final SharedSQLiteStatement deleteAllStatement;
  // Sets finished to 1 on the row whose id equals its single parameter, which is bound anew on
  // each call.
  private final SharedSQLiteStatement updateCollActFinishedStatement;

  public CollectionActivityDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CollectionActivityEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with an existing key replaces the stored row
        // instead of failing, so inserting the same list twice leaves one row per key.
        return "INSERT OR REPLACE INTO `tbl_coll_acts` (`id`,`order`,`collectionId`,`activityId`,`type`,`fileName`,`version`,`iconUrl`,`streamUrl`,`finished`,`unlocked`,`isFavorite`,`oldVersion`,`favMode`,`prevFavMode`,`favCollActId`,`prevFavCollActId`,`favOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CollectionActivityEntity entity) {
        // Placeholder numbers follow the column list one to one, from id at 1 to favOrder at 18;
        // changing the list or these indexes without the other shifts values into the wrong
        // columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        statement.bindLong(3, entity.getCollectionId());
        statement.bindLong(4, entity.getActivityId());
        // type and favMode are bound with bindString and no null check, so the entity must supply
        // non-null values for both.
        statement.bindString(5, entity.getType());
        // Nullable fields bind SQL NULL when absent, and read turns that NULL back into a Java
        // null.
        if (entity.getFileName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileName());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVersion());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIconUrl());
        }
        if (entity.getStreamUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStreamUrl());
        }
        // Booleans are stored as 1 or 0; read treats any nonzero number as true.
        statement.bindLong(10, entity.getFinished() ? 1 : 0);
        statement.bindLong(11, entity.getUnlocked() ? 1 : 0);
        statement.bindLong(12, entity.isFavorite() ? 1 : 0);
        if (entity.getOldVersion() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOldVersion());
        }
        statement.bindString(14, entity.getFavMode());
        if (entity.getPrevFavMode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPrevFavMode());
        }
        if (entity.getFavCollActId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getFavCollActId());
        }
        if (entity.getPrevFavCollActId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPrevFavCollActId());
        }
        if (entity.getFavOrder() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getFavOrder());
        }
      }
    };
    // Empties the whole table; the row count from executeUpdateDelete is discarded.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_coll_acts";
      }
    };
    this.updateCollActFinishedStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id with no matching row changes nothing and raises no error.
        return "UPDATE tbl_coll_acts SET finished=1 WHERE id =?";
      }
    };
  }

  // Upserts all given entities in one transaction, so either every row is written or, if any
  // insert throws, none are; an empty array commits an empty transaction.
  @Override
  public Object insertCollectionActivities(final CollectionActivityEntity[] collectionActs, final Continuation<? super Unit> $completion) {
    // true marks the work as transactional, so Room runs the callable on its transaction executor
    // rather than the query executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          // One compiled statement is reused for every element, and each entity is bound in turn.
          insertionAdapter.insert(collectionActs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally rolls the batch back when setTransactionSuccessful was never
          // reached, for example when an insert threw.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Returns rows whose streamUrl contains "sound" anywhere, in ascending order; rows with a NULL
  // streamUrl never match.
  @Override
  public Object getMusicActs(final Continuation<? super List<CollectionActivityEntity>> $completion) {
    // SQLite's LIKE ignores case for ASCII letters, so "Sound" also matches; the % on each side
    // allows any text before and after.
    final String _sql = "SELECT * FROM tbl_coll_acts WHERE streamUrl LIKE '%sound%' ORDER BY `order` ASC";
    // The 0 is the number of bound arguments; the pooled query must be released after use, which
    // the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that runs without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionActivityEntity>>() {
      @Override
      public List<CollectionActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getCount sizes the list up front; no rows gives an empty list, never null.
          final List<CollectionActivityEntity> _result = new ArrayList<CollectionActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to Room's pool in the same finally as the cursor close, so both
          // happen even when reading a row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the activities of one collection by their order column; an unknown collection id gives
  // an empty list.
  @Override
  public Object getActsByCollId(final long collId, final Continuation<? super List<CollectionActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_coll_acts WHERE collectionId =? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionActivityEntity>>() {
      @Override
      public List<CollectionActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionActivityEntity> _result = new ArrayList<CollectionActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The argument is matched against collectionId, not id, so this lists the activities of one
  // collection whose finished flag is still 0, in order.
  @Override
  public Object getNotFinishedActs(final long collActId, final Continuation<? super List<CollectionActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_coll_acts WHERE collectionId =? AND finished=0 ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collActId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionActivityEntity>>() {
      @Override
      public List<CollectionActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionActivityEntity> _result = new ArrayList<CollectionActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Joins through tbl_fav_acts and sorts by the favourite row's order, not the activity's own; an
  // activity listed twice for the same child appears twice.
  @Override
  public Object getFavActsByChildId(final long childId, final Continuation<? super List<CollectionActivityEntity>> $completion) {
    final String _sql = "SELECT A.* FROM tbl_coll_acts A INNER JOIN tbl_fav_acts F ON A.id = F.collActId WHERE F.childId =? ORDER BY F.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, childId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionActivityEntity>>() {
      @Override
      public List<CollectionActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionActivityEntity> _result = new ArrayList<CollectionActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Marks one activity finished in its own transaction. The collection counter update in the other
  // DAO only counts activities with finished = 0, so it must run before this call or it changes
  // nothing.
  @Override
  public Object updateCollActFinished(final long collActId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = updateCollActFinishedStatement.acquire();
        _stmt.bindLong(1, collActId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          updateCollActFinishedStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  // Looks up one activity by id and returns null when no row matches; the suspend caller receives
  // that null as its result.
  @Override
  public Object getCollActById(final long collActId, final Continuation<? super CollectionActivityEntity> $completion) {
    final String _sql = "SELECT * FROM tbl_coll_acts WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collActId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CollectionActivityEntity>() {
      @Override
      public CollectionActivityEntity call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /** One row of the cursor, read by column name (the join queries select the same columns). */
  private static CollectionActivityEntity read(@NonNull final Cursor cursor) {
    // Each column index is looked up by name on every row, and the lookup throws if the cursor
    // lacks that column. Nullable columns are checked with isNull first so that a NULL becomes a
    // Java null rather than a number. version and oldVersion come back as Integer, and the
    // favourite id and order columns come back as Long.
    return new CollectionActivityEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "collectionId")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "activityId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "fileName")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fileName")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "version")) ? null : Integer.valueOf(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "version"))),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "finished")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unlocked")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite")) != 0,
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "oldVersion")) ? null : Integer.valueOf(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "oldVersion"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "favMode")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "prevFavMode")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "prevFavMode")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "favCollActId")) ? null : Long.valueOf(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "favCollActId"))),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "prevFavCollActId")) ? null : Long.valueOf(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "prevFavCollActId"))),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "favOrder")) ? null : Long.valueOf(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "favOrder"))));
  }
}
