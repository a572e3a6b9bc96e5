/*
 * Runs one side of a one-to-one voice call, with ZIM carrying the invitation signalling and a
 * ZegoExpressEngine room carrying the audio. The caller logs into a new room and, once logged in,
 * sends an invitation whose extended data holds that room ID. The callee, after accepting, logs
 * into the same room. Both sides then publish their microphone and play the first stream that
 * appears, and the ringtone stops when that stream plays. isCalling decides whether back or
 * hang-up ends the call or only withdraws or declines the invitation. The caller's cancelled,
 * rejected, unanswered and ended outcomes are written to the peer chat before closing, while the
 * callee just closes.
 */
package com.miberio.online.activity;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.PlatformConfig;
import com.miberio.online.beans.zim.CallBean;
import com.miberio.online.beans.zim.CallResultBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.ActivityOnlineChatVoiceCallBinding;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.zim.SendMessageUtils;
import com.miberio.online.zim.ZIMManager;
import com.google.gson.Gson;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

/**
 * 语音通话: the voice twin of OnlineChatVideoCallActivity. The caller ("call" true, "toUserInfo")
 * joins a fresh room and invites from there; the callee ("callID", "mCallBean" of type "0") joins
 * the caller's room after accepting. Call records go to the chat as CUSTOM_VOICE.
 */
public class OnlineChatVoiceCallActivity extends BaseActivity implements View.OnClickListener, ZIMManager.OnCallUserStateChangedCallBack, ZIMManager.OnCallInvitationTimeoutCallBack, ZIMManager.OnCallInvitationEndedCallBack {
    private static final String TAG = "OnlineChatVoiceCallActi";
    ActivityOnlineChatVoiceCallBinding mBinding;
    /**
     * Invitation data on the callee side, holding the caller's name, avatar and the room ID that
     * callAccept joins; null on the caller side.
     */
    CallBean mCallBean;
    Gson gson;
    /**
     * The invitee, set only on the caller side; the null checks on it in callCancel,
     * onCallUserStateChangedCallBack and onCallInvitationEndedCallBack are how those methods tell
     * the two sides apart.
     */
    CustomNameBean toUserInfo;
    boolean isCall = false;
    /**
     * Turns true once the call is accepted (in callAccept on the callee, on the ACCEPTED state on
     * the caller); from then on back and hang-up end the call instead of cancelling or rejecting
     * it.
     */
    boolean isCalling = false;
    /**
     * Ringtone, started in initView; stopMusic nulls it, so a second stop (player starts, then
     * onDestroy) is skipped.
     */
    MediaPlayer mp;
    Chronometer chronometer;
    /**
     * ZIM call ID: the callee gets it from the intent; the caller's stays null until
     * onCallInvitationSent stores it.
     */
    String callID;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatVoiceCallBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        gson = new Gson();
        chronometer = mBinding.chronometer;
        // The chronometer shows elapsed time since this base; start() in onRoomUserUpdate only
        // begins refreshing the display.
        chronometer.setBase(SystemClock.elapsedRealtime());

        String header, nickname;
        isCall = getIntent().getBooleanExtra("call", false);
        if (isCall) {
            toUserInfo = (CustomNameBean) getIntent().getSerializableExtra("toUserInfo");
            header = toUserInfo.getHeaderUrl();
            nickname = toUserInfo.getNickname();
            mBinding.msg.setText("等待对方接受邀请");
            mBinding.bottom1.setVisibility(View.VISIBLE);
            mBinding.bottom2.setVisibility(View.GONE);
            // Only the caller starts audio before anything is accepted; a null room ID makes
            // loginRoom create a room and send the invitation after login.
            startEngine(null);
        } else {
            mCallBean = (CallBean) getIntent().getSerializableExtra("mCallBean");
            callID = getIntent().getStringExtra("callID");
            header = mCallBean.getHeader();
            nickname = mCallBean.getNickname();
            mBinding.msg.setText("邀请您语音通话");
            mBinding.bottom1.setVisibility(View.GONE);
            // The callee starts on the second button panel; onRoomStateChanged switches to the
            // first once it has logged into the room.
            mBinding.bottom2.setVisibility(View.VISIBLE);
        }

        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        mp = MediaPlayer.create(this, R.raw.call_music);
        mp.start();

