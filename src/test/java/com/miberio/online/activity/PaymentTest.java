/*
 * Drives the wallet's recharge, withdrawal and payout-binding screens under Robolectric and checks
 * what they show against what the server records. Helpers put money in through the API and read
 * the balance back from the server, so UI actions can be checked against the server's balance.
 * fromBalance opens a screen from the balance page. The two weChatAnswers helpers deliver a WeChat
 * response to an entry activity, since no WeChat client is present and every WeChat button first
 * shows the install prompt.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.wxapi.WXEntryActivity;
import com.miberio.online.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.miberio.online.activity.BusinessSteps.api;
import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge, the withdraw rules and withdrawal, binding WeChat and Alipay for payouts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** Money put in by WeChat from the user's own device, confirmed by the payment service. */
    private static void recharged(UserInfoBean user, double amount) {
        // The amount is a double concatenated into the JSON, so 2500 is sent as 2500.0; the
        // returned outTradeNo identifies the order to mark paid.
        JsonObject order = api(user, "POST", "/im/pay/rechargeAmount", "{\"subjectId\":" + user.getUserid()
                + ",\"transactionType\":\"0\",\"transactionMode\":\"0\",\"amount\":" + amount + "}");
        // Marking the order paid is what credits the balance; asserting its result stops a test
        // from going on with an unfunded account.
        assertTrue(Host.backend().markOrderPaid(order.getAsJsonObject("data").get("outTradeNo").getAsString()));
    }

    /**
     * Reads the balance from the server rather than the screen, so a test can see whether an
     * action really moved money.
     */
    private static double balance(UserInfoBean user) {
        return api(user, "GET", "/im/balance/withdrawInfo", null).getAsJsonObject("data").get("balance").getAsDouble();
    }

    /** The 我 tab's 余额 row, then the given button of the balance screen. */
    private static Activity fromBalance(UserInfoBean user, int button) throws Exception {
        // Signs in, opens the balance screen from the Me tab and stays there.
        Activity balance = WalletTest.openFromMe(Host.startSignedIn(user), R.id.balance);
        balance.findViewById(button).performClick();
        // The activity the button click started, built by Host.next from the balance screen.
        Activity next = Host.next(balance);
        // Gives the new screen time to finish its loading before callers read its fields.
        Host.idle(1000);
        return next;
    }

    /** WeChat hands back a sign-in code. */
    static void weChatAnswers(String code) {
        // A sign-in response carrying only the code; every other field keeps its default.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // Routed to WXEntryActivity, the screen that receives sign-in answers.
        weChatAnswers(resp, WXEntryActivity.class);
    }

    /** WeChat starts the app's entry screen with its answer, as WeChat sends it; the screen takes it and closes. */
    static void weChatAnswers(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle answer = new Bundle();
        // Serialises the response into the bundle in the SDK's own format, so the entry screen
        // parses it as it would parse a real answer.
        resp.toBundle(answer);
        // The answer also carries this token entry, set as WeChat sets it.
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = answer;
        // send only fires an intent; Robolectric records it instead of launching, and true
        // confirms the intent went out.
        assertTrue(MMessageActV2.send(app, args));
        // Builds the entry activity from the recorded intent and runs it through setup, which
        // makes it handle the answer in its creation.
        Activity screen = Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
        Host.idle(1000);
        // The entry screen must close itself after handling the answer; a screen still open means
        // the answer was not consumed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rechargeRefusesUnderOneYuan_walletPaymentsStayUnpaidUntilConfirmed() throws Exception {
        // Each test uses its own phone number, so accounts and balances do not carry over between
        // tests.
        UserInfoBean me = Host.account("13915000301");
        Main4BalanceRechargeActivity recharge = (Main4BalanceRechargeActivity) fromBalance(me, R.id.tv_recharge);
        recharge.mBinding.myMoney.requestFocus();
        recharge.mBinding.commit.performClick();
        // An empty amount field is refused with the choose-an-amount prompt.
        assertEquals("请选择充值金额", toast());
        recharge.mBinding.myMoney.setText("0.5");
        recharge.mBinding.commit.performClick();
        // 0.5 parses as a number but is under 1 yuan, so it gets the minimum-amount message
        // instead.
        assertEquals("充值金额不得小于1元", toast());
        recharge.mBinding.myMoney.setText(".");
        recharge.mBinding.commit.performClick();
        // A lone "." is not a number and falls back to the choose-an-amount prompt, not the
        // minimum message.
        assertEquals("请选择充值金额", toast());

        // Picks a preset amount; the confirmed payment later credits 50, so this preset is the 50
        // option.
        recharge.mBinding.moneyParent2.performClick();
        recharge.mBinding.typeWx.performClick();
        recharge.mBinding.commit.performClick();
        Host.idle(1000);
        // Robolectric has no WeChat client, so the app stops at the install prompt, but the order
        // already exists on the server.
        assertEquals("请安装微信客户端", toast());
        // WeChat's answer alone pays nothing: the server still has the order unpaid
        weChatAnswers(new PayResp(), WXPayEntryActivity.class);
        // The app checks the order with the server and reports it unpaid rather than trusting
        // WeChat's response.
        assertEquals("支付异常：订单未支付", toast());
        recharge.mBinding.typeZhifubao.performClick();
        recharge.mBinding.commit.performClick();
        Host.idle(2000);
        // Committing with Alipay also creates an order, but until the payment service confirms it
        // the balance stays 0.
        assertEquals(0, balance(me), 0);

        // Confirms only the newest order, the Alipay one, so the balance rises by the single
        // preset of 50.
        assertTrue(Host.backend().markOrderPaid(Host.backend().lastOrderNo()));
        assertEquals(50, balance(me), 0);
    }

    @Test
    public void withdrawAmountMustBeWithinBalanceAHundredsMultipleFrom100To2000() throws Exception {
        UserInfoBean me = Host.account("13915000302");
        // 2500 funds the account above the 2000 cap, so the cap and the balance check can be hit
        // separately.
        recharged(me, 2500);
        Main4BalanceWithdrawalActivity withdraw = (Main4BalanceWithdrawalActivity) fromBalance(me, R.id.tv_withDrawal);
        assertEquals("2500.00", withdraw.mBinding.allMoney.getText().toString());
        // Each amount breaks exactly one rule, in the order the screen checks them: empty, 2600
        // over the 2500 balance, 50 under 100, 150 and 250.5 not multiples of 100, and 2100 within
        // the balance and a multiple of 100 but over 2000.
        String[][] refused = {{"", "请输入提现金额"}, {"2600", "余额不足"}, {"50", "提现金额不得小于100"},
                {"150", "提现金额需为100的整数倍"}, {"250.5", "提现金额需为100的整数倍"}, {"2100", "提现金额不得大于2000"}};
        for (String[] amount : refused) {
            withdraw.mBinding.inputMoney.setText(amount[0]);
            withdraw.mBinding.commit.performClick();
            Host.idle(300);
            // The amount is the assertion message, so a failure names the input that slipped
            // through.
            assertEquals(amount[0], amount[1], toast());
            // A refused amount must not open the confirm dialog.
            assertNull(amount[0], Host.dialog());
        }
        withdraw.mBinding.inputMoney.setText("2000");
        // Typing alone updates the split: 2000 shows 1980.00 received and 20.00 kept, which is 1%
        // of 2000.
        assertEquals("1980.00", withdraw.mBinding.payMoney.getText().toString());
        assertEquals("20.00", withdraw.mBinding.payMoney1.getText().toString());
        withdraw.mBinding.commit.performClick();
        // A valid amount gets as far as the bind check; with no WeChat bound, a dialog asks the
        // user to bind first.
        assertEquals("您还未绑定微信,请先去绑定", Host.texts(Host.dialog().findViewById(R.id.tv_title)).trim());
        // Nothing was submitted, so the server balance is still the full 2500.
        assertEquals(2500, balance(me), 0);
    }

    @Test
    public void withdrawToABoundAlipayAccount() throws Exception {
        UserInfoBean me = Host.account("13915000303");
        recharged(me, 500);
        // Binds Alipay through the API, so the test exercises only withdrawal, not the binding
        // form.
        api(me, "PUT", "/im/balance/bandAliPay", "{\"alipayName\":\"王五\",\"userIdCard\":\"110101199001011234\",\"aliPayLoginId\":\"13915000303\"}");
        Main4BalanceWithdrawalActivity withdraw = (Main4BalanceWithdrawalActivity) fromBalance(me, R.id.tv_withDrawal);
        withdraw.mBinding.typeZhifubao.performClick();
        // Switching to Alipay shows the bound login id as the payout account.
        assertEquals("13915000303", withdraw.mBinding.accountNumber1.getText().toString());
        withdraw.mBinding.inputMoney.setText("300");
        withdraw.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("操作成功：提现申请已提交", toast());
        // 500 recharged minus 300 withdrawn leaves 200 on the server.
        assertEquals(200, balance(me), 0);
    }

    @Test
    public void weChatBindsForPayoutsOnceWeChatAnswers() throws Exception {
        UserInfoBean me = Host.account("13915000304");
        Main4BalanceWithdrawalActivity withdraw = (Main4BalanceWithdrawalActivity) fromBalance(me, R.id.tv_withDrawal);
        assertEquals("还未绑定微信账号", withdraw.mBinding.bindInfo.getText().toString());
        withdraw.mBinding.bindBtn.performClick();
        // The bind button needs a WeChat client, so it only shows the install prompt here.
        assertEquals("请安装微信客户端", toast());

        // The sign-in answer alone completes the binding.
        weChatAnswers("wx-code-304");
        assertEquals("绑定成功", toast());
        // Once bound, the bind button hides and the account row shows the WeChat nickname from the
        // server.
        assertEquals(View.GONE, withdraw.mBinding.bindBtn.getVisibility());
        assertEquals("微信用户", withdraw.mBinding.accountNumber1.getText().toString());
    }

    @Test
    public void alipayBindingChecksNameIdNumberAndAccount() throws Exception {
        UserInfoBean me = Host.account("13915000305");
        Main4BalanceWithdrawalActivity withdraw = (Main4BalanceWithdrawalActivity) fromBalance(me, R.id.tv_withDrawal);
        withdraw.mBinding.typeZhifubao.performClick();
        withdraw.mBinding.bindBtn.performClick();
        Main4BinddingActivity bind = (Main4BinddingActivity) Host.next(withdraw);
        // Checks run field by field, so each commit surfaces only the first problem.
        bind.binding.commit.performClick();
        assertEquals("请输入真实姓名", toast());
        bind.binding.etRealName.setText("张三");
        bind.binding.commit.performClick();
        assertEquals("请输入身份证号", toast());
        bind.binding.etIdNUmber.setText("1101011990");
        bind.binding.commit.performClick();
        // A 10-digit number is refused; the 18-character one ending in X passes.
        assertEquals("身份证号填写错误", toast());
        bind.binding.etIdNUmber.setText("11010119900101123X");
        bind.binding.commit.performClick();
        assertEquals("请输入支付宝账号", toast());
        bind.binding.etAlipayCode.setText("zhangsan");
        bind.binding.commit.performClick();
        // A bare name is refused as an Alipay account, and an email address is accepted.
        assertEquals("支付宝账号格式不正确", toast());
        bind.binding.etAlipayCode.setText("zhangsan@example.com");
        bind.binding.commit.performClick();
        Host.idle(1000);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());

        // The withdraw screen reloads its bindings on resume, so the test pauses and resumes it
        // instead of rebuilding it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(withdraw);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(withdraw);
        Host.idle(1000);
        assertEquals("zhangsan@example.com", withdraw.mBinding.accountNumber1.getText().toString());
        assertEquals("真实姓名：张三", withdraw.mBinding.realName.getText().toString());
    }

    @Test
    public void settingsBindWeChatWhileUnbound() throws Exception {
        UserInfoBean me = Host.account("13915000306");
        // Opens settings from the main screen of a user who has never bound WeChat.
        Main4SettingActivity settings = SettingsTest.settings(Host.startSignedIn(me));
        assertEquals("未绑定", settings.mBinding.wxTv.getText().toString());
        settings.mBinding.bindWx.performClick();
        assertEquals("请安装微信客户端", toast());

        weChatAnswers("wx-code-306");
        assertEquals("绑定成功", toast());
        assertEquals("微信用户", settings.mBinding.wxTv.getText().toString());
        // Clears the recorded toasts, so the next check sees only what the second click produces.
        org.robolectric.shadows.ShadowToast.reset();
        settings.mBinding.bindWx.performClick();
        // Once bound, the bind row does nothing on click, so no toast appears.
        assertNull(toast());
    }
}
