package com.xdlm.basemodule.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xdlm.basemodule.http.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the base module's DownloadUtils: downloads a URL to a file with the shared OkHttp
 * client in the background; progress and the result reach the callback on the main thread.
 */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** What to download and where to save it. */
    public static class DownloadSet {
        private final String url;
        private final String savePath;

        public DownloadSet(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        public String getUrl() {
            return url;
        }

        public String getSavePath() {
            return savePath;
        }
    }

    public interface DownloadCallback {
        /** Saved ({@code file} set) or failed ({@code file} null, {@code reason} says why). */
        void complete(boolean isSuccess, String reason, File file, DownloadSet set);

        /** Percent done, when the size is known. */
        void progress(int progress);
    }

    public static void downloadFile(DownloadSet set, DownloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(set.getUrl()).build();
        } catch (RuntimeException e) {
            main.post(() -> callback.complete(false, "bad url: " + set.getUrl(), null, set));
            return;
        }
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(() -> callback.complete(false, String.valueOf(e), null, set));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(set.getSavePath());
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    save(r.body(), file, percent -> main.post(() -> callback.progress(percent)));
                    main.post(() -> callback.complete(true, "success", file, set));
                } catch (IOException e) {
                    main.post(() -> callback.complete(false, String.valueOf(e), null, set));
                }
            }
        });
    }

    private interface Progress {
        void at(int percent);
    }

    private static void save(ResponseBody body, File file, Progress progress) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        long total = body.contentLength();
        long done = 0;
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (percent >= 0 && percent != last) progress.at(last = percent);
            }
        }
    }

    /** Reads the whole stream as UTF-8 and closes it; "" if it cannot be read. */
    public static String inputStream2String(InputStream in) {
        try (InputStream is = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) bytes.write(buf, 0, n);
            return bytes.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LogUtils.showLog("read failed: " + e);
            return "";
        }
    }
}
