/*
 * Room data access contract for the video_master table: single-entity insert, delete and update,
 * plus reads of one category's rows or of every row ordered by timestamp, newest first.
 */
package com.obtezo.kidstoryeng.adapter.DB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface VideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Long insert(Video video);

    @Delete
    public void delete(Video video);

    @Update
    public void update(Video video);

    @Query("Select * From VIDEO_MASTER where cat=:catID")
    List<Video> getList(String catID);

    @Query("Select * From VIDEO_MASTER ORDER BY timestamp DESC")
    List<Video> getall();
}
