/*
 * Reads and writes rows of tbl_saved_acts for coroutine callers. Inserts replace rows by id, and
 * deletes go either by an entity's id or by a bare id. Reads return whole rows, or rows joined by
 * collection through tbl_coll_acts. The suspending methods hand a Callable to
 * CoroutinesRoom.execute and return its result through the continuation, while delete runs on the
 * caller's thread. Every query takes a pooled statement and releases it in finally after closing
 * the cursor, and read turns each row into an entity.
 */
package com.selmenia.alifbeekids.datalayer.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selmenia.alifbeekids.datalayer.room.entity.SavedActivityEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build).
 * Saved (downloaded) activities of the older View version's database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase db;

  // INSERT OR REPLACE overwrites a row whose id already exists; saving id 7 twice leaves one row
  // holding the second call's values.
  private final EntityInsertionAdapter<SavedActivityEntity> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<SavedActivityEntity> deletionAdapter;
  // Reuses one compiled statement; each acquire must be paired with a release, and deleteById
  // keeps this with its outer finally.
  private final SharedSQLiteStatement deleteByIdStatement;

  public ActivityDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SavedActivityEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_saved_acts` (`id`,`actVersion`,`thumbUrl`,`sizeInMb`,`isChecked`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SavedActivityEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getActVersion());
        // thumbUrl is the only nullable column, so it alone is bound as NULL; bindString does not
        // accept null.
        if (entity.getThumbUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getThumbUrl());
        }
        statement.bindDouble(4, entity.getSizeInMb());
        // Booleans are stored as 1 or 0, and read turns any non-zero value back into true.
        statement.bindLong(5, entity.isChecked() ? 1 : 0);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SavedActivityEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_saved_acts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SavedActivityEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_saved_acts WHERE id = ?";
      }
    };
  }

  @Override
  public Object insertAll(final SavedActivityEntity[] savedActivities, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor. The explicit transaction
    // makes the whole array a single commit, so a failure midway leaves no rows from this call.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          insertionAdapter.insert(savedActivities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final SavedActivityEntity savedActivity) {
    // This method does not suspend, so it blocks the calling thread, and the assertion rejects use
    // from a suspending transaction's context. An entity whose id matches no row deletes nothing.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(savedActivity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Object deleteById(final long activityId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        // The id is bound before the transaction opens, and the outer finally releases the
        // statement even if the delete throws.
        _stmt.bindLong(1, activityId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteByIdStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<SavedActivityEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_saved_acts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false, the query runs on Room's query executor, and the cancellation signal lets
    // coroutine cancellation abort a query that is running.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SavedActivityEntity>>() {
      @Override
      public List<SavedActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The list is sized from the row count; an empty table gives an empty list, never null.
          final List<SavedActivityEntity> _result = new ArrayList<SavedActivityEntity>(_cursor.getCount());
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

  @Override
  public Object findById(final long activityId, final Continuation<? super SavedActivityEntity> $completion) {
    final String _sql = "SELECT * FROM tbl_saved_acts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, activityId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<SavedActivityEntity>() {
      @Override
      public SavedActivityEntity call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Only the first row is read; an id with no row yields null.
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDownloadedActsByCollId(final long collId, final Continuation<? super List<SavedActivityEntity>> $completion) {
    // Each matching tbl_coll_acts row contributes its saved activity, so an activity listed twice
    // in one collection appears twice. The inner join drops activities that have no saved row.
    final String _sql = "SELECT sact.* FROM tbl_coll_acts cact INNER JOIN tbl_saved_acts sact ON cact.activityId = sact.id WHERE cact.collectionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SavedActivityEntity>>() {
      @Override
      public List<SavedActivityEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<SavedActivityEntity> _result = new ArrayList<SavedActivityEntity>(_cursor.getCount());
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

  /** One row of the cursor, read by column name (the join queries select the same columns). */
  private static SavedActivityEntity read(@NonNull final Cursor cursor) {
    // Column indices are looked up by name, so column order does not matter, but a missing column
    // throws; sizeInMb is read as a float.
    return new SavedActivityEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "actVersion")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "sizeInMb")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isChecked")) != 0);
  }
}
