/*
 * Drives the app through account and main-tab flows by passing step strings such as tap:, type:,
 * swipe: and back to a Driver that @Before launches on the seed file and @After stops. Assertions
 * look at the top activity, found views, toast texts and, for session rules, raw JSON posts to the
 * server's api/ endpoints. Helpers collect shown texts from view trees (texts, gridTitles,
 * rankRows). logInElsewhere replays a login from outside the app, so the server holds a newer
 * session than the app does.
 */
package com.cynolix.bang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolix.bang.base.UserManager;
import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.MsgCenterActivity;
import com.cynolix.bang.ui.activity.MyInfoActivity;
import com.cynolix.bang.ui.activity.SettingActivity;
import com.cynolix.bang.ui.activity.ShareCodeActivity;
import com.cynolix.bang.ui.activity.TaskDetailActivity;
import com.cynolix.bang.ui.activity.TaskListActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.ui.activity.VIPCentreActivity;
import com.cynolix.bang.ui.activity.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, session expired, log out, delete account, home, ranking, my taken tasks, invite, share QR,
 * My page: each run by taps against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndTabsTest {

    /**
     * Rebuilt by launch before each test; homePopUpOpensItsPage stops it and assigns a new one,
     * which stop then ends.
     */
    private Driver driver;

    @Before
    public void launch() throws Exception {
        driver = Driver.launch("stubs/backend/seed.json");
        // Runs once after each launch here; the relaunch in homePopUpOpensItsPage does not call
        // it.
        driver.enter();
    }

    @After
    public void stop() {
        // Runs even when a test fails, so each test's Driver is stopped before the next launch.
        driver.stop();
    }

    /** The code is sent (countdown), the login closes the screen and Main shows the user's tabs. */
    @Test
    public void logInByPhoneAndSmsCode() {
        driver.step("tap:#main_login_label");
        driver.step("type:#login_phone=13800000003");
        driver.step("tap:获取验证码");
        // The send-code control is found as the second child of the code field's parent rather
        // than by text, because its text changes to a countdown after the tap.
        TextView sendCode = (TextView) ((ViewGroup) driver.find("#login_code").getParent()).getChildAt(1);
        // A countdown label such as 59s matches \d+s; the unchanged send-code label would not.
        assertTrue(sendCode.getText().toString().matches("\\d+s"));
        driver.step("type:#login_code=$sms");
        driver.step("tap:登录");

        assertTrue(driver.top() instanceof MainActivity);
        // The login label leaves Main once a session exists, which is how the test sees the
        // logged-in state.
        assertNull(driver.find("#main_login_label"));
        driver.step("tap:我的");
        assertNotNull(driver.find("阿杰"));
        assertNotNull(driver.find("UID：10003"));
    }

    /** Login rules: the phone is checked before any request; a wrong code shows the server's message and stays. */
    @Test
    public void loginRefusesABadPhoneAnEmptyCodeAndAWrongCode() {
        driver.step("tap:#main_login_label");
        // Ten digits, one short of the eleven-digit phones used everywhere else, so the format
        // check refuses it before any request.
        driver.step("type:#login_phone=1380000000");
        driver.step("tap:获取验证码");
        assertEquals("手机号码格式错误", toast());
        // A null code for scene 1 shows that no send-code request reached the server.
        assertNull(driver.server.smsCode("1380000000", 1));

        driver.step("type:#login_phone=13800000005");
        driver.step("tap:登录");
        assertEquals("请输入验证码", toast());

        driver.step("tap:获取验证码");
        // Types whichever of 000000 and 111111 differs from the issued code, so the code is wrong
        // whatever the server sent: if it sent 000000, 111111 is typed; otherwise 000000 is.
        driver.step("type:#login_code=" + ("000000".equals(driver.server.smsCode("13800000005", 1)) ? "111111" : "000000"));
        driver.step("tap:登录");
        assertEquals("验证码错误或已过期", toast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    /** A login on another device ends this session; the next home load opens the login screen. */
    @Test
    public void aSessionEndedElsewhereLeadsToTheLoginScreen() throws Exception {
        driver.login("13800000003");
        // Posts getSendCode and getLogin straight to the server, not through the app, so a newer
        // session replaces the app's.
        logInElsewhere("13800000003");

        // A downward swipe on the home list starts a reload, which still carries the replaced
        // session.
        driver.step("swipe:#recycler_view=300");
        assertTrue(driver.top() instanceof LoginActivity);

        // Back from the login screen returns to Main, now shown logged out.
        driver.step("back");
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("#main_login_label"));
        driver.login("13800000003");
        driver.step("tap:我的");
        assertNotNull(driver.find("UID：10003"));
    }

    /** Logging out ends the session on the server and shows the login screen over a logged-out Main. */
    @Test
    public void logOutFromSettings() throws Exception {
        driver.login("13800000003");
        driver.step("tap:我的");
        driver.step("tap:设置");
        // Read before logging out so the old key can be replayed against the server afterwards.
        String sessKey = UserManager.getSessKey();
        driver.step("tap:退出登录");

        assertTrue(driver.top() instanceof LoginActivity);
        // Replays the old key to getUserIndex: errorCode 401 shows the server ended the session,
        // not only the app.
        assertEquals(401, errorCodeOf("getUserIndex", "{\"uid\":\"10003\",\"sessKey\":\"" + sessKey + "\"}"));
        driver.step("back");
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("#main_login_label"));
    }

    /** Logging out refused: with a session already gone, the server's message shows and Settings stays. */
    @Test
    public void logOutRefusedShowsTheServersMessage() throws Exception {
        driver.login("13800000003");
        driver.step("tap:我的");
        driver.step("tap:设置");
        // Replaces the session while Settings is open, so the logout request carries a key the
        // server no longer accepts.
        logInElsewhere("13800000003");
        driver.step("tap:退出登录");

        assertEquals("登录已失效,请重新登录", toast());
        assertTrue(driver.top() instanceof SettingActivity);
    }

    /** The dialog's cancel keeps the account; confirming cancels it, and the phone then starts a new one. */
    @Test
    public void deleteAccountFromSettings() {
        driver.login("13800000005");
        driver.step("tap:我的");
        driver.step("tap:设置");
        driver.step("tap:注销账号");
        // Cancelling the dialog must leave Settings in front.
        driver.step("tap:取消");
        assertTrue(driver.top() instanceof SettingActivity);

        driver.step("tap:注销账号");
        driver.step("tap:确认注销");
        assertTrue(driver.top() instanceof LoginActivity);

        // Logging the same phone in again yields a fresh account, so neither the old UID nor the
        // old nickname may show.
        driver.login("13800000005");
        driver.step("tap:我的");
        assertNull(driver.find("UID：10005"));
        assertNull(driver.find("新手小白"));
    }

    /** Header, the sort tabs, the grid, load-more to the end, a category and a task from the grid. */
    @Test
    public void browseHome() {
        assertNotNull(driver.find("消息中心"));
        assertNotNull(driver.find("分享二维码到朋友圈,免费领取达人特权"));
        // Read up front so the title opened from the marquee can be matched against the notices.
        List<String> notices = texts(driver.find("#marqueeView"));
        assertTrue(notices.containsAll(Arrays.asList("2024-05-12", "短视频关注")));
        driver.step("tap:#marqueeView/#title");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        assertTrue(notices.contains(text("#tv_title")));
        driver.step("back");
        driver.step("tap:注册认证");
        assertTrue(driver.top() instanceof TaskListActivity);
        driver.step("back");

        driver.step("tap:最新任务");
        assertEquals("短视频关注", gridTitles().get(0));
        driver.step("tap:高薪任务");
        assertEquals(Arrays.asList("注册账号并实名认证", "下载游戏玩到第三关"), gridTitles().subList(0, 2));
        assertNotNull(driver.find("赏5.00元"));
        assertNotNull(driver.find("1人已赚,剩余9人"));
        // At most six upward swipes, stopping as soon as the end marker shows; a list that never
        // ends fails at the later asserts.
        for (int i = 0; i < 6 && driver.find("没有更多了") == null; i++) {
            driver.step("swipe:#recycler_view=-400");
        }
        List<String> titles = gridTitles();
        // The last two titles of the fully loaded grid are checked, in list order.
        assertEquals(Arrays.asList("关注微博账号", "视频号点赞评论"), titles.subList(titles.size() - 2, titles.size()));
        assertNotNull(driver.find("没有更多了"));

        driver.step("tap:视频号点赞评论");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        assertNotNull(driver.find("编号5"));
    }

    /** The home pop-up's page on another site opens without the session (the guide was passed before). */
    @Test
    public void homePopUpOpensItsPage() throws Exception {
        driver.stop();
        // replaceFirst inserts a config.pop entry (open 1, a URL, an empty image) right after the
        // first "config": { in the seed; if the seed lacks that exact text, the file is written
        // unchanged.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"config\": \\{", "\"config\": {\"pop\": {\"open\": \"1\", \"url\": \"https://example.com/act\", \"image\": \"\"},");
        // The patched seed goes to a temp file, removed when the JVM exits.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        driver = Driver.launch(file.getPath());
        // The first tap is made logged out; the test logs in and taps again, and only the second
        // tap is checked to open the page.
        driver.step("tap:#iv_joinActivity");
        driver.login("13800000003");
        driver.step("tap:#iv_joinActivity");
        assertTrue(driver.top() instanceof CustomWebViewActivity);
        // The page address travels in the intent's bundle extra named bundle, under key url.
        assertEquals("https://example.com/act", driver.top().getIntent().getBundleExtra("bundle").getString("url"));
    }

    /** The week and the all-time tabs rank the workers by what their passed tasks earned. */
    @Test
    public void rankingTabs() {
        driver.step("tap:排行");
        driver.step("tap:周榜");
        // Each row reads as rank, name, taken-count label and amount, in that order.
        assertEquals(Arrays.asList("1", "阿杰", "领取任务1个", "3.00", "2", "小雨", "领取任务1个", "1.60"), rankRows());
        driver.step("tap:月榜");
        assertEquals(Arrays.asList("1", "阿杰", "领取任务3个", "8.20", "2", "小雨", "领取任务2个", "2.24"), rankRows());
    }

    /** Each tab lists the worker's records of its state with their buttons; a row opens the task. */
    @Test
    public void myTakenTasks() {
        driver.login("13800000003");
        driver.step("tap:任务");
        assertNotNull(driver.find("视频号点赞评论"));
        assertNotNull(driver.find("内提交"));

        // Scoping the tab to #tab_layout keeps its label from matching the same text elsewhere on
        // screen.
        driver.step("tap:#tab_layout/未通过");
        assertNotNull(driver.find("截图不清晰:请上传能看到关注成功的完整截图"));
        assertNotNull(driver.find("提交复审"));
        assertNotNull(driver.find("举报维权"));

        driver.step("tap:#tab_layout/任务取消");
        assertNotNull(driver.find("超时未提交,任务已自动取消"));
        assertNotNull(driver.find("重新领取"));
        driver.step("tap:短视频关注");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        assertNotNull(driver.find("编号12"));
    }

    /** After a pull the page shows the user's friends of both levels; shares report back. */
    @Test
    public void inviteFriends() {
        driver.login("13800000003");
        driver.step("tap:邀请");
        // A downward swipe on the tip pulls the page to load the friend data asserted next.
        driver.step("swipe:#invite_tip=300");
        assertEquals("2人", text("#invite_total_friends"));
        assertEquals("0.16元", text("#invite_total_profit"));
        assertEquals("一级好友10%,二级好友5%", text("#invite_royalty"));

        driver.step("tap:我的好友");
        assertNotNull(driver.find("小雨"));
        assertNotNull(driver.find("+0.16"));
        driver.step("tap:二级好友");
        assertNotNull(driver.find("新手小白"));
        // The second-level tab lists only second-level friends, so the first-level friend is
        // absent.
        assertNull(driver.find("小雨"));

        driver.step("tap:朋友圈");
        assertEquals("分享成功", toast());
        driver.step("tap:二维码邀请");
        assertTrue(driver.top() instanceof ShareCodeActivity);
        // code_url is read straight off the activity and must end with the invite QR path carrying
        // the user's uid.
        assertTrue(((ShareCodeActivity) driver.top()).code_url.endsWith("app/invite/qrcode?uid=10003"));
    }

    /** The QR image is served; sharing it to WeChat or QQ asks nothing; only a Moments share gives VIP, once. */
    @Test
    public void shareQrCodeToMomentsGivesVipOnce() throws Exception {
        driver.login("13800000005");
        driver.step("tap:分享二维码到朋友圈,免费领取达人特权");
        assertTrue(driver.top() instanceof ShareCodeActivity);
        // Fetches the QR address over HTTP and checks only the content type.
        HttpURLConnection qr = (HttpURLConnection) new URL(((ShareCodeActivity) driver.top()).code_url).openConnection();
        assertEquals("image/png", qr.getContentType());
        // Baseline count, so later asserts can tell whether a tap showed any toast at all.
        int toasts = toastCount();

        driver.step("tap:微信好友");
        driver.step("tap:QQ");
        // An equal count means neither the WeChat nor the QQ share showed a toast.
        assertEquals(toasts, toastCount());
        driver.step("tap:朋友圈");
        assertEquals("分享成功,已获赠达人特权", toast());
        driver.step("tap:朋友圈");
        // The second Moments share adds nothing, so the count stays one above the baseline, from
        // the first share's toast.
        assertEquals(toasts + 1, toastCount());
    }

    /** The Mine tab shows the user and its money; each entry opens its screen. */
    @Test
    public void myPageAndItsEntries() {
        driver.login("13800000003");
        driver.step("tap:我的");
        assertNotNull(driver.find("UID：10003"));
        assertEquals("12.40", text("#mine_user_money"));
        assertTrue(text("#mine_income").endsWith("待审核金额:1.20"));
        assertEquals("2", text("#mine_message_count"));

        // Each pair holds the label tapped inside #mine_content and the activity class it must
        // open; the label doubles as the assert message.
        Object[][] entries = {{"阿杰", MyInfoActivity.class}, {"会员中心", VIPCentreActivity.class},
                {"提现", WithdrawActivity.class}, {"任务管理", TaskManagerActivity.class},
                {"消息中心", MsgCenterActivity.class}, {"联系客服", CustomWebViewActivity.class},
                {"设置", SettingActivity.class}};
        for (Object[] entry : entries) {
            driver.step("tap:#mine_content/" + entry[0]);
            assertEquals((String) entry[0], entry[1], driver.top().getClass());
            // Only the contact entry carries a URL to check.
            if (entry[0].equals("联系客服")) {
                assertTrue(driver.top().getIntent().getBundleExtra("bundle").getString("url").endsWith("app/contact"));
            }
            // Back returns to Main before the next entry is tapped.
            driver.step("back");
        }
        // This entry stays in Main and switches tab, so the invite tip is looked for instead of an
        // activity class.
        driver.step("tap:#mine_content/邀请好友");
        assertNotNull(driver.find("#invite_tip"));
    }

    // ---- helpers

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private int toastCount() {
        // Counts every toast shown so far in the test, read from the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    private String text(String target) {
        View view = driver.find(target);
        // Fails with the target as message when nothing matches, instead of a NullPointerException
        // in the cast.
        assertNotNull(target, view);
        return ((TextView) view).getText().toString();
    }

    /** Titles of the home grid's tasks, in list order. */
    private List<String> gridTitles() {
        RecyclerView list = (RecyclerView) driver.find("#recycler_view");
        List<String> titles = new ArrayList<>();
        // Reads only the RecyclerView's current child views, so rows not laid out are missing;
        // children without tv_title, such as a footer, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The texts of the ranking's rows, in order (the page less its three tabs). */
    private List<String> rankRows() {
        // Climbs two parents from the day tab to the page holding the rows, then drops the first
        // three texts, the tab labels.
        List<String> all = texts((View) driver.find("#rank_tab_day").getParent().getParent());
        return all.subList(3, all.size());
    }

    /** The shown texts inside a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not shown, itself or through a hidden ancestor, adds nothing, and neither
        // do its children.
        if (!view.isShown()) {
            return out;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Logs the phone in on another device: its new session replaces this one. */
    private void logInElsewhere(String phone) throws Exception {
        post("getSendCode", "{\"phone\":\"" + phone + "\",\"scene\":1}");
        // Reads back the code the server issued for scene 1, so this login succeeds.
        post("getLogin", "{\"phone\":\"" + phone + "\",\"sms_code\":\"" + driver.server.smsCode(phone, 1) + "\"}");
    }

    private int errorCodeOf(String method, String body) throws Exception {
        // Parses the JSON reply and reads errorCode; a reply without that field throws.
        return new org.json.JSONObject(post(method, body)).getInt("errorCode");
    }

    private String post(String method, String body) throws Exception {
        // The method name is appended after api/ to the server's base URL.
        HttpURLConnection http = (HttpURLConnection) new URL(driver.server.getBaseUrl() + "api/" + method).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so only replies with a
        // success status are read.
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
