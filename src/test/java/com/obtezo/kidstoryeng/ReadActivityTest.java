/*
 * Drives ReadActivity under Robolectric with the network reported offline. Each test opens the
 * screen with a book code in the "CAT" extra, or with no code, and clicks rows of the chapter
 * index. It then checks the shown text, the saved chapter preference, the properties of the "Read"
 * event and how MyAds spaces its interstitial ads. After each click the main looper is idled, so
 * posted work such as ad dialogs and callbacks runs before the asserts.
 */
package com.obtezo.kidstoryeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtezo.kidstoryeng.helper.AppUtil;
import com.obtezo.kidstoryeng.helper.MyAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Before
    public void offline() {
        // Runs before every test, so ReadActivity and Mixpanel see no connection.
        SplashActivityTest.reportOffline();
    }

    private static ReadActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class);
        // A null code leaves the extra out entirely, which is the case withoutABookTheIndexIsEmpty
        // checks.
        if (code != null) {
            intent.putExtra("CAT", code);
        }
        return Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
    }

    private static RecyclerView index(ReadActivity activity) {
        return activity.findViewById(R.id.rv_chapters);
    }

    private static void pick(ReadActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, so only rows
        // visible after setup can be picked.
        index(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ReadActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picksAChapterAndReopensItNextTime() throws Exception {
        ReadActivity activity = open("03");
        assertEquals(3, index(activity).getAdapter().getItemCount());

        pick(activity, 1);
        assertTrue(text(activity, R.id.tv_book_chapter).startsWith("A proud lion"));
        assertEquals("Panchatantra : The Clever Rabbit", text(activity, R.id.tv_title_info));
        // The pick of position 1 is saved under "CHAP" plus the book code; this is why the second
        // open of "03" below shows the same title without any click.
        assertEquals("1", new AppUtil(activity).getPrefKeyString("CHAP03"));
        // The properties of the "Read" event sent to Mixpanel.
        assertEquals("Panchatantra", activity.book.getString("BOOK"));
        assertEquals("The Clever Rabbit", activity.book.getString("TITLE"));

        ReadActivity again = open("03");
        assertEquals("Panchatantra : The Clever Rabbit", text(again, R.id.tv_title_info));
        again.findViewById(R.id.iv_book_close).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutABookTheIndexIsEmpty() {
        ReadActivity activity = open(null);
        assertEquals(0, index(activity).getAdapter().getItemCount());
        assertEquals("Please Select your Story from index", text(activity, R.id.tv_book_chapter));
    }

    @Test
    public void showsAnAdAtMostOnceIn30Seconds() {
        ReadActivity activity = open("01");
        pick(activity, 0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();

        // A one-element array, so the anonymous callback can count its calls. The callback is set
        // only after the first ad is dismissed, so it counts just the later plays.
        int[] plays = {0};
        ((MyAds) activity.getApplication()).setCallback(activity, new MyAds.AdsReturn() {
            @Override
            public void Read(int index) {
            }

            @Override
            public void play() {
                plays[0]++;
            }
        });
        // Less than 30 s after the first ad: no new dialog, and play() is called at once.
        pick(activity, 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, plays[0]);

        // idleFor also advances SystemClock.elapsedRealtime under Robolectric, so now - lastAd
        // reaches AD_TIME (30000 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        pick(activity, 0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The second ad is showing, and play() waits until it is closed.
        assertEquals(1, plays[0]);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, plays[0]);
    }
}
