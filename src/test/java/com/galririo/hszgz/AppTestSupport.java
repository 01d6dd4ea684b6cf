package com.galririo.hszgz;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galririo.hszgz.myApp.Util.VolleyUtils;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.xdlm.basemodule.BaseConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared by the start and the tests: the backend stand-in, fresh singletons, waiting for replies, screen text. */
public final class AppTestSupport {
    private AppTestSupport() {}

    /** Starts the backend stand-in on the port of the server setting and forgets the singletons of an earlier test. */
    public static BackendServer serverUp() throws Exception {
        BackendServer server = BackendServer.start(URI.create(BaseConstants.getServerUrl()).getPort());
        for (Class<?> c : new Class<?>[]{LearningDatabase.class, VolleyUtils.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) { f.setAccessible(true); f.set(null, null); }
            }
        }
        BaseConstants.initBaseSetInfo(null);
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
    }

    /** Runs the main looper for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the view into target/screens/name.png. */
    public static File screenshot(View view, String name) throws Exception {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080, h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
