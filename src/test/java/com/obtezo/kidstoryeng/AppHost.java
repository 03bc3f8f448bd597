package com.obtezo.kidstoryeng;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obtezo.kidstoryeng.adapter.room.VideoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import com.sun.net.httpserver.HttpServer;
import videoserver.VideoServer;

/**
 * Not a test: the app's host on this machine. Starts the stub video server with stubs/videos.json,
 * launches SplashActivity under Robolectric and runs its main loop until it opens the next screen.
 * Run: mvn -B test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        HttpServer server = VideoServer.start(8089, Paths.get("stubs/videos.json"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = shadowOf(splash).getNextStartedActivity();
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("Screen reached: SplashActivity, still waiting");
                return;
            }
            Robolectric.buildActivity(WelcomActivity.class, next).setup();
            System.out.println("Screen reached: " + next.getComponent().getClassName() + ", videos stored: "
                    + new VideoViewModel(RuntimeEnvironment.getApplication()).getAllVideos().size());
        } finally {
            server.stop(0);
        }
    }
}
