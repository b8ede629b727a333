// Stand-in for TransformersLayout's TransformersOptions (com.zaaach.transformerslayout), written
// for this project: how many rows (lines) and columns (spanCount) a page has, and whether a
// horizontal scroll snaps to whole pages.
package com.zaaach.transformerslayout;

public final class TransformersOptions {
    final int lines;
    final int spanCount;
    final boolean pagingMode;

    private TransformersOptions(Builder b) {
        lines = b.lines;
        spanCount = b.spanCount;
        pagingMode = b.pagingMode;
    }

    public static final class Builder {
        private int lines = 2;
        private int spanCount = 5;
        private boolean pagingMode;

        public Builder lines(int lines) {
            this.lines = Math.max(1, lines);
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = Math.max(1, spanCount);
            return this;
        }

        public Builder pagingMode(boolean pagingMode) {
            this.pagingMode = pagingMode;
            return this;
        }

        public TransformersOptions build() {
            return new TransformersOptions(this);
        }
    }
}
