/*
 * Connects MyAccountActivity to its layout. Each annotated field is looked up by id in the given
 * root view and cast, and the four header buttons get listeners that forward to target.onClick.
 * The lookups run in the constructor, so the layout must already be attached when it is built, and
 * a missing id or a view of the wrong type fails there at once. The four clicked views are kept in
 * fields only so unbind can detach their listeners. unbind clears every bound field and the link
 * to the activity, and it may run only once.
 */
package com.hz.aoe.app.account.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyAccountActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131231057;

  /**
   * Help button, kept for unbind.
   */
  private View view2131231058;

  /**
   * Withdrawal button, kept for unbind.
   */
  private View view2131231540;

  /**
   * Recharge button, kept for unbind.
   */
  private View view2131231437;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text,
    // when the id is absent or the view has another type.
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.recyclerViewAccount = Utils.findRequiredViewAsType(source, R.id.recyclerViewAccount, "field 'recyclerViewAccount'", RecyclerView.class);
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_my_account_wallet, "field 'tv_wallet'", TextView.class);
    target.tv_cumulative_data = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_data, "field 'tv_cumulative_data'", TextView.class);
    target.tv_promotion_data = Utils.findRequiredViewAsType(source, R.id.tv_promotion_data, "field 'tv_promotion_data'", TextView.class);
    target.tv_invitation_data = Utils.findRequiredViewAsType(source, R.id.tv_invitation_data, "field 'tv_invitation_data'", TextView.class);
    target.tv_layer_data = Utils.findRequiredViewAsType(source, R.id.tv_layer_data, "field 'tv_layer_data'", TextView.class);
    target.ll_acount_empty = Utils.findRequiredViewAsType(source, R.id.ll_acount_empty, "field 'll_acount_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_my_account_back, "method 'onClick'");
    view2131231057 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released, so onClick sees at most one click of a rapid burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_account_query, "method 'onClick'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_account_cash, "method 'onClick'");
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_payment, "method 'onClick'");
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // Copying the target to a local and nulling the field first makes a second unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds its views after unbinding.
    target.loadingText = null;
    target.loadingProgress = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.recyclerViewAccount = null;
    target.tv_wallet = null;
    target.tv_cumulative_data = null;
    target.tv_promotion_data = null;
    target.tv_invitation_data = null;
    target.tv_layer_data = null;
    target.ll_acount_empty = null;

    // Removing the listeners breaks the path from the views back to the target through the
    // anonymous listeners.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
  }
}
