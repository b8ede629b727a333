package com.hz.aoe.utils;

/**
 * Wraps an HTML fragment in a page that fits a WebView's width.
 */
public class Html2WebView {

    public static String html2WebView(String html) {
        // A null fragment becomes an empty body. The fragment is inserted as markup, not escaped,
        // and img max-width keeps pictures inside the screen width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
