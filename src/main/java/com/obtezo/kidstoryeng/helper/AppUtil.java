package com.obtezo.kidstoryeng.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers shared by the screens: network state, the book files in assets, preferences and
 * opening a video on YouTube.
 */
public class AppUtil {
    private static final String BOOKS = "books/";
    private final Context context;
    private final SharedPreferences preferences;

    public AppUtil(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("kidstoryeng", Context.MODE_PRIVATE);
    }

    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reads a book file of the assets' books folder; null when it is missing or not JSON. */
    public JSONObject loadJSONFromAssetSubfolder(String name) {
        try (InputStream in = context.getAssets().open(BOOKS + name)) {
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            return new JSONObject(new String(buffer, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.e("AppUtil", "loadJSONFromAssetSubfolder: " + name, e);
            return null;
        }
    }

    /** The text as stored, "" for null. */
    public String getValue(String text) {
        return text == null ? "" : text;
    }

    public void putPrefKeyString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getPrefKeyString(String key) {
        return preferences.getString(key, null);
    }

    /** Sends the "Play" event with the video's ID and TITLE, then opens the video on YouTube. */
    public void playVideo(String id, JSONObject video) {
        ((MyAds) context.getApplicationContext()).getAnalytic().track("Play", video);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id)));
    }
}
