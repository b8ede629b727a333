/*
 * Fills each advert row with its VIP name, title and link, and styles the browse button. When the
 * list is marked ended, every button gets the inactive look with "To browse". Otherwise an enabled
 * advert shows the active "To browse" and a disabled one the inactive "Browsed". A row tap passes
 * the advert, as Gson JSON, and the ended flag to the BrowseListener.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.utils.Utils;

public class AdvertisingAdapter extends BaseRVAdapter<AdvertIndexBean.AdvsBean> {
    /**
     * Fixed for the adapter's lifetime at construction; when true it overrides each item's own
     * enabled state in the button styling.
     */
    private boolean isEnd;
    public AdvertisingAdapter(Context context,boolean isEnd) {
        super(context);
        this.isEnd=isEnd;
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_home_advertising;
    }

    private BrowseListener browseListener;
    @Override
    public void bindHolder(BaseViewHolder holder, int position, AdvertIndexBean.AdvsBean data) {
        TextView viewById = holder.getItemView().findViewById(R.id.tv_vip);
        viewById.setText(data.getVipName());
        viewById.setBackgroundResource(R.drawable.bg_home_vip);
        holder.setText(R.id.tv_title,data.getTitle());
        holder.setText(R.id.tv_url,data.getJumpValue());
        TextView tv_to_browse = holder.getItemView().findViewById(R.id.tv_to_browse);
        if (isEnd){
            tv_to_browse.setText("To browse");
            tv_to_browse.setBackgroundResource(R.drawable.bg_adapter_advertising_btn_un);
        }else {
            if (data.isIsEnabled()){
                tv_to_browse.setText("To browse");
                tv_to_browse.setBackgroundResource(R.drawable.bg_adapter_advertising_btn);
            }else {
                tv_to_browse.setText("Browsed");
                tv_to_browse.setBackgroundResource(R.drawable.bg_adapter_advertising_btn_un);
            }
        }
        // The whole row is clickable in every state, because the button look does not block taps;
        // isEnd is passed on so the listener can decide what to do.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Taps that Utils.isFastDoubleClick reports as too
                                                   // close together are dropped.
                                                   if (Utils.isFastDoubleClick()){
                                                       return;
                                                   }
                                                   // browseListener must be set through
                                                   // setBrowseListener before a row is tapped; the JSON
                                                   // is the AdvsBean form that AdvertisingActivity
                                                   // decodes from its toBrowse extra.
                                                   browseListener.toBrowse(new Gson().toJson(data),isEnd);
                                               }
                                           });

    }
    public void setBrowseListener(BrowseListener browseListener) {
        this.browseListener = browseListener;
    }
    public interface BrowseListener{
        void toBrowse(String json, boolean isEnd);
    }
}
