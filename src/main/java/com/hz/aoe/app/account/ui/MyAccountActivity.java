/*
 * Shows the account screen: five account totals at the top and a paged balance log below. Both are
 * reloaded whenever the screen resumes or the user pulls to refresh. onRefresh starts two
 * presenter requests. The totals arrive through a callback that fills the text views and then
 * installs the scroll listener. The presenter holds this activity as its MyAccountImpl, whose
 * getters expose the adapter, list and refresh layout, and whose setNoData swaps in the empty
 * view. Scrolling to the very bottom asks for the next page while the presenter reports more data,
 * and shows a footer with either a spinner or a no-more-data message.
 */
package com.hz.aoe.app.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hz.aoe.R;
import com.hz.aoe.app.account.adapter.BalanceLogAdapter;
import com.hz.aoe.app.account.impl.MyAccountImpl;
import com.hz.aoe.app.account.presenter.AccountPresenter;
import com.hz.aoe.app.my.ui.AboutUsActivity;
import com.hz.aoe.app.recharge.ui.RechargeActivity;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.bean.AccountIndexBean;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.utils.Constants;
import com.hz.aoe.utils.ToastUtil;
import com.hz.aoe.utils.Utils;

import io.reactivex.disposables.Disposable;

public class MyAccountActivity extends BaseActivity implements MyAccountImpl,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Footer shown under the log when the bottom is reached; its spinner and text switch between
     * the loading and no-more-data states.
     */
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    /**
     * One adapter serves the whole life of the screen; the presenter can reach it through
     * getMyAccountAdapter.
     */
    private BalanceLogAdapter adapter;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerViewAccount)
    RecyclerView recyclerViewAccount;

    @BindView(R.id.tv_my_account_wallet)
    TextView tv_wallet;     //余额
    @BindView(R.id.tv_cumulative_data)
    TextView tv_cumulative_data;     //数据展示
    @BindView(R.id.tv_promotion_data)
    TextView tv_promotion_data;
    @BindView(R.id.tv_invitation_data)
    TextView tv_invitation_data;
    @BindView(R.id.tv_layer_data)
    TextView tv_layer_data;
    /**
     * Empty-state layout, shown in place of the list by setNoData and hidden again by initLogView.
     */
    @BindView(R.id.ll_acount_empty)
    LinearLayout ll_acount_empty;


    private AccountPresenter presenter;
    /**
     * Last account summary received; it is replaced on every successful load and read only by
     * initView.
     */
    private AccountIndexBean accountIndexBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setOpenToolBar(false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // The footer starts hidden; only the bottom-of-scroll listener makes it visible.
        loadingView.setVisibility(View.GONE);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_bright);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Takes this activity as its MyAccountImpl, giving it access to the adapter, list and
        // refresh layout getters below and to setNoData.
        presenter = new AccountPresenter(this);
        adapter = new BalanceLogAdapter(this);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling; that is why paging listens on scrollView rather than
        // on the RecyclerView.
        recyclerViewAccount.setNestedScrollingEnabled(false);
        recyclerViewAccount.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAccount.setAdapter(adapter);
    }

    /**
     * Requests the account summary, passing the trailing 1 through to the presenter. On success
     * initView fills the totals, and onComplete then installs the paging listener and shows the
     * list. Under RxJava onError and onComplete exclude each other, so a failure only shows a
     * toast and neither step runs.
     */
    private void loadBalanceData() {
        presenter.getAccountIndex(new HttpResultCallback<AccountIndexBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class's mDis so it is tracked with the
                // activity's other requests.
                mDis.add(d);
            }

            @Override
            public void onNext(AccountIndexBean bean) {
                MyAccountActivity.this.accountIndexBean = bean;
                initView();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
                initLogView();
            }
        },1);
    }

    private void initView() {
        // accountIndexBean and all five values must be non-null; toString() is called on each.
        tv_wallet.setText(accountIndexBean.getBalance().toString());
        tv_cumulative_data.setText(accountIndexBean.getTotalSettled().toString());
        tv_promotion_data.setText(accountIndexBean.getTotalPromotion().toString());
        tv_invitation_data.setText(accountIndexBean.getTotalInvite().toString());
        tv_layer_data.setText(accountIndexBean.getTeamSettled().toString());
    }

    private void initLogView() {
        //到底自动加载
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, the largest possible offset. With content 2400 px tall in a 1600 px
                // view, this fires only at scrollY 800, since the test is exact equality.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {//到底了
                    // With no log rows there is nothing to page after, so the footer is hidden
                    // instead.
                    if (adapter.getItemCount() > 0) {
                        loadingView.setVisibility(View.VISIBLE);
                        if (presenter.isHasMore()) {
                            loadingProgress.setVisibility(View.VISIBLE);
                            loadingText.setText(R.string.loading);
                            // Passes true for a further page, while onRefresh passes false for its
                            // request.
                            presenter.getBalanceLog(true);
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
        // Shows the list and hides the empty view, undoing an earlier setNoData each time the
        // summary load completes.
        recyclerViewAccount.setVisibility(View.VISIBLE);
        ll_acount_empty.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_my_account_back, R.id.iv_my_account_query, R.id.tv_my_account_cash, R.id.tv_account_payment})
    public void onClick(View view) {

        // Recharge, withdrawal and help skip the tap when Utils.isFastDoubleClick() returns true;
        // back always finishes.
        switch (view.getId()) {
            case R.id.tv_account_payment:  //充值
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_my_account_cash:  //提现
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, CashWithdrawalActivity.class).putExtra("withdraw", Constants.CashWalletType));
                break;

            case R.id.iv_my_account_back: //返回
                finish();
                break;
            case R.id.iv_my_account_query: //提示
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, AboutUsActivity.class).putExtra("keyword", "Account"));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from the
        // recharge or withdrawal screens, so the totals and log are fetched again each time.
        onRefresh();
    }


    @Override
    public void onRefresh() {

        // Starts the summary request and the log request (false) together. The spinner is switched
        // on here, but nothing in this class turns it off; the layout is exposed through
        // getSwipeRefreshLayout.
        loadBalanceData();
        swipeRefreshLayout.setRefreshing(true);
        presenter.getBalanceLog(false);
    }

    @Override
    public BalanceLogAdapter getMyAccountAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerViewAccount;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    //无流水数据
    @Override
    public void setNoData() {
        // Swaps the list for the empty-state layout when there are no log rows.
        recyclerViewAccount.setVisibility(View.GONE);
        ll_acount_empty.setVisibility(View.VISIBLE);
    }


}
