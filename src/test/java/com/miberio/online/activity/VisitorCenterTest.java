/*
 * Tests the visitor centre under Robolectric against a live backend. The tests cover adding
 * visits, adding a remark, copying a visit link, ending a visit and opening its chat. Each test
 * opens the centre from the second main tab's menu, then checks the list against the server's
 * reception-centre list fetched with api. A second ZIM instance stands in for the other side of a
 * chat: a visitor sending a message, or the same user on another device listing conversations.
 * Host.idle after each action lets callbacks and network replies land before asserting.
 */
package com.miberio.online.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;

import static com.miberio.online.activity.BusinessSteps.api;
import static com.miberio.online.activity.BusinessSteps.confirm;
import static com.miberio.online.activity.BusinessSteps.row;
import static com.miberio.online.activity.BusinessSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visitor centre's list, remark, link, ending a visit and the visitor chat. */
@RunWith(RobolectricTestRunner.class)
public class VisitorCenterTest {

    /**
     * The second tab's click shows a menu dialog; its fourth entry starts the visitor centre,
     * which Host.next returns and the cast checks.
     */
    private static Main2VisitorCenterActivity centre(UserInfoBean user) throws Exception {
        MainActivity main = Host.startSignedIn(user);
        main.mBinding.llTab2.performClick();
        Host.dialog().findViewById(R.id.menu4).performClick();
        Main2VisitorCenterActivity centre = (Main2VisitorCenterActivity) Host.next(main);
        Host.idle(1000);
        return centre;
    }

