package com.xdlm.basemodule.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xdlm.basemodule.mode.LoginBean;

/**
 * Stand-in for the base module's SharedPrefUtil: flags and the cached login in one preferences
 * file. Needs the application context: {@link #init(Context)} (App.onCreate calls it; the base
 * activity and fragment call it again, so the current application is always used).
 */
public final class SharedPrefUtil {
    private static final String FILE = "xdlm_base";
    private static final String KEY_LOGIN = "login_info";
    private static Context appContext;

    private SharedPrefUtil() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** The application context given to {@link #init(Context)}. */
    static Context context() {
        if (appContext == null) throw new IllegalStateException("SharedPrefUtil.init(Context) not called");
        return appContext;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Stores the login as JSON. */
    public static void saveLoginInfo(LoginBean bean) {
        prefs().edit().putString(KEY_LOGIN, new Gson().toJson(bean)).apply();
    }

    /** The stored login, or a logged-out one when none is stored. */
    public static LoginBean getLoginInfo() {
        String json = prefs().getString(KEY_LOGIN, null);
        LoginBean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.class);
        return bean != null ? bean : new LoginBean();
    }
}
