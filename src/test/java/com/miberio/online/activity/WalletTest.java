/*
 * Robolectric tests drive the signed-in app through its "me" tab and check the wallet screens
 * against the backend that Host exposes. They cover online minutes counted by time ticks, the
 * sign-in screen's required time, refusal, reward and records, the balance split by fund type, and
 * the member rights text. Each test sets backend keys with setConfig before starting the app.
 * resetConfig puts those keys back after every test so one test's values do not reach the next.
 * Call tick before opening a screen whose text depends on online time, because the screen reads
 * that time when it opens.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.base.BaseService;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.Main4fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, membership documents, sign-in, sign-in records and online minutes. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs after each test and restores the three keys that the tests change: 30 required minutes,
     * no sign-in reward and the default rights text.
     */
    @After
    public void resetConfig() {
        Host.backend().setConfig("timeRequired", 30);
        Host.backend().setConfig("signInReward", 0.0);
        Host.backend().setConfig("memberRights", "会员权益说明");
    }

    /**
     * Returns "" when no toast has been shown. A toast with its own view is read with Host.texts
     * over that view, which is why the expected strings end in a newline. Otherwise the text that
     * ShadowToast recorded is returned.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : toast.getView() != null ? Host.texts(toast.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the "me" tab and taps one of its entries; returns the screen it starts. */
    static Activity openFromMe(MainActivity main, int entry) {
        main.mBinding.llTab4.performClick();
        // The idle lets the tab's fragment attach before the loop looks for it.
        Host.idle(300);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Main4fragment) {
                fragment.requireView().findViewById(entry).performClick();
            }
        }
        // The started screen is taken before idling, so its loading runs during the idle that
        // follows.
        Activity next = Host.next(main);
        Host.idle(1000);
        return next;
    }

    /** One ACTION_TIME_TICK through the BaseService that MainActivity starts. */
    static void tick(MainActivity main) {
        // On the first call this finds the service intent that MainActivity queued and creates
        // BaseService from it, so the service exists before the broadcast goes out. When no intent
        // is pending, creation is skipped.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null) {
            assertEquals(BaseService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(BaseService.class, started).create();
        }
        // One broadcast stands for one minute online, so a single tick on a new account reads as
        // 00:01.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Host.idle(1000);
    }

    static JsonObject post(UserInfoBean user, String path, String json) {
        // Sends json with the user's token as credentials and returns the parsed response body.
        return Host.call("POST", path, user.getToken(), json);
    }

    @Test
    public void onlineMinutesAreReportedOnEachTick() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13916000010"));
        // A new account starts at zero minutes; after one tick the sign-in screen shows 00:01 in
        // its hours:minutes format.
        tick(main);
        Main4SigninActivity signin = (Main4SigninActivity) openFromMe(main, R.id.signin);
        assertEquals("今日在线时长: 00:01", signin.mBinding.todayTime.getText().toString());
    }

    @Test
    public void signInIsRefusedUntilOnlineLongEnoughThenOncePerDay() throws Exception {
        // With one minute required, a tap before any tick is refused. After one tick the tap pays
        // the 0.5 reward and the button text changes; a further tap then only shows the
        // already-signed toast.
        Host.backend().setConfig("timeRequired", 1);
        Host.backend().setConfig("signInReward", 0.5);
        MainActivity main = Host.startSignedIn(Host.account("13916000011"));
        Main4SigninActivity signin = (Main4SigninActivity) openFromMe(main, R.id.signin);
        signin.mBinding.sign.performClick();
        Host.idle(500);
        assertEquals("您今日的在线时长不足\n", toast());

        tick(main);
        // The screen is opened again after the tick so it picks up the new online time.
        signin = (Main4SigninActivity) openFromMe(main, R.id.signin);
        signin.mBinding.sign.performClick();
        Host.idle(1200);
        assertEquals("恭喜您获得0.5元\n", toast());
        assertEquals("今日已签到", signin.mBinding.sign.getText().toString());
        signin.mBinding.sign.performClick();
        assertEquals("今日已签到\n", toast());
    }

    @Test
    public void anHourNeededShowsAsOneHour() throws Exception {
        // A requirement of 60 minutes is formatted as hours and minutes, so it reads 01:00.
        Host.backend().setConfig("timeRequired", 60);
        Main4SigninActivity signin = (Main4SigninActivity) openFromMe(Host.startSignedIn(Host.account("13916000015")), R.id.signin);
        assertEquals("签到所需时长: 01:00", signin.mBinding.needTime.getText().toString());
    }

    @Test
    public void signInRecordsListTheReward() throws Exception {
        // With zero required minutes the first tap succeeds at once. The record list stays hidden
        // until a sign-in exists, then shows 1.25 both in the bottom panel and in the records
        // screen opened from the title bar's right text.
        Host.backend().setConfig("timeRequired", 0);
        Host.backend().setConfig("signInReward", 1.25);
        MainActivity main = Host.startSignedIn(Host.account("13916000012"));
        Main4SigninActivity signin = (Main4SigninActivity) openFromMe(main, R.id.signin);
        assertFalse(signin.mBinding.recyclerViewRecords.isShown());
        signin.mBinding.sign.performClick();
        Host.idle(1200);
        assertTrue(signin.mBinding.recyclerViewRecords.isShown());
        assertTrue(Host.texts(signin.mBinding.bottom).contains("1.25"));
        signin.mBinding.baseTitle.tvActionBarRightText.performClick();
        Activity records = Host.next(signin);
        Host.idle(1000);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("1.25"));
    }

    @Test
    public void balanceListsFundsByType() throws Exception {
        Host.backend().setConfig("timeRequired", 0);
        Host.backend().setConfig("signInReward", 2.0);
        UserInfoBean user = Host.account("13916000013");
        // The sign-in earns 2.0 and the recharge creates an order for 20. Marking that last order
        // paid makes the balance 22.00, and the recharge row must come before the sign-in row.
        post(user, "/im/log/signIn", "{}");
        post(user, "/im/pay/rechargeAmount", "{\"amount\":20,\"transactionMode\":\"0\",\"transactionType\":\"0\"}");
        Host.backend().markOrderPaid(Host.backend().lastOrderNo());
        MainActivity main = Host.startSignedIn(user);
        Main4BalanceActivity balance = (Main4BalanceActivity) openFromMe(main, R.id.balance);
        assertEquals("22.00", balance.mBinding.tvAccountBalance.getText().toString());
        String rows = Host.texts(balance.mBinding.recyclerView);
        assertTrue(rows, rows.indexOf("充值") >= 0 && rows.indexOf("签到") > rows.indexOf("充值"));
        assertTrue(rows, rows.contains(" + 20.0") && rows.contains(" + 2.0"));
    }

    @Test
    public void memberRightsOpenAsAgreement() throws Exception {
        // The screen title keeps the default rights label while the body shows the configured
        // text.
        Host.backend().setConfig("memberRights", "rights text");
        MainActivity main = Host.startSignedIn(Host.account("13916000014"));
        Main4MemberActivity member = (Main4MemberActivity) openFromMe(main, R.id.member);
        member.mBinding.premission.performClick();
        AgreementActivity agreement = (AgreementActivity) Host.next(member);
        Host.idle(800);
        assertNotNull(agreement);
        assertEquals("会员权益说明", agreement.mBinding.baseTitle.tvActionBar.getText().toString());
        assertEquals("rights text", ((TextView) agreement.mBinding.text).getText().toString());
    }
}
