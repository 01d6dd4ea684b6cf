package com.galririo.hszgz.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galririo.hszgz.App;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.http.HttpUtil;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.request.BaseObserver;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's own backend calls: logs this device in at the backend (userLogin). Results are handed
 * to the observer on the main thread.
 */
public class MyHttpRetrofit {

    private static final String PREF_NAME = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * POSTs the form field deviceId to getServerUrl() + "userLogin". A reply
     * {"code":0,"data":{...}} gives the LoginBean to onSuccess; any other code, a bad HTTP status,
     * an unreadable reply or a network error goes to onFailure(code, e).
     */
    public static void userLogin(BaseObserver<LoginBean> observer) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context context = App.getContext();
        if (context == null) {
            mainHandler.post(() -> observer.onFailure(-1, new IllegalStateException("App is not created")));
            return;
        }
        FormBody formBody = new FormBody.Builder()
                .add("deviceId", getDeviceId(context))
                .build();
        Request request = new Request.Builder()
                .url(BaseConstants.getServerUrl() + "userLogin")
                .post(formBody)
                .build();
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> observer.onFailure(-1, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int httpCode = response.code();
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    mainHandler.post(() -> observer.onFailure(-1, e));
                    return;
                }
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> observer.onFailure(httpCode, new IOException("HTTP " + httpCode)));
                    return;
                }
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(body, JsonObject.class);
                    int code = jsonObject.get("code").getAsInt();
                    JsonElement data = jsonObject.get("data");
                    if (code != 0 || data == null || data.isJsonNull()) {
                        JsonElement msg = jsonObject.get("msg");
                        String message = msg == null || msg.isJsonNull() ? "userLogin failed" : msg.getAsString();
                        mainHandler.post(() -> observer.onFailure(code, new IOException(message)));
                        return;
                    }
                    LoginBean loginBean = gson.fromJson(data, LoginBean.class);
                    mainHandler.post(() -> observer.onSuccess(loginBean));
                } catch (RuntimeException e) {
                    // Not JSON or not the expected shape.
                    mainHandler.post(() -> observer.onFailure(-1, e));
                }
            }
        });
    }

    /**
     * The device's ANDROID_ID, or, where there is none, a random id made once and kept in
     * SharedPreferences so the device logs in as the same user every time.
     */
    private static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
