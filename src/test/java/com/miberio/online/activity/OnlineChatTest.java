/*
 * Robolectric tests for the chat screen, for a person and for a group. Each test makes accounts
 * and friends with friends(), signs one in with Host.startSignedIn before open() builds the chat
 * as the conversation list would, then drives it through its binding: type() to send, action() for
 * long-press popup actions, menu() and tap() for the bottom menu, and answer() to return results
 * of screens the chat started. The other side uses its own ZIM client from ChatPeople.client, and
 * history() reads that client's messages to check what arrived. Lists are measured and laid out at
 * fixed sizes first so their view holders exist before rows are clicked or read.
 */
package com.miberio.online.activity;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen: a signed-in user and a friend who plays the other side on a ZIM of their own. */
@RunWith(RobolectricTestRunner.class)
public class OnlineChatTest {

    /** The chat with peer, opened as the conversation list opens it. */
    static OnlineChatActivity open(UserInfoBean peer, int position) {
        // Tests pass position 1 for a person chat and 2 for a group chat; the peer's numeric id
        // goes into the CustomNameBean as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineChatActivity.class)
                .putExtra("userInfo", new CustomNameBean(peer.getUserid() + "", peer.getNickName(), ""))
                .putExtra("position", position);
        // setup() takes the activity through create, start and resume before it is returned, so
        // its views and adapters are already built.
        OnlineChatActivity chat = Robolectric.buildActivity(OnlineChatActivity.class, intent).setup().get();
        Host.idle(1000);
        return chat;
    }

    static List<MessageInfo> rows(OnlineChatActivity chat) {
        // Reads the adapter's data list rather than the views, so rows that were never laid out
        // still count.
        return chat.mAdapter.getData();
    }

    static String shown(OnlineChatActivity chat) {
        // Lays the list out first so every row has a view before its text is collected.
        layout(chat);
        return Host.texts(chat.mBinding.recyclerView);
    }

    static RecyclerView layout(OnlineChatActivity chat) {
        RecyclerView list = chat.mBinding.recyclerView;
        // A 1080 by 20000 exact size leaves room for the rows these tests create to get view
        // holders; at a real screen height, rows off screen would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The view with id in the row at pos. */
    static View child(OnlineChatActivity chat, int pos, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no holder, such as -1
        // from last(), and the call then throws a NullPointerException.
        return layout(chat).findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Scans from the end so the newest row of the type wins, skipping rows without a ZIMMessage;
     * for rows [TEXT, IMAGE, TEXT] and type TEXT it returns 2, and -1 when none match.
     */
    static int last(OnlineChatActivity chat, ZIMMessageType type) {
        List<MessageInfo> rows = rows(chat);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getZIMMessage() != null && rows.get(i).getZIMMessage().getType() == type) {
                return i;
            }
        }
        return -1;
    }

    static String toast() {
        // Collects the toast's view text through Host.texts, which is why expected toasts end in a
        // newline such as "请输入内容\n"; gives "" when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? "" : Host.texts(ShadowToast.getLatestToast().getView());
    }

    static void type(OnlineChatActivity chat, String text) {
        // Sets the field and taps send even for empty text, which is how the empty-input toast is
        // reached.
        chat.mBinding.etComment.setText(text);
        chat.mBinding.tvSendComment.performClick();
        Host.idle(300);
    }

    /** The popup of a long press on the row's text, then a tap on one of its actions. */
    static void action(OnlineChatActivity chat, int pos, int contentId, int actionId) {
        // The long press opens chat.basePopupView; the action is looked up in it only after the
        // idle, once the popup is shown.
        child(chat, pos, contentId).performLongClick();
        Host.idle(100);
        chat.basePopupView.findViewById(actionId).performClick();
        Host.idle(300);
    }

    static void sticker(UserInfoBean owner, String url) {
        // Adds url to owner's stickers through the /im/package call directly, without going
        // through the screen.
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("url", url);
        ChatPeople.call(owner, "/im/package", body);
    }

    static UserInfoBean[] friends(String a, String b) {
        UserInfoBean me = Host.account(a);
        UserInfoBean friend = Host.account(b);
        // Both accounts are friends before either signs in; callers sign in index 0 and chat with
        // index 1.
        ChatPeople.befriend(me, friend);
        return new UserInfoBean[]{me, friend};
    }

    static List<ZIMMessage> history(ZIM zim, UserInfoBean with) {
        List<ZIMMessage> out = new ArrayList<>();
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        // At most 100 messages are fetched; the list is filled only by the callback, so the idle
        // below must run before it is read.
        config.count = 100;
        config.reverse = true;
        // The query runs on zim's own side, in the peer conversation keyed by the other user's id
        // as a string.
        zim.queryHistoryMessage(with.getUserid() + "", ZIMConversationType.PEER, config, (id, type, list, error) -> out.addAll(list));
        Host.idle(100);
        return out;
    }

