// Stand-in for OkGo's com.lzy.okgo.model.Progress, written for this project: a snapshot of a
// download's progress, handed to FileCallback.downloadProgress on the main thread.
package com.lzy.okgo.model;

/**
 * Only fraction is kept, unlike OkGo's Progress, which also tracks sizes and speed.
 */
public class Progress {
    /** Bytes written / bytes expected, from 0 to 1 (0 until the end when the total is unknown). */
    public float fraction;
}
