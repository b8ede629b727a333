/*
 * Binds one share-log entry per row. The text fields go straight into their views, and the entry's
 * picture URLs fill a fixed row of three image slots. The whole picture row is hidden when there
 * are no URLs.
 */
package com.hz.aoe.app.moments.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.ShareLogBean;

import java.util.List;

/**
 * Rows of the share log: masked mobile, time, content and up to three pictures.
 */
public class MomentsAdapter extends BaseRVAdapter<ShareLogBean.ListBean> {

    /**
     * These are the three slots in display order; pictures beyond the third are not shown.
     */
    private static final int[] PIC_IDS = {R.id.iv_moments_pic1, R.id.iv_moments_pic2, R.id.iv_moments_pic3};

    public MomentsAdapter(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_moments;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, ShareLogBean.ListBean data) {
        holder.setText(R.id.tv_moments_mobile, data.getMobileNo());
        holder.setText(R.id.tv_moments_time, data.getCreatedTime());
        holder.setText(R.id.tv_moments_content, data.getContent());
        // ImageUrl may be null or empty: the picture row is then hidden
        List<String> pics = data.getImageUrl();
        int count = pics == null ? 0 : pics.size();
        holder.setViewShow(R.id.ll_moments_pics, count > 0);
        // Every slot is visited so a reused row never keeps a picture from an earlier entry. With
        // 2 URLs, slots 1 and 2 load and slot 3 is INVISIBLE, keeping its space in the layout.
        for (int i = 0; i < PIC_IDS.length; i++) {
            ImageView iv = (ImageView) holder.getView(PIC_IDS[i]);
            if (i < count) {
                iv.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(i)).centerCrop().into(iv);
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