    @Test
    public void historyShowsOldMessagesMarksThemReadAndShowsLastOnline() throws Exception {
        UserInfoBean[] u = friends("13912100001", "13912100002");
        ZIM friend = ChatPeople.client(u[1]);
        // Both messages are sent before the user signs in and opens the chat, so they reach the
        // screen as history and not as live messages.
        ChatPeople.say(friend, u[0], "早上好");
        ChatPeople.say(friend, u[0], "在吗");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        String shown = shown(chat);
        // indexOf compares the two texts' places, so the earlier message must be shown above the
        // later one.
        assertTrue(shown, shown.contains("早上好") && shown.indexOf("早上好") < shown.indexOf("在吗"));
        assertTrue(chat.mBinding.llActionBar.time.getText().toString().startsWith("上次在线时间："));
        assertEquals(8, chat.mCommonAdapter.getItemCount());
        // Opening the chat must have sent read receipts: every message on the friend's own client
        // now reports DONE.
        for (ZIMMessage m : history(friend, u[0])) {
            assertEquals(ZIMMessageReceiptStatus.DONE, m.getReceiptStatus());
        }
    }

    @Test
    public void liveMessagesRevokesAndReceiptsUpdateTheList() throws Exception {
        UserInfoBean[] u = friends("13912100011", "13912100012");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        ZIM friend = ChatPeople.client(u[1]);
        // The chat is already open here, so these arrive as live messages and must be added to the
        // list.
        ChatPeople.say(friend, u[0], "刚到");
        ChatPeople.say(friend, u[0], "在楼下");
        // another conversation's message is left to the conversation list
        ChatPeople.say(ChatPeople.client(Host.account("13912100013")), u[0], "别的会话");
        Host.idle(300);
        String shown = shown(chat);
        // The message from the third account must not appear in this chat.
        assertTrue(shown, shown.contains("刚到") && shown.contains("在楼下") && !shown.contains("别的会话"));
        // The first message from the friend's history is revoked on the friend's client, and the
        // open chat must show a REVOKE row.
        ZIMMessage sent = history(friend, u[0]).get(0);
        friend.revokeMessage(sent, new im.zego.zim.entity.ZIMMessageRevokeConfig(), (m, e) -> {
        });
        Host.idle(300);
        // If no REVOKE row exists, last() gives -1 and get(-1) throws, which fails the test.
        assertEquals(ZIMMessageType.REVOKE, rows(chat).get(last(chat, ZIMMessageType.REVOKE)).getZIMMessage().getType());
        // The user's reply becomes the newest TEXT row, whose receipt status the friend's read
        // receipts below must turn to DONE.
        type(chat, "收到");
        friend.sendMessageReceiptsRead(history(friend, u[0]), u[0].getUserid() + "", ZIMConversationType.PEER, (a, b, c, d) -> {
        });
        Host.idle(300);
        assertEquals(ZIMMessageReceiptStatus.DONE, rows(chat).get(last(chat, ZIMMessageType.TEXT)).getZimMessageReceiptStatus());
    }

    @Test
    public void textIsSentEmptyIsRefusedAndNonFriendGetsTheTip() throws Exception {
        UserInfoBean[] u = friends("13912100021", "13912100022");
        UserInfoBean stranger = Host.account("13912100023");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        // Empty input shows a toast and sends nothing.
        type(chat, "");
        assertEquals("请输入内容\n", toast());
        chat.mBinding.etComment.setText("你好");
        // The send button becomes visible once the field holds text.
        assertEquals(View.VISIBLE, chat.mBinding.tvSendComment.getVisibility());
        chat.mBinding.tvSendComment.performClick();
        Host.idle(300);
        type(chat, "再见");
        // The first send went through a direct click on the button and the second through type();
        // both must show.
        assertTrue(shown(chat).contains("你好\n") && shown(chat).contains("再见"));
        ZIM friend = ChatPeople.client(u[1]);
        // Exactly two messages reached the friend; the refused empty send added none.
        assertEquals(2, history(friend, u[0]).size());

        // stranger was never befriended, so the send below must be refused.
        OnlineChatActivity other = open(stranger, 1);
        type(other, "你是谁");
        // The tip is shown as a row in this chat, while the next check expects the stranger's
        // client to have received nothing.
        assertTrue(shown(other), shown(other).contains("您和对方非好友关系，无法发送消息"));
        assertEquals(0, history(ChatPeople.client(stranger), u[0]).size());

        // a group the user has left: its info query fails and the send gives the tip
        UserInfoBean left = new UserInfoBean();
        // The value from People.group is parsed as a long and set as the peer's id, so the group
        // chat opens with the same bean type a person chat uses.
        left.setUserid(Long.parseLong(People.group(u[1], u[0])));
        ChatPeople.call(u[0], "/im/info/exitGroup?groupId=" + left.getUserid(), null);
        Host.idle(300);
        // Position 2 opens it as a group chat after the user has left the group.
        OnlineChatActivity group = open(left, 2);
        type(group, "还在吗");
        assertTrue(shown(group), shown(group).contains("您已不是群成员，无法发送消息"));
    }

