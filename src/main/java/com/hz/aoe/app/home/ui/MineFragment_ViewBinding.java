/*
 * Connects MineFragment to its inflated layout. The constructor looks up views in source and
 * writes them into the fragment's fields. It then finds each clickable view and gives it a
 * DebouncingOnClickListener that calls target.onClick with the tapped view. unbind reverses both
 * steps by nulling the fragment's fields and removing the listeners. It also clears target, which
 * marks the binding as used.
 */
package com.hz.aoe.app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;
import com.youth.banner.Banner;

/**
 * Binds MineFragment's ten views by id and routes its fourteen click targets to target.onClick.
 * unbind may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it already
   * ran.
   */
  private MineFragment target;

  /**
   * The click targets have no fragment field, so these holders are what lets unbind remove their
   * listeners.
   */
  private View clRewardBtnView;

  private View clInvitationBtnView;

  private View clLayerBtnView;

  private View tvMineDetailsView;

  private View tvMineTopServiceView;

  private View llMineCashView;

  private View llMineQueryView;

  private View clCumulativeBtnView;

  private View llMineVipView;

  private View llMineEarningsView;

  private View llMineFriendView;

  private View tvMineSettingView;

  private View llMineAboutView;

  private View llMineAdView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each click target. Each found view is also copied into its own holder field so
    // unbind can reach it later.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.member_banner = Utils.findRequiredViewAsType(source, R.id.member_banner, "field 'member_banner'", Banner.class);
    target.iv_default_banner = Utils.findRequiredViewAsType(source, R.id.iv_default_banner, "field 'iv_default_banner'", ImageView.class);
    target.tv_mine_account = Utils.findRequiredViewAsType(source, R.id.tv_mine_account, "field 'tv_mine_account'", TextView.class);
    target.tv_mine_user_code = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_code, "field 'tv_mine_user_code'", TextView.class);
    target.tv_level_data = Utils.findRequiredViewAsType(source, R.id.tv_level_data, "field 'tv_level_data'", TextView.class);
    target.tv_balance_data = Utils.findRequiredViewAsType(source, R.id.tv_balance_data, "field 'tv_balance_data'", TextView.class);
    target.tv_cumulative_data = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_data, "field 'tv_cumulative_data'", TextView.class);
    target.tv_promotion_data = Utils.findRequiredViewAsType(source, R.id.tv_promotion_data, "field 'tv_promotion_data'", TextView.class);
    target.tv_invitation_data = Utils.findRequiredViewAsType(source, R.id.tv_invitation_data, "field 'tv_invitation_data'", TextView.class);
    target.tv_layer_data = Utils.findRequiredViewAsType(source, R.id.tv_layer_data, "field 'tv_layer_data'", TextView.class);
    // findRequiredView throws if cl_reward_btn is missing. "method 'onClick'" is the description
    // used in that error.
    view = Utils.findRequiredView(source, R.id.cl_reward_btn, "method 'onClick'");
    clRewardBtnView = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its listeners. A
    // tap on any bound view that arrives before the main thread re-enables the flag is dropped,
    // and otherwise doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls this same onClick, so the fragment tells them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invitation_btn, "method 'onClick'");
    clInvitationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layer_btn, "method 'onClick'");
    clLayerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because nothing beyond the click listener is needed from it.
    view = Utils.findRequiredView(source, R.id.tv_mine_details, "method 'onClick'");
    tvMineDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_top_service, "method 'onClick'");
    tvMineTopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any target from here on is missing, the constructor throws partway through, and the
    // listeners set earlier stay attached.
    view = Utils.findRequiredView(source, R.id.ll_mine_cash, "method 'onClick'");
    llMineCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_query, "method 'onClick'");
    llMineQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_cumulative_btn, "method 'onClick'");
    clCumulativeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_vip, "method 'onClick'");
    llMineVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_earnings, "method 'onClick'");
    llMineEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_friend, "method 'onClick'");
    llMineFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'onClick'");
    tvMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_about, "method 'onClick'");
    llMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last target. Once it is set, every holder field is non-null, which unbind relies
    // on when it calls setOnClickListener on each one without a null check.
    view = Utils.findRequiredView(source, R.id.ll_mine_ad, "method 'onClick'");
    llMineAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below can still reach the
    // fragment.
    MineFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views, so the views can be
    // collected even while the fragment object lives on.
    target.member_banner = null;
    target.iv_default_banner = null;
    target.tv_mine_account = null;
    target.tv_mine_user_code = null;
    target.tv_level_data = null;
    target.tv_balance_data = null;
    target.tv_cumulative_data = null;
    target.tv_promotion_data = null;
    target.tv_invitation_data = null;
    target.tv_layer_data = null;

    // Each listener is removed before its holder is cleared. The listener captures target, so
    // detaching it cuts the view's link back to the fragment.
    clRewardBtnView.setOnClickListener(null);
    clRewardBtnView = null;
    clInvitationBtnView.setOnClickListener(null);
    clInvitationBtnView = null;
    clLayerBtnView.setOnClickListener(null);
    clLayerBtnView = null;
    tvMineDetailsView.setOnClickListener(null);
    tvMineDetailsView = null;
    tvMineTopServiceView.setOnClickListener(null);
    tvMineTopServiceView = null;
    llMineCashView.setOnClickListener(null);
    llMineCashView = null;
    llMineQueryView.setOnClickListener(null);
    llMineQueryView = null;
    clCumulativeBtnView.setOnClickListener(null);
    clCumulativeBtnView = null;
    llMineVipView.setOnClickListener(null);
    llMineVipView = null;
    llMineEarningsView.setOnClickListener(null);
    llMineEarningsView = null;
    llMineFriendView.setOnClickListener(null);
    llMineFriendView = null;
    tvMineSettingView.setOnClickListener(null);
    tvMineSettingView = null;
    llMineAboutView.setOnClickListener(null);
    llMineAboutView = null;
    llMineAdView.setOnClickListener(null);
    llMineAdView = null;
  }
}
