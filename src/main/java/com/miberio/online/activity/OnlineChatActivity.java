/*
 * Runs a chat screen for one-to-one, group or visitor conversations on the ZIM messaging SDK.
 * initView reads the chat kind and target id from the intent. History pages of 15 and live
 * messages both pass through handlerZIMMessage, which wraps each ZIMMessage in a MessageInfo with
 * a view type, sender details and time headers. All bubbles live in messageInfoList, which is
 * handed to OnlineChatAdapter at construction, and each change to it is followed by an adapter
 * notify. Outgoing messages are appended only after the send callback reports success.
 * handlerView, openStatus and the keyboard listener coordinate the keyboard and panels, and
 * isCheck switches on multi-select for bulk collect, forward and delete.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.adapter.OnlineChatAdapter;
import com.miberio.online.adapter.OnlineChatEmoteAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.audio.AudioRecordButton;
import com.miberio.online.audio.MediaManager;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.bean.OnlineChatBottomMenuBean;
import com.miberio.online.bean.OnlineChatEmoteBean;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.beans.GroupMemberBean;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.body.TradingUpBean;
import com.miberio.online.beans.body.UserFavoritesInfoBean;
import com.miberio.online.beans.zim.ChatItemType;
import com.miberio.online.beans.zim.CustomCollectBean;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.beans.zim.ForwardBean;
import com.miberio.online.beans.zim.MessageInfo;
import com.miberio.online.databinding.ActivityOnlineChatBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.OnlineChatAttachPopup;
import com.miberio.online.dialog.OnlineChatTradingDialog;
import com.miberio.online.fragment.OnlineChatEmoteInterface;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SpUtil;
import com.miberio.online.utils.GlideSimpleTarget;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.MemberShipUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.SystemMediaUtil;
import com.miberio.online.utils.TimeUtils;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.Utils;
import com.miberio.online.view.friendcircle.SoftHideKeyBoardUtil;
import com.miberio.online.zim.SendMessageUtils;
import com.miberio.online.zim.ZIMManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsReadSentCallback;
import im.zego.zim.callback.ZIMMessageRevokedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageType;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Besides handling clicks for the input bar and action bar, the activity receives the emote-panel
 * callbacks (writeImg, deleteImg, sendMyImg). It also gets the ZIMManager listeners for peer and
 * group messages, revocations and read receipts, and the ImageWatcher hooks that load preview
 * images and react to a long press on them.
 */
