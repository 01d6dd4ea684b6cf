package com.xdlm.basemodule.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the base module's ToastUtil: a short toast on the main thread, with the
 * application context given to {@link SharedPrefUtil#init}.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(String message) {
        Runnable show = () -> Toast.makeText(SharedPrefUtil.context(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
