/*
 * Parses the HTML into styled text in legacy mode and sets it on the view; null shows empty text.
 */
package com.hz.aoe.utils;

import android.text.Html;
import android.widget.TextView;

/**
 * Shows server HTML in a TextView.
 */
public class RichTextUtils {

    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        textView.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
