/*
 * Retrofit declaration of the one server call, GET api/videos under APIClient.BASE_URL, returning
 * raw JSON.
 */
package com.obtezo.kidstoryeng.adapter.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    /** The video list: {"status":"true","data":[{"ID","TITLE","CAT","TIME"}...]}. */
    @GET("api/videos")
    Call<JsonObject> doGetListResources();
}
