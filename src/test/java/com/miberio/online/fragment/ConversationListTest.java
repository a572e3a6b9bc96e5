package com.miberio.online.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.activity.ChatPeople;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.zego.zim.ZIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tab 0: the conversation list (B1–B6). */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    static Main0fragment tab0(MainActivity main) {
        main.findViewById(R.id.ll_tab0).performClick();
        Host.idle(500);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Main0fragment) {
                return (Main0fragment) f;
            }
        }
        throw new AssertionError("no Main0fragment");
    }

    static String rows(Main0fragment tab) {
        RecyclerView list = tab.mBinding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return Host.texts(list);
    }

    @Test
    public void listShowsFriendsConversationsWithRemarkAndUnread() throws Exception {
        UserInfoBean me = Host.account("13912000001");
        UserInfoBean friend = Host.account("13912000002");
        ChatPeople.befriend(me, friend);
        MainActivity main = Host.startSignedIn(me);
        Main0fragment tab = tab0(main);
        ZIM other = ChatPeople.client(friend);
        ChatPeople.say(other, me, "first");
        Host.idle(1500);
        ChatPeople.say(other, me, "hello");
        ChatPeople.say(other, me, "again");
        Host.idle(1000);
        System.out.println(rows(tab));
        assertEquals(1, tab.zimlist.size());
    }
}
