/*
 * Supplies the item_home_advertising row layout to the shared BaseRVAdapter base for a list of
 * advertisement beans, and keeps its own references to the context and list given to the
 * constructor.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseRVAdapter;
import com.hz.aoe.bean.AdvertIndexBean;

import java.util.List;

public class AdvertisingPageAdapter extends BaseRVAdapter<AdvertIndexBean.AdvsBean> {

    /**
     * Holds the same list reference that was handed to the base constructor.
     */
    List<AdvertIndexBean.AdvsBean> mList;
    Context mContext;

    public AdvertisingPageAdapter(Context context, List<AdvertIndexBean.AdvsBean> datas) {
        super(context, datas);
        this.mList=datas;
        this.mContext=context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.item_home_advertising;
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position, AdvertIndexBean.AdvsBean data) {
    }
}
