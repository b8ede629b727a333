/*
 * Butter Knife binding for DoPayActivity: construction looks up the WebView and the back control
 * in the given root, fills webViewDoPay and routes back clicks to onClick. unbind undoes both and
 * may run only once.
 */
package com.hz.aoe.app.recharge.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class DoPayActivity_ViewBinding implements Unbinder {
  private DoPayActivity target;

  private View tvWebviewBackView;

  public DoPayActivity_ViewBinding(DoPayActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DoPayActivity_ViewBinding(final DoPayActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted name if the view is missing or of another type.
    target.webViewDoPay = Utils.findRequiredViewAsType(source, R.id.webViewDoPay, "field 'webViewDoPay'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_webview_back, "method 'onClick'");
    tvWebviewBackView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoPayActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewDoPay = null;

    tvWebviewBackView.setOnClickListener(null);
    tvWebviewBackView = null;
  }
}
