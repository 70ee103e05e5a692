/*
 * Stores and lists a child's favourite activities in tbl_fav_acts. Inserts go through an upsert
 * adapter that returns the new row ids. The one delete removes a favourite by its collection
 * activity and child, and reads return a child's favourites in their stored order through the read
 * helper.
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
import com.selmenia.alifbeekids.datalayer.room.entity.FavoriteActEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build).
 * A child's favourite activities in the older View version's database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteActDao_Impl implements FavoriteActDao {
  private final RoomDatabase db;

  // Upserts favourites and, through insertAndReturnIdsList, reports the row id written for each
  // entity.
  private final EntityInsertionAdapter<FavoriteActEntity> insertionAdapter;
  private final SharedSQLiteStatement deleteFieldStatement;

  public FavoriteActDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteActEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif sends an id of 0 as NULL, leaving the key to the database, while a nonzero id
        // replaces any stored row that clashes with it.
        return "INSERT OR REPLACE INTO `tbl_fav_acts` (`id`,`activityId`,`childId`,`collActId`,`mode`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FavoriteActEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getActivityId());
        statement.bindLong(3, entity.getChildId());
        statement.bindLong(4, entity.getCollActId());
        statement.bindString(5, entity.getMode());
        statement.bindLong(6, entity.getOrder());
      }
    };
    this.deleteFieldStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_fav_acts WHERE collActId =? AND childId=?";
      }
    };
  }

  // All entities are written in one transaction. The returned list holds one row id per entity, in
  // the same order, and for entities sent with id 0 these are the keys the database assigned.
  @Override
  public Object insertFavorite(final FavoriteActEntity[] favoriteActs, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(favoriteActs);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists one child's favourites by their order column; a child with none gives an empty list.
  @Override
  public Object getChildFavActs(final long childId, final Continuation<? super List<FavoriteActEntity>> $completion) {
    final String _sql = "SELECT * FROM tbl_fav_acts WHERE childId=? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, childId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<FavoriteActEntity>>() {
      @Override
      public List<FavoriteActEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<FavoriteActEntity> _result = new ArrayList<FavoriteActEntity>(_cursor.getCount());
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

  // The first argument is bound to the collActId column, not activityId, so callers must pass the
  // collection activity's id; every row that child has for it is removed.
  @Override
  public Object deleteField(final long activityId, final long childId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = deleteFieldStatement.acquire();
        // Placeholder 1 is collActId and placeholder 2 is childId, matching their order in the
        // DELETE.
        _stmt.bindLong(1, activityId);
        _stmt.bindLong(2, childId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteFieldStatement.release(_stmt);
        }
        return Unit.INSTANCE;
      }
    }, $completion);
  }

  /** One row of the cursor, read by column name (the join queries select the same columns). */
  private static FavoriteActEntity read(@NonNull final Cursor cursor) {
    // Builds the entity from the six columns in constructor order; mode is the only text column,
    // and the others are read as long.
    return new FavoriteActEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "activityId")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "childId")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "collActId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mode")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
  }
}
