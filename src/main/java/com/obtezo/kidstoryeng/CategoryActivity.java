/*
 * Fills the category screen from the stored videos: the int extra picks which category's videos
 * fill the card pager, and every stored video fills a horizontal list below it.
 */
package com.obtezo.kidstoryeng;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtezo.kidstoryeng.adapter.InfiniteCardAdapter;
import com.obtezo.kidstoryeng.adapter.RecyclerAdapter;
import com.obtezo.kidstoryeng.adapter.room.VideoViewModel;

/**
 * The videos of the category given by the int extra "category" as cards, and all stored videos as
 * thumbnails below them.
 */
public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Without the extra the category is 0; the DAO takes the category as a string, so 3 is
        // queried as "3".
        int category = getIntent().getIntExtra("category", 0);
        // Built directly, so each onCreate opens its own Room handle, and its queries run here on
        // the main thread, returning full lists before the adapters are set.
        VideoViewModel model = new VideoViewModel(getApplication());

        ViewPager pager = findViewById(R.id.vp_cards);
        pager.setAdapter(new InfiniteCardAdapter(model.getList(String.valueOf(category)), this));

        RecyclerView rv = findViewById(R.id.rv_videos);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(new RecyclerAdapter(model.getAllVideos(), this));
    }
}
