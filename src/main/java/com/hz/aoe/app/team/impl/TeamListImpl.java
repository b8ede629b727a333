/*
 * Lets TeamPresenter reach the team list screen's adapter, refresh spinner and empty view without
 * knowing the activity; TeamListActivity implements it.
 */
package com.hz.aoe.app.team.impl;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.aoe.app.team.adapter.TeamListAdapter;

public interface TeamListImpl {
    public TeamListAdapter getTeamListAdapter();

    public RecyclerView getRecyclerView();

    public SwipeRefreshLayout getSwipeRefreshLayout();

    public void setNoData();
}
