/*
 * Concrete Room database: createOpenHelper wires an open callback that creates video_master and
 * Room's bookkeeping table with its identity hash, drops video_master, and on open keeps the
 * handle and starts change tracking. createInvalidationTracker makes the tracker watch
 * video_master. clearAllTables deletes every row inside a RoomDatabase transaction, and videoDao
 * builds one VideoDao_Impl per database on first use.
 */
package com.obtezo.kidstoryeng.adapter.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDatabase_Impl extends VideoDatabase {
    private volatile VideoDao _videoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version and matches version = 1 in VideoDatabase's @Database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `video_master` (`vid` TEXT NOT NULL, `title` TEXT, `cat` TEXT, `timestamp` TEXT, PRIMARY KEY(`vid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row id 42 holds the identity hash; the same string is passed below as
                // RoomOpenHelper's identity and legacy hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c1f0e6a1b2d4f5e8a9b7c6d5e4f3a21')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `video_master`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports every schema as valid without reading db.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3c1f0e6a1b2d4f5e8a9b7c6d5e4f3a21", "3c1f0e6a1b2d4f5e8a9b7c6d5e4f3a21");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps: no shadow tables and no views; video_master is the only observed table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "video_master");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through RoomDatabase rather than _db lets the invalidation tracker learn of
            // the delete; endTransaction in finally ends the transaction even when DELETE throws,
            // and without setTransactionSuccessful the delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `video_master`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public VideoDao videoDao() {
        // Double-checked locking: the volatile field publishes the built DAO to other threads, and
        // the second check inside the lock stops two threads each creating one.
        if (_videoDao == null) {
            synchronized (this) {
                if (_videoDao == null) {
                    _videoDao = new VideoDao_Impl(this);
                }
            }
        }
        return _videoDao;
    }
}
