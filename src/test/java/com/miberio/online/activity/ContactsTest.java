/*
 * Robolectric tests that sign in, open the contacts tab of the main screen and check it through
 * the texts on screen, toasts and direct server calls. Each test first seeds friendships, requests
 * or groups through People, then signs in so the screens load that data. contactsTab, tab, list
 * and row find the list and bind its rows. lines turns texts into a sorted set so that comparisons
 * ignore order. The new-friends screen is reached from the header row of the contacts list and
 * then switched page by page with page.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.view.addressbook.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The contacts tab: list and letter index, batch delete, new friends and requests. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Signs in as me, taps the first tab and idles 1000 ms so the list has loaded before any
     * caller reads it.
     */
    private static MainActivity contactsTab(UserInfoBean me) throws Exception {
        MainActivity main = Host.startSignedIn(me);
        main.mBinding.llTab1.performClick();
        Host.idle(1000);
        return main;
    }

    /** The contacts fragment's own view. */
    private static View tab(MainActivity main) {
        // The fragment manager may hold other fragments, so each one is checked for the contacts
        // fragment's type. If none is found, an AssertionError names the missing tab instead of
        // letting a null view fail later.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.miberio.online.fragment.Main1fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no contacts tab");
    }

    private static RecyclerView list(MainActivity main) {
        return tab(main).findViewById(R.id.userlist);
    }

    /** The visible texts, in any order. */
    static java.util.Set<String> lines(View view) {
        // Splits the screen's texts at newlines and passes them to the varargs overload, so a
        // label shown twice counts once.
        return lines(Host.texts(view).split("\n"));
    }

    static java.util.Set<String> lines(String... texts) {
        // A TreeSet sorts and drops duplicates, so lines("同意", "Bob") equals a row whose texts
        // come in the order Bob, 同意.
        return new java.util.TreeSet<>(java.util.Arrays.asList(texts));
    }

    /** The row at an adapter position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first so that a position below the fold, such as 11 in a 15-row list, has a
        // bound view for People.row to return.
        list.scrollToPosition(position);
        return People.row(list, position);
    }

    @Test
    public void listSortsByLetterAndTheIndexScrollsToTheLetter() throws Exception {
        UserInfoBean me = People.user("13913000001", "Me");
        String[] names = {"Gus", "Amy", "Finn", "Carl", "Bob", "Anna", "Ben", "Dan", "Eve", "Cody", "Dora", "Ella", "Fay", "Gail"};
        // The numbers run from "139130001" + 10 = 13913000110 to 13913000123, which gives each of
        // the 14 names its own account.
        for (int i = 0; i < names.length; i++) {
            People.friends(People.user("139130001" + (10 + i), names[i]), me);
        }
        // Signs in again after the friendships exist, so the account used to open the tab is the
        // fresh one.
        me = People.relogin("13913000001");
        MainActivity main = contactsTab(me);
        RecyclerView list = list(main);
        // The extra row is the header at position 0, which holds the new-friend and group-chat
        // entries; the 14 friends follow it, 15 rows in all.
        assertEquals(names.length + 1, list.getAdapter().getItemCount());
        // Sorted, the rows run 1 Amy, 2 Anna, 3 Ben, 4 Bob, 5 Carl. The first row of each letter
        // carries that letter above the name, which gives "A\nAmy" at 1 and "C\nCarl" at 5.
        assertTrue(Host.texts(row(list, 1)).startsWith("A\nAmy"));
        assertTrue(Host.texts(row(list, 5)).startsWith("C\nCarl"));
        // Back at the top, so the side bar touch below has to scroll the list down to reach its
        // letter.
        list.scrollToPosition(0);
        Host.idle(200);

        SideBar bar = tab(main).findViewById(R.id.sidrbar);
        // The touch lands at the centre (5.5) of the sixth of 27 equal bands of the bar's height.
        // The assertions below expect that band to be F.
        float y = bar.getHeight() * 5.5f / 27;
        // The arguments are a down time of 0, an event time of now, ACTION_DOWN, x = 1, the
        // computed y and no meta state.
        bar.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, y, 0));
        Host.idle(1500);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        // scrolling down brings the first "F" row, Fay at 11, to the bottom edge
        assertEquals(11, lm.findLastCompletelyVisibleItemPosition());
        assertTrue(Host.texts(lm.findViewByPosition(11)).startsWith("F\nFay"));

        // Row 5 is Carl, and tapping a friend opens their profile.
        row(list, 5).performClick();
        Activity profile = Host.next(main);
        assertTrue(profile instanceof UserInfoActivity);
    }

    @Test
    public void editChecksFriendsAndDeletesThemAfterConfirming() throws Exception {
        UserInfoBean me = People.user("13913000002", "Me");
        People.friends(People.user("13913000201", "Amy"), me);
        People.friends(People.user("13913000202", "Bob"), me);
        People.friends(People.user("13913000203", "Cody"), me);
        MainActivity main = contactsTab(People.relogin("13913000002"));
        RecyclerView list = list(main);
        // The action bar's right text switches the list into edit mode and shows the bottom bar
        // with 全选 and 删除.
        tab(main).findViewById(R.id.tv_action_bar_rightText).performClick();
        assertEquals("全选\n删除\n", Host.texts(tab(main).findViewById(R.id.bottom)));

        // nothing checked: the server refuses and the dialog stays
        tab(main).findViewById(R.id.choose_delete).performClick();
        // Confirms the delete dialog with no friend checked.
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(800);
        assertEquals("请选择好友\n", People.toast());
        // Still the header plus three friends.
        assertEquals(4, list.getAdapter().getItemCount());

        // all but Bob
        tab(main).findViewById(R.id.choose_all).performClick();
        // Row 2 is Bob (1 Amy, 2 Bob, 3 Cody), so this tap unchecks him after select-all.
        row(list, 2).performClick();
        tab(main).findViewById(R.id.choose_delete).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1200);
        assertEquals("操作成功！\n", People.toast());
        // Only the header and Bob remain, with Bob now at row 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Host.texts(row(list, 1)).contains("Bob"));
        assertFalse(Host.texts(list).contains("Amy"));
    }

    /** The list of page i of 新的朋友 (0 friend requests, 1 entry requests, 2 invitations). */
    private static RecyclerView page(Main1NewFriendActivity screen, int i) {
        // Switches without animation and idles so the page can load. The lookup by tag "f" + i
        // depends on the pager naming its page fragments that way.
        screen.mBinding.vp1.setCurrentItem(i, false);
        Host.idle(1200);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.recyclerView);
    }

    private static Main1NewFriendActivity newFriends(MainActivity main) {
        // The new-friend entry sits in the header row at position 0.
        row(list(main), 0).findViewById(R.id.new_friend).performClick();
        Main1NewFriendActivity screen = (Main1NewFriendActivity) Host.next(main);
        Host.idle(1200);
        return screen;
    }

    @Test
    public void friendRequestsAreAcceptedAndRefused() throws Exception {
        UserInfoBean me = People.user("13913000003", "Me");
        UserInfoBean amy = People.user("13913000301", "Amy");
        People.request(amy, me, false);
        People.request(People.user("13913000302", "Bob"), me, false);
        me = People.relogin("13913000003");
        Main1NewFriendActivity screen = newFriends(contactsTab(me));
        RecyclerView requests = page(screen, 0);
        assertEquals(2, requests.getAdapter().getItemCount());
        // Bob's request, sent second, sits at row 0 and still shows both answer buttons.
        assertEquals(lines("Bob", "hi Me", "拒绝", "同意"), lines(row(requests, 0)));

        // Across these two taps, btn2 on Amy's row (row 1) accepts and btn1 on Bob's row (row 0)
        // refuses, as the result labels below show.
        row(requests, 1).findViewById(R.id.btn2).performClick();
        Host.idle(1200);
        row(requests, 0).findViewById(R.id.btn1).performClick();
        Host.idle(1200);
        assertEquals(lines("Bob", "hi Me", "被拒绝"), lines(row(requests, 0)));
        // tapping the result label of a handled request sends nothing
        row(requests, 1).findViewById(R.id.btn1).performClick();
        Host.idle(800);
        assertEquals("", People.toast());
        assertEquals(lines("Amy", "hi Me", "已通过"), lines(row(requests, 1)));
        // Checks friendship for Amy directly on the server, asked as me, and bypasses the screen.
        assertEquals("0", People.call("GET", "/im/friendship/isFriend?friendId=" + amy.getUserid(), me, null).get("data").getAsString());
    }

    /** The members of a group as the chat service has them, asked as user. */
    static int zimMembers(UserInfoBean user, String groupId) {
        // A one-element array lets the callback write the count. If the callback has not run
        // within the 300 ms idle, -1 is returned. The count is taken whatever err holds.
        int[] count = {-1};
        People.zim(user).queryGroupMemberCount(groupId, (id, n, err) -> count[0] = n);
        Host.idle(300);
        return count[0];
    }

    @Test
    public void groupEntryRequestsAreAcceptedAndRefusedByTheOwner() throws Exception {
        UserInfoBean me = People.user("13913000004", "Me");
        UserInfoBean cody = People.user("13913000401", "Cody");
        UserInfoBean dan = People.user("13913000402", "Dan");
        // Me creates the group with Amy. Cody and then Dan ask to join it as the two requests
        // below.
        String groupId = People.group(me, People.user("13913000403", "Amy"));
        People.call("GET", "/im/form/inToGroup?groupId=" + groupId, cody, null);
        People.call("GET", "/im/form/inToGroup?groupId=" + groupId, dan, null);
        Main1NewFriendActivity screen = newFriends(contactsTab(People.relogin("13913000004")));
        RecyclerView requests = page(screen, 1);
        assertEquals(2, requests.getAdapter().getItemCount());
        // Cody asked first and sits at row 1.
        assertTrue(lines(row(requests, 1)).contains("Cody申请加入群聊"));

        // btn2 accepts Cody at row 1. btn1 then refuses Dan at row 0.
        row(requests, 1).findViewById(R.id.btn2).performClick();
        Host.idle(1500);
        row(requests, 0).findViewById(R.id.btn1).performClick();
        Host.idle(1200);
        // the result label of the accepted request refuses nothing
        row(requests, 1).findViewById(R.id.btn1).performClick();
        Host.idle(800);
        assertEquals("", People.toast());
        assertTrue(lines(row(requests, 0)).contains("被拒绝"));
        assertTrue(lines(row(requests, 1)).contains("已通过"));
        // Me, Amy and Cody make three members, as the chat service counts them.
        assertEquals(3, zimMembers(cody, groupId));
        assertEquals("1", People.call("GET", "/im/info/isGroupMember?groupId=" + groupId, dan, null).get("data").getAsString());
    }

    @Test
    public void anInvitationFromTheOwnerJoinsAndOneFromAMemberWaitsForTheOwner() throws Exception {
        UserInfoBean amy = People.user("13913000501", "Amy");
        UserInfoBean bob = People.user("13913000502", "Bob");
        UserInfoBean me = People.user("13913000005", "Dan");
        // an entry request to a group of mine, which belongs on the other page
        People.call("GET", "/im/form/inToGroup?groupId=" + People.group(me, amy), bob, null);
        String byOwner = People.group(amy, bob);
        String byMember = People.group(People.user("13913000503", "Eve"), bob);
        // Amy, the owner of byOwner, invites me. Bob, only a member of byMember, invites me next.
        People.call("GET", "/im/form/inviteToGroup?groupId=" + byOwner + "&inviteUserIds=" + me.getUserid(), amy, null);
        People.call("GET", "/im/form/inviteToGroup?groupId=" + byMember + "&inviteUserIds=" + me.getUserid(), bob, null);
        Main1NewFriendActivity screen = newFriends(contactsTab(People.relogin("13913000005")));
        RecyclerView invitations = page(screen, 2);
        // Only the two invitations are listed; Bob's entry request stays off this page.
        assertEquals(2, invitations.getAdapter().getItemCount());

        // Row 0 is Bob's later invitation. Accepting it only brings the notice that the owner
        // still has to agree.
        row(invitations, 0).findViewById(R.id.btn2).performClick();
        Host.idle(1200);
        assertEquals("还需管理员同意方可加入群聊\n", People.toast());
        row(invitations, 1).findViewById(R.id.btn2).performClick();
        Host.idle(1500);
        // Accepting Amy's invitation adds me, so byOwner has me, Amy and Bob. byMember, asked as
        // me, reports 0.
        assertEquals(3, zimMembers(me, byOwner));
        assertEquals(0, zimMembers(me, byMember));
        assertTrue(lines(row(invitations, 1)).contains("已通过"));
        assertEquals(2, invitations.getAdapter().getItemCount());
    }
}
