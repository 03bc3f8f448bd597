package com.obtezo.kidstoryeng.helper;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import com.adnetwork.stub.InterstitialAd;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.obtezo.kidstoryeng.R;

/**
 * The Application: analytics for every screen, and interstitial ads at most once every AD_TIME.
 */
public class MyAds extends Application {
    public static final long AD_TIME = 30000;

    public interface AdsReturn {
        void Read(int index);

        void play();
    }

    private MixpanelAPI analytic;
    private Activity activity;
    private AdsReturn callback;
    // An ad is due at the first check.
    private long lastAd = -AD_TIME;

    public MixpanelAPI getAnalytic() {
        if (analytic == null) {
            analytic = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        }
        return analytic;
    }

    public void setCallback(Activity activity, AdsReturn callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Shows an ad when one is due and calls play() once it is closed; else calls play() at once. */
    public void CheckAndShow() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAd < AD_TIME) {
            callback.play();
            return;
        }
        lastAd = now;
        new InterstitialAd(activity).show(callback::play);
    }
}