        // The header may be empty, a full http(s) URL, or a path relative to Constants.baseImgUrl;
        // for example "a/b.jpg" becomes baseImgUrl + "a/b.jpg".
        if (StringUtil.isEmpty(header)) {
            mBinding.header.setImageResource(R.drawable.all_default_header);
        } else if (header.startsWith("http")) {
            GlideUtils.loadRadiusImg(context, header, mBinding.header, R.drawable.all_default_header, 10);
        } else {
            GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + header, mBinding.header, R.drawable.all_default_header, 10);
        }
        mBinding.nickname.setText(nickname);
    }

    @Override
    protected void initListerner() {
        // Call signalling events reach this screen only through these three ZIM manager callbacks.
        ZIMManager.sharedInstance().setOnCallUserStateChangedCallBack(this::onCallUserStateChangedCallBack);
        ZIMManager.sharedInstance().setCallInvitationTimeoutCallBack(this::onCallInvitationTimeout);
        ZIMManager.sharedInstance().setOnCallInvitationEndedCallBack(this::onCallInvitationEndedCallBack);

        mBinding.voiceCallPlayNo.setOnClickListener(this::onClick);
        mBinding.voiceCallPlayReject.setOnClickListener(this::onClick);
        mBinding.voiceCallPlayYes.setOnClickListener(this::onClick);
        mBinding.voiceCallMic.setOnClickListener(this::onClick);
        mBinding.voiceCallPlay.setOnClickListener(this::onClick);
    }

    @Override
    public boolean onKeyBackClick() {
        //调用结束
        if (isCalling) {
            callEnd();
        } else if (isCall) {
            //主叫方取消
            callCancel();
        } else {
            //被叫方拒绝
            callReject();
        }
        // The screen closes from the callback of the chosen action, or from
        // onCallInvitationEndedCallBack after callEnd.
        return true;
    }

    @Override
    public void onClick(View view) {
        // voiceCallPlayReject is the callee's decline; voiceCallPlayNo cancels for the caller
        // before an answer and ends the call for either side during it.
        if (view.equals(mBinding.voiceCallPlayReject)) {
            //被叫方拒绝
            callReject();
        } else if (view.equals(mBinding.voiceCallPlayNo)) {
            if (isCalling) {
                callEnd();
            } else {
                //主叫方取消
                callCancel();
            }
        } else if (view.equals(mBinding.voiceCallPlayYes)) {
            //接受邀请
            callAccept();
        } else if (view.equals(mBinding.voiceCallMic)) {
            //麦克风控制
            if (zegoExpressEngine == null) {
                // The callee has no engine until it accepts, so the microphone and speaker buttons
                // do nothing before then.
                return;
            }
            // The flag, the icon and the label are flipped together so that they stay in step with
            // the engine's mute state.
            if (!isMuteMic) {
                zegoExpressEngine.muteMicrophone(true);
                isMuteMic = true;
                mBinding.voiceCallMicImg.setImageResource(R.drawable.call_img31);
                mBinding.voiceCallMicTv.setText("麦克风已关闭");
            } else {
                zegoExpressEngine.muteMicrophone(false);
                isMuteMic = false;
                mBinding.voiceCallMicImg.setImageResource(R.drawable.call_img32);
                mBinding.voiceCallMicTv.setText("麦克风已开启");
            }
        } else if (view.equals(mBinding.voiceCallPlay)) {
            //扬声器切换
            if (zegoExpressEngine == null) {
                return;
            }
            // True routes audio to the loudspeaker; false hands it back to the default route.
            if (isSpeaker) {
                zegoExpressEngine.setAudioRouteToSpeaker(false);
                isSpeaker = false;
                mBinding.voiceCallPlayImg.setImageResource(R.drawable.call_img11);
                mBinding.voiceCallPlayTv.setText("扬声器已关闭");
            } else {
                zegoExpressEngine.setAudioRouteToSpeaker(true);
                isSpeaker = true;
                mBinding.voiceCallPlayImg.setImageResource(R.drawable.call_img12);
                mBinding.voiceCallPlayTv.setText("扬声器已开启");
            }
        }
    }

    /**
     * 接受邀请
     */
    private void callAccept() {
        ZIMManager.sharedInstance().callAccept(callID, new ZIMCallAcceptConfig(), new ZIMCallAcceptanceSentCallback() {
            @Override
            public void onCallAcceptanceSent(String callID, ZIMError errorInfo) {
                // A non-success error closes the screen without joining the room; a null error
                // counts as success.
                if (errorInfo != null && errorInfo.code != ZIMErrorCode.SUCCESS) {
                    finish();
                    return;
                }
                //接受邀请后进入房间
                startEngine(mCallBean.getRoomID());
                // Set after joining starts, so that back and hang-up now end the call rather than
                // reject it.
                isCalling = true;
            }
        });
    }

    /**
     * 取消邀请
     */
    private void callCancel() {
        // Only the caller has an invitee to cancel; on the callee this does nothing.
        if (toUserInfo == null) {
            return;
        }
        List<String> inviteeUserIDs = new ArrayList<>();
        inviteeUserIDs.add(toUserInfo.getUserId());
        ZIMManager.sharedInstance().callCancel(inviteeUserIDs, callID, new ZIMCallCancelConfig(), new ZIMCallCancelSentCallback() {
            @Override
            public void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError errorInfo) {
                // The record is sent whatever the cancel outcome, and sendCallRecord closes the
                // screen once the send completes.
                sendCallRecord("2", null);
            }
        });
    }

    /**
     * 拒绝邀请
     */
    private void callReject() {
        ZIMManager.sharedInstance().callReject(callID, new ZIMCallRejectConfig(), new ZIMCallRejectionSentCallback() {
            @Override
            public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                // Closes whatever the outcome; the caller learns of the rejection through its
                // REJECTED user state and writes the record there.
                finish();
            }
        });
    }

    /**
     * 发起邀请
     */
    private void callInvite(String roomID) {
        List<String> inviteeUserIDs = new ArrayList<>();
        inviteeUserIDs.add(toUserInfo.getUserId());
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        // The timeout is in seconds; when it runs out, the callee's TIMEOUT state leads the caller
        // to write record type 1.
        config.timeout = 60;
        config.mode = ZIMCallInvitationMode.ADVANCED;
        // This bean travels as the invitation's extended data and is what the callee reads as
        // mCallBean, including the roomID it joins.
        CallBean cb = new CallBean();
        cb.setNickname(userInfo.getNickName());
        cb.setUserId("" + userInfo.getUserid());
        cb.setHeader(userInfo.getHeadImg());
        cb.setRoomID(roomID);
        cb.setType("0");
        config.extendedData = gson.toJson(cb);
        // Content for the notification shown when the invitee's device receives the invitation as
        // a push.
        ZIMPushConfig pushConfig = new ZIMPushConfig();
        pushConfig.title = "伊梦元";
        pushConfig.content = userInfo.getNickName() + "请求语音通话";
        pushConfig.payload = "点击打开查看更多";
        config.pushConfig = pushConfig;
        ZIMManager.sharedInstance().callInvite(inviteeUserIDs, config, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String sentCallID, ZIMCallInvitationSentInfo info, ZIMError errorInfo) {
                // A failed invitation closes the screen with no record; on success the returned ID
                // is needed by callCancel and callEnd.
                if (errorInfo != null && errorInfo.code != ZIMErrorCode.SUCCESS) {
                    finish();
                    return;
                }
                //保存本次呼叫ID
                callID = sentCallID;
            }
        });
    }

    /**
     * 结束呼叫: the result comes back through onCallInvitationEndedCallBack.
     */
    private void callEnd() {
        ZIMManager.sharedInstance().callEnd(callID, new ZIMCallEndConfig(), new ZIMCallEndSentCallback() {
            @Override
            public void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo) {
            }
        });
    }

    /**
     * Writes the call record into the peer chat, then closes: type 1 unanswered, 2 cancelled,
     * 3 rejected, 4 ended with its duration.
     */
    private void sendCallRecord(String type, String time) {
        // time stays null for every type except 4, which carries the chronometer text.
        CallResultBean crb = new CallResultBean();
        crb.setUserId("" + userInfo.getUserid());
        crb.setNickname(userInfo.getNickName());
        crb.setCall("0");
        crb.setType(type);
        crb.setTime(time);
        // Sent to the invitee as a one-to-one custom message; the screen closes once the send
        // completes, whether or not it succeeded.
        SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_VOICE, gson.toJson(crb), toUserInfo.getUserId(), ZIMConversationType.PEER, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage zimMessage) {

            }

            @Override
            public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                finish();
            }
        });
    }

    //zego--------------------------------------------------------------------------------------------------------------------
    ZegoExpressEngine zegoExpressEngine;
    /**
     * Both flags hold true before any engine exists; createEngine sets them to microphone on and
     * speaker on.
     */
    boolean isMuteMic = true;
    boolean isSpeaker = true;
    String curRoomId;
    /**
     * Remote stream currently played, kept for stopEngine; null until a stream appears.
     */
    String playStreamID;//拉流ID

    /**
     * The engine must exist before the handler is set, and the handler must be set before login so
     * that this login's LOGINED and stream events are caught.
     */
    private void startEngine(String roomId) {
        createEngine();
        setEventHandler();
        loginRoom(roomId);
    }

    private void stopEngine() {
        if (zegoExpressEngine == null) {
            return;
        }
        // Teardown goes in reverse of setup: stop sending, stop receiving, leave the room, then
        // destroy the engine.
        zegoExpressEngine.stopPublishingStream();
        zegoExpressEngine.stopPlayingStream(playStreamID);
        zegoExpressEngine.logoutRoom();
        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {

            }
        });
    }

    private void stopMusic() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ringtone and the engine are released here, whichever path closed the screen.
        stopMusic();
        stopEngine();
    }

    void createEngine() {
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = PlatformConfig.zegoo_appID;
        profile.appSign = PlatformConfig.zegoo_appSign;
        profile.scenario = ZegoScenario.STANDARD_VOICE_CALL;
        profile.application = getApplication();
        // Created with no handler; setEventHandler attaches one next.
        zegoExpressEngine = ZegoExpressEngine.createEngine(profile, null);

        // The call starts unmuted on the loudspeaker, and the flags are set to match because the
        // toggle buttons read them.
        isMuteMic = false;
        zegoExpressEngine.muteMicrophone(false);
        isSpeaker = true;
        zegoExpressEngine.setAudioRouteToSpeaker(true);
    }

    void loginRoom(String roomId) {
        // The caller makes a new room; the callee joins the caller's.
        curRoomId = roomId == null ? "roomID-" + UUID.randomUUID().toString() : roomId;
        ZegoUser zegoUser = new ZegoUser("" + userInfo.getUserid(), userInfo.getNickName());
        ZegoRoomConfig config = new ZegoRoomConfig();
        // Without user status notification, onRoomUserUpdate would not fire, so the call timer
        // would never start.
        config.isUserStatusNotify = true;
        // Error 0 means success; testing the original roomId, not curRoomId, makes only the caller
        // send the invitation.
        zegoExpressEngine.loginRoom(curRoomId, zegoUser, config, (error, extendedData) -> {
            //主叫方登录房间成功后发起邀请
            if (error == 0 && roomId == null) {
                callInvite(curRoomId);
            }
        });
    }

    /**
     * Audio only: the stream is published without a preview.
     */
    void startPublish() {
        // Each publish gets a fresh random stream ID; the peer finds it through its room stream
        // update, not by name.
        zegoExpressEngine.startPublishingStream("streamID-" + UUID.randomUUID().toString());
    }

    void setEventHandler() {
        zegoExpressEngine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                // Only the first added stream is played, since each peer publishes a single audio
                // stream; a DELETE update is ignored.
                if (updateType == ZegoUpdateType.ADD && streamList != null && streamList.size() > 0) {
                    playStreamID = streamList.get(0).streamID;
                    zegoExpressEngine.startPlayingStream(playStreamID, null);
                }
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                // A user joining starts the call timer; with format "%s" it shows the plain
                // elapsed time since the base, for example "01:23" after 83 seconds.
                if (updateType == ZegoUpdateType.ADD) {
                    chronometer.setFormat("%s");
                    chronometer.start();
                    mBinding.msg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
                // Once logged in, publishing starts and the callee's panel switches to the in-call
                // controls.
                if (reason == ZegoRoomStateChangedReason.LOGINED) {
                    startPublish();
                    mBinding.bottom1.setVisibility(View.VISIBLE);
                    mBinding.bottom2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                // The ringtone stops only when remote audio is actually playing.
                if (state == ZegoPlayerState.PLAYING) {
                    stopMusic();
                }
            }
        });
    }

    //ZIM---------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCallUserStateChangedCallBack(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
        for (ZIMCallUserInfo user : info.callUserList) {
            // The callee has no toUserInfo and ignores these events.
            if (toUserInfo == null || !user.userID.equals("" + toUserInfo.getUserId())) {
                continue;
            }
            if (user.state == ZIMCallUserState.ACCEPTED) {
                //接收方同意
                isCalling = true;
            } else if (user.state == ZIMCallUserState.REJECTED) {
                mBinding.msg.setVisibility(View.VISIBLE);
                mBinding.msg.setText("对方拒绝了您的呼叫邀请");
                // Type 3 means rejected; sendCallRecord closes the screen once the record is sent.
                sendCallRecord("3", null);
            } else if (user.state == ZIMCallUserState.TIMEOUT) {
                mBinding.msg.setVisibility(View.VISIBLE);
                mBinding.msg.setText("对方长时间无应答");
                // Type 1 means unanswered within the 60-second invitation timeout.
                sendCallRecord("1", null);
            }
        }
    }

    /**
     * 邀请超时时触发
     */
    @Override
    public void onCallInvitationTimeout(ZIM zim, String callID) {
        // Closes without writing any record.
        finish();
    }

    /**
     * 通话结束时触发: only the caller writes the record with the duration.
     */
    @Override
    public void onCallInvitationEndedCallBack(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
        mBinding.msg.setVisibility(View.VISIBLE);
        mBinding.msg.setText("通讯已结束");
        // Stopped first so that the text read next is frozen at the call's length, for example
        // "02:05".
        chronometer.stop();
        if (toUserInfo != null) {
            sendCallRecord("4", chronometer.getText().toString());
        } else {
            // The callee writes nothing and just closes.
            finish();
        }
    }

    @Override
    protected void initData() {
    }
}
