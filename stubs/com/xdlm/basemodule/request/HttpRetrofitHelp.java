package com.xdlm.basemodule.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.mode.BaseSetInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the base module's HttpRetrofitHelp: {@link #qryConfig} posts to the backend's
 * {@code qryConfig} and hands {@code data} as {@link BaseSetInfo} to the observer on the main
 * thread.
 */
public final class HttpRetrofitHelp {
    private HttpRetrofitHelp() {
    }

    public static void qryConfig(BaseObserver<BaseSetInfo> observer) {
        post("qryConfig", new FormBody.Builder().build(), BaseSetInfo.class, observer);
    }

    /** POSTs the form to the backend; data of a {"code":0,"data":...} reply goes to onSuccess, on the main thread. */
    public static <T> void post(String path, FormBody form, Class<T> type, BaseObserver<T> observer) {
        Request request = new Request.Builder().url(BaseConstants.getServerUrl() + path).post(form).build();
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(observer, -1, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(observer, r.code(), new IOException("HTTP " + r.code()));
                        return;
                    }
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    int code = json.has("code") ? json.get("code").getAsInt() : -1;
                    if (code != 0) {
                        JsonElement msg = json.get("msg");
                        fail(observer, code, new IOException(msg != null && !msg.isJsonNull() ? msg.getAsString() : "code " + code));
                        return;
                    }
                    T data = new Gson().fromJson(json.get("data"), type);
                    new Handler(Looper.getMainLooper()).post(() -> observer.onSuccess(data));
                } catch (IOException | RuntimeException e) {
                    fail(observer, -1, e);
                }
            }
        });
    }

    private static void fail(BaseObserver<?> observer, int code, Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> observer.onFailure(code, e));
    }
}
