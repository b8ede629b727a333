/*
 * Turns banner entries into image pages for the banner widget. Each page is a full-size ImageView
 * built in code, and onBindView loads the entry's image with Glide, rounds its corners and sets a
 * click handler.
 */
package com.hz.aoe.app.home.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hz.aoe.bean.BannersAndIconsBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannersAndIconsBean.BannersBean, HomeBannerAdapter.BannerViewHolder> {

    public HomeBannerAdapter(List<BannersAndIconsBean.BannersBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannersAndIconsBean.BannersBean data, int position, int size) {
        // Glide's RoundedCorners takes the radius in pixels, so corners are 10 px at every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(holder.itemView)
                .load(data.getImageUrl())
                .apply(options)
                .into(holder.imageView);
        // A tap only writes the entry's jump value to the error log; the string concatenation
        // prints "null" when there is none.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tttttttt", data.getJumpValue() + "");
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
