/*
 * Implements VideoDao against a RoomDatabase. Each write method pairs with a prepared-statement
 * adapter, and each read runs a parameterised query whose rows are mapped one by one into Video
 * objects. The three adapters are built once in the constructor and reused. Every write runs
 * inside its own transaction, and every read acquires a pooled statement that it releases together
 * with its cursor. All four columns are carried as strings, with SQL NULL standing for a null
 * field in both directions.
 */
package com.obtezo.kidstoryeng.adapter.DB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
    private final RoomDatabase __db;

    // Insert adapter whose statement replaces any conflicting row instead of failing.
    private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

    private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

    private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

    public VideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds vid, title, cat and timestamp to placeholders 1 to 4 in that order, which must
        // match the column list in createQuery.
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `video_master` (`vid`,`title`,`cat`,`timestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // A null getter binds SQL NULL because bindString does not accept null; the same
                // pattern repeats for every column in these adapters.
                if (value.getID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getID());
                }
                if (value.getTITLE() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTITLE());
                }
                if (value.getCAT() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCAT());
                }
                if (value.getTIME() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTIME());
                }
            }
        };
        // Delete adapter that matches rows only by vid, so the other fields of the passed Video
        // are ignored; a null ID binds NULL, and since equality with NULL is never true in SQL,
        // nothing is deleted.
        this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `video_master` WHERE `vid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                if (value.getID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getID());
                }
            }
        };
        // Update adapter: placeholders 1 to 4 set every column and placeholder 5 selects the row
        // by vid. The row is found by the Video's current ID and its vid is rewritten to that same
        // value; OR ABORT makes a constraint violation abort the statement.
        this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `video_master` SET `vid` = ?,`title` = ?,`cat` = ?,`timestamp` = ? WHERE `vid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                if (value.getID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getID());
                }
                if (value.getTITLE() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTITLE());
                }
                if (value.getCAT() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCAT());
                }
                if (value.getTIME() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTIME());
                }
                // The ID is bound a second time for the WHERE clause; left unbound, placeholder 5
                // would act as NULL and match no row.
                if (value.getID() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getID());
                }
            }
        };
    }

    @Override
    public Long insert(final Video video) {
        // Fails fast if the calling thread is inside a suspending transaction, where this blocking
        // call is not allowed.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally; an exception
        // skips it, so endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite row id of the new or replacing row as a
            // primitive long, autoboxed to the Long return value.
            long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row whose vid equals the video's ID in a transaction of its own; zero matching
    // rows raises no error.
    @Override
    public void delete(final Video video) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfVideo.handle(video);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the row keyed by the video's ID with all of its fields; if no row has that ID
    // nothing changes and no error is raised.
    @Override
    public void update(final Video video) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfVideo.handle(video);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns every row whose cat equals catID, in no guaranteed order since the query has no
    // ORDER BY; a null catID binds NULL and yields an empty list.
    @Override
    public List<Video> getList(final String catID) {
        final String _sql = "Select * From VIDEO_MASTER where cat=?";
        // Acquires a pooled statement sized for one argument; it must be released in the finally
        // block so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (catID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, catID);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow
            // throws if the result lacks one of them.
            final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCAT = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
            final int _cursorIndexOfTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Pre-sized to the row count; an empty result returns an empty list, never null.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Video _item;
                _item = new Video();
                final String _tmpID;
                if (_cursor.isNull(_cursorIndexOfID)) {
                    _tmpID = null;
                } else {
                    _tmpID = _cursor.getString(_cursorIndexOfID);
                }
                _item.setID(_tmpID);
                final String _tmpTITLE;
                if (_cursor.isNull(_cursorIndexOfTITLE)) {
                    _tmpTITLE = null;
                } else {
                    _tmpTITLE = _cursor.getString(_cursorIndexOfTITLE);
                }
                _item.setTITLE(_tmpTITLE);
                final String _tmpCAT;
                if (_cursor.isNull(_cursorIndexOfCAT)) {
                    _tmpCAT = null;
                } else {
                    _tmpCAT = _cursor.getString(_cursorIndexOfCAT);
                }
                _item.setCAT(_tmpCAT);
                final String _tmpTIME;
                if (_cursor.isNull(_cursorIndexOfTIME)) {
                    _tmpTIME = null;
                } else {
                    _tmpTIME = _cursor.getString(_cursorIndexOfTIME);
                }
                _item.setTIME(_tmpTIME);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first; release then returns the statement to the shared pool,
            // after which it must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    // Same mapping as getList but over all rows, sorted by the timestamp column descending; an
    // empty table gives an empty list.
    @Override
    public List<Video> getall() {
        final String _sql = "Select * From VIDEO_MASTER ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
            final int _cursorIndexOfTITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCAT = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
            final int _cursorIndexOfTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Video _item;
                _item = new Video();
                final String _tmpID;
                if (_cursor.isNull(_cursorIndexOfID)) {
                    _tmpID = null;
                } else {
                    _tmpID = _cursor.getString(_cursorIndexOfID);
                }
                _item.setID(_tmpID);
                final String _tmpTITLE;
                if (_cursor.isNull(_cursorIndexOfTITLE)) {
                    _tmpTITLE = null;
                } else {
                    _tmpTITLE = _cursor.getString(_cursorIndexOfTITLE);
                }
                _item.setTITLE(_tmpTITLE);
                final String _tmpCAT;
                if (_cursor.isNull(_cursorIndexOfCAT)) {
                    _tmpCAT = null;
                } else {
                    _tmpCAT = _cursor.getString(_cursorIndexOfCAT);
                }
                _item.setCAT(_tmpCAT);
                final String _tmpTIME;
                if (_cursor.isNull(_cursorIndexOfTIME)) {
                    _tmpTIME = null;
                } else {
                    _tmpTIME = _cursor.getString(_cursorIndexOfTIME);
                }
                _item.setTIME(_tmpTIME);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed because every mapped field is a String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
