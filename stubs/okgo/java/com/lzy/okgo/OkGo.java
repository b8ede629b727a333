// Stand-in for the OkGo library's entry point (com.lzy.okgo.OkGo), written for this project:
// OkGo.<File>get(url).execute(FileCallback) downloads url with OkHttp on a background thread into
// <external storage>/download/<file name from the URL> and reports progress, then success or
// error, to the callback on the main thread.
package com.lzy.okgo;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class OkGo {

    private static final String TAG = "OkGo";
    private static OkHttpClient client;

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /**
     * Builds a default OkHttpClient on first use, so no setup call is needed; OkGo itself expects
     * OkGo.getInstance().init(application) before requests and uses the client configured there.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A GET request; T is the type of the result (File for a FileCallback). */
    public static final class GetRequest<T> {
        private final String url;
        private final Handler main = new Handler(Looper.getMainLooper());

        private GetRequest(String url) {
            this.url = url;
        }

        public void execute(final FileCallback callback) {
            final HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                fail(callback, new IOException("Bad URL: " + url));
                return;
            }
            Request request = new Request.Builder().url(httpUrl).get().build();
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    final File file = new File(new File(Environment.getExternalStorageDirectory(),
                            "download"), fileName(httpUrl));
                    try (okhttp3.Response r = response) {
                        if (!r.isSuccessful()) {
                            throw new IOException("HTTP " + r.code() + " for " + url);
                        }
                        write(r.body(), file, callback);
                    } catch (IOException | RuntimeException e) {
                        fail(callback, e);
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(file));
                        }
                    });
                }
            });
        }

        private void write(ResponseBody body, File file, FileCallback callback) throws IOException {
            File dir = file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long total = body.contentLength();
            long current = 0;
            postProgress(callback, 0f);
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    postProgress(callback, total > 0 ? Math.min(1f, (float) current / total) : 0f);
                }
            }
            postProgress(callback, 1f);
        }

        private void postProgress(final FileCallback callback, float fraction) {
            final Progress progress = new Progress();
            progress.fraction = fraction;
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.downloadProgress(progress);
                }
            });
        }

        private void fail(final FileCallback callback, Throwable error) {
            Log.e(TAG, "Download failed: " + url, error);
            main.post(new Runnable() {
                @Override
                public void run() {
                    // The error is only logged, and the callback gets a Response with a null body
                    // and nothing else, unlike OkGo, whose error Response also carries the
                    // exception.
                    callback.onError(new Response<File>(null));
                }
            });
        }

        private static String fileName(HttpUrl url) {
            List<String> s = url.pathSegments();
            return s.get(s.size() - 1);
        }
    }
}
