package com.galririo.hszgz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): launches SplashActivity with the real App against the backend stand-in, builds
 * each activity that the app starts, as Android would, prints each screen's visible text and saves a
 * PNG of it under target/screens/. It taps nothing; with -Dstart.agree=true it agrees to the first-run
 * dialog first, so the main screen is reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestSupport.serverUp();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int n = 1; next != null && n <= 10; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            AppTestSupport.settle(1500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            View screen = dialogShown ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            String name = n + "-" + activity.getClass().getSimpleName() + (dialogShown ? "-dialog" : "");
            System.out.println("== " + name + " -> " + AppTestSupport.screenshot(screen, name));
            System.out.print(AppTestSupport.visibleText(screen));
            if (dialogShown && Boolean.getBoolean("start.agree") && screen.findViewById(R.id.tv_user_agree) != null) {
                screen.findViewById(R.id.tv_user_agree).performClick();
                AppTestSupport.settle(1500);
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }
}
