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

/** Joining a group (C26) and its settings: C27–C40, with who may rename, remove, leave and the admin limit. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {

    private static View row(RecyclerView list, int position) {
        Host.idle(200);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The group menu as the group chat's header opens it, signed in as me. */
    private static ActivityController<OnlineChatGroupMenuActivity> menu(UserInfoBean me, String groupId, String name) throws Exception {
        Host.startSignedIn(me);
        ActivityController<OnlineChatGroupMenuActivity> c = Robolectric.buildActivity(OnlineChatGroupMenuActivity.class,
                new Intent().putExtra("groupId", groupId).putExtra("userInfo", new CustomNameBean(groupId, name, ""))).setup();
        Host.idle(1200);
        return c;
    }

    private static String serverName(UserInfoBean as, String groupId) {
        return People.call("GET", "/im/info/" + groupId, as, null).getAsJsonObject("data").get("groupName").getAsString();
    }

    private static void typeAndConfirm(String text) {
        Dialog dialog = Host.dialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
    }

    @Test
    public void aGroupIdShowsTheGroupAndSendsAJoinRequest() throws Exception {
        People.mirrorGroups();
        UserInfoBean amy = People.user("13913002601", "Amy");
        String groupId = People.group(amy, People.user("13913002602", "Bob"));
        Host.startSignedIn(People.user("13913000026", "Me"));
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", groupId)).setup().get();
        Host.idle(1000);
        assertEquals("Amy、Bob", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        info.findViewById(R.id.add_group).performClick();
        Host.idle(800);
        assertEquals("已发送申请，等待管理员通过\n", People.toast());
        assertEquals(1, People.call("GET", "/im/form/getGroupEntryRequestList/0/1/10", amy, null)
                .getAsJsonObject("data").getAsJsonArray("rows").size());
    }

    @Test
    public void theOwnerRenamesSetsTheNoticeQuietsAndSeesTheCode() throws Exception {
        People.mirrorGroups();
        UserInfoBean me = People.user("13913000027", "Me");
        String groupId = People.group(me, People.user("13913002701", "Amy"));
        me = People.relogin("13913000027");
        OnlineChatGroupMenuActivity menu = menu(me, groupId, "Me、Amy").get();
        assertEquals("Me、Amy(2)", ((TextView) menu.findViewById(R.id.tv_action_bar)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.operate4).getVisibility());
        // two members, then the add and delete tiles of a manager
        assertEquals(4, ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        menu.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        typeAndConfirm("");
        assertEquals("群聊名称不能为空\n", People.toast());
        typeAndConfirm("Team");
        assertEquals("Team", ((TextView) menu.findViewById(R.id.group_name)).getText().toString());
        assertEquals("Team", serverName(me, groupId));

        menu.findViewById(R.id.operate3).performClick();
        Activity notice = Host.next(menu);
        ((EditText) notice.findViewById(R.id.notice)).setText("Meet at 9");
        notice.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.idle(500);
        assertTrue(notice.isFinishing());

        menu.findViewById(R.id.operate5).performClick();
        Host.idle(500);
        assertTrue(((Switch) menu.findViewById(R.id.switch1)).isChecked());

        menu.findViewById(R.id.operate2).performClick();
        Activity qr = Host.next(menu);
        assertTrue(qr instanceof Main4SettingQrActivity);
    }

    @Test
    public void aMemberMayNotRenameAndLeavesWhileTheOwnerMayNotLeave() throws Exception {
        People.mirrorGroups();
        UserInfoBean owner = People.user("13913002801", "Amy");
        UserInfoBean me = People.user("13913000028", "Me");
        String groupId = People.group(owner, me);
        OnlineChatGroupMenuActivity menu = menu(People.relogin("13913000028"), groupId, "Amy、Me").get();
        assertEquals(View.GONE, menu.findViewById(R.id.operate4).getVisibility());
        menu.findViewById(R.id.operate1).performClick();
        Host.idle(800);
        assertEquals("您没有修改群名的权限！\n", People.toast());

        menu.findViewById(R.id.operate7).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertTrue(menu.isFinishing());
        assertEquals("1", People.call("GET", "/im/info/isGroupMember?groupId=" + groupId, People.relogin("13913000028"), null)
                .get("data").getAsString());

        OnlineChatGroupMenuActivity ownerMenu = menu(People.relogin("13913002801"), groupId, "Amy、Me").get();
        ownerMenu.findViewById(R.id.operate7).performClick();
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("转让群主后方可退出群聊"));
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(!ownerMenu.isFinishing());
    }
}
