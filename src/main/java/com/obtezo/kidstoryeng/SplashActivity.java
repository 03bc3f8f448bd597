/*
 * Runs the launch screen. It starts a network fetch of the video list right away while a scale-in
 * animation plays, followed by a Lottie animation. A successful response is parsed into Video rows
 * that are inserted through VideoViewModel. startWelcome opens WelcomActivity and finishes only
 * when gotoWelcome is set and the model reports at least one stored video; otherwise it shows a
 * dialog. gotoWelcome is shared by the fetch callbacks and the Lottie listener, which sets it on
 * every third repeat and retries startWelcome, so videos stored earlier let the app continue even
 * when the fetch fails.
 */
package com.obtezo.kidstoryeng;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.google.gson.JsonObject;
import com.obtezo.kidstoryeng.adapter.DB.Video;
import com.obtezo.kidstoryeng.adapter.network.APIClient;
import com.obtezo.kidstoryeng.adapter.network.APIInterface;
import com.obtezo.kidstoryeng.adapter.room.VideoViewModel;
import com.obtezo.kidstoryeng.helper.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    TextView htv_line,htv_scal;
    LinearLayout ll_main;
    LottieAnimationView lottieView;
    /**
     * Gate for startWelcome; set by a successful insert, by a failed request, or by the animation
     * repeat counter.
     */
    private boolean gotoWelcome=false;
    AppUtil helper;
    AlertDialog alert;
    APIInterface apiInterface;
    /**
     * Created lazily in startWelcome, or replaced by a new instance in AddDatatoRoom.
     */
    VideoViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        htv_line=findViewById(R.id.htv_animation);
        htv_scal=findViewById(R.id.htv_scal);
        lottieView=findViewById(R.id.originalTextView);
        ll_main=findViewById(R.id.ll_anim);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        helper = new AppUtil(this);
        // onCreate already runs on the UI thread, so this calls checkNewUpdates immediately; the
        // request itself is enqueued and answered later.
        runOnUiThread(this::checkNewUpdates);

        // When the 2.5 second scale-in ends, the text layout is hidden and the Lottie view takes
        // its place.
        ParallelAnimator scaleAnimator = new ParallelAnimator()
                .add(new ScaleInAnimation(htv_scal))
                .setListener(animator -> {
                    ll_main.setVisibility(View.GONE);
                    lottieView.setVisibility(View.VISIBLE);
                    lottieView.playAnimation();
                })
                .setDuration(2500);

        (new Handler()).postDelayed(() -> runOnUiThread(() -> {
            htv_scal.setVisibility(View.VISIBLE);
            scaleAnimator.animate();
        }), 500);


        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            // Counts repeats across the whole animation, so retries happen at repeats 3, 6, 9 and
            // so on.
            int count=0;

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                Log.e("Animation:", "start");
                ll_main.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                Log.e("Animation:", "End");

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                Log.e("Animation:", "cancle");

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                count++;
                Log.e("Animation:", "repeat" +count);
                // every third loop, try to move on to the welcome screen
                if (count%3==0){
                    gotoWelcome=true;
                    // Setting the flag first makes the retry depend only on whether videos are
                    // stored, whatever the network result was.
                    startWelcome();
                }




            }
        });



    }

    public  void startWelcome(){
        if (gotoWelcome) {
            if (model==null){
                model = new VideoViewModel(getApplication());
            }

            // Videos in the model are the only condition for moving on; an empty list shows the
            // internet dialog instead.
            if (model.getAllVideos().size()>0){
                Intent intent = new Intent(this, WelcomActivity.class);
                startActivity(intent);
                finish();
            }else {
                noDataFound();
            }
        }
    }


    public void checkNewUpdates(){

        if (helper.isConnectedToNetwork(getApplicationContext())) {
            apiInterface.doGetListResources().enqueue(new Callback<JsonObject>() {

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // An unsuccessful or empty response shows the restart dialog without
                        // setting gotoWelcome, leaving the animation retries as the way forward.
                        if (response.isSuccessful()&& response.body()!=null) {
                            // The Gson body is turned into text and reparsed as an org.json object
                            // for AddDatatoRoom.
                            AddDatatoRoom(new JSONObject(response.body().toString()));

                        }
                        else {
                            noDataFoundRes();
                        }

                    }
                    catch (JSONException e) {
                        // A parse failure here only logs, and startWelcome is not called from this
                        // path.
                        Log.e(TAG, "onResponse: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Allows the next animation retry to continue if videos are already stored
                    // from an earlier run.
                    gotoWelcome=true;
                    noDataFoundRes();


                }
            });
        } else {
            // Offline launches skip the request; the animation retries can still move on to the
            // welcome screen if videos are stored.
            noDataFound();

        }

    }

    /**
     * Expects "status" equal to "true", ignoring case, and a "data" array whose items each have
     * string ID, TITLE, CAT and TIME, inserting one Video per item. A missing key stops the loop,
     * keeps earlier inserts and leaves gotoWelcome unchanged. startWelcome runs in every case,
     * including null data.
     */
    public void AddDatatoRoom(JSONObject data){
        model = new VideoViewModel(getApplication());
        if (data!= null) {
            try {
                if (data.getString("status").equalsIgnoreCase("true")) {
                    JSONArray optData = data.getJSONArray("data");
                    for (int i = 0; i < optData.length(); i++) {
                        JSONObject obj = (JSONObject) optData.get(i);
                        String id = obj.getString("ID");
                        String title = obj.getString("TITLE");
                        String cat = obj.getString("CAT");
                        String time = obj.getString("TIME");
                        Video video = new Video(id, title, cat, time);
                        model.insert(video);

                    }

                    // True only if the model reports stored videos right after the inserts.
                    gotoWelcome = model.getAllVideos().size()>0;

                }
            } catch (JSONException e) {
                Log.e(TAG, "AddDatatoRoom: " + e.getMessage());
                e.printStackTrace();
            }

        }

        startWelcome();
    }


    /**
     * Any open dialog is dismissed first, so at most one message is shown; this one has no button
     * and can be cancelled.
     */
    public void noDataFound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setCancelable(true);
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = builder.create();
        alert.setMessage("Close & Restart App With Internet Connection");
        alert.show();
    }

    public void noDataFoundRes() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setCancelable(true);
        // Restart only finishes this activity.
        builder.setNeutralButton("Restart", (di, i) -> finish());
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        alert = builder.create();
        alert.setMessage("Restart for better Experiance");
        alert.show();
    }

}
