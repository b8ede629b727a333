/*
 * Connects AdvertisingActivity to its layout. The constructor looks up the web view, time label
 * and title by id and stores them in the activity's fields. It also routes taps on the time label
 * and back control to the activity's onClick through debouncing listeners. unbind undoes all of
 * this, clearing the fields and listeners, and may run only once.
 */
package com.hz.aoe.app.advertising.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View tvTimeView;

  private View backView;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // With only an activity, lookups start at its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    target.webView_advertising = Utils.findRequiredViewAsType(source, R.id.webView_advertising, "field 'webView_advertising'", WebView.class);
    View view;
    // The message names the field and method and is used in the error thrown when no view has this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_webview_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView_advertising = null;
    target.tv_time = null;
    target.tv_title = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
