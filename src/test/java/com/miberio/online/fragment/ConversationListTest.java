/*
 * Tests the conversation-list tab (Main0fragment), with real ZIM clients from ChatPeople sending
 * messages to the signed-in user. The helpers open tab 0 and lay its RecyclerView out at 1080 by
 * 3000 so rows are bound before each read. They also read rows and toasts as text. listed is the
 * usual start: it makes friends first, then waits until the first-login wipe is done so later
 * messages stay. The tests read tab.zimlist, matching its index i to row i, so index 0 is the top
 * row.
 */
package com.miberio.online.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.activity.ChatPeople;
import com.miberio.online.activity.Main4MemberActivity;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.activity.OnlineChatActivity;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMConversationType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0: the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    static Main0fragment tab0(MainActivity main) {
        // Clicks the tab, waits, and returns the first Main0fragment found; throws AssertionError
        // when none is attached.
        main.findViewById(R.id.ll_tab0).performClick();
        Host.idle(800);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Main0fragment) {
                return (Main0fragment) f;
            }
        }
        throw new AssertionError("no Main0fragment");
    }

    static RecyclerView list(Main0fragment tab) {
        RecyclerView list = tab.mBinding.recyclerView;
        // Laid out again on every call, because a new message can add or move rows since the last
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    static String rows(Main0fragment tab) {
        return Host.texts(list(tab));
    }

    static View row(Main0fragment tab, int pos) {
        // pos is an adapter position and its row must fall within the 3000 px layout; otherwise no
        // view holder is found.
        return list(tab).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String toast() {
        // Unlike WalletTest.toast, this needs a toast with its own view and has no fallback.
        return Host.texts(ShadowToast.getLatestToast().getView());
    }

    /** A signed-in user past the first-login wipe, whose list is on screen; friends made first. */
    static Main0fragment listed(UserInfoBean me, UserInfoBean... friends) throws Exception {
        for (UserInfoBean friend : friends) {
            // The remark "备注" plus the friend's id lets each row be matched to its friend by text.
            ChatPeople.befriend(me, friend, "备注" + friend.getUserid());
        }
        Main0fragment tab = tab0(Host.startSignedIn(me));
        Host.idle(500);
        // an empty first load ends the wipe at once
        assertEquals("" + me.getUserid(), SPDataHandler.getFirstLoginUser(tab.getContext()));
        return tab;
    }

    @Test
    public void listShowsEachFriendsConversationWithRemarkUnreadAndPreview() throws Exception {
        UserInfoBean me = Host.account("13912000001");
        UserInfoBean a = Host.account("13912000002");
        UserInfoBean b = Host.account("13912000003");
        Main0fragment tab = listed(me, a, b);
        ChatPeople.say(ChatPeople.client(a), me, "hello");
        ChatPeople.say(ChatPeople.client(a), me, "again");
        ChatPeople.say(ChatPeople.client(b), me, "from b");
        Host.idle(800);
        tab.mBinding.refreshLayout.autoRefresh();
        Host.idle(1000);
        String shown = rows(tab);
        // Each row's text reads unread count, preview and remark in that order: a sent two
        // messages, so "2\nagain", while b sent one.
        assertTrue(shown, shown.contains("1\nfrom b\n备注" + b.getUserid()));
        assertTrue(shown, shown.contains("2\nagain\n备注" + a.getUserid()));
        // a shared note shows its own label
        ChatPeople.client(b).sendMessage(new ZIMCustomMessage("{}", CustomType.CUSTOM_NOTE.value), me.getUserid() + "",
                ZIMConversationType.PEER, new ZIMMessageSendConfig(), null);
        Host.idle(800);
        assertTrue(rows(tab), rows(tab).contains("2\n[笔记]\n备注" + b.getUserid()));
    }

    @Test
    public void firstLoginWipesEveryConversationButCustomerServiceOnceThenKeepsNewOnes() throws Exception {
        UserInfoBean me = Host.account("13912000011");
        UserInfoBean a = Host.account("13912000012");
        UserInfoBean b = Host.account("13912000013");
        UserInfoBean service = Host.account("13912000014");
        ChatPeople.befriend(me, a);
        ChatPeople.befriend(me, b);
        ZIM za = ChatPeople.client(a);
        ChatPeople.say(za, me, "old a");
        ChatPeople.say(ChatPeople.client(b), me, "old b");
        ChatPeople.say(ChatPeople.client(service), me, "欢迎");
        // The current customer-service id is saved so the finally block can restore it, since the
        // backend setting is shared by all tests.
        long customer = Host.call("GET", "/im/systemConfiguration/customer", me.getToken(), null).get("data").getAsLong();
        // Three conversations exist before sign-in. The wipe keeps only the one from the
        // configured service account, so one row is left. A message from a after the wipe adds a
        // second row at the top.
        Host.backend().setConfig("customerId", service.getUserid());
        try {
            Main0fragment tab = tab0(Host.startSignedIn(me));
            Host.idle(2000);
            assertEquals(1, tab.zimlist.size());
            assertEquals("欢迎", ((ZIMTextMessage) tab.zimlist.get(0).lastMessage).message);
            ChatPeople.say(za, me, "new a");
            Host.idle(1000);
            assertEquals(2, tab.zimlist.size());
            assertEquals("new a", ((ZIMTextMessage) tab.zimlist.get(0).lastMessage).message);
        } finally {
            Host.backend().setConfig("customerId", customer);
        }
    }

    @Test
    public void liveChangesInsertAndMoveRowsBelowPinnedOnes() throws Exception {
        UserInfoBean me = Host.account("13912000021");
        UserInfoBean a = Host.account("13912000022");
        UserInfoBean b = Host.account("13912000023");
        UserInfoBean c = Host.account("13912000024");
        Main0fragment tab = listed(me, a, b, c);
        ChatPeople.say(ChatPeople.client(a), me, "a1");
        ChatPeople.say(ChatPeople.client(b), me, "b1");
        Host.idle(800);
        // The conversation with the newest message sits at index 0: b after a1 and b1, then a
        // after a2.
        assertEquals(b.getUserid() + "", tab.zimlist.get(0).conversationID);
        ChatPeople.say(ChatPeople.client(a), me, "a2");
        Host.idle(800);
        assertEquals(a.getUserid() + "", tab.zimlist.get(0).conversationID);
        assertEquals(2, tab.zimlist.size());
        // pin b: a new conversation goes below it
        row(tab, 1).performLongClick();
        tab.basePopupView.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        ChatPeople.say(ChatPeople.client(c), me, "c1");
        Host.idle(800);
        assertEquals(b.getUserid() + "", tab.zimlist.get(0).conversationID);
        assertEquals(c.getUserid() + "", tab.zimlist.get(1).conversationID);
        // a message in the pinned conversation keeps it on top, and every row shows its conversation
        ChatPeople.say(ChatPeople.client(b), me, "b2");
        Host.idle(800);
        assertEquals(b.getUserid() + "", tab.zimlist.get(0).conversationID);
        // After the moves, every row must still show the remark of the conversation at its index,
        // so no row was left bound to stale data.
        for (int i = 0; i < tab.zimlist.size(); i++) {
            assertTrue(Host.texts(row(tab, i)).contains("备注" + tab.zimlist.get(i).conversationID));
        }
    }

    @Test
    public void tapOpensThePeerChatAndAGroupAsksANonMemberForVip() throws Exception {
        UserInfoBean me = Host.account("13912000031");
        UserInfoBean a = Host.account("13912000032");
        Main0fragment tab = listed(me, a);
        ZIM za = ChatPeople.client(a);
        ZIMGroupInfo group = new ZIMGroupInfo();
        group.groupID = "g13912000031";
        group.groupName = "老友群";
        // a creates the group with the user as a member. The group message is sent after the peer
        // message, so the group is index 0 and the peer chat index 1.
        za.createGroup(group, Collections.singletonList(me.getUserid() + ""), (info, members, errors, error) -> {
        });
        Host.idle(300);
        ChatPeople.say(za, me, "私聊");
        ZIMTextMessage text = new ZIMTextMessage();
        text.message = "群聊";
        za.sendMessage(text, group.groupID, ZIMConversationType.GROUP, new ZIMMessageSendConfig(), null);
        Host.idle(1000);
        String shown = rows(tab);
        assertTrue(shown, shown.contains("老友群") && shown.contains("备注"));
        assertEquals(ZIMConversationType.GROUP, tab.zimlist.get(0).type);
        MainActivity main = (MainActivity) tab.getActivity();
        // Tapping row 1 opens OnlineChatActivity with position 1 and a as userInfo.
        row(tab, 1).performClick();
        Activity chat = Host.next(main);
        assertEquals(OnlineChatActivity.class, chat.getClass());
        assertEquals(1, chat.getIntent().getIntExtra("position", 0));
        assertEquals(a.getUserid() + "", ((CustomNameBean) chat.getIntent().getSerializableExtra("userInfo")).getUserId());
        // opening the chat cleared its unread count, which moved it to the top
        assertEquals(ZIMConversationType.GROUP, tab.zimlist.get(1).type);
        // The user has no VIP here, so tapping the group row shows a dialog instead of the chat;
        // confirming it starts Main4MemberActivity.
        row(tab, 1).performClick();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("请先开通VIP会员"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(Main4MemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pinMovesARowToTheTopAndUnpinMovesItBack() throws Exception {
        UserInfoBean me = Host.account("13912000041");
        UserInfoBean a = Host.account("13912000042");
        UserInfoBean b = Host.account("13912000043");
        Main0fragment tab = listed(me, a, b);
        ChatPeople.say(ChatPeople.client(a), me, "a1");
        ChatPeople.say(ChatPeople.client(b), me, "b1");
        Host.idle(800);
        // After a1 and b1 the order is b, a, so row 1 is a. Pinning moves a to index 0 and marks
        // it pinned. Unpinning returns b, the newer one, to the top.
        row(tab, 1).performLongClick();
        assertTrue(Host.texts(tab.basePopupView).contains("置顶该聊天"));
        tab.basePopupView.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        assertEquals("设置成功\n", toast());
        assertEquals(a.getUserid() + "", tab.zimlist.get(0).conversationID);
        assertTrue(tab.zimlist.get(0).isPinned);
        row(tab, 0).performLongClick();
        assertTrue(Host.texts(tab.basePopupView).contains("取消置顶"));
        tab.basePopupView.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        assertEquals(b.getUserid() + "", tab.zimlist.get(0).conversationID);
    }

    @Test
    public void deleteAsksThenRemovesTheConversation() throws Exception {
        UserInfoBean me = Host.account("13912000051");
        UserInfoBean a = Host.account("13912000052");
        UserInfoBean b = Host.account("13912000053");
        Main0fragment tab = listed(me, a, b);
        ChatPeople.say(ChatPeople.client(a), me, "a1");
        ChatPeople.say(ChatPeople.client(b), me, "b1");
        Host.idle(800);
        // Row 0 is b. The first delete is cancelled and both rows stay.
        row(tab, 0).performLongClick();
        tab.basePopupView.findViewById(R.id.operate2).performClick();
        Host.dialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(2, tab.zimlist.size());
        row(tab, 0).performLongClick();
        tab.basePopupView.findViewById(R.id.operate2).performClick();
        // a message from a moves its row to the top before the delete is confirmed
        ChatPeople.say(ChatPeople.client(a), me, "a2");
        Host.idle(800);
        // The dialog was opened for b before a's message moved a to the top. Confirming still
        // removes b, the conversation chosen, not whatever row is at index 0 now.
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(800);
        assertEquals("会话已删除\n", toast());
        assertEquals(1, tab.zimlist.size());
        assertEquals(a.getUserid() + "", tab.zimlist.get(0).conversationID);
        assertFalse(rows(tab).contains("b1"));
    }
}
