/*
 * Shows a paged list of pending requests in one of three modes chosen by status: friend requests
 * (0), requests to enter a group (1) or group invitations (2). onResume resets mPageNum to 1 and
 * reloads the list. The load-more listener advances the inherited mPageNum and appends rows, and
 * steps the page back if that request fails. Each row's status string decides which buttons show;
 * the buttons call the server to accept or reject. For groups, an accepted request whose states is
 * not 0 also joins or invites through ZIMManager and posts a custom system message to the group.
 * Every callback edits the shared datalist and then tells mCommonAdapter to redraw.
 */
package com.miberio.online.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendRequestBean;
import com.miberio.online.beans.NewFriendBean;
import com.miberio.online.beans.zim.CustomSystemBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.FragmentMain2TradingCenterBinding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.SendMessageUtils;
import com.miberio.online.zim.ZIMManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class Main1NewFriendfragment extends BaseFragment {
    FragmentMain2TradingCenterBinding mBinding; //动态绑定的工具类
    /**
     * Backing list for the adapter: convert reads it by position, a page-1 load clears it before
     * adding rows, and a load-more appends to it.
     */
    List<FriendRequestBean.RowsBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    /**
     * Mode selector: 0 loads friend requests, 1 group entry requests, 2 group invitations;
     * onResume and the load-more listener load nothing for any other value.
     */
    int status=0;

    /**
     * Android recreates fragments through the no-argument constructor, so a status passed here
     * survives recreation only through the saved-state bundle.
     */
    public Main1NewFriendfragment(int status) {
        this.status=status;
    }

    /**
     * Used by the framework on recreation; status stays 0 here until onCreate restores it from the
     * bundle.
     */
    public Main1NewFriendfragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current status is the fallback, so a bundle without the key leaves the mode
            // unchanged.
            status = savedInstanceState.getInt("status", status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    private static final String TAG = "Main1NewFriendfragment";

    @Override
    protected View getLayoutView() {
        // The binding is created here and read later by initView and by every network callback
        // that stops the load-more spinner or touches the list.
        mBinding = FragmentMain2TradingCenterBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The adapter is built over datalist itself, so later edits to that list show once
        // notifyDataSetChanged runs.
        mCommonAdapter = new CommonAdapter<FriendRequestBean.RowsBean>(context, R.layout.item_fragment_main1_new_friend, datalist) {

            @Override
            public void convert(BaseViewHolder holder, int position) {
                FriendRequestBean.RowsBean bean = datalist.get(position);
                TextView nickname = (TextView) holder.getView(R.id.nickname);
                TextView msg = (TextView) holder.getView(R.id.msg);
                TextView btn1 = (TextView) holder.getView(R.id.btn1);
                TextView btn2 = (TextView) holder.getView(R.id.btn2);
                ImageView header = (ImageView) holder.getView(R.id.header);
                // Mode 0 shows the requesting user's nickname and remarks; modes 1 and 2 show the
                // group name and its prompt text from the same bean type.
                if (status==0){
                    nickname.setText("" + bean.getUserNickName());
                    msg.setText("" + bean.getRemarks());
                }else{
                    nickname.setText(""+bean.getGroupName());
                    msg.setText(""+bean.getPrompt());
                }
                String img = bean.getHeadImg();
                // Avatar source: an empty value uses the bundled default drawable, a value
                // starting with http is loaded as given, and any other value is treated as a
                // relative path, so "a.png" becomes Constants.baseImgUrl + "a.png"; all three use
                // the same placeholder and corner value.
                if (StringUtil.isEmpty(img)) {
                    GlideUtils.loadRadiusImg(mContext, R.drawable.all_default_header, header, R.drawable.all_default_header, 10);
                } else {
                    if (img.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, img, header, R.drawable.all_default_header, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + img, header, R.drawable.all_default_header, 10);
                    }
                }
                // Status "0" shows both buttons with btn1 as the reject label, "1" and "2" show
                // only btn1 as a read-only label; a null or other status leaves the buttons as the
                // recycled view last had them.
                if (bean.getStatus() != null) {
                    if (bean.getStatus().equals("0")) { //未操作
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                        btn1.setText("拒绝");
                    } else if (bean.getStatus().equals("1")) { //已通过
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn1.setText("已通过");
                    } else if (bean.getStatus().equals("2")) { //被拒绝
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.GONE);
                        btn1.setText("被拒绝");
                    }
                }
                // btn1 only acts while the row is still "0"; for "1" and "2" it is just a label
                // and clicks do nothing.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("0".equals(bean.getStatus())) { //未操作
                            if (status==0){
                                // Mode 0 rejects a friend request; modes 1 and 2 reject a group
                                // request, both by the row's form id.
                                refusalOfApplication(bean.getFormId());
                            }else{
                                refusalOfApplicationGroup(bean.getFormId());
                            }
                        }
                    }
                });
                // btn2 checks no row status itself and relies on being visible only for status "0"
                // rows.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status==0){
                            passTheApplication(bean.getFormId());
                        }else{
                            // The group path takes the whole row because joining, inviting and the
                            // follow-up message need its group id, user id and nickname, not only
                            // the form id.
                            passTheApplicationGroup(bean);
                        }
                    }
                });
            }
        };
        // Pull-to-refresh is turned off and load-more on, so page 1 is reloaded from onResume and
        // after each accept or reject rather than by the user pulling.
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment becomes visible the list restarts at page 1 and is replaced, so
        // rows acted on elsewhere are dropped.
        mPageNum = 1;
        if (status==0){
            getFriendRequestList(true);
        }else if (status==1){
            getGroupEntryRequestList(true);
        }else if (status==2){
            getGroupInvitationList(true);
        }
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the matching onFailure subtracts 1
                // again, so if page 3 fails the next load-more asks for page 3 once more.
                mPageNum += 1;
                if (status==0){
                    getFriendRequestList(false);
                }else if (status==1){
                    getGroupEntryRequestList(false);
                }else if (status==2){
                    getGroupInvitationList(false);
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same page-1 reload as onResume, for when the refresh gesture fires.
                mPageNum = 1;
                if (status==0){
                    getFriendRequestList(true);
                }else if (status==1){
                    getGroupEntryRequestList(true);
                }else if (status==2){
                    getGroupInvitationList(true);
                }
            }

        });
    }


    private void getFriendRequestList(boolean isRefresh) {
        // Loads one page of friend requests for the logged-in user with the inherited page number
        // and size; both spinner finish calls run so either gesture's spinner stops.
        UserRequest.getFriendRequestList(context
                , userInfo.getUserid()
                , mPageNum, mPageSize
                , new BaseObserverMsg<FriendRequestBean>(context, true) {
                    @Override
                    public void onSuccessMsg(FriendRequestBean data, String msg) {
                        mBinding.refreshLayout.finishLoadMore();
                        mBinding.refreshLayout.finishRefresh();
                        // Rows are used only when the response and its row array are present and
                        // non-empty; a page-1 load clears first so it replaces the list, a
                        // load-more appends.
                        if (data != null && data.getRows() != null && data.getRows().length > 0) {
                            if (isRefresh) {
                                datalist.clear();
                            }
                            for (FriendRequestBean.RowsBean bean : data.getRows()) {
                                datalist.add(bean);
                            }
                            mCommonAdapter.setData(datalist);
                            mCommonAdapter.notifyDataSetChanged();
                        }else if (isRefresh){
                            datalist.clear();
                            mCommonAdapter.setData(datalist);
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mBinding.refreshLayout.finishLoadMore();
                        mBinding.refreshLayout.finishRefresh();
                        // Only a failed load-more rolls the page back, since a page-1 load already
                        // sits at page 1.
                        if (!isRefresh) {
                            mPageNum -= 1;
                        }
                        ToastUtils.showBottomToast("" + errorMsg);
                    }
                });
    }

    /**
     * 通过 申请（建立好友关系）
     */
    private void passTheApplication(long id) {
        // Success is judged by the message text matching the success string, not by the data; on a
        // match the whole list is reloaded from page 1 so the row shows its new status.
        UserRequest.passTheApplication(context, id, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                // Any other message text is shown to the user and the list is left as it is.
                if (msg.equals("操作成功！")) {
                    mPageNum = 1;
                    getFriendRequestList(true);
                } else {
                    ToastUtils.showBottomToast("" + msg);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("" + errorMsg);
            }
        });
    }

    /**
     * 拒绝 申请
     */
    private void refusalOfApplication(long id) {
        // Same flow as passTheApplication, but the server call rejects the request; a matching
        // success message reloads page 1.
        UserRequest.refusalOfApplication(context, id, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                if (msg.equals("操作成功！")) {
                    mPageNum = 1;
                    getFriendRequestList(true);
                } else {
                    ToastUtils.showBottomToast("" + msg);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("" + errorMsg);
            }
        });
    }


    //查看申请群列表
    private void getGroupEntryRequestList(boolean isRefresh){
        // Rows are taken only when the message matches the success text and total is above 0.
        // Otherwise no rows are added, though a refresh still clears the list, and the adapter
        // is still notified.
        UserRequest.getGroupEntryRequestList(context, userInfo.getUserid(), mPageNum, mPageSize, new BaseObserverMsg<FriendRequestBean>(context,true) {
            @Override
            public void onSuccessMsg(FriendRequestBean data, String msg) {
                mBinding.refreshLayout.finishLoadMore();
                if (msg.equals("操作成功！")){
                    if (isRefresh){
                        datalist.clear();
                    }
                    if (data.getTotal()>0){
                        for (FriendRequestBean.RowsBean bean:data.getRows()){
                            datalist.add(bean);
                        }
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishLoadMore();
                if (!isRefresh){
                    mPageNum -= 1;
                }
                ToastUtils.showBottomToast(""+errorMsg);
            }
        });
    }

    //群邀请
    private void getGroupInvitationList(boolean isRefresh){
        // Same page handling as getGroupEntryRequestList, but against the group invitation list;
        // rows are added only when the message is the success text and total is above 0.
        UserRequest.getGroupInvitationList(context, userInfo.getUserid(), mPageNum, mPageSize, new BaseObserverMsg<FriendRequestBean>(context,true) {
            @Override
            public void onSuccessMsg(FriendRequestBean data, String msg) {
                mBinding.refreshLayout.finishLoadMore();
                if (msg.equals("操作成功！")){
                    if (isRefresh){
                        datalist.clear();
                    }
                    // A total of 0 adds nothing, so a page-1 load then leaves the list empty after
                    // the clear above.
                    if (data.getTotal()>0){
                        for (FriendRequestBean.RowsBean bean:data.getRows()){
                            datalist.add(bean);
                        }
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Only the load-more spinner is stopped here, as pull-to-refresh is disabled for
                // this list.
                mBinding.refreshLayout.finishLoadMore();
                if (!isRefresh){
                    mPageNum -= 1;
                }
                ToastUtils.showBottomToast(""+errorMsg);
            }
        });
    }

    //同意申请进群
    private void passTheApplicationGroup(FriendRequestBean.RowsBean bean){
        // Accepts a group request on the server first; only a success message leads to the ZIM
        // steps and the reload below.
        UserRequest.passTheApplicationGroup(context, bean.getFormId(), new BaseObserverMsg<NewFriendBean>(context,true) {
            @Override
            public void onSuccessMsg(NewFriendBean data, String msg) {
                if (msg.equals("操作成功！")){

                    // A states of 0 means the server still waits for an admin, as the toast says,
                    // so no ZIM join or invite is made.
                    if (data.getStates()==0){
                        ToastUtils.showBottomToast("还需管理员同意方可加入群聊");
                    }else {
                        // In invitation mode the current user joins the invited group themselves;
                        // the message then names the row's user as sender and the current user as
                        // the one added.
                        if (status==2){
                            ZIMManager.sharedInstance().joinGroup(bean.getGroupId(), new ZIMGroupJoinedCallback() {
                                @Override
                                public void onGroupJoined(ZIMGroupFullInfo groupInfo, ZIMError zimError) {
                                    // Only a successful join posts the type 1 system message to
                                    // the group; a failed join is shown and logged and nothing is
                                    // sent.
                                    if (zimError.code == ZIMErrorCode.SUCCESS) {
                                        Gson gson = new Gson();
                                        CustomSystemBean bean2 = new CustomSystemBean();
                                        bean2.setType(1);
                                        bean2.setUserid(""+bean.getUserId());
                                        bean2.setUsername(bean.getUserNickName());
                                        bean2.setToUserid(""+userInfo.getUserid());
                                        bean2.setToUserName(userInfo.getNickName());
                                        SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_SYSTEM, gson.toJson(bean2)
                                                , bean.getGroupId(), ZIMConversationType.GROUP, new ZIMMessageSentCallback() {
                                                    @Override
                                                    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                                                        // The invitation list is reloaded once the send
                                                        // callback fires, whether or not errorInfo reports a
                                                        // failure.
                                                        mPageNum=1;
                                                        getGroupInvitationList(true);
                                                    }

                                                    @Override
                                                    public void onMessageAttached(ZIMMessage message) {

                                                    }
                                                });
                                    } else {
                                        ToastUtils.showBottomToast("加入群聊失败：" + zimError.message);
                                        Log.d(TAG, "加入群聊失败：" + zimError.code);
                                        Log.d(TAG, "加入群聊失败：" + zimError.message);
                                    }
                                }
                            });
                        }else{
                            // In entry-request mode the current user invites the applicant, taking
                            // the user id and group id from the server's reply rather than from
                            // the row.
                            List<String> userIDs = new ArrayList<>();
                            userIDs.add(String.valueOf(data.getUserId()));
                            ZIMManager.sharedInstance().inviteUsersIntoGroup(userIDs,data.getGroupId(),
                                    new ZIMGroupUsersInvitedCallback() {
                                        @Override
                                        public void onGroupUsersInvited(String groupID, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                                            if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                                                Gson gson = new Gson();
                                                CustomSystemBean bean2 = new CustomSystemBean();
                                                bean2.setType(1);
                                                // Roles are reversed from the join branch: the
                                                // applicant is the target and the current user is
                                                // the sender.
                                                bean2.setToUserid(""+bean.getUserId());
                                                bean2.setToUserName(bean.getUserNickName());
                                                bean2.setUserid(""+userInfo.getUserid());
                                                bean2.setUsername(userInfo.getNickName());
                                                // The message is posted to the row's group id, while
                                                // the invitation above used the group id from the
                                                // server reply.
                                                SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_SYSTEM, gson.toJson(bean2)
                                                        , bean.getGroupId(), ZIMConversationType.GROUP, new ZIMMessageSentCallback() {
                                                            @Override
                                                            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                                                                mPageNum=1;
                                                                // After the message is sent the entry-request list
                                                                // is reloaded from page 1, on top of the reload
                                                                // already made below.
                                                                getGroupEntryRequestList(true);
                                                            }

                                                            @Override
                                                            public void onMessageAttached(ZIMMessage message) {

                                                            }
                                                        });
                                            } else {
                                                ToastUtils.showBottomToast("加入群聊失败：" + errorInfo.message);
                                                Log.d(TAG, "加入群聊失败：" + errorInfo.code);
                                                Log.d(TAG, "加入群聊失败：" + errorInfo.message);
                                            }
                                        }
                                    });
                        }
                    }

                    // This runs right after the ZIM calls are started, without waiting for their
                    // callbacks. It reloads the list of this fragment's status.
                    mPageNum=1;
                    // Only modes 1 and 2 reach this method, so any status other than 1 reloads the
                    // invitation list.
                    if (status==1){
                        getGroupEntryRequestList(true);
                    }else{
                        getGroupInvitationList(true);
                    }
                }else{
                    // A non-matching message is shown with the error prefix and no ZIM call or
                    // reload happens.
                    ToastUtils.showBottomToast("操作异常："+msg);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("操作异常："+errorMsg);
            }
        });
    }
    //拒绝申请进群
    private void refusalOfApplicationGroup(long id){
        // Rejects a group request by form id; a success message reloads page 1 of the list for
        // mode 1 or 2, and other text is shown as a toast.
        UserRequest.refusalOfApplicationGroup(context, id, new BaseObserverMsg<String>(context,true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                if (msg.equals("操作成功！")){
                    mPageNum=1;
                    if (status==1){
                        getGroupEntryRequestList(true);
                    }else if (status==2){
                        getGroupInvitationList(true);
                    }
                }else{
                    ToastUtils.showBottomToast(""+msg);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(""+errorMsg);
            }
        });
    }
}
