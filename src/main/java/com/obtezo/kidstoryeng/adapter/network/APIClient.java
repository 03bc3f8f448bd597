package com.obtezo.kidstoryeng.adapter.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    /** The video server: the system property "video.server", else the stub server on this machine. */
    public static String BASE_URL = System.getProperty("video.server", "http://localhost:8089/");

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
