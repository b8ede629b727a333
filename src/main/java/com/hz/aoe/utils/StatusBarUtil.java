package com.hz.aoe.utils;

import android.app.Activity;

/**
 * Status bar and display cutout settings.
 */
public class StatusBarUtil {

    public static void fixNotch(Activity activity) {
        // Its only caller, SplashActivity, sets the cutout mode itself before this call.
    }
}
