/*
 * Feeds a grid of chosen picture paths. Each path is loaded into a cell with Glide, and while the
 * list is below Constants.MAX_SELECT_PIC_NUM, one extra trailing cell shows the add icon. The list
 * is held by reference, so changes made by its owner show up after a notify.
 */
package com.hz.aoe.app.moments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.utils.Constants;

import java.util.List;

/**
 * The chosen pictures, then an add cell while fewer than the maximum are chosen.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> picList;

    public GridViewAdapter(Context context, List<String> picList) {
        this.context = context;
        this.picList = picList;
    }

    @Override
    public int getCount() {
        // There is one more cell than pictures until the maximum is reached: 2 pictures below the
        // limit give 3 cells, and at the limit there is no add cell.
        return picList.size() < Constants.MAX_SELECT_PIC_NUM ? picList.size() + 1 : picList.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no backing item, so it yields null.
        return position < picList.size() ? picList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_pic, parent, false);
        }
        ImageView ivPic = convertView.findViewById(R.id.iv_grid_pic);
        // Positions past the list are the add cell. A recycled view gets its image set on both
        // branches, so it never keeps an earlier picture.
        if (position < picList.size()) {
            Glide.with(context).load(picList.get(position)).centerCrop().into(ivPic);
        } else {
            ivPic.setImageResource(R.mipmap.icon_add_pic);
        }
        return convertView;
    }
}
