/*
 * Shows the VIP recharge tab. ButterKnife binds the views in init, and the tier adapter turns a
 * seize action into a RechargeActivity launch. getRecharge requests AdvertRecharge each time the
 * tab becomes visible or tv_refresh is tapped, and the response fills the balance, the current
 * level name and the tier list.
 */
package com.hz.aoe.app.home.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.R;
import com.hz.aoe.app.home.adapter.VipConfigsAdapter;
import com.hz.aoe.app.recharge.ui.RechargeActivity;
import com.hz.aoe.base.BaseFragment;
import com.hz.aoe.bean.RechargeBean;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.disposables.Disposable;

/**
 * VIP benefits tab. AdvertRecharge gives the balance, the current VIP level and the tiers; a
 * tier's seize button opens RechargeActivity with the tier's balance as "toRecharge".
 */
public class RechargeFragment extends BaseFragment {

    /**
     * These fields are package-private rather than private so that ButterKnife's binding can
     * assign them.
     */
    @BindView(R.id.tv_balance_data)
    TextView tv_balance_data;
    @BindView(R.id.tv_refresh_vip)
    TextView tv_refresh_vip;
    @BindView(R.id.web_recharge_context)
    WebView web_recharge_context;
    @BindView(R.id.rv_recharge_vip)
    RecyclerView rv_recharge_vip;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    private VipConfigsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_vip;
    }

    @Override
    protected void init(View view) {
        // Must run before the adapter and RecyclerView setup below, which read the bound fields.
        ButterKnife.bind(this, view);
        adapter = new VipConfigsAdapter(getContext());
        // The tier balance is sent as an int, so a balance of 99.9 goes out as 99 because intValue
        // drops the fraction.
        adapter.setToRechargeListener(vipConfig -> startActivity(new Intent(getContext(), RechargeActivity.class)
                .putExtra("toRecharge", vipConfig.getBalance().intValue())));
        rv_recharge_vip.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_recharge_vip.setAdapter(adapter);
        // AdvertRecharge brings no HTML, so the web view only gets the page's background.
        web_recharge_context.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    /**
     * Reloads each time the tab is shown.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            getRecharge();
        }
    }

    /**
     * Sends the same request as becoming visible does; each tap sends another request.
     */
    @OnClick(R.id.tv_refresh)
    public void onClick(View view) {
        getRecharge();
    }

    private void getRecharge() {
        RxApiService.AdvertRecharge(new BaseRequest(), new ApiSubscriber<>(getContext(), new HttpResultCallback<RechargeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RechargeBean data) {
                // The balance is shown with its toString after the currency string, without
                // rounding.
                tv_balance_data.setText(getString(R.string.currency) + data.getBalance().toString());
                tv_refresh_vip.setText(data.getVipName());
                // The VIP name and the tier list come from the same response, so both always
                // reflect the same load.
                adapter.refresh(data.getVipConfigs());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastOfShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
