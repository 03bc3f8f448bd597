/* Stand-in for the ad network's interstitial ad: shows a plain dialog and reports when it is closed. */
package com.adnetwork.stub;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    public interface OnClosed {
        void closed();
    }

    private final Activity activity;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void show(OnClosed onClosed) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> onClosed.closed())
                .show();
    }
}
