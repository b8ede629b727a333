package com.hz.aoe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hz.aoe.R;

/**
 * Base of the app's dialogs: inflates setLayoutId(), then initView finds the views and initData
 * fills them and sets their listeners.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Every dialog here uses the CustomDialog style.
        super(context, R.style.CustomDialog);
    }

    public abstract int setLayoutId();

    public abstract void initView(View view);

    /**
     * Runs once the views are found; the dialogs here take their data in their constructors, so
     * nothing is passed.
     */
    public abstract void initData(Object o);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), setLayoutId(), null);
        // Content is set before initView finds the views, and initView runs before initData uses
        // them. Subclasses rely on this order.
        setContentView(view);
        initView(view);
        initData(null);
    }
}
