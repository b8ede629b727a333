package com.hz.aoe.widget.insets;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * A LinearLayout that fits system windows by keeping only the top inset as padding, so the
 * toolbar sits below the status bar and the content reaches the bottom edge.
 */
public class CustomInsetsLinearLayout extends LinearLayout {

    public CustomInsetsLinearLayout(Context context) {
        super(context);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // This replaces all padding, XML padding included, on each insets pass. The insets are
        // returned unconsumed, so children still receive them.
        setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return insets;
    }
}
