/*
 * Runs a one-to-one video call screen for either side of a call, with call signalling through
 * ZIMManager's invitation calls and audio/video through a ZegoExpressEngine room. The caller
 * starts the engine with no room: loginRoom makes a random room ID and, once login succeeds,
 * callInvite sends the invitation with that room ID in its extendedData. The callee gets the
 * CallBean and callID from the intent, and only on accept joins the same room with
 * startEngine(mCallBean.getRoomID()). State is shared through fields: callID, isCalling (set by
 * passShow), toUserInfo (set only on the caller side), the engine and the toggle flags. Call
 * outcomes are reported to the peer as CUSTOM_VIDEO messages whose type field tells timeout,
 * cancel, reject or end apart, and finishing the activity leads to onDestroy, which stops the
 * ringtone and tears the engine down.
 */
package com.miberio.online.activity;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.zim.CallBean;
import com.miberio.online.beans.zim.CallResultBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.ActivityOnlineChatVideoCallBinding;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.zim.SendMessageUtils;
import com.miberio.online.zim.ZIMManager;
import com.google.gson.Gson;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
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
 * The three ZIMManager callback interfaces are registered in initListerner, so invitee state
 * changes, invitation timeouts and the end of a call reach the methods in the ZIM section below.
 */
public class OnlineChatVideoCallActivity extends BaseActivity implements View.OnClickListener, ZIMManager.OnCallUserStateChangedCallBack, ZIMManager.OnCallInvitationTimeoutCallBack, ZIMManager.OnCallInvitationEndedCallBack {
    private static final String TAG = "OnlineChatVideoCallActi";
    ActivityOnlineChatVideoCallBinding mBinding;
    /**
     * Set only on the callee side, from the intent; it supplies the caller's avatar, nickname and
     * the room ID to join on accept.
     */
    CallBean mCallBean;
    Gson gson;
    /**
     * Set only on the caller side; several methods test it for null to tell whether this device
     * placed the call.
     */
    CustomNameBean toUserInfo;
    /**
     * Read from the intent extra "call"; true means this device is the caller.
     */
    boolean isCall=false;
    /**
     * Becomes true in passShow once the call has been accepted; the hang-up button then ends the
     * call instead of cancelling it.
     */
    boolean isCalling = false;
    /**
     * Ringtone played on both sides while waiting; it is stopped when the remote stream starts
     * playing or the screen is destroyed.
     */
    MediaPlayer mp;
    @Override
    protected View getView() {
        // The inflated binding is kept in mBinding, which the rest of the class uses to reach its
        // views.
        mBinding = ActivityOnlineChatVideoCallBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    Chronometer chronometer;
    String callID;
    @Override
    protected void initView() {
        gson = new Gson();
        // The chronometer is looked up by id rather than through the binding; its base set here is
        // reset in passShow, so the shown call time starts at acceptance.
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());

        String header, nickname;

        isCall = getIntent().getBooleanExtra("call", false);
        if (isCall) {
            // Caller: the accept button is hidden because there is nothing to accept, and
            // startEngine(null) makes a new room whose successful login triggers the invitation.
            toUserInfo = (CustomNameBean) getIntent().getSerializableExtra("toUserInfo");
            header=toUserInfo.getHeaderUrl();
            nickname=toUserInfo.getNickname();
            mBinding.msg.setText("等待对方接受邀请");
            mBinding.voiceCallPlayYes.setVisibility(View.GONE);
            startEngine(null);
        } else {
            // Callee: the engine is not started here; it starts in callAccept once the acceptance
            // has been sent.
            mCallBean = (CallBean) getIntent().getSerializableExtra("mCallBean");
            callID = getIntent().getStringExtra("callID");
            header=mCallBean.getHeader();
            nickname=mCallBean.getNickname();
            mBinding.msg.setText("邀请您视频电话");
            mBinding.voiceCallPlayYes.setVisibility(View.VISIBLE);
        }

        // The ringtone starts on both sides right after the views are set up.
        mp = MediaPlayer.create(this, R.raw.call_music);
        mp.start();

        Log.d(TAG, "获取到的头像信息："+header);
        // Chooses the avatar source: an empty value gives the default drawable, a value starting
        // with "http" is used as a full URL, and any other value is a relative path, e.g.
        // "u/1.png" becomes Constants.baseImgUrl + "u/1.png", loaded with corner radius 10.
        if(StringUtil.isEmpty(header)){
            mBinding.header.setImageResource(R.drawable.all_default_header);
        }else if(header.startsWith("http")){
            GlideUtils.loadRadiusImg(context,header,mBinding.header,R.drawable.all_default_header,10);
        }else{
            GlideUtils.loadRadiusImg(context, Constants.baseImgUrl+header,mBinding.header,R.drawable.all_default_header,10);
        }
        mBinding.nickname.setText(nickname);
    }


