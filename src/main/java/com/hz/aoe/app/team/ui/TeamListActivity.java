/*
 * Lists the members of one team level, taken from the "level" intent extra, in a RecyclerView
 * inside a NestedScrollView with pull to refresh. Every onResume and every swipe calls onRefresh,
 * which asks TeamPresenter for page 1. Reaching the bottom of the scroll view asks for the next
 * page while the presenter reports more, and otherwise shows a no-more-data footer. The presenter
 * calls back through TeamListImpl to fill the adapter, stop the spinner and show the empty view.
 */
package com.hz.aoe.app.team.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hz.aoe.R;
import com.hz.aoe.app.team.adapter.TeamListAdapter;
import com.hz.aoe.app.team.impl.TeamListImpl;
import com.hz.aoe.app.team.presenter.TeamPresenter;
import com.hz.aoe.base.BaseActivity;

public class TeamListActivity extends BaseActivity implements TeamListImpl, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_nav_title)
    TextView top_nav_title;
    @BindView(R.id.iv_team_back)
    ImageView back;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rv_team_list)
    RecyclerView rv_team_list;
    @BindView(R.id.ll_team_empty)
    LinearLayout ll_team_empty;

    private TeamListAdapter adapter;
    private TeamPresenter presenter;
    /**
     * Level whose members are listed; 0 when the intent has no "level" extra.
     */
    private int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOpenToolBar(false);
        setContentView(R.layout.activity_team_list);
        initView();
    }

    private void initView() {
        this.level = getIntent().getIntExtra("level", 0);
        // The level number fills the argument of the team_list_nav format string.
        top_nav_title.setText(String.format(getString(R.string.team_list_nav), this.level));
        back.setOnClickListener(view -> finish());

        // The footer stays hidden until the user first scrolls to the end.
        loadingView.setVisibility(View.GONE);
        //刷新设置
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_bright);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The presenter gets this activity as its context, and because it is a TeamListActivity it
        // also becomes the presenter's TeamListImpl.
        presenter = new TeamPresenter(this);

        adapter = new TeamListAdapter(this);
        adapter.setHasStableIds(true);
        rv_team_list.setNestedScrollingEnabled(false); //外层 NestedScrollView 负责滚动
        rv_team_list.setLayoutManager(new LinearLayoutManager(this));
        rv_team_list.setAdapter(adapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view is at its end when scrollY equals the child's height minus its
                // own. For example, 3000 px of content in an 1800 px view ends at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With no rows the footer stays hidden, so an empty list never shows loading
                    // or no-more-data text.
                    if (adapter.getItemCount() > 0) {
                        loadingView.setVisibility(View.VISIBLE);
                        if (presenter.isHasMore()) {
                            loadingProgress.setVisibility(View.VISIBLE);
                            loadingText.setText(R.string.loading);
                            // Further end-of-scroll events while this page loads are ignored by
                            // the presenter's loadingMore check.
                            presenter.getTeamList(true, level);
                        } else {
                            loadingProgress.setVisibility(View.GONE);
                            loadingText.setText(R.string.no_more_data);
                        }
                    } else {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The list starts out visible; setNoData switches to the empty view when a refresh finds
        // no members.
        rv_team_list.setVisibility(View.VISIBLE);
        ll_team_empty.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Page 1 is reloaded each time the screen comes back into view, including the first time
        // it is shown.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on by hand because onResume also calls this, not just a swipe. The
        // presenter turns it off in onNext and onError.
        swipeRefreshLayout.setRefreshing(true);
        // back to the list: setNoData shows the empty view again if this load has no members
        rv_team_list.setVisibility(View.VISIBLE);
        ll_team_empty.setVisibility(View.GONE);
        presenter.getTeamList(false, this.level);
    }

    @Override
    public TeamListAdapter getTeamListAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rv_team_list;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void setNoData() {
        // Called by the presenter when a refresh reports a total of 0; onRefresh switches back
        // before the next load.
        rv_team_list.setVisibility(View.GONE);
        ll_team_empty.setVisibility(View.VISIBLE);
    }
}
