/*
 * Searches the local messages of all conversations for text messages from the last seven days and
 * shows each hit with its sender's name and avatar. initData first loads the friend list into
 * users, then runs a search with no keyword. searchData reruns the search with a keyword, and
 * load-more fetches the next page of 30, using the last message of the previous page as the
 * cursor. After each page, showUserInfo resolves only the newly added rows' sender IDs against
 * users. The state shared across these calls is datalist, nextMessageData, remark and users.
 */
package com.miberio.online.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.HistoryBean;
import com.miberio.online.databinding.FragmentMain0Search2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import im.zego.zim.callback.ZIMMessagesGlobalSearchedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索聊天记录
 */
public class Main0Search4fragment extends BaseFragment {

    private static final String TAG = "Main1NewFriendfragment";
    FragmentMain0Search2Binding mBinding;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain0Search2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    CommonAdapter mCommonAdapter;
    /**
     * Edited in place: cleared on a fresh search and appended to on each page, then handed to the
     * adapter again.
     */
    List<HistoryBean> datalist = new ArrayList<>();

    @Override
    protected void initView() {
        mCommonAdapter = new CommonAdapter<HistoryBean>(context, R.layout.item_main0_search, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView header = holder.getView(R.id.header);
                TextView nickname = holder.getView(R.id.nickname);
                TextView remark = holder.getView(R.id.remark);

                // The remark line carries the matched message text.
                remark.setVisibility(View.VISIBLE);
                remark.setText(datalist.get(position).getContent());
                //加载头像
                String tu = datalist.get(position).getHeaderImg();
                // Empty path gives the default header; a path starting with "http" is loaded as
                // is; any other path is treated as relative and prefixed with
                // Constants.baseImgUrl. The image is drawn with corner radius 10.
                if (StringUtil.isEmpty(tu)) {
                    header.setImageResource(R.drawable.all_default_header);
                } else if (tu.startsWith("http")) {
                    GlideUtils.loadRadiusImg(mContext, tu, header, R.drawable.ic_empty_dracula, 10);
                } else {
                    GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + tu, header, R.drawable.ic_empty_dracula, 10);
                }
                nickname.setText(datalist.get(position).getNickName());
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);

        mBinding.refreshLayout.setEnableRefresh(false);
        // Load-more is on because search results come in pages.
        mBinding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initData() {
        getFriendList();
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the stored remark field, so the next page keeps the keyword of the last
                // searchData call; it is null before any searchData call.
                getChatInfo(false, remark);
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    /**
     * A null keyword adds no keyword to the search config, so every text message in the time
     * window matches.
     */
    String remark = null;

    public void searchData(String remark) {
        this.remark = remark;
        // A new keyword always starts from the first page, so the saved cursor is ignored.
        getChatInfo(true, remark);
    }

    /**
     * Paging cursor: the last message of the most recent page. A fresh search does not reset it
     * but also does not read it.
     */
    ZIMMessage nextMessageData = null;

    /**
     * 按照关键字搜索聊天记录
     */
    private void getChatInfo(boolean isRefresh, String remark) {
        // 1000*60*60*24*7 = 604,800,000 ms, seven days, which fits in an int before it is widened
        // to long.
        long startTime = System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7);
        long endTime = System.currentTimeMillis();
        ZIMMessageSearchConfig config = new ZIMMessageSearchConfig();
        // Only a load-more continues from the cursor; a fresh search starts at the newest message.
        if (!isRefresh && nextMessageData != null) {
            config.nextMessage = nextMessageData;
        }
        if (remark != null) {
            config.keywords.add(remark);
        }
        // Newest first, 30 messages per page.
        config.count = 30;
        config.order = ZIMMessageOrder.DESCENDING;
        config.messageTypes.add(ZIMMessageType.TEXT);
        config.startTime = startTime;
        config.endTime = endTime;
        //方法 用于搜索所有会话的本地消息。
        //该方法可以根据关键词、消息类型和时间范围来搜索消息，并异步返回搜索结果。
        ZIMManager.sharedInstance().searchGlobalLocalMessages(config, new ZIMMessagesGlobalSearchedCallback() {
            @Override
            public void onMessagesGlobalSearched(ArrayList<ZIMMessage> messageList, ZIMMessage nextMessage, ZIMError errorInfo) {
                // Stops the load-more indicator before the results are handled.
                mBinding.refreshLayout.finishLoadMore();
                if (isRefresh) {
                    datalist.clear();
                }
                // Marks where the new page begins; e.g. with 30 rows already shown and 30 added,
                // showUserInfo resolves indices 30 to 59.
                int lastsize = datalist.size();
                if (messageList != null && messageList.size() > 0) {
                    for (int i = 0; i < messageList.size(); i++) {
                        if (i == messageList.size() - 1) {
                            nextMessageData = messageList.get(i);
                        }
                        // The cast relies on the config limiting results to TEXT messages.
                        ZIMTextMessage m = (ZIMTextMessage) messageList.get(i);
                        HistoryBean historyBean = new HistoryBean();
                        // Only the sender ID and text are set here; the name and avatar are filled
                        // in later by showUserInfo.
                        historyBean.setUserid(messageList.get(i).getSenderUserID());
                        historyBean.setContent(m.message);
                        datalist.add(historyBean);
                    }
                }
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();

                //获取人员
                showUserInfo(lastsize);
            }
        });

    }

    List<FriendBean.DataBean> users = new ArrayList<>();

    //获取好友列表
    private void getFriendList() {
        // Without a logged-in user, nothing is searched either, and the list stays empty until
        // searchData is called.
        if (userInfo == null) {
            return;
        }
        UserRequest.getFriendList(context, userInfo.getUserid() + "", null, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean data) {
                // users is rebuilt on each success, keeping four fields of each friend.
                users.clear();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    for (FriendBean.DataBean item : data.getRows()) {
                        users.add(new FriendBean.DataBean(
                                item.getFriendshipId(),
                                item.getUserId(),
                                item.getUserNickName(),
                                item.getHeadImg()
                        ));
                    }
                }
                // The first search starts only after the friends are loaded, so showUserInfo can
                // map sender IDs. On failure only a toast is shown and no search runs.
                getChatInfo(true, null);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }

        });
    }

    //获取人员
    private void showUserInfo(int position) {
        if (datalist == null || datalist.size() == 0) {
            return;
        }
        // Each sender ID is compared as a string with the friend's user ID, and the first match
        // wins.
        for (int i = position; i < datalist.size(); i++) {
            HistoryBean item = datalist.get(i);
            for (
                    FriendBean.DataBean m : users) {
                if (item.getUserid().equals(m.getUserId() + "")) {
                    item.setNickName(m.getUserNickName());
                    item.setHeaderImg(m.getHeadImg());
                    break;
                }
            }
            // A row whose sender matches no friend gets a fixed notice text as its nickname. A
            // matched row is put back at the same index and redrawn with notifyItemChanged.
            if (StringUtil.isEmpty(item.getNickName())) {
                item.setNickName("您和对方已不是好友关系");
            } else {
                datalist.remove(i);
                datalist.add(i, item);
                mCommonAdapter.notifyItemChanged(i);// 刷新指定位置的数据
            }
        }
    }

}
