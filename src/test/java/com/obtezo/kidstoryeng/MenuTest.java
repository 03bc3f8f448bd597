/*
 * Clicks the buttons of the home screen and the book shelf and checks the activity and extra each
 * one starts. click() takes the oldest started intent not yet read from Robolectric's shadow, so
 * each check sees its own click's intent.
 */
package com.obtezo.kidstoryeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeMenuOpensVideosAndBooksAndExits() {
        WelcomActivity home = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Intent videos = click(home, R.id.btn_video);
        assertEquals(CategoryActivity.class.getName(), videos.getComponent().getClassName());
        // -1 as default, so a missing extra fails instead of passing as 0.
        assertEquals(1, videos.getIntExtra("category", -1));
        assertEquals(Store.class.getName(), click(home, R.id.btn_book).getComponent().getClassName());
        // performClick returns true only when a click listener ran, which is all that is checked
        // for btn_more.
        assertTrue(home.findViewById(R.id.btn_more).performClick());
        home.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shelfOpensEachBookByItsCode() {
        Store store = Robolectric.buildActivity(Store.class).setup().get();
        int[] buttons = {R.id.btn_ab, R.id.btn_al, R.id.btn_panch, R.id.btn_bedtime, R.id.btn_mu, R.id.btn_classic};
        for (int i = 0; i < buttons.length; i++) {
            Intent read = click(store, buttons[i]);
            assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
            // Buttons in shelf order give codes "01" to "06": i = 2, btn_panch, gives "0" + 3 =
            // "03".
            assertEquals("0" + (i + 1), read.getStringExtra("CAT"));
        }
    }
}
