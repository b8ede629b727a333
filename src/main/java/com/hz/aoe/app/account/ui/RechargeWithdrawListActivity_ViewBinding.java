/*
 * Wires the back and help buttons of RechargeWithdrawListActivity to its onClick through debounced
 * listeners, and keeps both views so unbind can detach them. unbind works once and throws on a
 * second call.
 */
package com.hz.aoe.app.account.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class RechargeWithdrawListActivity_ViewBinding implements Unbinder {
  private RechargeWithdrawListActivity target;

  private View view2131231070;

  private View view2131231071;

  public RechargeWithdrawListActivity_ViewBinding(RechargeWithdrawListActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeWithdrawListActivity_ViewBinding(final RechargeWithdrawListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_recharge_withdraw_back, "method 'onClick'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_withdraw_query, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}
