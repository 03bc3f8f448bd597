/*
 * Binds Video thumbnails into RecyclerView rows, loading each image by URL through the ImageLoader
 * singleton that the constructor configures.
 */
package com.obtezo.kidstoryeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtezo.kidstoryeng.R;
import com.obtezo.kidstoryeng.adapter.DB.Video;
import com.obtezo.kidstoryeng.helper.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.AdapterItem> {

    /**
     * Holds a copy of the constructor's list, so later changes to the caller's list are not
     * reflected.
     */
    List<Video> items = new ArrayList<>();
    Context context;
    AppUtil helper;

    public RecyclerAdapter(List<Video> data, Context c) {
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
        }
        // A non-empty input has its first video appended again at the end, so the count is one
        // more than the input: three videos give four rows, the last repeating the first. An empty
        // input stays empty.
        if (!data.isEmpty()) items.add(data.get(0));
        this.context = c;
        this.helper = new AppUtil(context);
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnLoading(R.drawable.loading)
                .showImageOnFail(R.drawable.placeholder).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public AdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcy_adpter_item, parent, false);
        return new AdapterItem(v);
    }

    @Override
    public void onBindViewHolder(AdapterItem holder, int position) {
        Video data = items.get(position);
        // Builds the hqdefault thumbnail path from the ID after helper.getValue, and the image
        // arrives in the holder's view asynchronously.
        String imageUrl = "https://i.ytimg.com/vi/" + helper.getValue(data.getID()) + "/hqdefault.jpg";
        ImageLoader.getInstance().displayImage(imageUrl, holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the image and title views of one inflated row so binding avoids repeated lookups.
     */
    class AdapterItem extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView image;

        public AdapterItem(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.iv_big_screen);
            this.tv_title = itemView.findViewById(R.id.tv_title);

        }
    }
}
