/*
 * Drives the app inside Robolectric through a Driver that launches from a JSON seed, enters, logs
 * in and replays text steps such as "tap:", "type:" and "back". Tests then check the top activity,
 * on-screen text, toasts and the test server's records. Each test makes its own driver through
 * launch or loginAs. The @After method stops that driver and empties the shared gallery list and
 * the shareutil system properties, because both live beyond a single test. Native graphics mode
 * lets view.draw paint real pixels, which showsThePicture samples to match the colour that
 * picture() writes.
 */
package com.cynolix.bang;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.BindPhoneActivity;
import com.cynolix.bang.ui.activity.ChangeNicknameActivity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.FeedBackActivity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.MsgCenterActivity;
import com.cynolix.bang.ui.activity.MyInfoActivity;
import com.cynolix.bang.ui.activity.SettingActivity;
import com.cynolix.bang.ui.activity.SystemMsgActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in by WeChat and Alipay, the message centre, notices and chat, the profile, binding a
 * phone, settings, feedback and web pages. Seed accounts:
 * 13800000001 小林工作室 (chats with 阿杰 and 小雨), 13800000003 阿杰 (one unread system message and
 * one unread admin notice), 13800000005 新手小白 (no messages).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesAndProfileTest {

    /**
     * Path relative to the working directory; Driver.launch reads it, and the notices test also
     * reads it directly to extend it.
     */
    private static final String SEED = "stubs/backend/seed.json";
    /**
     * Opaque ARGB colour that picture() fills its PNG with; showsThePicture accepts a pixel when
     * each channel is within 15 of it.
     */
    private static final int PICTURE_COLOR = 0xff3366cc;

    /**
     * Set per test by launch; it stays null if a test fails before launching, which stop() checks.
     */
    private Driver driver;

    @After
    public void stop() {
        if (driver != null) {
            driver.stop();
        }
        MatisseActivity.GALLERY.clear();
        // Clears the same four keys wechatAccount sets, so a later test's WeChat login starts with
        // no account and behaves as cancelled unless it sets one.
        for (String key : new String[] {"openid", "nickname", "sex", "headimgurl"}) {
            System.clearProperty("shareutil." + key);
        }
    }

    /**
     * Each call builds a fresh driver from the given seed file and passes the entry screen; login
     * is left to the caller.
     */
    private void launch(String seed) throws Exception {
        driver = Driver.launch(seed);
        driver.enter();
    }

    /**
     * Fails at once unless the login lands on MainActivity, so later steps never run on the login
     * screen.
     */
    private void loginAs(String phone) throws Exception {
        launch(SEED);
        driver.login(phone);
        assertTrue(driver.top() instanceof MainActivity);
    }

    /** The WeChat account the login stand-in answers with. */
    private static void wechatAccount(String openid, String nickname) {
        // The values go into JVM-wide properties under the "shareutil." prefix and stay set until
        // stop() clears them.
        System.setProperty("shareutil.openid", openid);
        System.setProperty("shareutil.nickname", nickname);
        System.setProperty("shareutil.sex", "1");
        System.setProperty("shareutil.headimgurl", "");
    }

    /**
     * A missing view fails with the target and a screen dump; a view that is not a TextView throws
     * ClassCastException.
     */
    private String text(String target) {
        View view = driver.find(target);
        assertNotNull(target + "\n" + driver.screen(), view);
        return ((TextView) view).getText().toString();
    }

    @Test
    public void wechatLoginCancelledStaysAndAuthorisedLogsIn() throws Exception {
        // With no shareutil properties set, the first WeChat tap leaves LoginActivity in place
        // with no toast. The second tap, after an account is set, signs up a new user who has
        // WeChat bound and no phone.
        launch(SEED);
        driver.step("tap:#main_login_label");
        driver.step("tap:微信登录");
        assertTrue(driver.top() instanceof LoginActivity);
        assertNull(ShadowToast.getTextOfLatestToast());

        wechatAccount("wx-new-user", "微信用户");
        driver.step("tap:微信登录");
        assertTrue(driver.top() instanceof MainActivity);
        driver.step("tap:我的");
        assertEquals("微信用户", text("#mine_username"));
        driver.step("tap:#mine_profile");
        assertEquals("已绑定", text("#my_info_wechat"));
        assertEquals("去绑定", text("#my_info_phone"));
    }

    @Test
    public void alipayLoginCannotBeAuthorisedHereAndSaysSo() throws Exception {
        launch(SEED);
        driver.step("tap:#main_login_label");
        driver.step("tap:支付宝登录");
        // The SDK's own auth runs on a thread of its own and answers on the main looper.
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 s of wall-clock time, settling the main looper each round so the
        // SDK's answer gets delivered.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            driver.settle();
        }
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        driver.settle();
        assertTrue(driver.top() instanceof LoginActivity);
        // The screen dump must not contain "under:" once the failure has been shown.
        assertTrue(driver.screen(), !driver.screen().contains("under:"));
        driver.step("back");
        driver.step("tap:我的");
        // The login label is still on the 我的 tab, so the failed authorisation left the user logged
        // out.
        assertNotNull(driver.find("#main_login_label"));
    }

    @Test
    public void messageCentreShowsUnreadBadgesAndOpensChatsAndNotices() throws Exception {
        loginAs("13800000003");
        // The seed gives this account one unread system message and one unread admin notice, so
        // the badge reads 1 + 1 = 2.
        assertEquals("2", text("#msg_number"));
        driver.step("tap:#msg_center_entry");
        assertTrue(driver.top() instanceof MsgCenterActivity);
        assertEquals("1", text("#sys_msg_count"));
        assertEquals("1", text("#admin_msg_count"));
        assertNotNull(driver.find("好的,已经提交了"));

        driver.step("tap:小林工作室");
        assertTrue(driver.top() instanceof ChatActivity);
        assertEquals("小林工作室", text("#title"));
        driver.step("back");
        driver.step("tap:系统消息");
        assertTrue(driver.top() instanceof SystemMsgActivity);
        assertEquals("系统消息", text("#title"));
        assertNotNull(driver.find("任务审核通过"));
        // System messages and admin notices are separate lists, so the admin notice's title must
        // not appear here.
        assertNull(driver.find("平台公告"));
        driver.step("back");
        driver.step("tap:管理员通知");
        assertEquals("管理员通知", text("#title"));
        assertNotNull(driver.find("平台公告"));
    }

    @Test
    public void noticesLoadTheNextPageAtTheEndAndShowAnEmptyPage() throws Exception {
        // Appends 12 system messages (msg_type 1, ids 101–112) to the shared seed; the created_at
        // offsets run from 12 for i = 1 down to 1 for i = 12, so 第12条 is the newest and shows
        // first.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 1; i <= 12; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", 100 + i);
            message.addProperty("uid", 10005);
            message.addProperty("msg_type", 1);
            message.addProperty("title", "第" + i + "条通知");
            message.addProperty("content", "通知内容" + i);
            message.addProperty("created_at", "{now-" + (13 - i) + "h}");
            seed.getAsJsonArray("messages").add(message);
        }
        // A temp copy keeps the shared seed file unchanged for the other tests.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        launch(file.getPath());
        driver.login("13800000005");
        driver.step("tap:#msg_center_entry");
        // The seed gives 13800000005 no messages, so the count is exactly the 12 appended above;
        // with no admin notices, the admin badge is not shown at all.
        assertEquals("12", text("#sys_msg_count"));
        assertNull(driver.find("#admin_msg_count"));

        driver.step("tap:系统消息");
        assertNotNull(driver.find("第12条通知"));
        // At most six swipes, stopping as soon as the oldest row 第1条 appears, which needs the next
        // page to load at the list's end.
        for (int i = 0; i < 6 && driver.find("第1条通知") == null; i++) {
            // a finger on the highest row in sight pushes the list up
            int row = 12;
            // Scans down from row 12 for the highest-numbered row that is fully visible; if none
            // is, it falls back to row 1.
            while (row > 1 && !inSight(driver.find("第" + row + "条通知"))) {
                row--;
            }
            // A -300 drag moves the finger up, scrolling the list towards older rows.
            driver.swipe("第" + row + "条通知", -300);
            driver.settle();
        }
        assertNotNull(driver.screen(), driver.find("第1条通知"));
        driver.step("back");

        driver.step("tap:管理员通知");
        // The admin list is empty for this account, so the loading layout shows its empty text.
        assertEquals("暂无数据", text("#loading_layout_empty_text"));
    }

    /** Whether the whole view is in sight (not clipped by the list's edges). */
    private static boolean inSight(View view) {
        Rect seen = new Rect();
        // A null view is never in sight. getGlobalVisibleRect returns false for a view that is
        // fully hidden, and a partly clipped view gives a smaller visible height.
        return view != null && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    @Test
    public void chatShowsHistoryOwnLinesOnTheRightAndSends() throws Exception {
        // Logged in as the merchant, so the merchant's own lines must sit on the right and 阿杰's
        // lines on the left.
        loginAs("13800000001");
        driver.step("tap:#msg_center_entry");
        driver.step("tap:阿杰");
        assertTrue(driver.top() instanceof ChatActivity);
        assertEquals("阿杰", text("#title"));
        assertTrue(onTheRight("需要能看到浏览商品的页面"));
        assertTrue(!onTheRight("好的,已经提交了"));

        // Sending with an empty input is refused with a toast and sends nothing.
        driver.step("tap:发送");
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        driver.step("type:#editText=今天之内审核");
        driver.step("tap:发送");
        assertTrue(driver.screen(), onTheRight("今天之内审核"));
        // A successful send clears the input box.
        assertEquals("", text("#editText"));
        driver.step("back");
        driver.step("back");
        driver.step("tap:#msg_center_entry");
        // After leaving the chat, the message centre's preview for the conversation shows the
        // newly sent line.
        assertNotNull(driver.find("今天之内审核"));
    }

    private boolean onTheRight(String line) {
        View view = driver.find(line);
        assertNotNull(line + "\n" + driver.screen(), view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Compares the view's horizontal centre in the window with the root view's half width: at
        // x = 300 with width 100 on a 480-wide root, 350 > 240, so the view is on the right.
        return at[0] + view.getWidth() / 2 > view.getRootView().getWidth() / 2;
    }

    @Test
    public void profileChangesNicknameAvatarAndBindsWechat() throws Exception {
        loginAs("13800000003");
        driver.step("tap:我的");
        driver.step("tap:#mine_profile");
        assertTrue(driver.top() instanceof MyInfoActivity);

        driver.step("tap:#my_info_nickname_row");
        assertTrue(driver.top() instanceof ChangeNicknameActivity);
        assertEquals("阿杰", text("#edit_text"));
        // Both an empty nickname and one of only spaces are refused with the same toast, so the
        // input is trimmed before the check.
        driver.step("type:#edit_text=");
        driver.step("tap:保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        driver.step("type:#edit_text=   ");
        driver.step("tap:保存");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        driver.step("type:#edit_text=杰哥");
        driver.step("tap:保存");
        assertTrue(driver.top() instanceof MyInfoActivity);
        assertEquals("杰哥", text("#my_info_nickname"));

        wechatAccount("wx-ajie", "阿杰微信");
        // Binding WeChat from the profile uses the account set just above through the shareutil
        // properties.
        driver.step("tap:#my_info_wechat");
        assertEquals("已绑定", text("#my_info_wechat"));

        // the camera's picture is cropped too; leaving the crop keeps the profile as it was
        driver.step("tap:#my_info_avatar");
        driver.step("tap:拍照");
        assertTrue(driver.top() instanceof UCropActivity);
        driver.step("back");
        assertTrue(driver.top() instanceof MyInfoActivity);
        // The gallery screen lists what GALLERY holds, so the picture must be added before opening
        // it.
        MatisseActivity.GALLERY.add(picture());
        driver.step("tap:#my_info_avatar");
        driver.step("tap:从相册选择");
        driver.step("tap:shot.png");
        // The confirm label carries the count of picked and allowed items, here 1 of 1.
        driver.step("tap:确定(1/1)");
        assertTrue(driver.top() instanceof UCropActivity);
        // The crop screen may need a while to load the image; this waits up to 20 s for its menu
        // action.
        assertTrue(driver.waitFor("#menu_crop", 20000));
        driver.step("tap:#menu_crop");
        assertTrue(driver.top() instanceof MyInfoActivity);
        assertTrue(showsThePicture("#my_info_avatar"));

        driver.step("back");
        assertEquals("杰哥", text("#mine_username"));
        // The 我的 tab shows the new nickname and avatar without reopening the app.
        assertTrue(showsThePicture("#mine_avatar"));
    }

    /** Whether the image view shows the gallery picture (its middle has the picture's colour). */
    private boolean showsThePicture(String target) {
        // Image loading may finish after the screen settles, so this redraws and samples for up to
        // 10 s, settling between tries, and returns the last result once time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            View view = driver.find(target);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int pixel = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            // The tolerance absorbs small colour changes from scaling and cropping: a red of 0x40
            // against 0x33 differs by 13 and still counts.
            boolean same = Math.abs(Color.red(pixel) - Color.red(PICTURE_COLOR)) < 16
                    && Math.abs(Color.green(pixel) - Color.green(PICTURE_COLOR)) < 16
                    && Math.abs(Color.blue(pixel) - Color.blue(PICTURE_COLOR)) < 16;
            if (same || System.currentTimeMillis() > end) {
                return same;
            }
            driver.settle();
        }
    }

    @Test
    public void bindingAPhoneNeedsAFreeNumberAndItsSceneTwoCode() throws Exception {
        launch(SEED);
        // A new WeChat user has no phone, so the profile's phone row opens the binding screen.
        wechatAccount("wx-no-phone", "微信新人");
        driver.step("tap:#main_login_label");
        driver.step("tap:微信登录");
        driver.step("tap:我的");
        driver.step("tap:#mine_profile");
        driver.step("tap:#my_info_phone");
        assertTrue(driver.top() instanceof BindPhoneActivity);

        driver.step("type:#bind_phone_phone=13800000001");
        driver.step("tap:获取验证码");
        // 13800000001 already belongs to a seed account, so requesting a code for it is refused.
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        driver.step("type:#bind_phone_phone=13800000009");
        driver.step("tap:获取验证码");
        // The server records codes per phone and scene; binding must issue a scene 2 code and no
        // scene 1 code.
        assertNull(driver.server.smsCode("13800000009", 1));
        assertNotNull(driver.server.smsCode("13800000009", 2));
        driver.step("type:#bind_phone_code=000000");
        driver.step("tap:确定绑定");
        // A wrong code keeps the user on the binding screen.
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof BindPhoneActivity);
        driver.step("type:#bind_phone_code=$sms");
        driver.step("tap:确定绑定");
        // After a successful bind the app returns to MainActivity with the new number on the
        // profile.
        assertTrue(driver.top() instanceof MainActivity);
        driver.step("tap:#mine_profile");
        assertEquals("13800000009", text("#my_info_phone"));
    }

    @Test
    public void settingsShowCacheAndVersionAndClearTheCache() throws Exception {
        loginAs("13800000003");
        // pictures seen earlier lie in the image cache
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "seen-picture.0");
        // 3000 zero bytes are enough to make the cache size shown non-zero.
        Files.write(cached.toPath(), new byte[3000]);
        driver.step("tap:我的");
        driver.step("tap:#mine_setting");
        assertTrue(driver.top() instanceof SettingActivity);
        Application app = RuntimeEnvironment.getApplication();
        // The version shown is the package's versionCode as a plain number, read from the package
        // manager.
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(String.valueOf(version), text("#setting_version"));
        String size = text("#setting_cache_size");
        // Accepts digits and dots followed by an optional K, M or G and then B, such as "2.9KB",
        // and rejects the empty "0.0B".
        assertTrue(size, size.matches("[0-9.]+[KMG]?B") && !size.equals("0.0B"));

        driver.step("tap:清除缓存");
        // The toast repeats the size shown before clearing, and the row then reads 0.0B.
        assertEquals("成功清理缓存" + size, ShadowToast.getTextOfLatestToast());
        assertEquals("0.0B", text("#setting_cache_size"));
    }

    @Test
    public void feedbackNeedsContentAndSendsTheAttachedImage() throws Exception {
        loginAs("13800000003");
        driver.step("tap:我的");
        driver.step("tap:#mine_setting");
        driver.step("tap:意见反馈");
        assertTrue(driver.top() instanceof FeedBackActivity);
        // An empty submission is refused and stays on the feedback screen.
        driver.step("tap:提交");
        assertEquals("请填写您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof FeedBackActivity);

        MatisseActivity.GALLERY.add(picture());
        driver.step("tap:+");
        driver.step("tap:shot.png");
        driver.step("tap:确定(1/1)");
        assertTrue(driver.top() instanceof FeedBackActivity);
        assertNotNull(driver.find("#line_break_layout_image"));
        // Once an image is attached, the "+" tile is no longer shown.
        assertNull(driver.find("+"));
        driver.step("type:#editText=任务列表偶尔加载很慢");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof SettingActivity);
        // lastReport holds the feedback text at index 0 and the uploaded image's URL at index 1,
        // which must sit under the server's files/ path.
        String[] sent = driver.server.lastReport("13800000003", "feedback");
        assertEquals("任务列表偶尔加载很慢", sent[0]);
        assertTrue(sent[1], sent[1].startsWith(driver.server.getBaseUrl() + "files/"));
    }

    @Test
    public void webPagesLoadTheAppsAddressesAndCloseWithBack() throws Exception {
        launch(SEED);
        driver.step("tap:#main_login_label");
        driver.step("tap:《用户协议》");
        assertTrue(driver.top() instanceof CustomWebViewActivity);
        // The agreement page loads a path under the app server's base URL.
        assertEquals(driver.server.getBaseUrl() + "app/xieyi/zcxy", loadedUrl());
        driver.step("tap:返回");
        assertTrue(driver.top() instanceof LoginActivity);

        driver.login("13800000003");
        driver.step("tap:我的");
        driver.step("tap:#mine_setting");
        driver.step("tap:关于我们");
        assertTrue(driver.top() instanceof CustomWebViewActivity);
        assertEquals(driver.server.getBaseUrl() + "app/about", loadedUrl());
        driver.step("tap:返回");
        assertTrue(driver.top() instanceof SettingActivity);
    }

    private String loadedUrl() {
        // Reads the URL most recently passed to the WebView through Robolectric's shadow, without
        // loading any network content.
        return shadowOf((WebView) driver.find("#webView")).getLastLoadedUrl();
    }

    /** A small PNG file in the app's cache, as a picture in the gallery. */
    private static Uri picture() throws Exception {
        // A fixed name, which the tests tap in the gallery list; each call overwrites the same
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A 64×64 bitmap filled with PICTURE_COLOR; PNG is lossless, so the file keeps the exact
        // colour.
        bitmap.eraseColor(PICTURE_COLOR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
