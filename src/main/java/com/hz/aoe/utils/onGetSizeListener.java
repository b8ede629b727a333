/*
 * Callback interface with one method that is handed a View.
 */
package com.hz.aoe.utils;

import android.view.View;

public interface onGetSizeListener {
    void onGetSize(View view);
}
