/*
 * Wires HomeFragment's view fields and click handling to views found in the source hierarchy, and
 * undoes that wiring on unbind. The constructor looks up each id with ButterKnife's Utils. If a
 * view is absent or has the wrong type, the lookup throws with the quoted field description, so
 * binding stops at that view. Four views also send their clicks through debouncing listeners into
 * the fragment's one onClick. The binding keeps those views so that unbind can detach the
 * listeners. unbind must follow the constructor exactly once; a second call throws.
 */
package com.hz.aoe.app.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hz.aoe.R;
import com.hz.aoe.widget.DonutProgress;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared, and that is what makes a
   * second unbind throw.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's tv_home_service field refers
   * to the same view, typed as a TextView.
   */
  private View tvHomeServiceView;

  /**
   * This view has a click listener but no fragment field, so this reference is the only way unbind
   * can reach the listener.
   */
  private View clPromoteArticlesView;

  /**
   * Same role as clPromoteArticlesView, here for the first task's finish button. The next field
   * does the same for the second task.
   */
  private View tvHomeTask1VipNowFinishView;

  private View tvHomeTask2VipNowFinishView;

  /**
   * source must be the inflated root that contains every id below. Fields are assigned in order,
   * so a failed lookup partway leaves the earlier fields set and the later ones untouched.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so that its listener can be attached after the lookup.
    View view;
    target.item_advertising = Utils.findRequiredViewAsType(source, R.id.item_advertising, "field 'item_advertising'", ConstraintLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_advertising = Utils.findRequiredViewAsType(source, R.id.ll_advertising, "field 'll_advertising'", LinearLayout.class);
    target.cl_jg_layout = Utils.findRequiredViewAsType(source, R.id.cl_jg_layout, "field 'cl_jg_layout'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_home_promotion_head = Utils.findRequiredViewAsType(source, R.id.rv_home_promotion_head, "field 'rv_home_promotion_head'", RecyclerView.class);
    target.rv_home_list = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rv_home_list'", RecyclerView.class);
    // The field name differs from the id: donutProgress is filled from dp_home_progress.
    target.donutProgress = Utils.findRequiredViewAsType(source, R.id.dp_home_progress, "field 'donutProgress'", DonutProgress.class);
    target.tv_ad_numb = Utils.findRequiredViewAsType(source, R.id.tv_ad_numb, "field 'tv_ad_numb'", TextView.class);
    target.tv_ads_revenue_data = Utils.findRequiredViewAsType(source, R.id.tv_ads_revenue_data, "field 'tv_ads_revenue_data'", TextView.class);
    target.tv_profit_data = Utils.findRequiredViewAsType(source, R.id.tv_profit_data, "field 'tv_profit_data'", TextView.class);
    target.ll_task1 = Utils.findRequiredViewAsType(source, R.id.ll_task1, "field 'll_task1'", LinearLayout.class);
    target.ll_task2 = Utils.findRequiredViewAsType(source, R.id.ll_task2, "field 'll_task2'", LinearLayout.class);
    target.tv_task1_title = Utils.findRequiredViewAsType(source, R.id.tv_task1_title, "field 'tv_task1_title'", TextView.class);
    target.tv_home_task1_vip_description = Utils.findRequiredViewAsType(source, R.id.tv_home_task1_vip_description, "field 'tv_home_task1_vip_description'", TextView.class);
    target.tv_home_task1_vip_completed_data = Utils.findRequiredViewAsType(source, R.id.tv_home_task1_vip_completed_data, "field 'tv_home_task1_vip_completed_data'", TextView.class);
    target.tv_home_task1_vip_7days = Utils.findRequiredViewAsType(source, R.id.tv_home_task1_vip_7days, "field 'tv_home_task1_vip_7days'", TextView.class);
    target.tv_task2_title = Utils.findRequiredViewAsType(source, R.id.tv_task2_title, "field 'tv_task2_title'", TextView.class);
    target.tv_home_task2_vip_description = Utils.findRequiredViewAsType(source, R.id.tv_home_task2_vip_description, "field 'tv_home_task2_vip_description'", TextView.class);
    target.tv_home_task2_vip_7days = Utils.findRequiredViewAsType(source, R.id.tv_home_task2_vip_7days, "field 'tv_home_task2_vip_7days'", TextView.class);
    // Looked up first as a plain View because this view serves both a typed field and a click
    // listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_home_service, "field 'tv_home_service' and method 'onClick'");
    target.tv_home_service = Utils.castView(view, R.id.tv_home_service, "field 'tv_home_service'", TextView.class);
    tvHomeServiceView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks until it re-enables itself, then
    // passes the view to the fragment's single onClick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_default_banner = Utils.findRequiredViewAsType(source, R.id.iv_default_banner, "field 'iv_default_banner'", ImageView.class);
    target.tv_ads_can_reward = Utils.findRequiredViewAsType(source, R.id.tv_ads_can_reward, "field 'tv_ads_can_reward'", TextView.class);
    // Only a listener is bound here, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.cl_promote_articles, "method 'onClick'");
    clPromoteArticlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_task1_vip_now_finish, "method 'onClick'");
    tvHomeTask1VipNowFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_task2_vip_now_finish, "method 'onClick'");
    tvHomeTask2VipNowFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated call fails at this check
    // instead of writing to the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.item_advertising = null;
    target.scroll_view = null;
    target.ll_advertising = null;
    target.cl_jg_layout = null;
    target.banner = null;
    target.rv_home_promotion_head = null;
    target.rv_home_list = null;
    target.donutProgress = null;
    target.tv_ad_numb = null;
    target.tv_ads_revenue_data = null;
    target.tv_profit_data = null;
    target.ll_task1 = null;
    target.ll_task2 = null;
    target.tv_task1_title = null;
    target.tv_home_task1_vip_description = null;
    target.tv_home_task1_vip_completed_data = null;
    target.tv_home_task1_vip_7days = null;
    target.tv_task2_title = null;
    target.tv_home_task2_vip_description = null;
    target.tv_home_task2_vip_7days = null;
    target.tv_home_service = null;
    target.iv_default_banner = null;
    target.tv_ads_can_reward = null;

    // Each anonymous listener captures the final target, so detaching them stops the views from
    // keeping the fragment reachable.
    tvHomeServiceView.setOnClickListener(null);
    tvHomeServiceView = null;
    clPromoteArticlesView.setOnClickListener(null);
    clPromoteArticlesView = null;
    tvHomeTask1VipNowFinishView.setOnClickListener(null);
    tvHomeTask1VipNowFinishView = null;
    tvHomeTask2VipNowFinishView.setOnClickListener(null);
    tvHomeTask2VipNowFinishView = null;
  }
}
