package com.galririo.hszgz.myApp.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Counts how long the app has been in use today, for the home tab.
 * <p>
 * Kept in SharedPreferences: the day of the first open, the time mark of the last open/close,
 * and the milliseconds already counted for today's date (reset when the date changes).
 * recordAppClose is called by many screens while the app keeps running, so each call adds only
 * the span since the last mark and then moves the mark to now. A mark left by an earlier run of
 * the process is not trusted (the time between runs is not use): the first call in a run starts
 * counting afresh from that moment.
 */
public class AppUsageTimeUtil {

    private static final String PREF_NAME = "app_usage_time";
    private static final String KEY_OPEN_DATE = "open_date";
    private static final String KEY_MARK = "mark_time";
    private static final String KEY_USAGE_DATE = "usage_date";
    private static final String KEY_USAGE_MS = "usage_ms";

    /** Whether this process run has set the mark yet. */
    private static boolean sessionStarted = false;

    /** True when the app has not been opened yet today. */
    public static boolean isFirstOpenToday(Context context) {
        SharedPreferences sp = prefs(context);
        startSession(sp, System.currentTimeMillis());
        return !today().equals(sp.getString(KEY_OPEN_DATE, ""));
    }

    /** Records today's first open: marks the date and starts counting from now. */
    public static void recordAppOpen(Context context) {
        SharedPreferences sp = prefs(context);
        long now = System.currentTimeMillis();
        sessionStarted = true;
        SharedPreferences.Editor editor = sp.edit();
        rollDay(sp, editor);
        editor.putString(KEY_OPEN_DATE, today())
                .putLong(KEY_MARK, now)
                .apply();
    }

    /** Adds the time since the last open/close mark to today's total and moves the mark to now. */
    public static void recordAppClose(Context context) {
        SharedPreferences sp = prefs(context);
        long now = System.currentTimeMillis();
        startSession(sp, now);
        long usage = todayUsageMs(sp) + spanSinceMark(sp, now);
        sp.edit()
                .putString(KEY_USAGE_DATE, today())
                .putLong(KEY_USAGE_MS, usage)
                .putLong(KEY_MARK, now)
                .apply();
    }

    /** Minutes in use today: the counted time plus the running span since the last mark. */
    public static int getTodayAppUsageMinutes(Context context) {
        SharedPreferences sp = prefs(context);
        long now = System.currentTimeMillis();
        startSession(sp, now);
        long usage = todayUsageMs(sp) + spanSinceMark(sp, now);
        return (int) (usage / 60000L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Sets the mark to now on the first call of a process run (or when none is stored). */
    private static void startSession(SharedPreferences sp, long now) {
        if (!sessionStarted || sp.getLong(KEY_MARK, 0L) <= 0L) {
            sessionStarted = true;
            sp.edit().putLong(KEY_MARK, now).apply();
        }
    }

    /** Resets the counted time when it belongs to an earlier date. */
    private static void rollDay(SharedPreferences sp, SharedPreferences.Editor editor) {
        if (!today().equals(sp.getString(KEY_USAGE_DATE, ""))) {
            editor.putString(KEY_USAGE_DATE, today()).putLong(KEY_USAGE_MS, 0L);
        }
    }

    private static long todayUsageMs(SharedPreferences sp) {
        if (!today().equals(sp.getString(KEY_USAGE_DATE, ""))) {
            return 0L;
        }
        return sp.getLong(KEY_USAGE_MS, 0L);
    }

    /** Time since the mark, counted from midnight when the mark is from an earlier day. */
    private static long spanSinceMark(SharedPreferences sp, long now) {
        long mark = sp.getLong(KEY_MARK, now);
        long from = Math.max(mark, startOfToday(now));
        return Math.max(0L, now - from);
    }

    private static long startOfToday(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis()));
    }
}
