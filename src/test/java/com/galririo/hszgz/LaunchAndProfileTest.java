/*
 * Robolectric tests that drive the first-run launch, the main screen, the profile tab, the policy
 * page, the feedback form and the small about, personal-ad and opinion screens against a local
 * BackendServer. Each test starts from AppTestSupport.serverUp. Replies from the backend arrive
 * only while the main looper runs, so every check that waits on the network goes through waitFor
 * or settle. Screens are read through visibleText, and navigation is checked by popping intents
 * from the shadow application's queue of started activities with next and started. The private
 * helpers at the end select tabs, type, click, and tap dialog buttons by exact label.
 */
package com.galririo.hszgz;

import static com.galririo.hszgz.AppTestSupport.visibleText;
import static com.galririo.hszgz.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import com.galririo.hszgz.myApp.activity.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.mode.*;
import com.xdlm.basemodule.utils.SharedPrefUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndProfileTest {
    /**
     * Expected in the profile header when the pay switch is off, or when a logged-in user has no
     * user name.
     */
    private static final String APP_NAME = "护士资格证考试题库";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned in feedbackRetry, because serverUp returns a new server there and later
     * feedbacks() calls must read from it.
     */
    private BackendServer server;

    @Before
    public void up() throws Exception {
        // Besides starting the server, this clears the LearningDatabase and VolleyUtils singletons
        // and resets the base settings to null, so no state from an earlier test carries over.
        server = AppTestSupport.serverUp();
    }

    /** 同意 saves the flag, loads config, runs initsdk, opens MainActivity2; later runs skip it; backend down: 温馨提示, 重试; 不同意 finishes. */
    @Test
    public void launch() throws Exception {
        // The static flag survives across tests, so it is forced to false here; the later
        // assertTrue then proves that this launch set it.
        Field sdk = App.class.getDeclaredField("sdkInitialized");
        sdk.setAccessible(true);
        sdk.set(null, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_user_agree).performClick();
        // The splash finishes only after the config reply has been handled, and waitFor keeps the
        // looper running until that reply arrives.
        assertTrue(waitFor(splash::isFinishing));
        assertTrue(SharedPrefUtil.getBoolean("flag", false));
        // serverUp reset the base settings, so this value can only have come from the config that
        // this launch loaded.
        assertEquals("hszgz_kefu", BaseConstants.getKfWx());
        assertTrue((Boolean) sdk.get(null));
        started(MainActivity2.class);
        // The flag is already saved, so the next splash shows no agreement and goes straight to
        // the backend, which now fails.
        server.stop();
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog failed = awaitDialog("温馨提示");
        // Restarts on the same port before 重试; the returned server is not kept because launch
        // reads no feedback from it.
        AppTestSupport.serverUp();
        tap(failed, "重试");
        assertTrue(waitFor(later::isFinishing));
        started(MainActivity2.class);
        // Clearing the flag brings the agreement back, so the 不同意 path can be checked.
        SharedPrefUtil.saveBoolean("flag", false);
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_cancel).performClick();
        assertTrue(declined.isFinishing());
        // After 300 ms no further intent may be queued; declining opens nothing.
        AppTestSupport.settle(300);
        assertNull(next());
    }

    /** Main screen: four labelled tabs, toolbar title follows the tab (after an empty one too), login cached, close recorded. */
    @Test
    public void mainScreen() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // visibleText joins the labels with newlines in view-tree order.
        assertEquals("首页\n课程\n练习\n我的\n", visibleText(nav));
        int[] tabs = {R.id.navigation_home, R.id.navigation_kc, R.id.navigation_ly, R.id.navigation_wd};
        for (int i = 0; i < tabs.length; i++) {
            select(main, tabs[i]);
            // Each label is two characters long, so tab i matches substring(2i, 2i+2); for i = 2
            // that is "练习".
            assertEquals("首页课程练习我的".substring(2 * i, 2 * i + 2), visibleText(main.findViewById(R.id.toolbar)).trim());
        }
        // Blanking the title first checks that it is set again when the previous title was empty.
        main.getSupportActionBar().setTitle("");
        select(main, R.id.navigation_home);
        assertEquals("首页", visibleText(main.findViewById(R.id.toolbar)).trim());
        // Login finishes in the background, so the test waits until the saved login reports
        // isLogin.
        assertTrue(waitFor(() -> SharedPrefUtil.getLoginInfo().isLogin()));
        SharedPreferences usage = app.getSharedPreferences("app_usage_time", 0);
        // The prefs are cleared before destroy, so the date found afterwards must have been
        // written while the screen closed.
        usage.edit().clear().commit();
        controller.pause().stop().destroy();
        // Same yyyy-MM-dd pattern with Locale.US as the stored usage_date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        assertEquals(today, usage.getString("usage_date", ""));
    }

    /** Profile tab: header (pay switch off), cache size and 清空缓存, each row's target. */
    @Test
    public void profileTab() throws Exception {
        // A 4096-byte file in the cache dir makes the shown size nonzero before 清空缓存.
        File junk = new File(app.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        MainActivity2 main = profile();
        assertEquals(APP_NAME, text(main, R.id.text_user_name));
        assertEquals("ID：" + SharedPrefUtil.getLoginInfo().getUserAlia(), text(main, R.id.tvUserId));
        assertNotEquals("0.0M", text(main, R.id.tv_hc));
        click(main, R.id.qkhc);
        assertEquals("已清空缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        assertEquals("0.0M", text(main, R.id.tv_hc));
        click(main, R.id.privacy_policy);
        assertPage(started(YhxyShowActivity.class), "隐私政策", "yszc.html");
        click(main, R.id.user_protocol);
        assertPage(started(YhxyShowActivity.class), "用户协议", "yhxy.html");
        // rows and targets are paired by index; each click must start exactly the matching
        // activity.
        int[] rows = {R.id.opinion_report, R.id.about_us, R.id.personal_ad, R.id.collect, R.id.wrong};
        Class<?>[] targets = {YhxyFanKuiDetailActivity.class, AboutActivity.class, PersonActivity.class, CollectActivity.class, WrongActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(targets[i]);
        }
        click(main, R.id.wxhp);
        // next() is used here without a component check, since this intent names a market URI for
        // the app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
    }

    /** Pay switch on: logged out 登录/注册 without ID; logged in the user name (else app name) and ID. */
    @Test
    public void profileHeaderWithPaySwitch() {
        // The JSON nests paySwitch under info.info, the shape BaseSetInfo reads.
        BaseConstants.initBaseSetInfo(new Gson().fromJson("{\"info\":{\"info\":{\"paySwitch\":true}}}", BaseSetInfo.class));
        MainActivity2 main = profile();
        LoginBean login = SharedPrefUtil.getLoginInfo();
        // The real login is kept so it can be restored; an empty LoginBean acts as logged out.
        SharedPrefUtil.saveLoginInfo(new LoginBean());
        // Switching tabs away and back makes the profile header bind again with the new login.
        reopen(main);
        assertEquals("登录/注册", text(main, R.id.text_user_name));
        assertEquals("", text(main, R.id.tvUserId));
        SharedPrefUtil.saveLoginInfo(login);
        reopen(main);
        assertEquals(login.getUserName(), text(main, R.id.text_user_name));
        assertEquals("ID：" + login.getUserAlia(), text(main, R.id.tvUserId));
        // Logged in but with no user name, so the header falls back to APP_NAME.
        SharedPrefUtil.saveLoginInfo(new Gson().fromJson("{\"login\":true}", LoginBean.class));
        reopen(main);
        assertEquals(APP_NAME, text(main, R.id.text_user_name));
    }

    /** Policy page: shows the downloaded agreement without head, script and style content. */
    @Test
    public void policyPage() {
        // A throwaway activity starts the page; the queued intent then builds YhxyShowActivity, so
        // the title and url extras reach it.
        YhxyShowActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "用户协议", BaseConstants.getYHXY());
        YhxyShowActivity page = Robolectric.buildActivity(YhxyShowActivity.class, next()).setup().get();
        TextView body = page.findViewById(R.id.textView);
        // The body is downloaded, so the test waits until its closing phrase appears.
        assertTrue(waitFor(() -> body.getText().toString().contains("联系我们。")));
        String shown = body.getText().toString().trim();
        // Newlines are removed before the prefix check because the heading and the body may sit on
        // separate lines.
        assertTrue(shown, shown.replace("\n", "").startsWith("用户协议本协议是您与"));
        assertFalse(shown, shown.contains("font-size") || shown.contains("console.log"));
    }

    /** Feedback: counter and button colour follow typing; WeChat id copied; dialer; submit is kept and thanked. */
    @Test
    public void feedback() {
        // Known contact values are set directly so the clipboard and dial checks can compare exact
        // strings.
        BaseConstants.initBaseSetInfo(new Gson().fromJson("{\"kfWx\":\"hszgz_kefu\",\"kfTell\":\"400-800-1234\"}", BaseSetInfo.class));
        YhxyFanKuiDetailActivity form = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup().get();
        TextView submit = form.findViewById(R.id.btnSubmit);
        // Index of the first feedback this test sends, whatever the list held before.
        int sent0 = server.feedbacks().size();
        type(form, R.id.etMessage, "题目有错");
        assertEquals("(4/500)", text(form, R.id.tvMessageLength));
        assertEquals(Color.parseColor("#1ABBA9"), bg(submit));
        type(form, R.id.etMessage, "");
        assertEquals("(0/500)", text(form, R.id.tvMessageLength));
        assertEquals(Color.parseColor("#F0F0F0"), bg(submit));
        click(form, R.id.llCallWx);
        assertEquals("hszgz_kefu", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(form, R.id.llCall);
        Intent dial = next();
        // Action and data are joined so one assertion checks both.
        assertEquals(Intent.ACTION_DIAL + "tel:400-800-1234", dial.getAction() + dial.getDataString());
        type(form, R.id.etMessage, "第3题答案有误");
        type(form, R.id.etCall, "13800000000");
        submit.performClick();
        Dialog thanks = awaitDialog("非常感谢您的支持");
        Map<String, String> sent = server.feedbacks().get(sent0);
        assertEquals("第3题答案有误/13800000000", sent.get("content") + "/" + sent.get("contactInfo"));
        tap(thanks, "确定");
        assertTrue(form.isFinishing());
    }

    /** Feedback checks: empty or blank message, or empty contact, toasts and sends nothing. */
    @Test
    public void feedbackChecks() {
        YhxyFanKuiDetailActivity form = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup().get();
        View submit = form.findViewById(R.id.btnSubmit);
        int sent = server.feedbacks().size();
        // Three failing cases in order: all empty; contact filled but message only spaces, which
        // still counts as empty; message filled but contact empty.
        submit.performClick();
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etCall, "13800000000");
        type(form, R.id.etMessage, "   ");
        submit.performClick();
        assertEquals("请详细描述您要反馈的问题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etCall, "");
        type(form, R.id.etMessage, "题目有错");
        submit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Gives any request time to run before proving that nothing was sent and no dialog
        // appeared.
        AppTestSupport.settle(300);
        assertEquals(sent, server.feedbacks().size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Feedback with the backend down: retry dialog; 确定 once it is back sends the form. */
    @Test
    public void feedbackRetry() throws Exception {
        YhxyFanKuiDetailActivity form = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup().get();
        type(form, R.id.etMessage, "无法登录");
        type(form, R.id.etCall, "qq123");
        // Stopped before submitting, so the request fails and the retry dialog appears.
        server.stop();
        click(form, R.id.btnSubmit);
        Dialog retry = awaitDialog("网络异常，是否重新提交？");
        // The new server starts with an empty list, so the resent form is entry 0.
        server = AppTestSupport.serverUp();
        tap(retry, "确定");
        awaitDialog("非常感谢您的支持");
        assertEquals("无法登录", server.feedbacks().get(0).get("content"));
    }

    /** About: version text, the two policy rows, back finishes. */
    @Test
    public void about() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("版本号:v" + version, text(about, R.id.textView16));
        click(about, R.id.linear_user_xieyi);
        assertPage(started(YhxyShowActivity.class), "用户协议", "yhxy.html");
        click(about, R.id.linear_privacy);
        assertPage(started(YhxyShowActivity.class), "隐私协议", "yszc.html");
        click(about, R.id.img_back);
        assertTrue(about.isFinishing());
    }

    /** Personal ads and Opinion: open, back finishes. */
    @Test
    public void personAndOpinion() {
        for (Class<? extends Activity> type : List.of(PersonActivity.class, OpinionActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            click(screen, R.id.img_back);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Waits for login before selecting the tab, so the header shows the logged-in data.
     */
    private MainActivity2 profile() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertTrue(waitFor(() -> SharedPrefUtil.getLoginInfo().isLogin()));
        select(main, R.id.navigation_wd);
        return main;
    }

    private static void reopen(MainActivity2 main) {
        select(main, R.id.navigation_kc);
        select(main, R.id.navigation_wd);
    }

    /**
     * The 50 ms settle lets the fragment change for the tab run before anything is read.
     */
    private static void select(Activity main, int tab) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        AppTestSupport.settle(50);
    }

    /**
     * Each call removes one intent from the queue; it returns null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent started(Class<?> type) {
        Intent next = next();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertPage(Intent intent, String title, String page) {
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(BaseConstants.getServerUrl() + page, intent.getStringExtra("url"));
    }

    /**
     * Polls until the latest dialog is showing and its text contains the wanted string, which also
     * serves as the failure message.
     */
    private static Dialog awaitDialog(String text) {
        assertTrue(text, waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text)));
        return ShadowDialog.getLatestDialog();
    }

    private static int bg(View view) {
        // The background must be a GradientDrawable; its solid colour is returned as an int.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return visibleText(activity.findViewById(id)).trim();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * findViewsWithText matches case-insensitive substrings, so only views whose text equals the
     * label are kept; the first of them is clicked, and the call throws if none is left.
     */
    private static void tap(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !label.contentEquals(((TextView) v).getText()));
        found.get(0).performClick();
    }
}
