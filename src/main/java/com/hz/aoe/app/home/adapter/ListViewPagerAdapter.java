/*
 * Splits adverts into pages of pageRows items and shows each page as a RecyclerView inside a
 * ViewPager. The constructor does all the work: it counts pages, cuts the list into chunks, then
 * inflates one layout per chunk with its own AdvertisingPageAdapter and keeps the views. The pager
 * methods only add, return and remove those stored views, and no pager state is saved or restored.
 */
package com.hz.aoe.app.home.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.hz.aoe.R;
import com.hz.aoe.app.home.util.CustomIndicator;
import com.hz.aoe.bean.AdvertIndexBean;

import java.util.ArrayList;
import java.util.List;

public class ListViewPagerAdapter extends PagerAdapter {
    List<AdvertIndexBean.AdvsBean> list = new ArrayList<>();
    AdvertIndexBean advertIndexBean;
    CustomIndicator mCustomIndicator;
    List<List<AdvertIndexBean.AdvsBean>> lcontant = null;
    Context context;
    int pageNum = 1;
    int pageRows = 5;
    List<View>   mListViewPager=new ArrayList<>();

    public ListViewPagerAdapter(Context context, List<AdvertIndexBean.AdvsBean> list, int pageRows, AdvertIndexBean advertIndexBean) {
        this.advertIndexBean=advertIndexBean;
        this.pageRows = pageRows;
        this.context = context;
        this.list = list;
        // list.size() / pageRows is integer division before Math.ceil, so the remainder check adds
        // the partial page: 12 items at 5 per page give 2, then 3, while 10 items give 2.
        pageNum = (int) Math.ceil(list.size() / pageRows);
        if (this.list.size() % pageRows > 0) {
            pageNum = pageNum + 1;
        }
        Log.d("hx2", pageNum + "");
        // An empty list still yields one page, which gets an empty chunk.
        if (Math.ceil(list.size() / pageRows) == 0) {
            pageNum = 1;
        }
        int m = 0;
        int n = 0;
        lcontant = new ArrayList<>();
        // split the list into pages of pageRows items each
        for (int i = 0; i < pageNum; i++) {
            Log.d("hx2",  i+"");
            List<AdvertIndexBean.AdvsBean> lcontantTmp=new ArrayList<>();
            // m and n carry over from page to page, so each chunk resumes where the last one
            // stopped.
            for (; m < list.size(); m++) {
                n++;
                 lcontantTmp.add(list.get(m));
                if (n == pageRows) {
                    n = 0;
                    // break skips the loop's own m++, so m is advanced here; otherwise the next
                    // page would repeat this item.
                    m = m + 1;
                    break;
                }
            }
            lcontant.add(lcontantTmp);

        }
        for (int i = 0; i < pageNum; i++) {
            // Pages are built once here from the copied chunks and reused afterwards, so later
            // changes to list do not reach them.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_advertising, null);
            RecyclerView rv_advertising = inflate.findViewById(R.id.rv_advertising);
            AdvertisingPageAdapter   advertisingAdapter = new AdvertisingPageAdapter(context,lcontant.get(i));
            rv_advertising.setAdapter(advertisingAdapter);
            mListViewPager.add(inflate);
        }

    }


    @Override
    public int getCount() {
        return mListViewPager.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no saved state for this adapter, and restoreState
        // ignores whatever it is given.
        return null;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mListViewPager.get(position));
        return mListViewPager.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mListViewPager.get(position));
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }



}
