/*
 * Attaches a WithdrawFragment's layout views to its fields and detaches them again. The
 * constructor looks up each view by id inside the given root view and stores it on the fragment,
 * and unbind clears those same fields. The constructor has to run before the fragment touches any
 * of these fields, and unbind can run only once per binding.
 */
package com.hz.aoe.app.account.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  @UiThread
  public WithdrawFragment_ViewBinding(WithdrawFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change fails here rather than later.
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_withdraw, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rv_withdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rv_withdraw'", RecyclerView.class);
    target.ll_withdraw_empty = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_empty, "field 'll_withdraw_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.loadingText = null;
    target.loadingProgress = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.rv_withdraw = null;
    target.ll_withdraw_empty = null;
  }
}
