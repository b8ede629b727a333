/*
 * Lists recharge records in a RecyclerView placed inside a NestedScrollView, with pull-to-refresh,
 * load-more at the bottom and an empty view shown when setNoData is called. Views are bound and
 * the RechargePresenter is created in onCreateView. The adapter, refresh colors and scroll
 * listener are set up only when the fragment first becomes visible. Each onResume and each swipe
 * calls getRecharge(false), and reaching the bottom calls getRecharge(true) while the presenter
 * reports more data. The presenter reaches back into the fragment through the RechargeImpl getters
 * and setNoData.
 */
package com.hz.aoe.app.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hz.aoe.R;
import com.hz.aoe.app.account.adapter.RechargeAdapter;
import com.hz.aoe.app.account.impl.RechargeImpl;
import com.hz.aoe.app.account.presenter.RechargePresenter;
import com.hz.aoe.base.LazyFragment;

public class RechargeFragment extends LazyFragment implements RechargeImpl, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the ButterKnife binding returned in onCreateView; its unbind sets the bound view
     * fields to null.
     */
    Unbinder unbinder;

    @BindView(R.id.loading_text)
    TextView loadingText;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    @BindView(R.id.srl_recharge)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rv_recharge)
    RecyclerView rv_recharge;

    @BindView(R.id.ll_recharge_empty)
    LinearLayout ll_recharge_empty;

    private RechargePresenter presenter;
    private RechargeAdapter adapter;

    public RechargeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge2, container,false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new RechargePresenter(getContext(), this);

        return view;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }

    private void initView(){
        loadingView.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new RechargeAdapter(getActivity());
        // With stable ids, RecyclerView relies on getItemId returning the same id for an item
        // across updates.
        adapter.setHasStableIds(true);
        // Nested scrolling is off so that the outer NestedScrollView does all the scrolling, which
        // is why the bottom check below reads the scroll view rather than the list.
        rv_recharge.setNestedScrollingEnabled(false);
        rv_recharge.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_recharge.setAdapter(adapter);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, content of 2400 px in an 1800 px viewport hits the bottom at
                // scrollY 600. Only an exact match counts.
                if(scrollY ==( v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
                    //判断recyclerview数量是不是为0 如果为0 表示还没数据呢 不显示加载中
                    if(adapter.getItemCount()>0){
                        loadingView.setVisibility(View.VISIBLE);
                        // While more pages exist, the spinner and loading text show and the next
                        // page is requested. Otherwise the footer says there is no more data.
                        if(presenter.isHasMore()){
                            loadingProgress.setVisibility(View.VISIBLE);
                            loadingText.setText(R.string.loading);
                            presenter.getRecharge(true);
                        }else{
                            loadingProgress.setVisibility(View.GONE);
                            loadingText.setText(R.string.no_more_data);
                        }

                    }else{
                        loadingView.setVisibility(View.GONE);
                    }
                }

            }
        });

        // Resets to the list state; setNoData switches to the empty view when the presenter finds
        // nothing.
        rv_recharge.setVisibility(View.VISIBLE);
        ll_recharge_empty.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        presenter.getRecharge(false);
    }

    @Override
    public RechargeAdapter getRechargeAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rv_recharge;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void setNoData() {
        rv_recharge.setVisibility(View.GONE);
        ll_recharge_empty.setVisibility(View.VISIBLE);
    }
}
