package com.hz.aoe.utils;

import android.content.Context;

/**
 * Finds resources by name.
 */
public class ResourceUtils {

    /**
     * The id of the drawable with this name, or 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        // name is the bare resource name, with no extension or type prefix. Lookup by name is
        // slower than an R id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
