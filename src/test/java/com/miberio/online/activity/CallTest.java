/*
 * Checks voice and video calls between the signed-in user and a peer, and the screens and chat
 * records those calls leave. The app's side runs through Host and the real screens. The peer is a
 * second ZIM instance in this process, made by peer(). peer() appends each invitation's extended
 * data and call ID to lists the test owns. The test then accepts, rejects or cancels with the ID
 * it got back. Whether the peer counts as online is set over the backend's onlineTime endpoint
 * before a call is placed. setUp closes screens left by earlier tests and registers the ringtone
 * so media playback can start.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.miberio.online.Host;
import com.miberio.online.base.BaseService;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CallBean;
import com.miberio.online.beans.zim.CustomNameBean;

import com.miberio.online.R;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.ActivityManagerUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.ZIMEventHandler;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMUserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls between the signed-in user and a peer played by a second ZIM in this process. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /** A fresh process: no screens left from other tests, and the ringtone plays. */
    @Before
    public void setUp() {
        // Closes every screen ActivityManagerUtil still tracks, so a screen from an earlier test
        // cannot receive this test's call events.
        ActivityManagerUtil.finishActivity();
        // ShadowMediaPlayer plays only sources it has media info for; registering call_music's
        // resource URI lets the ringtone start when a call screen opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.call_music), new ShadowMediaPlayer.MediaInfo());
    }

    /** The peer's ZIM, logged in as the given user; invitations it receives are kept. */
    private static ZIM peer(UserInfoBean user, final List<String> invites, final List<String> callIDs) {
        // A client separate from the app's own, so both ends of a call exist in one process.
        ZIM zim = ZIM.create(new ZIMAppConfig(), RuntimeEnvironment.getApplication());
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onCallInvitationReceived(ZIM z, ZIMCallInvitationReceivedInfo info, String callID) {
                // Invitations are recorded in arrival order, so index 0 in both lists is the first
                // call placed to this peer.
                invites.add(info.extendedData);
                callIDs.add(callID);
            }
        });
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID = "" + user.getUserid();
        info.userName = user.getNickName();
        // Logs in with an empty token and no callback; the tests never wait on the login result.
        zim.login(info, "", null);
        return zim;
    }

    private static CustomNameBean nameOf(UserInfoBean user) {
        // The same id, nickname and head image the chat screens receive as "userInfo" or
        // "toUserInfo" extras.
        return new CustomNameBean("" + user.getUserid(), user.getNickName(), user.getHeadImg());
    }

    @Test
    public void voiceCallAcceptedThenHungUpShowsDurationInChat() throws Exception {
        UserInfoBean b = Host.account("13917000002");
        UserInfoBean a = Host.account("13917000001");
        ChatPeople.befriend(a, b);
        // A returning user: the first load of a new user's messages wipes them.
        SPDataHandler.setFirstLoginUser(RuntimeEnvironment.getApplication(), "" + a.getUserid());
        MainActivity main = Host.startSignedIn(a);
        main.mBinding.llTab0.performClick();
        Host.idle(300);
        List<String> invites = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        ZIM peer = peer(b, invites, ids);

        // b was last seen 10 minutes ago: both calls stop at "对方不在线".
        Host.call("GET", "/im/log/onlineTime/" + (System.currentTimeMillis() - 600000), b.getToken(), null);
        // Opens the chat with b at list position 1.
        OnlineChatActivity chat = OnlineChatTest.open(b, 1);
        for (String item : new String[]{"语音电话", "视频电话"}) {
            OnlineChatTest.menu(chat, item);
            Host.idle(500);
            // Each menu item brings up a dialog with this offline text; tapping its confirm closes
            // it without starting a call screen.
            assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("对方不在线"));
            Host.dialog().findViewById(R.id.tv_confirm).performClick();
        }
        // Confirms that neither offline attempt started a screen.
        assertNull(shadowOf(chat).getNextStartedActivity());
        // Resets b's last-seen time to now, so the next voice call is placed instead of stopping
        // at the offline dialog.
        Host.call("GET", "/im/log/onlineTime/" + System.currentTimeMillis(), b.getToken(), null);
        OnlineChatTest.menu(chat, "语音电话");
        Host.idle(500);
        Host.dialog().findViewById(R.id.tv_confirm).performClick();
        OnlineChatVoiceCallActivity call = (OnlineChatVoiceCallActivity) Host.next(chat);
        Host.idle(300);
        // The invitation's extended data is CallBean JSON; type "0" marks voice here and "1" marks
        // video in the reject test.
        assertEquals("0", new Gson().fromJson(invites.get(0), CallBean.class).getType());
        String ringing = Host.texts(call);
        // Checks that the caller's ringing screen shows the first label and neither of the other
        // two; the screen's texts are the failure message.
        assertTrue(ringing, ringing.contains("挂断") && !ringing.contains("拒绝") && !ringing.contains("接听"));

        // Accepts with the call ID recorded when the invitation arrived; errors are ignored.
        peer.callAccept(ids.get(0), new ZIMCallAcceptConfig(), (callID, error) -> { });
        Host.idle(300);
        // Acceptance must switch the caller's screen into its in-call state before the hang-up
        // below.
        assertTrue(call.isCalling);
        // voiceCallPlayNo ends the accepted call and must finish the screen.
        call.mBinding.voiceCallPlayNo.performClick();
        Host.idle(500);
        assertTrue(call.isFinishing());

        // The chat is rebuilt with the extras open() gives it, so the record of the call ended
        // above is loaded and shown.
        Activity again = Robolectric.buildActivity(OnlineChatActivity.class,
                new Intent(main, OnlineChatActivity.class).putExtra("userInfo", nameOf(b)).putExtra("position", 1))
                .setup().get();
        Host.idle(800);
        assertTrue(Host.texts(again), Host.texts(again).contains("通话时长"));
        // end_content is pressed through Host.touch, and the toast it raises is then compared.
        Host.touch(again.findViewById(R.id.end_content));
        assertEquals("通话结束的时间显示被点击\n", WalletTest.toast());
    }

    @Test
    public void videoCallRejectedByPeerIsRecordedAndCloses() throws Exception {
        UserInfoBean b = Host.account("13917000004");
        MainActivity main = Host.startSignedIn(Host.account("13917000003"));
        List<String> invites = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        ZIM peer = peer(b, invites, ids);

        // Placed from a screen built with the menu's extras rather than through the chat, so no
        // online check applies.
        OnlineChatVideoCallActivity call = videoCall(main, b);
        assertEquals("1", new Gson().fromJson(invites.get(0), CallBean.class).getType());

        peer.callReject(ids.get(0), new ZIMCallRejectConfig(), (callID, error) -> { });
        Host.idle(300);
        // A rejection both shows its text in msg and finishes the caller's screen.
        assertEquals("对方拒绝了您的呼叫邀请", call.mBinding.msg.getText().toString());
        assertTrue(call.isFinishing());
    }

    /** The caller's video screen with the extras the chat's menu gives it, once its room is joined. */
    static OnlineChatVideoCallActivity videoCall(Activity from, UserInfoBean to) {
        // "call" true with the callee's name marks this as the calling side; setup() runs the
        // whole create-to-resume lifecycle.
        OnlineChatVideoCallActivity call = Robolectric.buildActivity(OnlineChatVideoCallActivity.class,
                new Intent(from, OnlineChatVideoCallActivity.class).putExtra("call", true).putExtra("toUserInfo", nameOf(to)))
                .setup().get();
        Host.idle(300);
        return call;
    }

    @Test
    public void videoCallAnsweredShowsThePreviewSmallOverThePeer() throws Exception {
        UserInfoBean b = Host.account("13917000008");
        MainActivity main = Host.startSignedIn(Host.account("13917000007"));
        List<String> ids = new ArrayList<>();
        ZIM peer = peer(b, new ArrayList<>(), ids);
        OnlineChatVideoCallActivity call = videoCall(main, b);
        String ringing = Host.texts(call);
        assertTrue(ringing, ringing.contains("挂断") && ringing.contains("麦克风") && !ringing.contains("接听"));

        peer.callAccept(ids.get(0), new ZIMCallAcceptConfig(), (callID, error) -> { });
        Host.idle(300);
        // After the peer accepts, the local preview must have a height above zero yet below the
        // remote view's.
        assertTrue(call.mBinding.preview.getHeight() > 0
                && call.mBinding.preview.getHeight() < call.mBinding.remoteUserView.getHeight());
    }

    @Test
    public void incomingCallOpensTheScreenAndCancelClosesIt() throws Exception {
        UserInfoBean a = Host.account("13917000005");
        UserInfoBean b = Host.account("13917000006");
        MainActivity main = Host.startSignedIn(a);
        Application app = RuntimeEnvironment.getApplication();
        // Signing in starts BaseService; Robolectric only records the start, so the test creates
        // the service from that intent to get the receiving side running.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BaseService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BaseService.class, service).create();
        ZIM caller = peer(b, new ArrayList<>(), new ArrayList<>());

        CallBean bean = new CallBean();
        bean.setType("1");
        bean.setRoomID("roomID-x");
        bean.setNickname(b.getNickName());
        bean.setUserId("" + b.getUserid());
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        // Builds the invitation the way the app's caller does: CallBean JSON in extendedData, type
        // "1" for video, and a room ID.
        config.extendedData = new Gson().toJson(bean);
        final String[] callID = new String[1];
        // The call ID arrives in the callback; the one-element array carries it out of the lambda
        // for the cancel below.
        caller.callInvite(Collections.singletonList("" + a.getUserid()), config, (id, info, error) -> callID[0] = id);
        Host.idle(300);

        // The incoming invitation must start the video call screen; the test builds it from that
        // exact intent so the screen sees the extras the service sent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineChatVideoCallActivity.class.getName(), started.getComponent().getClassName());
        OnlineChatVideoCallActivity call = Robolectric.buildActivity(OnlineChatVideoCallActivity.class, started).setup().get();
        assertEquals("邀请您视频电话", call.mBinding.msg.getText().toString());
        String ringing = Host.texts(call);
        // The callee's ringing screen shows the answer and hang-up labels but not the microphone
        // one, unlike the caller's.
        assertTrue(ringing, ringing.contains("接听") && ringing.contains("挂断") && !ringing.contains("麦克风"));

        // Cancelling with the recorded call ID must finish the callee's screen.
        caller.callCancel(Collections.singletonList("" + a.getUserid()), callID[0], new ZIMCallCancelConfig(), (id, errors, error) -> { });
        Host.idle(300);
        assertTrue(call.isFinishing());

        assertNotNull(main);
    }

    @Test
    public void multiCallScreenOpens() {
        // Built with no extras; the test only checks that the screen gets a window.
        Activity multi = Robolectric.buildActivity(OnlineChatVideoMultCallActivity.class).setup().get();
        assertNotNull(multi.getWindow().getDecorView());
    }
}
