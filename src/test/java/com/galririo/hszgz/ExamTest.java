/*
 * Drives the exam screens under Robolectric against the BackendServer that up() starts fresh
 * before each test, checking the text shown, what is stored and which activity opens next. Network
 * replies are delivered on the main looper, so the helpers idle it after each tap, and waitFor
 * polls it until lists fill or counters change. Progress lives in the my_preferences
 * SharedPreferences, keyed by section title; collected and wrong questions are checked through the
 * LearningDatabase DAO. Failure paths stop the server, or put an HttpServer on the same port that
 * always returns a fixed body.
 */
package com.galririo.hszgz;

import static com.galririo.hszgz.AppTestSupport.visibleText;
import static com.galririo.hszgz.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.myApp.activity.CalendarYearActivity;
import com.galririo.hszgz.myApp.activity.CalendarYearDetailsActivity;
import com.galririo.hszgz.myApp.activity.ExamPracticeActivity;
import com.galririo.hszgz.myApp.activity.ExamPracticeDetailsActivity;
import com.galririo.hszgz.myApp.activity.MainActivity2;
import com.galririo.hszgz.myApp.activity.PracticeActivity;
import com.galririo.hszgz.myApp.activity.SheetActivity;
import com.galririo.hszgz.myApp.activity.WrongActivity;
import com.galririo.hszgz.myApp.adapter.Fragment3Ry;
import com.galririo.hszgz.myApp.adapter.SecondFloorRy;
import com.galririo.hszgz.myApp.db.LearningDatabase;
import com.galririo.hszgz.myApp.entitys.ExamPracticeBean;
import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xdlm.basemodule.widget.LoadingDialog;
import com.youth.banner.Banner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Both the section title shown in the lists and the key under which that exam's progress is
     * stored, as practiceTab seeds it and exam reads it back.
     */
    private static final String E11 = "1.1 生命体征的评估与护理";
    /**
     * Kept so that a test can stop it partway and drive the network failure paths.
     */
    private BackendServer server;

    @Before
    public void up() throws Exception {
        // Each test gets a fresh backend and cleared VolleyUtils and LearningDatabase singletons,
        // so no queue or database carries over from an earlier test.
        server = AppTestSupport.serverUp();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The name must be the file the app keeps progress in, or the
        // seeded counts would not show.
        return app().getSharedPreferences("my_preferences", 0);
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, such as delivered replies and layout
        // passes, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * examId is optional: the list screens are opened without one and choose their data from the
     * title alone.
     */
    private static <T extends Activity> T start(Class<T> type, String title, String examId) {
        Intent intent = new Intent(app(), type).putExtra("title", title);
        if (examId != null) intent.putExtra("examId", examId);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView rv, int pos) {
        // Idles first so the RecyclerView has laid out and bound the holder; for a row not laid
        // out, findViewHolderForAdapterPosition returns null and this line throws.
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void tap(View v) {
        // performClick runs the listener at once, and the idle that follows flushes what it posts,
        // such as page changes and dialogs.
        v.performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View page(Activity a) {
        // Banner holds its pages in a ViewPager2 whose first child is the inner RecyclerView, and
        // the page shown is that view's row at the current item.
        Banner b = a.findViewById(R.id.banner);
        return row((RecyclerView) b.getViewPager2().getChildAt(0), b.getCurrentItem());
    }

    private static void answer(Activity a, int... options) {
        for (int o : options) {
            // Option o is row o of the page's option list (0 = A). The checkbox must still be
            // enabled, so a tap on an already finished question fails the test instead of being
            // ignored.
            View box = row(page(a).findViewById(R.id.banner_ry), o).findViewById(R.id.checkbox_meat);
            assertTrue(box.isEnabled());
            tap(box);
        }
    }

    private static View popup(Activity a) {
        // Tapping the counter opens the answer-sheet dialog, whose decor view holds the number
        // grid (ry), the 重新 button (tv_cx) and the submit button (tv_tj).
        tap(a.findViewById(R.id.tv_view));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Intent next(Class<?> type) {
        // Takes the next intent Robolectric recorded; if nothing was started, it is null and
        // getComponent throws.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Collects the current page, then after a jump to the page at index and after 重新 收藏 collects the page shown. */
    private static void collectFollowsPage(Activity a, int index, String jumped, String first) {
        // Collects whatever page is shown first, then jumps to question index and collects again,
        // which must store that question's topicId.
        tap(a.findViewById(R.id.tv_collect));
        tap(row(popup(a).findViewById(R.id.ry), index));
        tap(a.findViewById(R.id.tv_collect));
        assertNotNull(LearningDatabase.getLearningDatabase(app()).getBannerBeanDao().isCollect(jumped, true));
        // After 重新, the counter is polled back to 1/5, and collecting then must store the first
        // question, so collect tracks the page after a reset too.
        tap(popup(a).findViewById(R.id.tv_cx));
        assertTrue(waitFor(() -> text(a, R.id.tv_view).equals("1/5")));
        tap(a.findViewById(R.id.tv_collect));
        assertNotNull(LearningDatabase.getLearningDatabase(app()).getBannerBeanDao().isCollect(first, true));
    }

    private static MainActivity2 practice() {
        // Opens the main screen and switches the bottom navigation to the practice tab, whose list
        // loads the chapters.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_ly);
        idle();
        return main;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.ry);
        // Lists fill only after the backend reply is delivered, so this waits until the adapter
        // has rows, and the idle lets them bind.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        idle();
        return rv;
    }

    /** Practice tab: chapters from type 5 with stored progress, expand / collapse, a section opens the exam, failure toasts. */
    @Test
    public void practiceTab() {
        // Seeds 1 answered question for section 1.1 before the tab reads progress: 1 of its 5
        // questions is 20.0%, and 1 of the chapter's 10 (5 + 5) is 10.0%.
        prefs().edit().putInt(E11, 1).commit();
        RecyclerView rv = list(practice());
        assertEquals("第一章 基础护理\n共2节 已完成10.0%\n", visibleText(row(rv, 0)));
        tap(row(rv, 0));
        // The section list lives inside the chapter row and shows only after the row is tapped.
        RecyclerView sections = row(rv, 0).findViewById(R.id.ry);
        assertEquals(View.VISIBLE, sections.getVisibility());
        assertEquals("1.1 生命体征的评估与护理\n20.0% 共5题\n1.2 给药与静脉输液\n0.0% 共5题\n", visibleText(sections));
        // The bar shows the same 20 as the text.
        assertEquals(20, ((ProgressBar) row(sections, 0).findViewById(R.id.progressBar)).getProgress());
        // A section opens the exam with its examId and with its title, which is also its progress
        // key.
        tap(row(sections, 0));
        Intent exam = next(ExamPracticeDetailsActivity.class);
        assertEquals("e11", exam.getStringExtra("examId"));
        assertEquals(E11, exam.getStringExtra("title"));
        // A second tap collapses the chapter: the sections are hidden and the count shows again.
        tap(row(rv, 0));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ry).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_count).getVisibility());
        // With the backend stopped, a fresh practice tab fails its request and toasts instead of
        // showing rows.
        server.stop();
        practice();
        assertTrue(waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Chapter practice: type 2 rows with counts under a loading dialog; a folder opens its children, a leaf the exam; failure toasts. */
    @Test
    public void examLists() {
        ExamPracticeActivity top = start(ExamPracticeActivity.class, "章节练习", null);
        RecyclerView rv = list(top);
        // The latest dialog is the loading dialog shown during the request, and it must be
        // dismissed by the time rows exist.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
        assertEquals("基础护理学\n共10道题\n内科护理学\n共9道题\n", visibleText(rv));
        // Row 1 is a folder, so it reopens the same activity; the recorded intent carries the
        // parcelled children.
        tap(row(rv, 1));
        ExamPracticeActivity folder = Robolectric.buildActivity(ExamPracticeActivity.class, next(ExamPracticeActivity.class)).setup().get();
        assertTrue(visibleText(folder.findViewById(R.id.toolbar)).contains("内科护理学"));
        RecyclerView children = list(folder);
        assertEquals("循环系统疾病\n共5道题\n内分泌代谢专项练习\n共4道题\n", visibleText(children));
        // Row 1 of the children is a leaf, so it opens the exam with that leaf's own id and title.
        tap(row(children, 1));
        Intent exam = next(ExamPracticeDetailsActivity.class);
        assertEquals("e22", exam.getStringExtra("examId"));
        assertEquals("内分泌代谢专项练习", exam.getStringExtra("title"));
        // With the backend down, CalendarYearActivity also toasts and does not leave its loading
        // dialog up.
        server.stop();
        start(CalendarYearActivity.class, "模拟考试", null);
        assertTrue(waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list screens pick the exam type by title: past papers (type 3) in both, anything else in CalendarYearActivity type 4. */
    @Test
    public void examListTypeFollowsTitle() {
        // 历年真题 gives the same three papers on both screens, while 模拟考试 on CalendarYearActivity
        // gives the mock papers.
        String papers = "2021年护士资格考试真题\n共5道题\n2022年护士资格考试真题\n共5道题\n2023年护士资格考试真题\n共5道题\n";
        assertEquals(papers, visibleText(list(start(ExamPracticeActivity.class, "历年真题", null))));
        assertEquals(papers, visibleText(list(start(CalendarYearActivity.class, "历年真题", null))));
        assertEquals("护士资格考试模拟卷（一）\n共6道题\n护士资格考试模拟卷（二）\n共5道题\n",
                visibleText(list(start(CalendarYearActivity.class, "模拟考试", null))));
    }

    /** Exam: counter, right answer moves on, wrong shows the analysis, analysis and collect (after a swipe or restart from a
     *  collected page too), sheet popup jump / restart / submit, progress saved; a question answered wrong twice is listed once. */
    @Test
    public void exam() {
        // Built through a controller rather than start(), so the test can later pause, stop and
        // destroy it and read the progress stored then.
        ActivityController<ExamPracticeDetailsActivity> c = Robolectric.buildActivity(ExamPracticeDetailsActivity.class,
                new Intent(app(), ExamPracticeDetailsActivity.class).putExtra("examId", "e11").putExtra("title", E11)).setup();
        ExamPracticeDetailsActivity a = c.get();
        assertTrue(waitFor(() -> text(a, R.id.tv_view).equals("1/5")));
        // A is right for question 1, so the pager moves on to question 2; B there is wrong and
        // keeps the page.
        answer(a, 0);
        answer(a, 1);
        // Picking cell 2 in the sheet jumps to question 3 and closes the dialog.
        tap(row(popup(a).findViewById(R.id.ry), 2));
        assertEquals("3/5", text(a, R.id.tv_view));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // tv_analysis sits next to tv_collect in the bottom bar; tapping it shows the current
        // page's analysis block.
        tap(((View) a.findViewById(R.id.tv_collect).getParent()).findViewById(R.id.tv_analysis));
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        // Question 3 is collected, then t1104 after the jump, then t1101 after 重新 resets the
        // counter.
        collectFollowsPage(a, 3, "t1104", "t1101");
        // Answers start fresh after the restart: A on question 1 moves on to 2/5 again.
        answer(a, 0);
        assertEquals("2/5", text(a, R.id.tv_view));
        // B on question 2 is wrong again; the analysis shows and repeats the pick as B.
        answer(a, 1);
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        assertEquals("B", ((TextView) page(a).findViewById(R.id.tv_answer2)).getText().toString());
        tap(a.findViewById(R.id.tv_collect));
        assertNotNull(LearningDatabase.getLearningDatabase(app()).getBannerBeanDao().isCollect("t1102", true));
        // Question 2 was answered wrong twice, once on each side of the restart, yet WrongActivity
        // lists its title only once.
        assertEquals("测量血压时袖带缠得过松，测得的血压会\n", visibleText(list(start(WrongActivity.class, "我的错题", null))));
        tap(popup(a).findViewById(R.id.tv_tj));
        // Submit passes all 5 questions, parcelled, in the data extra.
        assertEquals(5, next(SheetActivity.class).getParcelableArrayListExtra("data").size());
        // The answered count, 2, is stored under the section title by the time the activity is
        // destroyed.
        c.pause().stop().destroy();
        assertEquals(2, prefs().getInt(E11, 0));
    }

    /** Timed exam: pager with counter and countdown, a right pick is coloured by its own question's key, a wrong pick shows
     *  the analysis and marks 解析; collect follows the page after a jump and after 重新; after 重新 one answer sheet opens
     *  when the 10 s countdown ends. */
    @Test
    public void timedExam() {
        CalendarYearDetailsActivity a = start(CalendarYearDetailsActivity.class, "2021年护士资格考试真题", "e2021");
        assertTrue(waitFor(() -> text(a, R.id.tv_view).equals("1/5")));
        // The countdown starts at 10 s; 09 is accepted in case a second ticks before the check.
        assertTrue(text(a, R.id.tv_time).matches("00:00:(10|09)"));
        // C on questions 1 and 2 and A on question 3 are each right and move on, which leaves the
        // counter at 4/5.
        answer(a, 2);
        answer(a, 2);
        answer(a, 0);
        assertEquals("4/5", text(a, R.id.tv_view));
        // Back on question 3, its pick A has the correct shape, judged by question 3's own key and
        // not by another page's.
        tap(row(popup(a).findViewById(R.id.ry), 2));
        View q3a = row(page(a).findViewById(R.id.banner_ry), 0).findViewById(R.id.constraintLayout23);
        assertEquals(R.drawable.shape_round_correct, shadowOf(q3a.getBackground()).getCreatedFromResId());
        tap(row(popup(a).findViewById(R.id.ry), 3));
        // On question 4, B is wrong, so the analysis appears.
        answer(a, 1);
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        // A wrong pick turns the 解析 button red, while textView29 keeps another colour.
        int red = app().getColor(R.color.color_E5270F);
        assertEquals(red, ((TextView) ((View) a.findViewById(R.id.tv_collect).getParent()).findViewById(R.id.tv_analysis)).getCurrentTextColor());
        assertFalse(red == ((TextView) a.findViewById(R.id.textView29)).getCurrentTextColor());
        // Moves the clock 5 s of the 10 s countdown, so the steps below run before the first
        // countdown would end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        collectFollowsPage(a, 4, "t202105", "t202101");
        // After the restart, C on question 1 is the only answer given.
        answer(a, 2);
        // Runs past the end of the restarted countdown, which shows 倒计时结束 and opens the answer
        // sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("倒计时结束", text(a, R.id.tv_time));
        Intent sheet = next(SheetActivity.class);
        // an holds one entry per question: 2 (C) for question 1 and -1 for question 2, which was
        // not answered.
        assertEquals(2, sheet.getIntArrayExtra("an")[0]);
        assertEquals(-1, sheet.getIntArrayExtra("an")[1]);
        // Only one sheet is started, not one per countdown run.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Right, right, right, then wrong on the last page: the analysis shows that pick and the row is stored; the answer sheet
     *  from the exam's submit has numbered cells green for right and red for wrong, with the counts. */
    @Test
    public void answerSheet() {
        // Exam e22 has four questions.
        ExamPracticeDetailsActivity a = start(ExamPracticeDetailsActivity.class, "内分泌代谢专项练习", "e22");
        assertTrue(waitFor(() -> text(a, R.id.tv_view).equals("1/4")));
        // A, B and A are right and move on to the last page.
        answer(a, 0);
        answer(a, 1);
        answer(a, 0);
        assertEquals("4/4", text(a, R.id.tv_view));
        // B on the last page is wrong, so the analysis shows with B, and the row is stored with
        // its wrong flag.
        answer(a, 1);
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        assertEquals("B", ((TextView) page(a).findViewById(R.id.tv_answer2)).getText().toString());
        assertNotNull(LearningDatabase.getLearningDatabase(app()).getBannerBeanDao().isWrong("t2204", true));
        tap(popup(a).findViewById(R.id.tv_tj));
        // The sheet is built from the exact intent that submit started.
        SheetActivity s = Robolectric.buildActivity(SheetActivity.class, next(SheetActivity.class)).setup().get();
        RecyclerView rv = list(s);
        assertEquals("1\n2\n3\n4\n", visibleText(rv));
        // Cells 1 to 3 must have the right colour and cell 4 the wrong colour, matching counts of
        // 3 and 1.
        int right = app().getColor(R.color.f39a66f), wrong = app().getColor(R.color.color_E5270F);
        for (int i = 0; i < 4; i++) {
            GradientDrawable cell = (GradientDrawable) row(rv, i).findViewById(R.id.constraintLayout).getBackground();
            assertEquals(i < 3 ? right : wrong, cell.getColor().getDefaultColor());
        }
        assertEquals("答对(3)", text(s, R.id.textView34));
        assertEquals("答错(1)", text(s, R.id.textView35));
    }

    /** Progress rounds to two decimals (a chapter sums its sections: 5 of 9 is 55.56%; a section 1 of 3 is 33.33%) and the bar drops the fraction. */
    @Test
    public void progressRounding() {
        // Section 2.1 holds 3 of 5 and 2.2 holds 2 of 4, so the chapter has 5 of 9 = 55.555…,
        // shown as 55.56.
        prefs().edit().putInt("2.1 循环系统疾病病人的护理", 3).putInt("2.2 内分泌与代谢疾病病人的护理", 2).commit();
        RecyclerView rv = list(practice());
        assertEquals("第二章 内科护理\n共2节 已完成55.56%\n", visibleText(row(rv, 1)));
        tap(row(rv, 1));
        RecyclerView sections = row(rv, 1).findViewById(R.id.ry);
        // 3/5 = 60.0 and 2/4 = 50.0 show with one decimal.
        assertEquals("2.1 循环系统疾病病人的护理\n60.0% 共5题\n2.2 内分泌与代谢疾病病人的护理\n50.0% 共4题\n", visibleText(sections));
        // Rebinds the section list to one item of 3 topics with progress 1: 1/3 = 33.333… shows as
        // 33.33, and the bar drops the fraction to 33.
        prefs().edit().putInt("2.1 循环系统疾病病人的护理", 1).commit();
        ((SecondFloorRy) sections.getAdapter()).setList(Collections.singletonList(
                new Gson().fromJson("{title:'2.1 循环系统疾病病人的护理',total:'3'}", ExamPracticeBean.class)));
        assertEquals("2.1 循环系统疾病病人的护理\n33.33% 共3题\n", visibleText(row(sections, 0)));
        assertEquals(33, ((ProgressBar) row(sections, 0).findViewById(R.id.progressBar)).getProgress());
        // 2 of 3 is 66.666…, expected as 66.67, so the value is rounded and not truncated.
        assertEquals(66.67, new Fragment3Ry().calculatePercentage(2, 3), 0);
    }

    /** Timed exam multiple answer (BannerBeanRy2): A, D, B on A,B,C fails on the 3rd tap, and the page shows all three picks;
     *  the next question's right pick still counts; A, A, B on A,B,C fails too. */
    @Test
    public void timedMultipleAnswer() {
        CalendarYearDetailsActivity a = start(CalendarYearDetailsActivity.class, "2021年护士资格考试真题", "e2021");
        assertTrue(waitFor(() -> text(a, R.id.tv_view).equals("1/5")));
        // Jumps to question 5, the multiple-answer question with key A,B,C.
        tap(row(popup(a).findViewById(R.id.ry), 4));
        // A and then D give two picks, and with two picks the analysis is still hidden.
        answer(a, 0, 3);
        assertEquals(View.GONE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        // B is the third pick; A, D, B is not A,B,C, so the analysis appears.
        answer(a, 1);
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.constraintLayout).getVisibility());
        // All three picks stay checked, and only C (index 2) is unchecked.
        for (int o = 0; o < 4; o++) {
            View box = row(page(a).findViewById(R.id.banner_ry), o).findViewById(R.id.checkbox_meat);
            assertEquals(o != 2, ((CheckBox) box).isChecked());
        }
        // On question 4, the right pick A still counts and moves on to 5/5.
        tap(row(popup(a).findViewById(R.id.ry), 3));
        answer(a, 0);
        assertEquals("5/5", text(a, R.id.tv_view));
        tap(popup(a).findViewById(R.id.tv_tj));
        SheetActivity s = Robolectric.buildActivity(SheetActivity.class, next(SheetActivity.class)).setup().get();
        // Only question 4 counts as right.
        assertEquals("答对(1)", text(s, R.id.textView34));
        CalendarYearDetailsActivity c = start(CalendarYearDetailsActivity.class, "2022年护士资格考试真题", "e2022");
        assertTrue(waitFor(() -> text(c, R.id.tv_view).equals("1/5")));
        tap(row(popup(c).findViewById(R.id.ry), 4));
        // Tapping A twice and then B on the second paper does not make A,B,C either, so its
        // analysis shows too.
        answer(c, 0, 0, 1);
        assertEquals(View.VISIBLE, page(c).findViewById(R.id.constraintLayout).getVisibility());
    }

    /** Nothing loaded (an error code, no questions, no backend): the lists close the loading dialog and toast; in the
     *  pagers the buttons, the countdown's end and leaving do nothing, and a failed request toasts. */
    @Test
    public void nothingLoaded() throws Exception {
        // The fixed-reply server takes the backend's port, so the app's server setting reaches it;
        // here every reply carries code 1.
        int port = server.port();
        server.stop();
        HttpServer fake = answering(port, "{\"code\":1,\"msg\":\"x\"}");
        try {
            // With an error code, both list screens toast and close their loading dialog.
            for (Class<? extends Activity> type : java.util.List.of(ExamPracticeActivity.class, CalendarYearActivity.class)) {
                ShadowToast.reset();
                start(type, "章节练习", null);
                assertTrue(waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            // An error reply leaves all three pagers inert.
            untouched(PracticeActivity.class, ExamPracticeDetailsActivity.class, CalendarYearDetailsActivity.class);
        } finally {
            fake.stop(0);
        }
        // Code 0 with an empty records list gives the exam pagers no questions.
        fake = answering(port, "{\"code\":0,\"data\":{\"records\":[]}}");
        try {
            untouched(ExamPracticeDetailsActivity.class, CalendarYearDetailsActivity.class);
        } finally {
            fake.stop(0);
        }
        // Code 0 with an empty data array gives PracticeActivity no questions.
        fake = answering(port, "{\"code\":0,\"data\":[]}");
        try {
            untouched(PracticeActivity.class);
        } finally {
            fake.stop(0);
        }
        // With nothing listening on the port, each pager's request fails and toasts.
        for (Class<? extends Activity> type : java.util.List.of(ExamPracticeDetailsActivity.class, CalendarYearDetailsActivity.class)) {
            ShadowToast.reset();
            untouched(type);
            assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens each pager, lets its request end, taps 解析, 收藏 and the counter, runs out the countdown and leaves: nothing opens. */
    @SafeVarargs
    private static void untouched(Class<? extends Activity>... types) {
        for (Class<? extends Activity> type : types) {
            Intent intent = new Intent(app(), type).putExtra("examId", "e11");
            // PracticeActivity gets a string resource id as its title extra; the others get E11.
            if (type == PracticeActivity.class) intent.putExtra("title", R.string.daily_practice); else intent.putExtra("title", E11);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            // Half a second of looper time lets the request end, with an error, an empty reply or
            // a failure.
            AppTestSupport.settle(500);
            // tv_collect's parent is the bottom bar that also holds tv_analysis.
            View bar = (View) c.get().findViewById(R.id.tv_collect).getParent();
            tap(bar.findViewById(R.id.tv_analysis));
            tap(bar.findViewById(R.id.tv_collect));
            tap(c.get().findViewById(R.id.tv_view));
            // Ten seconds covers the end of the timed pager's countdown, which must open no sheet
            // when nothing is loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNull(shadowOf(app()).getNextStartedActivity());
            // The activity is also left with nothing loaded, and that must not throw.
            c.pause().stop().destroy();
        }
    }

    /** Answers every request on the port with the body, as a backend with an error or no questions would. */
    private static HttpServer answering(int port, String body) throws IOException {
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        fake.createContext("/", x -> {
            // Every path gets the same body with its exact length, and closing the exchange ends
            // the response.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, bytes.length);
            x.getResponseBody().write(bytes);
            x.close();
        });
        fake.start();
        return fake;
    }
}
