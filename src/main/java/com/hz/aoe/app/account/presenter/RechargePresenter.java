/*
 * Loads the recharge history twenty rows per page for a fragment that implements RechargeImpl,
 * which the constructor casts and keeps for writing results back. getRecharge(false) restarts at
 * page one and replaces the list. getRecharge(true) fetches the page held in pager and appends it,
 * and loadingMore drops a repeated load-more until a response or error arrives. hasMore, read
 * through isHasMore, tells the caller whether a further page exists.
 */
package com.hz.aoe.app.account.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hz.aoe.app.account.impl.RechargeImpl;
import com.hz.aoe.base.BasePresenter;
import com.hz.aoe.bean.RechargeListBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class RechargePresenter extends BasePresenter {
  private int pager = 1;

  private boolean hasMore;

  private boolean loadingMore;

  private final RechargeImpl impl;

  private int total = 0;

  public RechargePresenter(Context context, Fragment fragment) {
    super(context);
    // The cast throws ClassCastException during construction if the fragment does not implement
    // RechargeImpl.
    impl = (RechargeImpl) fragment;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  /**
   * 充值记录
   */
  public void getRecharge(final boolean isGetMore) {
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
    RxApiService.RechargeList(request,
        new ApiSubscriber<RechargeListBean>(getContext(),
            new HttpResultCallback<RechargeListBean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(final RechargeListBean bean) {
                loadingMore = false;

                total = bean.getTotal();
                // Compares the server total with the rows covered so far. With total 45, page 2
                // covers 40, so 45 > 40 keeps hasMore true and pager moves to 3. Page 3 covers 60,
                // so hasMore turns false and pager stays at 3.
                hasMore = total > pager * 20;
                if (isGetMore) {
                  // 加载更多的逻辑
                  if (!hasMore) {
                    impl.getRechargeAdapter().notifyDataSetChanged();
                  } else {
                    pager++;
                  }
                  impl.getRechargeAdapter().addAll(bean.getList());
                } else {
                  // 刷新页面的逻辑
                  pager++;
                  // A zero total switches the screen to its empty state, and the adapter is still
                  // refreshed with the returned list.
                  if (total == 0) {
                    impl.setNoData();
                  }
                  impl.getRechargeAdapter().refresh(bean.getList());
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
