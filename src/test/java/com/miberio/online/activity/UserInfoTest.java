/*
 * Drives the app's user-profile screens under Robolectric against a live backend and checks both
 * the screens and the server state they leave behind. Each test creates its own accounts through
 * People, signs in through Host and walks from the contacts tab to a friend's page (or opens a
 * searched profile directly). It then clicks through the follow-up screens: remark, labels, social
 * details, privacy settings, complaint, deletion and sharing a card. After each step that crosses
 * a thread or the network, the tests call Host.idle, and they read results back from the server
 * through People.call. The private helpers shorten the common steps of opening the next activity
 * and confirming the edit dialog.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A user's profile and what a friend's page leads to. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /** The profile of my first contact, opened from the contacts tab. */
    private static UserInfoActivity friendPage(UserInfoBean me) throws Exception {
        // Starts signed in as the given account, switches to the contacts tab and opens the row at
        // adapter position 1 of the user list; it relies on the account already having a friend
        // there.
        MainActivity main = Host.startSignedIn(me);
        main.mBinding.llTab1.performClick();
        Host.idle(1000);
        People.row(main.findViewById(R.id.userlist), 1).performClick();
        // Host.next returns the activity started from main, so the cast fails the test if the
        // click opened any other screen.
        UserInfoActivity page = (UserInfoActivity) Host.next(main);
        Host.idle(1000);
        return page;
    }

    /**
     * Clicks the view with the given id on the current screen and returns the activity that click
     * started, after letting it settle; a click that starts nothing leaves the result to
     * Host.next.
     */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Activity next = Host.next(from);
        Host.idle(1000);
        return next;
    }

    /**
     * Fills the text field of the dialog that is currently showing and presses its confirm button;
     * the same helper serves both the remark dialog and the new-label dialog.
     */
    private static void typeAndConfirm(String text) {
        Dialog dialog = Host.dialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
    }

    /**
     * Returns the "data" object of a server response made as the given user with no body; a
     * response without "data" yields null.
     */
    private static JsonObject data(String method, String path, UserInfoBean as) {
        return People.call(method, path, as, null).getAsJsonObject("data");
    }

    @Test
    public void aFriendsPageShowsTheirDataCopiesTheIdAndOpensTheChat() throws Exception {
        UserInfoBean me = People.user("13913000015", "Me");
        UserInfoBean amy = People.user("13913001501", "Amy");
        People.friends(amy, me);
        // Logs in again after the friendship is made so that the session used by the UI is the
        // refreshed one.
        UserInfoActivity page = friendPage(People.relogin("13913000015"));
        // The id shown on the page is checked against the "myId" the server reports when Amy reads
        // her own personal information.
        String myId = data("GET", "/im/user/PersonalInformation?userId=" + amy.getUserid(), amy).get("myId").getAsString();
        assertEquals(myId, ((TextView) page.findViewById(R.id.userid)).getText().toString());
        // Because the two are friends, the page offers sending a message and hides the add-friend
        // button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.send_msg).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.add_friend).getVisibility());

        page.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must place exactly the displayed id as the first clip item.
        assertEquals(myId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(open(page, R.id.send_msg) instanceof OnlineChatActivity);
    }

    @Test
    public void aStrangersPageSendsAFriendRequest() throws Exception {
        UserInfoBean amy = People.user("13913001701", "Amy");
        UserInfoBean me = People.user("13913000017", "Me");
        // A "Work" label is created on the server first, so the label screen has a row 0 to pick.
        People.call("POST", "/im/tag", me, "{\"name\":\"Work\"}");
        Host.startSignedIn(me);
        Activity request = open(searched(AddFriendTest.myId(amy)), R.id.add_friend);
        // the chosen label comes back to the request screen
        Activity labels = open(request, R.id.label);
        // Selects the first label and confirms; the label screen must close itself once the choice
        // is made.
        People.row(labels.findViewById(R.id.recyclerView), 0).performClick();
        labels.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertTrue(labels.isFinishing());
        // After this step, the request screen must show the label chosen on the label screen.
        BusinessSteps.deliver(request, labels);
        assertEquals("Work", ((TextView) request.findViewById(R.id.label_tv)).getText().toString());
        ((EditText) request.findViewById(R.id.reason)).setText("hello Amy");
        request.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertTrue(request.isFinishing());
        // Reads Amy's incoming requests (page 1, size 10) and checks that the newest row carries
        // the reason typed here.
        JsonObject row = data("GET", "/im/form/getFriendRequestList/0/1/10", People.relogin("13913001701"))
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("hello Amy", row.get("remarks").getAsString());

        // asking oneself is refused by the server and the screen stays
        Activity self = open(searched(AddFriendTest.myId(me)), R.id.add_friend);
        // The server refuses a request to oneself; the page must show the server's message and
        // stay open rather than finish.
        self.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertEquals("不能添加自己为好友\n", People.toast());
        assertTrue(!self.isFinishing());
    }

    /** A profile as the account-ID search opens it. */
    private static Activity searched(String myId) {
        // Builds the profile activity directly with the extras the account-ID search passes;
        // setup() takes it through create, start and resume so the page loads as if it had been
        // navigated to.
        Activity page = org.robolectric.Robolectric.buildActivity(UserInfoActivity.class, new android.content.Intent()
                .putExtra("addMode", "1").putExtra("where", 1).putExtra("myid", myId)).setup().get();
        Host.idle(1000);
        return page;
    }

    @Test
    public void aRemarkAndLabelsAreSetOnTheFriend() throws Exception {
        UserInfoBean me = People.user("13913000018", "Me");
        UserInfoBean amy = People.user("13913001801", "Amy");
        People.friends(amy, me);
        me = People.relogin("13913000018");
        // The "Work" label exists before the label screen opens, so after "Golf" is added the list
        // holds two rows.
        People.call("POST", "/im/tag", me, "{\"name\":\"Work\"}");
        UserInfoActivity page = friendPage(me);
        Activity note = open(page, R.id.set_note);
        note.findViewById(R.id.note).performClick();
        // Setting the remark must both succeed on the server and update the remark text on the
        // note screen.
        typeAndConfirm("Aimee");
        assertEquals("操作成功\n", People.toast());
        assertEquals("Aimee", ((TextView) note.findViewById(R.id.note_tv)).getText().toString());

        Activity labels = open(note, R.id.label);
        // a new label needs a name; then Golf is made and both labels are picked
        labels.findViewById(R.id.add_label).performClick();
        // An empty label name is refused with a toast, and the dialog stays usable for the next
        // attempt.
        typeAndConfirm("");
        assertEquals("标签名称不能为空\n", People.toast());
        typeAndConfirm("Golf");
        // Picks rows 0 and 1, that is both labels, before confirming.
        People.row(labels.findViewById(R.id.recyclerView), 0).performClick();
        People.row(labels.findViewById(R.id.recyclerView), 1).performClick();
        labels.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
        assertEquals("操作成功\n", People.toast());
        // Each label on the server must now hold exactly one user, Amy. If the server returns no
        // rows, the loop asserts nothing.
        for (com.google.gson.JsonElement t : data("GET", "/im/userTag/userTagList?pageNum=1&pageSize=10", me).getAsJsonArray("rows")) {
            assertEquals(1, t.getAsJsonObject().get("userQuantity").getAsInt());
            assertEquals("Amy", t.getAsJsonObject().getAsJsonArray("userNameList").get(0).getAsString());
        }
    }

    @Test
    public void theSocialDetailsCountCommonGroups() throws Exception {
        UserInfoBean me = People.user("13913000021", "Me");
        UserInfoBean amy = People.user("13913002101", "Amy");
        People.friends(amy, me);
        // A group with both users makes the common-group count on the details screen 1, while the
        // circle count stays 0.
        People.group(amy, me);
        Activity more = open(friendPage(People.relogin("13913000021")), R.id.more_msg);
        assertEquals("1个", ((TextView) more.findViewById(R.id.group_num)).getText().toString());
        assertEquals("0个", ((TextView) more.findViewById(R.id.circle_num)).getText().toString());
        RecyclerView groups = open(more, R.id.operate1).findViewById(R.id.recyclerView);
        // The group row lists its members' names joined as they appear on screen.
        assertEquals("Amy、Me\n", Host.texts(People.row(groups, 0)));
    }

    @Test
    public void privacySwitchesFollowTheServerAndAComplaintIsSent() throws Exception {
        UserInfoBean me = People.user("13913000023", "Me");
        UserInfoBean amy = People.user("13913002301", "Amy");
        People.friends(amy, me);
        me = People.relogin("13913000023");
        UserInfoActivity page = friendPage(me);
        Activity settings = open(page, R.id.iv_action_right);
        Switch hide = settings.findViewById(R.id.switch1);
        // The hide switch starts off, mirroring the server's permission, and turns on only after
        // the operate1 row is clicked and the call completes.
        assertTrue(!hide.isChecked());
        settings.findViewById(R.id.operate1).performClick();
        Host.idle(1000);
        assertTrue(hide.isChecked());
        // The permission is then read back from the server for this friend and compared with the
        // expected value.
        assertEquals("0", data("GET", "/im/permission/getFriendPermission?friendId=" + amy.getUserid(), me)
                .get("momentsBlockedFriend").getAsString());

        // an empty text is refused, then the complaint goes
        Activity appeal = open(settings, R.id.operate4);
        // Commit with no text is refused before any request is sent, so no idle is needed.
        appeal.findViewById(R.id.commit).performClick();
        assertEquals("请输入申诉内容\n", People.toast());
        ((EditText) appeal.findViewById(R.id.content)).setText(new String(new char[141]).replace('\0', 'x'));
        appeal.findViewById(R.id.commit).performClick();
        assertEquals("上限140字！\n", People.toast());
        ((EditText) appeal.findViewById(R.id.content)).setText("spam");
        appeal.findViewById(R.id.commit).performClick();
        Host.idle(1000);
        assertEquals("操作成功\n", People.toast());
    }

    @Test
    public void deletingAFriendClosesTheirPages() throws Exception {
        UserInfoBean me = People.user("13913000025", "Me");
        UserInfoBean amy = People.user("13913002501", "Amy");
        People.friends(amy, me);
        me = People.relogin("13913000025");
        UserInfoActivity page = friendPage(me);
        Activity settings = open(page, R.id.iv_action_right);
        // Deleting a friend shows a confirm dialog; after confirming, both the settings screen and
        // the friend page underneath must be finishing.
        settings.findViewById(R.id.operate5).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertTrue(settings.isFinishing() && page.isFinishing());
        assertEquals("1", People.call("GET", "/im/friendship/isFriend?friendId=" + amy.getUserid(), me, null).get("data").getAsString());
    }

    @Test
    public void aFriendsCardIsSentToAnotherFriend() throws Exception {
        UserInfoBean me = People.user("13913000020", "Me");
        People.friends(People.user("13913002001", "Amy"), me);
        People.friends(People.user("13913002002", "Bob"), me);
        Activity share = open(friendPage(People.relogin("13913000020")), R.id.share_name);
        RecyclerView friends = share.findViewById(R.id.recyclerView);
        // Only Amy and Bob are friends of this account, so the share list has two rows.
        assertEquals(2, friends.getAdapter().getItemCount());
        // The order of the two rows is not assumed: if row 0 names Bob it is used, otherwise row 1
        // is taken as Bob.
        int bob = Host.texts(People.row(friends, 0)).contains("Bob") ? 0 : 1;
        People.row(friends, bob).performClick();
        // The confirm dialog must name Amy, whose card is being sent to Bob.
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Amy"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(800);
        assertEquals("发送成功\n", People.toast());
        assertTrue(share.isFinishing());
    }
}
