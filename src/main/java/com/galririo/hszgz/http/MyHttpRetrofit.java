package com.galririo.hszgz.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.galririo.hszgz.App;
import com.xdlm.basemodule.mode.LoginBean;
import com.xdlm.basemodule.request.BaseObserver;
import com.xdlm.basemodule.request.HttpRetrofitHelp;

import java.util.UUID;

import okhttp3.FormBody;

/**
 * The app's own backend calls: logs this device in at the backend (userLogin). Results are handed
 * to the observer on the main thread.
 */
public class MyHttpRetrofit {

    private static final String PREF_NAME = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * POSTs the form field deviceId to getServerUrl() + "userLogin"; the reply's LoginBean, or the
     * failure, reaches the observer on the main thread.
     */
    public static void userLogin(BaseObserver<LoginBean> observer) {
        FormBody formBody = new FormBody.Builder()
                .add("deviceId", getDeviceId(App.getContext()))
                .build();
        HttpRetrofitHelp.post("userLogin", formBody, LoginBean.class, observer);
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
