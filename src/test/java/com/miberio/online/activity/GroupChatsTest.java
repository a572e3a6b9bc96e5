/*
 * Robolectric tests for the group-chat list and for creating a group, each run once for a member
 * account and once for an ordinary one. The group list is reached from the group-chat entry in the
 * contacts list's header row. Group creation starts from the main screen's menu and goes through
 * the friend picker. A member reaches the list or the new chat, while an ordinary account gets the
 * VIP prompt. Groups and friendships are seeded through People before signing in.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My group chats and creating one, both behind the membership gate. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatsTest {

    private static Main0ChooseGroupActivity myGroups(UserInfoBean me) throws Exception {
        MainActivity main = Host.startSignedIn(me);
        main.mBinding.llTab1.performClick();
        Host.idle(1000);
        // Row 0 of the contacts list is its header, which holds the group-chat entry.
        RecyclerView contacts = main.findViewById(R.id.userlist);
        People.row(contacts, 0).findViewById(R.id.group_chat).performClick();
        Main0ChooseGroupActivity screen = (Main0ChooseGroupActivity) Host.next(main);
        Host.idle(800);
        return screen;
    }

    @Test
    public void aMemberFindsAGroupByNameAndOpensIt() throws Exception {
        UserInfoBean me = People.member("13913000006", "Me");
        People.group(me, People.user("13913000601", "Amy"));
        People.group(me, People.user("13913000602", "Bob"));
        Main0ChooseGroupActivity screen = myGroups(me);
        RecyclerView groups = screen.mBinding.recyclerView;
        assertEquals(2, groups.getAdapter().getItemCount());
        // The screen's texts serve as the failure message, and the group list must not show the
        // contacts header's 新的朋友 entry.
        assertTrue(Host.texts(screen), !Host.texts(screen).contains("新的朋友"));

        // the name match is case-sensitive; an emptied box brings all groups back
        screen.mBinding.edt.setText("bob");
        // The filter is applied on the search action. Emptying the box restores both groups
        // without one.
        screen.mBinding.edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, groups.getAdapter().getItemCount());
        screen.mBinding.edt.setText("");
        assertEquals(2, groups.getAdapter().getItemCount());
        screen.mBinding.edt.setText("Bob");
        screen.mBinding.edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, groups.getAdapter().getItemCount());
        // A group shows its members' names joined with 、. That name also travels to the chat in
        // the userInfo extra.
        assertEquals("Me、Bob\n", Host.texts(People.row(groups, 0)));
        People.row(groups, 0).performClick();
        Activity chat = Host.next(screen);
        assertEquals("Me、Bob", ((CustomNameBean) chat.getIntent().getSerializableExtra("userInfo")).getNickname());
    }

    @Test
    public void aNonMemberMeetsTheVipPromptInsteadOfTheGroup() throws Exception {
        UserInfoBean me = People.user("13913000007", "Me");
        People.group(me, People.user("13913000701", "Amy"));
        Main0ChooseGroupActivity screen = myGroups(me);
        People.row(screen.mBinding.recyclerView, 0).performClick();
        // Without membership, a tap on a group opens the VIP dialog, whose confirm leads to the
        // membership screen.
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("请先开通VIP会员"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.next(screen) instanceof Main4MemberActivity);
    }

    @Test
    public void aMemberCreatesAGroupFromPickedFriends() throws Exception {
        UserInfoBean me = People.member("13913000008", "Me");
        People.friends(People.user("13913000801", "Amy"), me);
        People.friends(People.user("13913000802", "Bob"), me);
        MainActivity main = Host.startSignedIn(People.relogin("13913000008"));
        AddFriendTest.menu(main, R.id.operate1);
        Main1LabelAddMemberActivity pick = (Main1LabelAddMemberActivity) Host.next(main);
        Host.idle(800);
        View done = pick.findViewById(R.id.tv_action_bar_rightText);

        // nothing picked: the server refuses and the screen stays
        done.performClick();
        Host.idle(800);
        assertEquals("请选择群成员\n", People.toast());

        EditText search = pick.findViewById(R.id.edt);
        search.setText("Bob");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filtered list holds only Bob, so row 0 picks him.
        People.row(pick.findViewById(R.id.userlist), 0).performClick();
        // Bob stays picked when the search is emptied; Amy is picked too
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the search cleared, row 0 is Amy, who is picked alongside Bob.
        People.row(pick.findViewById(R.id.userlist), 0).performClick();
        done.performClick();
        Host.idle(1200);
        Activity chat = Host.next(pick);
        CustomNameBean group = (CustomNameBean) chat.getIntent().getSerializableExtra("userInfo");
        // The new group is named after me and the picked friends, and it has those three members.
        assertEquals("Me、Amy、Bob", group.getNickname());
        assertEquals(3, ContactsTest.zimMembers(me, group.getUserId()));
    }

    @Test
    public void aNonMemberMeetsTheVipPromptWhenStartingAGroup() throws Exception {
        MainActivity main = Host.startSignedIn(People.user("13913000009", "Me"));
        AddFriendTest.menu(main, R.id.operate1);
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("请先开通VIP会员"));
    }
}
