package com.hz.aoe.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The slide check of the sign-up screen: dragged to its end, it asks for a new slide code.
 */
public class VerificationSeekBar extends AppCompatSeekBar {

    /**
     * Only the attribute constructor exists, so this view is created by layout inflation.
     */
    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
