package com.hz.aoe.base;

import android.app.Activity;
import android.os.Bundle;

import com.hz.aoe.controller.AppToolBarHelper;
import com.hz.aoe.utils.DownloadAPKUtil;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: optional toolbar above the content, ButterKnife binding, and the
 * subscriptions that end with the screen.
 */
public class BaseActivity extends ApplicationActivity {

    protected final String TAG = getClass().getSimpleName();
    protected Activity activity;
    protected CompositeDisposable mDis = new CompositeDisposable();
    /**
     * True by default, so a screen gets the toolbar unless it calls setOpenToolBar(false) first.
     */
    private boolean openToolBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Call before setContentView: false shows the layout without the toolbar.
     */
    public void setOpenToolBar(boolean openToolBar) {
        this.openToolBar = openToolBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (openToolBar) {
            AppToolBarHelper toolBarHelper = new AppToolBarHelper(this, layoutResID);
            super.setContentView(toolBarHelper.getContentView());
            // The title comes from getTitle(), the activity's label unless it was set before this
            // call.
            toolBarHelper.getTitleTV().setText(getTitle());
            toolBarHelper.getToolBar().setNavigationOnClickListener(v -> finish());
        } else {
            super.setContentView(layoutResID);
        }
        // Binding runs after either branch, so ButterKnife finds the layout's views inside the
        // toolbar wrapper too.
        ButterKnife.bind(this);
    }

    /**
     * The silent version check: an update dialog only when the server has a newer version.
     */
    public void checkVersion(Activity activity) {
        DownloadAPKUtil.checkVersionUpdate(activity, true, false);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending subscription so no reply reaches a destroyed screen, and
        // the container can still take new ones.
        mDis.clear();
        super.onDestroy();
    }
}