    @Override
    protected void initListerner() {
        // These route ZIMManager call events into this activity's ZIM section methods.
        ZIMManager.sharedInstance().setOnCallUserStateChangedCallBack(this::onCallUserStateChangedCallBack);
        ZIMManager.sharedInstance().setCallInvitationTimeoutCallBack(this::onCallInvitationTimeout);
        ZIMManager.sharedInstance().setOnCallInvitationEndedCallBack(this::onCallInvitationEndedCallBack);

        // All six buttons share onClick, which tells them apart by comparing the clicked view.
        mBinding.voiceCallPlayNo.setOnClickListener(this::onClick);
        mBinding.voiceCallPlayYes.setOnClickListener(this::onClick);

        mBinding.voiceCallMic.setOnClickListener(this::onClick);
        mBinding.voiceCallPlay.setOnClickListener(this::onClick);

        mBinding.voiceCallSound.setOnClickListener(this::onClick);
        mBinding.voiceCallSwitch1.setOnClickListener(this::onClick);
    }

    @Override
    public boolean onKeyBackClick() {
        //挂断、拒绝或取消
        onClick(mBinding.voiceCallPlayNo);
        // Returning true consumes the back key, so leaving always goes through the same path as
        // the hang-up button.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Decides which hang-up to send: a visible accept button means the callee is still
        // ringing, so it rejects; otherwise isCalling tells an accepted call (end) from a caller
        // still waiting (cancel).
        if (view.equals(mBinding.voiceCallPlayNo)) {
            //拒绝或结束
            if(mBinding.voiceCallPlayYes.getVisibility() == View.VISIBLE){
                //这里是被叫方拒绝
                callReject();
            }else {
                //已经在通信中
                if(isCalling){
                    callEnd();
                }else {
                    //主叫方取消
                    callCancel();
                }
            }
        } else if (view.equals(mBinding.voiceCallPlayYes)) {
            //接受邀请
            callAccept();
        } else if (view.equals(mBinding.voiceCallMic)) {
            //麦克风控制
            if (zegoExpressEngine == null) {
                return;
            }
            // Each toggle flips its flag and the matching icon and label together, so the button
            // always shows the state last sent to the engine.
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
        }else if(view.equals(mBinding.voiceCallPlay)){
            //扬声器切换
            if (zegoExpressEngine == null) {
                return;
            }

            // Routes audio to the loudspeaker or back to the default output; isSpeaker starts as
            // true because createEngine turns the speaker on.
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
        }else if(view.equals(mBinding.voiceCallSwitch1)){
            //切换摄像头
            if (zegoExpressEngine == null) {
                return;
            }
            // isFrontCamera mirrors which camera was last chosen; no icon or label changes for
            // this button.
            if (isFrontCamera) {
                zegoExpressEngine.useFrontCamera(false);
                isFrontCamera = false;
            } else {
                zegoExpressEngine.useFrontCamera(true);
                isFrontCamera = true;
            }
        }else if(view.equals(mBinding.voiceCallSound)){
            //摄像头开关
            if (zegoExpressEngine == null) {
                return;
            }

            // This turns the camera off or on together with the local preview, so the stream
            // started in startPublish carries no camera video while it is off.
            if (isStartPreview) {
                zegoExpressEngine.stopPreview();
                zegoExpressEngine.enableCamera(false);
                isStartPreview = false;
                mBinding.voiceCallSoundImg.setImageResource(R.drawable.call_img21);
                mBinding.voiceCallSoundTv.setText("摄像头已关闭");
                mBinding.preview.setVisibility(View.GONE);
            } else {
                isStartPreview = true;
                zegoExpressEngine.enableCamera(true);
                ZegoCanvas previewCanvas = new ZegoCanvas(mBinding.preview);
                zegoExpressEngine.startPreview(previewCanvas);
                mBinding.voiceCallSoundImg.setImageResource(R.drawable.call_img22);
                mBinding.voiceCallSoundTv.setText("摄像头已开启");
                mBinding.preview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接受邀请
     */
    private void callAccept(){
        // A default ZIMCallAcceptConfig is used; the acceptance is tied to this invitation by the
        // callID taken from the intent.
        ZIMCallAcceptConfig config = new ZIMCallAcceptConfig();
        // The room is joined only if sending the acceptance succeeded.
        // The room ID is the one the caller put into the invitation's extendedData.
        ZIMManager.sharedInstance().callAccept(callID, config, new ZIMCallAcceptanceSentCallback() {
            @Override
            public void onCallAcceptanceSent(String callID, ZIMError errorInfo) {
                // On a failed send nothing changes: the screen keeps ringing with the accept
                // button still visible.
                if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                    return;
                }
                //接受邀请后进入房间
                startEngine(mCallBean.getRoomID());
                // passShow sets isCalling, so the hang-up button now ends the call instead of
                // rejecting it.
                passShow();
            }
        });
    }

    /**
     * 取消邀请
     */
    private void callCancel(){
        // Only the caller can cancel, so on the callee side, where toUserInfo is null, this does
        // nothing.
        if(toUserInfo==null){
            return;
        }
        List<String> inviteeUserIDs = new ArrayList<>();
        inviteeUserIDs.add(toUserInfo.getUserId());
        // The callID stored when the invitation was sent identifies which invitation to cancel.
        String callID = this.callID;
        ZIMCallCancelConfig config = new ZIMCallCancelConfig();
        ZIMManager.sharedInstance().callCancel(inviteeUserIDs, callID, config, new ZIMCallCancelSentCallback() {
            @Override
            public void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError errorInfo) {
                //发送取消通话消息后退出
                CallResultBean crb = new CallResultBean();
                // Result message for a cancelled call: type "2" with this user's id and nickname;
                // the activity closes once the send completes, whether or not it succeeded.
                crb.setUserId(""+userInfo.getUserid());
                crb.setNickname(userInfo.getNickName());
                crb.setCall("1");
                crb.setType("2");
                SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_VIDEO, gson.toJson(crb), toUserInfo.getUserId(), ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                    @Override
                    public void onMessageAttached(ZIMMessage zimMessage) {

                    }

                    @Override
                    public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 拒绝邀请
     */
    private void callReject(){
        // The callee finishes whatever the rejection result is; the caller learns of it through
        // the REJECTED state and sends the type "3" result message itself.
        ZIMCallRejectConfig config = new ZIMCallRejectConfig();
        ZIMManager.sharedInstance().callReject(callID, config, new ZIMCallRejectionSentCallback() {
            @Override
            public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                finish();
            }
        });
    }


    /**
     * 发起邀请
     */
    private void callInvite(String roomID){
        // Only the single peer in toUserInfo is invited.
        List<String> inviteeUserIDs = new ArrayList<>();
        inviteeUserIDs.add(toUserInfo.getUserId());
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        // The invitation expires after a timeout of 60 seconds if there is no answer, which leads
        // to the TIMEOUT handling below.
        config.timeout = 60;
        config.mode = ZIMCallInvitationMode.ADVANCED;
        // The caller's nickname, id, avatar and room ID are serialized into extendedData; the
        // callee reads the room ID from it to join the same room.
        CallBean cb=new CallBean();
        cb.setNickname(userInfo.getNickName());
        cb.setUserId(""+userInfo.getUserid());
        cb.setHeader(userInfo.getHeadImg());
        cb.setRoomID(roomID);
        cb.setType("1");
        config.extendedData = gson.toJson(cb);
        // Push notification fields shown to the invitee when the app is not in the foreground; the
        // content puts the caller's nickname before the request text.
        ZIMPushConfig pushConfig = new ZIMPushConfig();
        pushConfig.title = "伊梦元";
        pushConfig.content = userInfo.getNickName()+"请求视频通话";
        pushConfig.payload = "点击打开查看更多";
        config.pushConfig = pushConfig;
        ZIMManager.sharedInstance().callInvite(inviteeUserIDs, config, new ZIMCallInvitationSentCallback() {
            @Override
            public void onCallInvitationSent(String sentCallID, ZIMCallInvitationSentInfo info, ZIMError errorInfo) {
                // If the invitation could not be sent, the caller's screen closes.
                if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                    finish();
                    return;
                }
                //保存本次呼叫ID
                callID = sentCallID;
                if (info == null || info.errorInvitees == null) {
                    return;
                }
                for (ZIMCallUserInfo errorUser : info.errorInvitees) {
                    String key = errorUser.userID;
                    ZIMCallUserState value = errorUser.state;
                    if(key.equals(""+toUserInfo.getUserId())){
                        if (value == ZIMCallUserState.ACCEPTED) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 结束呼叫
     */
    private void callEnd(){
        // Ending uses the stored callID with a default config.
        ZIMCallEndConfig config = new ZIMCallEndConfig();
        ZIMManager.sharedInstance().callEnd(callID, config, new ZIMCallEndSentCallback() {
            @Override
            public void onCallEndSent(String callID, ZIMCallEndedSentInfo info, ZIMError errorInfo) {
                // On success the activity stays open: closing happens in
                // onCallInvitationEndedCallBack, which also reports the call duration; only a
                // failed send finishes here.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    //这里不处理，通过OnCallInvitationEndedCallBack接口回调返回结果处理
                } else {
                    finish();
                }
            }
        });
    }



    //zego--------------------------------------------------------------------------------------------------------------------
    ZegoExpressEngine zegoExpressEngine;
    /**
     * These starting values match the state after createEngine and startPublish: preview on, mic
     * live, speaker on, and the front camera in use.
     */
    boolean isStartPreview = true;
    boolean isFrontCamera = true;
    boolean isMuteMic = true;
    boolean isSpeaker = true;
    /**
     * Room ID in use, either generated for the caller or taken from the invitation for the callee.
     */
    String curRoomId;
    /**
     * Holds the first added remote stream's ID so stopEngine can stop playing it.
     */
    String playStreamID;//拉流ID
    /**
     * Order matters: setEventHandler returns early without an engine, and the handler must be in
     * place before login so the LOGINED state change that starts publishing is received.
     */
    private void startEngine(String roomId) {
        createEngine();
        setEventHandler();
        loginRoom(roomId);
    }

    /**
     * Stops publishing, preview and playback and leaves the room before destroying the engine.
     */
    private void stopEngine(){
        if(zegoExpressEngine == null){
            return;
        }
        zegoExpressEngine.stopPublishingStream();
        zegoExpressEngine.stopPreview();
        zegoExpressEngine.stopPlayingStream(playStreamID);
        zegoExpressEngine.logoutRoom();
        // The completion callback does nothing; destruction is started without waiting for it.
        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {

            }
        });
    }

    private void stopMusic(){
        if(mp!=null){
            mp.stop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMusic();
        if(mp!=null){
            mp.release();
            mp = null;
        }
        stopEngine();
    }

    /**
     * Builds the engine profile from the app ID, app sign, the video call scenario and the
     * Application object, then creates the engine with no event handler; setEventHandler supplies
     * one next.
     */
    void createEngine() {
        long appID = 0L;
        String appSign = "YOUR_APP_SIGN";
        // 初始化配置
        ZegoEngineProfile profile = new ZegoEngineProfile();
        /** 注意：APP ID和 APP sign需要一一对应，否则会导致连接推流失败 */
        profile.appID = appID;
        profile.appSign = appSign;

        profile.scenario = ZegoScenario.STANDARD_VIDEO_CALL;

        // 如果是 android 请填入Application 对象, 避免出现`Application must not be null`
        profile.application = getApplication();

        //创建ZegoExpress引擎
        zegoExpressEngine = ZegoExpressEngine.createEngine(profile, null);

        // The microphone is unmuted and audio routed to the speaker, with the flags updated to
        // match, so the mic and speaker toggles start from this state.
        isMuteMic = false;
        zegoExpressEngine.muteMicrophone(false);
        isSpeaker = true;
        zegoExpressEngine.setAudioRouteToSpeaker(true);
    }

    void loginRoom(String roomId){
        // A null room ID marks the caller, who gets a fresh room named "roomID-" plus a random
        // UUID; the callee passes the room ID from the invitation.
        if(roomId==null) {
            curRoomId = "roomID-" + UUID.randomUUID().toString();
        }else{
            curRoomId = roomId;
        }

        Log.d(TAG, "房间ID："+curRoomId);

        ZegoUser zegoUser = new ZegoUser(""+userInfo.getUserid(), userInfo.getNickName());
        ZegoRoomConfig config = new ZegoRoomConfig();
        // User status notifications make the engine report users joining and leaving, which
        // onRoomUserUpdate uses to start the chronometer.
        config.isUserStatusNotify = true;

        zegoExpressEngine.loginRoom(curRoomId, zegoUser, config,(error, extendedData) -> {
            //主叫方登录房间成功后发起邀请
            if(error==0 && roomId==null){
                callInvite(curRoomId);
            }
        });
    }

    /**
     * Called on LOGINED; the preview fills the screen until passShow shrinks it into a corner
     * window.
     */
    void startPublish(){
        // 第一步，创建本地的视图，并把它设置给引擎
        ZegoCanvas previewCanvas = new ZegoCanvas(mBinding.preview);
        isStartPreview = true;
        zegoExpressEngine.startPreview(previewCanvas);

        // 第二步，推流到ZEGO云端
        String streamID = "streamID-" + UUID.randomUUID().toString();
        Log.d(TAG, "推流ID："+streamID);
        zegoExpressEngine.startPublishingStream(streamID);
    }

    void setEventHandler(){
        if(zegoExpressEngine==null){
            return;
        }
        zegoExpressEngine.setEventHandler(new IZegoEventHandler() {
            /** 流新增及删除回调，根据回调的 streamID 调用 startPlayingStream 拉自己需要的流 **/
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                // Only additions are handled, and only the first stream in the list is played,
                // since a one-to-one room is expected to hold one remote stream; removals are
                // ignored.
                if(updateType == ZegoUpdateType.ADD){
                    if (streamList != null && streamList.size() > 0) {
                        playStreamID = streamList.get(0).streamID;
                        String streamID = streamList.get(0).streamID;
                        ZegoCanvas remoteCanvas = new ZegoCanvas(mBinding.remoteUserView);
                        zegoExpressEngine.startPlayingStream(streamID,remoteCanvas);
                    }
                }
            }

            /** 房间用户变化上报房间内**/
            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                // Each added user starts the chronometer; with one peer this runs once, and the
                // count starts from the base set in passShow.
                if (updateType == ZegoUpdateType.ADD) {
                    for (ZegoUser user:userList) {
                        // start() on a running chronometer has no further effect. The base is reset
                        // in passShow, so the shown time counts from when the call was accepted.
                        chronometer.setFormat("%s");
                        chronometer.start();
                    }
                }else if(updateType == ZegoUpdateType.DELETE){
                    // Departures are only logged; the call screen closes through the ZIM end
                    // callback instead.
                    for (ZegoUser user:userList) {
                        String content = user.userID + "退出了房间";

                        Log.d(TAG, "dsdsd: "+content);
                    }
                }
            }


            @Override
            public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
                Log.d(TAG, "房间连接状态："+reason);
                // On a successful login this side starts publishing and switches to the in-call
                // controls; for the caller this happens right after login, before the peer has
                // answered.
                if (reason == ZegoRoomStateChangedReason.LOGINED) {
                    //调用start publish 推流
                    startPublish();

                    mBinding.bottom1.setVisibility(View.VISIBLE);
                    mBinding.bottom2.setVisibility(View.GONE);
                    mBinding.voiceCallPlayYes.setVisibility(View.GONE);
                    mBinding.voiceCallSwitch1.setVisibility(View.VISIBLE);
                    mBinding.msg.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                Log.d(TAG, "推流中"+state);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                Log.d(TAG, "拉流中"+state);
                // Once remote video is playing both sides are connected, so the ringtone stops
                // here.
                if (state == ZegoPlayerState.PLAYING) {
                    stopMusic();
                }
            }

            @Override
            public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
                super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            }
        });
    }

    //ZIM---------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onCallUserStateChangedCallBack(ZIM zim, ZIMCallUserStateChangeInfo info, String callID) {
        // Only the invited peer's entry matters, and only on the caller side, where toUserInfo is
        // non-null; the callee ignores these updates.
        for (ZIMCallUserInfo errorUser : info.callUserList) {
            String key = errorUser.userID;
            ZIMCallUserState value = errorUser.state;
            if(toUserInfo!=null && key.equals(""+toUserInfo.getUserId())){
                // Acceptance needs no room join here because the caller has been in the room since
                // before inviting; passShow sets isCalling and moves the preview into its corner.
                if (value == ZIMCallUserState.ACCEPTED) {
                    //接收方同意
                    passShow();
                }else if(value == ZIMCallUserState.REJECTED){
                    //拒绝
                    mBinding.msg.setVisibility(View.VISIBLE);
                    mBinding.msg.setText("对方拒绝了您的呼叫邀请");
                    // Result message for a rejected call: type "3"; the screen closes once the
                    // send completes.
                    CallResultBean crb = new CallResultBean();
                    crb.setUserId(""+userInfo.getUserid());
                    crb.setNickname(userInfo.getNickName());
                    crb.setCall("1");
                    crb.setType("3");
                    SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_VIDEO, gson.toJson(crb), toUserInfo.getUserId(), ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                        @Override
                        public void onMessageAttached(ZIMMessage zimMessage) {

                        }

                        @Override
                        public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                            finish();
                        }
                    });
                }else if(value==ZIMCallUserState.TIMEOUT){
                    //邀请超时
                    mBinding.msg.setVisibility(View.VISIBLE);
                    mBinding.msg.setText("对方长时间无应答");
                    // Result message for an unanswered call: type "1"; the screen closes once the
                    // send completes.
                    CallResultBean crb = new CallResultBean();
                    crb.setUserId(""+userInfo.getUserid());
                    crb.setNickname(userInfo.getNickName());
                    crb.setCall("1");
                    crb.setType("1");
                    SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_VIDEO, gson.toJson(crb), toUserInfo.getUserId(), ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                        @Override
                        public void onMessageAttached(ZIMMessage zimMessage) {

                        }

                        @Override
                        public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                            finish();
                        }
                    });
                }
            }
        }
    }


    /**
     * 邀请超时时触发
     */
    @Override
    public void onCallInvitationTimeout(ZIM zim, String callID) {
        // Closes the screen without sending a result message.
        finish();
    }


    /**
     * 通话结束时触发
     */
    @Override
    public void onCallInvitationEndedCallBack(ZIM zim, ZIMCallInvitationEndedInfo info, String callID) {
        // Runs on both sides when the call ends; the caller sends the duration, the callee only
        // closes.
        mBinding.msg.setVisibility(View.VISIBLE);
        mBinding.msg.setText("通讯已结束");

        if(toUserInfo!=null){
            // The time is read before stopping the chronometer; with format "%s" it reads as
            // elapsed minutes and seconds since passShow, e.g. "01:23" for 83 seconds.
            String time=chronometer.getText().toString();
            chronometer.stop();

            // Result message for a finished call: type "4" plus the duration text; the screen
            // closes once the send completes.
            CallResultBean crb = new CallResultBean();
            crb.setUserId(""+userInfo.getUserid());
            crb.setNickname(userInfo.getNickName());
            crb.setCall("1");
            crb.setType("4");
            crb.setTime(time);
            String userId = toUserInfo.getUserId();
            SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_VIDEO, gson.toJson(crb), userId, ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                @Override
                public void onMessageAttached(ZIMMessage zimMessage) {

                }

                @Override
                public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                    finish();
                }
            });
        }else{
            // The callee waits one second before closing.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Marks the call as connected and shrinks the local preview to a 113 by 210 dp window, 80 dp
     * from the top and 16 dp from the right edge, and hides the peer's avatar and nickname.
     */
    private void passShow(){
        isCalling = true;
        // Resetting the base here makes the chronometer count from acceptance rather than from
        // when the screen opened.
        chronometer.setBase(SystemClock.elapsedRealtime());
        //通信显示效果
        FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin= DisplayUtil.dip2Px(80);
        lp.rightMargin= DisplayUtil.dip2Px(16);
        lp.height= DisplayUtil.dip2Px(210);
        lp.width= DisplayUtil.dip2Px(113);
        lp.gravity= Gravity.RIGHT;
        mBinding.preview.setLayoutParams(lp);
        mBinding.userinfo.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }
}
