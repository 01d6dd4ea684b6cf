package com.galririo.hszgz.myApp.Util.satusbar;

import android.app.Activity;
import android.view.View;

/**
 * Status-bar helpers.
 */
public class StatusBarUtil {

    /**
     * Dark status-bar icons and text (for a light status bar) when dark is true, light ones when
     * false, through View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
