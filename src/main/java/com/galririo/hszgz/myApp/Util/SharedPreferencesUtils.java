package com.galririo.hszgz.myApp.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The daily sign-in, kept in SharedPreferences: the day of the last sign-in (and the one before
 * it), the consecutive-day streak and the total number of days signed in.
 */
public class SharedPreferencesUtils {

    private static final String PREF_NAME = "sign_in";
    private static final String KEY_LAST_SIGN_DATE = "last_sign_date";
    private static final String KEY_PREVIOUS_SIGN_DATE = "previous_sign_date";
    private static final String KEY_CONSECUTIVE_DAYS = "consecutive_days";
    private static final String KEY_CONSECUTIVE_DATE = "consecutive_date";
    private static final String KEY_TOTAL_SIGNED_DAYS = "total_signed_days";
    private static final String KEY_TOTAL_DATE = "total_date";

    /** True when today has been marked as signed in. */
    public static boolean isSignedToday(Context context) {
        return today().equals(prefs(context).getString(KEY_LAST_SIGN_DATE, ""));
    }

    /** Marks today as signed in, keeping the day of the sign-in before it for the streak. */
    public static void markSignedToday(Context context) {
        SharedPreferences sp = prefs(context);
        String last = sp.getString(KEY_LAST_SIGN_DATE, "");
        if (today().equals(last)) {
            return;
        }
        sp.edit()
                .putString(KEY_PREVIOUS_SIGN_DATE, last)
                .putString(KEY_LAST_SIGN_DATE, today())
                .apply();
    }

    /**
     * Updates the consecutive-day streak for today's sign-in: +1 when the sign-in before today was
     * yesterday, otherwise it starts again at 1. Counts once per day.
     */
    public static void updateConsecutiveDays(Context context) {
        SharedPreferences sp = prefs(context);
        String today = today();
        if (today.equals(sp.getString(KEY_CONSECUTIVE_DATE, ""))) {
            return;
        }
        String last = sp.getString(KEY_LAST_SIGN_DATE, "");
        // Once today is marked, the sign-in before it is the previous one.
        String before = today.equals(last) ? sp.getString(KEY_PREVIOUS_SIGN_DATE, "") : last;
        int days = yesterday().equals(before) ? sp.getInt(KEY_CONSECUTIVE_DAYS, 0) + 1 : 1;
        sp.edit()
                .putInt(KEY_CONSECUTIVE_DAYS, days)
                .putString(KEY_CONSECUTIVE_DATE, today)
                .apply();
    }

    /** Adds today to the total number of days signed in (once per day). */
    public static void incrementTotalSignedDays(Context context) {
        SharedPreferences sp = prefs(context);
        String today = today();
        if (today.equals(sp.getString(KEY_TOTAL_DATE, ""))) {
            return;
        }
        sp.edit()
                .putInt(KEY_TOTAL_SIGNED_DAYS, sp.getInt(KEY_TOTAL_SIGNED_DAYS, 0) + 1)
                .putString(KEY_TOTAL_DATE, today)
                .apply();
    }

    public static int getTotalSignedDays(Context context) {
        return prefs(context).getInt(KEY_TOTAL_SIGNED_DAYS, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        return format(Calendar.getInstance());
    }

    private static String yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
