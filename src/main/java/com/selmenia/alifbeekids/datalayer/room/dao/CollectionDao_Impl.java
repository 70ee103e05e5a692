/*
 * Reads and writes tbl_collections rows as CollectionEntity objects, running most methods through
 * CoroutinesRoom so Kotlin callers suspend while Room works on its own executors. deleteAll is the
 * one blocking method and runs on the caller's thread. The progress counters change only through
 * updateCollStats, which finds the collection through tbl_coll_acts. That lookup requires the
 * activity not yet be marked finished, so updateCollStats must run before updateCollActFinished
 * for the same activity.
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
import com.selmenia.alifbeekids.datalayer.room.entity.CollectionEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build).
 * Collections of the older View version's database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionDao_Impl implements CollectionDao {
  private final RoomDatabase db;

  // Upserts whole collections; the ten bound values follow createQuery's column list in order.
  private final EntityInsertionAdapter<CollectionEntity> insertionAdapter;
  private final SharedSQLiteStatement deleteAllStatement;
  // Applies one finished activity to its collection's counters; the statement is reused across
  // calls and takes one parameter per call.
  private final SharedSQLiteStatement updateCollStatsStatement;

  public CollectionDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CollectionEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An insert that clashes with an existing key replaces the stored row, which also
        // overwrites its counters with the entity's values.
        return "INSERT OR REPLACE INTO `tbl_collections` (`id`,`order`,`slug`,`title`,`icon`,`catId`,`finishedCount`,`totalCount`,`remainingCount`,`isCompleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CollectionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        statement.bindString(3, entity.getSlug());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getIcon());
        // Entity names differ from the columns here: categoryId goes to catId, finishedActivities
        // to finishedCount and allActivities to totalCount, and read maps them back the same way.
        statement.bindLong(6, entity.getCategoryId());
        statement.bindLong(7, entity.getFinishedActivities());
        statement.bindLong(8, entity.getAllActivities());
        statement.bindLong(9, entity.getRemainingCount());
        // isCompleted is stored as 1 or 0; read treats any nonzero value as true.
        statement.bindLong(10, entity.isCompleted() ? 1 : 0);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_collections";
      }
    };
    this.updateCollStatsStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite evaluates every SET expression against the row as it was before the update, so
        // isCompleted compares the old finishedCount plus one with totalCount. Example:
        // finishedCount 2, totalCount 3, remainingCount 1 and isCompleted 0 become 3, 3, 0 and 1.
        // On a row already completed, only remainingCount drops, never below 0. If the activity is
        // unknown or already finished, the subquery yields NULL and no row changes.
        return "UPDATE tbl_collections SET remainingCount = case when remainingCount = 0 then 0 else remainingCount - 1 end, finishedCount = case when isCompleted = 1 then finishedCount when finishedCount < totalCount then finishedCount + 1 else finishedCount end, isCompleted = case when isCompleted = 1 then isCompleted else finishedCount + 1 >= totalCount end WHERE id =(SELECT collectionId FROM tbl_coll_acts WHERE id=? AND finished = 0)";
      }
    };
  }

  // Upserts all collections in one transaction; if one insert throws, endTransaction rolls back
  // the whole batch.
  @Override
  public Object insertCollections(final CollectionEntity[] collections, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          insertionAdapter.insert(collections);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs on the calling thread and returns only after the delete has committed.
  @Override
  public void deleteAll() {
    // Room throws here if the current thread is inside a suspending Room transaction, where this
    // blocking call must not run.
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement returns
    // to the shared slot even if the delete or the commit fails.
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
  }

  // Returns one collection by id, or null when no row has that id.
  @Override
  public Object getCollByCollId(final long collId, final Continuation<? super CollectionEntity> $completion) {
    final String _sql = "SELECT * FROM tbl_collections WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CollectionEntity>() {
      @Override
      public CollectionEntity call() {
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

  // Returns the collection an activity belongs to, found through the activity's collectionId; null
  // when the activity is unknown or its collection row is missing.
  @Override
  public Object getCollByCollActId(final long collActId, final Continuation<? super CollectionEntity> $completion) {
    final String _sql = "SELECT C.* FROM tbl_collections C INNER JOIN tbl_coll_acts A ON C.id = A.collectionId WHERE A.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, collActId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<CollectionEntity>() {
      @Override
      public CollectionEntity call() {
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

  // Lists the collections of one category in ascending order, filtering on catId alone, so
  // collections whose category row is missing are still listed.
  @Override
  public Object getCollsByCatId(final long catId, final Continuation<? super List<CollectionEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_collections WHERE catId =? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, catId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionEntity>>() {
      @Override
      public List<CollectionEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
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

  // Same filter as getCollsByCatId, but through an inner join, so a catId with no row in
  // tbl_categories returns an empty list.
  @Override
  public Object getCollByCatId(final long catId, final Continuation<? super List<CollectionEntity>> $completion) {
    final String _sql = "SELECT C.* FROM tbl_collections C INNER JOIN tbl_categories K ON C.catId = K.id WHERE K.id =? ORDER BY C.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, catId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionEntity>>() {
      @Override
      public List<CollectionEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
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

  // Merges the collections of every category with the given mode into one list, sorted by the
  // collection's own order only, so collections from different categories interleave by that
  // number; mode is bound with bindString and must be non-null.
  @Override
  public Object getCollsByCatMode(final String mode, final Continuation<? super List<CollectionEntity>> $completion) {
    final String _sql = "SELECT C.* FROM tbl_collections C INNER JOIN tbl_categories K ON C.catId = K.id WHERE K.mode =? ORDER BY C.`order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, mode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionEntity>>() {
      @Override
      public List<CollectionEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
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

  // Runs the counter update for the collection that owns the given activity, in its own
  // transaction; nothing changes when that activity is already finished.
  @Override
  public Object updateCollStats(final long collActId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = updateCollStatsStatement.acquire();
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
          updateCollStatsStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /** One row of the cursor, read by column name (the join queries select the same columns). */
  private static CollectionEntity read(@NonNull final Cursor cursor) {
    // The three counters are read as long, and isCompleted is true for any nonzero value.
    return new CollectionEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "slug")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "icon")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "catId")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "finishedCount")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "totalCount")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "remainingCount")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted")) != 0);
  }
}
