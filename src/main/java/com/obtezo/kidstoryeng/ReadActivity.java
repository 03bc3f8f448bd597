/*
 * Shows one story book read from a bundled JSON asset. onCreate maps the "CAT" intent extra to an
 * asset file and a book-name string, parses the asset's "ITEM" array into Chapter objects, and
 * lists them in a RecyclerView inside a card drawer that opens from the end edge. Tapping a
 * chapter renders its HTML text, updates the title, saves the chapter position in preferences
 * under "CHAP" plus the book code, and calls ShowAds. The shared JSONObject book carries the book
 * name and chapter title into the analytics event sent by ShowAds. The saved position reopens the
 * last chapter on the next visit.
 */
package com.obtezo.kidstoryeng;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtezo.kidstoryeng.adapter.DB.Chapter;
import com.obtezo.kidstoryeng.adapter.OnItemClickListener;
import com.obtezo.kidstoryeng.adapter.RecyclerAdapterBookChapter;
import com.obtezo.kidstoryeng.helper.AppUtil;
import com.obtezo.kidstoryeng.helper.MyAds;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadActivity extends AppCompatActivity {
    private CardDrawerLayout drawer;
    private ScrollView mainScrollView;

    /**
     * Filled lazily on the first ShowAds call and reused after that.
     */
    MyAds myAds;
    int AD_COUNT = 0;
    float AD_TIME = 30000;
    private AppUtil appUtil;
    private OnItemClickListener onItemClickListener;
    RecyclerView recyclerView;
    TextView tv_story,tv_title;
    ImageView iv_index,iv_close;
    /**
     * Passed to MyAds.setCallback in ShowAds; both methods are empty, so ad events trigger nothing
     * on this screen.
     */
    MyAds.AdsReturn adsReturn = new MyAds.AdsReturn() {
        @Override
        public void Read(int index) {
        }

        @Override
        public void play() {


        }
    };

    /**
     * BOOK_NAME and obj stay null when the code is not one of "01" to "06".
     */
    private String BOOK_NAME,bookCode,CHAP_NAME;
    MixpanelAPI  tracker;
    /**
     * Holds the properties of the "Read" analytics event; each chapter tap rewrites BOOK and TITLE
     * before ShowAds sends it.
     */
    JSONObject book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        drawer =  findViewById(R.id.drawer_layout);
        iv_index =  findViewById(R.id.iv_index);
        iv_close =  findViewById(R.id.iv_book_close);
        tv_story =  findViewById(R.id.tv_book_chapter);
        tv_title =  findViewById(R.id.tv_title_info);
        mainScrollView =  findViewById(R.id.scrollView_main);
        book=new JSONObject();
        iv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(GravityCompat.END);
            }
        });
        // Uses the same END edge that the index button opens, so the drawer's custom card
        // behaviour applies to the chapter list.
        drawer.useCustomBehavior(GravityCompat.END);
        recyclerView =  findViewById(R.id.rv_chapters);
        appUtil = new AppUtil(this);
        List<Chapter> items = new ArrayList<>();
        JSONObject obj = null;
        // The book code picks the asset file and book name below, compared ignoring case; it also
        // forms the preference key for the last chapter read.
        bookCode=getIntent().getStringExtra("CAT");
        if (bookCode !=null){
            if (bookCode.equalsIgnoreCase("01")){
                obj = appUtil.loadJSONFromAssetSubfolder("ab.json");
                BOOK_NAME = getString(R.string.ab);
            }else if (bookCode.equalsIgnoreCase("02")){
                obj=appUtil.loadJSONFromAssetSubfolder("al.json");
                BOOK_NAME=getString(R.string.al);

            }else if (bookCode.equalsIgnoreCase("03")){
                obj=appUtil.loadJSONFromAssetSubfolder("panch.json");
                BOOK_NAME=getString(R.string.panch);

            }else if (bookCode.equalsIgnoreCase("04")){
                obj=appUtil.loadJSONFromAssetSubfolder("bedtime.json");
                BOOK_NAME=getString(R.string.bt);

            }else if (bookCode.equalsIgnoreCase("05")){
                obj=appUtil.loadJSONFromAssetSubfolder("moti.json");
                BOOK_NAME=getString(R.string.moti);

            }else if (bookCode.equalsIgnoreCase("06")){
                obj=appUtil.loadJSONFromAssetSubfolder("classic.json");
                BOOK_NAME=getString(R.string.cl);

            }

            try {
                book.put("BOOK",BOOK_NAME);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            Log.e("READ","ReadBook"+bookCode);
        }

        if (obj!=null){
            try {
                // Each element needs string ID, TITLE and DESC; a missing key throws and ends the
                // loop, keeping only the chapters already added.
                JSONArray jsonArray = obj.getJSONArray("ITEM");
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Chapter item = new Chapter(jsonObject.getString("ID"),jsonObject.getString("TITLE"),jsonObject.getString("DESC"));
                    items.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            Log.e("READ","Json DATA NULL"+bookCode);
        }

        RecyclerAdapterBookChapter adapter = new RecyclerAdapterBookChapter(items, this, new OnItemClickListener() {
            @Override
            public void onItemClick(Chapter item, int position) {
                // The description goes through appUtil.getValue, and Html.fromHtml then turns its
                // markup into styled text.
                tv_story.setText(Html.fromHtml(appUtil.getValue(item.getDESC())));
                tv_title.setText(BOOK_NAME+" : "+appUtil.getValue(item.getTITLE()));
                try {
                    book.put("BOOK",BOOK_NAME);
                    book.put("TITLE",appUtil.getValue(item.getTITLE()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stores the position as a string, for example tapping the third chapter of book
                // "03" saves "2" under "CHAP03"; the block after setAdapter reads it back.
                appUtil.putPrefKeyString("CHAP"+bookCode,""+position);
                // Jumps back to the top so the new chapter starts at its beginning rather than at
                // the old scroll offset.
                mainScrollView.fullScroll(View.FOCUS_UP);
                drawer.closeDrawers();
                // Runs after book is updated, so the tracked event names the chapter just opened.
                ShowAds();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A saved value is parsed as an index into items, so "2" reopens the third chapter; with
        // no saved value a prompt and the bare book name are shown.
        String prefKeyString=appUtil.getPrefKeyString("CHAP"+bookCode);
        if (prefKeyString !=null){
            Chapter item = items.get(Integer.parseInt(prefKeyString));
            tv_story.setText(Html.fromHtml(appUtil.getValue(item.getDESC())));
            tv_title.setText(BOOK_NAME+" : "+appUtil.getValue(item.getTITLE()));
        }else {
            tv_story.setText("Please Select your Story from index");
            tv_title.setText(BOOK_NAME);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




    }

    /**
     * On the first call, takes the Application as MyAds, registers adsReturn and gets the tracker.
     * Later calls reuse these. tracker is only assigned here, so the track call depends on this
     * block having run. It then sends the "Read" event with book's properties and asks MyAds to
     * check and maybe show an ad.
     */
    public void ShowAds(){
        if (myAds == null) {
            myAds = (MyAds) getApplication();
            myAds.setCallback(this, adsReturn);
            tracker = myAds.getAnalytic();
        }

        tracker.track("Read",book);
        myAds.CheckAndShow();
    }
}
