/*
 * Checks MainActivity under Robolectric: the profile tab's fields, the centre tab's business menu,
 * the switching of the other four tabs, and the contacts and messages badges. Each test first
 * creates a fresh account through Host and seeds the data it needs, either by calling the
 * backend's HTTP paths with Host.call or by sending from a second ZIM client. Only then does it
 * start the activity signed in, so the screen reads that data as it launches.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.fragment.FriendCirclefragment;
import com.miberio.online.fragment.Main0fragment;
import com.miberio.online.fragment.Main1fragment;
import com.miberio.online.fragment.Main4fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile header, the business menu, the tabs and the new-friends badge of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        // Gets the test backend before any test step runs; the returned object is not kept here.
        Host.backend();
    }

    /**
     * Reads the text of a TextView found by id under the given root; it throws ClassCastException
     * if that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileTabShowsTheGlobalData() throws Exception {
        UserInfoBean user = Host.account("13911000020");
        // The remark is set before the activity starts so that the profile tab loads it on launch;
        // the empty JSON body goes with a query-string edit.
        Host.call("POST", "/im/user/editUserInfo?userId=" + user.getUserid() + "&remark=hello", user.getToken(), "{}");
        MainActivity main = Host.startSignedIn(user);
        View profile = LoginTest.profileTab(main);
        // The expected nickname carries the account's last four digits, and a new account is
        // expected to show a zero balance and no sign-in for today.
        assertEquals("用户0020", text(profile, R.id.nickname));
        assertEquals("hello", text(profile, R.id.remark));
        assertEquals("0.00", text(profile, R.id.money));
        assertEquals("今日未签到", text(profile, R.id.sign_result));
    }

    @Test
    public void centreTabOpensTheBusinessMenu_firstItemTheDemandHall() throws Exception {
        MainActivity main = Host.startSignedIn(Host.account("13911000021"));
        // The centre tab takes no part in tab switching; it opens a dialog, which Host.dialog()
        // then picks up.
        main.mBinding.llTab2.performClick();
        Dialog menu = Host.dialog();
        menu.findViewById(R.id.menu1).performClick();
        Activity hall = Host.next(main);
        assertTrue(hall instanceof Main2DemandHallActivity);
        // The first menu item passes position 0, and -1 is only the fallback if the extra is
        // missing.
        assertEquals(0, hall.getIntent().getIntExtra("position", -1));
        assertTrue("the menu stays open", menu.isShowing());
        assertTrue("the tab stays on contacts", main.mBinding.ivTab1.isSelected());
    }

    @Test
    public void tabsSwitchAndNewFriendRequestsShowOnTheContactsBadge() throws Exception {
        UserInfoBean me = Host.account("13911000022");
        UserInfoBean other = Host.account("13911000023");
        // Two different accounts each send one friend request to me, so the contacts badge must
        // read 2; a repeat from the same account would not prove the count.
        Host.call("POST", "/im/friendship/app", other.getToken(), "{\"friendId\":" + me.getUserid() + ",\"remarks\":\"hi\"}");
        Host.call("POST", "/im/friendship/app", Host.account("13981000001").getToken(), "{\"friendId\":" + me.getUserid() + ",\"remarks\":\"hi\"}");
        MainActivity main = Host.startSignedIn(me);
        assertEquals(View.VISIBLE, main.mBinding.count1.getVisibility());
        assertEquals("2", main.mBinding.count1.getText().toString());

        // Tab 2 is left out because it opens the menu instead of a fragment, so index i here maps
        // tabs 0, 1, 3 and 4 to the fragments in shown.
        View[] tabs = {main.mBinding.llTab0, main.mBinding.llTab1, main.mBinding.llTab3, main.mBinding.llTab4};
        View[] icons = {main.mBinding.ivTab0, main.mBinding.ivTab1, main.mBinding.ivTab3, main.mBinding.ivTab4};
        Class<?>[] shown = {Main0fragment.class, Main1fragment.class, FriendCirclefragment.class, Main4fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            Host.idle(300);
            for (int j = 0; j < icons.length; j++) {
                // Exactly one icon is selected at a time; for i = 2 (llTab3) only ivTab3 may be
                // selected.
                assertEquals(i == j, icons[j].isSelected());
            }
            for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Every fragment the manager holds except the one for the clicked tab must be
                // hidden, so a fragment left visible from an earlier tab fails here.
                assertEquals(shown[i] == fragment.getClass(), !fragment.isHidden());
            }
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void unreadMessagesShowOnTheMessagesBadge() throws Exception {
        UserInfoBean user = Host.account("13911000030");
        // A second ZIM instance acts as the sender so that the unread messages exist on the server
        // before the user's activity logs in.
        ZIM other = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo sender = new ZIMUserInfo();
        sender.userID = "913911000030";
        other.login(sender, "", errorInfo -> {
        });
        Host.idle(200);
        // One hundred messages are sent, one more than the badge can show, so the expected text is
        // the capped form instead of 100.
        for (int i = 0; i < 100; i++) {
            ZIMTextMessage message = new ZIMTextMessage();
            message.message = "你好" + i;
            other.sendMessage(message, user.getUserid() + "", ZIMConversationType.PEER,
                    new ZIMMessageSendConfig(), null);
        }
        // The pause lets the sends finish before MainActivity starts and counts the unread
        // messages.
        Host.idle(200);
        MainActivity main = Host.startSignedIn(user);
        assertEquals("the badge stops at 99", "99+", main.mBinding.count0.getText().toString());
    }
}
