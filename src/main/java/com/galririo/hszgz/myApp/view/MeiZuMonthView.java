/*
 * Draws a calendar month grid for the haibin CalendarView library. Selected days and days with a
 * scheme get the same filled circle in one resource color. Day labels are chosen by a priority
 * case: selected, then scheme, then default. The current day shows the glyph "今" instead of its
 * number. The constructor converts dp sizes to pixels once, and the draw callbacks reuse them.
 */
package com.galririo.hszgz.myApp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.galririo.hszgz.R;

public class MeiZuMonthView extends MonthView {

    /**
     * Inset in pixels subtracted from the circle radius, keeping the circle clear of the cell
     * edges.
     */
    private int mPadding;

    private float mSchemeBaseLine;


    //魅族标记原点固定半径
    private float mRadio;

    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Priority codes for getCaseValue; a day that is both selected and has a scheme resolves to
     * CASE_SELECTED.
     */
    private static final int CASE_SELECTED=1;
    private static final int CASE_HAS_SCHEME=2;
    private static final int CASE_DEFAULT=3;
    public MeiZuMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        @ColorInt int color = ContextCompat.getColor(getContext(), R.color.f39a66f);
        mSelectedPaint.setColor(color);
        // The radius is half the shorter cell side minus the padding. For example, a 100x80 px
        // cell with 12 px padding gives 40 - 12 = 28.
        int r = Math.min(mItemWidth, mItemHeight) / 2-mPadding;
        // Integer division places the centre at the middle of the cell, offset from its top-left
        // corner (x, y).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, r, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Scheme days reuse the selected paint and circle, so they look the same as the selected
        // day.
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        @ColorInt int color = ContextCompat.getColor(getContext(), R.color.f39a66f);
        mSelectedPaint.setColor(color);
        int r = Math.min(mItemWidth, mItemHeight) / 2-mPadding;
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, r, mSelectedPaint);
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    private int getCaseValue(boolean isSelected,boolean hasScheme){
        if(isSelected){
            return CASE_SELECTED;
        }else if(hasScheme){
            return CASE_HAS_SCHEME;
        }
        return CASE_DEFAULT;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final boolean isCurrentDay = calendar.isCurrentDay();
        int cx = x + mItemWidth / 2;
        // The text centre line is raised a sixth of the cell height above y. For example, with y =
        // 0 and a 90 px cell, cy is -15 before mTextBaseLine is added.
        int cy = y - mItemHeight / 6;
        // A fresh 18dp paint is built on every call. It is used only for the today glyph and is
        // kept apart from the library paints.
        Paint todayPaint=new Paint();
        todayPaint.setTextSize(dipToPx(getContext(),18));
        float todayWidth=todayPaint.measureText("今");
        // Paint defaults to left alignment, so starting half the glyph width left of cx centres
        // "今" on cx.
        float px = cx - todayWidth/2;
        // Subtracting half of ascent plus descent moves the baseline down so the glyphs sit
        // vertically centred on the text line.
        float py = mTextBaseLine + cy - (mSelectTextPaint.getFontMetrics().ascent + mSelectTextPaint.getFontMetrics().descent) / 2;

        boolean isInRange = isInRange(calendar);

        int caseValue=getCaseValue(isSelected,hasScheme);
        switch (caseValue){
            case CASE_SELECTED:
                // The select paint is set to white before either branch, so the day number on the
                // circle is drawn white.
                mSelectTextPaint.setColor(Color.WHITE);
                if(calendar.isCurrentDay()){
                    todayPaint.setColor(Color.WHITE);
                    canvas.drawText("今",px,py,todayPaint);
                }else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, py, mSelectTextPaint);
                }
                break;
            case CASE_HAS_SCHEME:
                if(calendar.isCurrentDay()){
                    todayPaint.setColor(Color.WHITE);
                    canvas.drawText("今",px,py,todayPaint);
                }else {
                    mSelectTextPaint.setColor(Color.WHITE);
                    // Scheme days outside the current month or the allowed range fall back to the
                    // other-month paint.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, py, calendar.isCurrentMonth() && isInRange ? mSelectTextPaint : mOtherMonthTextPaint);
                }
                break;
            default:
                if(isCurrentDay){
                    // The unhighlighted today glyph is black, because no circle is behind it.
                    todayPaint.setColor(Color.BLACK);
                    canvas.drawText("今",px,py,todayPaint);
                }else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, py,
                            calendar.isCurrentDay() ? mCurDayTextPaint :
                                    calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint
                    );
                }
                break;
        }
    }

    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 7dp at density
        // 2.75 gives 19.25 + 0.5 = 19.75, which truncates to 19.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
