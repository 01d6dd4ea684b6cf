package com.xuexiang.xui;

import android.app.Activity;

/**
 * Stand-in for XUI's entry class (com.xuexiang.xui.XUI). The app only calls
 * {@link #initTheme(Activity)} before setting its content; the stand-in widgets carry their own
 * look, so there is nothing to theme.
 */
public final class XUI {

    private XUI() {
    }

    /** Nothing to apply: the stand-in widgets need no theme attributes. */
    public static void initTheme(Activity activity) {
        // intentionally empty
    }
}
