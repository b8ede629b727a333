/*
 * Binds InviteFragment's two WebViews and its list to views found by id in the source view. It
 * also sends tv_invite clicks through a debouncing listener to the fragment's onClick. unbind
 * clears those fields, detaches the listener and throws if called again.
 */
package com.hz.aoe.app.home.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this view.
   */
  private View tvInviteView;

  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    target.web_invitation_reward = Utils.findRequiredViewAsType(source, R.id.web_invitation_reward, "field 'web_invitation_reward'", WebView.class);
    target.web_team_des = Utils.findRequiredViewAsType(source, R.id.web_team_des, "field 'web_team_des'", WebView.class);
    target.rv_step2 = Utils.findRequiredViewAsType(source, R.id.rv_step2, "field 'rv_step2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_invitation_reward = null;
    target.web_team_des = null;
    target.rv_step2 = null;

    // The listener captures target, so detaching it stops the view from keeping the fragment
    // reachable.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
