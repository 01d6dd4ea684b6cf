package com.xdlm.basemodule.mode;

/**
 * Stand-in for the base module's BaseSetInfo, the app config from {@code qryConfig}, read with
 * Gson from {@code {"info":{"info":{"paySwitch":false}},"yszc":..,"yhxy":..,"kfWx":..,"kfTell":..}}.
 * Missing parts read as defaults (pay switch off, empty strings).
 */
public class BaseSetInfo {
    private Info info = new Info();
    private String yszc = "";
    private String yhxy = "";
    private String kfWx = "";
    private String kfTell = "";

    public Info getInfo() {
        return info != null ? info : new Info();
    }

    public String getYszc() {
        return yszc != null ? yszc : "";
    }

    public String getYhxy() {
        return yhxy != null ? yhxy : "";
    }

    public String getKfWx() {
        return kfWx != null ? kfWx : "";
    }

    public String getKfTell() {
        return kfTell != null ? kfTell : "";
    }

    /** The {@code info} object; its own {@code info} holds the switches. */
    public static class Info {
        private Switches info = new Switches();

        public Switches getInfo() {
            return info != null ? info : new Switches();
        }
    }

    /** Feature switches of the app. */
    public static class Switches {
        private boolean paySwitch;

        public boolean isPaySwitch() {
            return paySwitch;
        }
    }
}
