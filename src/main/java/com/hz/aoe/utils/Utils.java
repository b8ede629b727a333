package com.hz.aoe.utils;

import android.content.Context;

/**
 * Small helpers for clicks and sizes.
 */
public class Utils {

    private static long lastClickTime;

    /**
     * True for a tap within 500 ms of the one before it.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime alone, so the 500 ms count from the last accepted
        // tap. One static time serves every button.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // +0.5f rounds positive sizes to the nearest pixel: 3 dp at density 1.5 is 4.5, giving 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
