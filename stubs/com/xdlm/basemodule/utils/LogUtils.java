package com.xdlm.basemodule.utils;

import android.util.Log;

/** Stand-in for the base module's LogUtils: debug log lines under one tag. */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void showLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
