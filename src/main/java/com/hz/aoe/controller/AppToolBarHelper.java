/*
 * Builds, in the constructor, a full-size vertical CustomInsetsLinearLayout with a toolbar layout
 * on top and the caller's content layout below it. The caller attaches getContentView() and uses
 * the other getters to set up the toolbar, the title and the divider view. Each getter returns a
 * view found by a fixed id, so it is null if the toolbar layout has no view with that id.
 */
package com.hz.aoe.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hz.aoe.R;
import com.hz.aoe.widget.insets.CustomInsetsLinearLayout;

public class AppToolBarHelper {

    private CustomInsetsLinearLayout mContentView;
    private Toolbar mToolBar;
    private LinearLayout linearTitleContainer;
    private TextView titleTV;
    private View line;
    /**
     * Uses the default app_toolbar_layout for the toolbar part.
     */
    public AppToolBarHelper(Context context, int contentLayoutId) {
        init(context, R.layout.app_toolbar_layout, contentLayoutId);
    }

    public AppToolBarHelper(Context context, int toolBarLayoutId, int contentLayoutId) {
        init(context, toolBarLayoutId, contentLayoutId);
    }

    private void init(Context context, int toolBarLayoutId, int contentLayoutId) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        mContentView = new CustomInsetsLinearLayout(context);
        // Asks the container to handle system window insets.
        mContentView.setFitsSystemWindows(true);
        ViewGroup.LayoutParams contentViewParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setLayoutParams(contentViewParam);
        // When a root is given, inflate attaches the toolbar to mContentView and returns
        // mContentView. The findViewById calls below therefore search the whole container.
        View toolBarView = mInflater.inflate(toolBarLayoutId, mContentView);
        mToolBar = toolBarView.findViewById(R.id.toolbar);
        linearTitleContainer = toolBarView.findViewById(R.id.linear_title_container);
        titleTV = toolBarView.findViewById(R.id.toolbarTitle);
        line = toolBarView.findViewById(R.id.view);
        // With a null parent, the content layout's own root layout params are dropped, and addView
        // sets MATCH_PARENT instead. Because it is added after the toolbar, it sits below the
        // toolbar.
        View v = mInflater.inflate(contentLayoutId, null);
        mContentView.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTV() {
        return titleTV;
    }
    public View getLine() {
        return line;
    }

    public LinearLayout getContentView() {
        return mContentView;
    }
    public LinearLayout getLinearTitleContainer() {
        return linearTitleContainer;
    }
    public Toolbar getToolBar() {
        return mToolBar;
    }
}
