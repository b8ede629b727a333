/*
 * Looks up the tab layout and view pager by id, casts them into RechargeWithdrawFragment's fields,
 * and sets both back to null on unbind. Calling unbind a second time throws IllegalStateException
 * because target has already been cleared.
 */
package com.hz.aoe.app.account.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hz.aoe.R;

public class RechargeWithdrawFragment_ViewBinding implements Unbinder {
    private RechargeWithdrawFragment target;

    public RechargeWithdrawFragment_ViewBinding(RechargeWithdrawFragment target, View source) {
        this.target = target;

        // Both ids must be present in the layout passed as source.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RechargeWithdrawFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
