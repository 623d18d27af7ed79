/*
 * Exercises balance, payment, VIP and withdrawal screens by launching the app from the seed
 * through a Driver, logging in as the merchant or the worker and starting from the 我的 tab.
 * Assertions check the top activity, visible text, toasts and server records such as the last
 * order ID and SMS codes. The payment SDK's answer comes from a static setNextResult on
 * com.xgr.easypay.a_2. The @After method resets it to FAILED, so a PAID set by one test never
 * carries into the next.
 */
package com.cynolix.bang;

import android.widget.TextView;

import com.cynolix.bang.start.Driver;
import com.cynolix.bang.ui.activity.InvestActivity;
import com.cynolix.bang.ui.activity.MainActivity;
import com.cynolix.bang.ui.activity.PayRefreshActivity;
import com.cynolix.bang.ui.activity.PaySuccessActivity;
import com.cynolix.bang.ui.activity.PayVIPActivity;
import com.cynolix.bang.ui.activity.RechargeActivity;
import com.cynolix.bang.ui.activity.RechargeRecordActivity;
import com.cynolix.bang.ui.activity.TaskManagerActivity;
import com.cynolix.bang.ui.activity.VerifyPhoneActivity;
import com.cynolix.bang.ui.activity.WithdrawActivity;
import com.cynolix.bang.ui.activity.WithdrawRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Money, VIP and withdrawal jobs: refresh tools, recharge and its records, moving the user balance,
 * the payment flows and success page, the VIP centre and buying VIP, withdrawing, its records and
 * binding Alipay. Seed accounts:
 * 13800000001 merchant 小林工作室 (release balance 500.00, 超级商人), 13800000003 worker 阿杰
 * (user balance 12.40 of which 5.00 fee-free, 达人, Alipay ajie@example.com bound).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Seed accounts: the merchant holds a 500.00 release balance, and the worker holds a 12.40
     * user balance with an Alipay account bound.
     */
    private static final String MERCHANT = "13800000001";
    private static final String WORKER = "13800000003";

    private Driver driver;

    @After
    public void stop() {
        if (driver != null) {
            driver.stop();
        }
        // Runs after driver.stop(), even when no driver was made.
        com.xgr.easypay.a_2.setNextResult(com.xgr.easypay.a_2.Result.FAILED);
    }

    /**
     * Launches from the shared seed, passes the entry screen, logs in and opens the 我的 tab, which
     * every test here starts from.
     */
    private void loginAs(String phone) throws Exception {
        driver = Driver.launch("stubs/backend/seed.json");
        driver.enter().login(phone);
        driver.step("tap:我的");
    }

    private void assertShown(String text) {
        assertNotNull(text + " not shown\n" + driver.screen(), driver.find(text));
    }

    private void assertOn(Class<?> screen) {
        // isInstance also accepts subclasses of the expected screen; a failure shows the current
        // screen dump.
        assertTrue("expected " + screen.getSimpleName() + "\n" + driver.screen(), screen.isInstance(driver.top()));
    }

    private String textOf(String target) {
        // Unlike assertShown, this has no null check, so a missing target throws
        // NullPointerException.
        return ((TextView) driver.find(target)).getText().toString();
    }

    @Test
    public void refreshToolsBoughtFromTheReleaseBalanceAreAddedToTheManager() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:任务管理");
        assertShown("置顶次数:3次");
        driver.step("tap:购买刷新");
        assertOn(PayRefreshActivity.class);
        assertShown("当前用户余额:¥500.00");
        assertShown("0.80元/次");
        driver.step("tap:刷新20次");
        // 20 refreshes at 0.80 each cost 20 × 0.80 = 16.00.
        assertEquals("16.00", textOf("#pay_text_2"));

        driver.step("tap:确认支付");
        assertOn(PaySuccessActivity.class);
        assertShown("恭喜刷新置顶购买成功");
        driver.step("back");
        assertOn(TaskManagerActivity.class);
        assertShown("置顶次数:25次");
        // The release balance drops by the price, 500.00 − 16.00 = 484.00.
        assertShown("484.00");
    }

    @Test
    public void rechargingByAlipayEndsWhenThePollFindsTheOrderPaid() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:任务管理");
        driver.step("tap:充值");
        assertOn(RechargeActivity.class);
        assertShown("当前发布余额:¥500.00");
        driver.step("tap:确认支付");
        // Confirming with no amount entered is refused before any order is made.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        driver.step("type:请输入充值金额=20");
        driver.step("tap:支付宝支付");
        driver.step("tap:确认支付");
        // The Alipay stand-in answers unpaid: the screen stays and keeps asking the server.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertOn(RechargeActivity.class);
        // Marks the merchant's latest order as paid on the server, so the screen's next poll finds
        // it paid.
        assertTrue(driver.server.payOrder(driver.server.lastOrderId(MERCHANT)));
        // Back from the payment app the screen asks again every 3 s.
        driver.step("away");
        // Waiting one 3 s poll period is enough for the screen to find the paid order and move on.
        driver.step("wait:3000");
        assertOn(PaySuccessActivity.class);
        assertShown("恭喜发布余额充值成功");

        driver.step("tap:去发布任务");
        assertOn(TaskManagerActivity.class);
        // 500.00 plus the 20 recharged gives a release balance of 520.00.
        assertShown("520.00");
    }

    @Test
    public void releaseBalanceRecordsListEachKindUnderItsTab() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:任务管理");
        driver.step("tap:充值");
        driver.step("tap:充值记录");
        assertOn(RechargeRecordActivity.class);
        assertShown("+800.00");

        driver.step("tap:购买道具");
        assertShown("购买刷新5次");
        // Switching tabs replaces the list, so the recharge row from the first tab is gone.
        assertNull(driver.find("+800.00"));
    }

    @Test
    public void theUserBalanceMovesToTheReleaseBalance() throws Exception {
        loginAs(WORKER);
        driver.step("tap:任务管理");
        driver.step("tap:转入");
        assertOn(InvestActivity.class);
        assertShown("当前用户余额:¥12.40");
        assertShown("当前发布余额:¥0.00");
        // 全部 fills in the whole user balance, 12.40.
        driver.step("tap:全部");
        assertShown("12.40");

        driver.step("tap:确认转入");
        assertOn(TaskManagerActivity.class);
        assertShown("12.40");
        driver.step("back");
        assertOn(MainActivity.class);
        // The moved amount leaves the user balance at 0.00 on the 我的 tab.
        assertEquals("0.00", textOf("#mine_user_money"));
    }

    @Test
    public void payingByWechatGoesThroughTheSdkAndNeedsAMethodTicked() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:任务管理");
        driver.step("tap:购买刷新");
        // After this tap no payment method is ticked, so confirming is refused with a toast.
        driver.step("tap:余额支付");
        driver.step("tap:确认支付");
        assertEquals("请勾选支付方式", ShadowToast.getTextOfLatestToast());

        driver.step("tap:微信支付");
        driver.step("tap:确认支付");
        // WeChat alone makes an order for the SDK, which here answers unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertOn(PayRefreshActivity.class);
        assertNotNull(driver.server.lastOrderId(MERCHANT));

        // The next SDK answer is paid, so confirming again reaches the success page.
        com.xgr.easypay.a_2.setNextResult(com.xgr.easypay.a_2.Result.PAID);
        driver.step("tap:确认支付");
        assertOn(PaySuccessActivity.class);
        assertShown("恭喜刷新置顶购买成功");
        driver.step("tap:去查看");
        assertOn(TaskManagerActivity.class);
        // Paid through WeChat, the release balance stays at 500.00.
        assertShown("500.00");
    }

    @Test
    public void vipCentreShowsAPagePerPrivilegeAndOpensTheMissingOne() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:会员中心");
        assertShown("达人特权");
        assertShown("领取任务按全额佣金结算");
        assertShown("未开通");

        // A 300-pixel drag to the left moves the banner to the next privilege page, and the
        // opposite drag brings it back.
        driver.step("swipe:#banner_view=-300,0");
        assertShown("超级商人特权");
        assertShown("发布问题优先处理");
        driver.step("swipe:#banner_view=300,0");
        assertShown("达人特权");

        driver.step("tap:立即开通");
        assertOn(PayVIPActivity.class);
        assertShown("当前未开通达人");
    }

    @Test
    public void aVipPlanBoughtFromTheBalanceOpensThePrivilege() throws Exception {
        loginAs(MERCHANT);
        driver.step("tap:会员中心");
        driver.step("tap:立即开通");
        assertShown("当前用户余额:¥500.00");
        assertShown("送20刷新");
        driver.step("tap:达人季卡");
        // The season plan costs 49.90, leaving 500.00 − 49.90 = 450.10.
        assertEquals("49.90", textOf("#pay_text_2"));

        driver.step("tap:确认支付");
        assertOn(PaySuccessActivity.class);
        assertShown("恭喜特权购买成功");
        driver.step("back");
        assertOn(TaskManagerActivity.class);
        assertShown("450.10");
        // The plan's 20 bonus refreshes raise the seed's 3 top-ups to 23.
        assertShown("置顶次数:23次");
        driver.step("back");
        driver.step("tap:会员中心");
        assertShown("达人特权");
        // Once the privilege is open, its page no longer offers 立即开通.
        assertNull(driver.find("立即开通"));
    }

    @Test
    public void withdrawingChargesTheFeeBeyondTheFreeAmountAndCloses() throws Exception {
        loginAs(WORKER);
        driver.step("tap:提现");
        assertOn(WithdrawActivity.class);
        assertShown("1.每次最低提现1元");
        driver.step("type:可用用户余额12.4元=3");
        // 3 is within the 5.00 fee-free part of the balance, so no fee is charged.
        assertEquals("实际到账:3\t\t手续费:0.00", textOf("#withdraw_text_6"));
        driver.step("tap:全部");
        // For all 12.40, the fee applies only to the 12.40 − 5.00 = 7.40 beyond the free part:
        // 0.07, leaving 12.33 to arrive.
        assertEquals("实际到账:12.33\t\t手续费:0.07", textOf("#withdraw_text_6"));

        driver.step("tap:ajie@example.com");
        driver.step("tap:提现");
        assertEquals("提现申请已提交,实际到账12.33元", ShadowToast.getTextOfLatestToast());
        assertOn(WithdrawActivity.class);
        // The screen closes by itself 3 s after the request is accepted and returns to
        // MainActivity.
        driver.step("wait:3000");
        assertOn(MainActivity.class);
        assertEquals("0.00", textOf("#mine_user_money"));
    }

    @Test
    public void userBalanceRecordsListEachKindUnderItsTab() throws Exception {
        loginAs(WORKER);
        driver.step("tap:提现");
        driver.step("tap:提现记录");
        assertOn(WithdrawRecordActivity.class);
        assertShown("任务佣金:下载游戏玩到第三关");

        driver.step("tap:平台赠送");
        assertShown("新人奖励");
        // Each tab lists only its own kind, so the commission row disappears under 平台赠送.
        assertNull(driver.find("任务佣金:下载游戏玩到第三关"));
    }

    @Test
    public void aNewAlipayAccountIsBoundWithTheSmsCode() throws Exception {
        loginAs(WORKER);
        driver.step("tap:提现");
        driver.step("tap:更换绑定");
        driver.step("type:#bind_ali_name=王五");
        driver.step("type:#bind_ali_account=wangwu@example.com");
        driver.step("tap:下一步");
        assertOn(VerifyPhoneActivity.class);
        // The prompt shows the last four digits of the worker's phone, 13800000003.
        assertShown("请输入尾号为0003的短信验证码");
        // The resend countdown runs at once.
        assertNull(driver.find("重新发送"));

        // The code sent for scene 4 to the worker's phone, as the server recorded it.
        String code = driver.server.smsCode(WORKER, 4);
        // Raises only the first digit by one, wrapping 9 to 0, so the wrong code keeps the right
        // length: "482913" becomes "582913".
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        driver.step("type:#edittext_security_password=" + wrong);
        driver.step("tap:确定");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertOn(VerifyPhoneActivity.class);

        // The six dots count digits: the wrong code is deleted before the right one is typed.
        driver.step("type:#edittext_security_password=");
        driver.step("type:#edittext_security_password=" + code);
        driver.step("tap:确定");
        assertOn(MainActivity.class);
        driver.step("tap:提现");
        assertShown("wangwu@example.com");
    }

    @Test
    public void refusedMoneyRequestsShowWhyAndStay() throws Exception {
        loginAs(WORKER);
        driver.step("tap:提现");
        driver.step("type:可用用户余额=.");
        // A lone "." counts as zero in the preview and is refused as below the 1-yuan minimum.
        assertEquals("实际到账:0.00\t\t手续费:0.00", textOf("#withdraw_text_6"));
        driver.step("tap:提现");
        assertEquals("提现最小金额1元", ShadowToast.getTextOfLatestToast());
        // The field now shows "." rather than its hint, so it is targeted by that text to clear
        // it.
        driver.step("type:.=");
        driver.step("type:可用用户余额=0.5");
        driver.step("tap:提现");
        assertEquals("提现最小金额1元", ShadowToast.getTextOfLatestToast());
        driver.step("tap:全部");
        driver.step("tap:提现");
        // The first channel, WeChat, is not bound.
        assertEquals("请先绑定微信账户", ShadowToast.getTextOfLatestToast());
        assertOn(WithdrawActivity.class);

        driver.step("back");
        driver.step("tap:任务管理");
        driver.step("tap:转入");
        // 100 exceeds the worker's 12.40 user balance, so the transfer is refused and the screen
        // stays.
        driver.step("type:请输入转为发布金额的金额=100");
        driver.step("tap:确认转入");
        assertEquals("用户余额不足", ShadowToast.getTextOfLatestToast());
        assertOn(InvestActivity.class);

        driver.step("back");
        driver.step("tap:购买刷新");
        // The worker's release balance is 0.00, so paying for refreshes from it is refused with a
        // hint to recharge.
        driver.step("tap:确认支付");
        assertEquals("发布余额不足,请充值或选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertOn(PayRefreshActivity.class);
    }
}
