/*
 * Gives WithdrawPresenter the withdrawal-list screen's adapter, recycler view and refresh layout,
 * plus an empty-state switch it calls when the total is zero.
 */
package com.hz.aoe.app.account.impl;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.aoe.app.account.adapter.WithdrawAdapter;

public interface WithdrawImpl {
    public WithdrawAdapter getWithdrawAdapter();
    public RecyclerView getRecyclerView();
    public void setNoData();
    public SwipeRefreshLayout getSwipeRefreshLayout();
}
