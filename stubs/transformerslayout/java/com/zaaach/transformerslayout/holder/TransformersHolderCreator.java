// Stand-in for TransformersLayout's TransformersHolderCreator (com.zaaach.transformerslayout),
// written for this project: gives the item layout and wraps an inflated item in a Holder.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
