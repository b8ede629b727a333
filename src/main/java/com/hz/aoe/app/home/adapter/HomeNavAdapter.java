/*
 * Binds one navigation icon cell: initView looks up the icon and label views once, and onBind
 * fills them from an IconsBean, skipping null entries.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.bean.BannersAndIconsBean;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class HomeNavAdapter extends Holder<BannersAndIconsBean.IconsBean> {

    private ImageView icon;
    private TextView text;

    public HomeNavAdapter(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        this.icon =  itemView.findViewById(R.id.iv_menu_icon);
        this.text = itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<BannersAndIconsBean.IconsBean> list, BannersAndIconsBean.IconsBean iconsBean, int i) {
        if(iconsBean == null){
            return;
        }
        // Each space becomes a line break, so a two-word title such as "Invite Friends" shows on
        // two lines.
        this.text.setText(iconsBean.getTitle().replace(" ", "\n"));
        // The invite image shows while loading and, through fallback, when the image URL is null.
        Glide.with(context)
                .load(iconsBean.getImageUrl())
                .placeholder(R.mipmap.jg_home_invite)
                .fallback(R.mipmap.jg_home_invite)
                .into(icon);
    }

}
