/*
 * Loads banner images into image views with Glide and creates rounded image views to show them in.
 */
package com.hz.aoe.app.home.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

// 首页广告图片加载
public class HomeBannerImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String or the cast throws. The banner01 image stands in while loading,
        // for a null path and on error, and the memory cache is skipped.
        Glide.with(context).asDrawable().skipMemoryCache(true).placeholder(R.mipmap.banner01).fallback(R.mipmap.banner01).error(R.mipmap.banner01).load((String) path).into(imageView);
    }

    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        // The 6 dp corner radius is converted to pixels by Utils.dp2px.
        imageView.setCornerRadius(Utils.dp2px(context, 6.0F));
        return imageView;
    }
}
