/*
 * Connects RechargeFragment's seven @BindView fields to views in the inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id in source and casts it to the
 * field's type. The quoted field name is used by ButterKnife in its error text when a view cannot
 * be matched. The lookups run in the constructor, so every id must exist in the layout passed in.
 */
package com.hz.aoe.app.account.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class RechargeFragment_ViewBinding implements Unbinder {
    private RechargeFragment target;

    public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
        this.target = target;

        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_recharge, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.rv_recharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rv_recharge'", RecyclerView.class);
        target.ll_recharge_empty = Utils.findRequiredViewAsType(source, R.id.ll_recharge_empty, "field 'll_recharge_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these view references lets the fragment outlive its view without keeping the
        // view alive.
        target.loadingText = null;
        target.loadingProgress = null;
        target.loadingView = null;
        target.swipeRefreshLayout = null;
        target.scrollView = null;
        target.rv_recharge = null;
        target.ll_recharge_empty = null;
    }
}
