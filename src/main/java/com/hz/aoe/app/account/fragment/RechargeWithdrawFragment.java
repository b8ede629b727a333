/*
 * Hosts the recharge and withdraw record lists as two tabs over a ViewPager. The tabs, the child
 * fragments and the two-way tab and page listeners are set up only when the fragment first becomes
 * visible, not in onCreateView. Pages come from BaseTabFragmentPagerAdapter through the child
 * fragment manager, so both lists live as children of this fragment.
 */
package com.hz.aoe.app.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hz.aoe.R;
import com.hz.aoe.app.account.adapter.BaseTabFragmentPagerAdapter;
import com.hz.aoe.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class RechargeWithdrawFragment extends LazyFragment {

    public static RechargeWithdrawFragment getInstance(){
        return new RechargeWithdrawFragment();
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    Unbinder unbinder;

    private List<Fragment> mFragmentList;

    private FragmentPagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_withdraw,container,false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {
    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }

    private void initView(){
        // Tab order has to match page order below: tab 0 is recharge and tab 1 is withdraw.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.recharge_withdraw_tab_text));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.recharge_withdraw_tab_text2));

        mFragmentList = new ArrayList<>(2);
        mFragmentList.add(new RechargeFragment());
        mFragmentList.add(new WithdrawFragment());

        mAdapter = new BaseTabFragmentPagerAdapter(getChildFragmentManager(),mFragmentList);

        mViewPager.setAdapter(mAdapter);
        // Page swipes select the matching tab and tab taps move the pager, so each stays in step
        // with the other.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

}
