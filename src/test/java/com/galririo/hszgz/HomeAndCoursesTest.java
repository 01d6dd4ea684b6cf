/*
 * Robolectric tests that drive the main activity's home and course tabs, the course detail screen,
 * the exam countdown, daily sign-in, usage-time tracking and the custom month view, checking shown
 * text, stored SharedPreferences values and the intents that clicks start. The tests share three
 * helpers: text reads a TextView, tab selects a bottom-navigation item and drains the main looper
 * so the tab refreshes, and tap lays out a list, checks a row title, clicks the row and returns
 * the next started intent. The "countdown", "sign_in" and "app_usage_time" preference files are
 * written directly to put the screens into chosen states.
 */
package com.galririo.hszgz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil;
import com.galririo.hszgz.myApp.activity.CalendarYearActivity;
import com.galririo.hszgz.myApp.activity.CollectActivity;
import com.galririo.hszgz.myApp.activity.CourseDetailActivity;
import com.galririo.hszgz.myApp.activity.ExamPracticeActivity;
import com.galririo.hszgz.myApp.activity.MainActivity2;
import com.galririo.hszgz.myApp.activity.PracticeActivity;
import com.galririo.hszgz.myApp.activity.WrongActivity;
import com.galririo.hszgz.myApp.view.MeiZuMonthView;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.haibin.calendarview.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class HomeAndCoursesTest {
    /**
     * Its SharedPreferences and the shadow's queue of started activities are what the tests
     * inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serverUp();
    }

    /** Home tab: figures, the countdown dialog, featured courses, the six entries and the course-tab link. */
    @Test
    public void homeTab() {
        // On a fresh app both figures start at "0": textView19 is the usage-minutes figure (see
        // usageMinutes) and textView27 is the days-left figure (see below).
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertEquals("0", text(a, R.id.textView19));
        assertEquals("0", text(a, R.id.textView27));
        a.findViewById(R.id.textView12).performClick();
        DateWheelLayout wheel = ShadowDialog.getLatestDialog().findViewById(R.id.dateWheelLayout);
        LocalDate exam = LocalDate.now().plusYears(1);
        ((NumberPicker) wheel.getChildAt(0)).setValue(exam.getYear());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // Month and day are not zero-padded, so month 3 shows as "3月".
        assertEquals("已设置" + exam.getYear() + "年" + exam.getMonthValue() + "月" + exam.getDayOfMonth() + "日", ShadowToast.getTextOfLatestToast());
        SharedPreferences sp = app.getSharedPreferences("countdown", 0);
        // The date is stored as three ints, with Month 1-based as getMonthValue returns it. The 0
        // defaults never form a valid date, so LocalDate.of would throw if a key were missing.
        assertEquals(exam, LocalDate.of(sp.getInt("Year", 0), sp.getInt("Month", 0), sp.getInt("Day", 0)));
        // Days left is the plain day difference from today, so about 365 or 366 here.
        assertEquals("" + ChronoUnit.DAYS.between(LocalDate.now(), exam), text(a, R.id.textView27));
        // Beyond what tap checks, the "home" json extra tells the detail screen which course list
        // to load.
        Intent next = tap(a.findViewById(R.id.ry), 0, "护士资格证考试备考指南");
        assertEquals("home", next.getStringExtra("json"));
        assertEquals("file:///android_asset/videos/course.mp4", next.getStringExtra("videoUrl"));
        // The three arrays run in parallel by index. The daily-practice entry passes a string
        // resource id (an Integer) as its title, and collect and wrong start with no extras at
        // all, so their expected title is null.
        int[] ids = {R.id.daily_practice, R.id.tv_exam_practice, R.id.tv_calendar_year, R.id.tv_practice_test, R.id.tv_collect, R.id.tv_wrong};
        // Two entries open the same activity and differ only by their title extra.
        Class<?>[] targets = {PracticeActivity.class, ExamPracticeActivity.class, CalendarYearActivity.class,
                CalendarYearActivity.class, CollectActivity.class, WrongActivity.class};
        Object[] titles = {R.string.daily_practice, "章节练习", "历年真题", "模拟考试", null, null};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each click's intent is
            // checked exactly once.
            next = shadowOf(app).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getExtras() == null ? null : next.getExtras().get("title"));
        }
        a.findViewById(R.id.rightTextView).performClick();
        // Switching the selected tab is not finished until queued main-thread work runs, so the
        // looper is drained before the selected item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_kc, ((BottomNavigationView) a.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /** Course tab: the courses of 课程.json; a tap opens the course detail with json=fragment2. */
    @Test
    public void courseTab() {
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        tab(a, R.id.navigation_kc);
        // The course tab reuses the id ry for its own list, here holding 6 courses.
        RecyclerView ry = a.findViewById(R.id.ry);
        assertEquals(6, ry.getAdapter().getItemCount());
        Intent next = tap(ry, 0, "基础护理学：生命体征的观察与护理");
        assertEquals("fragment2", next.getStringExtra("json"));
        assertEquals("file:///android_asset/videos/course.mp4", next.getStringExtra("videoUrl"));
    }

    /** Course detail: player and title from the extras, list from the matching asset, a tap switches course, back finishes. */
    @Test
    public void courseDetail() {
        String url = "file:///android_asset/videos/course.mp4";
        Intent intent = new Intent(app, CourseDetailActivity.class)
                .putExtra("videoUrl", url).putExtra("title", "护士资格证考试备考指南").putExtra("json", "home");
        // setup takes the activity through create, start and resume, so the player is already
        // bound to the extras.
        Activity a = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        JzvdStd player = a.findViewById(R.id.jz_video);
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals("护士资格证考试备考指南", player.titleTextView.getText().toString());
        assertEquals("护士资格证考试备考指南", text(a, R.id.text_video_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The "home" list has 4 entries. Tapping position 1 starts no activity, so tap returns
        // null. Because every entry shares the one video, the URL stays the same while the title
        // changes.
        assertEquals(4, list.getAdapter().getItemCount());
        tap(list, 1, "基础护理学重点精讲");
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals("基础护理学重点精讲", player.titleTextView.getText().toString());
        assertEquals("基础护理学重点精讲", text(a, R.id.text_video_title));
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Countdown: a stored past date shows 0, tomorrow 1, a later date its days left. */
    @Test
    public void countdownDays() {
        SharedPreferences sp = app.getSharedPreferences("countdown", 0);
        LocalDate today = LocalDate.now();
        // The activity is built before each date is written. The round trip through the course tab
        // makes the home tab read the preference again.
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Each offset is traced as: -3 days is in the past and shows max(0, -3) = 0, tomorrow
        // shows 1, and 45 shows 45.
        int[] offsets = {-3, 1, 45};
        for (int days : offsets) {
            LocalDate d = today.plusDays(days);
            sp.edit().putInt("Year", d.getYear()).putInt("Month", d.getMonthValue()).putInt("Day", d.getDayOfMonth()).commit();
            tab(a, R.id.navigation_kc);
            tab(a, R.id.navigation_home);
            assertEquals("" + Math.max(0, days), text(a, R.id.textView27));
        }
    }

    /** Sign-in: the day's first open adds a day to total and streak and shows the total; later opens add nothing; a gap restarts the streak. */
    @Test
    public void signIn() {
        SharedPreferences sp = app.getSharedPreferences("sign_in", 0);
        // A sign-in recorded yesterday, with a streak of 3 and a total of 5, means today's first
        // open should make the streak 4 and the total 6.
        String yesterday = LocalDate.now().minusDays(1).toString(), before = LocalDate.now().minusDays(2).toString();
        sp.edit().putString("last_sign_date", yesterday).putString("consecutive_date", yesterday).putInt("consecutive_days", 3)
                .putString("total_date", yesterday).putInt("total_signed_days", 5).commit();
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        String firstShown = text(a, R.id.textView20);
        assertEquals(4, sp.getInt("consecutive_days", 0));
        assertEquals(6, sp.getInt("total_signed_days", 0));
        tab(a, R.id.navigation_kc);
        tab(a, R.id.navigation_home);
        // textView20 shows the total, not the streak.
        assertEquals("6", text(a, R.id.textView20));
        assertEquals(4, sp.getInt("consecutive_days", 0));
        // Moving all dates back two days leaves a one-day gap. The next refresh counts as a new
        // day: the streak restarts at 1 and the total becomes 7.
        sp.edit().putString("last_sign_date", before).putString("consecutive_date", before).putString("total_date", before).commit();
        tab(a, R.id.navigation_kc);
        tab(a, R.id.navigation_home);
        assertEquals(1, sp.getInt("consecutive_days", 0));
        assertEquals(7, sp.getInt("total_signed_days", 0));
        // The first shown value is checked last, after it has been captured before any tab switch.
        assertEquals("6", firstShown);
    }

    /** Usage: open, five minutes, close counts 5; a second close adds nothing; the home tab shows it; a new day starts at 0. */
    @Test
    public void usageMinutes() {
        SharedPreferences sp = app.getSharedPreferences("app_usage_time", 0);
        AppUsageTimeUtil.recordAppOpen(app);
        // Moving the open mark back 5 minutes and 1 second makes the close count 5 whole minutes.
        // The extra second keeps the elapsed time just above the boundary.
        sp.edit().putLong("mark_time", System.currentTimeMillis() - 5 * 60000 - 1000).commit();
        AppUsageTimeUtil.recordAppClose(app);
        // The test expects this second close to add nothing to the total.
        AppUsageTimeUtil.recordAppClose(app);
        assertEquals(5, AppUsageTimeUtil.getTodayAppUsageMinutes(app));
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertEquals("5", text(a, R.id.textView19));
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Once both stored dates belong to yesterday, today's minutes read as 0 and the next open
        // counts as today's first.
        sp.edit().putString("open_date", yesterday).putString("usage_date", yesterday).commit();
        assertEquals(0, AppUsageTimeUtil.getTodayAppUsageMinutes(app));
        assertTrue(AppUsageTimeUtil.isFirstOpenToday(app));
    }

    /** MeiZuMonthView: the selected and the scheme day as filled circles behind their numbers, today as 今. */
    @Test
    public void meiZuMonthView() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // java.util.Calendar months are 0-based, so 1 is added before the month is passed to the
        // calendar library's Calendar.
        int y = now.get(java.util.Calendar.YEAR), m = now.get(java.util.Calendar.MONTH) + 1, today = now.get(java.util.Calendar.DATE);
        // The selected day and the marked day avoid today and each other. For example, if today is
        // the 10th, the selected day becomes the 11th and the marked day stays the 16th.
        int selected = today == 10 ? 11 : 10, marked = today == 16 ? 17 : 16;
        MeiZuMonthView view = new MeiZuMonthView(app);
        view.setSelectedCalendar(new Calendar(y, m, selected));
        Calendar scheme = new Calendar(y, m, marked);
        scheme.setScheme("考");
        view.setSchemeDates(Collections.singletonList(scheme));
        // Without measuring and laying out the view, draw has no cell positions to produce.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 600);
        List<float[]> circles = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<Float> textX = new ArrayList<>();
        int fill = ContextCompat.getColor(app, R.color.f39a66f);
        // The Canvas subclass records calls instead of drawing. Each circle must be filled, not
        // stroked, must use the f39a66f colour and must have a positive radius.
        view.draw(new Canvas() {
            @Override public void drawCircle(float cx, float cy, float r, Paint p) {
                assertTrue(p.getStyle() != Paint.Style.STROKE && p.getColor() == fill && r > 0);
                circles.add(new float[]{cx, cy});
            }
            @Override public void drawText(String t, float x, float yy, Paint p) {
                texts.add(t);
                textX.add(x);
            }
        });
        // Exactly two circles are expected, the first for the selected day and the second for the
        // scheme day. Each is centred within 0.5 px of the x of its day number.
        assertEquals(2, circles.size());
        assertEquals(textX.get(texts.indexOf("" + selected)), circles.get(0)[0], 0.5f);
        assertEquals(textX.get(texts.indexOf("" + marked)), circles.get(1)[0], 0.5f);
        assertTrue(texts.contains("今"));
        // Between the first "1" and the last occurrence of the month's final day, which together
        // bound the current month's numbers, today's number must not appear, because 今 replaces
        // it.
        assertEquals(-1, texts.subList(texts.indexOf("1"), texts.lastIndexOf("" + now.getActualMaximum(java.util.Calendar.DATE)) + 1).indexOf("" + today));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Selecting by id triggers the same switch as a user tap. The looper is drained so the new
     * tab's views are in place when the test reads them.
     */
    private static void tab(MainActivity2 a, int item) {
        ((BottomNavigationView) a.findViewById(R.id.nav_view)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(RecyclerView ry, int position, String title) {
        // The height of 6000 lets every row be bound. Without a layout,
        // findViewHolderForAdapterPosition would return null.
        ry.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        ry.layout(0, 0, 1080, 6000);
        View row = ry.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A click that switches the course in place starts nothing, so the result is null and the
        // checks are skipped.
        if (next != null) {
            assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(title, next.getStringExtra("title"));
        }
        return next;
    }
}
