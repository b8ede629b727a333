/*
 * Gives RechargePresenter the recharge-list screen's adapter, recycler view and refresh layout,
 * plus an empty-state switch it calls when the total is zero.
 */
package com.hz.aoe.app.account.impl;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.aoe.app.account.adapter.RechargeAdapter;

public interface RechargeImpl {
    public RechargeAdapter getRechargeAdapter();
    public RecyclerView getRecyclerView();
    public void setNoData();
    public SwipeRefreshLayout getSwipeRefreshLayout();
}
