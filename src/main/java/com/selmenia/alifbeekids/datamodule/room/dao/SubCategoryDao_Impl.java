/*
 * Implements SubCategoryDao on a Room database for the SubCategoryEntity table: bulk
 * insert-or-replace, clearing the table, raising a sub-category's finished-activity counter, and
 * two lookups. The constructor builds one insertion adapter and two reusable shared statements.
 * Writes run inside a transaction, and reads map cursor rows to SubCategoryEntity by column name.
 * Each method wraps its work in an optional Sentry child span labelled "db.sql.room" that is
 * finished in a finally block, and each first checks that no suspending transaction is active. The
 * counter update and getSubCatBySubCatActId both find the sub-category through a
 * SubCategoryActivityEntity row looked up by its own id.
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

import com.selmenia.alifbeekids.datamodule.room.entity.SubCategoryEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
    private final RoomDatabase db;

    // INSERT OR REPLACE overwrites an existing id as a whole row, so its finishedActivities count
    // is replaced by the incoming value.
    private final EntityInsertionAdapter<SubCategoryEntity> insertionAdapter;

    // Reusable compiled statement; each acquire must be matched by a release, as done in
    // deleteAll.
    private final SharedSQLiteStatement deleteAllStatement;

    // Reusable compiled statement with one placeholder, bound per call in updateSubCatStats.
    private final SharedSQLiteStatement updateSubCatStatsStatement;

    public SubCategoryDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<SubCategoryEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SubCategoryEntity` (`id`,`order`,`slug`,`title`,`icon`,`categoryId`,`finishedActivities`,`allActivities`,`hasMusic`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final SubCategoryEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOrder());
                // slug, title and icon are bound with no null branch, so the entity is expected to
                // hold non-null values for them.
                statement.bindString(3, entity.getSlug());
                statement.bindString(4, entity.getTitle());
                statement.bindString(5, entity.getIcon());
                statement.bindLong(6, entity.getCategoryId());
                statement.bindLong(7, entity.getFinishedActivities());
                statement.bindLong(8, entity.getAllActivities());
                final int _tmp;
                // hasMusic is stored as 1 or 0; the readers treat any non-zero value as true.
                _tmp = entity.getHasMusic() ? 1 : 0;
                statement.bindLong(9, _tmp);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SubCategoryEntity";
                return _query;
            }
        };
        this.updateSubCatStatsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // The subquery turns the link row with the given id into its subCategoryId, and
                // the counter rises by one only while finishedActivities + 1 <= allActivities.
                // Example: 4 of 5 becomes 5, while 5 of 5 stays 5 and no row changes. If no link
                // row has that id, the subquery yields NULL and nothing is updated.
                final String _query = "UPDATE SubCategoryEntity SET finishedActivities = finishedActivities +1 WHERE finishedActivities +1 <=  allActivities AND id=(SELECT subCategoryId FROM SubCategoryActivityEntity WHERE id=?)";
                return _query;
            }
        };
    }

    @Override
    public void insertSubCategories(SubCategoryEntity... subCategories) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SubCategoryDao.class.getCanonicalName());
        
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All entities share one transaction; any failure rolls back the whole batch.
            this.insertionAdapter.insert(subCategories);
            this.db.setTransactionSuccessful();
            if (child != null) child.setStatus(SpanStatus.OK);
        } finally {
            this.db.endTransaction();
            if (child != null) child.finish();
        }
    }

    @Override
    public void deleteAll() {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SubCategoryDao.class.getCanonicalName());
        
        this.db.assertNotSuspendingTransaction();
        // Acquired before the try so the outer finally can release it even if beginTransaction
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                // No WHERE clause, so every row is removed; the affected count is discarded.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (child != null) child.setStatus(SpanStatus.OK);
            } finally {
                this.db.endTransaction();
                if (child != null) child.finish();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void updateSubCatStats(final long actId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SubCategoryDao.class.getCanonicalName());
        
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSubCatStatsStatement.acquire();
        int _argIndex = 1;
        // The argument is a SubCategoryActivityEntity id, not a sub-category id; it feeds the
        // nested SELECT.
        _stmt.bindLong(_argIndex, actId);
        try {
            this.db.beginTransaction();
            try {
                // Each call adds at most one, and the cap in the WHERE clause stops the count at
                // allActivities.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (child != null) child.setStatus(SpanStatus.OK);
            } finally {
                this.db.endTransaction();
                if (child != null) child.finish();
            }
        } finally {
            updateSubCatStatsStatement.release(_stmt);
        }
    }

    @Override
    public List<SubCategoryEntity> getSubCatByCatId(final long catId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SubCategoryDao.class.getCanonicalName());
        
        // Sorted by the order column, which is quoted because ORDER is an SQL keyword; an unknown
        // catId gives an empty list.
        final String _sql = "SELECT * FROM SubCategoryEntity WHERE categoryId=? ORDER BY `order` ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, catId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indexes are looked up by name once before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfFinishedActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedActivities");
            final int _cursorIndexOfAllActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "allActivities");
            final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
            // Sized to the row count, so no rows give an empty list, never null.
            final List<SubCategoryEntity> _result = new ArrayList<SubCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubCategoryEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpSlug;
                // Read with getString and no isNull check, matching the non-null binding in the
                // insertion adapter.
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final long _tmpFinishedActivities;
                _tmpFinishedActivities = _cursor.getLong(_cursorIndexOfFinishedActivities);
                final long _tmpAllActivities;
                _tmpAllActivities = _cursor.getLong(_cursorIndexOfAllActivities);
                final boolean _tmpHasMusic;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
                _tmpHasMusic = _tmp != 0;
                _item = new SubCategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpIcon,_tmpCategoryId,_tmpFinishedActivities,_tmpAllActivities,_tmpHasMusic);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            if(child != null) child.finish();
            _statement.release();
        }
    }

    @Override
    public SubCategoryEntity getSubCatBySubCatActId(final long actId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SubCategoryDao.class.getCanonicalName());
        
        // The nested SELECT maps the link row id to its subCategoryId; if there is no such link
        // row or sub-category, no row comes back.
        final String _sql = "SELECT * FROM SubCategoryEntity WHERE id=(SELECT subCategoryId FROM SubCategoryActivityEntity WHERE id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, actId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfFinishedActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedActivities");
            final int _cursorIndexOfAllActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "allActivities");
            final int _cursorIndexOfHasMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMusic");
            final SubCategoryEntity _result;
            // Only the first row is read; an empty cursor gives null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpSlug;
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final long _tmpFinishedActivities;
                _tmpFinishedActivities = _cursor.getLong(_cursorIndexOfFinishedActivities);
                final long _tmpAllActivities;
                _tmpAllActivities = _cursor.getLong(_cursorIndexOfAllActivities);
                final boolean _tmpHasMusic;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMusic);
                _tmpHasMusic = _tmp != 0;
                _result = new SubCategoryEntity(_tmpId,_tmpOrder,_tmpSlug,_tmpTitle,_tmpIcon,_tmpCategoryId,_tmpFinishedActivities,_tmpAllActivities,_tmpHasMusic);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed, the span finished and the pooled query released on every path,
            // including a mapping error.
            _cursor.close();
            if(child != null) child.finish();
            _statement.release();
        }
    }

    // Returns an empty list because every column is a primitive, a boolean stored as 0 or 1, or a
    // String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
