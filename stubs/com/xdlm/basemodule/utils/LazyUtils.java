package com.xdlm.basemodule.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for the base module's LazyUtils: asset text, clipboard, opening WeChat, the dialer
 * and the app's version code.
 */
public final class LazyUtils {
    private static final String WECHAT = "com.tencent.mm";

    private LazyUtils() {
    }

    /** The asset's text (UTF-8), or "" if it cannot be read. */
    public static String loadAsset(Context context, String name) {
        try {
            return DownloadUtils.inputStream2String(context.getAssets().open(name));
        } catch (IOException e) {
            LogUtils.showLog("asset " + name + ": " + e);
            return "";
        }
    }

    /** Puts plain text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Opens WeChat if installed, else toasts. */
    public static void openWx(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT);
        if (intent == null) {
            ToastUtil.showToast("未安装微信");
            return;
        }
        start(context, intent);
    }

    /** Opens the dialer with the number. */
    public static void cell(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The installed app's version code, 0 if unknown. */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("无法打开");
        }
    }
}
