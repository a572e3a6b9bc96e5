/*
 * Follows a new account from the VIP prompt on group chat to the membership screen, through three
 * payment choices, to a paid membership. The order is marked paid on the backend directly, and
 * then it is checked that no second order is made. startGroupChat opens the VIP prompt and returns
 * its title. backTo pauses and resumes MainActivity so that it reloads the membership flag, which
 * the test reads from SpUtil.
 */
package com.miberio.online.activity;

import android.app.Instrumentation;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.sp.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.miberio.online.activity.BusinessSteps.confirm;
import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying membership; an order left unpaid keeps the VIP gates closed. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /** 消息 tab › + › 发起群聊: the VIP prompt's title. */
    private static String startGroupChat(MainActivity main) {
        // Goes to the messages tab first so that rl_msg is on screen.
        main.mBinding.llTab0.performClick();
        Host.idle(500);
        main.findViewById(R.id.rl_msg).performClick();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The popup is looked up as the decor view's last child, where its operate1 entry is
        // found.
        decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.operate1).performClick();
        Host.idle(300);
        return ((TextView) Host.dialog().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The user leaves a screen for the main one and comes back to it. */
    private static void backTo(MainActivity main) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming makes MainActivity run onResume again, and the test expects
        // that to reload the membership state.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        Host.idle(1000);
    }

    @Test
    public void unpaidMembershipLeavesTheVipGates_aPaidOneRenewsOnlyAfterExpiry() throws Exception {
        UserInfoBean me = Host.account("13915000501");
        MainActivity main = Host.startSignedIn(me);
        assertEquals("请先开通VIP会员", startGroupChat(main));
        confirm();
        Main4MemberActivity member = (Main4MemberActivity) Host.next(main);
        Host.idle(1000);
        assertEquals("您还未开通会员", member.mBinding.isMember.getText().toString());
        assertEquals("确认协议并支付", member.mBinding.commit.getText().toString());
        assertEquals("白银会员", member.mBinding.member2Tv1.getText().toString());

        // Selecting the second tier sets the amount to pay to 88.0.
        member.mBinding.member2.performClick();
        assertEquals("88.0", member.mBinding.endMoney.getText().toString());
        member.mBinding.pay3.performClick();
        // Paying from the balance fails on a new account, with an insufficient-balance toast.
        member.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("开通失败：余额不足", toast());
        member.mBinding.pay1.performClick();
        // The first payment method needs a client that the host does not have, so only a toast
        // results.
        member.mBinding.commit.performClick();
        Host.idle(1000);
        assertEquals("请安装微信客户端", toast());
        member.mBinding.pay2.performClick();
        member.mBinding.commit.performClick();
        // The second payment method makes an order that is left unpaid.
        Host.idle(2000);

        backTo(main);
        // The unpaid order leaves the flag at "0", and the VIP prompt still appears.
        assertEquals("0", SpUtil.getString(main, "isUserMember"));
        assertEquals("请先开通VIP会员", startGroupChat(main));

        String order = Host.backend().lastOrderNo();
        // Marking the order paid on the backend stands in for a finished payment, and the next
        // resume turns the flag to "1".
        assertTrue(Host.backend().markOrderPaid(order));
        backTo(main);
        assertEquals("1", SpUtil.getString(main, "isUserMember"));
        member = (Main4MemberActivity) WalletTest.openFromMe(main, R.id.member);
        assertTrue(member.mBinding.isMember.getText().toString().endsWith("到期"));
        assertEquals("到期后才能续费", member.mBinding.commit.getText().toString());
        member.mBinding.commit.performClick();
        Host.idle(1000);
        // With a membership still running, the renew button must not make a new order, so the last
        // order number stays the same.
        assertEquals(order, Host.backend().lastOrderNo());
    }
}
