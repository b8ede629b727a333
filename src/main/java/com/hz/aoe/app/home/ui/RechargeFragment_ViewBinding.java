/*
 * Binds a RechargeFragment to its layout. The constructor looks up five views under the given
 * root, stores them in the fragment's fields, and sends clicks on the refresh text view to the
 * fragment's onClick. unbind clears those fields and removes the listener, and it may run only
 * once per binding.
 */
package com.hz.aoe.app.home.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the refresh view.
   */
  private View tvRefreshView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.tv_balance_data = Utils.findRequiredViewAsType(source, R.id.tv_balance_data, "field 'tv_balance_data'", TextView.class);
    target.tv_refresh_vip = Utils.findRequiredViewAsType(source, R.id.tv_refresh_vip, "field 'tv_refresh_vip'", TextView.class);
    target.web_recharge_context = Utils.findRequiredViewAsType(source, R.id.web_recharge_context, "field 'web_recharge_context'", WebView.class);
    target.rv_recharge_vip = Utils.findRequiredViewAsType(source, R.id.rv_recharge_vip, "field 'rv_recharge_vip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'onClick'");
    target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance_data = null;
    target.tv_refresh_vip = null;
    target.web_recharge_context = null;
    target.rv_recharge_vip = null;
    target.tv_refresh = null;

    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
