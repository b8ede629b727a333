package com.hz.aoe.app.home.util;

/**
 * A home shortcut: its icon, its label and where it leads (null for none).
 */
public class Nav {

    private final int iconRes;
    private final String title;
    private final String route;

    public Nav(int iconRes, String title, String route) {
        this.iconRes = iconRes;
        this.title = title;
        this.route = route;
    }
}
