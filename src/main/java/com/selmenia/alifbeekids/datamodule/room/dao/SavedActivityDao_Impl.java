/*
 * Implements the SavedActivityDao contract on a Room database for the SavedActivityEntity table.
 * The constructor prepares an insert-or-replace adapter, a delete-by-entity adapter and a reusable
 * delete-by-id statement, and the methods either use these or build one-off queries. Each method
 * first asks Sentry for the current span and, when one exists, opens a child span labelled
 * "db.sql.room" that is finished in a finally block, so it closes whether the call returns or
 * throws. Writes run inside a transaction that commits only after setTransactionSuccessful. Reads
 * map every cursor row to a new SavedActivityEntity with the same five-column mapping. All methods
 * block the caller and check that no suspending transaction is active before touching the
 * database.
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

import com.selmenia.alifbeekids.datamodule.room.entity.SavedActivityEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedActivityDao_Impl implements SavedActivityDao {
    // Database that backs every statement and transaction here; each adapter and shared statement
    // below is bound to it in the constructor.
    private final RoomDatabase db;

    // Writes whole entities with INSERT OR REPLACE, so a row whose id already exists is replaced
    // instead of raising a conflict error.
    private final EntityInsertionAdapter<SavedActivityEntity> insertionAdapter;

    // Deletes by primary key only; every other field of the passed entity is ignored.
    private final EntityDeletionOrUpdateAdapter<SavedActivityEntity> deletionAdapter;

    // Compiled once and reused: acquire hands out the statement and release returns it, so each
    // acquire must be paired with a release.
    private final SharedSQLiteStatement deleteByIdStatement;

    public SavedActivityDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<SavedActivityEntity>(db) {
            @Override
            protected String createQuery() {
                // The column order here fixes bind indexes 1 to 5 in bind below; adding or moving
                // a column means changing both places together.
                return "INSERT OR REPLACE INTO `SavedActivityEntity` (`id`,`actVersion`,`thumbUrl`,`sizeInMb`,`isChecked`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final SavedActivityEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getActVersion());
                // thumbUrl is the one column with a null branch; a null value is bound as SQL NULL
                // rather than passed to bindString.
                if (entity.getThumbUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getThumbUrl());
                }
                // sizeInMb is bound as a double, and the read methods bring it back with getFloat.
                statement.bindDouble(4, entity.getSizeInMb());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // treat any non-zero value as true.
                _tmp = entity.isChecked() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SavedActivityEntity>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `SavedActivityEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                final SavedActivityEntity entity) {
                // Only the id is bound, matching the single placeholder in the DELETE.
                statement.bindLong(1, entity.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SavedActivityEntity WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(SavedActivityEntity... savedActivities) {
        // With no active Sentry span, child stays null and each later span call is skipped.
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        // Fails fast if a suspending transaction is active on this database, since this method
        // blocks.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All varargs entities share one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row. An
            // empty array commits an empty transaction.
            this.insertionAdapter.insert(savedActivities);
            this.db.setTransactionSuccessful();
            if (child != null) child.setStatus(SpanStatus.OK);
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; it sits in finally so
            // the transaction is closed on failure too.
            this.db.endTransaction();
            if (child != null) child.finish();
        }
    }

    @Override
    public void delete(final SavedActivityEntity savedActivity) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Deletes the row with the entity's id; an id with no row affects zero rows and does
            // not throw.
            this.deletionAdapter.handle(savedActivity);
            this.db.setTransactionSuccessful();
            if (child != null) child.setStatus(SpanStatus.OK);
        } finally {
            this.db.endTransaction();
            if (child != null) child.finish();
        }
    }

    @Override
    public void deleteById(final long activityId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        this.db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; the outer finally
        // returns it to the shared slot even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, activityId);
        try {
            this.db.beginTransaction();
            try {
                // The affected-row count is discarded, so an id with no row is a silent no-op.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                if (child != null) child.setStatus(SpanStatus.OK);
            } finally {
                this.db.endTransaction();
                if (child != null) child.finish();
            }
        } finally {
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public List<SavedActivityEntity> getAll() {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        // The query has no parameters, so it is acquired with zero bind slots.
        final String _sql = "SELECT * FROM SavedActivityEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs outside a transaction; false asks for no copy of the cursor and null means there is
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Columns are found by name once, before the loop, so the mapping does not depend on
            // the column order of SELECT *; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "actVersion");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfSizeInMb = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInMb");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<SavedActivityEntity> _result = new ArrayList<SavedActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SavedActivityEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpActVersion;
                _tmpActVersion = _cursor.getInt(_cursorIndexOfActVersion);
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final float _tmpSizeInMb;
                _tmpSizeInMb = _cursor.getFloat(_cursorIndexOfSizeInMb);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _item = new SavedActivityEntity(_tmpId,_tmpActVersion,_tmpThumbUrl,_tmpSizeInMb,_tmpIsChecked);
                _result.add(_item);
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

    @Override
    public SavedActivityEntity getSavedActById(final long activityId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        // LIMIT 1 together with moveToFirst below means at most one row is mapped.
        final String _sql = "SELECT * FROM SavedActivityEntity WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, activityId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "actVersion");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfSizeInMb = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInMb");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final SavedActivityEntity _result;
            // With no row for the id, the method returns null instead of throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpActVersion;
                _tmpActVersion = _cursor.getInt(_cursorIndexOfActVersion);
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final float _tmpSizeInMb;
                _tmpSizeInMb = _cursor.getFloat(_cursorIndexOfSizeInMb);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _result = new SavedActivityEntity(_tmpId,_tmpActVersion,_tmpThumbUrl,_tmpSizeInMb,_tmpIsChecked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            if(child != null) child.finish();
            _statement.release();
        }
    }

    @Override
    public List<SavedActivityEntity> getSavedActsBySubCatId(final long subCatId) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        // Joins the link table to saved activities: for subCatId 5, each SubCategoryActivityEntity
        // row with subCategoryId 5 contributes the SavedActivityEntity whose id equals its
        // activityId, sorted by that link row's order column. The inner join drops link rows with
        // no saved activity, and an activity linked twice appears twice.
        final String _sql = "SELECT SavedActivityEntity.* FROM SubCategoryActivityEntity JOIN SavedActivityEntity ON SubCategoryActivityEntity.activityId=SavedActivityEntity.id WHERE SubCategoryActivityEntity.subCategoryId=? ORDER BY SubCategoryActivityEntity.`order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subCatId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "actVersion");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfSizeInMb = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInMb");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final List<SavedActivityEntity> _result = new ArrayList<SavedActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SavedActivityEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpActVersion;
                _tmpActVersion = _cursor.getInt(_cursorIndexOfActVersion);
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final float _tmpSizeInMb;
                _tmpSizeInMb = _cursor.getFloat(_cursorIndexOfSizeInMb);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _item = new SavedActivityEntity(_tmpId,_tmpActVersion,_tmpThumbUrl,_tmpSizeInMb,_tmpIsChecked);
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
    public List<SavedActivityEntity> getSavedActsBySubActIds(final List<Long> subCatIds) {
        ISpan  sentryQuerySpan = Sentry.getSpan();
        ISpan child = null;
        if (sentryQuerySpan != null)  child = sentryQuerySpan.startChild("db.sql.room",SavedActivityDao.class.getCanonicalName());

        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built at run time because its length follows the input: three ids give IN
        // (?,?,?). The values are matched against SubCategoryActivityEntity.id, the link row's own
        // key.
        _stringBuilder.append("SELECT SavedActivityEntity.* FROM SubCategoryActivityEntity JOIN SavedActivityEntity ON SubCategoryActivityEntity.activityId=SavedActivityEntity.id WHERE SubCategoryActivityEntity.id IN (");
        final int _inputSize = subCatIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY SubCategoryActivityEntity.`order`");
        final String _sql = _stringBuilder.toString();
        // One bind slot per list element, so the slot count always equals the number of
        // placeholders appended above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds in list order from index 1; unboxing each Long means a null element throws
        // NullPointerException.
        for (long _item : subCatIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "actVersion");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfSizeInMb = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInMb");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final List<SavedActivityEntity> _result = new ArrayList<SavedActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SavedActivityEntity _item_1;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpActVersion;
                _tmpActVersion = _cursor.getInt(_cursorIndexOfActVersion);
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final float _tmpSizeInMb;
                _tmpSizeInMb = _cursor.getFloat(_cursorIndexOfSizeInMb);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                _item_1 = new SavedActivityEntity(_tmpId,_tmpActVersion,_tmpThumbUrl,_tmpSizeInMb,_tmpIsChecked);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            if(child != null) child.finish();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps to a primitive, a boolean stored as 0 or 1,
    // or a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
