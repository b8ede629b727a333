/*
 * Reads the ANDROID_ID secure setting through the content resolver; the lint suppression
 * acknowledges reading a hardware-bound identifier.
 */
package com.hz.aoe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * An id for this device: ANDROID_ID.
 */
public class DeviceIdUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
