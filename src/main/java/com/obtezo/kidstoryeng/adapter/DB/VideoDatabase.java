/*
 * Room database over the single video_master table at schema version 1, reached through
 * videoDao().
 */
package com.obtezo.kidstoryeng.adapter.DB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {
    public abstract VideoDao videoDao();
}
