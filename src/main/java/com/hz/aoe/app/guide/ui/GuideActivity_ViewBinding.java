/*
 * Binds GuideActivity's image and button fields from its layout and routes button taps through a
 * debouncing listener to onClick; unbind clears the fields and the listener, and throws if called
 * twice.
 */
package com.hz.aoe.app.guide.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View guideBtnView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    View view;
    // One view fills the tv_guide_btn field and also gets the click listener; it is kept in
    // guideBtnView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_guide_btn, "field 'tv_guide_btn' and method 'onClick'");
    target.tv_guide_btn = Utils.castView(view, R.id.tv_guide_btn, "field 'tv_guide_btn'", TextView.class);
    guideBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide = null;
    target.tv_guide_btn = null;

    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
