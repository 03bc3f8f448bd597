/*
 * Room entity for one row of video_master, keyed by vid, with title, cat and timestamp stored as
 * text columns. The empty constructor and setters let a row be filled field by field, and the
 * four-argument one builds a complete row, as the tests do.
 */
package com.obtezo.kidstoryeng.adapter.DB;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One video of the list that SplashActivity syncs from the server: its YouTube id, title,
 * category and time.
 */
@Entity(tableName = "video_master")
public class Video {
    /**
     * The key column is NOT NULL, so callers, setID included, must give a non-null ID before
     * insert.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "vid")
    private String ID;

    @ColumnInfo(name = "title")
    private String TITLE;

    /**
     * Text, not a number: CategoryActivity passes String.valueOf of its int extra, e.g. "1", as
     * the category to look up.
     */
    @ColumnInfo(name = "cat")
    private String CAT;

    @ColumnInfo(name = "timestamp")
    private String TIME;

    public Video() {
    }

    public Video(@NonNull String ID, String TITLE, String CAT, String TIME) {
        this.ID = ID;
        this.TITLE = TITLE;
        this.CAT = CAT;
        this.TIME = TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getCAT() {
        return CAT;
    }

    public void setCAT(String CAT) {
        this.CAT = CAT;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }
}
