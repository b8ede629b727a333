/*
 * Lists withdrawal records in a RecyclerView inside a NestedScrollView, with pull-to-refresh,
 * load-more at the bottom and an empty view. Unlike RechargeFragment, all setup runs in
 * onCreateView, including creating the WithdrawPresenter and adapter, and the first-visible hook
 * does nothing. Each onResume and each swipe calls getWithdraw(false), and reaching the bottom
 * calls getWithdraw(true) while the presenter has more. The presenter drives the views back
 * through the WithdrawImpl getters and setNoData.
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
import com.hz.aoe.app.account.adapter.WithdrawAdapter;
import com.hz.aoe.app.account.impl.WithdrawImpl;
import com.hz.aoe.app.account.presenter.WithdrawPresenter;
import com.hz.aoe.base.LazyFragment;

public class WithdrawFragment extends LazyFragment implements WithdrawImpl, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.loading_text)
    TextView loadingText;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    @BindView(R.id.srl_withdraw)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rv_withdraw)
    RecyclerView rv_withdraw;

    @BindView(R.id.ll_withdraw_empty)
    LinearLayout ll_withdraw_empty;

    private WithdrawPresenter presenter;
    private WithdrawAdapter adapter;


    Unbinder unbinder;

    public WithdrawFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw,container,false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after ButterKnife.bind because it uses the bound views.
        initView();
        return view;
    }

    private void initView(){
        // The presenter and adapter are built here, so both exist by the time onResume first calls
        // onRefresh.
        presenter = new WithdrawPresenter(getContext(), this);
        adapter = new WithdrawAdapter(getActivity());

        loadingView.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setHasStableIds(true);
        // Scrolling is left to the outer NestedScrollView, so the list does not scroll on its own
        // and the bottom check uses the scroll view's offsets.
        rv_withdraw.setNestedScrollingEnabled(false);
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_withdraw.setAdapter(adapter);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom means scrollY equals content height minus viewport height. For
                // content of 3000 px in a 2000 px viewport, that is scrollY 1000, and only that
                // exact value triggers loading.
                if(scrollY ==( v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
                    //判断recyclerview数量是不是为0 如果为0 表示还没数据呢 不显示加载中
                    if(adapter.getItemCount()>0){
                        loadingView.setVisibility(View.VISIBLE);
                        if(presenter.isHasMore()){
                            loadingProgress.setVisibility(View.VISIBLE);
                            loadingText.setText(R.string.loading);
                            // Load-more passes true here, whereas onRefresh passes false to
                            // reload.
                            presenter.getWithdraw(true);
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

        // Starts in the list state; setNoData swaps to the empty view.
        rv_withdraw.setVisibility(View.VISIBLE);
        ll_withdraw_empty.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, not only when it is first shown.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the refresh spinner first; the presenter reaches the layout through
        // getSwipeRefreshLayout.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getWithdraw(false);
    }

    @Override
    public WithdrawAdapter getWithdrawAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rv_withdraw;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void setNoData() {
        rv_withdraw.setVisibility(View.GONE);
        ll_withdraw_empty.setVisibility(View.VISIBLE);
    }
}
