package com.hz.aoe.base;

import android.content.Context;

/**
 * Base of the presenters: the context their calls run in.
 */
public class BasePresenter {

    /**
     * Kept as passed in, with no null check.
     */
    private final Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
