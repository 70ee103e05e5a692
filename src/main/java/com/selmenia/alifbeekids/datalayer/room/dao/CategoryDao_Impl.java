/*
 * Stores and reads tbl_categories rows. insertCategories replaces rows by id in one transaction,
 * and deleteAll empties the table. The two list queries return the categories of one mode in
 * ascending `order`, and getCatById looks up a single row. The list and insert methods suspend
 * through CoroutinesRoom.execute, while deleteAll and getCatById block the calling thread; read
 * builds entities from rows.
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
import com.selmenia.alifbeekids.datalayer.room.entity.CategoryEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Written by hand in the form Room 2.6's compiler gives (no Room processor runs in this build).
 * Syllabus categories of the older View version's database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;
  private final SharedSQLiteStatement deleteAllStatement;

  public CategoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replacing by id lets a refresh re-insert the full list without deleting first; a
        // category missing from the new list stays in the table unless deleteAll runs before the
        // insert.
        return "INSERT OR REPLACE INTO `tbl_categories` (`id`,`order`,`slug`,`title`,`mode`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        // slug, title and mode are bound with bindString and no null check, which relies on their
        // columns being NOT NULL.
        statement.bindString(3, entity.getSlug());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getMode());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_categories";
      }
    };
  }

  @Override
  public Object insertCategories(final CategoryEntity[] categories, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        db.beginTransaction();
        try {
          insertionAdapter.insert(categories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The shared DELETE statement is acquired before the transaction and released in the outer
    // finally, so it goes back for reuse even if the delete throws.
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

  @Override
  public Object getAllFree(final Continuation<? super List<CategoryEntity>> $completion) {
    // LIKE without wildcards matches the whole value, and SQLite's LIKE ignores ASCII case, so
    // 'free' or 'FREE' also match. Rows with equal order come back in no fixed order.
    final String _sql = "SELECT * FROM tbl_categories WHERE mode LIKE 'Free' ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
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
  public Object getAllAcademic(final Continuation<? super List<CategoryEntity>> $completion) {
    // Differs from getAllFree only in the mode; each call acquires its own pooled query with no
    // bound arguments.
    final String _sql = "SELECT * FROM tbl_categories WHERE mode LIKE 'Academic' ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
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
  public CategoryEntity getCatById(final long catId) {
    final String _sql = "SELECT * FROM tbl_categories WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, catId);
    // The query runs on the calling thread, so it throws on the main thread unless main-thread
    // queries were allowed; this assertion separately rejects use from a suspending transaction's
    // context.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // An unknown id gives null instead of throwing.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** One row of the cursor, read by column name (the join queries select the same columns). */
  private static CategoryEntity read(@NonNull final Cursor cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter; the getString
    // calls on slug, title and mode rely on those columns being NOT NULL.
    return new CategoryEntity(
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "slug")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mode")));
  }
}
