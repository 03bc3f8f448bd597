/*
 * Shows the main menu. All four buttons share this activity as their click listener, and onClick
 * dispatches on the view id to open CategoryActivity with category 1, open Store, close the
 * screen, or construct an AppUtil.
 */
package com.obtezo.kidstoryeng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.obtezo.kidstoryeng.helper.AppUtil;

public class WelcomActivity extends AppCompatActivity implements View.OnClickListener {
    Button btn_video,btn_more,btn_exit,btn_book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        btn_video = findViewById(R.id.btn_video);
        btn_more = findViewById(R.id.btn_more);
        btn_exit = findViewById(R.id.btn_exit);
        btn_book=findViewById(R.id.btn_book);



        btn_exit.setOnClickListener(this);
        btn_video.setOnClickListener(this);
        btn_book.setOnClickListener(this);
        btn_more.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // The instance is discarded, so any effect of this button comes from the AppUtil
                // constructor.
                new AppUtil(this);

                break;
            case R.id.btn_video:
                nextpage(1);

                break;
            case R.id.btn_exit:
                finish();

                break;
            case R.id.btn_book:
                readBook();

                break;
        }
    }

    /**
     * Passes the number as the int extra "category"; this screen only ever sends 1.
     */
    public void nextpage(int i) {
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("category", i);
        startActivity(intent);
    }

    public  void readBook(){
        // Opens the book list, whose selection leads to the reading screen.
        Intent intent = new Intent(this, Store.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
