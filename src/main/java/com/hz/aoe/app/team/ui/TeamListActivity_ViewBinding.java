/*
 * Fills TeamListActivity's @BindView fields by id and clears them again, as a ButterKnife
 * Unbinder. Each field is found in the source view with findRequiredViewAsType, which also checks
 * the view against the given class and uses the field description in its error message. unbind
 * works once: it clears target and then nulls every bound field, and any later call throws
 * IllegalStateException.
 */
package com.hz.aoe.app.team.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hz.aoe.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // Given only the activity, each id is searched for under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    target.top_nav_title = Utils.findRequiredViewAsType(source, R.id.top_nav_title, "field 'top_nav_title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_team_back, "field 'back'", ImageView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rv_team_list = Utils.findRequiredViewAsType(source, R.id.rv_team_list, "field 'rv_team_list'", RecyclerView.class);
    target.ll_team_empty = Utils.findRequiredViewAsType(source, R.id.ll_team_empty, "field 'll_team_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.top_nav_title = null;
    target.back = null;
    target.loadingText = null;
    target.loadingProgress = null;
    target.loadingView = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.rv_team_list = null;
    target.ll_team_empty = null;
  }
}
