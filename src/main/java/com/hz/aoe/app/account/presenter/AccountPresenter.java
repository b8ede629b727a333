/*
 * Loads the account summary and a paged balance log for the account screen. getBalanceLog fetches
 * ten rows per page and writes the results back through the MyAccountImpl view, which is the
 * Activity passed to the constructor. pager, hasMore and loadingMore carry paging state between
 * calls. A refresh moves pager to 2, so later load-more calls fetch the pages that follow, and the
 * caller reads isHasMore to decide whether to ask for more.
 */
package com.hz.aoe.app.account.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hz.aoe.app.account.impl.MyAccountImpl;
import com.hz.aoe.app.account.ui.MyAccountActivity;
import com.hz.aoe.base.BasePresenter;
import com.hz.aoe.bean.AccountIndexBean;
import com.hz.aoe.bean.BalanceLogBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.AccountIndexRequest;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class AccountPresenter extends BasePresenter {
  private int pager = 1;

  private boolean hasMore;

  private boolean loadingMore;

  private MyAccountImpl impl;

  private int total = 0;

  public AccountPresenter(Context context) {
    super(context);
    // impl is set only when the context is a MyAccountActivity; otherwise it stays null. The catch
    // logs the ClassCastException thrown if that Activity does not implement MyAccountImpl.
    if (context instanceof MyAccountActivity) {
      try {
        impl = (MyAccountImpl) context;
      } catch (RuntimeException e) {
        Log.e("RuntimeException", e.getMessage());
      }
    }
  }

  /**
   * Sends the type as it is and passes the result straight to the caller's callback, without
   * touching any paging state.
   */
  public void getAccountIndex(HttpResultCallback<AccountIndexBean> callback, int type) {
    AccountIndexRequest request = new AccountIndexRequest();
    request.setType(type);
    RxApiService.AccountIndex(
        request,
        new ApiSubscriber<AccountIndexBean>(getContext(), callback));
  }

  public boolean isHasMore() {
    return hasMore;
  }

  /**
   * 账户明细
   */
  public void getBalanceLog(boolean isGetMore) {
    if (isGetMore) {
      if (loadingMore) {
        return; // that page is already on its way
      }
      loadingMore = true;
    }
    // 加载更多时沿用当前页码，否则从第一页开始
    pager = isGetMore ? pager : 1;
    PageRequest request = new PageRequest();
    request.setPageIndex(pager);
    request.setPageSize(10);
    RxApiService.BalanceLogs(request,
        new ApiSubscriber<BalanceLogBean>(getContext(),
            new HttpResultCallback<BalanceLogBean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(final BalanceLogBean bean) {
                loadingMore = false;

                total = bean.getTotal();
                // Example with total 25: a refresh asks for page 1, 25 > 10 makes hasMore true and
                // pager becomes 2. A load-more asks for page 2, 25 > 20, and pager becomes 3. The
                // next asks for page 3, 25 > 30 is false, so pager stays 3 and isHasMore now
                // returns false.
                hasMore = total > pager * 10;
                if (isGetMore) {
                  // 加载更多的逻辑
                  if (!hasMore) {
                    impl.getMyAccountAdapter().notifyDataSetChanged();
                  } else {
                    pager++;
                  }
                  impl.getMyAccountAdapter().addAll(bean.getList());
                } else {
                  // 刷新页面的逻辑
                  pager++;
                  if (total == 0) {
                    impl.setNoData();
                  }
                  Log.e("getlist", new Gson().toJson(bean.getList()));
                  impl.getMyAccountAdapter().refresh(bean.getList());
                }
                // Runs after every response, for both refresh and load-more; onError does the same.
                impl.getSwipeRefreshLayout().setRefreshing(false);

              }

              @Override
              public void onError(Throwable e) {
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
