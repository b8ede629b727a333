/*
 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser titled with title, so the user
 * picks the receiving app each time.
 */
package com.hz.aoe.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Hands text to the system share sheet.
 */
public class ShareUtil {

    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
