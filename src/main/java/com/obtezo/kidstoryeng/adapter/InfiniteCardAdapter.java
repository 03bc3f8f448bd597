/*
 * Feeds a ViewPager with one card per Video, each showing a remote thumbnail chosen by screen
 * density and the video's title. The constructor measures the display and configures the
 * ImageLoader singleton that instantiateItem then uses. Tapping a card fills the adapter's single
 * JSONObject with the clicked video's ID and title and hands both to AppUtil.playVideo.
 */
package com.obtezo.kidstoryeng.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.obtezo.kidstoryeng.R;
import com.obtezo.kidstoryeng.adapter.DB.Video;
import com.obtezo.kidstoryeng.helper.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfiniteCardAdapter extends PagerAdapter {

    List<Video> items;
    Context context;
    AppUtil helper;
    private int HEIGHT;
    private int WIDTH;
    private final float density;
    /**
     * One JSONObject shared by every card; each click overwrites its ID and TITLE before passing
     * it on, so it holds the most recently tapped video.
     */
    JSONObject video;

    public InfiniteCardAdapter(List<Video> data, Context c) {

        this.items = data;
        this.context = c;
        this.helper = new AppUtil(context);
        video = new JSONObject();


        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float deviceWidth = metrics.widthPixels;
        float deviceHeight = metrics.heightPixels;
        // Half the screen minus 2 percent, in whole pixels: a 1920-pixel height gives 960 minus
        // 38, so 922, and a 1080-pixel width gives 540 minus 21, so 519.
        this.HEIGHT = (int) deviceHeight / 2 - ((int) (deviceHeight * 2) / 100);
        this.WIDTH = (int) deviceWidth / 2 - ((int) (deviceWidth * 2) / 100);

        // calculate density Pixels point
        density = context.getResources().getDisplayMetrics().density;


        // Placeholder drawables cover a missing URL, loading and failure, and images are cached in
        // memory and on disk; init configures the process-wide ImageLoader singleton rather than
        // this adapter alone.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.boy)
                .showImageOnLoading(R.drawable.boy)
                .showImageOnFail(R.drawable.boy_n).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions).build();
        ImageLoader.getInstance().init(config);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_item, container, false);
        final Video currentItem = (Video) getItem(position);

        ImageView ivBigScreen = layout.findViewById(R.id.iv_big_screen);
        CardView card = layout.findViewById(R.id.ll_item);
        // The same helper.getValue result is used both for the image path and for playback.
        String finalID = helper.getValue(currentItem.getID());
        String imageUrl;
        // Densities above 2.0 use the sddefault image and 2.0 or below use hqdefault; density
        // 2.75, for example, takes the middle branch.
        if (density > 3.0) {
            imageUrl = "https://i.ytimg.com/vi/" + finalID + "/sddefault.jpg";
        } else if (density > 2.0) {
            imageUrl = "https://i.ytimg.com/vi/" + finalID + "/sddefault.jpg";
        } else {
            imageUrl = "https://i.ytimg.com/vi/" + finalID + "/hqdefault.jpg";
        }
        TextView tv_title = layout.findViewById(R.id.tv_title);
        ImageLoader.getInstance().displayImage(imageUrl, ivBigScreen);
        tv_title.setText(currentItem.getTITLE());
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    video.put("ID", finalID);
                    video.put("TITLE", currentItem.getTITLE());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                helper.playVideo(finalID, video);
            }
        });

        // The page must be added to the container here, and the layout itself is returned as the
        // page key that isViewFromObject and destroyItem rely on.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view as its key.
        return view == object;
    }
}
