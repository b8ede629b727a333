/*
 * Loads the withdrawal history twenty rows per page for a fragment that implements WithdrawImpl,
 * which the constructor casts and keeps for writing results back. getWithdraw(false) starts over
 * at page one and replaces the list. getWithdraw(true) requests the page held in pager and appends
 * it, while loadingMore turns away further load-more calls until that page answers or fails.
 * Callers read isHasMore to know whether another page remains.
 */
package com.hz.aoe.app.account.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hz.aoe.app.account.impl.WithdrawImpl;
import com.hz.aoe.base.BasePresenter;
import com.hz.aoe.bean.WithdrawListBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class WithdrawPresenter extends BasePresenter {
  private int pager = 1;

  private boolean hasMore;

  private boolean loadingMore;

  private final WithdrawImpl impl;

  private int total = 0;

  public WithdrawPresenter(Context context, Fragment fragment) {
    super(context);
    // The cast throws ClassCastException during construction if the fragment does not implement
    // WithdrawImpl.
    impl = (WithdrawImpl) fragment;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  /**
   * 提现记录
   */
  public void getWithdraw(final boolean isGetMore) {
    if (isGetMore) {
      if (loadingMore) {
        return; // that page is already on its way
      }
      loadingMore = true;
    }
    // 加载更多时沿用当前页码，否则从第一页开始
    pager = isGetMore ? pager : 1;
    PageRequest request = new PageRequest();
    request.setPageSize(20);
    request.setPageIndex(pager);
    RxApiService.WithdrawList(request,
        new ApiSubscriber<WithdrawListBean>(getContext(),
            new HttpResultCallback<WithdrawListBean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(final WithdrawListBean bean) {
                loadingMore = false;

                total = bean.getTotal();
                // Example with total 20: a refresh of page 1 covers 20 rows, 20 > 20 is false, so
                // hasMore is false even though the refresh still moves pager to 2. With total 21,
                // hasMore would be true and a load-more would fetch page 2.
                hasMore = total > pager * 20;
                if (isGetMore) {
                  // 加载更多的逻辑
                  if (!hasMore) {
                    impl.getWithdrawAdapter().notifyDataSetChanged();
                  } else {
                    pager++;
                  }
                  impl.getWithdrawAdapter().addAll(bean.getList());
                } else {
                  // 刷新页面的逻辑
                  pager++;
                  // An empty history shows the no-data state, and the adapter still receives the
                  // returned list.
                  if (total == 0) {
                    impl.setNoData();
                  }
                  impl.getWithdrawAdapter().refresh(bean.getList());
                }
                impl.getSwipeRefreshLayout().setRefreshing(false);

              }

              @Override
              public void onError(Throwable e) {
                // On failure a short toast shows the error message and the spinner stops.
                loadingMore = false;
                ToastUtil.showToastOfShort(e.getMessage());
                impl.getSwipeRefreshLayout().setRefreshing(false);
              }

              @Override
              public void onComplete() {

              }
            }));
  }
}
