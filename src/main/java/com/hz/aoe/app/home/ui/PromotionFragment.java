package com.hz.aoe.app.home.ui;

import android.view.View;

import com.hz.aoe.R;
import com.hz.aoe.base.BaseFragment;

/**
 * Promotion reward tab. Written by its own issue.
 */
public class PromotionFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void init(View view) {
    }
}
