package com.xdlm.basemodule;

import android.text.TextUtils;

import com.xdlm.basemodule.mode.BaseSetInfo;

/**
 * Stand-in for the base module's BaseConstants: the backend address (the one setting) and the
 * config loaded by {@code HttpRetrofitHelp.qryConfig}: pay switch, policy page URLs, support
 * WeChat id and phone.
 */
public final class BaseConstants {
    private static BaseSetInfo baseSetInfo;

    private BaseConstants() {
    }

    /** Backend base address: system property {@code hszgz.server}, always ending with "/". */
    public static String getServerUrl() {
        String url = System.getProperty("hszgz.server", "http://localhost:8765/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Keeps the config from qryConfig (null forgets it). */
    public static void initBaseSetInfo(BaseSetInfo info) {
        baseSetInfo = info;
    }

    /** The loaded config, or a default one (pay switch off) before any is loaded. */
    public static BaseSetInfo getBaseSetInfo() {
        return baseSetInfo != null ? baseSetInfo : new BaseSetInfo();
    }

    /** Privacy policy URL from the config; the backend's page while none is loaded. */
    public static String getYSZC() {
        String url = getBaseSetInfo().getYszc();
        return TextUtils.isEmpty(url) ? getServerUrl() + "yszc.html" : url;
    }

    /** User agreement URL from the config; the backend's page while none is loaded. */
    public static String getYHXY() {
        String url = getBaseSetInfo().getYhxy();
        return TextUtils.isEmpty(url) ? getServerUrl() + "yhxy.html" : url;
    }

    public static String getKfWx() {
        return getBaseSetInfo().getKfWx();
    }

    public static String getKfTell() {
        return getBaseSetInfo().getKfTell();
    }
}
