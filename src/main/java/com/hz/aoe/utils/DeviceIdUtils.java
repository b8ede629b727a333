package com.hz.aoe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An id for this device: ANDROID_ID, or a random one kept in storage when there is none.
 */
public class DeviceIdUtils {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SPrUtil sPrUtil = SPrUtil.getInstance(context);
            id = sPrUtil.load("device_id");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                sPrUtil.save("device_id", id);
            }
        }
        return id;
    }
}
