/*
 * Gives every RecyclerView item the same pixel offsets after it, set once in the constructor.
 */
package com.hz.aoe.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space after each list item: right for horizontal lists, bottom for vertical ones.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int right;
    private final int bottom;

    public SpaceItemDecoration(int right, int bottom) {
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Both offsets go on every item whatever the orientation; passing 0 for one side leaves it
     * flush, e.g. (16, 0) for a horizontal row.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
