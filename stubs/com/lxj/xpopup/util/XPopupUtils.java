package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Stand-in for XPopup's helpers (com.lxj.xpopup.util.XPopupUtils): only the screen height.
 */
public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Screen height in pixels, from the context's display metrics. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
