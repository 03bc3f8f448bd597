/*
 * Book picker: each of six buttons opens ReadActivity with a two-digit CAT code, which
 * ReadActivity maps to a story asset and a book title.
 */
package com.obtezo.kidstoryeng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class Store extends AppCompatActivity implements View.OnClickListener {
    Button btn_ab,btn_al,btn_bt,btn_cl,btn_mo,btn_panch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        RecyclerView rv = findViewById(R.id.rv_book_store);
        btn_ab=findViewById(R.id.btn_ab);
        btn_al=findViewById(R.id.btn_al);
        btn_bt=findViewById(R.id.btn_bedtime);
        btn_cl=findViewById(R.id.btn_classic);
        btn_mo=findViewById(R.id.btn_mu);
        btn_panch=findViewById(R.id.btn_panch);

        // All six buttons share this activity's onClick, which tells them apart by view id.
        btn_ab.setOnClickListener(this);
        btn_al.setOnClickListener(this);
        btn_bt.setOnClickListener(this);
        btn_cl.setOnClickListener(this);
        btn_mo.setOnClickListener(this);
        btn_panch.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // Mapping: btn_ab 01, btn_al 02, btn_panch 03, btn_bedtime 04, btn_mu 05, btn_classic 06;
        // ReadActivity also uses the code in the key that stores the saved chapter position, such
        // as "CHAP03".
        Intent intent = new Intent(this,ReadActivity.class);
        switch (v.getId()){
            case R.id.btn_ab:
                intent.putExtra("CAT","01");
                break;
            case R.id.btn_al:
                intent.putExtra("CAT","02");
                break;
            case R.id.btn_panch:
                intent.putExtra("CAT","03");
                break;
            case R.id.btn_bedtime:
                intent.putExtra("CAT","04");
                break;
            case R.id.btn_mu:
                intent.putExtra("CAT","05");
                break;
            case R.id.btn_classic:
                intent.putExtra("CAT","06");
                break;
        }
        startActivity(intent);
    }
}