    @Test
    public void textToAnOfflineFriendArrivesAsTheirPushNotification_aTapReachesThePushReceiver() throws Exception {
        UserInfoBean[] u = friends("13912100301", "13912100302");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "晚上见");
        Application app = RuntimeEnvironment.getApplication();
        Notification push = null;
        // Keeps the notification whose title matches; if more than one matches, the last one seen
        // is kept.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("伊梦元".equals(n.extras.getString(Notification.EXTRA_TITLE))) push = n;
        }
        assertNotNull(push);
        // The body of the push is the typed text.
        assertEquals("晚上见", push.extras.getString(Notification.EXTRA_TEXT));

        // a tap on it reaches the app's push receiver (which opens the app)
        app.sendBroadcast(shadowOf(push.contentIntent).getSavedIntent());
        String heard = "";
        // Polls up to 20 times, 100 ms apart, until the receiver's log line appears, instead of
        // relying on one idle being enough.
        for (int i = 0; i < 20 && !heard.contains("onNotificationClicked: 伊梦元"); i++) {
            Host.idle(100);
            heard = ShadowLog.getLogsForTag("ZPNsPushReceiver").toString();
        }
        assertTrue(heard, heard.contains("onNotificationClicked: 伊梦元"));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() throws Exception {
        UserInfoBean[] u = friends("13912100031", "13912100032");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "抄这句");
        // Copy is taken from the popup of the newest text row.
        action(chat, last(chat, ZIMMessageType.TEXT), R.id.content, R.id.ll_copy);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds exactly the row's text.
        assertEquals("抄这句", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toast().startsWith("复制成功"));
    }

    @Test
    public void revokeTurnsMyRowIntoARevokeRowForBoth() throws Exception {
        UserInfoBean[] u = friends("13912100041", "13912100042");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "发错了");
        int pos = last(chat, ZIMMessageType.TEXT);
        // Revokes the user's own newest message through the popup.
        action(chat, pos, R.id.content, R.id.ll_withdraw);
        // The same position now holds a REVOKE message, so the row is changed in place and nothing
        // is appended.
        assertEquals(ZIMMessageType.REVOKE, rows(chat).get(pos).getZIMMessage().getType());
        // The friend's client also sees the message as revoked.
        assertEquals(ZIMMessageType.REVOKE, history(ChatPeople.client(u[1]), u[0]).get(0).getType());

        // the friend's message offers no revoke
        ChatPeople.say(ChatPeople.client(u[1]), u[0], "别撤我的");
        Host.idle(300);
        child(chat, last(chat, ZIMMessageType.TEXT), R.id.content).performLongClick();
        Host.idle(100);
        // For the friend's message the popup still opens, but its withdraw action is hidden.
        assertEquals(View.GONE, chat.basePopupView.findViewById(R.id.ll_withdraw).getVisibility());
    }

    @Test
    public void deleteRemovesTheRowAfterConfirm() throws Exception {
        UserInfoBean[] u = friends("13912100051", "13912100052");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "留着");
        type(chat, "删掉");
        // Deletes the newer of the two messages; the confirm dialog must be accepted before
        // anything is removed.
        action(chat, last(chat, ZIMMessageType.TEXT), R.id.content, R.id.ll_delete);
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(300);
        assertTrue(shown(chat).contains("留着"));
        assertTrue(!shown(chat).contains("删掉"));
        // Passes only when the friend still holds both messages, so the delete acts on this side
        // alone.
        assertEquals(1, history(ChatPeople.client(u[1]), u[0]).size() == 2 ? 1 : 0);
    }

    @Test
    public void collectSendsTextToFavourites() throws Exception {
        UserInfoBean[] u = friends("13912100061", "13912100062");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "值得收藏");
        action(chat, last(chat, ZIMMessageType.TEXT), R.id.content, R.id.ll_collect);
        // The longer idle gives the favourite call time to finish before the toast is read.
        Host.idle(800);
        assertEquals("收藏成功！\n", toast());
        // The favourites list is kept as a string so the refused batch below can be checked to
        // leave it exactly as it was.
        String list = ChatPeople.call(u[0], "/im/favorites/list?pageNum=1&pageSize=10", null).toString();
        assertTrue(list, list.contains("值得收藏"));

        // a batch that holds a map card is refused whole
        menu(chat, "位置");
        // Answers the location screen with lat, lon, name and num extras, which sends a map card
        // as a CUSTOM row.
        answer(chat, new Intent().putExtra("lat", "39.9").putExtra("lon", "116.4").putExtra("name", "会场").putExtra("num", "东路"));
        // Entering multi-select from the newest text row selects that row first.
        action(chat, last(chat, ZIMMessageType.TEXT), R.id.content, R.id.ll_multiple_choic);
        // Tapping the map card's parent adds it to the selection, so the batch now holds a text
        // and a map card.
        child(chat, last(chat, ZIMMessageType.CUSTOM), R.id.parent).performClick();
        chat.mBinding.multiCollect.performClick();
        Host.idle(800);
        assertTrue(toast().startsWith("收藏类型仅限：文本、图片、视频"));
        // The list is unchanged, so the text in the batch was not saved either.
        assertEquals(list, ChatPeople.call(u[0], "/im/favorites/list?pageNum=1&pageSize=10", null).toString());
    }

    @Test
    public void multiSelectDeletesTheCheckedRowsAndLeavesTheMode() throws Exception {
        UserInfoBean[] u = friends("13912100071", "13912100072");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "一");
        type(chat, "二");
        type(chat, "三");
        // third is the position of the newest message, "三".
        int third = last(chat, ZIMMessageType.TEXT);
        action(chat, third, R.id.content, R.id.ll_multiple_choic);
        assertEquals(View.VISIBLE, chat.mBinding.multiParent.getVisibility());
        // Multi-select mode shows the bottom bar and a checkbox on the row it started from.
        assertEquals(View.VISIBLE, child(chat, third, R.id.checkbox).getVisibility());
        // Adds the row before it, "二", to the selection by tapping its parent.
        child(chat, third - 1, R.id.parent).performClick();
        chat.mBinding.multiDelete.performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(300);
        assertTrue(shown(chat).contains("一"));
        assertTrue(!shown(chat).contains("二") && !shown(chat).contains("三"));
        // After the confirmed delete, the multi-select bar is hidden again.
        assertEquals(View.GONE, chat.mBinding.multiParent.getVisibility());
    }

    @Test
    public void forwardSendsTheMessageToEachChosenFriend() throws Exception {
        UserInfoBean[] u = friends("13912100081", "13912100082");
        UserInfoBean third = Host.account("13912100083");
        ChatPeople.befriend(u[0], third);
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        type(chat, "转给大家");
        action(chat, last(chat, ZIMMessageType.TEXT), R.id.content, R.id.ll_forward);
        // Forwarding opens a friend chooser, reached through Host.next.
        android.app.Activity choose = Host.next(chat);
        Host.idle(1000);
        RecyclerView friends = choose.findViewById(R.id.recyclerView);
        // Laid out at a fixed size so both friends' rows get view holders before they are tapped.
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 1080, 5000);
        // u[0] has exactly two friends, u[1] and third.
        assertEquals(2, friends.getAdapter().getItemCount());
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        friends.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The right text button of the action bar submits the choice, and the confirm dialog sends
        // it.
        choose.findViewById(R.id.tv_action_bar_rightText).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertTrue(choose.isFinishing());
        // u[1] now holds the typed message and its forwarded copy.
        assertEquals(2, history(ChatPeople.client(u[1]), u[0]).size());
        // third receives the forward as a plain text message with the same words.
        assertEquals("转给大家", ((im.zego.zim.entity.ZIMTextMessage) history(ChatPeople.client(third), u[0]).get(0)).message);
    }

    /**
     * Writes a small file into the cache dir: names ending in .png get a real 4 by 4 PNG, and any
     * other name gets eight bytes ending in the ftyp box type that MP4 files begin with.
     */
    static String file(String name) throws Exception {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            if (name.endsWith(".png")) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
        // The absolute path is what the album result hands back to the chat.
        return f.getAbsolutePath();
    }

    /** Taps the bottom-menu item with the title, with the device permissions granted. */
    static void menu(OnlineChatActivity chat, String title) {
        grantAll();
        tap(chat, title);
    }

    static void grantAll() {
        // Grants storage, camera and microphone so the menu items act without asking for
        // permissions.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    static void tap(OnlineChatActivity chat, String title) {
        // Opens the bottom menu and lays it out so every item has a view holder before one is
        // clicked.
        chat.mBinding.bottomBtnSet.performClick();
        RecyclerView items = chat.mBinding.recyclerViewBottomMenu;
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        // Relies on the order of datalist_menu matching the adapter positions of the menu list.
        for (int i = 0; i < chat.datalist_menu.size(); i++) {
            if (chat.datalist_menu.get(i).getTitle().equals(title)) {
                items.findViewHolderForAdapterPosition(i).itemView.performClick();
                Host.idle(300);
                return;
            }
        }
        // An unknown title fails the test instead of silently clicking nothing.
        throw new AssertionError("no menu item " + title);
    }

    /** Answers the screen the chat started for a result, as that screen would. */
    static Intent answer(OnlineChatActivity chat, Intent data) {
        // Takes the next activity the chat started for a result and delivers RESULT_OK with data
        // to it, which runs the chat's result handling.
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(chat).receiveResult(started.intent, android.app.Activity.RESULT_OK, data);
        Host.idle(1500);
        // Returns the intent the chat started, so tests can check which screen was opened and with
        // which extras.
        return started.intent;
    }

    static OnlineChatActivity withPicked(UserInfoBean[] u, String... names) throws Exception {
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        // The album item starts the picker for a result, which answer() below completes.
        menu(chat, "相册");
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(file(name));
        }
        // The paths go under Matisse's selection-path extra, the form in which the album picker
        // returns its choice.
        Intent picked = new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        answer(chat, picked);
        return chat;
    }

    @Test
    public void albumPicksAreUploadedAndSentAsImageAndVideo() throws Exception {
        UserInfoBean[] u = friends("13912100091", "13912100092");
        // One PNG and one MP4 are picked, so one IMAGE and one VIDEO row are expected.
        OnlineChatActivity chat = withPicked(u, "pick1.png", "pick2.mp4");
        assertTrue(last(chat, ZIMMessageType.IMAGE) >= 0);
        assertTrue(last(chat, ZIMMessageType.VIDEO) >= 0);
        List<ZIMMessage> got = history(ChatPeople.client(u[1]), u[0]);
        // Both media messages reached the friend.
        assertEquals(2, got.size());
        String url = ((im.zego.zim.entity.ZIMMediaMessage) got.get(0)).getFileDownloadUrl();
        // The media URL points at the test backend, so the file was uploaded before the message
        // was sent.
        assertTrue(url, url.startsWith(Host.backend().baseUrl()));

        // With read access denied and the request refused, the album item gives the no-permission
        // toast.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(chat, "相册");
        Host.refusePermissions(chat);
        assertEquals("没有权限无法读取相册\n", toast());
    }

    @Test
    public void videoRowOpensThePlayer() throws Exception {
        UserInfoBean[] u = friends("13912100101", "13912100102");
        OnlineChatActivity chat = withPicked(u, "clip.mp4");
        // The clip's video view opens the player with the clip's URL.
        child(chat, last(chat, ZIMMessageType.VIDEO), R.id.video_view).performClick();
        Intent play = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The URL passed on keeps the .mp4 ending of the picked file.
        assertTrue(play.getStringExtra("url").endsWith(".mp4"));
    }

    @Test
    public void imageOpensFullScreenAndLongPressSavesIt() throws Exception {
        UserInfoBean[] u = friends("13912100111", "13912100112");
        OnlineChatActivity chat = withPicked(u, "view.png");
        // Tapping the image shows the full-screen imageWatcher.
        child(chat, last(chat, ZIMMessageType.IMAGE), R.id.image).performClick();
        Host.idle(500);
        assertEquals(View.VISIBLE, chat.mBinding.imageWatcher.getVisibility());
        View watcher = chat.mBinding.imageWatcher;
        // The watcher is laid out at a fixed screen size so its images have views to be
        // long-pressed.
        watcher.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        watcher.layout(0, 0, 1080, 1920);
        // Write access is denied first, so the save dialog's confirm asks for permission and the
        // refusal shows the missing-permission toast.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        firstImage(watcher).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.refusePermissions(chat);
        assertEquals("缺少必要权限,请授予权限", ShadowToast.getTextOfLatestToast());
        // With permissions granted, the same long press and confirm save the image.
        grantAll();
        firstImage(watcher).performLongClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(2000);
        assertEquals("图片已保存到手机", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child order that returns the first ImageView found, or null when the
     * tree has none.
     */
    static View firstImage(View view) {
        if (view instanceof android.widget.ImageView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void captureResultIsUploadedAndSent() throws Exception {
        UserInfoBean[] u = friends("13912100121", "13912100122");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        // The capture item is tapped without grantAll, so the permission prompt is shown.
        tap(chat, "拍摄");
        // a new user is asked for the camera first
        Host.dialog().findViewById(R.id.tv_permission_confirm).performClick();
        grantAll();
        // Answers the last permission request directly: an int array of zeros marks every
        // requested permission as granted, since PERMISSION_GRANTED is 0.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(chat).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Host.idle(300);
        // The "where" value of 1 and a PNG path stand for the result the capture screen returns.
        Intent started = answer(chat, new Intent().putExtra("where", 1).putExtra("path", file("shot.png")));
        assertEquals(FriendCircleCaptureActivity.class.getName(), started.getComponent().getClassName());
        // The capture screen was opened with position 2 in its intent.
        assertEquals(2, started.getIntExtra("position", 0));
        assertTrue(last(chat, ZIMMessageType.IMAGE) >= 0);

        // Camera access is denied and the request refused, which must give the no-capture toast.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        tap(chat, "拍摄");
        Host.refusePermissions(chat);
        assertEquals("没有权限无法拍摄\n", toast());
    }

    @Test
    public void heldVoiceIsRecordedUploadedAndSentThenPlays() throws Exception {
        UserInfoBean[] u = friends("13912100131", "13912100132");
        Host.startSignedIn(u[0]);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        OnlineChatActivity chat = open(u[1], 1);
        // Switching to voice input makes the hold-to-record button visible.
        chat.mBinding.voice.performClick();
        assertEquals(View.VISIBLE, chat.mBinding.voiceCommit.getVisibility());
        long tap = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same instant are too short a hold: the dialog warns and no AUDIO
        // row is added.
        chat.mBinding.voiceCommit.dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        chat.mBinding.voiceCommit.dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("录音时间过短"));
        Host.idle(1500);
        assertEquals(-1, last(chat, ZIMMessageType.AUDIO));
        long down = android.os.SystemClock.uptimeMillis();
        chat.mBinding.voiceCommit.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // the device's microphone writes the clip; here the test writes it
        java.lang.reflect.Field clip = chat.mBinding.voiceCommit.getClass().getDeclaredField("mFilePath");
        clip.setAccessible(true);
        java.nio.file.Files.write(java.nio.file.Paths.get((String) clip.get(chat.mBinding.voiceCommit)), "#!AMR\n".getBytes());
        // Moves the main looper 2000 ms on, so the hold lasts long enough to count as a recording.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        // The up event carries the current uptime, closing the 2000 ms hold.
        chat.mBinding.voiceCommit.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        Host.idle(1500);
        int pos = last(chat, ZIMMessageType.AUDIO);
        assertTrue(shown(chat), pos >= 0);
        assertEquals(ZIMMessageType.AUDIO, history(ChatPeople.client(u[1]), u[0]).get(0).getType());
        String url = ((im.zego.zim.entity.ZIMMediaMessage) rows(chat).get(pos).getZIMMessage()).getFileDownloadUrl();
        // The voice message is expected as an .mp3 URL.
        assertTrue(url, url.endsWith(".mp3"));
        // Registers a 1000 ms duration for that URL so ShadowMediaPlayer can prepare and play it
        // when the row is tapped.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        child(chat, pos, R.id.audio_view).performClick();
        android.graphics.drawable.Drawable anim = child(chat, pos, R.id.recorder_anim).getBackground();
        // The row's recorder animation runs while the clip plays.
        assertTrue(((android.graphics.drawable.AnimationDrawable) anim).isRunning());
    }

    @Test
    public void favouriteFromTheCollectScreenIsSentAsACollectCard() throws Exception {
        UserInfoBean[] u = friends("13912100141", "13912100142");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        menu(chat, "收藏");
        String grid = Host.texts(chat.mBinding.recyclerViewBottomMenu);
        // The bottom-menu grid shows one text line per entry of datalist_menu.
        assertEquals(grid, chat.datalist_menu.size(), grid.split("\n").length);
        com.miberio.online.beans.CollectBean.RowsBean collect = new com.miberio.online.beans.CollectBean.RowsBean();
        collect.setId(7);
        collect.setType("1");
        // A favourite with no message list gives the empty-data toast and sends nothing.
        answer(chat, new Intent().putExtra("where", 3).putExtra("collectInfo", collect));
        assertEquals("该收藏数据为空\n", toast());
        menu(chat, "收藏");
        com.miberio.online.beans.CollectBean.MessageListBean row = new com.miberio.online.beans.CollectBean.MessageListBean();
        row.setType("1");
        row.setContent("收藏的话");
        // With one text message in its list, the same favourite is sent as a collect card.
        collect.setMessageList(java.util.Collections.singletonList(row));
        Intent started = answer(chat, new Intent().putExtra("where", 3).putExtra("collectInfo", collect));
        // The screen that was answered is the favourites screen the menu opened.
        assertEquals(Main4CollectActivity.class.getName(), started.getComponent().getClassName());
        int pos = last(chat, ZIMMessageType.CUSTOM);
        // The card shows the saved text and not the placeholder 内容.
        assertTrue(shown(chat), shown(chat).contains("收藏的话") && !shown(chat).contains("内容"));
        child(chat, pos, R.id.collect_view).performClick();
        Intent detail = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity();
        // Tapping the card opens the favourite's detail with its id, 7.
        assertEquals(7L, detail.getLongExtra("id", 0));
    }

    @Test
    public void locationIsSentAsAMapCardThatOpensTheMap() throws Exception {
        UserInfoBean[] u = friends("13912100151", "13912100152");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        menu(chat, "位置");
        // Answers the location screen with a place; the chat sends it as a map card.
        answer(chat, new Intent().putExtra("lat", "39.9").putExtra("lon", "116.4").putExtra("name", "天安门").putExtra("num", "东长安街"));
        int pos = last(chat, ZIMMessageType.CUSTOM);
        assertTrue(shown(chat), shown(chat).contains("天安门"));
        child(chat, pos, R.id.map_view).performClick();
        Intent map = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(MapShowPosActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the card's bean, with the same latitude that was sent.
        assertEquals("39.9", ((com.miberio.online.beans.zim.CustomMapBean) map.getSerializableExtra("map")).getLat());
    }

    /**
     * Measures and lays out the list at 1080 by 3000 so its cells have view holders before they
     * are tapped.
     */
    static RecyclerView grid(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /** The emoji panel's page (0 built-in, 1 my stickers), laid out as the screen shows it. */
    static View panelPage(OnlineChatActivity chat, int page) {
        // Opens the emoji panel, then picks its first or second tab.
        chat.mBinding.bottomBtnPic.performClick();
        (page == 0 ? chat.mBinding.bottomBtnPicVp1 : chat.mBinding.bottomBtnPicVp2).performClick();
        View decor = chat.getWindow().getDecorView();
        // Lays out the whole window so the panel's pages are measured before their fragments are
        // looked up.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Host.idle(1000);
        Class<?> type = page == 0 ? com.miberio.online.fragment.OnlineChatEmote1fragment.class : com.miberio.online.fragment.OnlineChatEmote2fragment.class;
        // Finds the page by fragment class, since the fragment manager's list gives no fixed
        // position for it.
        for (androidx.fragment.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void emojiIsInsertedAsOneTokenAndDeletedWhole() throws Exception {
        UserInfoBean[] u = friends("13912100161", "13912100162");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        chat.mBinding.etComment.setText("hi");
        // The cursor goes to the end of "hi", so the emoji are inserted after it.
        chat.mBinding.etComment.setSelection(2);
        View page = panelPage(chat, 0);
        RecyclerView emoji = grid(page, R.id.img1_recyclerview);
        emoji.findViewHolderForAdapterPosition(0).itemView.performClick();
        emoji.findViewHolderForAdapterPosition(1).itemView.performClick();
        String text = chat.mBinding.etComment.getText().toString();
        // Each emoji is inserted as one [weixin/...] token after "hi".
        assertTrue(text, text.matches("hi\\[weixin/[^]]+\\]\\[weixin/[^]]+\\]"));
        // Each of the two tokens carries its own ImageSpan.
        assertEquals(2, chat.mBinding.etComment.getText().getSpans(0, text.length(), android.text.style.ImageSpan.class).length);
        // One delete removes the last token whole, not a single character of it.
        page.findViewById(R.id.delete).performClick();
        assertTrue(chat.mBinding.etComment.getText().toString().matches("hi\\[weixin/[^]]+\\]"));
        page.findViewById(R.id.delete).performClick();
        // Of these two deletes, the first removes the remaining token and the second the i,
        // leaving "h".
        page.findViewById(R.id.delete).performClick();
        assertEquals("h", chat.mBinding.etComment.getText().toString());
        page.findViewById(R.id.delete).performClick();
        page.findViewById(R.id.delete).performClick();
        // Further deletes stop at an empty field.
        assertEquals("", chat.mBinding.etComment.getText().toString());
    }

    @Test
    public void stickerFromMyCollectionIsSent() throws Exception {
        UserInfoBean[] u = friends("13912100171", "13912100172");
        sticker(u[0], Host.backend().baseUrl() + "files/s1.png");
        sticker(u[0], Host.backend().baseUrl() + "files/s2.png");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        RecyclerView stickers = grid(panelPage(chat, 1), R.id.recyclerView);
        // Three cells for two stickers; position 0 opens the add-sticker screen in the next test,
        // so the stickers start at position 1.
        assertEquals(3, stickers.getAdapter().getItemCount());
        // Position 1 sends s2.png, so the sticker added last is listed first.
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.idle(300);
        assertTrue(last(chat, ZIMMessageType.IMAGE) >= 0);
        im.zego.zim.entity.ZIMMediaMessage got = (im.zego.zim.entity.ZIMMediaMessage) history(ChatPeople.client(u[1]), u[0]).get(0);
        assertTrue(got.getFileDownloadUrl().endsWith("s2.png"));

        // rebuilt as on a rotation, the panel still sends to the same friend
        org.robolectric.android.controller.ActivityController<OnlineChatActivity> screen =
                Robolectric.buildActivity(OnlineChatActivity.class, chat.getIntent()).setup();
        Host.idle(1000);
        panelPage(screen.get(), 1);
        // The panel is open on the sticker tab when the activity is recreated.
        screen.recreate();
        Host.idle(1000);
        // Position 2 is s1.png, the sticker added first.
        grid(panelPage(screen.get(), 1), R.id.recyclerView).findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.idle(300);
        List<ZIMMessage> both = history(ChatPeople.client(u[1]), u[0]);
        assertEquals(2, both.size());
        // The friend's second message is the one sent after the recreate.
        assertTrue(((im.zego.zim.entity.ZIMMediaMessage) both.get(1)).getFileDownloadUrl().endsWith("s1.png"));

        // a group that I am not in takes no sticker, and none shows as sent
        OnlineChatActivity group = open(u[1], 2);
        // Position 2 opens the chat as a group with the friend's id, which the user is not in.
        grid(panelPage(group, 1), R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.idle(300);
        assertEquals(-1, last(group, ZIMMessageType.IMAGE));
    }

    @Test
    public void myStickersAreAddedFromTheAlbumAndDeleted() throws Exception {
        UserInfoBean[] u = friends("13912100181", "13912100182");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        // Cell 0 of the stickers tab opens the user's sticker screen.
        grid(panelPage(chat, 1), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        OnlineChatEmote2Activity mine = (OnlineChatEmote2Activity) Host.next(chat);
        Host.idle(800);
        // Cell 0 there is the add cell, which asks for read access; refusing gives the toast.
        grid(mine.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.refusePermissions(mine);
        assertEquals("没有权限无法读取相册\n", toast());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        grid(mine.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        // With read access granted, the add cell starts the album picker, which is answered with
        // one PNG.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("sticker.png"));
        org.robolectric.Shadows.shadowOf(mine).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        Host.idle(1500);
        assertEquals("添加成功\n", toast());
        RecyclerView cells = grid(mine.getWindow().getDecorView(), R.id.recyclerView);
        // Two cells now: the add cell and the new sticker.
        assertEquals(2, cells.getAdapter().getItemCount());
        // The right text button enters edit mode and shows the delete button.
        mine.findViewById(R.id.tv_action_bar_rightText).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.delete).getVisibility());
        // Selects the new sticker at position 1 before deleting it.
        grid(mine.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        mine.findViewById(R.id.delete).performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(1000);
        assertEquals("操作成功\n", toast());
        // Only the add cell remains after the delete.
        assertEquals(1, grid(mine.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void partnersCardGoesToTheChosenFriendNotToMe() throws Exception {
        UserInfoBean[] u = friends("13912100191", "13912100192");
        UserInfoBean third = Host.account("13912100193");
        ChatPeople.befriend(u[0], third);
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        menu(chat, "个人名片");
        android.app.Activity choose = Host.next(chat);
        Host.idle(1000);
        RecyclerView friends = grid(choose.getWindow().getDecorView(), R.id.recyclerView);
        // The chooser lists two friends in no set order, so the row whose text has the last digits
        // of third's account is picked.
        int row = Host.texts(friends.findViewHolderForAdapterPosition(0).itemView).contains("0193") ? 0 : 1;
        friends.findViewHolderForAdapterPosition(row).itemView.performClick();
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        Host.idle(500);
        assertEquals("发送成功\n", toast());
        assertTrue(choose.isFinishing());
        im.zego.zim.entity.ZIMCustomMessage card = (im.zego.zim.entity.ZIMCustomMessage) history(ChatPeople.client(third), u[0]).get(0);
        // third receives a custom message of the name-card subtype.
        assertEquals(com.miberio.online.beans.zim.CustomType.CUSTOM_NAME.value, card.subType);
        // The card names u[1], the friend whose card was chosen, not the signed-in user.
        assertTrue(card.message, card.message.contains(u[1].getUserid() + ""));
    }

    @Test
    public void headerOpensTheProfileAndTheGroupMenuNeedsMembership() throws Exception {
        UserInfoBean[] u = friends("13912100201", "13912100202");
        Host.startSignedIn(u[0]);
        OnlineChatActivity chat = open(u[1], 1);
        // The right1 icon opens the peer's profile with friendId set to the peer's id.
        chat.mBinding.llActionBar.ivActionRight1.performClick();
        Intent profile = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(u[1].getUserid() + "", profile.getStringExtra("friendId"));
        OnlineChatActivity group = open(u[1], 2);
        group.mBinding.llActionBar.ivActionRight.performClick();
        // In a group the user is not in, the right icon starts no screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(group).getNextStartedActivity());
    }

    @Test
    public void customerServiceChatOpensFromMeWithoutTheProfileButton() throws Exception {
        UserInfoBean me = Host.account("13912100211");
        MainActivity main = Host.startSignedIn(me);
        // Tab 4 holds the customer service entry that opens the chat.
        main.findViewById(R.id.ll_tab4).performClick();
        Host.idle(500);
        main.findViewById(R.id.customer).performClick();
        Host.idle(800);
        OnlineChatActivity chat = (OnlineChatActivity) Host.next(main);
        Host.idle(1000);
        assertEquals("客服", chat.mBinding.llActionBar.myname.getText().toString());
        // The service chat hides the profile button.
        assertEquals(View.GONE, chat.mBinding.llActionBar.ivActionRight1.getVisibility());
        type(chat, "请问怎么充值");
        UserInfoBean service = new UserInfoBean();
        // toConversationID is parsed as the service account's id, so its own client can read the
        // message.
        service.setUserid(Long.parseLong(chat.toConversationID));
        assertEquals("请问怎么充值", ((im.zego.zim.entity.ZIMTextMessage) history(ChatPeople.client(service), me).get(0)).message);
    }
}