    /**
     * Reads the title text of list row i; tests compare it with the server's id and remark.
     */
    private static String title(Main2VisitorCenterActivity centre, int i) {
        return ((TextView) row(centre.mBinding.recyclerView, i).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Row i of the first page (size 10) of the user's visits, as the server orders them.
     */
    private static JsonObject visit(UserInfoBean user, int i) {
        return api(user, "GET", "/im/receptionCenter/list?pageNum=1&pageSize=10", null).getAsJsonObject("data")
                .getAsJsonArray("rows").get(i).getAsJsonObject();
    }

    /** The other side's ZIM: a visitor, or this user on another device. */
    private static ZIM device(String userId) {
        // Creates a separate ZIM instance in the test application and logs it in under the given
        // id. The empty token and the no-op callback mean a failed login is not reported here and
        // only shows up in later assertions.
        ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID = userId;
        zim.login(info, "", error -> { });
        Host.idle(200);
        return zim;
    }

    /** The ids of the user's conversations, as their other device sees them. */
    private static List<String> chats(UserInfoBean user) {
        List<String> chats = new ArrayList<>();
        ZIM zim = device("" + user.getUserid());
        // Lists up to 50 conversations. The callback fills the list, which is why the idle must
        // come before the list is returned and the instance destroyed.
        zim.queryConversationList(null, 50, (list, error) -> {
            for (ZIMConversation c : list) {
                chats.add(c.conversationID);
            }
        });
        Host.idle(200);
        zim.destroy();
        return chats;
    }

    @Test
    public void addingVisitsListsEachByNumber() throws Exception {
        UserInfoBean me = Host.account("13915000201");
        Main2VisitorCenterActivity centre = centre(me);
        assertEquals(0, centre.mCommonAdapter.getItemCount());
        // Each add asks for confirmation first; after the n-th confirm the adapter must hold
        // exactly n visits, for n = 1 then 2.
        for (int n = 1; n <= 2; n++) {
            centre.mBinding.baseTitle.tvActionBarRightText.performClick();
            assertEquals("确认新增", ((TextView) Host.dialog().findViewById(R.id.tv_title)).getText().toString());
            confirm();
            Host.idle(800);
            assertEquals("添加成功", toast());
            assertEquals(n, centre.mCommonAdapter.getItemCount());
        }
        // Row titles are the fixed prefix followed by the server's visit id, with list row i
        // matching server row i.
        assertEquals("会客编号：" + visit(me, 0).get("id").getAsLong(), title(centre, 0));
        assertEquals("会客编号：" + visit(me, 1).get("id").getAsLong(), title(centre, 1));
    }

    @Test
    public void remarkIsRequiredThenShownAfterTheNumber() throws Exception {
        UserInfoBean me = Host.account("13915000202");
        api(me, "POST", "/im/receptionCenter/addReceptionCenter", "{}");
        Main2VisitorCenterActivity centre = centre(me);
        row(centre.mBinding.recyclerView, 0).findViewById(R.id.operate3).performClick();
        // Confirming the remark dialog while it is empty is refused with a toast, and the dialog
        // stays open for the text.
        confirm();
        assertEquals("请输入备注信息", toast());
        ((EditText) Host.dialog().findViewById(R.id.tv_content)).setText("张先生");
        confirm();
        Host.idle(800);
        // With a remark, the title becomes the id followed by the remark in parentheses.
        assertEquals("会客编号：" + visit(me, 0).get("id").getAsLong() + " (张先生)", title(centre, 0));
    }

    @Test
    public void copyPutsTheVisitLinkOnTheClipboard() throws Exception {
        UserInfoBean me = Host.account("13915000203");
        api(me, "POST", "/im/receptionCenter/addReceptionCenter", "{}");
        Main2VisitorCenterActivity centre = centre(me);
        row(centre.mBinding.recyclerView, 0).findViewById(R.id.operate2).performClick();
        // The link copied by the operate2 button is the visit's "url" from the server, and the
        // toast repeats it after its prefix.
        String url = visit(me, 0).get("url").getAsString();
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功: " + url, toast());
    }

    @Test
    public void endingAVisitClosesItAndDeletesItsChat() throws Exception {
        UserInfoBean me = Host.account("13915000204");
        api(me, "POST", "/im/receptionCenter/addReceptionCenter", "{}");
        // The visit's "customerServiceId" is the visitor's ZIM id; a peer message from it creates
        // the conversation that ending the visit must remove.
        String visitor = visit(me, 0).get("customerServiceId").getAsString();
        ZIMTextMessage hello = new ZIMTextMessage();
        hello.message = "在吗";
        device(visitor).sendMessage(hello, "" + me.getUserid(), ZIMConversationType.PEER, new ZIMMessageSendConfig(), null);
        Host.idle(300);
        Main2VisitorCenterActivity centre = centre(me);
        assertTrue(chats(me).contains(visitor));

        row(centre.mBinding.recyclerView, 0).findViewById(R.id.operate1).performClick();
        assertEquals("确认结束该对话", ((TextView) Host.dialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        Host.idle(800);
        assertEquals("会话已结束", toast());
        // Ending the only visit empties the list, and the visitor's conversation disappears from
        // the user's conversation list.
        assertEquals(0, centre.mCommonAdapter.getItemCount());
        assertTrue(!chats(me).contains(visitor));
    }

    @Test
    public void tappingAVisitOpensItsChatWithTheVisitorMenu() throws Exception {
        UserInfoBean me = Host.account("13915000205");
        api(me, "POST", "/im/receptionCenter/addReceptionCenter", "{}");
        JsonObject visit = visit(me, 0);
        // The remark is set through the API rather than the screen, so the chat title can be
        // checked against a known value.
        api(me, "PUT", "/im/receptionCenter/editRemark", "{\"id\":" + visit.get("id").getAsLong() + ",\"remark\":\"李女士\"}");
        Main2VisitorCenterActivity centre = centre(me);
        row(centre.mBinding.recyclerView, 0).performClick();
        OnlineChatActivity chat = (OnlineChatActivity) Host.next(centre);
        Host.idle(800);
        // The chat receives the visitor as a serializable "userInfo" extra whose user id is the
        // visit's customerServiceId.
        CustomNameBean peer = (CustomNameBean) chat.getIntent().getSerializableExtra("userInfo");
        assertEquals(visit.get("customerServiceId").getAsString(), peer.getUserId());
        // In the chat, the title joins the numbered visit and the remark with a slash instead of
        // parentheses.
        assertEquals("会客编号：" + visit.get("id").getAsLong() + "/李女士", chat.mBinding.llActionBar.tvActionBar.getText().toString());
        assertEquals("相册", ((TextView) row(chat.mBinding.recyclerViewBottomMenu, 0).findViewById(R.id.title)).getText().toString());
        // The visitor chat's bottom menu has five entries, with the album first.
        assertEquals(5, chat.mBinding.recyclerViewBottomMenu.getAdapter().getItemCount());
    }
}
