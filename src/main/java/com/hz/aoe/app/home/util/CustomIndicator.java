/*
 * A bare View subclass that adds nothing beyond the three standard constructors, so it measures
 * and draws exactly like a plain View.
 */
package com.hz.aoe.app.home.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomIndicator extends View {
    public CustomIndicator(Context context) {
        super(context);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
