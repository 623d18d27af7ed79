/*
 * Drives the merchant account through choosing, publishing, paying for, managing and reviewing
 * tasks by Driver steps, with every test starting logged in as PHONE. setUp writes a small PNG
 * into the app cache and adds its Uri to MatisseActivity.GALLERY, so each picture pick has exactly
 * one file; tearDown stops the Driver and clears that static list. Assertions compare the top
 * activity, toast texts and substrings of driver.screen(), where a row's texts are joined by " |".
 * Many tests reach seed tasks by fixed swipes in the manager list, so they rely on the seed's task
 * order.
 */
package com.cynolix.bang;

import android.app.Application;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.AddPriceActivity;
import com.cynolix.bang.ui.activity.ChatActivity;
import com.cynolix.bang.ui.activity.CheckNoActivity;
import com.cynolix.bang.ui.activity.EffectManagerActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.TaskConfirmActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.ui.activity.TaskRelease1Activity;
import com.cynolix.bang.ui.activity.TaskRelease2Activity;
import com.cynolix.bang.ui.activity.TaskTypeSelectActivity;
import com.xgr.easypay.a_2;
import com.zhihu.matisse.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The merchant's jobs: choosing a task type, the two publish steps, paying, the task
 * manager and its row buttons, reviewing, rejecting and adding quantity. Seed account 13800000001
 * 小林工作室 (release balance 500.00, 3 refreshes) with tasks 16 (4 待审核), 15 (10 已结束),
 * 14 (8 已暂停), 13 (0 待支付), 7 (two submissions to review) and others running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantJobsTest {

    /** An 8x8 red PNG, the picture in the gallery. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEklEQVR4nGP4z8CAFWEXHbQSACj/P8Fu7N9hAAAAAElFTkSuQmCC";
    /**
     * Seed merchant phone, also used to look up the merchant's last pay order.
     */
    private static final String PHONE = "13800000001";

    private Driver driver;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Named shot.png because pickPicture taps that text in the gallery.
        File picture = new File(app.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(PNG));
        MatisseActivity.GALLERY.add(Uri.fromFile(picture));
        driver = Driver.launch("stubs/backend/seed.json");
        driver.enter();
        driver.login(PHONE);
    }

    @After
    public void tearDown() {
        driver.stop();
        MatisseActivity.GALLERY.clear();
    }

    private void steps(String... steps) {
        for (String step : steps) {
            driver.step(step);
        }
    }

    /** Asserts that the screen shows each text (a row's texts as " |"-joined runs). */
    private void shows(String... texts) {
        String screen = driver.screen();
        for (String text : texts) {
            // The message carries the whole screen, so a failure shows what was there instead.
            assertTrue(text + " not in\n" + screen, screen.contains(text));
        }
    }

    /** Whether a view with this text is in sight (not below the fold, not on another page). */
    private boolean inSight(String text) {
        View view = driver.find(text);
        // getGlobalVisibleRect returns false when no part of the view is on screen, so a found but
        // scrolled-off view counts as not in sight.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    private void toManager() {
        steps("tap:我的", "tap:任务管理");
        assertTrue(driver.top() instanceof TaskManagerActivity);
    }

    /** Picks the gallery's picture after an "add picture" tap. */
    private void pickPicture() {
        // Some add-picture taps open a chooser first, others go straight to the gallery; the
        // chooser is passed only when shown.
        if (driver.find("从相册选择") != null) {
            driver.step("tap:从相册选择");
        }
        assertTrue(driver.top() instanceof MatisseActivity);
        // With one gallery picture selected, the confirm button's text reads 确定(1/1).
        steps("tap:shot.png", "tap:确定(1/1)");
    }

    /** On step 1 of a seed task (whose screenshot step has no picture yet): gives it one, goes on. */
    private void stepOneWithPicture() {
        assertTrue(driver.top() instanceof TaskRelease1Activity);
        // Swipes up so the screenshot step's add-picture button is on screen before the tap.
        steps("swipe:任务说明=-250", "tap:添加图片");
        pickPicture();
        driver.step("tap:下一步");
        // The screen dump is the message, showing what kept step one from moving on.
        assertTrue(driver.screen(), driver.top() instanceof TaskRelease2Activity);
    }

    @Test
    public void aTaskTypeIsChosenFromMyTasksOrTheManagerAndOpensStepOne() {
        steps("tap:任务", "tap:发布任务");
        assertTrue(driver.top() instanceof TaskTypeSelectActivity);
        shows("APP下载 |下载注册APP并体验 |关注点赞 |关注账号、点赞评论 |注册认证");

        driver.step("tap:关注点赞");
        assertTrue(driver.top() instanceof TaskRelease1Activity);
        shows("项目名称 [(请输入项目名称)] |任务标题 [(请输入任务标题)] |任务链接(选填)");
        // Leaving step one asks for confirmation, which must be given to return to the type list.
        steps("back", "tap:确认离开");
        assertTrue(driver.top() instanceof TaskTypeSelectActivity);

        steps("back");
        toManager();
        // The manager's title-bar button is the second way into the type list.
        driver.step("tap:#right_button");
        assertTrue(driver.top() instanceof TaskTypeSelectActivity);
    }

    @Test
    public void stepOneNeedsAScreenshotStepWithAPictureThenSavesAndOpensStepTwo() {
        steps("tap:任务", "tap:发布任务", "tap:APP下载", "tap:下一步");
        // Step one validates in order: the project name, then a screenshot step, then that step's
        // picture.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        steps("type:#et_fourth=记账APP", "type:#et_third=下载记账APP记一笔", "tap:下一步");
        assertEquals("请至少添加一个收集截图类型的步骤", ShadowToast.getTextOfLatestToast());

        steps("tap:添加提交截图", "type:请填写任务步骤提交截图,图片必填=截图记账页面", "tap:下一步");
        assertEquals("请上传步骤截图", ShadowToast.getTextOfLatestToast());
        driver.step("tap:添加图片");
        pickPicture();
        assertTrue(driver.top() instanceof TaskRelease1Activity);
        assertTrue(inSight("查看图片"));
        // Once a picture is set its add button is gone, so finding none proves the pick took.
        assertNull(driver.find("添加图片"));

        driver.step("tap:下一步");
        assertTrue(driver.top() instanceof TaskRelease2Activity);
        shows("投放单价 [(最低0.30元)] |元 |投放数量 [(最低10个)]");
    }

    @Test
    public void stepTwoTotalsPriceTimesQuantityAndSavesThenOpensPayment() {
        // open: starts the screen directly with extras task_id=13, the unpaid seed task, and
        // repeat=0.
        steps("open:TaskRelease2Activity?task_id=13&repeat=0");
        shows("投放单价 [1.00] |元 |投放数量 [20] |个 |提交限时 |1小时 |审核周期 |24小时 |重复领取 |否");
        shows("合计: |¥20.00 |提交订单");

        // type: targets the field by its current text; a lone dot gives a total of 0.00, not an
        // error.
        steps("type:1.00=.");
        shows("合计: |¥0.00");
        steps("type:.=1.00");
        steps("type:1.00=", "tap:提交订单");
        assertEquals("请输入投放单价", ShadowToast.getTextOfLatestToast());
        // The emptied price field is found by its hint.
        steps("type:最低0.30元=0.1", "tap:提交订单");
        assertEquals("单价最低0.30元", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof TaskRelease2Activity);

        // The wheel swipe moves the time limit from 1 hour to 6 and repeat is switched on; 0.80 ×
        // 20 = 16.00 is the new total.
        steps("type:0.1=0.8", "tap:提交限时", "swipe:1小时=-120", "tap:确定", "tap:重复领取", "tap:确定");
        shows("提交限时 |6小时 |审核周期 |24小时 |重复领取 |是");
        shows("¥16.00");
        driver.step("tap:提交订单");
        assertTrue(driver.top() instanceof TaskConfirmActivity);
        shows("投放单价 |0.80 |投放数量 |20");
        shows("合计:¥ |16.00");
    }

    @Test
    public void aPaidTaskUnderReviewIsEditedAndResubmittedWithoutPaying() {
        toManager();
        // The first 编辑 belongs to the top row, task 16 under review.
        driver.step("tap:编辑");
        shows("项目名称 [社区] |任务标题 [注册社区账号并完善资料]");
        stepOneWithPicture();
        // Being paid already, step two offers submit-for-review instead of an order.
        shows("已支付: |¥10.00 |提交审核");

        driver.step("tap:提交审核");
        assertTrue(driver.top() instanceof TaskManagerActivity);
        shows("注册社区账号并完善资料 |待审核 |¥0.50 |/20");
        // Back from the manager reaches Main, so the publish screens are not left beneath it.
        driver.step("back");
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void payingFromTheBalancePublishesAndShowsTheManager() {
        steps("open:TaskConfirmActivity?task_id=13");
        shows("记账APP |下载记账APP并记一笔 |投放单价 |1.00 |投放数量 |20");
        shows("余额支付 |当前用户余额:¥500.00");
        steps("back");
        // Leaving payment keeps the order and asks whether to continue paying.
        shows("订单尚未支付");
        steps("tap:继续支付", "tap:确认支付");
        assertTrue(driver.top() instanceof PaySuccessActivity);
        shows("恭喜发布成功,请等待审核");

        driver.step("tap:继续发布任务");
        assertTrue(driver.top() instanceof TaskManagerActivity);
        // 500.00 − 20 × 1.00 = 480.00 left after paying.
        shows("480.00");
        steps("swipe:填写产品体验问卷=-250");
        shows("下载记账APP并记一笔 |待审核");
    }

    @Test
    public void weChatAndAlipayEndAtThePayServiceAndAPaidAlipayOrderIsFoundByPolling() {
        // Balance is chosen by default, as the balance test pays without picking it; tapping it
        // unchecks it, leaving no method chosen.
        steps("open:TaskConfirmActivity?task_id=13", "tap:余额支付", "tap:确认支付");
        assertEquals("请勾选支付方式", ShadowToast.getTextOfLatestToast());

        steps("tap:微信支付", "tap:确认支付");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof TaskConfirmActivity);
        // Only the second WeChat attempt, made after this call, reaches the success screen.
        a_2.setNextResult(a_2.Result.PAID);
        driver.step("tap:确认支付");
        assertTrue(driver.top() instanceof PaySuccessActivity);
        steps("back", "back", "open:TaskConfirmActivity?task_id=13");

        // Three seconds after the Alipay tap the order is still unpaid, so the confirm screen
        // stays.
        steps("tap:余额支付", "tap:支付宝支付", "tap:确认支付", "wait:3000");
        assertTrue(driver.top() instanceof TaskConfirmActivity);
        // Marks the merchant's last order paid on the server; the next wait lets the app find it
        // by polling.
        assertTrue(driver.server.payOrder(driver.server.lastOrderId(PHONE)));
        driver.step("wait:3000");
        assertTrue(driver.top() instanceof PaySuccessActivity);
    }

    @Test
    public void theManagerShowsTheAccountAndEachTaskWithItsCountsAndButtons() {
        toManager();
        // Each row run gives title, state, price, /quantity, four counts and then the buttons,
        // which differ by state.
        shows("小林工作室 |UID：10001 |置顶次数:3次", "500.00 |充值 |转入 |购买刷新 |未上线 |进行中 |已结束",
                "注册社区账号并完善资料 |待审核 |¥0.50 |/20 |0 |0 |0 |20 |编辑 |取消任务",
                "填写产品体验问卷 |已结束 |¥1.00 |/5 |0 |0 |0 |5 |修改重发 |待核(0)");

        steps("swipe:填写产品体验问卷=-250");
        shows("转发文章到朋友圈集赞 |已暂停 |¥2.00 |/10 |0 |0 |0 |10 |刷新 |结束 |待核(0) |加量 |开始");
        steps("swipe:下载记账APP并记一笔=-250", "swipe:下载天气APP=-200");
        shows("关注微博账号 |进行中 |¥0.60 |/60 |0 |0 |1 |58 |刷新 |暂停 |待核(0) |加量");
        shows("下载购物APP并浏览商品 |进行中 |¥1.20 |/25 |0 |0 |0 |23 |刷新 |暂停 |待核(2) |加量");
    }

    @Test
    public void rowButtonsRefreshStartPauseEndDeleteAndCancel() {
        toManager();
        // After the swipe the first 刷新 in sight is the paused task's.
        steps("swipe:填写产品体验问卷=-250", "tap:刷新");
        shows("刷新后任务将排到列表前面");
        driver.step("tap:确定刷新");
        assertEquals("刷新成功,任务置顶2小时", ShadowToast.getTextOfLatestToast());

        steps("swipe:填写产品体验问卷=-250", "tap:开始");
        assertEquals("任务已开始", ShadowToast.getTextOfLatestToast());
        shows("转发文章到朋友圈集赞 |进行中 |¥2.00 |/10 |0 |0 |0 |10 |刷新 |暂停 |待核(0) |加量");
        driver.step("tap:暂停");
        shows("转发文章到朋友圈集赞 |已暂停");
        driver.step("tap:结束");
        assertEquals("任务已结束,剩余费用已退回发布余额", ShadowToast.getTextOfLatestToast());
        // Ending the paused task refunds its 10 × 2.00 = 20.00, so 500.00 becomes 520.00.
        shows("520.00", "转发文章到朋友圈集赞 |已结束 |¥2.00 |/10 |0 |0 |0 |10 |修改重发 |待核(0)");

        driver.step("tap:删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted row is the unpaid task 13.
        assertFalse(inSight("下载记账APP并记一笔"));
        driver.step("tap:取消任务");
        assertEquals("任务已取消,费用已退回发布余额", ShadowToast.getTextOfLatestToast());
        // Cancelling task 16 refunds 20 × 0.50 = 10.00, so 520.00 becomes 530.00.
        shows("530.00");
        assertFalse(inSight("注册社区账号并完善资料"));
    }

    @Test
    public void reissuingAnEndedTaskSavesACopyAndAsksToPayForIt() {
        toManager();
        driver.step("tap:修改重发");
        shows("项目名称 [体验问卷] |任务标题 [填写产品体验问卷]");
        stepOneWithPicture();
        shows("投放单价 [1.00] |元 |投放数量 [5]");
        driver.step("tap:提交订单");
        // The reissued copy keeps quantity 5, under the minimum of 10.
        assertEquals("数量最低10个", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof TaskRelease2Activity);
        steps("type:5=10", "tap:提交订单");
        assertTrue(driver.top() instanceof TaskConfirmActivity);
        shows("体验问卷 |填写产品体验问卷 |投放单价 |1.00 |投放数量 |10", "合计:¥ |10.00");
        steps("back", "tap:确认离开");
        assertTrue(driver.top() instanceof TaskManagerActivity);
        // Backing out of payment leaves the copy unpaid in the manager with its new quantity of
        // 10.
        shows("填写产品体验问卷 |待支付 |¥1.00 |/10");
    }

    /** From the manager to the review screen of task 7 (下载购物APP并浏览商品, two submissions). */
    private void toReview() {
        toManager();
        // Three swipes bring task 7's 待核(2) button on screen; the 待审核 tab then lists its two
        // submissions.
        steps("swipe:填写产品体验问卷=-250", "swipe:下载记账APP并记一笔=-250", "swipe:下载天气APP=-200", "tap:待核(2)");
        assertTrue(driver.top() instanceof EffectManagerActivity);
        driver.step("tap:待审核");
    }

    @Test
    public void reviewingApprovesASubmissionContactsAWorkerAndDownloadsTheData() {
        toReview();
        shows("复审中 |13800000004 |通过 |不通过 |审核中 |13800000003 |通过 |不通过");

        driver.step("tap:通过");
        assertFalse(inSight("13800000003"));
        driver.step("tap:13800000004");
        assertTrue(driver.top() instanceof ChatActivity);
        shows("小雨 |");
        // The approved submission now shows under the approved tab.
        steps("back", "tap:审核通过");
        shows("已通过 |13800000003");

        driver.step("tap:下载任务数据");
        shows("下载成功");
    }

    @Test
    public void rejectingNeedsTenCharactersAndSendsTheReasonTextAndPicture() {
        toReview();
        driver.step("tap:不通过");
        assertTrue(driver.top() instanceof CheckNoActivity);
        // A two-character reason is refused under the ten-character minimum.
        steps("tap:截图不符合要求", "type:#editText=太短", "tap:提交");
        assertEquals("至少10个字", ShadowToast.getTextOfLatestToast());
        driver.step("tap:+");
        pickPicture();
        shows("× |取消 |提交");
        steps("type:#editText=截图里看不到记账页面请重新截图", "tap:提交");
        assertTrue(driver.top() instanceof EffectManagerActivity);

        driver.step("tap:审核失败");
        // The failed tab shows the chosen reason and the typed text, joined by a colon.
        shows("截图不符合要求:截图里看不到记账页面请重新截图");
    }

    @Test
    public void addingQuantityPaysFromTheBalanceUnlessItFallsShort() {
        toManager();
        steps("swipe:填写产品体验问卷=-250", "tap:加量");
        assertTrue(driver.top() instanceof AddPriceActivity);
        // ×2.00元/个 is the paused task's unit price.
        shows("×2.00元/个 |支付方式 |余额支付 |当前用户余额:¥500.00");
        driver.step("tap:确认加量");
        assertEquals("请填写要追加的数量", ShadowToast.getTextOfLatestToast());
        steps("type:请填写要追加的数量=300", "tap:确认加量");
        // 300 × 2.00 = 600.00 exceeds the 500.00 balance, so the screen stays.
        assertEquals("发布余额不足,请充值或选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof AddPriceActivity);

        // Five more at 2.00 cost 10.00, leaving 490.00 and a quantity of 10 + 5 = 15.
        steps("type:#et_price=5", "tap:确认加量");
        assertTrue(driver.top() instanceof PaySuccessActivity);
        shows("任务加量成功");
        driver.step("tap:去查看");
        assertTrue(driver.top() instanceof TaskManagerActivity);
        shows("490.00");
        driver.step("swipe:填写产品体验问卷=-250");
        shows("转发文章到朋友圈集赞 |已暂停 |¥2.00 |/15");
    }
}
