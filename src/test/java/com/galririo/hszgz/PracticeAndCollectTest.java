package com.galririo.hszgz;

import static com.galririo.hszgz.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;
import android.widget.*;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.myApp.activity.*;
import com.galririo.hszgz.myApp.adapter.*;
import com.galririo.hszgz.myApp.db.*;
import com.galririo.hszgz.myApp.entitys.BannerBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static java.util.Arrays.asList;

@RunWith(RobolectricTestRunner.class)
public class PracticeAndCollectTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private final int red = ContextCompat.getColor(app, R.color.color_E5270F);

    @Before
    public void up() throws Exception { serverUp(); }

    private static BannerBeanDao dao() { return LearningDatabase.getLearningDatabase(RuntimeEnvironment.getApplication()).getBannerBeanDao(); }

    private static BannerBean bean(String id, String key, boolean collect, boolean wrong) {
        BannerBean b = new Gson().fromJson("{topicId:" + id + ",examId:e11,title:题" + id + ",answerOption:'" + key + "',answerAnalysis:析" + id
                + ",optionBean:[{sep:A,title:甲},{sep:B,title:乙},{sep:C,title:丙},{sep:D,title:丁}]}", BannerBean.class);
        b.setCollect(collect);
        b.setWrongQuestion(wrong);
        dao().insertBannerBean(b);
        return b;
    }

    private static List<String> ids(List<BannerBean> l) { return l.stream().map(BannerBean::getTopicId).collect(Collectors.toList()); }

    private static View row(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    private static View page(Banner b, int p) { return row((RecyclerView) b.getViewPager2().getChildAt(0), p); }
    private static View option(Banner b, int p, int i) { View v = page(b, p); return v == null ? null : row(v.findViewById(R.id.banner_ry), i); }
    private static void click(View v) { v.performClick(); settle(300); }
    private static void go(Banner b, int p) { b.setCurrentItem(p); settle(300); }
    private static void tap(Banner b, int p, List<Integer> opts) { for (int i : opts) click(option(b, p, i).findViewById(R.id.checkbox_meat)); }
    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
    private static String text(Activity a, int id) { return text(a.getWindow().getDecorView(), id); }
    private static boolean shown(View v, int id) { return v.findViewById(id).getVisibility() == View.VISIBLE; }
    private static int bg(View option) { return shadowOf(option.findViewById(R.id.constraintLayout23).getBackground()).getCreatedFromResId(); }
    private static List<Integer> key(BannerBeanRy ry, int p) { return ry.mapStringsToListInteger(ry.getData(p).getAnswerOption().split(",")); }

    private <T extends Activity> T start(Class<T> c, Intent in) {
        T a = Robolectric.buildActivity(c, in.setClass(app, c)).setup().get();
        settle(300);
        return a;
    }

    private CollectDetailsActivity saved(String title, int position) {
        return start(CollectDetailsActivity.class, new Intent().putExtra("title", title).putExtra("position", position));
    }

    private Banner daily() {
        Banner b = start(PracticeActivity.class, new Intent().putExtra("title", R.string.daily_practice)).findViewById(R.id.banner);
        assertTrue(waitFor(() -> option(b, 0, 0) != null));
        return b;
    }

    /** Daily practice: 收藏 collects, right answer moves on, wrong one shows the picks and is stored, 解析 shows the analysis. */
    @Test
    public void dailyPractice() {
        Banner b = daily();
        BannerBeanRy ry = (BannerBeanRy) b.getAdapter();
        assertEquals("1、" + ry.getData(0).getTitle(), text(page(b, 0), R.id.title));
        TextView collect = b.getRootView().findViewById(R.id.tv_collect);
        collect.performClick();
        assertEquals(red, collect.getCurrentTextColor());
        assertEquals(ids(ry.getDataList().subList(0, 1)), ids(dao().getAllCollect(true)));
        tap(b, 0, key(ry, 0));
        assertEquals(1, b.getCurrentItem());
        List<Integer> key = key(ry, 1);
        List<Integer> picks = IntStream.range(0, ry.getData(1).getOptionBean().size()).boxed().filter(i -> !key.contains(i)).limit(1).collect(Collectors.toList());
        picks.addAll(key.subList(0, key.size() - 1));
        tap(b, 1, picks);
        assertEquals(1, b.getCurrentItem());
        assertTrue(shown(page(b, 1), R.id.constraintLayout));
        assertEquals(ry.mapIntegersToListString(picks), text(page(b, 1), R.id.tv_answer2));
        assertEquals(ids(ry.getDataList().subList(1, 2)), ids(dao().getAllWrong(true)));
        go(b, 2);
        click(((View) collect.getParent()).findViewById(R.id.tv_analysis));
        assertTrue(shown(page(b, 2), R.id.constraintLayout));
        assertEquals("解析:" + ry.getData(2).getAnswerAnalysis(), text(page(b, 2), R.id.tv_analysis));
    }

    /** Collect 1, swipe, collect 2, back, un-collect 1: only 2 stays collected. */
    @Test
    public void dailyCollectToggles() {
        Banner b = daily();
        View collect = b.getRootView().findViewById(R.id.tv_collect);
        collect.performClick();
        go(b, 1);
        collect.performClick();
        go(b, 0);
        collect.performClick();
        assertEquals(ids(((BannerBeanRy) b.getAdapter()).getDataList().subList(1, 2)), ids(dao().getAllCollect(true)));
    }

    /** Collected list: rows show the questions, a row opens the saved pager at it, the icon un-collects. */
    @Test
    public void collectedList() {
        bean("t1", "A", true, false);
        bean("t2", "B", true, false);
        RecyclerView rv = start(CollectActivity.class, new Intent()).findViewById(R.id.ry);
        assertEquals("题t1\n题t2\n", visibleText(rv));
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("我的收藏", next.getStringExtra("title"));
        assertEquals("2/2", text(start(CollectDetailsActivity.class, next), R.id.tv_view));
        click(row(rv, 0).findViewById(R.id.img_collect));
        assertEquals("题t2\n", visibleText(rv));
        assertEquals(asList("t2"), ids(dao().getAllCollect(true)));
    }

    /** Each row's icon un-collects that row, also after another one. */
    @Test
    public void collectedIconUncollectsEachRow() {
        bean("t1", "A", true, false);
        bean("t2", "B", true, false);
        RecyclerView rv = start(CollectActivity.class, new Intent()).findViewById(R.id.ry);
        click(row(rv, 0).findViewById(R.id.img_collect));
        click(row(rv, 0).findViewById(R.id.img_collect));
        assertEquals(asList(), ids(dao().getAllCollect(true)));
    }

    /** Wrong list: the wrong questions without the collect icon; a row opens the saved pager at it. */
    @Test
    public void wrongList() {
        bean("t1", "A", false, true);
        bean("t2", "B", true, false);
        bean("t3", "C", true, true);
        RecyclerView rv = start(WrongActivity.class, new Intent()).findViewById(R.id.ry);
        assertEquals("题t1\n题t3\n", visibleText(rv));
        assertFalse(shown(row(rv, 0), R.id.img_collect));
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("我的错题", next.getStringExtra("title"));
        assertEquals("2、题t3", text(page(start(CollectDetailsActivity.class, next).findViewById(R.id.banner), 1), R.id.title));
    }

    /** Saved pager: the sheet popup jumps, right answer moves on, 解析 shows the key, 收藏 un-collects, 提交 opens the sheet. */
    @Test
    public void savedPager() {
        bean("t1", "A", true, false);
        bean("t2", "A,C", true, false);
        CollectDetailsActivity a = saved("我的收藏", 1);
        Banner b = a.findViewById(R.id.banner);
        TextView counter = a.findViewById(R.id.tv_view), collect = a.findViewById(R.id.tv_collect);
        assertEquals("2/2", counter.getText().toString());
        assertEquals(red, collect.getCurrentTextColor());
        click(counter);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.ry), 0));
        assertEquals("1/2", counter.getText().toString());
        tap(b, 0, asList(0));
        assertEquals("2/2", counter.getText().toString());
        assertEquals("【多项选择题】", text(a, R.id.textView29));
        click(((View) collect.getParent()).findViewById(R.id.tv_analysis));
        assertTrue(shown(page(b, 1), R.id.constraintLayout));
        assertEquals("A,C", text(page(b, 1), R.id.tv_answer));
        collect.performClick();
        assertEquals(Color.GRAY, collect.getCurrentTextColor());
        assertEquals(asList("t1"), ids(dao().getAllCollect(true)));
        click(counter);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tj).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SheetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getParcelableArrayListExtra("data").size());
    }

    /** Scoring: "A,C" needs both, A then B fails on the 2nd tap, a wrong single pick at once; option rows coloured;
     *  A tapped twice is not both keys, so that question fails. */
    @Test
    public void scoringAndColouring() {
        bean("t1", "A,C", true, false);
        bean("t2", "A,C", true, false);
        bean("t3", "B", true, false);
        bean("t4", "A,C", true, false);
        Banner b = saved("我的收藏", 0).findViewById(R.id.banner);
        tap(b, 0, asList(0));
        assertEquals(0, b.getCurrentItem());
        assertFalse(shown(page(b, 0), R.id.constraintLayout));
        tap(b, 0, asList(2));
        assertEquals(1, b.getCurrentItem());
        tap(b, 1, asList(0, 1));
        assertEquals(1, b.getCurrentItem());
        assertTrue(shown(page(b, 1), R.id.constraintLayout));
        assertEquals("A,B", text(page(b, 1), R.id.tv_answer2));
        assertEquals(R.drawable.shape_round_correct, bg(option(b, 1, 2)));
        assertTrue(((CheckBox) option(b, 1, 2).findViewById(R.id.checkbox_meat)).isChecked());
        assertEquals(R.drawable.shape_round_error, bg(option(b, 1, 1)));
        assertTrue(shown(option(b, 1, 1), R.id.img_meat));
        assertEquals(R.drawable.shape_round_default, bg(option(b, 1, 3)));
        go(b, 2);
        tap(b, 2, asList(0));
        assertEquals("A", text(page(b, 2), R.id.tv_answer2));
        assertEquals(R.drawable.shape_round_error, bg(option(b, 2, 0)));
        assertEquals(R.drawable.shape_round_correct, bg(option(b, 2, 1)));
        assertEquals(asList("t2", "t3"), ids(dao().getAllWrong(true)));
        go(b, 3);
        tap(b, 3, asList(0, 0));
        assertEquals(asList("t2", "t3", "t4"), ids(dao().getAllWrong(true)));
    }

    /** BannerBeanRyDiEr: "A,C" passes on C, not on A tapped twice; the next page, seen before, shows only its own wrong pick. */
    @Test
    public void diErScoring() {
        bean("t1", "A,C", true, false);
        bean("t2", "B", true, false);
        CollectDetailsActivity a = saved("我的收藏", 0);
        Banner b = a.findViewById(R.id.banner);
        b.setAdapter(new BannerBeanRyDiEr(((BannerBeanRy) b.getAdapter()).getDataList(), a, a.findViewById(R.id.tv_analysis), b));
        go(b, 1);
        go(b, 0);
        tap(b, 0, asList(0, 0));
        assertEquals(0, b.getCurrentItem());
        tap(b, 0, asList(2));
        assertEquals(1, b.getCurrentItem());
        tap(b, 1, asList(3));
        assertEquals("D", text(page(b, 1), R.id.tv_answer2));
    }

    /** A database file left at schema version 1 opens, recreated, instead of failing every query. */
    @Test
    public void olderDatabaseOpens() {
        android.database.sqlite.SQLiteDatabase old = app.openOrCreateDatabase("xuexila.db", 0, null);
        old.setVersion(1);
        old.close();
        assertTrue(dao().getAllCollect(true).isEmpty());
    }

    /** Letter/index mappings of the pager and the option list, out-of-range values included. */
    @Test
    public void letterMappings() {
        BannerBeanRy r = new BannerBeanRy(new ArrayList<>(), app, null, null);
        assertEquals("A,C,E", r.mapIntegersToListString(asList(0, 2, 4)));
        assertEquals("B", r.mapIntegersToListString(asList(-1, 1, 5)));
        assertEquals(asList(0, 3, -1), r.mapStringsToListInteger(new String[]{"A", "D", " B"}));
        PracticeRy p = new PracticeRy(new String[]{"A"});
        assertEquals("no", p.mapIntegersToListString(-1));
        assertEquals(asList("E", "no", "A"), p.mapIntegersToListString(asList(4, 5, 0)));
    }

    /** DAO: a row reads back as stored (options too), is found by topic and flag, updated and deleted. */
    @Test
    public void daoQueries() {
        BannerBean c = bean("t1", "A,C", true, false);
        bean("t2", "B", false, true);
        BannerBean r = dao().getAllCollect(true).get(0);
        c.setId(r.getId());
        assertEquals(new Gson().toJson(c), new Gson().toJson(r));
        assertNotNull(dao().isCollect("t1", true));
        assertNull(dao().isCollect("t2", true));
        assertNotNull(dao().isWrong("t2", true));
        assertNull(dao().isWrong("t1", true));
        assertEquals(asList("t2"), ids(dao().getAllWrong(true)));
        r.setCollect(false);
        dao().updateCollect(r);
        assertEquals(asList("t1", "t2"), ids(dao().getAllCollect(false)));
        dao().deleteBannerBean("t2");
        assertTrue(dao().getAllWrong(true).isEmpty());
    }

    /** The question list survives the Parcel trip to SheetActivity, which counts 答对 / 答错. */
    @Test
    public void parcelTripToSheet() {
        BannerBean ok = bean("t1", "A,C", true, false), no = bean("t2", "B", false, true);
        ok.setCorrect(true);
        ok.setAnswer(new ArrayList<>(asList(0, 2)));
        no.setAnswer2(new ArrayList<>(asList(3)));
        Intent in = new Intent().putExtra("title", "我的错题").putParcelableArrayListExtra("data", new ArrayList<>(asList(ok, no)));
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(p);
        back.setExtrasClassLoader(BannerBean.class.getClassLoader());
        assertEquals(new Gson().toJson(asList(ok, no)), new Gson().toJson(back.getParcelableArrayListExtra("data")));
        SheetActivity s = start(SheetActivity.class, back);
        assertEquals("答对(1)", text(s, R.id.textView34));
        assertEquals("答错(1)", text(s, R.id.textView35));
    }

    /** An empty saved list toasts 暂无内容 and closes. */
    @Test
    public void emptySavedList() {
        CollectDetailsActivity a = saved("我的错题", 0);
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
