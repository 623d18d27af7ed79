/*
 * Drives the worker's side of the app end to end through Driver steps (taps, typing, swipes, waits
 * and opens) and checks screen text, toasts and which activity is on top. Each test launches its
 * own driver, either on the shared seed or on a copy changed by seedWith, goes past the launch
 * screens with enter, and logs in by phone number where it needs a worker. stop then tears the
 * driver down and empties the gallery that MatisseActivity shares between tests. Helpers open a
 * task past its first-time tip, read a grid's first title, add a screenshot through the picker and
 * collect the countdowns shown.
 */
package com.cynolix.bang;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.ui.activity.CustomWebViewActivity;
import com.cynolix.bang.ui.activity.LoginActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.ReportActivity;
import com.cynolix.bang.ui.activity.SearchActivity;
import com.cynolix.bang.ui.activity.TaskDetailActivity;
import com.cynolix.bang.ui.activity.TaskListActivity;
import com.cynolix.bang.ui.activity.TaskReportActivity;
import com.cynolix.bang.ui.activity.VIPCentreActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The worker's jobs: finding tasks by category and by search, a task's detail, taking, doing,
 * resubmitting, cancelling and deleting it, appeal and plea, report and contacting the publisher.
 * Seed workers: 13800000003 阿杰 (达人), 13800000004 小雨, 13800000005 新手小白.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkerJobsTest {

    /**
     * Read relative to the working directory, both by Driver.launch and by seedWith, which changes
     * a copy of it.
     */
    private static final String SEED = "stubs/backend/seed.json";

    /**
     * Set by each test itself, so it stays null when a test fails before launching; that is why
     * stop checks it.
     */
    private Driver driver;

    @After
    public void stop() {
        if (driver != null) {
            driver.stop();
        }
        // GALLERY is static, so an image added by addScreenshot would otherwise still be offered
        // by the picker in the next test.
        MatisseActivity.GALLERY.clear();
    }

    // ---- finding tasks

    @Test
    public void aCategoryListsItsTasksSortsThemLoadsMoreAndOpensOne() throws Exception {
        // Adds eight open category-1 tasks, ids 101 to 108, all priced 0.30 and differing only in
        // created_at. Together with the seed's tasks, they make the list need loading more before
        // the end footer shows.
        driver = Driver.launch(seedWith(seed -> {
            JsonArray tasks = seed.getAsJsonArray("tasks");
            for (int i = 1; i <= 8; i++) {
                tasks.add(new JsonParser().parse("{\"id\": " + (100 + i) + ", \"uid\": 10002, \"cate_id\": 1, "
                        + "\"title\": \"试玩新APP" + i + "\", \"name\": \"新APP\", \"unit_price\": \"0.30\", "
                        + "\"put_amount\": 10, "
                        + "\"status\": 1, \"created_at\": \"2024-04-0" + i + " 10:00:00\", "
                        + "\"step_content\": [{\"type\": 2, \"describe\": \"截图\"}]}"));
            }
        })).enter();
        driver.step("tap:APP下载");
        assertTrue(driver.top() instanceof TaskListActivity);
        assertNotNull(driver.find("#toolbar/APP下载"));
        // The default order puts the last added task, 试玩新APP8, first, and the other two orders
        // each put a seed task first. Each tap therefore visibly reorders the list, and 默认排序
        // brings the first order back.
        assertEquals("试玩新APP8", firstTitle("#recycle_view"));
        driver.step("tap:最高佣金");
        assertEquals("下载游戏玩到第三关", firstTitle("#recycle_view"));
        driver.step("tap:最新发布");
        assertEquals("下载天气APP", firstTitle("#recycle_view"));
        driver.step("tap:默认排序");
        assertEquals("试玩新APP8", firstTitle("#recycle_view"));

        // The footer must be absent at first. The loop then makes up to eight swipes of -300 on
        // the list and stops as soon as the footer text shows.
        assertNull(driver.find("没有更多了"));
        for (int i = 0; i < 8 && driver.find("没有更多了") == null; i++) {
            driver.step("swipe:#recycle_view=-300");
        }
        assertNotNull(driver.find("没有更多了"));
        // Opens a seed task from the fully loaded list; its detail shows its number, 编号1.
        openTask("下载体验阅读APP");
        assertNotNull(driver.find("编号1"));
    }

    @Test
    public void searchFiltersByTypeAndKeywordSortsAndClears() throws Exception {
        launch();
        driver.step("open:SearchActivity");
        assertTrue(driver.top() instanceof SearchActivity);
        assertNotNull(driver.find("关注公众号并点赞三篇文章"));

        // Each type step replaces the field's text. An empty text brings the unfiltered list back,
        // as the reappearing 关注公众号 task shows.
        driver.step("type:#search_edit=APP");
        assertNotNull(driver.find("下载体验阅读APP"));
        assertNotNull(driver.find("下载天气APP"));
        assertNull(driver.find("关注公众号并点赞三篇文章"));
        driver.step("type:#search_edit=");
        assertNotNull(driver.find("关注公众号并点赞三篇文章"));
        driver.step("type:#search_edit=APP");
        driver.step("tap:最高佣金");
        assertEquals("下载体验阅读APP", firstTitle("#recycler_view"));

        // With the type switched to merchant UID, the keyword 10002 matches the publisher id
        // rather than titles, so 下载天气APP drops out.
        driver.step("tap:#search_type");
        driver.step("tap:商家UID");
        assertNotNull(driver.find("#search_type/商家UID"));
        driver.step("type:#search_edit=10002");
        assertEquals("注册账号并实名认证", firstTitle("#recycler_view"));
        assertNull(driver.find("下载天气APP"));

        // 清空 empties the field, so the UID type's hint shows and the list again holds the task
        // that sorts first by default.
        driver.step("tap:清空");
        assertNotNull(driver.find("请输入商家UID"));
        driver.step("tap:默认排序");
        assertEquals("关注公众号并点赞三篇文章", firstTitle("#recycler_view"));
        openTask("关注公众号并点赞三篇文章");
        assertNotNull(driver.find("小林工作室"));
        driver.step("back");
        // 返回 is the search screen's own back control and returns to Main.
        driver.step("tap:返回");
        assertTrue(driver.top() instanceof MainActivity);
    }

    // ---- a task's detail, taking it

    @Test
    public void theDetailShowsTheTaskItsLinkItsMenuAndTheVipEntry() throws Exception {
        // Gives the second seed task a link; that task is the one opened below, so copying and
        // opening the link have something to act on.
        driver = Driver.launch(seedWith(seed -> seed.getAsJsonArray("tasks").get(1).getAsJsonObject()
                .addProperty("link", "https://www.example.com/follow"))).enter();
        driver.step("tap:关注点赞");
        driver.step("tap:关注公众号并点赞三篇文章");
        assertNotNull(driver.find("任务提示"));
        // Tapping 不再提示 before closing the tip is what keeps the tip away on the task opened at the
        // end of this test.
        driver.step("tap:不再提示");
        driver.step("tap:我知道了");
        // Each text is also the assertion message, so a failure names the text that is missing.
        for (String text : new String[] {"未领取", "+0.64", "+0.80", "1人已赚", "剩余49人", "编号2", "24小时到账",
                "小林工作室", "超级商人", "秒审", "升级达人,该任务多赚0.16元", "领取任务"}) {
            assertNotNull(text, driver.find(text));
        }

        driver.step("tap:复制链接");
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // The copied link is read back from the clipboard's first item as a URI, not as text.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.example.com/follow",
                String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getUri()));
        driver.step("tap:打开链接");
        assertTrue(driver.top() instanceof CustomWebViewActivity);
        driver.step("back");

        driver.step("tap:#right_button");
        driver.step("tap:任务规则");
        assertNotNull(driver.find("任务规则："));
        driver.step("tap:关闭");
        driver.step("tap:#right_button");
        driver.step("tap:分享");
        assertNotNull(driver.find("分享到"));
        driver.step("back");
        assertNull(driver.find("分享到"));
        assertTrue(driver.top() instanceof TaskDetailActivity);

        // Without a login, the VIP hint leads to LoginActivity. After login, the detail is on top
        // again, and the same tap reaches the VIP centre.
        driver.step("tap:升级达人,该任务多赚0.16元");
        assertTrue(driver.top() instanceof LoginActivity);
        driver.login("13800000004");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        driver.step("tap:升级达人,该任务多赚0.16元");
        assertTrue(driver.top() instanceof VIPCentreActivity);

        // Two backs leave the VIP centre and the detail; the next task's detail then opens without
        // the tip.
        driver.step("back");
        driver.step("back");
        driver.step("tap:短视频关注");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        assertNull(driver.find("任务提示"));
    }

    @Test
    public void takingATaskNeedsALoginAndOffersNonVipsTheVipFirst() throws Exception {
        launch();
        driver.step("tap:关注点赞");
        openTask("视频号点赞评论");
        driver.step("tap:领取任务");
        assertTrue(driver.top() instanceof LoginActivity);
        driver.login("13800000004");

        driver.step("tap:领取任务");
        // A non-VIP worker sees their own price, 0.40, next to the VIP price, 0.50, before
        // confirming. The VIP route is taken and left first, then the take is started again and
        // confirmed.
        assertNotNull(driver.find("确认0.40元领取该任务"));
        assertNotNull(driver.find("升级至达人,该任务赚0.50元"));
        driver.step("tap:升级达人");
        assertTrue(driver.top() instanceof VIPCentreActivity);
        driver.step("back");

        driver.step("tap:领取任务");
        driver.step("tap:确认领取");
        // After confirming, the detail switches to its in-progress state: a countdown, cancel and
        // submit buttons, and no take button.
        assertNotNull(driver.find("进行中"));
        assertNotNull(driver.find("剩余时间:"));
        assertNotNull(driver.find("剩余98人"));
        assertNotNull(driver.find("取消任务"));
        assertNotNull(driver.find("提交任务"));
        assertNull(driver.find("领取任务"));
    }

    // ---- doing and submitting, resubmitting

    @Test
    public void aTakenTaskIsDoneWithAScreenshotAndSubmitted() throws Exception {
        // 新手小白 already holds a taken task in the seed, opened from the my-tasks tab through its 提交
        // button.
        loginAs("13800000005");
        driver.step("tap:#tab_release");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        driver.step("tap:我知道了");
        assertNotNull(driver.find("下载体验阅读APP"));
        addScreenshot();

        // Submitting takes two confirmations: first the warning that the submission cannot be
        // changed, then the reward notice. After both, the detail shows the reviewing state.
        driver.step("tap:提交任务");
        assertNotNull(driver.find("请确认已按要求完成全部步骤，提交后不能修改。"));
        driver.step("tap:确认提交");
        assertNotNull(driver.find("奖励现金1.20"));
        assertNotNull(driver.find("奖励将在24小时内审核发放"));
        driver.step("tap:确认");
        assertNotNull(driver.find("审核中"));
        assertNotNull(driver.find("已提交,商家将在24小时内审核"));
        assertNotNull(driver.find("完成更多任务"));
        assertNull(driver.find("提交任务"));
    }

    @Test
    public void submittingNeedsTheRequiredNoteAndEveryScreenshot() throws Exception {
        // A fresh take of a task that needs a note and screenshots; no screenshot is ever added in
        // this test.
        loginAs("13800000005");
        driver.step("tap:APP下载");
        openTask("下载购物APP并浏览商品");
        driver.step("tap:领取任务");
        driver.step("tap:确认领取");

        driver.step("tap:提交任务");
        // The missing note is caught before any dialog opens, so no confirm button shows.
        assertEquals("请填写注册手机号", ShadowToast.getTextOfLatestToast());
        assertNull(driver.find("确认提交"));
        // Fills the field located by the text 注册手机号.
        driver.step("type:注册手机号=13800000005");
        driver.step("tap:提交任务");
        driver.step("tap:确认提交");
        driver.step("tap:确认");
        // The missing screenshot is caught only after both confirmations. The task stays in
        // progress and keeps its submit button.
        assertEquals("请上传全部截图", ShadowToast.getTextOfLatestToast());
        assertNotNull(driver.find("进行中"));
        assertNotNull(driver.find("提交任务"));
    }

    @Test
    public void aRejectedTaskIsResubmittedForRecheck() throws Exception {
        // 阿杰 has a rejected task under 未通过, which is resubmitted through its 提交复审 button.
        loginAs("13800000003");
        driver.step("tap:#tab_release");
        driver.step("tap:#tab_layout/未通过");
        driver.step("tap:提交复审");
        assertTrue(driver.top() instanceof TaskDetailActivity);
        driver.step("tap:我知道了");
        assertNotNull(driver.find("关注微博账号"));
        assertNotNull(driver.find("审核未通过,请按要求修改后提交复审"));
        addScreenshot();

        driver.step("tap:提交复审");
        driver.step("tap:确认提交");
        assertNotNull(driver.find("奖励现金0.60"));
        driver.step("tap:确认");
        // After resubmission, the task shows the recheck state both on its detail and under the
        // 复审/举报 tab.
        assertNotNull(driver.find("复审中"));
        assertNotNull(driver.find("完成更多任务"));
        driver.step("back");
        driver.step("tap:#tab_layout/复审/举报");
        assertNotNull(driver.find("复审中"));
    }

    @Test
    public void everyTakenTaskCountsDownInMyTasks() throws Exception {
        // Adds a second running task for uid 10005, with obtain and deadline times written as
        // placeholders relative to now: one minute ago, and 119 minutes ahead.
        driver = Driver.launch(seedWith(seed -> seed.getAsJsonArray("records").add(new JsonParser().parse(
                "{\"id\": 15, \"task_id\": 7, \"uid\": 10005, \"status\": 31, \"money\": \"0.96\", "
                + "\"obtain_time\": \"{now-1m}\", \"max_finish_time\": \"{now+119m}\"}")))).enter();
        driver.login("13800000005");
        driver.step("tap:#tab_release");
        List<String> before = countdowns();
        // Exactly two countdowns are expected. Each must change across a two-second wait, so both
        // rows tick, not just the first.
        driver.step("wait:2000");
        List<String> after = countdowns();
        assertEquals(2, before.size());
        assertNotEquals(before.get(0), after.get(0));
        assertNotEquals(before.get(1), after.get(1));
    }

    // ---- cancel, give up, delete

    @Test
    public void takenTasksAreCancelledGivenUpAndDeleted() throws Exception {
        // Cancelling 视频号点赞评论 keeps it, with a retake button, until it is deleted. Deleting returns
        // to Main and drops it from the list.
        loginAs("13800000003");
        driver.step("tap:#tab_release");
        driver.step("tap:提交");
        driver.step("tap:我知道了");
        assertNotNull(driver.find("视频号点赞评论"));
        driver.step("tap:取消任务");
        assertNotNull(driver.find("已取消"));
        assertNotNull(driver.find("重新领取"));
        driver.step("tap:删除");
        assertTrue(driver.top() instanceof MainActivity);
        assertNull(driver.find("视频号点赞评论"));

        driver.step("tap:#tab_layout/未通过");
        // Giving up removes the button from the rejected row. The given-up task and a task
        // cancelled for timeout then both show under 任务取消, and the two 删除 taps leave neither.
        driver.step("tap:放弃任务");
        assertNull(driver.find("放弃任务"));
        driver.step("tap:#tab_layout/任务取消");
        assertNotNull(driver.find("已放弃任务"));
        assertNotNull(driver.find("超时未提交,任务已自动取消"));
        driver.step("tap:删除");
        driver.step("tap:删除");
        assertNull(driver.find("已放弃任务"));
        assertNull(driver.find("超时未提交,任务已自动取消"));
    }

    // ---- appeal and plea, report

    @Test
    public void aRejectionIsAppealedAndThenPleaded() throws Exception {
        loginAs("13800000003");
        driver.step("tap:#tab_release");
        driver.step("tap:#tab_layout/未通过");
        driver.step("tap:举报维权");
        assertTrue(driver.top() instanceof TaskReportActivity);
        assertNotNull(driver.find("请确定用户提交信息不合理,否则举报失败。如恶意提交,平台将冻结账户。"));
        // The reason is checked first for being empty and then for length. 截图没问题 has 5 characters
        // and is refused with 至少10个字; the next reason has 15 and is accepted, returning to Main.
        driver.step("tap:提交");
        assertEquals("请填写您的举报理由", ShadowToast.getTextOfLatestToast());
        driver.step("type:#et_reason=截图没问题");
        driver.step("tap:提交");
        assertEquals("至少10个字", ShadowToast.getTextOfLatestToast());
        driver.step("type:#et_reason=截图已显示下载完成,请平台复核");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof MainActivity);

        driver.step("tap:#tab_layout/复审/举报");
        // The appeal is listed with its reason. After one plea, the 辩诉 button is gone while the
        // appeal line stays.
        assertNotNull(driver.find("申诉中:截图已显示下载完成,请平台复核"));
        driver.step("tap:辩诉");
        assertTrue(driver.top() instanceof TaskReportActivity);
        assertNotNull(driver.find("辩诉维权"));
        driver.step("type:#et_reason=商家的驳回理由与截图内容不符");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("申诉中:截图已显示下载完成,请平台复核"));
        assertNull(driver.find("辩诉"));
    }

    @Test
    public void aTaskIsReportedOnceFromItsMenu() throws Exception {
        loginAs("13800000003");
        openTask("短视频关注");
        driver.step("tap:#right_button");
        driver.step("tap:举报");
        assertTrue(driver.top() instanceof ReportActivity);
        driver.step("tap:诈骗钱财");
        // The 6-character text leaves the report screen on top, while the 12-character text is
        // accepted and returns to the detail.
        driver.step("type:#report_content=要求先付押金");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof ReportActivity);
        driver.step("type:#report_content=要求先付押金才能领取奖励");
        driver.step("tap:提交");
        assertTrue(driver.top() instanceof TaskDetailActivity);

        // A second report of the same task is refused with a toast, and the report screen stays
        // open.
        driver.step("tap:#right_button");
        driver.step("tap:举报");
        driver.step("type:#report_content=再次举报这个要求押金的任务");
        driver.step("tap:提交");
        assertEquals("您已举报过该任务,请等待处理", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ReportActivity);
    }

    // ---- contact the publisher

    @Test
    public void contactingThePublisherNeedsALoginAndOpensTheChat() throws Exception {
        launch();
        driver.step("tap:注册认证");
        openTask("注册账号并实名认证");
        // Without a login, contacting the publisher leads to LoginActivity first; after login, the
        // same tap opens the chat.
        driver.step("tap:联系发布者");
        assertTrue(driver.top() instanceof LoginActivity);
        driver.login("13800000004");
        driver.step("tap:联系发布者");
        assertTrue(driver.top() instanceof ChatActivity);
        assertNotNull(driver.find("#toolbar/星河网络"));
    }

    // ---- helpers

    private void launch() throws Exception {
        // enter's result is kept as the driver, so every test that uses this starts from the
        // screen enter reaches on the plain seed.
        driver = Driver.launch(SEED).enter();
    }

    /**
     * Logs in right after entering, before any other step of the test.
     */
    private void loginAs(String phone) throws Exception {
        launch();
        driver.login(phone);
    }

    /** Taps a task in the grid shown and closes the first-time tip of its detail. */
    private void openTask(String title) {
        // Tapping by title works only while the task's title is shown on the current screen.
        driver.step("tap:" + title);
        assertTrue(driver.top() instanceof TaskDetailActivity);
        driver.step("tap:我知道了");
    }

    /** The title of the first task of a grid. */
    private String firstTitle(String list) {
        RecyclerView grid = (RecyclerView) driver.find(list);
        // findViewByPosition gives null when the first row is not laid out, so this relies on the
        // list being at its top. The title is read from that row's tv_title view.
        TextView title = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title);
        return String.valueOf(title.getText());
    }

    /** Adds a screenshot to the detail's screenshot step: allows the access, picks from the gallery. */
    private void addScreenshot() throws Exception {
        // Writes an 8×8 single-colour PNG named shot.png into the app's cache, so the picker can
        // be tapped by that file name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image must be in GALLERY before the picker opens, since that list is what the picker
        // is expected to offer.
        MatisseActivity.GALLERY.add(Uri.fromFile(file));
        driver.step("tap:#step_add_image");
        driver.step("tap:从相册选择");
        assertTrue(driver.top() instanceof MatisseActivity);
        driver.step("tap:shot.png");
        driver.step("tap:确定(1/1)");
        assertTrue(driver.top() instanceof TaskDetailActivity);
    }

    /** The countdowns shown, top to bottom. */
    private List<String> countdowns() {
        List<String> times = new ArrayList<>();
        // Finds every text of the form 1小时58分59秒 in the screen's text, in the order the matches
        // appear.
        Matcher time = Pattern.compile("\\d+小时\\d+分\\d+秒").matcher(driver.screen());
        while (time.find()) {
            times.add(time.group());
        }
        return times;
    }

    /** The seed file with a change, written to a temporary file. */
    private static String seedWith(Consumer<JsonObject> change) throws Exception {
        // Reads the seed as UTF-8 JSON and lets the caller change the parsed object in place. It
        // then writes the result to a temp file deleted when the JVM exits and returns the path
        // that Driver.launch takes.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
