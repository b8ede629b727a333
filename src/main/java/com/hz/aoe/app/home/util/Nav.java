package com.hz.aoe.app.home.util;

/**
 * A home shortcut: its icon, its label and where it leads (null for none).
 */
public class Nav {

    public Nav(int iconRes, String title, String route) {
    }
}
