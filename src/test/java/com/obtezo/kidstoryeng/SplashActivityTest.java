/*
 * Runs SplashActivity against a MockWebServer whose URL is written into APIClient.BASE_URL before
 * each test; the server is shut down after each test. One test serves two videos and expects them
 * stored and WelcomActivity started. Another serves HTTP 500 and expects a restart dialog. A third
 * reports no network and expects an internet dialog with no request made. Because the reply
 * arrives off the main thread, the tests poll: they sleep briefly, run the main looper and check
 * again, for about five seconds at most.
 */
package com.obtezo.kidstoryeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obtezo.kidstoryeng.adapter.network.APIClient;
import com.obtezo.kidstoryeng.adapter.room.VideoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and its own
     * queue of responses.
     */
    private final MockWebServer server = new MockWebServer();

    /** Reports the network as disconnected, to the app and to Mixpanel, so that nothing leaves this machine. */
    static void reportOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A DISCONNECTED NetworkInfo, rather than none, makes isConnected() false, so
        // AppUtil.isConnectedToNetwork returns false.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @Before
    public void startServer() throws Exception {
        server.start();
        // A static field, set before any activity starts, so the splash screen's request arrives
        // here; the path check in storesTheVideosAndOpensHome relies on this.
        APIClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static Dialog waitForDialog() throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds; returns null if no dialog appeared by
        // then.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void storesTheVideosAndOpensHome() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"true\",\"data\":["
                + "{\"ID\":\"v1\",\"TITLE\":\"One\",\"CAT\":\"1\",\"TIME\":\"1\"},"
                + "{\"ID\":\"v2\",\"TITLE\":\"Two\",\"CAT\":\"2\",\"TIME\":\"2\"}]}"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            // Unlike waitForDialog, each round moves the looper clock by 20 ms, so delayed posts
            // on the main thread come due as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(WelcomActivity.class.getName(), next.getComponent().getClassName());
        // takeRequest blocks until a request has arrived; the first one must be for the video
        // list.
        assertEquals("/api/videos", server.takeRequest().getPath());
        // A fresh view model opens the same "video_db" database, so it sees both rows of the
        // response.
        assertEquals(2, new VideoViewModel(RuntimeEnvironment.getApplication()).getAllVideos().size());
    }

    @Test
    public void serverErrorOffersRestart() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) waitForDialog();
        assertEquals("Restart for better Experiance", message(dialog));
        // The neutral button is the one that must finish the splash screen.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineAsksForInternetWhileTheIntroPlays() throws Exception {
        reportOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Close & Restart App With Internet Connection", message(waitForDialog()));
        // Offline, the splash screen sends nothing to the server.
        assertEquals(0, server.getRequestCount());
        // After the scale-in of htv_scal, the Lottie view takes its place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The test reads ll_main and lottieView directly, so these fields must stay visible to
        // this package.
        assertEquals(View.GONE, splash.ll_main.getVisibility());
        assertEquals(View.VISIBLE, splash.lottieView.getVisibility());
    }
}
