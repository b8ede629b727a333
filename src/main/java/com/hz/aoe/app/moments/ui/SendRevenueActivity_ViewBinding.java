/*
 * Binds SendRevenueActivity's four view fields to their layout views and routes taps on the back
 * and send views to the activity's onClick. It keeps those two views so unbind can clear their
 * listeners. unbind nulls the target and every field, so any later call to it throws.
 */
package com.hz.aoe.app.moments.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class SendRevenueActivity_ViewBinding implements Unbinder {
  private SendRevenueActivity target;

  private View backView;

  private View sendView;

  /**
   * The one-argument form looks the views up in the activity's window decor view.
   */
  public SendRevenueActivity_ViewBinding(SendRevenueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRevenueActivity_ViewBinding(final SendRevenueActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or of the wrong type, makes the lookup throw, naming
    // the field in its message.
    target.et_send_revenue_context = Utils.findRequiredViewAsType(source, R.id.et_send_revenue_context, "field 'et_send_revenue_context'", EditText.class);
    target.gv_add_pic = Utils.findRequiredViewAsType(source, R.id.gv_add_pic, "field 'gv_add_pic'", GridView.class);
    target.web_send_revenue_hint1 = Utils.findRequiredViewAsType(source, R.id.web_send_revenue_hint1, "field 'web_send_revenue_hint1'", WebView.class);
    target.tv_error_hint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'tv_error_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_revenue_back, "method 'onClick'");
    backView = view;
    // Both listeners go through the debouncing base class, which ignores taps that come too close
    // together before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_revenue, "method 'onClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendRevenueActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_send_revenue_context = null;
    target.gv_add_pic = null;
    target.web_send_revenue_hint1 = null;
    target.tv_error_hint = null;

    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
