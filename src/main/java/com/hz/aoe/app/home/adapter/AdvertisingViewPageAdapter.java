/*
 * Shows a prepared list of views as ViewPager pages. Each view is its own page key: it is added to
 * the container when the pager needs it and removed when it falls out of range.
 */
package com.hz.aoe.app.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AdvertisingViewPageAdapter extends PagerAdapter {

    private List<View> mViewList;

    /**
     * 构造，传入viewpager页的java List控件集合
     */
    public AdvertisingViewPageAdapter(List<View> viewList){
        this.mViewList = viewList;
    }

    /**
     * 移除对应滚动到的viewpager位置的页数
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object
            object) {
        container.removeView(mViewList.get(position));
    }

    /**
     * 根据滚动到的位置，初始化对应位置页面的控件
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        // Returning the view itself as the key is what lets isViewFromObject match by identity.
        return mViewList.get(position);
    }

    /**
     *
     * @return java中的list的大小，viewpager的页数
     */
    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
