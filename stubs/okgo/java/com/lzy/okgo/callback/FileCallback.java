// Stand-in for OkGo's com.lzy.okgo.callback.FileCallback, written for this project: receives a
// download's progress and outcome on the main thread. The file goes to
// <external storage>/download/<last segment of the URL>.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * There are no folder or file-name constructors, unlike OkGo's FileCallback.
 */
public abstract class FileCallback {

    /** Called once the whole body is written; response.body() is the file. */
    public abstract void onSuccess(Response<File> response);

    /** Called on the main thread from the start to the end of the download. */
    public void downloadProgress(Progress progress) {
    }

    /** Called when the request or the writing failed; response.body() is null. */
    public void onError(Response<File> response) {
    }
}
