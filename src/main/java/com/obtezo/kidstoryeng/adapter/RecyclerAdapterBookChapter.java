/*
 * Lists Chapter titles with a running number in a RecyclerView and forwards each tap to the
 * caller's OnItemClickListener with the chapter and its position. playVideo separately opens
 * ReadActivity with a given ID under the VID_ID extra.
 */
package com.obtezo.kidstoryeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obtezo.kidstoryeng.R;
import com.obtezo.kidstoryeng.ReadActivity;
import com.obtezo.kidstoryeng.adapter.DB.Chapter;
import com.obtezo.kidstoryeng.helper.AppUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterBookChapter extends RecyclerView.Adapter<RecyclerAdapterBookChapter.AdapterItem> {

    /**
     * Copy of the constructor's list; later changes to the caller's list are not seen.
     */
    List<Chapter> items = new ArrayList<>();
    Context context;
    AppUtil helper;
    OnItemClickListener listener;

    public RecyclerAdapterBookChapter(List<Chapter> data, Context c, OnItemClickListener listener) {
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
        }
        this.context = c;
        this.helper = new AppUtil(context);

        this.listener = listener;
    }

    @Override
    public AdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_list, parent, false);
        return new AdapterItem(v);
    }

    @Override
    public void onBindViewHolder(AdapterItem holder, final int position) {
        final Chapter chapter = items.get(position);
        // A null entry skips setting the title, while the number is still set.
        if (chapter != null) {
            String title = helper.getValue(chapter.getTITLE());
            holder.tv_title.setText(title);
        }
        // Numbers start at 1: position 0 shows "1." and position 4 shows "5.".
        holder.tv_num.setText((position + 1) + ".");
        // The listener receives the chapter captured at bind time, which may be null, and this
        // bind's position; its onItemClick can throw UnsupportedEncodingException, which is
        // printed and otherwise ignored.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    listener.onItemClick(chapter, position);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds the intent with the application context but starts it from the adapter's own context.
     */
    public void playVideo(String ID) {
        Intent intent = new Intent(context.getApplicationContext(), ReadActivity.class);
        intent.putExtra("VID_ID", ID);
        context.startActivity(intent);
    }

    /**
     * Holds the title, number and clickable card views of one row.
     */
    class AdapterItem extends RecyclerView.ViewHolder {

        TextView tv_title, tv_num;
        CardView cardView;

        public AdapterItem(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_chapter_read);
            this.tv_num = itemView.findViewById(R.id.tv_num);
            this.cardView = itemView.findViewById(R.id.card_chapter);

        }
    }
}
