/*
 * Drives the group screens through Robolectric as different signed-in users. It checks both what
 * the screens show and what the server then reports through People.call. Each test builds its own
 * users and group with People, opens OnlineChatGroupMenuActivity through menu(), then taps views
 * and follows each started screen with Host.next. It pauses with Host.idle before reading toasts,
 * lists or server data. typeAndConfirm, tile and done wrap the repeated steps for the name dialog,
 * the grid tiles and the action-bar confirm. The backend's adminLimit config is shared state: one
 * test lowers it, and defaultAdminLimit puts it back to 3 after each test.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.widget.Switch;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Joining a group and its settings, with who may rename, remove, leave and the admin limit. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {

    @org.junit.After
    public void defaultAdminLimit() {
        Host.backend().setConfig("adminLimit", 3);
    }

    /** The group menu as the group chat's header opens it, signed in as me. */
    private static ActivityController<OnlineChatGroupMenuActivity> menu(UserInfoBean me, String groupId, String name) throws Exception {
        // Signing in happens inside the helper, so one test can open the same group's menu first
        // as a member and then as the owner by calling it twice.
        Host.startSignedIn(me);
        // The extras carry the group id and a CustomNameBean with the shown name, which the title
        // combines with the member count; for example, "Me、Amy" with two members reads
        // "Me、Amy(2)".
        ActivityController<OnlineChatGroupMenuActivity> c = Robolectric.buildActivity(OnlineChatGroupMenuActivity.class,
                new Intent().putExtra("groupId", groupId).putExtra("userInfo", new CustomNameBean(groupId, name, ""))).setup();
        // Returns only after this pause, so callers read the member grid and which manager rows
        // are visible straight away.
        Host.idle(1200);
        return c;
    }

    private static String serverName(UserInfoBean as, String groupId) {
        // Reads the name from the server's group info rather than the screen, so a rename is
        // checked end to end.
        return People.call("GET", "/im/info/" + groupId, as, null).getAsJsonObject("data").get("groupName").getAsString();
    }

    private static void typeAndConfirm(String text) {
        // Acts on whatever dialog Host.dialog returns, so a text-entry dialog must already be open
        // when this is called.
        Dialog dialog = Host.dialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The pause comes before any toast or server read that follows the confirm.
        Host.idle(1000);
    }

    @Test
    public void aGroupIdShowsTheGroupAndSendsAJoinRequest() throws Exception {
        // Each phone number in this class is distinct, so accounts made by one test do not collide
        // with another's on the shared backend.
        UserInfoBean amy = People.user("13913002601", "Amy");
        UserInfoBean bob = People.user("13913002602", "Bob");
        // The first user passed to People.group is the owner; the later tests rely on this when
        // only that user sees the manager rows.
        String groupId = People.group(amy, bob);
        // a member gets no join button
        Host.startSignedIn(bob);
        // Bob is already a member, so the join button must be hidden for him.
        Activity own = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", groupId)).setup().get();
        Host.idle(1000);
        assertEquals(View.GONE, own.findViewById(R.id.add_group).getVisibility());

        // A third account outside the group, for whom the join button shows.
        Host.startSignedIn(People.user("13913000026", "Me"));
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", groupId)).setup().get();
        Host.idle(1000);
        assertEquals(View.VISIBLE, info.findViewById(R.id.add_group).getVisibility());
        // The names are joined with 、 in the order they were passed to People.group.
        assertEquals("Amy、Bob", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        info.findViewById(R.id.add_group).performClick();
        Host.idle(800);
        assertEquals("已发送申请，等待管理员通过\n", People.toast());
        // The pending request is read back as Amy, the owner, from the entry-request list.
        assertEquals(1, People.call("GET", "/im/form/getGroupEntryRequestList/0/1/10", amy, null)
                .getAsJsonObject("data").getAsJsonArray("rows").size());
    }

    @Test
    public void theOwnerRenamesSetsTheNoticeQuietsAndSeesTheCode() throws Exception {
        UserInfoBean me = People.user("13913000027", "Me");
        String groupId = People.group(me, People.user("13913002701", "Amy"));
        me = People.relogin("13913000027");
        OnlineChatGroupMenuActivity menu = menu(me, groupId, "Me、Amy").get();
        // The title adds the member count in brackets to the name passed in the intent.
        assertEquals("Me、Amy(2)", ((TextView) menu.findViewById(R.id.tv_action_bar)).getText().toString());
        // operate4 is the manager row; a plain member finds it hidden in the next test.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.operate4).getVisibility());
        // two members, then the add and delete tiles of a manager
        assertEquals(4, ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        menu.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        // An empty name is refused with a toast. The following call finds the name dialog again
        // through Host.dialog.
        typeAndConfirm("");
        assertEquals("群聊名称不能为空\n", People.toast());
        typeAndConfirm("Team");
        assertEquals("Team", ((TextView) menu.findViewById(R.id.group_name)).getText().toString());
        // The new name must show both in the menu and on the server.
        assertEquals("Team", serverName(me, groupId));

        // The notice editor is a separate screen; saving from its action bar must close it.
        menu.findViewById(R.id.operate3).performClick();
        Activity notice = Host.next(menu);
        ((EditText) notice.findViewById(R.id.notice)).setText("Meet at 9");
        notice.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(500);
        assertTrue(notice.isFinishing());

        // Tapping the row itself, not the switch, is what turns switch1 on.
        menu.findViewById(R.id.operate5).performClick();
        Host.idle(500);
        assertTrue(((Switch) menu.findViewById(R.id.switch1)).isChecked());

        menu.findViewById(R.id.operate2).performClick();
        // The group's QR screen is checked to show the group name, marking it as the group's code
        // rather than a user's.
        Activity qr = Host.next(menu);
        assertTrue(((Main4SettingQrActivity) qr).mBinding.groupName.isShown());
    }

    @Test
    public void aMemberMayNotRenameAndLeavesWhileTheOwnerMayNotLeave() throws Exception {
        UserInfoBean owner = People.user("13913002801", "Amy");
        UserInfoBean me = People.user("13913000028", "Me");
        String groupId = People.group(owner, me);
        // Signed in as the plain member, so the manager row is hidden and renaming is refused.
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000028"), groupId, "Amy、Me").get();
        assertEquals(View.GONE, menu.findViewById(R.id.operate4).getVisibility());
        menu.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        assertEquals("您没有修改群名的权限！\n", People.toast());

        // Leaving asks for confirmation; once confirmed, the menu closes.
        menu.findViewById(R.id.operate7).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertTrue(menu.isFinishing());
        // Membership is checked afterwards with a fresh session for the member who left.
        assertEquals("1", People.call("GET", "/im/info/isGroupMember?groupId=" + groupId, People.relogin("13913000028"), null)
                .get("data").getAsString());

        // The owner opens the same menu; here the leave dialog explains that the group must be
        // handed over first.
        OnlineChatGroupMenuActivity ownerMenu = menu(People.relogin("13913002801"), groupId, "Amy、Me").get();
        ownerMenu.findViewById(R.id.operate7).performClick();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("转让群主后方可退出群聊"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming that dialog leaves the owner's menu open, so the owner is still in the group.
        assertTrue(!ownerMenu.isFinishing());
    }

    /** Taps the grid tile at position (its image takes the tap), and follows the screen it opens. */
    private static Activity tile(Activity screen, int position) {
        People.row(screen.findViewById(R.id.recyclerView), position).findViewById(R.id.img).performClick();
        // Returns the screen the tile started.
        Activity next = Host.next(screen);
        Host.idle(1000);
        return next;
    }

    private static void done(Activity picker) {
        // The picker screens confirm from the action bar's right text, and the pause lets the
        // server answer before the caller checks the toast.
        picker.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(1000);
    }

    @Test
    public void theOwnerSeesAllMembersInvitesAFriendAndRemovesAMember() throws Exception {
        // Cody and Dan are the owner's friends but not group members; Amy and Bob are members but
        // not friends. This makes exactly two friends invitable.
        UserInfoBean me = People.user("13913000034", "Me");
        UserInfoBean cody = People.user("13913003403", "Cody");
        People.friends(cody, me);
        People.friends(People.user("13983000001", "Dan"), me);
        String groupId = People.group(me, People.user("13913003401", "Amy"), People.user("13913003402", "Bob"));
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000034"), groupId, "Me、Amy、Bob").get();

        // The more row opens the full member list, whose grid is laid out like the menu's.
        menu.findViewById(R.id.more).performClick();
        Activity all = Host.next(menu);
        Host.idle(800);
        // three members, then the owner's add and delete tiles
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The first argument prints the whole screen text if the check fails; the check keeps the
        // contact list's new-friends entry out of this member list.
        assertTrue(Host.texts(all), !Host.texts(all).contains("新的朋友"));
        // a search shows the match; an emptied box shows everyone again
        ((EditText) all.findViewById(R.id.edit_code)).setText("Bob");
        Host.idle(500);
        // Searching "Bob" leaves one match plus the two manager tiles, 1 + 2 = 3.
        assertEquals(3, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ((EditText) all.findViewById(R.id.edit_code)).setText("");
        Host.idle(500);
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the add tile offers friends not yet in the group
        Activity invite = tile(menu, 3);
        RecyclerView friends = invite.findViewById(R.id.recyclerView);
        // Cody and Dan are the two friends offered, since neither is in the group yet.
        assertEquals(2, friends.getAdapter().getItemCount());
        // nothing picked: the server refuses and the screen stays
        done(invite);
        assertEquals("操作异常：请选择好友\n", People.toast());
        assertTrue(!invite.isFinishing());
        // Both friends are picked, yet only Cody's invitation list is checked afterwards.
        People.row(friends, 0).performClick();
        People.row(friends, 1).performClick();
        assertTrue(Host.texts(friends), !Host.texts(friends).contains("新的朋友"));
        done(invite);
        assertEquals("操作成功！\n", People.toast());
        assertEquals(1, People.call("GET", "/im/form/getGroupInvitationList/0/1/10", People.relogin("13913003403"), null)
                .getAsJsonObject("data").getAsJsonArray("rows").size());

        // the owner may remove anyone but themself
        Activity remove = tile(menu, 4);
        RecyclerView members = remove.findViewById(R.id.recyclerView);
        // Only Amy and Bob are listed, because the owner cannot remove themself.
        assertEquals(2, members.getAdapter().getItemCount());
        People.row(members, 0).performClick();
        People.row(members, 1).performClick();
        done(remove);
        assertEquals("操作成功！\n", People.toast());
        // After both removals only the owner is left, both in the chat service's member count and
        // in the server's member list.
        assertEquals(1, ContactsTest.zimMembers(me, groupId));
        // the chat cloud told the server
        assertEquals(1, People.call("GET", "/im/info/groupMemberList?groupId=" + groupId, People.relogin("13913000034"), null).getAsJsonArray("data").size());
    }

    @Test
    public void theOwnerLetsMembersRenameNamesAdminsUpToTheLimitAndDismisses() throws Exception {
        // A limit of one admin makes the second nomination fail; the @After method restores 3.
        Host.backend().setConfig("adminLimit", 1);
        UserInfoBean me = People.user("13913000037", "Me");
        String groupId = People.group(me, People.user("13913003701", "Amy"), People.user("13913003702", "Bob"));
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000037"), groupId, "Me、Amy、Bob").get();
        menu.findViewById(R.id.operate4).performClick();
        Activity manager = Host.next(menu);
        Host.idle(800);

        // the switch for members renaming the group
        manager.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        assertTrue(((Switch) manager.findViewById(R.id.switch1)).isChecked());
        // The switch's effect is read from the server through a rename attempt by Bob, a plain
        // member.
        assertEquals("0", People.call("PUT", "/im/info/" + groupId, People.relogin("13913003702"), "").get("data").getAsString());

        // one admin, a second is over the limit, then the first is removed
        manager.findViewById(R.id.operate3).performClick();
        // The admin screen is built from the started intent through its own controller, so it can
        // be paused and resumed later to reload its list.
        ActivityController<OnlineChatGroupMenuManager2Activity> admins = Robolectric.buildActivity(
                OnlineChatGroupMenuManager2Activity.class, org.robolectric.Shadows.shadowOf(manager).getNextStartedActivity()).setup();
        Host.idle(800);
        // With no admins yet, tile 0 is the add tile.
        Activity add = tile(admins.get(), 0);
        // Row 1 is Amy, the member the second add list leaves out.
        People.row(add.findViewById(R.id.recyclerView), 1).performClick();
        done(add);
        assertEquals("操作成功\n", People.toast());
        // Pausing and resuming reloads the admin grid. Amy now takes position 0, which moves add
        // to 1 and delete to 2.
        admins.pause().resume();
        Host.idle(800);
        add = tile(admins.get(), 1);
        // Amy is left out now
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        People.row(add.findViewById(R.id.recyclerView), 1).performClick();
        done(add);
        // Nominating a second admin hits the limit of one and is refused.
        assertEquals("管理员数量已达上限！\n", People.toast());
        // Tile 2 is the delete tile now that Amy fills position 0.
        Activity drop = tile(admins.get(), 2);
        People.row(drop.findViewById(R.id.recyclerView), 0).performClick();
        done(drop);
        assertEquals("操作成功\n", People.toast());
        // Removing Amy leaves no admins on the server.
        assertEquals(0, People.call("GET", "/im/admin/getGroupAdminList?groupId=" + groupId, People.relogin("13913003701"), null)
                .getAsJsonObject("data").getAsJsonArray("rows").size());

        // the owner dismisses the group
        manager.findViewById(R.id.operate4).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(800);
        assertEquals("群聊已解散\n", People.toast());
        assertTrue(menu.isFinishing());
        assertEquals(0, ContactsTest.zimMembers(me, groupId));
        assertEquals("群聊不存在", People.call("GET", "/im/info/" + groupId, People.relogin("13913000037"), null).get("msg").getAsString());
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() throws Exception {
        UserInfoBean me = People.user("13913000038", "Me");
        UserInfoBean amy = People.user("13913003801", "Amy");
        String groupId = People.group(me, amy);
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000038"), groupId, "Me、Amy").get();
        menu.findViewById(R.id.operate4).performClick();
        Activity manager = Host.next(menu);
        Host.idle(800);
        manager.findViewById(R.id.operate2).performClick();
        Activity pick = Host.next(manager);
        Host.idle(800);
        RecyclerView members = pick.findViewById(R.id.recyclerView);
        // Only Amy is offered, since the owner cannot hand the group to themself.
        assertEquals(1, members.getAdapter().getItemCount());
        // no one chosen: nothing is asked
        done(pick);
        // Confirming with no one picked opens no dialog at all.
        assertEquals(null, Host.dialog());
        People.row(members, 0).performClick();
        done(pick);
        // The confirm dialog names the picked member before the handover.
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("确定选择Amy为新群主"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertEquals("操作成功！\n", People.toast());
        // A successful handover closes both the picker and the manager screen.
        assertTrue(pick.isFinishing());
        assertTrue(manager.isFinishing());
        // The server's ownerId must now be Amy's user id.
        assertEquals(amy.getUserid(), People.call("GET", "/im/info/" + groupId, amy, null)
                .getAsJsonObject("data").get("ownerId").getAsLong());
    }

    @Test
    public void theGroupsChatRecordsAreSearched() throws Exception {
        UserInfoBean me = People.user("13913000032", "Me");
        UserInfoBean amy = People.user("13913003201", "Amy");
        String groupId = People.group(amy, me);
        // The messages are sent from Amy's own chat client before the menu opens, so the records
        // screen has two group messages to search.
        im.zego.zim.ZIM amyChat = People.zim(amy);
        for (String text : new String[]{"lunch at noon", "meeting at 3"}) {
            im.zego.zim.entity.ZIMTextMessage message = new im.zego.zim.entity.ZIMTextMessage();
            message.message = text;
            amyChat.sendMessage(message, groupId, im.zego.zim.enums.ZIMConversationType.GROUP,
                    new im.zego.zim.entity.ZIMMessageSendConfig(), null);
            // A short pause after each send keeps the two messages in order.
            Host.idle(100);
        }
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000032"), groupId, "Amy、Me").get();
        Activity records = open(menu);
        EditText edt = records.findViewById(R.id.edt);
        edt.setText("lunch");
        // The search runs on the keyboard's search action; setting the text alone does not trigger
        // it.
        edt.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.idle(800);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(People.row(list, 0)).contains("lunch at noon"));
        // an emptied box lists all records again
        edt.setText("");
        Host.idle(800);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static Activity open(OnlineChatGroupMenuActivity menu) {
        // operate6 opens the group's chat-record search.
        menu.findViewById(R.id.operate6).performClick();
        Activity next = Host.next(menu);
        Host.idle(500);
        return next;
    }
}
