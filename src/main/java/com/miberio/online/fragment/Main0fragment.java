/*
 * Shows the signed-in user's ZIM conversation list in a RecyclerView, loads it in pages of 100
 * through ZIMManager, and keeps it ordered as the SDK reports added, updated or disabled
 * conversations. Every path works on the shared zimlist: the adapter reads it in convert, and
 * queryConversationList, onConversationChanged, deleteAll and getFriendNickNames change it and
 * notify the adapter. After each successful load or added conversation, a stored first-login user
 * id picks the next step. If it matches the current user, friend remarks are fetched from the
 * server; otherwise deleteAll clears conversations one by one and then writes that id.
 * initListerne attaches listeners to mCommonAdapter, so it needs initView to have run first.
 */
package com.miberio.online.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.activity.Main0SearchActivity;
import com.miberio.online.activity.Main1AddFriendActivity;
import com.miberio.online.activity.Main1LabelAddMemberActivity;
import com.miberio.online.activity.Main4MemberActivity;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.activity.OnlineChatActivity;
import com.miberio.online.adapter.online.holder.DataShowUtils;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendRemarkBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.FragmentMain0Binding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.Main0LongClickPopup;
import com.miberio.online.dialog.Main0MenuAttachPopup;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.sp.SpUtil;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.ScanQRUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.TimeUtils;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with ZIMManager in initView, so conversation changes arrive in
 * onConversationChanged while the view exists.
 */
public class Main0fragment extends BaseFragment implements ZIMManager.OnConversationChangedCallback {
    private static final String TAG = "Main0fragment";
    FragmentMain0Binding mBinding;
    /**
     * Rows in display order: pinned conversations first, then unpinned ones, the order the insert
     * logic in onConversationChanged relies on. A refresh replaces this reference, so setData must
     * follow any reassignment to keep the adapter on the same list.
     */
    ArrayList<ZIMConversation> zimlist = new ArrayList<>();
    CommonAdapter mCommonAdapter;
    /**
     * Read from SpUtil when the view is built. deleteAll skips the conversation whose ID equals
     * this value when it sits at the head of the list.
     */
    String customerId;
    // True while a wipe step is in flight, so conversations added meanwhile start no second chain.
    boolean deletingAll;
    /**
     * Kept so that opening the menu again first dismisses the previous popup instead of stacking a
     * second one.
     */
    Main0MenuAttachPopup mMenuAttachPopup;
    /**
     * Holds the last long-press popup, which showChoose dismisses before building a new one.
     */
    Main0LongClickPopup basePopupView;

