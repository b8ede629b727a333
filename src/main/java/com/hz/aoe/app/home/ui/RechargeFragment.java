package com.hz.aoe.app.home.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * VIP benefits tab. Written by its own issue.
 */
public class RechargeFragment extends BaseFragment {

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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_vip;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_refresh)
    public void onClick(View view) {
    }
}
