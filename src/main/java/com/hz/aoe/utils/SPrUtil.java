/*
 * Wraps the private "aoe_data" preferences file with one typed save per value kind and a matching
 * load that falls back to a fixed default when the key is absent: null, false, 0 or 0L.
 */
package com.hz.aoe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage of the app in one SharedPreferences file.
 */
public class SPrUtil {

    private final SharedPreferences preferences;

    private SPrUtil(Context context) {
        // The application context keeps this wrapper from holding on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences("aoe_data", Context.MODE_PRIVATE);
    }

    /**
     * The system caches the SharedPreferences behind it, so a new wrapper each call is cheap.
     */
    public static SPrUtil getInstance(Context context) {
        return new SPrUtil(context);
    }

    public void save(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a load right after
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String load(String key) {
        // A key saved under another type makes this typed getter throw ClassCastException, so each
        // key must keep one type.
        return preferences.getString(key, null);
    }

    public boolean loadBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int loadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long loadLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
