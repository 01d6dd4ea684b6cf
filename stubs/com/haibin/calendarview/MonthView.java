package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CalendarView's month page (com.haibin.calendarview.MonthView). It lays out one
 * month as weeks of 7 columns (Sunday first), padded with the neighbouring months' days, sizes the
 * cells from the view size, and for each day calls the subclass hooks as the calendar host does:
 * {@link #onDrawSelected} for the selected day, {@link #onDrawScheme} for days with a scheme (on
 * the selected day only when onDrawSelected returned true) and {@link #onDrawText} for every day.
 * The host's hand-off is public: {@link #setCurrentMonth}, {@link #setSelectedCalendar},
 * {@link #setSchemeDates}. It starts at today's month with nothing selected.
 */
public abstract class MonthView extends View {

    /** Cell width and height in pixels, set before each draw. */
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline offset from a cell's top that centres a line of day text vertically. */
    protected float mTextBaseLine;

    /** Day text of the shown month. */
    protected Paint mCurMonthTextPaint = new Paint();
    /** Day text of neighbouring months' days. */
    protected Paint mOtherMonthTextPaint = new Paint();
    /** Today's text. */
    protected Paint mCurDayTextPaint = new Paint();
    /** Text on the selected day. */
    protected Paint mSelectTextPaint = new Paint();
    /** Background of the selected day. */
    protected Paint mSelectedPaint = new Paint();

    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private final Map<Calendar, Calendar> mSchemes = new HashMap<>();
    private final List<Calendar> mItems = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        initTextPaint(mCurDayTextPaint, 0xFFE53935, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3F8CFF);

        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        buildItems();
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Selects a day ({@code null}: none). */
    public void setSelectedCalendar(Calendar calendar) {
        mSelected = calendar;
        invalidate();
    }

    /** Marks days: each calendar that {@link Calendar#hasScheme()} gives its day that scheme. */
    public void setSchemeDates(Collection<Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            for (Calendar c : schemes) {
                if (c != null && c.hasScheme()) {
                    mSchemes.put(c, c);
                }
            }
        }
        buildItems();
        invalidate();
    }

    /** Whether a day may be chosen; the stand-in host sets no range, so every day is in range. */
    protected boolean isInRange(Calendar calendar) {
        return true;
    }

    /**
     * Draws the selected day's background. Return true to have the scheme drawn over it as well
     * when the day has one.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's scheme mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a day's text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private void buildItems() {
        mItems.clear();
        java.util.Calendar today = java.util.Calendar.getInstance();
        Calendar todayDay = new Calendar(today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));

        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int daysInMonth = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int rows = (leading + daysInMonth + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == mYear && day.getMonth() == mMonth);
            day.setCurrentDay(day.isSameDay(todayDay));
            Calendar scheme = mSchemes.get(day);
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
            }
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int rows = mItems.size() / 7;
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        int wanted = rows * rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = mItems.size() / 7;
        if (rows == 0) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;

        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            boolean isSelected = day.isSameDay(mSelected);
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                boolean drawScheme = true;
                if (isSelected) {
                    drawScheme = onDrawSelected(canvas, day, x, y, true);
                }
                if (drawScheme) {
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
