// Stand-in for TransformersLayout's OnTransformersItemClickListener
// (com.zaaach.transformerslayout), written for this project: told which item was clicked.
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    /** position is the clicked item's index in the list given to load(). */
    void onItemClick(int position);
}
