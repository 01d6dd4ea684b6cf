package com.xdlm.ad;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's AdHelp. The ad service is not rebuilt here: no splash ad is ever
 * shown, so {@link #showSplash} returns false and the caller goes on as if ads were off.
 */
public final class AdHelp {
    /** Request code a splash ad screen would return with through onActivityResult. */
    public static final int REQUEST_CODE_SPLASH = 0x5A01;

    private AdHelp() {
    }

    /** Shows no ad; returns false ("no splash ad was started"). */
    public static boolean showSplash(Activity activity, int iconRes, String appName) {
        return false;
    }
}
