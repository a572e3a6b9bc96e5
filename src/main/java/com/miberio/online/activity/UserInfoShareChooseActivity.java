/*
 * Lets the user pick friends to receive either a shared user card or a batch of forwarded
 * messages, with the mode taken from the "position" intent extra. In modes 1 and 3, tapping a row
 * opens a confirmation dialog and sends the card from the "userInfo" extra to that one friend as a
 * custom message. In any other mode rows carry checkboxes, and the title-bar send button shows a
 * loading popup and calls foward, which sends every message from the "data" extra to every checked
 * friend. finishForward counts the send callbacks through the shared total field and closes the
 * screen when all have arrived. initData loads the list only after initView has read the mode.
 */
package com.miberio.online.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.beans.zim.ForwardBean;
import com.miberio.online.databinding.ActivityUserInfoShareChooseBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.OnlineChatNameDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.SendMessageUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class UserInfoShareChooseActivity extends BaseActivity {
    ActivityUserInfoShareChooseBinding mBinding;
    /**
     * Rows shown by the adapter; the load callbacks replace this reference and also pass it to
     * setData, while convert and the click handler read the field, so both must keep seeing the
     * same list.
     */
    List<FriendBean.DataBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;
    int curPosition = -1;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoShareChooseBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Mode from the "position" extra, default 1: 1 and 3 share a card by a single tap, 2 forwards
     * and loads the list through getFriendListAll, and any other value forwards using
     * getFriendList.
     */
    int type;
    /**
     * Messages to forward, read from the intent only outside modes 1 and 3; foward and
     * finishForward need it non-null, and the send button that leads to them is shown only in that
     * mode.
     */
    List<ForwardBean> beans;
    /**
     * Card to share, read only in modes 1 and 3 and sent to the chosen friend as JSON.
     */
    CustomNameBean toUserInfo;

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("选择聊天");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        type = getIntent().getIntExtra("position", 1);
        // The intent extras and the visibility of the send button both follow the mode, so type
        // must be set before the adapter and listeners use it.
        if (type == 1 || type == 3) {
            toUserInfo = (CustomNameBean) getIntent().getSerializableExtra("userInfo");
            mBinding.baseTitle.tvActionBarRightText.setVisibility(View.GONE);
        } else {
            mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
            mBinding.baseTitle.tvActionBarRightText.setText("发送");
            beans = (List<ForwardBean>) getIntent().getSerializableExtra("data");
        }
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mCommonAdapter = new CommonAdapter<FriendBean.DataBean>(context, R.layout.item_user_info_share_choose, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView checkbox = holder.getView(R.id.checkbox);

                // In card-sharing modes a tap sends at once, so no checkbox is shown.
                if (type == 1 || type == 3) {
                    checkbox.setVisibility(View.GONE);
                } else {
                    checkbox.setVisibility(View.VISIBLE);
                }

                FriendBean.DataBean dataBean = datalist.get(position);
                if (dataBean.getIsCheck()) {
                    checkbox.setImageResource(R.drawable.all_select_true);
                } else {
                    checkbox.setImageResource(R.drawable.all_select_false);
                }
                ImageView header = holder.getView(R.id.header);
                TextView name = holder.getView(R.id.name);

                name.setText(dataBean.getUserNickName());
                String headImg = dataBean.getHeadImg();
                // An empty headImg shows the default header; a value starting with "http" is
                // loaded as given, and any other value is prefixed with Constants.baseImgUrl
                // first.
                if (StringUtil.isEmpty(headImg)) {
                    header.setImageResource(R.drawable.all_default_header);
                } else {
                    if (headImg.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, headImg, header, R.drawable.all_default_header, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + headImg, header, R.drawable.all_default_header, 10);
                    }
                }
            }
        };
        // With the item animator removed, notifyItemChanged after a checkbox toggle redraws the
        // row without the default change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);

    }

    @Override
    protected void initData() {
        // type has already been set by initView, which runs before this.
        if (type == 2) {
            getFriendListAll();
        } else {
            getFriendList();
        }
    }

    @Override
    protected void initListerner() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Card mode: one tap picks the recipient, with a dialog to confirm the choice.
                if (type == 1 || type == 3) {
                    OnlineChatNameDialog dialog = new OnlineChatNameDialog(context);
                    dialog.showDialog(toUserInfo, datalist.get(position), new OnlineChatNameDialog.OnClickListener() {
                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }

                        @Override
                        public void confirm() {
                            // Blocks sending the card to the signed-in user; the list loaded by
                            // initData normally has that row removed, but a tapped row is checked
                            // again here.
                            if (datalist.get(position).getUserId() == userInfo.getUserid()) {
                                ToastUtils.showMidToast("不能给自己发送消息");
                                return;
                            }
                            // The card is serialized with Gson and sent as a CUSTOM_NAME custom
                            // message to the peer whose id is the row's user id.
                            String s = new Gson().toJson(toUserInfo);
                            SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_NAME, s, datalist.get(position).getUserId() + "", ZIMConversationType.PEER,
                                    new ZIMMessageSentCallback() {
                                        @Override
                                        public void onMessageAttached(ZIMMessage zimMessage) {
                                        }

                                        @Override
                                        public void onMessageSent(ZIMMessage zimMessage, ZIMError errorInfo) {
                                            // Only a successful send closes the dialog and the
                                            // screen; on an error the toast shows the message and
                                            // the dialog stays open so the user can confirm again.
                                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                                dialog.hideDialog();
                                                ToastUtils.showMidToast("发送成功");
                                                finish();
                                            } else {
                                                ToastUtils.showMidToast("操作异常：" + errorInfo.message);
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    // Forward mode: a tap flips the row's checked flag and redraws just that row;
                    // foward later reads the flags to build the recipient list.
                    FriendBean.DataBean databean = datalist.get(position);
                    databean.setIsCheck(!databean.getIsCheck());
                    datalist.set(position, databean);
                    mCommonAdapter.notifyItemChanged(position);
                }
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTipDialog dialog = new BaseTipDialog(context);
                dialog.showDialog1("确认转发？", "取消", "确认", new BaseTipDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.hideDialog();
                    }

                    @Override
                    public void confirm() {
                        dialog.hideDialog();
                        // The popup cannot be closed by back or by touching outside, so it stays
                        // up until foward or finishForward dismisses it; it is kept in a field so
                        // they can reach it.
                        loadingPopup = new XPopup.Builder(context)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .isLightNavigationBar(true)
                                .isViewMode(true)
                                .asLoading("加载中");
                        loadingPopup.show();
                        foward();
                    }

                });

            }
        });
    }

    /**
     * Shared between foward and finishForward, which set it to null after dismissing it.
     */
    LoadingPopupView loadingPopup;
    /**
     * Progress counter for a forward run, raised once per recipient in foward and once per send
     * callback in finishForward; it is never reset in this class.
     */
    int total = 0;

    /**
     * Sends every forwarded message to every checked friend, one message per pair. With no friend
     * checked, nothing is sent and the loading popup is dismissed.
     */
    private void foward() {
        List<FriendBean.DataBean> userList = new ArrayList<>();
        for (FriendBean.DataBean dataBean : datalist) {
            if (dataBean.isCheck()) {
                userList.add(dataBean);
            }
        }
        if (userList.isEmpty()) {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
            return;
        }
        // Outer loop over recipients, inner loop over messages, so U recipients and M messages
        // give U×M sends.
        for (int i = 0; i < userList.size(); i++) {
            // One increment per recipient, matching the userList.size() term in finishForward's
            // target.
            total++;
            for (int j = 0; j < beans.size(); j++) {
                try {
                    // Pauses 110 ms before each send on the thread that called foward, so 2
                    // recipients and 3 messages hold that thread for about 660 ms in total.
                    Thread.sleep(110);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ForwardBean forwardBean = beans.get(j);
                // 1: text, 2-4: media, 5: custom message
                switch (forwardBean.getType()) {
                    case 1:
                        String message = forwardBean.getMessage();
                        SendMessageUtils.sendMessage(userList.get(i).getUserId() + "", message, ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                                    @Override
                                    public void onMessageAttached(ZIMMessage zimMessage) {

                                    }

                                    @Override
                                    public void onMessageSent(ZIMMessage zimMessage, ZIMError errorInfo) {
                                        Log.d("dsa","发送成功："+message);
                                        Log.d("dsa","发送成功："+errorInfo.code);
                                        // Counted whether or not errorInfo reports success, so a
                                        // failed send still moves the run toward completion.
                                        finishForward(userList);
                                    }
                                }
                        );
                        break;
                    case 2:
                    case 3:
                    case 4:
                        Log.d("转发", "转发多媒体：" + forwardBean.getDownloadPath());
                        // Types 2 to 4 share one call: local path, download path, and a third
                        // argument built from the download path with a fixed suffix appended.
                        SendMessageUtils.sendMediaMessage(forwardBean.getLocalPath(), forwardBean.getDownloadPath(), forwardBean.getDownloadPath() + "&vframe/jpg/offset/1", userList.get(i).getUserId() + "", ZIMConversationType.PEER,
                                new ZIMMediaMessageSentCallback() {

                                    @Override
                                    public void onMessageAttached(ZIMMediaMessage zimMediaMessage) {

                                    }

                                    @Override
                                    public void onMediaUploadingProgress(ZIMMediaMessage zimMediaMessage, long currentFileSize, long totalFileSize) {

                                    }

                                    @Override
                                    public void onMessageSent(ZIMMediaMessage zimMediaMessage, ZIMError errorInfo) {
                                        finishForward(userList);

                                    }
                                }
                        );
                        break;
                    case 5:
                        // Matches the stored integer against each CustomType value; an unmatched
                        // value keeps the CUSTOM_MAP default.
                        CustomType customType = CustomType.CUSTOM_MAP;
                        if (forwardBean.getCustomType() == CustomType.CUSTOM_MAP.value) {
                            customType = CustomType.CUSTOM_MAP;
                        } else if (forwardBean.getCustomType() == CustomType.CUSTOM_NAME.value) {
                            customType = CustomType.CUSTOM_NAME;
                        } else if (forwardBean.getCustomType() == CustomType.CUSTOM_COLLECT.value) {
                            customType = CustomType.CUSTOM_COLLECT;
                        } else if (forwardBean.getCustomType() == CustomType.CUSTOM_NOTE.value) {
                            customType = CustomType.CUSTOM_NOTE;
                        }
                        SendMessageUtils.sendCustomMessage(customType, forwardBean.getMessage(), userList.get(i).getUserId() + "", ZIMConversationType.PEER, new ZIMMessageSentCallback() {
                            @Override
                            public void onMessageAttached(ZIMMessage zimMessage) {

                            }

                            @Override
                            public void onMessageSent(ZIMMessage zimMessage, ZIMError errorInfo) {
                                finishForward(userList);
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Counts one finished send. It closes the popup and the screen once total equals the selected
     * user count plus the user count times the message count.
     */
    private void finishForward(List<FriendBean.DataBean> userList) {
        total++;
        // With 2 recipients and 3 messages, foward adds 2 and the six callbacks add 6, so the
        // screen closes on the eighth increment, when total equals 2 + 2×3.
        if (total == userList.size() + userList.size() * beans.size()) {
            if (loadingPopup != null) {
                // The popup is dismissed after a 150 ms delay and the field cleared, so a later
                // call finds it null.
                loadingPopup.delayDismiss(150);
                loadingPopup = null;
            }
            finish();
        }
    }

    /**
     * 获取好友列表 分页
     */
    private void getFriendListNear() {
        // Requests page mPageNum with a page size of 500 and shows the rows as returned, without
        // removing the current user.
        UserRequest.getFriendListNear(context, mPageNum, 500, new BaseObserver<FriendBean>(context, true) {
            @Override
            public void onSuccess(FriendBean result) {
                datalist = result.getRows();
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast(errorMsg + "");
            }
        });
    }

    /**
     * 获取好友列表
     */
    private void getFriendList() {
        UserRequest.getFriendList(context, userInfo.getUserid() + "", null, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean result) {
                List<FriendBean.DataBean> rows = result.getRows();
                // Removes only the first row whose user id matches the signed-in user, then stops,
                // so the user cannot pick themselves.
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getUserId() == userInfo.getUserid()) {
                        rows.remove(i);
                        break;
                    }
                }
                datalist = rows;
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    /**
     * 获取全部好友列表
     */
    private void getFriendListAll() {
        UserRequest.getFriendListAll(context, userInfo.getUserid() + "", new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean result) {
                List<FriendBean.DataBean> rows = result.getRows();
                // Same self-removal as getFriendList: the first matching row is dropped and the
                // loop stops.
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getUserId() == userInfo.getUserid()) {
                        rows.remove(i);
                        break;
                    }
                }
                datalist = rows;
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }
}
