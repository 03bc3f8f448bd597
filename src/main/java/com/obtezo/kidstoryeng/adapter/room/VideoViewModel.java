package com.obtezo.kidstoryeng.adapter.room;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;

import com.obtezo.kidstoryeng.adapter.DB.Video;
import com.obtezo.kidstoryeng.adapter.DB.VideoDao;
import com.obtezo.kidstoryeng.adapter.DB.VideoDatabase;

import java.util.List;

/**
 * The stored videos. Queries run on the calling thread: SplashActivity counts the rows on the UI
 * thread right after inserting them.
 */
public class VideoViewModel extends AndroidViewModel {
    private final VideoDao dao;

    public VideoViewModel(@NonNull Application application) {
        super(application);
        dao = Room.databaseBuilder(application, VideoDatabase.class, "video_db")
                .allowMainThreadQueries().build().videoDao();
    }

    public void insert(Video video) {
        dao.insert(video);
    }

    public List<Video> getAllVideos() {
        return dao.getall();
    }

    public List<Video> getList(String category) {
        return dao.getList(category);
    }
}
