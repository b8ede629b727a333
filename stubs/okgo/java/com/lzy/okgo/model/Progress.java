// Stand-in for OkGo's com.lzy.okgo.model.Progress, written for this project: a snapshot of a
// download's progress, handed to FileCallback.downloadProgress on the main thread.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes written so far. */
    public long currentSize;
    /** Bytes expected in all, or -1 when the server did not say. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1 (0 until the end when the total is unknown). */
    public float fraction;
}