public class OnlineChatActivity extends BaseActivity implements View.OnClickListener,
        OnlineChatEmoteInterface,
        ZIMManager.OnReceivePeerMessage,
        ZIMManager.OnReceiveGroupMessage,
        ZIMManager.OnRevokedReceivedCallback,
        ZIMManager.OnMessageReceiptChangedCallback,
        ImageWatcher.Loader, ImageWatcher.OnPictureLongPressListener {

    /**
     * Request code passed to Matisse.forResult in selectImage and matched in onActivityResult.
     * Picker results come back through that legacy callback rather than through
     * activityResultLauncher.
     */
    private static final int IMAGE = 1;
    private static final String TAG = "OnlineChatActivity";
    ActivityOnlineChatBinding mBinding;
    CommonAdapter mCommonAdapter;
    KeyboardUtil keyboardUtil;
    OnlineChatAdapter mAdapter;
    /**
     * Voice bubble whose animation is currently running, or null when none is. Tapping another
     * voice bubble first resets this one to mAnimStillRes, so only one bubble animates at a time.
     */
    private View mAnimView;
    /**
     * Still frame to restore on mAnimView: audio_img13 for received bubbles and audio_img23 for
     * sent ones, switched each time playback starts.
     */
    private int mAnimStillRes = R.drawable.audio_img13;
    /**
     * Bottom-menu entries. initView replaces this with the one-to-one, group or visitor set before
     * the grid adapter is built, and both the adapter's convert and the item click handler read
     * this field by position.
     */
    List<OnlineChatBottomMenuBean.MenuBean> datalist_menu = new ArrayList<OnlineChatBottomMenuBean.MenuBean>();
    /**
     * Serializes map and collection payloads into custom-message JSON, and parses map, card and
     * collection payloads back when their bubbles are tapped.
     */
    Gson gson = new Gson();

    // 标记是否需要切换为语音模式
    boolean isShowVoice = false;
    // -1：收起底部面板 1：表情面板 2：菜单面板
    int openStatus = -1;

    private int mWindowHeight = 0;//用来计算窗口高度，是否有变化
    private int softKeyboardHeight = 0;//最终确定的软键盘高度
    /**
     * True while the list is in multi-select mode. Item clicks then toggle a check box instead of
     * opening content, and long presses open no popup. Each place that leaves this mode resets it
     * together with notifyCheckbox and the visibility of the multi-select and edit bars.
     */
    boolean isCheck = false;

    /**
     * Last long-press popup, kept so it can be dismissed before another is shown.
     */
    OnlineChatAttachPopup basePopupView;

    /**
     * Bubbles in display order, oldest at the top. Besides real messages it holds time-header
     * entries that carry no ZIMMessage, which is why the lookup loops below skip entries whose
     * getZIMMessage() is null.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<>();

    /**
     * Receives results from the capture, collection, map and contact-card screens. The "where"
     * extra selects the action: 1 uploads and sends the file at "path", 2 does nothing, and 3
     * sends the chosen collection as a custom message. -1, which is also the value when the extra
     * is absent, is read as a map location. Non-OK results only close the panels.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Panels and keyboard are collapsed before the result is examined, so the
                    // screen returns to its resting state even when the launched screen was
                    // cancelled.
                    handlerView(null);
                    if (result.getResultCode() == RESULT_OK) {
                        int where = result.getData().getIntExtra("where", -1);
                        switch (where) {
                            case 1:
                                uploadFile(result.getData().getStringExtra("path"));
                                break;
                            case 2:
                                break;
                            case 3:
                                // A missing collection bean stops here with a toast, before any
                                // message is built.
                                CollectBean.RowsBean bean = (CollectBean.RowsBean) result.getData().getSerializableExtra("collectInfo");
                                if (bean == null) {
                                    ToastUtils.showMidToast("该收藏数据为空");
                                    return;
                                }
                                List<CollectBean.MessageListBean> rows = bean.getMessageList();
                                CustomCollectBean customCollectBean = new CustomCollectBean();

                                List<String> rows1 = new ArrayList<>();
                                // Only a collection with at least one entry is sent. An empty or
                                // null entry list gets the same toast as a missing bean.
                                if (rows != null && rows.size() > 0) {
                                    customCollectBean.setId("" + bean.getId());
                                    customCollectBean.setType(bean.getType());
                                    // Builds one preview line per entry, so rows1 keeps the same
                                    // length and order as the source list. Type "1" text is cut to
                                    // its first 100 characters, so a 150-character note sends 100.
                                    // Types "11", "13" and "14" become the bracketed image, audio
                                    // and video labels, and any other type becomes an empty
                                    // string.
                                    for (int i = 0; i < rows.size(); i++) {
                                        String content = rows.get(i).getContent();
                                        if (rows.get(i).getType().equals("1")) {
                                            if (rows.get(i).getContent().length() > 100) {
                                                content = content.substring(0, 100);
                                            }
                                        } else if (rows.get(i).getType().equals("11")) {
                                            content = "[图片]";
                                        } else if (rows.get(i).getType().equals("13")) {
                                            content = "[音频]";
                                        } else if (rows.get(i).getType().equals("14")) {
                                            content = "[视频]";
                                        } else {
                                            content = "";
                                        }

                                        rows1.add(content);
                                    }
                                    customCollectBean.setRows(rows1);
                                    // The summary travels as JSON in a CUSTOM_COLLECT custom
                                    // message. Only when the SDK reports SUCCESS is a right-side
                                    // collection bubble appended, filled with the current user's
                                    // avatar, name and id and marked PROCESSING until a receipt
                                    // update changes it. A failed send adds nothing and shows no
                                    // toast.
                                    SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_COLLECT, gson.toJson(customCollectBean), toConversationID, zimConversationType, new ZIMMessageSentCallback() {
                                        @Override
                                        public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                                MessageInfo messageInfo = new MessageInfo();
                                                messageInfo.setZimMessageReceiptStatus(ZIMMessageReceiptStatus.PROCESSING);
                                                messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_COLLECT);
                                                messageInfo.setZIMMessage(message);
                                                messageInfo.setZimType(zimConversationType);
                                                messageInfo.setHeader(userInfo.getHeadImg());
                                                messageInfo.setUserName(userInfo.getNickName());
                                                messageInfo.setSenderUserId(userInfo.getUserid());
                                                addMessageToBottom(messageInfo);
                                            }
                                        }

                                        @Override
                                        public void onMessageAttached(ZIMMessage message) {

                                        }
                                    });
                                } else {
                                    ToastUtils.showMidToast("该收藏数据为空");
                                }
                                break;
                            case -1:
                                // The picker's "num" extra supplies the address, and the four
                                // strings go into CustomMapBean in name, address, latitude,
                                // longitude order.
                                String lon = result.getData().getStringExtra("lon");
                                String lat = result.getData().getStringExtra("lat");
                                String name = result.getData().getStringExtra("name");
                                String address = result.getData().getStringExtra("num");
                                CustomMapBean mapBean = new CustomMapBean(name, address, lat, lon);
                                // Sent as a CUSTOM_MAP custom message. On SUCCESS a right-side map
                                // bubble is appended with the sender's own profile, matching how
                                // handlerZIMMessage types sent map messages loaded from history.
                                SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_MAP, gson.toJson(mapBean), toConversationID, zimConversationType, new ZIMMessageSentCallback() {
                                    @Override
                                    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                            MessageInfo messageInfo = new MessageInfo();
                                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_MAP);
                                            messageInfo.setZIMMessage(message);
                                            messageInfo.setZimType(zimConversationType);
                                            messageInfo.setZimMessageReceiptStatus(ZIMMessageReceiptStatus.PROCESSING);
                                            messageInfo.setHeader(userInfo.getHeadImg());
                                            messageInfo.setUserName(userInfo.getNickName());
                                            messageInfo.setSenderUserId(userInfo.getUserid());
                                            addMessageToBottom(messageInfo);
                                        }
                                    }

                                    @Override
                                    public void onMessageAttached(ZIMMessage message) {

                                    }
                                });
                                break;
                        }
                    }
                }
            });

    @Override
    protected View getView() {
        // The binding is created here, and every later method relies on mBinding being set.
        mBinding = ActivityOnlineChatBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);

        // Starts watching the visible window height, so the bottom panel can be resized to the
        // keyboard height once the keyboard first appears.
        setViewTreeObserver();
        // The "position" extra picks the chat kind and defaults to 1. The "userInfo" extra is
        // required: its id becomes toConversationID for peer and group chats alike and is used by
        // every query and send.
        type = getIntent().getIntExtra("position", 1);
        OnlineChatBottomMenuBean jsonBean;
        jsonBean = new OnlineChatBottomMenuBean();
        toUserInfo = (CustomNameBean) getIntent().getSerializableExtra("userInfo");
        toConversationID = toUserInfo.getUserId();
        // PEER is set before the switch, so any kind other than 2 talks to a single user. Kind 2
        // switches to GROUP and starts loading group members for names and avatars.
        zimConversationType = ZIMConversationType.PEER;
        switch (type) {
            case 1:
            case 3:
                zimConversationType = ZIMConversationType.PEER;
                break;
            case 2:
                zimConversationType = ZIMConversationType.GROUP;
                // 查询群人员
                queryGroupMemberInfo();
                break;
        }

        // 接收消息
        ZIMManager.sharedInstance().addReceivePeerMessageCallback(this);
        // From here on the ZIM callbacks can arrive at any time. The peer and group listeners are
        // removed in onDestroy. The message handlers check that the activity is alive and, for
        // messages and revocations, that they belong to toConversationID before touching the list.
        ZIMManager.sharedInstance().addReceiveGroupMessageCallback(this);
        ZIMManager.sharedInstance().setRevokedReceivedCallback(this::onMessageRevokeReceived);
        ZIMManager.sharedInstance().setMessageReceiptChangedCallback(this::onMessageReceiptChanged);
        // 处理头部内容、底部菜单项内容
        switch (type) {
            // One-to-one header: the alternate action bar with its own back button and the
            // nickname. Unless the nickname is "客服", it also shows the profile button and a
            // membership badge.
            case 1:
                datalist_menu = jsonBean.getOneMenu();
                mBinding.llActionBar.actionBar.setVisibility(View.GONE);
                mBinding.llActionBar.actionBar1.setVisibility(View.VISIBLE);
                mBinding.llActionBar.ivBack1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                mBinding.llActionBar.myname.setText(toUserInfo.getNickname());
                if (toUserInfo.getNickname().equals("客服")) {
                    mBinding.llActionBar.ivActionRight1.setVisibility(View.GONE);
                } else {
                    mBinding.llActionBar.ivActionRight1.setVisibility(View.VISIBLE);
                    int imgRes = MemberShipUtil.getMemberShipDrawable(
                            toUserInfo.getMembershipLevelId()
                    );
                    // getMemberShipDrawable returns -1 when the level has no badge image, and the
                    // badge view is then hidden.
                    if (imgRes == -1) {
                        mBinding.llActionBar.tvMembershipLevel.setVisibility(View.GONE);
                    } else {
                        mBinding.llActionBar.tvMembershipLevel.setVisibility(View.VISIBLE);
                        mBinding.llActionBar.tvMembershipLevel.setImageResource(imgRes);
                    }
                }
                break;
            case 2:
                // Group chats use the standard action bar with the group name; the right button
                // opens group info in onClick.
                datalist_menu = jsonBean.getGroupMenu();
                mBinding.llActionBar.actionBar.setVisibility(View.VISIBLE);
                mBinding.llActionBar.actionBar1.setVisibility(View.GONE);
                mBinding.llActionBar.tvActionBar.setText(toUserInfo.getNickname());
                break;
            case 3:
                // Visitor chats use the standard bar with the right button hidden, so neither a
                // profile nor group info can be opened from the header.
                datalist_menu = jsonBean.getVisitorMenu();
                mBinding.llActionBar.actionBar.setVisibility(View.VISIBLE);
                mBinding.llActionBar.actionBar1.setVisibility(View.GONE);
                mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);
                mBinding.llActionBar.tvActionBar.setText(toUserInfo.getNickname());
                break;
        }
        // Its show and hide callbacks, registered in initListerner, carry out the panel swaps that
        // handlerView starts.
        keyboardUtil = new KeyboardUtil(mActivity);

        // 刷新相关
        mBinding.refreshLayout.setEnableLoadMore(false);
        // Only pull-down is enabled. Pulling loads an older history page, and load-more stays off
        // because new messages arrive through the listeners.
        mBinding.refreshLayout.setEnableRefresh(true);

        // recyclerview相关
        mAdapter = new OnlineChatAdapter(context, OnlineChatActivity.this, messageInfoList);
        // OnlineChatAdapter receives messageInfoList at construction. This activity changes that
        // list directly and then notifies the adapter.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mAdapter);

        // 表情，底部功能键，底部菜单键
        OnlineChatEmoteAdapter emoteAdapter = new OnlineChatEmoteAdapter(getSupportFragmentManager(), this.getLifecycle(), zimConversationType, toConversationID);
        // The emote pager gets the conversation type and id, and reports back through writeImg,
        // deleteImg and sendMyImg. Page 0 is the first emote tab.
        mBinding.bottomBtnPicVp.setAdapter(emoteAdapter);
        mBinding.bottomBtnPicVp.setCurrentItem(0);

        // Binds each menu entry's icon and title. An image id of 0 leaves the icon view as
        // inflated.
        mCommonAdapter = new CommonAdapter<OnlineChatBottomMenuBean.MenuBean>(context, R.layout.item_online_chat_bottom_menu1, datalist_menu) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                OnlineChatBottomMenuBean.MenuBean bean = datalist_menu.get(pos);
                ImageView img = holder.getView(R.id.img);
                TextView title = holder.getView(R.id.title);

                if (bean.getImg() != 0) {
                    img.setImageResource(bean.getImg());
                }

                title.setText(bean.getTitle());
            }
        };
        mBinding.recyclerViewBottomMenu.setItemAnimator(new SlideInDownAnimator());
        // Menu items are laid out four per row.
        mBinding.recyclerViewBottomMenu.setLayoutManager(new GridLayoutManager(context, 4));
        mBinding.recyclerViewBottomMenu.setAdapter(mCommonAdapter);

        // 图片缩放预览
        mBinding.imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(context));
        // Preview setup: the status-bar height for translucent display, an error image for failed
        // loads, and this activity as the loader and long-press listener.
        mBinding.imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mBinding.imageWatcher.setLoader(this);
        mBinding.imageWatcher.setOnPictureLongPressListener(this);
        // The handler is stored in a static field and replaced each time a chat screen is created.
        // savePhoto posts decoded bitmaps to it.
        myHandler = new MyHandler(mActivity);
    }

    /**
     * Loads the latest history page (the refresh form, which also clears the unread count) and
     * checks friendship for one-to-one chats. It then fills in the last-online line with mode 0,
     * which only updates the header.
     */
    @Override
    protected void initData() {
        // 查询历史消息记录
        queryHistoryMessage(true);
        // 是否是自己的好友 如果不是好友，消息无法发送
        isFriend();
        // 获取上次在线时间
        getLastOnlineTime(0);
    }

    @Override
    protected void initListerner() {
        // 底部菜单点击事件
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every menu action is blocked while isFriend is false, which covers non-friends
                // in one-to-one chats and groups whose info query failed. The user gets a local
                // system notice instead.
                if (!isFriend) {
                    sendMessageNoFriend();
                    return;
                }
                // Menu type codes: 1 album picker, 2 camera capture, 3 voice call, 4 video call, 5
                // collections, 6 trade, 7 map location, 8 contact card. Calls go through
                // getLastOnlineTime, so an offline peer is refused before any permission is asked.
                switch (datalist_menu.get(position).getType()) {
                    case 1:
                        selectImageBefore();
                        break;
                    case 2:
                        // Capture needs camera, storage and microphone permissions together. If
                        // any is missing, the explanatory dialog asks for all four, and the
                        // capture screen opens only on grant; its result is handled by
                        // activityResultLauncher.
                        if (XXPermissions.hasPermission(context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                            Intent intent = new Intent(context, FriendCircleCaptureActivity.class).putExtra("position", 2);
                            activityResultLauncher.launch(intent);
                        } else {
                            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                            permissionDialogUtil.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    Intent intent = new Intent(context, FriendCircleCaptureActivity.class).putExtra("position", 2);
                                    activityResultLauncher.launch(intent);
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.showBottomToast("没有权限无法拍摄");
                                }
                            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");

                        }

                        break;
                    case 3:
                        getLastOnlineTime(1);
                        break;
                    case 4:
                        getLastOnlineTime(2);
                        break;
                    case 5:
                        Intent intent = new Intent(context, Main4CollectActivity.class).putExtra("position", 2);
                        activityResultLauncher.launch(intent);
                        break;
                    case 6:
                        trading();
                        break;
                    case 7://地图
                        intent = new Intent(context, MapGetPosActivity.class);
                        activityResultLauncher.launch(intent);
                        break;
                    case 8:
                        name();
                        break;
                }
            }
        });

        // Each pull loads the 15 messages older than the first real message in the list.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 历史消息
                queryHistoryMessage(false);
            }
        });

        // 列表长按事件
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the avatar only shows a toast; any other child opens the action
                // popup. Returning false leaves the event unconsumed.
                if (view.getId() != R.id.iv_photo) {
                    showChoose(position, view);
                } else {
                    ToastUtils.showBottomToast("长按头像");
                }
                return false;
            }
        });
        // 列表点击事件监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In multi-select mode any child click toggles the row's check state, whichever
                // child was hit, and the rest of the handler is skipped.
                if (isCheck) {
                    MessageInfo info = messageInfoList.get(position);
                    info.setCheck(!info.getCheck());
                    messageInfoList.set(position, info);
                    adapter.notifyDataSetChanged();
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_photo:// 头像
                        Log.d(TAG, "点击头像：" + messageInfoList.get(position).getSenderUserId());
                        Log.d(TAG, "点击头像：" + messageInfoList.get(position).getUserName());
                        Log.d(TAG, "点击头像：" + messageInfoList.get(position).getHeader());
                        // Peer chats open the profile from the stored sender id, which for
                        // received messages was filled from toUserInfo. Group chats use the SDK
                        // sender id and ignore rows without a ZIMMessage.
                        if (zimConversationType == ZIMConversationType.PEER) {
                            startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", "" + messageInfoList.get(position).getSenderUserId()));
                        } else if (zimConversationType == ZIMConversationType.GROUP) {
                            MessageInfo messageInfo = messageInfoList.get(position);
                            if (messageInfo.getZIMMessage() != null) {
                                startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", messageInfo.getZIMMessage().getSenderUserID()));
                            }
                        }
                        break;
                    case R.id.end_view:// 结束
                        ToastUtils.showMidToast("通话结束的时间显示被点击");
                        break;
                    case R.id.map_view:// 地图
                        // Map, card and collection bubbles carry their data as JSON in the custom
                        // message body, parsed back with the same bean classes used to send them.
                        ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage) messageInfoList.get(position).getZIMMessage();
                        CustomMapBean customMapBean = gson.fromJson(zimCustomMessage.message, CustomMapBean.class);

                        Intent intent = new Intent(context, MapShowPosActivity.class);
                        intent.putExtra("map", customMapBean);
                        startNewActicty(intent);

                        break;
                    case R.id.name_view:// 名片
                        zimCustomMessage = (ZIMCustomMessage) messageInfoList.get(position).getZIMMessage();
                        CustomNameBean bean = gson.fromJson(zimCustomMessage.message, CustomNameBean.class);
                        intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("friendId", "" + bean.getUserId());
                        startNewActicty(intent);
                        break;
                    case R.id.image:// 图片
                        ZIMImageMessage zimImageMessage = (ZIMImageMessage) messageInfoList.get(position).getZIMMessage();

                        List<Uri> uris = new ArrayList<>();
                        // The preview receives only this single image; relative URLs are completed
                        // in load.
                        uris.add(Uri.parse(zimImageMessage.getFileDownloadUrl()));
                        mBinding.imageWatcher.show(uris, 0);

                        break;
                    case R.id.audio_view:// 录音
                        ZIMAudioMessage zimAudioMessage = (ZIMAudioMessage) messageInfoList.get(position).getZIMMessage();
                        String path = zimAudioMessage.getFileDownloadUrl();
                        Log.d(TAG, "录音地址：" + path);
                        // Download URLs without an http prefix are taken as relative and prefixed
                        // with Constants.baseImgUrl, the same rule that load and savePhoto apply
                        // to images.
                        if (!path.startsWith("http")) {
                            path = Constants.baseImgUrl + path;
                        }
                        // Received and sent clips differ only in animation and still frame: the
                        // left animation with audio_img13 versus the right animation with
                        // audio_img23. In both cases the previous bubble is reset first, then the
                        // new one animates until MediaManager reports completion.
                        if (zimAudioMessage.getDirection() == ZIMMessageDirection.RECEIVE) {
                            if (mAnimView != null) {
                                mAnimView.setBackgroundResource(mAnimStillRes);
                                mAnimView = null;
                            }
                            // 播放动画
                            mAnimView = view.findViewById(R.id.recorder_anim);
                            mAnimView.setBackgroundResource(R.drawable.audio_left);
                            mAnimStillRes = R.drawable.audio_img13;
                            // The cast assumes the audio_left and audio_right drawables are
                            // animation lists, because the background must be an AnimationDrawable
                            // to start.
                            AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getBackground();
                            animationDrawable.start();

                            MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mAnimView.setBackgroundResource(R.drawable.audio_img13);
                                }
                            });
                        } else {
                            if (mAnimView != null) {
                                mAnimView.setBackgroundResource(mAnimStillRes);
                                mAnimView = null;
                            }
                            // 播放动画
                            mAnimView = view.findViewById(R.id.recorder_anim);
                            mAnimView.setBackgroundResource(R.drawable.audio_right);
                            mAnimStillRes = R.drawable.audio_img23;
                            AnimationDrawable animationDrawable = (AnimationDrawable) mAnimView.getBackground();
                            animationDrawable.start();

                            MediaManager.playSound(path, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mAnimView.setBackgroundResource(R.drawable.audio_img23);
                                }
                            });
                        }
                        break;
                    case R.id.collect_view:
                        zimCustomMessage = (ZIMCustomMessage) messageInfoList.get(position).getZIMMessage();
                        CustomCollectBean customCollectBean = gson.fromJson(zimCustomMessage.message, CustomCollectBean.class);
                        intent = new Intent(context, Main4CollectDetailActivity.class);
                        // The collection id stored in the payload is parsed to a Long for the
                        // detail screen, so it must be numeric.
                        intent.putExtra("id", Long.valueOf(customCollectBean.getId()));
                        startNewActicty(intent);
                        break;
                    case R.id.video_view:
                        ZIMVideoMessage zimVideoMessage = (ZIMVideoMessage) messageInfoList.get(position).getZIMMessage();
                        intent = new Intent(context, PlayVideoActivity.class);
                        // The video player receives the download URL as it is, without the
                        // relative-path prefixing used for audio and images.
                        intent.putExtra("url", zimVideoMessage.getFileDownloadUrl());
                        startActivity(intent);
                        break;
                }
            }
        });

        // 点击键盘和菜单外区域，收起它们
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list collapses the keyboard and panels. Returning false lets
                // the list still scroll and deliver clicks.
                handlerView(null);
                return false;
            }
        });

        // 编辑框获取焦点时处理底部面板
        mBinding.etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus lets handlerView decide whether an open emoji panel stays or
                    // the bottom panel is hidden.
                    handlerView(mBinding.etComment);
                }
            }
        });

        mBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the plus button and any text swaps it for the send button,
                // so only one of the two is visible.
                if (StringUtil.isEmpty(s.toString())) {
                    mBinding.tvSendComment.setVisibility(View.GONE);
                    mBinding.bottomBtnSet.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSendComment.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnSet.setVisibility(View.GONE);
                }
            }
        });

        // 键盘弹起、收起时调用
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHight) {
                // The keyboard occupies the panel's space, so the panel is hidden and the field
                // keeps focus.
                mBinding.etComment.requestFocus();
                mBinding.bottomBtn.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                // On hide, openStatus tells what takes the keyboard's place: -1 nothing, 1 the
                // emoji panel with focus kept for emote insertion, anything else the menu panel.
                // handlerView hides the keyboard first and relies on this callback to show the
                // panel.
                if (openStatus == -1) {
                    mBinding.etComment.clearFocus();
                    mBinding.bottomBtn.setVisibility(View.GONE);
                } else if (openStatus == 1) {
                    mBinding.bottomBtn.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnSetParent.setVisibility(View.GONE);
                    mBinding.bottomBtnPicParent.setVisibility(View.VISIBLE);
                } else {
                    mBinding.etComment.clearFocus();
                    mBinding.bottomBtn.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnSetParent.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnPicParent.setVisibility(View.GONE);
                }
            }
        });

        // 录音发送
        mBinding.voiceCommit.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // A finished recording is uploaded and sent through the same path as picked files.
                // Its bubble type later comes from the uploaded URL's extension.
                uploadFile(filePath);
            }
        });

        // All input-bar, emoji-tab, multi-select and action-bar buttons share onClick, which tells
        // them apart by view identity.
        mBinding.tvSendComment.setOnClickListener(this::onClick);
        mBinding.bottomBtnSet.setOnClickListener(this::onClick);
        mBinding.bottomBtnPic.setOnClickListener(this::onClick);
        mBinding.voice.setOnClickListener(this::onClick);
        mBinding.bottomBtnPicVp1.setOnClickListener(this::onClick);
        mBinding.bottomBtnPicVp2.setOnClickListener(this::onClick);
        mBinding.multiCollect.setOnClickListener(this::onClick);
        mBinding.multiForward.setOnClickListener(this::onClick);
        mBinding.multiDelete.setOnClickListener(this::onClick);
        mBinding.llActionBar.ivActionRight.setOnClickListener(this::onClick);
        mBinding.llActionBar.ivActionRight1.setOnClickListener(this::onClick);
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Relative URIs get Constants.baseImgUrl prepended. Glide decodes a bitmap and
        // GlideSimpleTarget hands it to the preview's callback.
        String url = uri.toString().startsWith("http") ? uri.toString() : Constants.baseImgUrl + uri.toString();
        Glide.with(context).asBitmap().load(url)
                .into(new GlideSimpleTarget(lc));
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {
        // A long press on a previewed image asks for confirmation, then makes sure storage
        // permissions are granted before calling savePhoto. The dialog is hidden once a save is
        // started, but stays open if permission is denied.
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog("保存图片", "你确定要保存图片吗?", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                if (XXPermissions.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (uri != null) {
                        savePhoto(uri);
                    }
                    baseTipDialog.hideDialog();
                } else {
                    PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    permissionDialogUtil.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (uri != null) {
                                savePhoto(uri);
                            }
                            baseTipDialog.hideDialog();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.ToastShort(context, "缺少必要权限,请授予权限");
                        }
                    }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");

                }

            }
        });
    }

    private void savePhoto(Uri uri) {
        // Glide loads the bitmap off the main thread through submit(). onResourceReady posts it as
        // message 1 to myHandler, which saves it to the gallery and shows the toast. Returning
        // false from both listener methods leaves Glide's own handling in place, and a failed load
        // shows nothing.
        Glide.with(mActivity)
                .asBitmap()
                .load(uri.toString().startsWith("http") ? uri.toString() : Constants.baseImgUrl + uri.toString())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = resource;
                        myHandler.sendMessage(msg);
                        return false;
                    }
                })
                .submit();
    }

    @Override
    public void onClick(View v) {
        // Sending text: empty input is refused with a toast. A friend's message goes out through
        // SendMessageUtils and becomes a right-side text bubble only after SUCCESS, while a
        // non-friend gets a local system notice. The field is cleared and the panels closed right
        // away, before the send result arrives.
        if (v.equals(mBinding.tvSendComment)) {// 发送按钮
            // 发送消息
            String content = mBinding.etComment.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showBottomToast("请输入内容");
                return;
            }

            if (isFriend) {
                SendMessageUtils.sendMessage(toConversationID, content, zimConversationType, new ZIMMessageSentCallback() {
                    @Override
                    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            MessageInfo messageInfo = new MessageInfo();
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_TEXT);
                            messageInfo.setZIMMessage(message);
                            messageInfo.setZimType(zimConversationType);
                            messageInfo.setZimMessageReceiptStatus(ZIMMessageReceiptStatus.PROCESSING);
                            messageInfo.setHeader(userInfo.getHeadImg());
                            messageInfo.setUserName(userInfo.getNickName());
                            messageInfo.setSenderUserId(userInfo.getUserid());
                            addMessageToBottom(messageInfo);
                        }
                    }

                    @Override
                    public void onMessageAttached(ZIMMessage message) {

                    }
                });
            } else {
                sendMessageNoFriend();
            }

            mBinding.etComment.setText("");
            handlerView(null);
        } else if (v.equals(mBinding.bottomBtnSet)) {// 菜单
            handlerView(mBinding.bottomBtnSet);
        } else if (v.equals(mBinding.voice)) {//语音
            handlerView(mBinding.voice);
        } else if (v.equals(mBinding.bottomBtnPic)) {//表情
            // The emoji panel always opens on its first page; the tab icons are not reset here.
            handlerView(mBinding.bottomBtnPic);
            mBinding.bottomBtnPicVp.setCurrentItem(0);
        } else if (v.equals(mBinding.bottomBtnPicVp1)) {
            mBinding.bottomBtnPicVp.setCurrentItem(0);
            mBinding.bottomBtnPicVp1.setImageResource(R.drawable.online_chat_img12);
            mBinding.bottomBtnPicVp2.setImageResource(R.drawable.online_chat_img21);
        } else if (v.equals(mBinding.bottomBtnPicVp2)) {
            mBinding.bottomBtnPicVp.setCurrentItem(1);
            mBinding.bottomBtnPicVp1.setImageResource(R.drawable.online_chat_img11);
            mBinding.bottomBtnPicVp2.setImageResource(R.drawable.online_chat_img22);
        } else if (v.equals(mBinding.multiCollect)) {
            // Bulk actions gather the checked rows in list order and hand them to the same
            // collect, forward and delete routines used for single messages.
            List<MessageInfo> checks = new ArrayList<>();
            for (MessageInfo info : messageInfoList) {
                if (info.getCheck()) {
                    checks.add(info);
                }
            }
            collectItem(checks);
            // 收藏
        } else if (v.equals(mBinding.multiForward)) {
            List<MessageInfo> checks = new ArrayList<>();
            for (MessageInfo info : messageInfoList) {
                if (info.getCheck()) {
                    checks.add(info);
                }
            }
            fowardItem(checks);
            // 转发
        } else if (v.equals(mBinding.multiDelete)) {
            List<MessageInfo> checks = new ArrayList<>();
            for (MessageInfo info : messageInfoList) {
                if (info.getCheck()) {
                    checks.add(info);
                }
            }
            deleteItem(checks);
            // 删除
        } else if (v.equals(mBinding.llActionBar.ivActionRight)) {
            // 查看群信息
            String s = SpUtil.getString(context, "isUserMember");
            // Group info opens only when sending is allowed and the stored "isUserMember" flag is
            // "1"; otherwise the tap does nothing.
            if (isFriend && s.equals("1")) {
                startActivity(new Intent(context, OnlineChatGroupMenuActivity.class).putExtra("groupId", toConversationID).putExtra("userInfo", toUserInfo));
            }
        } else if (v.equals(mBinding.llActionBar.ivActionRight1)) {
            // In one-to-one chats the right button opens the other user's profile, whose id is the
            // conversation id.
            startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", toConversationID));
        }
    }

    /**
     * Back first closes the image preview, then leaves multi-select mode, and only then finishes.
     * Returning true marks the key as handled in all three cases.
     */
    @Override
    public boolean onKeyBackClick() {
        // 图片预览
        if (mBinding.imageWatcher.isShown()) {
            mBinding.imageWatcher.handleBackPressed();
        } else if (mBinding.multiParent.getVisibility() == View.VISIBLE) {
            isCheck = false;
            mAdapter.notifyCheckbox(isCheck);
            mBinding.multiParent.setVisibility(View.GONE);
            mBinding.editParent.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
        return true;
    }

    /**
     * Central switch for the input area; a null view closes everything. The emoji and plus buttons
     * share one pattern. With the panel showing, the other panel's content is swapped in, or the
     * keyboard is shown if it is already the same. With the panel hidden, an open keyboard is
     * closed and onKeyboardHide shows the panel; otherwise the panel is shown directly.
     */
    private void handlerView(View v) {
        if (v == null) {
            // The keyboard is asked to hide, and openStatus becomes -1 before the hide callback
            // runs, so that callback shows no panel.
            if (keyboardUtil.curKeyboardStatus()) {
                keyboardUtil.hideSoftInput(mActivity);
            }
            openStatus = -1;
            mBinding.bottomBtn.setVisibility(View.GONE);
            mBinding.etComment.clearFocus();
            return;
        }

        if (v.equals(mBinding.etComment)) {// 编辑框
            // While the emoji panel is open, focusing the field keeps it open so emotes can still
            // be inserted. Otherwise the panel is hidden and the list scrolls to the newest
            // bubble.
            if (openStatus != 1) {
                openStatus = -1;
                mBinding.bottomBtn.setVisibility(View.GONE);
                if (messageInfoList.size() > 0) {
                    mBinding.recyclerView.smoothScrollToPosition(messageInfoList.size() - 1);
                }
            }
        } else if (v.equals(mBinding.voice)) {// 语音按钮
            // 切换语音
            mBinding.bottomBtn.setVisibility(View.GONE);
            // Toggles between typing and the hold-to-record button. The icon shows the mode the
            // next tap switches to, and the bottom panel is closed in both cases.
            if (isShowVoice) {
                isShowVoice = false;
                mBinding.voice.setImageResource(R.drawable.online_chat_write);
                mBinding.etComment.setVisibility(View.VISIBLE);
                mBinding.voiceCommit.setVisibility(View.GONE);
            } else {
                isShowVoice = true;
                mBinding.voice.setImageResource(R.drawable.online_chat_audio);
                mBinding.etComment.setVisibility(View.GONE);
                mBinding.voiceCommit.setVisibility(View.VISIBLE);
            }
        } else if (v.equals(mBinding.bottomBtnPic)) {// 表情按钮
            // openStatus is set before any branch, so onKeyboardHide knows to show the emoji panel
            // when the keyboard closes.
            openStatus = 1;
            if (mBinding.bottomBtn.getVisibility() == View.VISIBLE) {
                if (mBinding.bottomBtnSetParent.getVisibility() == View.VISIBLE) {
                    mBinding.bottomBtnSetParent.setVisibility(View.GONE);
                    mBinding.bottomBtnPicParent.setVisibility(View.VISIBLE);
                    mBinding.etComment.requestFocus();
                } else {
                    keyboardUtil.showSoftInput(context, mBinding.etComment);
                }
            } else {
                if (keyboardUtil.curKeyboardStatus()) {
                    keyboardUtil.hideSoftInput(mActivity);
                } else {
                    mBinding.bottomBtn.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnSetParent.setVisibility(View.GONE);
                    mBinding.bottomBtnPicParent.setVisibility(View.VISIBLE);
                    mBinding.etComment.requestFocus();
                }
            }
        } else if (v.equals(mBinding.bottomBtnSet)) {// 加号按钮
            // Same flow as the emoji button but with openStatus 2, so a closing keyboard reveals
            // the menu grid.
            openStatus = 2;
            if (mBinding.bottomBtn.getVisibility() == View.VISIBLE) {
                if (mBinding.bottomBtnPicParent.getVisibility() == View.VISIBLE) {
                    mBinding.bottomBtnSetParent.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnPicParent.setVisibility(View.GONE);
                } else {
                    keyboardUtil.showSoftInput(context, mBinding.etComment);
                }
            } else {
                if (keyboardUtil.curKeyboardStatus()) {
                    keyboardUtil.hideSoftInput(mActivity);
                } else {
                    mBinding.bottomBtn.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnSetParent.setVisibility(View.VISIBLE);
                    mBinding.bottomBtnPicParent.setVisibility(View.GONE);
                }
            }
        }
    }

    //创建视图树的监听，计算窗口可视高度
    public void setViewTreeObserver() {
        // Measures the visible window area on each layout. The first pass stores the height and
        // gives the panel a fixed height of 835 px. The first later pass with a different height
        // is taken as the keyboard opening: the difference becomes the panel height and the
        // listener removes itself. For example, 2000 px then 1200 px gives an 800 px panel.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前窗口可视区域大小
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = rect.height();
                int screenWidth = rect.width();
                if (mWindowHeight == 0) {
                    //赋值
                    mWindowHeight = screenHeight;
                    setViewLayoutParams(mBinding.bottomBtn, screenWidth, 835);
                } else {
                    //窗口高度变化
                    if (mWindowHeight != screenHeight) {
                        //软键盘高度 = 总窗口高度 - 现在状态可视高度差值
                        softKeyboardHeight = mWindowHeight - screenHeight;
                        setViewLayoutParams(mBinding.bottomBtn, screenWidth, softKeyboardHeight);
                        //移除监听器
                        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    //设置view的高度和宽度
    public static void setViewLayoutParams(View view, int nWidth, int nHeight) {
        // Layout params are reassigned only when a size actually changes, because setLayoutParams
        // requests a new layout pass and this runs inside a global-layout listener.
        ViewGroup.LayoutParams rl = view.getLayoutParams();
        if (rl.height != nHeight || rl.width != nWidth) {
            rl.height = nHeight;
            rl.width = nWidth;
            view.setLayoutParams(rl);
        }
    }

    // 长按消息弹出操作菜单
    private void showChoose(int position, View view) {
        // No popup is shown during multi-select, and any earlier popup is dismissed before the new
        // one is built.
        if (isCheck) {
            return;
        }
        if (basePopupView != null) {
            basePopupView.dismiss();
        }
        // 第一条消息时气泡显示在下方
        boolean isFirst = position == 0;
        // 文本消息才能复制
        boolean canCopy = messageInfoList.get(position).getType() == ChatItemType.CHAT_ITEM_TYPE_LEFT_TEXT
                || messageInfoList.get(position).getType() == ChatItemType.CHAT_ITEM_TYPE_RIGHT_TEXT;
        // 自己发送且两分钟内的消息才能撤回
        boolean canWithdraw = messageInfoList.get(position).getZIMMessage().getDirection() == ZIMMessageDirection.SEND
                && System.currentTimeMillis() - messageInfoList.get(position).getZIMMessage().getTimestamp() < 120000L;
        // 自定义消息和录音不能收藏
        boolean canCollect = messageInfoList.get(position).getZIMMessage().getType() != ZIMMessageType.CUSTOM
                && messageInfoList.get(position).getZIMMessage().getType() != ZIMMessageType.AUDIO;
        // The flags above decide the options. Copy is offered only for text rows, withdraw only
        // for the user's own messages younger than 120000 ms (two minutes), and collect for
        // anything but custom and audio messages. The popup sits above the row, except for the
        // first row, where it opens below.
        basePopupView = (OnlineChatAttachPopup) new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .atView(view)
                .hasShadowBg(false)
                .isClickThrough(true)
                .isLightStatusBar(true)
                .asCustom(new OnlineChatAttachPopup(context, canCopy, canWithdraw, canCollect)
                        .setArrowOffset(-10)
                        .setBubbleBgColor(Color.parseColor("#4C4C4C"))
                        .setArrowWidth(XPopupUtils.dp2px(context, 6f))
                        .setArrowHeight(XPopupUtils.dp2px(context, 6f))
                        .setBubbleRadius(10)
                        .setShowUpToTarget(!isFirst)
                        .setArrowRadius(XPopupUtils.dp2px(context, 3f)))
                .show();
        // The popup passes this position back to each action callback.
        basePopupView.setCurrentPosition(position);
        basePopupView.setOnlineChatChooseListener(new OnlineChatAttachPopup.OnlineChatChooseListener() {
            @Override
            public void onCopyClick(int position) {
                // Copy is offered only for text rows, so the cast to ZIMTextMessage holds. The
                // plain text goes to the clipboard with no label.
                String message = ((ZIMTextMessage) messageInfoList.get(position).getZIMMessage()).message;
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, message));
                ToastUtils.showBottomToast("复制成功: " + message);
            }

            @Override
            public void onForwardClick(int position) {
                // Single-message forward, collect and delete reuse the bulk routines with a
                // one-element list.
                List<MessageInfo> list = new ArrayList<>();
                list.add(messageInfoList.get(position));
                fowardItem(list);
            }

            @Override
            public void onCollectClick(int position) {
                List<MessageInfo> list = new ArrayList<>();
                list.add(messageInfoList.get(position));
                collectItem(list);
            }

            @Override
            public void onDeleteClick(int position) {
                List<MessageInfo> list = new ArrayList<>();
                list.add(messageInfoList.get(position));
                deleteItem(list);
            }

            @Override
            public void onWithdrawClick(int position) {
                // Withdraw replaces the row at this position once the SDK confirms the revoke.
                revokeReceived(messageInfoList.get(position), position);
            }

            @Override
            public void onMultipleChoicClick(int position) {
                // Entering multi-select checks only the pressed row and clears every check left
                // from an earlier session. It then swaps the edit bar for the multi-select bar.
                for (int i = 0; i < messageInfoList.size(); i++) {
                    MessageInfo info = messageInfoList.get(i);
                    if (i == position) {
                        info.setCheck(true);
                    } else {
                        info.setCheck(false);
                    }
                    messageInfoList.set(i, info);
                }
                isCheck = true;
                mAdapter.notifyCheckbox(isCheck);
                mBinding.multiParent.setVisibility(View.VISIBLE);
                mBinding.editParent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inserts the emote at the cursor as "[path]" with an ImageSpan over the whole bracketed text,
     * so the field shows the picture while the text keeps the bracketed code. For path "smile" the
     * span covers indices 0 to 7 of "[smile]": the path length plus two brackets.
     */
    @Override
    public void writeImg(OnlineChatEmoteBean getBean) {
        Editable edit = mBinding.etComment.getEditableText();//获取EditText的文字
        int cursorIndex = mBinding.etComment.getSelectionStart();//获取光标的位置
        ImageSpan imageSpan = new ImageSpan(this, getBean.getBitmap());
        SpannableString spannableString = new SpannableString("[" + getBean.getPath() + "]");
        spannableString.setSpan(imageSpan, 0, getBean.getPath().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.insert(cursorIndex, spannableString);
    }

    @Override
    public void deleteImg() {
        //删除图片：点击一下删除键删除整个图片字符串,就是删除[]里面的全部字符
        //先获取当前光标的位置
        int selectionStart = mBinding.etComment.getSelectionStart();
        // With the cursor at the start there is nothing to delete.
        if (selectionStart > 0) {
            String etEdit = mBinding.etComment.getText().toString();
            if (!StringUtil.isEmpty(etEdit)) {
                String str = etEdit.substring(0, selectionStart);//参数是开始位置到结束位置(不包括结束位置)
                int i = str.lastIndexOf("[");//获取最后一个"["的位置
                if (i != -1) {
                    CharSequence cs = str.subSequence(i, selectionStart);
                    // Only bracketed text containing "[fac" or "[weixin/" is removed as one emote.
                    // For "hi[fac1]" with the cursor at 8, "[" is found at 2 and indices 2 to 8
                    // are deleted, leaving "hi". In "hi[x]" the slice matches neither prefix, so
                    // only "]" is removed.
                    if (cs.toString().contains("[fac") || cs.toString().contains("[weixin/")) {
                        mBinding.etComment.getEditableText().delete(i, selectionStart);
                        return;//跳出方法，下面删除一个字符就不执行了
                    }
                }
                mBinding.etComment.getEditableText().delete(str.length() - 1, selectionStart);//删掉光标前的一个字符
            }
        }
    }


    /**
     * Messages sent from the emote pager are appended like any other outgoing bubble, and the
     * panels close afterwards.
     */
    @Override
    public void sendMyImg(MessageInfo messageInfo) {
        addMessageToBottom(messageInfo);
        handlerView(null);
    }

    /**
     * 选择图片之前先检查权限
     */
    private void selectImageBefore() {
        // With read permission the picker opens for up to nine items. Without it, the explanatory
        // dialog requests permission first and opens the picker only on grant.
        if (XXPermissions.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 如果已经有了读取相册的权限，执行读取相册操作
            selectImage(9);
        } else {
            // 如果没有读取相册权限，请求权限
            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            permissionDialogUtil.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    selectImage(9);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法读取相册");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }

    }

    /**
     * 图片选择
     */
    public void selectImage(int maxNum) {
        // MimeType.ofAll() lets the user pick videos as well as images, and each pick is uploaded
        // and sent separately.
        Set<MimeType> mimeTypes = MimeType.ofAll();
        Matisse.from(mActivity)
                .choose(mimeTypes)
                .countable(true)
                .maxSelectable(maxNum)//图片选择的最多数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                //指定缩略图的屏幕占比
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                //选择相册主题
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(IMAGE);//请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse returns through this legacy callback, not through activityResultLauncher. Each
        // returned path is uploaded independently, so bubbles are appended in the order their
        // uploads and sends finish.
        if (requestCode == IMAGE) {
            if (resultCode == RESULT_OK) {
                //返回图片的绝对路径集合
                List<String> result = Matisse.obtainPathResult(data);
                if (result != null && result.size() >= 1) {
                    handlerView(null);
                    for (String path : result) {
                        uploadFile(path);
                    }
                }
            }

        }
    }

    /**
     * Uploads a local file to the app server, then sends a ZIM media message with the local path,
     * the server URL and a first-frame URL built by appending a fixed query suffix to it. The
     * bubble type is chosen from the URL, and the sender's details come from the stored user info
     * rather than the userInfo field.
     */
    public void uploadFile(String path) {
        UserRequest.uploadFile(context, path, new BaseObserver<UploadBean>(context, false) {
                    @Override
                    public void onSuccess(UploadBean data) {
                        // A returned URL containing Chinese characters is refused with a toast
                        // before anything is sent, and an empty URL is refused further down.
                        if (RegexUtil.containsChineseCharacters(data.getFileUrl())) {
                            ToastUtils.showMidToast("文件发送失败: " + data);
                            return;
                        }

                        if (!StringUtil.isEmpty(data.getFileUrl())) {
                            SendMessageUtils.sendMediaMessage(
                                    path,
                                    data.getFileUrl(),
                                    data.getFileUrl() + "&vframe/jpg/offset/1",
                                    toConversationID,
                                    zimConversationType,
                                    new ZIMMediaMessageSentCallback() {
                                        @Override
                                        public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                                MessageInfo messageInfo = new MessageInfo();
                                                // ".mp4" makes a video and ".mp3" an audio clip;
                                                // anything else is an image. For example, a URL
                                                // ending in ".mp3" becomes a sent audio bubble,
                                                // while one ending in ".jpg" falls through to the
                                                // image type.
                                                if (data.getFileUrl().contains(".mp4")) {
                                                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_VIDEO);
                                                } else if (data.getFileUrl().contains(".mp3")) {
                                                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_AUDIO);
                                                } else {
                                                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_IMAGE);
                                                }
                                                messageInfo.setZIMMessage(message);
                                                messageInfo.setIsSendSuccess(true);
                                                messageInfo.setZimType(zimConversationType);
                                                messageInfo.setZimMessageReceiptStatus(ZIMMessageReceiptStatus.PROCESSING);
                                                UserInfoBean infoBean = BaseApplication.getInstance().readUserInfo();
                                                messageInfo.setHeader(infoBean.getHeadImg());
                                                messageInfo.setUserName(infoBean.getNickName());
                                                messageInfo.setSenderUserId(infoBean.getUserid());
                                                addMessageToBottom(messageInfo);
                                            }
                                        }

                                        @Override
                                        public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {

                                        }

                                        @Override
                                        public void onMessageAttached(ZIMMediaMessage message) {

                                        }
                                    }
                            );
                        } else {
                            ToastUtils.showMidToast("文件发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("文件发送失败：" + errorMsg);
                    }
                }

        );
    }

    // 删除消息
    private void deleteItem(final List<MessageInfo> item) {
        // After confirmation, the chosen messages are deleted on this device only, because
        // isAlsoDeleteServerMessage is false. Rows leave the list only once the SDK reports
        // SUCCESS, matched by server message id, and multi-select mode is closed if it was on. A
        // failure leaves the list unchanged.
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("确认删除", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                baseTipDialog.hideDialog();

                ZIMMessageDeleteConfig config = new ZIMMessageDeleteConfig();
                config.isAlsoDeleteServerMessage = false;
                List<ZIMMessage> messageList = new ArrayList<>();
                for (MessageInfo messageInfo : item) {
                    messageList.add(messageInfo.getZIMMessage());
                }

                ZIMManager.sharedInstance().deleteMessage(toConversationID, zimConversationType, messageList, config, new ZIMMessageDeletedCallback() {
                    @Override
                    public void onMessageDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            deleteMulMessage(item);
                            if (mBinding.multiParent.getVisibility() == View.VISIBLE) {
                                isCheck = false;
                                mAdapter.notifyCheckbox(isCheck);
                                mBinding.multiParent.setVisibility(View.GONE);
                                mBinding.editParent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 收藏
     */
    private void collectItem(final List<MessageInfo> item) {
        // Builds one favorite entry per message and posts them all in one request. A single custom
        // or audio message aborts the whole batch with a toast before anything is sent.
        List<UserFavoritesInfoBean> beans = new ArrayList<>();
        for (MessageInfo messageInfo : item) {
            UserFavoritesInfoBean bean = new UserFavoritesInfoBean();
            ZIMMessage zimMessage = messageInfo.getZIMMessage();
            if (zimMessage.getType() == ZIMMessageType.CUSTOM || zimMessage.getType() == ZIMMessageType.AUDIO) {
                ToastUtils.showMidToast("收藏类型仅限：文本、图片、视频 ");
                return;
            }

            Log.d(TAG, "收藏顺序：" + zimMessage.getType());
            // Only text, image and video reach this switch. They get type codes "1", "11" and
            // "14", the same codes read back when a collection is sent as a message.
            switch (zimMessage.getType()) {
                case TEXT:
                    bean.setContent(((ZIMTextMessage) zimMessage).message);
                    bean.setType("1");
                    break;
                case IMAGE:
                    bean.setContent(((ZIMMediaMessage) zimMessage).getFileDownloadUrl());
                    bean.setType("11");
                    break;
                case VIDEO:
                    bean.setContent(((ZIMMediaMessage) zimMessage).getFileDownloadUrl());
                    bean.setType("14");
                    break;
            }
            // Timestamp and sender id are sent as strings.
            bean.setTime("" + zimMessage.getTimestamp());
            bean.setSenderUserID("" + messageInfo.getSenderUserId());

            beans.add(bean);
        }


        UserRequest.addUserFavorites(context, beans, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // On success multi-select mode is closed. On failure the checks stay, so the same
                // selection can be retried.
                ToastUtils.showMidToast("收藏成功！");
                if (mBinding.multiParent.getVisibility() == View.VISIBLE) {
                    isCheck = false;
                    mAdapter.notifyCheckbox(isCheck);
                    mBinding.multiParent.setVisibility(View.GONE);
                    mBinding.editParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    /**
     * 转发
     */
    private void fowardItem(final List<MessageInfo> item) {
        // Packs each message into a ForwardBean: 1 text, 2 image, 3 video with its first frame, 4
        // audio, 5 custom with its subtype. Other kinds go in without any of these setters being
        // called. The list goes to the share chooser with position 2, and forwarding itself
        // happens there.
        List<ForwardBean> data = new ArrayList<>();
        for (MessageInfo info : item) {
            ForwardBean bean = new ForwardBean();
            ZIMMessage message = info.getZIMMessage();
            switch (message.getType()) {
                case TEXT:
                    bean.setType(1);
                    bean.setMessage(((ZIMTextMessage) message).message);
                    break;
                case IMAGE:
                    bean.setType(2);
                    ZIMImageMessage message1 = (ZIMImageMessage) info.getZIMMessage();
                    bean.setLocalPath(message1.getFileLocalPath());
                    bean.setDownloadPath(message1.getFileDownloadUrl());
                    break;
                case VIDEO:
                    ZIMVideoMessage message2 = (ZIMVideoMessage) info.getZIMMessage();
                    bean.setType(3);
                    bean.setLocalPath(message2.getFileLocalPath());
                    bean.setDownloadPath(message2.getFileDownloadUrl());
                    bean.setFirstFrame(message2.getVideoFirstFrameDownloadUrl());
                    break;
                case AUDIO:
                    ZIMAudioMessage message3 = (ZIMAudioMessage) info.getZIMMessage();
                    bean.setType(4);
                    bean.setLocalPath(message3.getFileLocalPath());
                    bean.setDownloadPath(message3.getFileDownloadUrl());
                    break;
                case CUSTOM:
                    ZIMCustomMessage message4 = (ZIMCustomMessage) info.getZIMMessage();
                    bean.setType(5);
                    bean.setMessage(message4.message);
                    bean.setCustomType(message4.subType);
                    break;
            }
            data.add(bean);
        }

        // The ArrayList is passed as a Serializable extra, so its ForwardBean elements must be
        // serializable too.
        startNewActicty(new Intent(context, UserInfoShareChooseActivity.class).putExtra("position", 2).putExtra("data", (Serializable) data));
    }

    /**
     * 语音通话--检查权限
     */
    private void video1() {
        // A voice call needs only the microphone. Without it, the explanatory dialog asks first
        // and voiceGo runs on grant.
        if (XXPermissions.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            voiceGo();
        } else {
            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            permissionDialogUtil.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    voiceGo();
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法进行通话");
                }
            }, "为了您能正常使用语音输入和通话功能，请允许获取您的麦克风权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    /**
     * 语音通话--去通话
     */
    private void voiceGo() {
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("是否进行语音通话", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                baseTipDialog.hideDialog();
                // After confirmation, the call screen starts as the caller ("call" true) with the
                // peer's profile, and FLAG_ACTIVITY_NEW_TASK is set on the intent.
                startNewActicty(new Intent(context, OnlineChatVoiceCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("call", true).putExtra("toUserInfo", toUserInfo));
            }
        });
    }

    /**
     * 视频通话 - 检查权限
     */
    private void video2() {
        // A video call needs both microphone and camera before vidioGo asks for confirmation.
        if (XXPermissions.hasPermission(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            vidioGo();
        } else {
            PermissionDialogUtil permissionDialogUtil = new PermissionDialogUtil();
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            permissionDialogUtil.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    vidioGo();
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法进行通话");
                }
            }, "为了您能正常使用语音输入和通话功能，请允许获取您的麦克风权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    /**
     * 视频通话 - 去通话
     */
    private void vidioGo() {
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("是否进行视频通话", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                baseTipDialog.hideDialog();
                startNewActicty(new Intent(context, OnlineChatVideoCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("call", true).putExtra("toUserInfo", toUserInfo));
            }
        });
    }

    // 交易
    private void trading() {
        // 先获取用户费率
        UserRequest.getHandlingCharge(context, new BaseObserver<String>(context, true) {
            // Trade flow: the fee information is fetched first and shown in the amount dialog. The
            // entered amount must parse as a double. The initiator is the current user and the
            // trader is toConversationID parsed as a Long, so a numeric peer id is required.
            @Override
            public void onSuccess(String data) {
                OnlineChatTradingDialog tradingDialog = new OnlineChatTradingDialog(context);
                tradingDialog.showDialog(data, new OnlineChatTradingDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        tradingDialog.hideDialog();
                    }

                    @Override
                    public void confirm(String money) {
                        if (StringUtil.isEmpty(money)) {
                            ToastUtils.showMidToast("请输入交易金额");
                            return;
                        }

                        TradingUpBean body = new TradingUpBean();
                        try {
                            body.setAmount(Double.valueOf(money));
                        } catch (NumberFormatException e) {
                            ToastUtils.showMidToast("请输入交易金额");
                            return;
                        }
                        body.setInitiator(userInfo.getUserid());
                        body.setTrader(Long.valueOf(toConversationID));

                        UserRequest.addTrading(context, body, new BaseObserver<String>(context, true) {
                            @Override
                            public void onSuccess(String data) {
                                tradingDialog.hideDialog();
                                // The server reports the daily limit as a success carrying this
                                // exact text, which gets a dialog. Any other success text is
                                // treated as the trade having started.
                                if (data.equals("今日交易已达上限")) {
                                    BaseTipDialog baseTipDialog = new BaseTipDialog(context);
                                    baseTipDialog.showDialog1("今日交易已达上限", "取消", "确认", new BaseTipDialog.OnClickListener() {
                                        @Override
                                        public void cancel() {
                                            baseTipDialog.hideDialog();
                                        }

                                        @Override
                                        public void confirm() {
                                            baseTipDialog.hideDialog();
                                        }
                                    });
                                } else {
                                    ToastUtils.showMidToast("交易已发起");
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                ToastUtils.showMidToast("操作异常：" + errorMsg);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    // 名片
    private void name() {
        // Opens the contact-card chooser with position 3 and the peer's profile; its result
        // returns through activityResultLauncher.
        Intent intent = new Intent(context, UserInfoShareChooseActivity.class).putExtra("position", 3).putExtra("userInfo", toUserInfo);
        activityResultLauncher.launch(intent);
    }

    // peer
    @Override
    public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
        // SDK callbacks can arrive after the screen is closing, so they are dropped then, as are
        // other conversations' messages. Unread counts are cleared because the user is viewing the chat.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || !toConversationID.equals(fromUserID)) {
            return;
        }
        // Live messages take the bottom path (isTop false). Each one is appended and followed by a
        // time header when it is more than ten minutes from the previous bottom header.
        handlerZIMMessage(messageList, false, false);
        clearConversationUnreadMessageCount();
    }

    // 群
    @Override
    public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromGroupID) {
        // Same checks as the peer handler, with the group id compared against the conversation.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || !toConversationID.equals(fromGroupID)) {
            return;
        }
        handlerZIMMessage(messageList, false, false);
        clearConversationUnreadMessageCount();
    }

    /**
     * 撤回自己发送的消息
     *
     * @param messageInfo
     * @param position
     */
    private void revokeReceived(MessageInfo messageInfo, int position) {
        // Revokes one of the user's own messages, with a push notice titled with the row's user
        // name. On success the row at the captured position becomes a revoke item holding the
        // SDK's returned message. On failure the SDK's error text is shown.
        ZIMPushConfig zimPushConfig = new ZIMPushConfig();
        zimPushConfig.content = "撤回了一条消息";
        zimPushConfig.title = messageInfo.getUserName();
        ZIMMessageRevokeConfig zimMessageRevokeConfig = new ZIMMessageRevokeConfig();
        zimMessageRevokeConfig.pushConfig = zimPushConfig;
        Log.d("OnlineChatActivity", "撤回dad1: " + messageInfo.getZIMMessage().getLocalMessageID());
        ZIMManager.sharedInstance().revokeMessage(messageInfo.getZIMMessage(), zimMessageRevokeConfig, new ZIMMessageRevokedCallback() {
            @Override
            public void onMessageRevoked(ZIMMessage message, ZIMError code) {
                if (code.code == ZIMErrorCode.SUCCESS) {
                    Log.d("OnlineChatActivity", "撤回dad2: " + message.getLocalMessageID());
                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_REVOKE);
                    messageInfo.setZIMMessage(message);
                    messageInfoList.set(position, messageInfo);
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showMidToast(code.message + "");
                }
            }
        });
    }

    /**
     * 撤回事件监听
     *
     * @param zim
     * @param messageList
     */
    @Override
    public void onMessageRevokeReceived(ZIM zim, ArrayList<ZIMRevokeMessage> messageList) {
        // Handles revocations from the SDK. Each notice for this conversation becomes a
        // revoke-type MessageInfo with the sender's avatar and name, chosen by chat kind. It
        // replaces the existing row with the same local message id through set(), and a notice
        // with no matching row changes nothing.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        for (ZIMRevokeMessage message : messageList) {
            // 消息是否是当前的消息
            if (message.getConversationID().equals(toConversationID)) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_REVOKE);
                messageInfo.setZIMMessage(message);
                messageInfo.setZimType(zimConversationType);
                switch (type) {
                    case 1:
                    case 3:
                        if (messageInfo.getZIMMessage().getDirection() == ZIMMessageDirection.SEND) {
                            messageInfo.setHeader(userInfo.getHeadImg());
                            messageInfo.setUserName(userInfo.getNickName());
                        } else {
                            messageInfo.setHeader(toUserInfo.getHeaderUrl());
                            messageInfo.setUserName(toUserInfo.getNickname());
                        }
                        break;
                    case 2:
                        // Group rows look up the sender in the member cache; findUserInfo returns
                        // null whenever the cache is empty.
                        GroupMemberBean.DataBean user = findUserInfo(messageInfo);
                        if (user != null) {
                            messageInfo.setHeader(user.getHeadImg());
                            messageInfo.setUserName(user.getUserNickName());
                        }
                        break;
                }

                set(messageInfo);
            }
        }

        clearConversationUnreadMessageCount();
    }

    /**
     * 清理消息未读数
     */
    private void clearConversationUnreadMessageCount() {
        // Uses the same alive check as the listeners; otherwise it marks the whole conversation as
        // read.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        ZIMManager.sharedInstance().clearConversationUnreadMessageCount(toConversationID, zimConversationType);
    }

    /**
     * 设置消息已读回执
     *
     * @param messageInfos
     */
    private void sendMessageReceiptsRead(List<MessageInfo> messageInfos) {
        // Sends read receipts for received messages still in PROCESSING state, in batches of ten
        // spaced one second apart. For example, 25 such messages go out as 10 at once, 10 after
        // 1000 ms and the last 5 after 2000 ms. Rows without a ZIMMessage, such as time headers,
        // are skipped.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        if (messageInfos == null || messageInfos.size() == 0) {
            return;
        }

        List<ZIMMessage> messages = new ArrayList<>();
        long delay = 0L;
        for (MessageInfo messageInfo : messageInfos) {
            if (messageInfo.getZIMMessage() != null) {
                if (messageInfo.getZIMMessage().getDirection() == ZIMMessageDirection.RECEIVE && messageInfo.getZIMMessage().getReceiptStatus() == ZIMMessageReceiptStatus.PROCESSING) {
                    messages.add(messageInfo.getZIMMessage());
                }
                // The size check runs after every row, but it can only pass right after a tenth
                // message is added, so every full batch holds exactly ten.
                if (messages.size() > 9) {
                    sendMessageReceiptsReadLater(messages, delay);
                    messages = new ArrayList<>();
                    delay += 1000L;
                }
            }
        }

        if (messages.size() > 0) {
            sendMessageReceiptsReadLater(messages, delay);
        }

    }

    /**
     * Sends one batch of read receipts after delay milliseconds, so batches go out a second apart
     * without holding up the main thread.
     */
    private void sendMessageReceiptsReadLater(List<ZIMMessage> batch, long delay) {
        // postDelayed on the list view runs each batch on the main thread after its delay. The
        // send callback's result is not used.
        mBinding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZIMManager.sharedInstance().sendMessageReceiptsRead(batch, toConversationID, zimConversationType, new ZIMMessageReceiptsReadSentCallback() {
                    @Override
                    public void onMessageReceiptsReadSent(String conversationID, ZIMConversationType conversationType, ArrayList<Long> errorMessageIDs, ZIMError code) {
                    }
                });
            }
        }, delay);
    }

    /**
     * 消息状态改变监听
     *
     * @param zim
     * @param messageReceiptInfoList
     */
    @Override
    public void onMessageReceiptChanged(ZIM zim, ArrayList<ZIMMessageReceiptInfo> messageReceiptInfoList) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        // An empty or null receipt list ends the call.
        if (messageReceiptInfoList == null || messageReceiptInfoList.size() <= 0) {
            return;
        }

        // Each receipt updates the matching row by server message id, and receipts for messages
        // not in the list are ignored.
        for (ZIMMessageReceiptInfo info : messageReceiptInfoList) {
            Log.d(TAG, "收到已读的监听00" + info.status);
            updateRecriptInfo(info);
        }
    }

    /**
     * 查询历史记录
     *
     * @param isRefresh
     */
    private void queryHistoryMessage(boolean isRefresh) {
        // Loads one page of 15 messages backwards from an anchor. A refresh uses no anchor, so the
        // newest page is loaded; it also clears the unread count and later empties the list. A
        // pull uses the first real message, skipping time headers, as the anchor.
        ZIMMessage zimMessage = null;
        MessageInfo firstMessageInfo = getFirstMessage();
        if (!isRefresh && firstMessageInfo != null) {
            zimMessage = firstMessageInfo.getZIMMessage();
            Log.d(TAG, "历史记录-描点：" + zimMessage.toString());
        }

        if (isRefresh) {
            clearConversationUnreadMessageCount();
        }

        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.nextMessage = zimMessage;
        config.count = 15;
        config.reverse = true;
        ZIMManager.sharedInstance().queryHistoryMessage(toConversationID, zimConversationType, config, new ZIMMessageQueriedCallback() {
            @Override
            public void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError code) {
                // Reversing the page and then inserting each item at index 0 puts the page back in
                // its original order above the existing rows. For example, [a, b, c] becomes [c,
                // b, a], and prepending c, then b, then a yields a, b, c on top.
                Collections.reverse(messageList);
                if (code.code == ZIMErrorCode.SUCCESS) {
                    Log.e(TAG, "历史记录：" + messageList.size());

                    // The refresh indicator is stopped on success and failure alike, and a failure
                    // leaves the list as it was.
                    mBinding.refreshLayout.finishRefresh();
                    if (isRefresh) {
                        messageInfoList.clear();
                    }

                    // 处理数据
                    handlerZIMMessage(messageList, true, isRefresh);
                } else {
                    mBinding.refreshLayout.finishRefresh();
                    Log.e(TAG, "历史记录：" + code.code);
                    Log.e(TAG, "历史记录：" + code.message);
                }
            }
        });
    }

    /**
     * Timestamps of the most recent time header added at the top and at the bottom of the list;
     * zero means none yet.
     */
    long lastTopTime = 0;
    long lastBottomTime = 0;
    /**
     * Counts processed history messages and only feeds a log line.
     */
    int time = 1;

    // 对 sdk 获取到的数据进行处理
    private void handlerZIMMessage(ArrayList<ZIMMessage> messageList, boolean isTop, boolean isRefresh) {
        // Turns SDK messages into rows. Each one gets its receipt status, sender avatar and name,
        // and a view type from message kind and direction. It is placed at the top for history or
        // the bottom for live messages, followed on the same side by a time header when it is more
        // than ten minutes from that side's last header. Peer chats then send read receipts for
        // the whole list, and group chats reload members while the cache is empty.
        for (ZIMMessage zimMessage : messageList) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setZimMessageReceiptStatus(zimMessage.getReceiptStatus());
            messageInfo.setZimType(zimConversationType);
            messageInfo.setZIMMessage(zimMessage);
            // In peer and visitor chats, direction alone decides whose profile a row shows. In
            // groups the sender id must be numeric unless it is "system", because it is parsed as
            // a Long. Avatar and name come from the member cache and stay empty until
            // queryGroupMemberInfo fills them.
            switch (type) {
                case 1:
                case 3:
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setHeader(userInfo.getHeadImg());
                        messageInfo.setUserName(userInfo.getNickName());
                        messageInfo.setSenderUserId(userInfo.getUserid());
                    } else {
                        messageInfo.setHeader(toUserInfo.getHeaderUrl());
                        messageInfo.setUserName(toUserInfo.getNickname());
                        messageInfo.setSenderUserId(Long.valueOf(toUserInfo.getUserId()));
                    }
                    break;
                case 2:
                    if (!messageInfo.getZIMMessage().getSenderUserID().equals("system")) {
                        // 获取消息发送者id 查找用户信息
                        messageInfo.setSenderUserId(
                                Long.valueOf(
                                        messageInfo.getZIMMessage().getSenderUserID()
                                )
                        );
                        GroupMemberBean.DataBean user = findUserInfo(messageInfo);
                        if (user != null) {
                            messageInfo.setHeader(user.getHeadImg());
                            messageInfo.setUserName(user.getUserNickName());
                        }
                    }
                    break;
            }
            switch (zimMessage.getType()) {
                // 文本
                case TEXT:
                    Log.e("OnlineChatActivity", "历史记录：" + ((ZIMTextMessage) zimMessage).message);
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_TEXT);
                    } else {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_TEXT);
                    }
                    break;
                // 图片
                case IMAGE:
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_IMAGE);
                    } else {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_IMAGE);
                    }
                    break;
                // 视频
                case VIDEO:
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_VIDEO);
                    } else {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_VIDEO);
                    }
                    break;
                // 录音
                case AUDIO:
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_AUDIO);
                    } else {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_AUDIO);
                    }
                    break;
                // 自定义
                case CUSTOM:
                    ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage) zimMessage;
                    // Custom subtype 0 renders as a service notice, and map, card and collection
                    // subtypes get left or right bubbles. The voice and video call-ended subtypes
                    // share one end bubble. Any other subtype keeps the type MessageInfo starts
                    // with.
                    if (zimCustomMessage.subType == 0) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_SERVICE_SYSTEM);
                    } else if (zimCustomMessage.subType == CustomType.CUSTOM_MAP.value) {
                        if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_MAP);
                        } else {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_MAP);
                        }
                    } else if (zimCustomMessage.subType == CustomType.CUSTOM_NAME.value) {
                        if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_NAME);
                        } else {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_NAME);
                        }
                    } else if (zimCustomMessage.subType == CustomType.CUSTOM_COLLECT.value) {
                        if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_COLLECT);
                        } else {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_COLLECT);
                        }
                    } else if (zimCustomMessage.subType == CustomType.CUSTOM_SYSTEM.value) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_CUSTOM_SYSTEM);
                    } else if (
                            zimCustomMessage.subType == CustomType.CUSTOM_VIDEO.value
                                    || zimCustomMessage.subType == CustomType.CUSTOM_VOICE.value
                    ) {
                        if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_CUSTOM_END);
                        } else {
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_CUSTOM_END);
                        }
                    }
                    break;
                // 系统消息
                case SYSTEM:
                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_SYSTEM);
                    break;
                case REVOKE:
                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_REVOKE);
                    break;
                case COMMAND:
                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_COMMAND);
                    break;
                case BARRAGE:
                    messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_BARRAGE);
                    break;
                case FILE:
                    if (zimMessage.getDirection() == ZIMMessageDirection.SEND) {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_FILE);
                    } else {
                        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT_FILE);
                    }
                    break;
            }

            // Messages go to the top for history pages and to the bottom for live ones.
            if (isTop) {
                addMsgToTop(messageInfo, isRefresh);
            } else {
                addMessageToBottom(messageInfo);
            }

            Log.d(TAG, "时间戳1：" + zimMessage.getTimestamp());
            if (isTop) {
                // The first history message processed seeds the bottom header time, so a later
                // live message within ten minutes of that message gets no extra header.
                if (lastBottomTime == 0) {
                    lastBottomTime = zimMessage.getTimestamp();
                }
                if (time != messageList.size()) {
                    time++;
                    Log.d(TAG, "时间戳2：" + TimeUtils.getOffectMinutes(lastTopTime, zimMessage.getTimestamp()));
                }

                // A header is added whenever TimeUtils.getOffectMinutes puts the message more than
                // ten minutes from the last top header, in either direction. It is inserted at
                // index 0 after the message, so it sits directly above it. For example, with the
                // last header at 10:00, messages at 9:55 and then 9:48 add a header above 9:48
                // only.
                if (Math.abs(TimeUtils.getOffectMinutes(lastTopTime, zimMessage.getTimestamp())) > 10) {
                    lastTopTime = zimMessage.getTimestamp();
                    MessageInfo messageInfo1 = new MessageInfo();
                    messageInfo1.setType(ChatItemType.CHAT_ITEM_TYPE_CUSTOM_TIME);
                    messageInfo1.setTimeStamp(lastTopTime);
                    addMsgToTop(messageInfo1, isRefresh);
                }
            } else {
                // Live messages are compared with the bottom header time. A new header is appended
                // after the message when the gap exceeds ten minutes.
                if (Math.abs(TimeUtils.getOffectMinutes(lastBottomTime, zimMessage.getTimestamp())) > 10) {
                    lastBottomTime = zimMessage.getTimestamp();
                    MessageInfo messageInfo1 = new MessageInfo();
                    messageInfo1.setType(ChatItemType.CHAT_ITEM_TYPE_CUSTOM_TIME);
                    messageInfo1.setTimeStamp(lastBottomTime);
                    addMessageToBottom(messageInfo1);
                }
            }

        }

        // Peer chats mark received messages as read across the whole list after each batch, and
        // group chats fetch members only while the cache is empty.
        if (zimConversationType == ZIMConversationType.PEER) {
            // 设置对方收到消息了
            sendMessageReceiptsRead(messageInfoList);
        } else {
            if (mZIMGroupMemberInfo == null || mZIMGroupMemberInfo.size() == 0) {
                // 群成员
                queryGroupMemberInfo();
            }
        }
    }

    /**
     * 获取指定位置信息
     *
     * @param pos
     * @return
     */
    public MessageInfo getMessage(int pos) {
        // Returns null for an empty list; an out-of-range index on a non-empty list still throws.
        if (messageInfoList != null && messageInfoList.size() > 0) {
            return messageInfoList.get(pos);
        } else {
            return null;
        }
    }


    /**
     * 获取列表中第一条带 ZIM 消息的数据
     *
     * @return
     */
    public MessageInfo getFirstMessage() {
        // Returns the first row that wraps a ZIMMessage, skipping leading time headers, or null
        // when no such row exists. This row is the anchor for loading older history.
        if (messageInfoList != null && messageInfoList.size() > 0) {
            for (int i = 0; i < messageInfoList.size(); i++) {
                if (messageInfoList.get(i).getZIMMessage() == null) {
                    continue;
                }
                return messageInfoList.get(i);
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Reports whether a message is already listed, and ROOM messages never match. Otherwise a row
     * matches when it has the same sender and the same local message id, or, for COMMAND messages,
     * the same server message id.
     */
    public boolean isExist(MessageInfo update) {
        if (update.getZIMMessage().getConversationType() == ZIMConversationType.ROOM) {
            return false;
        }
        for (int i = 0; i < messageInfoList.size(); i++) {
            MessageInfo message = getMessage(i);

            if (message == null) {
                continue;
            }
            if (!message.getZIMMessage().getSenderUserID().equals(update.getZIMMessage().getSenderUserID())) { //发信人不同
                continue;
            }

            if (
                    update.getZIMMessage().getType() != ZIMMessageType.COMMAND
                            && message.getZIMMessage().getLocalMessageID() != update.getZIMMessage().getLocalMessageID()
            ) { //本地消息id不同
                continue;
            }

            if (
                    update.getZIMMessage().getType() == ZIMMessageType.COMMAND
                            && message.getZIMMessage().getMessageID() != update.getZIMMessage().getMessageID()
            ) {  //command 类型的消息，使用服务器消息id。
                continue;
            }

            return true;
        }
        return false;
    }

    /**
     * Posted with runOnUiThread so the list and adapter are changed on the main thread whichever
     * thread the caller is on. On a refresh each insertion scrolls to the last row, so the first
     * page opens at the newest rows.
     */
    public void addMsgToTop(MessageInfo messageInfo, boolean isRefresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageInfoList.add(0, messageInfo);
                mAdapter.notifyItemInserted(0);
                if (isRefresh) {
                    mBinding.recyclerView.smoothScrollToPosition(messageInfoList.size() - 1);
                }
            }
        });
    }

    /**
     * Changes the list and adapter directly, so callers must already be on the main thread; it
     * then scrolls to the new last row.
     */
    public void addMessageToBottom(MessageInfo message) {
        messageInfoList.add(message);
        mAdapter.notifyDataSetChanged();
        mBinding.recyclerView.smoothScrollToPosition(messageInfoList.size() - 1);
    }

    /**
     * 删除列表中 messageID 相同的消息
     *
     * @param messageInfo
     */
    public void delete(MessageInfo messageInfo) {
        // Removes the row with the same server message id. If none matches, remove is called with
        // the argument itself, which changes nothing unless that exact object is in the list.
        MessageInfo removeInfo = messageInfo;
        for (MessageInfo info : messageInfoList) {
            if (info.getZIMMessage().getMessageID() == messageInfo.getZIMMessage().getMessageID()) {
                removeInfo = info;
                break;
            }
        }

        messageInfoList.remove(removeInfo);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 批量删除列表中 messageID 相同的消息
     */
    public void deleteMulMessage(List<MessageInfo> list) {
        // Bulk version of delete: each message removes the first row with its server message id,
        // skipping time headers, and the adapter is refreshed once at the end.
        for (MessageInfo messageInfo : list) {
            MessageInfo removeInfo = messageInfo;
            for (MessageInfo info : messageInfoList) {
                if (info.getZIMMessage() == null) {
                    continue;
                }
                if (info.getZIMMessage().getMessageID() == messageInfo.getZIMMessage().getMessageID()) {
                    removeInfo = info;
                    break;
                }
            }

            messageInfoList.remove(removeInfo);
        }

        mAdapter.notifyDataSetChanged();

    }

    public void clearInfo() {
        messageInfoList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the row whose local message id matches, as incoming revocations need. A message
     * with no matching row is dropped.
     */
    public void set(MessageInfo information) {
        int position = -1;
        for (int i = 0; i < messageInfoList.size(); i++) {
            ZIMMessage zimMessage = messageInfoList.get(i).getZIMMessage();
            if (zimMessage == null) {
                continue;
            }
            if (zimMessage.getLocalMessageID() == information.getZIMMessage().getLocalMessageID()) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            messageInfoList.set(position, information);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Same replacement as set, but matched on the server message id; it is used when member
     * details arrive for existing rows.
     */
    public void updateMessageWhenDiffSentStatus(MessageInfo information) {
        int position = -1;
        for (int i = 0; i < messageInfoList.size(); i++) {
            ZIMMessage zimMessage = messageInfoList.get(i).getZIMMessage();
            if (zimMessage == null) {
                continue;
            }
            if (zimMessage.getMessageID() == information.getZIMMessage().getMessageID()) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            Log.d(TAG, "获取到用户头像 更新位置：" + position);
            messageInfoList.set(position, information);
            mAdapter.notifyItemChanged(position);
        }
    }


    /**
     * 设置已读回执
     *
     * @param zimMessageReceiptInfo
     */
    public void updateRecriptInfo(ZIMMessageReceiptInfo zimMessageReceiptInfo) {
        // Applies a receipt status to the row with the receipt's server message id and redraws
        // only that row.
        int position = -1;
        MessageInfo messageInfo = null;
        for (int i = 0; i < messageInfoList.size(); i++) {
            ZIMMessage zimMessage = messageInfoList.get(i).getZIMMessage();
            if (zimMessage == null) {
                continue;
            }
            if (zimMessage.getMessageID() == zimMessageReceiptInfo.messageID) {
                position = i;
                messageInfo = messageInfoList.get(i);
                messageInfo.setZimMessageReceiptStatus(zimMessageReceiptInfo.status);
                break;
            }
        }

        if (position != -1) {
            messageInfoList.set(position, messageInfo);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Group member cache from the app server, replaced as a whole each time queryGroupMemberInfo
     * succeeds.
     */
    List<GroupMemberBean.DataBean> mZIMGroupMemberInfo = new ArrayList<GroupMemberBean.DataBean>();

    /**
     * Looks up the sender only for rows still missing a name or avatar. Rows with both set, an
     * empty cache or no matching member all give null, and callers then keep the row's current
     * details.
     */
    private GroupMemberBean.DataBean findUserInfo(MessageInfo messageInfo) {
        if (StringUtil.isEmpty(messageInfo.getUserName()) || StringUtil.isEmpty(messageInfo.getHeader())) {
            if (mZIMGroupMemberInfo == null || mZIMGroupMemberInfo.size() == 0) {
                return null;
            }

            for (GroupMemberBean.DataBean memberInfo : mZIMGroupMemberInfo) {
                if (messageInfo.getZIMMessage() == null) {
                    break;
                }
                if (messageInfo.getZIMMessage().getSenderUserID().equals(memberInfo.getUserId())) {
                    return memberInfo;
                }
            }
        }

        return null;
    }

    private void queryGroupMemberInfo() {
        // Fetches group members and back-fills any row missing a name or avatar by matching the
        // SDK sender id, redrawing each filled row. A failure is ignored, and handlerZIMMessage
        // asks again while the cache is empty.
        UserRequest.groupMemberList(context, toConversationID, new BaseObserver<List<GroupMemberBean.DataBean>>(context, false) {
            @Override
            public void onSuccess(List<GroupMemberBean.DataBean> data) {
                mZIMGroupMemberInfo = data;
                if (mZIMGroupMemberInfo != null && mZIMGroupMemberInfo.size() > 0 && messageInfoList != null && messageInfoList.size() > 0) {
                    for (int i = 0; i < messageInfoList.size(); i++) {
                        MessageInfo info = messageInfoList.get(i);
                        if (StringUtil.isEmpty(info.getUserName()) || StringUtil.isEmpty(info.getHeader())) {
                            for (GroupMemberBean.DataBean memberInfo : mZIMGroupMemberInfo) {
                                if (info.getZIMMessage() == null) {
                                    break;
                                }
                                if (info.getZIMMessage().getSenderUserID().equals(memberInfo.getUserId())) {
                                    info.setUserName(memberInfo.getUserNickName());
                                    info.setHeader(memberInfo.getHeadImg());
                                    updateMessageWhenDiffSentStatus(info);
                                    break;
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * 查询群信息
     */
    private void queryGroupInfo() {
        // Runs on every resume for group chats. Success refreshes the title from the group name.
        // Any error sets isFriend to false, which blocks sending with a no-longer-a-member notice.
        ZIMManager.sharedInstance().queryGroupInfo(toConversationID, new ZIMGroupInfoQueriedCallback() {
            @Override
            public void onGroupInfoQueried(ZIMGroupFullInfo fullInfo, ZIMError code) {
                if (code.code == ZIMErrorCode.SUCCESS) {
                    toUserInfo.setNickname(fullInfo.baseInfo.groupName);
                    mBinding.llActionBar.tvActionBar.setText(toUserInfo.getNickname());
                } else {
                    isFriend = false;
                }
            }
        });
    }

    /**
     * Static, so the handler holds no implicit reference to an activity; onDestroy removes its
     * pending messages.
     */
    private static MyHandler myHandler;

    /**
     * Saves bitmaps posted by savePhoto. It holds the activity only weakly, so a pending save does
     * not keep a closed screen alive, and it skips the save if the activity is gone. A null result
     * from saveImageToGallery and any exception both show a failure toast.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        private Bitmap bitmap;

        private MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 1) {
                    try {
                        bitmap = (Bitmap) msg.obj;

                        if (SystemMediaUtil.saveImageToGallery(activity, bitmap) == null) {
                            ToastUtils.ToastShort(activity, "图片保存失败");
                        } else {
                            ToastUtils.ToastShort(activity, "图片已保存到手机");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        ToastUtils.ToastShort(activity, "图片保存失败" + e.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Besides picking the layout, kind 2 skips the last-online lookup and refreshes group info on
     * resume, and only kind 1 runs the friendship check.
     */
    int type;  // 1：单聊 2：群聊 3：访客
    // 用户信息
    String toConversationID;//（如果单聊ID是用户ID）
    /**
     * Header profile of the other side. For groups its nickname is overwritten with the group name
     * by queryGroupInfo.
     */
    CustomNameBean toUserInfo;
    // 类型
    ZIMConversationType zimConversationType;

    // 获取上次在线时间 0：仅显示 1：语音通话 2：视频通话
    private void getLastOnlineTime(int type) {
        // The parameter type is the mode and this.type is the chat kind; groups never query. On
        // success the server's millisecond value is parsed as a Long and shown in the header. In
        // call modes, a gap over three minutes by TimeUtils.getOffectMinutes shows an offline
        // dialog; otherwise the permission check for the call begins. Failures show a toast only
        // in call modes.
        if (this.type == 2) {
            return;
        }

        UserRequest.getLastOnlineTime(context, toConversationID, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                long time = Long.valueOf(data);
                mBinding.llActionBar.time.setText("上次在线时间：" + TimeUtils.longToString(time, "yyyy-MM-dd HH:mm:ss"));
                if (type == 1) {
                    Log.d(TAG, "相差时间：" + TimeUtils.getOffectMinutes(System.currentTimeMillis(), time));
                    if (TimeUtils.getOffectMinutes(System.currentTimeMillis(), time) > 3) {
                        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
                        baseTipDialog.showDialog1("对方不在线", "取消", "确定", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                baseTipDialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                baseTipDialog.hideDialog();
                            }
                        });
                    } else {
                        video1();
                    }
                } else if (type == 2) {
                    if (TimeUtils.getOffectMinutes(System.currentTimeMillis(), time) > 3) {
                        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
                        baseTipDialog.showDialog1("对方不在线", "取消", "确定", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                baseTipDialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                baseTipDialog.hideDialog();
                            }
                        });
                    } else {
                        video2();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (type != 0) {
                    ToastUtils.showMidToast("数据获取异常：" + errorMsg);
                }
            }
        });
    }

    // 是否是该用户的好友
    boolean isFriend = true;

    // 判断是否是好友
    private void isFriend() {
        // Checked only for one-to-one chats. "0" means the two are friends; any other answer
        // blocks sending.
        if (type == 1) {
            // A failed request leaves isFriend at its default true, so sending stays allowed.
            UserRequest.isFriend(context, toConversationID, new BaseObserver<String>(context, false) {
                @Override
                public void onSuccess(String data) {
                    // 是好友
                    isFriend = data.equals("0");
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            });
        }
    }

    // 不是好友或已不在群里时，插入一条提示消息
    private void sendMessageNoFriend() {
        String title;
        // The notice text depends on the chat kind: one-to-one chats get the not-friends text,
        // group and visitor chats the not-a-member text.
        if (type == 1) {
            title = "您和对方非好友关系，无法发送消息";
        } else {
            title = "您已不是群成员，无法发送消息";
        }
        // The notice is written into the SDK's local history for this conversation. It is also
        // appended at once as a system bubble built from a fresh ZIMSystemMessage; the inserted
        // copy is not read back here.
        ZIMManager.sharedInstance().insertSystemMessage(title, zimConversationType, toConversationID);

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_SYSTEM);
        ZIMSystemMessage zimSystemMessage = new ZIMSystemMessage();
        zimSystemMessage.message = title;
        messageInfo.setZIMMessage(zimSystemMessage);
        messageInfo.setZimType(zimConversationType);
        messageInfo.setZimMessageReceiptStatus(ZIMMessageReceiptStatus.PROCESSING);
        messageInfo.setHeader(userInfo.getHeadImg());
        messageInfo.setUserName(userInfo.getNickName());
        messageInfo.setSenderUserId(userInfo.getUserid());
        addMessageToBottom(messageInfo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback pauses with the screen and resumes in onResume.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
        // Every resume, including the first, closes multi-select mode. Group chats also refresh
        // their title and membership state.
        if (mBinding.multiParent.getVisibility() == View.VISIBLE) {
            isCheck = false;
            mAdapter.notifyCheckbox(isCheck);
            mBinding.multiParent.setVisibility(View.GONE);
            mBinding.editParent.setVisibility(View.VISIBLE);
        }
        if (type == 2) {
            queryGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, drops pending save messages and stops receiving messages.
        MediaManager.release();
        myHandler.removeCallbacksAndMessages(null);
        ZIMManager.sharedInstance().removeReceivePeerMessageCallback(this);
        ZIMManager.sharedInstance().removeReceiveGroupMessageCallback(this);
    }
}