    @Override
    protected View getLayoutView() {
        // The binding is created here, and every later method reaches views through it, so nothing
        // may touch mBinding before this runs.
        mBinding = FragmentMain0Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle();
        // Read again each time the view is built, so a change to the stored value only takes
        // effect on the next initView.
        customerId = SpUtil.getString(context, "customerId");
        ZIMManager.sharedInstance().setConversationChangedCallback(this::onConversationChanged);
        // convert reads the row from the zimlist field, not from the adapter's own data. The field
        // and the adapter must therefore point at the same list, which setData keeps true after a
        // refresh.
        mCommonAdapter = new CommonAdapter<ZIMConversation>(context, R.layout.item_fragment_main0, zimlist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ZIMConversation conversationInfo = zimlist.get(position);
                TextView nickName = holder.getView(R.id.nickname);
                TextView lastMsg = holder.getView(R.id.last_msg);
                TextView count = holder.getView(R.id.count);
                TextView time = holder.getView(R.id.time);
                ImageView headIcon = holder.getView(R.id.img);

                // Groups always get the default group icon. A peer gets the default header when
                // its avatar URL is empty, the URL as is when it starts with "http", and otherwise
                // the URL prefixed with Constants.baseImgUrl, all with radius 10.
                if (conversationInfo.type == ZIMConversationType.GROUP) {
                    headIcon.setImageResource(R.drawable.all_default_group);
                } else {
                    String conversationAvatarUrl = conversationInfo.conversationAvatarUrl;
                    if (StringUtil.isEmpty(conversationAvatarUrl))
                        headIcon.setImageResource(R.drawable.all_default_header);
                    else {
                        if (conversationAvatarUrl.startsWith("http"))
                            GlideUtils.loadRadiusImg(mContext, conversationAvatarUrl, headIcon, R.drawable.all_default_header, 10);
                        else
                            GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + conversationAvatarUrl, headIcon, R.drawable.all_default_header, 10);
                    }
                }
                nickName.setText(conversationInfo.conversationName);
                // The badge is hidden for zero unread messages. Counts above 99 are capped in the
                // text, so 150 shows "99+" while 7 shows "7".
                if (conversationInfo.unreadMessageCount > 0) {
                    count.setVisibility(View.VISIBLE);
                    if (conversationInfo.unreadMessageCount > 99)
                        count.setText("99+");
                    else
                        count.setText(conversationInfo.unreadMessageCount + "");
                } else {
                    count.setVisibility(View.GONE);
                }
                if (conversationInfo.lastMessage != null) {
                    if (conversationInfo.lastMessage.getType() == ZIMMessageType.TEXT) {
                        String content = ((ZIMTextMessage) conversationInfo.lastMessage).message;
                        // Text holding the "[weixin/" marker goes through
                        // DataShowUtils.readEditView instead of being set directly. Null or empty
                        // text sets nothing on this row.
                        if (content != null && !content.equals("")) {
                            if (content.contains("[weixin/")) {
                                DataShowUtils.readEditView(mContext, content, lastMsg);
                            } else {
                                lastMsg.setText(content);
                            }
                        }
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.COMMAND) {
                        // Each non-text message type gets a fixed label instead of its content.
                        // System messages also append their message text after the prefix.
                        lastMsg.setText("[]");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.IMAGE) {
                        lastMsg.setText("[Photo]");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.FILE) {
                        lastMsg.setText("[FILE]");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.AUDIO) {
                        lastMsg.setText("[AUDIO]");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.VIDEO) {
                        lastMsg.setText("[VIDEO]");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.SYSTEM) {
                        lastMsg.setText("system :" + ((ZIMSystemMessage) conversationInfo.lastMessage).message);
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.REVOKE) {
                        lastMsg.setText("该消息已被撤回");
                    } else if (conversationInfo.lastMessage.getType() == ZIMMessageType.CUSTOM) {
                        ZIMCustomMessage customMessage = (ZIMCustomMessage) conversationInfo.lastMessage;
                        // Custom messages are labelled by subType against the CustomType values. A
                        // subType outside the listed ones sets no preview text.
                        if (customMessage.subType == CustomType.CUSTOM_MAP.value) {
                            lastMsg.setText("[地图]");
                        } else if (customMessage.subType == CustomType.CUSTOM_NAME.value) {
                            lastMsg.setText("[名片]");
                        } else if (customMessage.subType == CustomType.CUSTOM_COLLECT.value) {
                            lastMsg.setText("[收藏]");
                        } else if (customMessage.subType == CustomType.CUSTOM_NOTE.value) {
                            lastMsg.setText("[笔记]");
                        } else if (customMessage.subType == CustomType.CUSTOM_SYSTEM.value) {
                            lastMsg.setText("[系统消息]");
                        } else if (customMessage.subType == CustomType.CUSTOM_VIDEO.value) {
                            lastMsg.setText("[视频通话]");
                        } else if (customMessage.subType == CustomType.CUSTOM_VOICE.value) {
                            lastMsg.setText("[语音通话]");
                        }
                    }
                    // Time comes from the last message's timestamp via TimeUtils. With no last
                    // message, both preview and time are cleared so a recycled row shows nothing
                    // stale.
                    time.setText(TimeUtils.longFormatTime(conversationInfo.lastMessage.getTimestamp(), Main0fragment.this.context));
                } else {
                    lastMsg.setText("");
                    time.setText("");
                }

            }
        };
        // The animator plays on the notifyItemInserted and notifyItemRemoved calls made in
        // onConversationChanged. notifyDataSetChanged after a load does not use these item
        // animations.
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        mBinding.refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads from the start, and load-more continues after the last entry.
        // Both go through queryConversationList.
        mBinding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryConversationList(true);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryConversationList(false);
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //普通点击事件
                ZIMConversation conversationInfo = zimlist.get(position);
                // The chat screen receives this bean under "userInfo", together with a "position"
                // extra that chooses the chat mode.
                CustomNameBean bean = new CustomNameBean(conversationInfo.conversationID, conversationInfo.conversationName, conversationInfo.conversationAvatarUrl);

                // For a peer, extendedData "1" selects mode 3 and anything else mode 1.
                // getFriendNickNames overwrites extendedData with the friend type from the server,
                // so a returned type of 1 leads to mode 3.
                if (conversationInfo.type == ZIMConversationType.PEER) {//P2P
                    if (conversationInfo.lastMessage != null && conversationInfo.lastMessage.extendedData.equals("1"))
                        startNewActicty(new Intent(context, OnlineChatActivity.class).putExtra("userInfo", bean).putExtra("position", 3));
                    else
                        startNewActicty(new Intent(context, OnlineChatActivity.class).putExtra("userInfo", bean).putExtra("position", 1));
                }
                // A group opens chat in mode 2 only when getIsUserMember is "1". Other users get
                // the membership prompt from startGroupChat.
                if (conversationInfo.type == ZIMConversationType.GROUP) {
                    if (userInfo.getIsUserMember().equals("1"))//会员
                        startNewActicty(new Intent(context, OnlineChatActivity.class).putExtra("userInfo", bean).putExtra("position", 2));
                    else
                        startGroupChat();
                }
            }
        });
        mCommonAdapter.setOnItemLongClickListener(new CommonAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                showChoose(position, view);
                return true;
            }
        });
        mBinding.rlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(mBinding.rlMsg);
            }
        });
        mBinding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Main0SearchActivity.class);
                // The search bar is shared with the next screen under the transition name "edt".
                // context must be an Activity for this cast.
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, mBinding.rlSearch, "edt");
                Bundle bundle = activityOptionsCompat.toBundle();
                startActivity(intent, bundle);
            }
        });
    }

    private void initTitle() {
        // Sizes the spacer view to the status bar height, so the title sits below the status bar
        // on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewStatusHeight.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusBarHeight(context);
            mBinding.viewStatusHeight.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the pin/delete popup for one row. conversationInfo is read once here, and both popup
     * actions act on that captured object.
     */
    private void showChoose(int position, View view) {
        if (basePopupView != null)
            basePopupView.dismiss();
        ZIMConversation conversationInfo = zimlist.get(position);

        // The top row shows its popup below the item and every other row shows it above, through
        // setShowUpToTarget(!isFirst).
        boolean isFirst = position == 0;
        basePopupView = (Main0LongClickPopup) new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .atView(view)
                .hasShadowBg(false) //去掉半透明背景
                .isClickThrough(false) // 点击透传
                .isCenterHorizontal(true)
                .offsetY(-30)
                .asCustom(new Main0LongClickPopup(context, position, conversationInfo.isPinned)
                        .setArrowOffset(0)
                        .setBubbleBgColor(Color.parseColor("#00ffffff"))
                        .setArrowWidth(XPopupUtils.dp2px(context, 0))
                        .setArrowHeight(XPopupUtils.dp2px(context, 0))
                        .setBubbleRadius(10)
                        .setArrowRadius(XPopupUtils.dp2px(context, 0))//箭头收缩度
                        .setShowUpToTarget(!isFirst)
                ).show();
        basePopupView.setListener(new Main0LongClickPopup.Main0LongClicListener() {
            @Override
            public void setTop(int position, boolean istop) {
                // The popup's istop flag becomes the new pinned state. On success the list is
                // reloaded, so the new order comes from the server.
                updateConversationPinnedState(istop, conversationInfo.conversationID, conversationInfo.type);
            }

            @Override
            public void deleteChat(int position) {
                BaseTipDialog dialog = new BaseTipDialog(context);
                dialog.showDialog1("删除后，将清空该聊天的消息记录", "取消", "确认", new BaseTipDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.hideDialog();
                    }

                    @Override
                    public void confirm() {
                        dialog.hideDialog();
                        // Deletes the conversation captured at long-press, even if the list has
                        // reloaded or reordered since.
                        deleteConversation(conversationInfo, dialog);
                    }
                });
            }
        });
    }

    /**
     * Attaches the action menu under the given view, offering group chat, add friend and scan.
     */
    private void showMenu(View view) {

        if (mMenuAttachPopup != null)
            mMenuAttachPopup.dismiss();
        mMenuAttachPopup = (Main0MenuAttachPopup) new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .atView(view)// 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false) //去掉半透明背景
                .isClickThrough(false) //点击内容之外是否让事件透传
                .asCustom(new Main0MenuAttachPopup(context)
                        .setArrowOffset(-20)
                        .setBubbleBgColor(Color.parseColor("#4C4C4C"))
                        .setArrowWidth(XPopupUtils.dp2px(context, 14))
                        .setArrowHeight(XPopupUtils.dp2px(context, 7))
                        .setBubbleRadius(10)
                        .setArrowRadius(XPopupUtils.dp2px(context, 0))//箭头收缩度
                        .setShowUpToTarget(false)
                )
                .show();
        mMenuAttachPopup.setListener(new Main0MenuAttachPopup.OnMain0MenuListener() {
            @Override
            public void onStartGroupChat() {
                // Members go to Main1LabelAddMemberActivity in mode 2 to pick group members.
                // Non-members get the membership prompt instead.
                if (userInfo.getIsUserMember().equals("1"))
                    startNewActicty(new Intent(context, Main1LabelAddMemberActivity.class).putExtra("position", 2));
                else
                    startGroupChat();
            }

            @Override
            public void onAddFriend() {
                startNewActicty(new Intent(context, Main1AddFriendActivity.class));
            }

            @Override
            public void onScan() {
                // With CAMERA already granted, the scanner opens at once. Otherwise
                // PermissionDialogUtil asks first, opens the scanner from hasPermission without
                // checking the all flag, and shows a toast on denial.
                if (XXPermissions.hasPermission(context, "android.permission.CAMERA")) {
                    //跳转页面
                    ScanQRUtil.openScanActivity(mActivity);
                } else {
                    PermissionDialogUtil util = new PermissionDialogUtil();
                    util.showPermissionDialog(mActivity, "android.permission.CAMERA", new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            ScanQRUtil.openScanActivity(mActivity);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showBottomToast("没有相机权限，无法扫描");
                        }
                    }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
                }
            }
        });


    }

    /**
     * Prompts the user to become a member. Confirming opens Main4MemberActivity, and cancelling
     * only closes the dialog.
     */
    private void startGroupChat() {
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("请先开通VIP会员", "取消", "立即开通", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                dialog.hideDialog();
                startNewActicty(new Intent(context, Main4MemberActivity.class));
            }
        });
    }

    /**
     * Loads one page of up to 100 conversations. Nothing happens until MainActivity reports
     * isLoginSuccess, and context must be a MainActivity for the casts here.
     */
    public void queryConversationList(boolean isrefresh) {
        if (!((MainActivity) context).isLoginSuccess)
            return;
        ZIMConversation nextConversationInfo = null;
        // A refresh passes a null cursor to start from the top. Load-more passes the last loaded
        // conversation, so with 100 rows it passes row 99 and the next page is appended.
        if (!isrefresh) {
            if (zimlist != null && zimlist.size() > 0) {
                nextConversationInfo = zimlist.get(zimlist.size() - 1);
            }
        }
        ZIMManager.sharedInstance().queryConversationList(nextConversationInfo, 100, new ZIMConversationListQueriedCallback() {
            @Override
            public void onConversationListQueried(ArrayList<ZIMConversation> conversationList, ZIMError errorInfo) {
                // Both spinners are stopped whichever gesture started the query, including on
                // failure.
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.finishRefresh();
                // A failed query is reported to MainActivity.loginFailed and leaves zimlist
                // unchanged.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    if (isrefresh) {
                        // A refresh takes the SDK's list as the new zimlist. Load-more appends to
                        // the current one.
                        zimlist = conversationList;
                    } else {
                        zimlist.addAll(conversationList);
                    }
                    mCommonAdapter.setData(zimlist);
                    mCommonAdapter.notifyDataSetChanged();
                    // After every successful page, the first-login marker decides between fetching
                    // nicknames and starting the wipe in deleteAll.
                    String firstLoginUser = SPDataHandler.getFirstLoginUser(context);
                    if (!StringUtil.isEmpty(firstLoginUser) && firstLoginUser.equals("" + userInfo.getUserid())) {
                        getFriendNickNames();
                    } else
                        deleteAll();
                } else {
                    ((MainActivity) context).loginFailed();
                }
            }
        });
    }

    /**
     * Clears every conversation one at a time, deleting its messages and then the conversation
     * itself on the server, until the list is empty or holds only the customer service
     * conversation. Only then does it store the current user id as the first-login user. From
     * that point on, loads and new conversations refresh nicknames instead of coming back here.
     */
    private void deleteAll() {
        // Returns while a delete step is in flight. Without this, each load or added conversation
        // would start a parallel chain deleting the same head entry.
        if (deletingAll) {
            return;
        }
        // A first load with nothing to clear ends the wipe at once, like the last deletion below.
        if (zimlist == null || zimlist.size() == 0) {
            SPDataHandler.setFirstLoginUser(context, "" + userInfo.getUserid());
        } else {
            final ZIMConversation delconversationInfo = zimlist.get(0);
            ZIMConversation conversationInfo = delconversationInfo;
            // When the first entry is the conversation whose ID equals customerId, the second
            // entry is cleared instead. If that conversation is the only one left, the wipe is
            // done and the first-login marker is written.
            if (!TextUtils.isEmpty(customerId) && conversationInfo.conversationID.equals(customerId)) {
                if (zimlist.size() == 1) {
                    SPDataHandler.setFirstLoginUser(context, "" + userInfo.getUserid());
                    return;
                }
                // With zimlist [customer, A, B], A is deleted first, then B. The list is then
                // [customer], and the size-1 check writes the marker.
                conversationInfo = zimlist.get(1);
            }
            ZIMMessageDeleteConfig config = new ZIMMessageDeleteConfig();
            // Messages are removed on the server too before the conversation itself is deleted.
            config.isAlsoDeleteServerMessage = true;
            final ZIMConversation conversationToDelete = conversationInfo;
            deletingAll = true;
            // The conversation deletion runs inside this callback whatever errorInfo reports for
            // the message deletion.
            ZIMManager.sharedInstance().deleteAllMessage(conversationInfo.conversationID, conversationInfo.type, config, new ZIMMessageDeletedCallback() {
                @Override
                public void onMessageDeleted(String conversationID, ZIMConversationType type, ZIMError errorInfo) {
                    ZIMConversationDeleteConfig config = new ZIMConversationDeleteConfig();
                    config.isAlsoDeleteServerConversation = true;

                    // conversationToDelete is a final copy because conversationInfo is reassigned
                    // above and cannot be captured by the callback.
                    ZIMManager.sharedInstance().deleteConversation(conversationToDelete, new ZIMConversationDeletedCallback() {
                        @Override
                        public void onConversationDeleted(String conversationID, ZIMConversationType type, ZIMError errorInfo) {
                            // The flag is cleared before the next step is scheduled, so the
                            // delayed deleteAll call passes its guard.
                            deletingAll = false;
                            // A failed deletion leaves the list as it was and ends the chain; the
                            // next load or added conversation starts it again.
                            if (errorInfo.code == ZIMErrorCode.SUCCESS && zimlist != null && zimlist.size() > 0) {
                                zimlist.remove(conversationToDelete);
                                mCommonAdapter.setData(zimlist);
                                mCommonAdapter.notifyDataSetChanged();
                            }
                            // Recursion continues while any entry remains, 500 ms apart without
                            // holding up the main thread. The marker is written only once the
                            // list is empty.
                            if (zimlist == null || zimlist.size() == 0) {
                                SPDataHandler.setFirstLoginUser(context, "" + userInfo.getUserid());
                            } else if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                // Each later step goes through deleteAll again, so the
                                // customer-conversation check and the empty-list check are redone
                                // on the current list.
                                mBinding.recyclerView.postDelayed(Main0fragment.this::deleteAll, 500);
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Called when the number of conversations is changed, such as adding, deleting, or updating a conversation.
     *
     * @param zim                    The ZIM SDK instance.
     * @param conversationChangeInfo Conversation change info. Refers to {@link ZIMConversationChangeInfo}
     */
    @Override
    public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfo) {
        // Handles each change in order. ADDED and UPDATED keep the pinned-first order, and
        // DISABLED removes the matching row.
        if (conversationChangeInfo == null || conversationChangeInfo.size() == 0)
            return;
        for (ZIMConversationChangeInfo info : conversationChangeInfo) {
            switch (info.event) {
                case ADDED:
                    //对话新增
                    int index = 0;
                    if (!info.conversation.isPinned) {
                        // insert after the pinned conversations, or at the top when none is unpinned
                        for (int i = 0; i < zimlist.size(); i++) {
                            if (!zimlist.get(i).isPinned) {
                                index = i;
                                break;
                            }
                        }
                        // With [P1, P2, U1], where P1 and P2 are pinned, the search stops at U1's
                        // index 2, so the new unpinned conversation goes between P2 and U1.
                        zimlist.add(index, info.conversation);
                        mCommonAdapter.notifyItemInserted(index);
                    } else {
                        // A pinned conversation always goes to index 0, ahead of any conversations
                        // already pinned.
                        zimlist.add(0, info.conversation);
                        mCommonAdapter.notifyItemInserted(0);
                    }
                    // Every added conversation re-runs the first-login check, so on an unmarked
                    // login each addition restarts the wipe unless one is already running.
                    String firstLoginUser = SPDataHandler.getFirstLoginUser(context);
                    if (!StringUtil.isEmpty(firstLoginUser) && firstLoginUser.equals("" + userInfo.getUserid()))
                        getFriendNickNames();
                    else
                        deleteAll();
                    break;
                case UPDATED:
                    //对话更新
                    firstLoginUser = SPDataHandler.getFirstLoginUser(context);
                    // Before the first-login marker matches this user, an update returns from the
                    // whole handler, and later changes in the same batch are not handled.
                    if (StringUtil.isEmpty(firstLoginUser) || !firstLoginUser.equals("" + userInfo.getUserid()))
                        return;
                    // first is the first unpinned index and last is the updated conversation's
                    // index. With [P1, U1, X, U2], first becomes 1 and last 2; removing X gives
                    // [P1, U1, U2], and inserting at 1 gives [P1, X, U1, U2].
                    int first = -1;
                    int last = -1;
                    // stop once both the updated conversation and the first unpinned position are known
                    for (index = 0; index < zimlist.size(); index++) {
                        if (zimlist.get(index).conversationID.equals(info.conversation.conversationID)) {
                            last = index;
                            if (first != -1)
                                break;
                        }
                        if (!zimlist.get(index).isPinned && first == -1) {
                            first = index;
                            if (last != -1)
                                break;
                        }
                    }
                    // The old copy is removed before the new one is inserted; a removal above the
                    // first unpinned entry moves that slot up by one.
                    if (last != -1) {
                        zimlist.remove(last);
                        mCommonAdapter.notifyItemRemoved(last);
                        // Example with X pinned: for [P1, X, U1], last is 1 and first is 2. After
                        // X is removed, first drops to 1, and X returns at 1, still just above U1.
                        if (last < first)
                            first--;
                    }
                    // The updated conversation goes to the first unpinned slot, which for a pinned
                    // one is the end of the pinned block. With no unpinned entry, it goes to index 0.
                    if (first == -1) {
                        zimlist.add(0, info.conversation);
                        mCommonAdapter.notifyItemInserted(0);
                    } else {
                        zimlist.add(first, info.conversation);
                        mCommonAdapter.notifyItemInserted(first);
                    }

                    // Every update triggers a new server request for all peer remarks, so names
                    // changed by the SDK are overwritten again by the stored remarks.
                    getFriendNickNames();
                    break;
                // Only the first row with a matching conversationID is removed before the loop
                // stops.
                case DISABLED:
                    //对话禁用
                    for (index = 0; index < zimlist.size(); index++) {
                        if (zimlist.get(index).conversationID.equals(info.conversation.conversationID)) {
                            zimlist.remove(index);
                            mCommonAdapter.notifyItemRemoved(index);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Update conversation pinned state.
     *
     * @param isPinned         State true: pinned, false: not.
     * @param conversationID   Conversation ID.
     * @param conversationType Conversation type.
     */
    private void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType conversationType) {
        // Failures are silent: no toast and no reload. On success the whole list is reloaded from
        // the top.
        ZIMManager.sharedInstance().updateConversationPinnedState(isPinned, conversationID, conversationType, new ZIMConversationPinnedStateUpdatedCallback() {
            @Override
            public void onConversationPinnedStateUpdated(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    ToastUtils.showMidToast("设置成功");
                    queryConversationList(true);
                }
            }
        });
    }

    /**
     * Deletes the conversation and reloads the list on success.
     */
    private void deleteConversation(ZIMConversation conversationInfo, BaseTipDialog dialog) {
        // Deletes through ZIMManager and reloads from the top on success, which also reruns the
        // first-login check. On failure the error is shown in a toast.
        ZIMManager.sharedInstance().deleteConversation(conversationInfo, new ZIMConversationDeletedCallback() {
            @Override
            public void onConversationDeleted(String conversationID, ZIMConversationType type, ZIMError errorInfo) {
                //errorInfo error code, Refers to {@link ZIMErrorCode}
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    dialog.hideDialog();
                    ToastUtils.showMidToast("会话已删除");
                    queryConversationList(true);
                } else
                    ToastUtils.showMidToast("删除失败：" + errorInfo);
            }
        });
    }

    /**
     * Collects the IDs of all peer conversations into one comma-separated string, so peers "12"
     * and "34" plus a group give "12,34". Groups are never included, and with no peers an empty
     * string is sent.
     */
    public void getFriendNickNames() {
        if (zimlist == null || zimlist.size() == 0)
            return;
        String friendIds = "";
        ZIMConversation conversationInfo;
        for (int i = 0; i < zimlist.size(); i++) {
            conversationInfo = this.zimlist.get(i);
            if (conversationInfo.type == ZIMConversationType.PEER) {
                if (StringUtil.isEmpty(friendIds))
                    friendIds += conversationInfo.conversationID;
                else
                    friendIds += "," + conversationInfo.conversationID;
            }
        }
        UserRequest.getFriendNickNames(context, userInfo.getUserid() + "", friendIds, new BaseObserver<List<FriendRemarkBean>>(context, false) {
            @Override
            public void onSuccess(List<FriendRemarkBean> data) {
                // Matches each returned remark to peer rows by comparing conversationID with the
                // friend ID as a string. Each match has its friend type stored in extendedData,
                // which the click handler uses for the chat mode.
                if (data != null && data.size() > 0) {
                    for (FriendRemarkBean bean : data) {
                        for (int indax = 0; indax < zimlist.size(); indax++) {
                            ZIMConversation conversationInfo = zimlist.get(indax);
                            if (conversationInfo.type == ZIMConversationType.PEER && conversationInfo.conversationID.equals(bean.getFriendId() + "")) {
                                if (conversationInfo.lastMessage != null && conversationInfo.lastMessage.extendedData != null)
                                    conversationInfo.lastMessage.extendedData = "" + bean.getType();
                                // The remark name replaces the conversation name only when it is
                                // non-empty and different, so an empty remark keeps the SDK name.
                                if (!StringUtil.isEmpty(bean.getFriendName()) && !bean.getFriendName().equals(conversationInfo.conversationName)) {
                                    conversationInfo.conversationName = bean.getFriendName();
                                }
                                // The row is removed and re-added at the same index, so its
                                // position does not change, and only that row is redrawn.
                                zimlist.remove(indax);
                                zimlist.add(indax, conversationInfo);
                                mCommonAdapter.notifyItemChanged(indax);
                            }
                        }
                    }
                }
            }

            // Errors from the remark request are ignored, and the rows keep their current names
            // and extendedData.
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }
}
