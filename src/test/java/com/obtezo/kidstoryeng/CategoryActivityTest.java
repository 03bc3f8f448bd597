/*
 * Robolectric tests of CategoryActivity: with three stored videos in two categories, category 1
 * must show its two cards, list all videos and open a tapped card on YouTube; with none stored,
 * the list must be empty.
 */
package com.obtezo.kidstoryeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtezo.kidstoryeng.adapter.DB.Video;
import com.obtezo.kidstoryeng.adapter.room.VideoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void showsTheCategorysCardsAndPlaysTheTappedOne() {
        SplashActivityTest.reportOffline();
        VideoViewModel model = new VideoViewModel(RuntimeEnvironment.getApplication());
        // Two rows in cat "1" and one in "2", so the extra 1 should put only the first two on
        // cards.
        model.insert(new Video("idOne", "Song One", "1", "1"));
        model.insert(new Video("idTwo", "Song Two", "1", "2"));
        model.insert(new Video("idOther", "Other", "2", "3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("category", 1);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_cards);
        assertEquals(2, pager.getAdapter().getCount());
        Map<String, View> cards = new HashMap<>();
        // Keying the pager's attached child views by title checks that both cards were really
        // inflated, not just counted by the adapter.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            cards.put(((TextView) card.findViewById(R.id.tv_title)).getText().toString(), card);
        }
        assertEquals(2, cards.size());
        // All stored videos, the first one repeated at the end.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_videos)).getAdapter().getItemCount());

        // The intent is read right after the click and must carry the watch URL built from the ID,
        // here watch?v=idTwo.
        cards.get("Song Two").performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://www.youtube.com/watch?v=idTwo", play.getDataString());
    }

    @Test
    public void opensWithNoStoredVideos() {
        SplashActivityTest.reportOffline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("category", 1);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        // No rows are inserted here, so the list gets 0 items, not the extra one seen with three
        // rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_videos)).getAdapter().getItemCount());
    }
}
