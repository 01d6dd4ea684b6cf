package com.galririo.hszgz;

import android.app.Application;
import android.content.Context;

import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.xdlm.basemodule.utils.SharedPrefUtil;

/**
 * The application class named in the manifest. It hands its context to the base module and keeps
 * a static reference for code that has no Context of its own (MyHttpRetrofit).
 */
public class App extends Application {

    private static App instance;

    private static boolean sdkInitialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SharedPrefUtil (and ToastUtil through it) work on this context.
        SharedPrefUtil.init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Called by SplashActivity once the config is in and no splash ad was shown. Of the libraries
     * the app uses, only the shared Volley request queue needs setting up; Glide, the video
     * player and Room start lazily on first use. Safe to call more than once.
     */
    public static void initsdk() {
        if (sdkInitialized || instance == null) {
            return;
        }
        VolleyUtils.getInstance(instance);
        sdkInitialized = true;
    }
}
