/*
 * Loads the members of one team level in pages of 20 and pushes them to the screen through
 * TeamListImpl. A refresh restarts at page 1 and replaces the adapter's items. A load-more request
 * reuses pager, appends the results, and is dropped while another load-more is in flight. After
 * each success, hasMore compares the server's total with the pages loaded so far; the activity
 * reads it to decide whether reaching the end should fetch again.
 */
package com.hz.aoe.app.team.presenter;

import android.content.Context;

import com.hz.aoe.app.team.impl.TeamListImpl;
import com.hz.aoe.app.team.ui.TeamListActivity;
import com.hz.aoe.base.BasePresenter;
import com.hz.aoe.bean.TeamListBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.TeamListRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class TeamPresenter extends BasePresenter {

    private TeamListImpl impl;
    /**
     * Page number to request; set to 1 on refresh and advanced after a success.
     */
    private int pager = 1;
    private int total = 0;
    private boolean hasMore;
    private boolean loadingMore;

    public boolean isHasMore() {
        return hasMore;
    }

    public TeamPresenter(Context context) {
        super(context);
        // impl is set only when the context is a TeamListActivity; for any other context it stays
        // null.
        if (context instanceof TeamListActivity) {
            try {
                this.impl = (TeamListImpl) context;
            } catch (RuntimeException ex) {
            }
        }
    }

    public void getTeamList(boolean isGetMore, int level) {
        // Only load-more calls are guarded; a refresh always sends a request.
        if (isGetMore) {
            if (loadingMore) {
                return; // that page is already on its way
            }
            loadingMore = true;
        }
        pager = isGetMore ? pager : 1;
        HttpResultCallback callBack = new HttpResultCallback<TeamListBean>() {
            @Override
            public void onNext(TeamListBean model) {
                loadingMore = false;
                total = model.getTotal();
                // For a total of 45: page 1 gives 45 > 20 and page 2 gives 45 > 40, so hasMore
                // stays true; page 3 gives 45 > 60, which is false.
                hasMore = total > (pager) * 20;

                if (isGetMore) {
                    if (hasMore == false) {
                        impl.getTeamListAdapter().notifyDataSetChanged();
                    } else {
                        // pager advances only while pages remain, so it never moves past the last
                        // page.
                        pager++;
                    }
                    impl.getTeamListAdapter().addAll(model.getList());
                } else {//refresh
                    // Page 1 has just loaded, so the next load-more asks for page 2.
                    pager++;
                    if (total == 0)
                        impl.setNoData();
                    impl.getTeamListAdapter().refresh(model.getList());
                }
                // Stops the spinner that TeamListActivity.onRefresh started.
                impl.getSwipeRefreshLayout().setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the flag lets the next scroll to the end retry; pager is unchanged
                // there, so the same page is asked for again.
                loadingMore = false;
                ToastUtil.showToastOfShort(e.getMessage());
                impl.getSwipeRefreshLayout().setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        };

        TeamListRequest request = new TeamListRequest();
        request.setLevel(level);
        // For a refresh, pager was reset to 1 above.
        request.setPageIndex(pager);
        request.setPageSize(20);
        RxApiService.TeamList(request,
                new ApiSubscriber<>(getContext(), callBack));
    }
}
