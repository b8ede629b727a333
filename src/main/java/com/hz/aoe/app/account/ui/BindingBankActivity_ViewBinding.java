/*
 * Connects BindingBankActivity's fields and click handler to its layout and undoes the connection.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each view there, assigns the six fields and routes clicks on three views to
 * target.onClick. unbind clears the fields and detaches the listeners, and it can run only once.
 */
package com.hz.aoe.app.account.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class BindingBankActivity_ViewBinding implements Unbinder {
  private BindingBankActivity target;

  /**
   * Held only so that unbind can remove the listeners from these views.
   */
  private View tvBindingView;

  private View ivMyBindingBankBackView;

  private View tvBindingPopView;

  @UiThread
  public BindingBankActivity_ViewBinding(BindingBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingBankActivity_ViewBinding(final BindingBankActivity target, View source) {
    this.target = target;

    View view;
    target.et_binding_1 = Utils.findRequiredViewAsType(source, R.id.et_binding_1, "field 'et_binding_1'", EditText.class);
    target.et_binding_2 = Utils.findRequiredViewAsType(source, R.id.et_binding_2, "field 'et_binding_2'", EditText.class);
    target.et_binding_3 = Utils.findRequiredViewAsType(source, R.id.et_binding_3, "field 'et_binding_3'", EditText.class);
    target.et_binding_4 = Utils.findRequiredViewAsType(source, R.id.et_binding_4, "field 'et_binding_4'", EditText.class);
    target.tv_binding_error_hint = Utils.findRequiredViewAsType(source, R.id.tv_binding_error_hint, "field 'tv_binding_error_hint'", TextView.class);
    // tv_binding is both a field and a click source, so it is found once and then cast. The other
    // two clickable views are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tv_binding' and method 'onClick'");
    target.tv_binding = Utils.castView(view, R.id.tv_binding, "field 'tv_binding'", TextView.class);
    tvBindingView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_binding_bank_back, "method 'onClick'");
    ivMyBindingBankBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding_pop, "method 'onClick'");
    tvBindingPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.et_binding_1 = null;
    target.et_binding_2 = null;
    target.et_binding_3 = null;
    target.et_binding_4 = null;
    target.tv_binding_error_hint = null;
    target.tv_binding = null;

    // Removing the listeners also drops their references to the activity, which each listener
    // holds through target.
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    ivMyBindingBankBackView.setOnClickListener(null);
    ivMyBindingBankBackView = null;
    tvBindingPopView.setOnClickListener(null);
    tvBindingPopView = null;
  }
}
