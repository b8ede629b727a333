/*
 * Shows toast messages through the application context, from text or a string resource id. Each
 * request cancels the toast still held from the previous one before showing a new one, so messages
 * replace each other instead of queueing.
 */
package com.hz.aoe.utils;

import android.content.Context;
import android.widget.Toast;

import com.hz.aoe.App;

/**
 * 描述:Toast工具类
 */
public class ToastUtil {

    /**
     * The most recently shown toast, kept so the next call can cancel it.
     */
    private static Toast sToast;

    /**
     * 仅显示一条,避免多次点击一直显示
     */
    private static void show(Context context, CharSequence toastStr, int length) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, toastStr, length);
        // Sets the same text again on the toast just created.
        sToast.setText(toastStr);
        sToast.show();
    }

    /**
     * Toast显示一条消息
     */
    public static void showToastOfShort(String msg) {
        show(App.getAppContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示消息
     */
    public static void showToastOfLong(String msg) {
        show(App.getAppContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * Toast显示消息
     */
    public static void showToastOfShort(int msgId) {
        // msgId must be a string resource id; it is resolved with the application context.
        show(App.getAppContext(), App.getAppContext().getString(msgId), Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示消息
     */
    public static void showToastOfLong(int msgId) {
        show(App.getAppContext(), App.getAppContext().getString(msgId), Toast.LENGTH_LONG);
    }

    /**
     * Toast显示消息
     */
    public static void showToast(int msgId, int duration) {
        show(App.getAppContext(), App.getAppContext().getString(msgId), duration);
    }

    /**
     * Toast显示消息
     */
    public static void showToast(String msg, int duration) {
        show(App.getAppContext(), msg, duration);
    }

}
