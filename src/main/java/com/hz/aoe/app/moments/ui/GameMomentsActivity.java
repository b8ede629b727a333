/*
 * Lists share-log posts in pages of PAGE_SIZE. A pull-to-refresh, or any return to the screen,
 * reloads page 1 and replaces the list, while scrolling to the bottom appends the next page. The
 * counters pager, hasMore and loading are shared between the scroll listener and the request
 * callbacks: loading blocks a second request while one is in flight, and hasMore comes from the
 * server's total. A button opens SendRevenueActivity to publish, and the reward text comes from
 * the app config.
 */
package com.hz.aoe.app.moments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.aoe.App;
import com.hz.aoe.R;
import com.hz.aoe.app.moments.adapter.MomentsAdapter;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.ShareLogBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import io.reactivex.disposables.Disposable;

/**
 * The members' posts (share log), newest first and paged, and the way to publish one.
 */
public class GameMomentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is the number of rows per request, and it also decides whether more pages remain.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout swipe_layout;
    private RecyclerView rv_moments;
    private TextView tv_moments_empty;
    private MomentsAdapter adapter;
    // next page to request
    private int pager = 1;
    /**
     * Set from the total after each successful load. It is false until the first answer, so paging
     * cannot start before then.
     */
    private boolean hasMore;
    /**
     * True from the start of a request until onComplete or onError runs.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_moments);
        initView();
    }

    private void initView() {
        swipe_layout = findViewById(R.id.swipe_layout);
        rv_moments = findViewById(R.id.rv_moments);
        tv_moments_empty = findViewById(R.id.tv_moments_empty);
        TextView tv_moments_reward = findViewById(R.id.tv_moments_reward);

        // what a post earns, from the config
        String reward = App.getAppController().getConfigBean().getPublishReward();
        // With no reward configured, the line is hidden rather than showing the currency sign
        // alone.
        if (TextUtils.isEmpty(reward)) {
            tv_moments_reward.setVisibility(View.GONE);
        } else {
            tv_moments_reward.setText(getString(R.string.moments_publish_reward, getString(R.string.currency) + reward));
        }
        findViewById(R.id.tv_moments_send).setOnClickListener(v -> {
            // A quick second tap is ignored so the publish screen opens only once.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            startActivity(new Intent(this, SendRevenueActivity.class));
        });

        swipe_layout.setOnRefreshListener(this);
        adapter = new MomentsAdapter(this);
        rv_moments.setLayoutManager(new LinearLayoutManager(this));
        rv_moments.setAdapter(adapter);
        // Only a downward scroll that reaches the bottom asks for more. It also requires that the
        // last answer said more exist and that no request is running, so pages are fetched one at
        // a time.
        rv_moments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the end is reached: next page
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    getShareLog(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // also after a post was published
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on by hand because onResume calls this without any swipe.
        swipe_layout.setRefreshing(true);
        getShareLog(false);
    }

    private void getShareLog(boolean isGetMore) {
        loading = true;
        // A refresh always restarts at page 1, while paging uses the page stored by the last
        // success.
        final int page = isGetMore ? pager : 1;
        PageRequest request = new PageRequest();
        request.setPageIndex(page);
        request.setPageSize(PAGE_SIZE);
        RxApiService.ShareLog(request, new ApiSubscriber<>(this, new HttpResultCallback<ShareLogBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDis.add(d);
            }

            @Override
            public void onNext(ShareLogBean bean) {
                // This advances only on success, so a failed page is asked for again on the next
                // scroll.
                pager = page + 1;
                // Example with a total of 25: page 1 gives 25 > 10, page 2 gives 25 > 20, and page
                // 3 gives 25 > 30, which is false, so paging stops after three pages.
                hasMore = bean.getTotal() > page * PAGE_SIZE;
                if (isGetMore) {
                    adapter.addAll(bean.getList());
                } else {
                    adapter.refresh(bean.getList());
                }
                // This is checked after the list changes, so the empty text reflects all rows now
                // shown.
                tv_moments_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onComplete() {
                // Both ends of a request clear the flag and the spinner, so the next page or
                // refresh can run.
                loading = false;
                swipe_layout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                swipe_layout.setRefreshing(false);
                ToastUtil.showToastOfShort(e.getMessage());
            }
        }));
    }
}
