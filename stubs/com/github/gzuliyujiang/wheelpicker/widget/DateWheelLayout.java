package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for AndroidPicker's date wheels (com.github.gzuliyujiang.wheelpicker.widget.
 * DateWheelLayout): year, month and day wheels ({@link NumberPicker}s, each followed by its unit
 * 年/月/日) side by side, starting at today. The day wheel follows the chosen month and year.
 */
public class DateWheelLayout extends LinearLayout {

    private static final int YEARS_BEFORE = 10;
    private static final int YEARS_AFTER = 20;

    private final NumberPicker mYearWheel;
    private final NumberPicker mMonthWheel;
    private final NumberPicker mDayWheel;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        mYearWheel = addWheel(context, year - YEARS_BEFORE, year + YEARS_AFTER, year, "年");
        mMonthWheel = addWheel(context, 1, 12, today.get(Calendar.MONTH) + 1, "月");
        int day = today.get(Calendar.DAY_OF_MONTH);
        mDayWheel = addWheel(context, 1, daysInMonth(year, today.get(Calendar.MONTH) + 1), day, "日");

        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) -> updateDayRange();
        mYearWheel.setOnValueChangedListener(refreshDays);
        mMonthWheel.setOnValueChangedListener(refreshDays);
    }

    /** The chosen year. */
    public int getSelectedYear() {
        return mYearWheel.getValue();
    }

    /** The chosen month, 1 to 12. */
    public int getSelectedMonth() {
        return mMonthWheel.getValue();
    }

    /** The chosen day of the month, never past the chosen month's last day. */
    public int getSelectedDay() {
        return Math.min(mDayWheel.getValue(), daysInMonth(getSelectedYear(), getSelectedMonth()));
    }

    private NumberPicker addWheel(Context context, int min, int max, int value, String unit) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setContentDescription(unit);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView label = new TextView(context);
        label.setText(unit);
        int dp = (int) (getResources().getDisplayMetrics().density + 0.5f);
        label.setPadding(2 * dp, 0, 6 * dp, 0);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    private void updateDayRange() {
        // setMaxValue clamps the current value when the new month is shorter.
        mDayWheel.setMaxValue(daysInMonth(getSelectedYear(), getSelectedMonth()));
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
