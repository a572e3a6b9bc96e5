/*
 * Shows a paged grid of the user's saved emote images, with an add tile in front, and sends a
 * tapped image as a media message to the conversation this fragment was built for. The list
 * reloads from page 1 on every onResume and grows page by page on load-more. Index 0 always holds
 * a null placeholder, which the adapter draws as the add tile and the click handler maps to the
 * upload screen. After a successful send, a right-side image MessageInfo goes to the host through
 * sendMyImg, and the conversation type and ID survive recreation through the saved-instance
 * bundle.
 */
package com.miberio.online.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.activity.OnlineChatEmote2Activity;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.Emote2Bean;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.ChatItemType;
import com.miberio.online.beans.zim.MessageInfo;
import com.miberio.online.databinding.FragmentOnlineChatEmote2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.SendMessageUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatEmote2fragment extends BaseFragment {

    private OnlineChatEmoteInterface mListener;
    /**
     * Index 0 is always null and real rows start at 1, so adapter position n reads datalist entry
     * n directly.
     */
    List<Emote2Bean.RowsBean> datalist = new ArrayList<>();
    FragmentOnlineChatEmote2Binding mBinding;
    CommonAdapter mCommonAdapter;
    /**
     * Set by the two-argument constructor or restored in onCreate. Both values are passed to every
     * media send.
     */
    ZIMConversationType zimConversationType;
    String toConversationID;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentOnlineChatEmote2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off; reloading from page 1 happens in onResume instead.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(true);
        // The placeholder is inserted before any data arrives so the add tile is visible
        // immediately.
        datalist.add(0, null);
        mCommonAdapter = new CommonAdapter<Emote2Bean.RowsBean>(context, R.layout.item_online_chat_emote2, datalist) {

            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView view = (ImageView) holder.getView(R.id.emote2_img);
                ImageView select = (ImageView) holder.getView(R.id.select);
                select.setVisibility(View.GONE);
                // Position 0 is drawn from a drawable and never dereferences its null entry.
                if (position == 0) {
                    view.setImageResource(R.drawable.all_image_add1);
                } else {
                    // An empty URL shows the error image, and one starting with "http" loads as
                    // is. Any other value gets Constants.baseImgUrl prepended, with radius 10 and
                    // the error image as fallback.
                    String url = datalist.get(position).getUrl();
                    if (StringUtil.isEmpty(url)) {
                        view.setImageResource(R.drawable.all_img_error);
                    } else if (url.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, url, view, R.drawable.all_img_error, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, view, R.drawable.all_img_error, 10);
                    }
                }
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        // Saved emotes are laid out five per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("dsa", "dssssssssssssssssssss");
        // Each resume restarts paging, so the grid reflects changes made while another screen,
        // such as the upload screen, was in front.
        mPageNum = 1;
        getEmoteList(true);
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request, and the failure path steps it back.
                mPageNum++;
                getEmoteList(false);
            }
        });

        // The user profile is read once here, so every sent row carries the avatar and nickname
        // from this snapshot.
        UserInfoBean userInfoBean = BaseApplication.getInstance().readUserInfo();
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == 0) {
                    startNewActicty(new Intent(context, OnlineChatEmote2Activity.class));
                } else {
                    // The selected row's stored URL is sent as the media source to the saved
                    // conversation, with null for the first and third arguments.
                    SendMessageUtils.sendMediaMessage(null, datalist.get(position).getUrl(), null, toConversationID, zimConversationType, new ZIMMediaMessageSentCallback() {
                        @Override
                        public void onMediaUploadingProgress(ZIMMediaMessage message, long currentFileSize, long totalFileSize) {
                        }

                        @Override
                        public void onMessageAttached(ZIMMediaMessage message) {

                        }

                        @Override
                        public void onMessageSent(ZIMMediaMessage message, ZIMError errorInfo) {
                            // A failed send adds no row, as in the chat's own sends.
                            if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                                return;
                            }
                            //刷新当前消息
                            MessageInfo messageInfo = new MessageInfo();
                            // The row is built as a right-side image, already marked as sent, with
                            // the sender's avatar and nickname for display.
                            messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT_IMAGE);
                            messageInfo.setZIMMessage(message);
                            messageInfo.setIsSendSuccess(true);
                            messageInfo.setZimType(zimConversationType);
                            messageInfo.setHeader(userInfoBean.getHeadImg());
                            messageInfo.setUserName(userInfoBean.getNickName());
                            // The send callback can arrive after the fragment detached, and then
                            // the row is not delivered.
                            if (mListener != null) {
                                mListener.sendMyImg(messageInfo);
                            }
                        }
                    });
                }
            }
        });
    }

    public OnlineChatEmote2fragment(ZIMConversationType zimConversationType, String toConversationID) {
        this.zimConversationType = zimConversationType;
        this.toConversationID = toConversationID;
    }

    /**
     * The system uses this constructor when it recreates the fragment, which leaves the
     * conversation fields empty until onCreate restores them from the bundle.
     */
    public OnlineChatEmote2fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation, so a first creation keeps the values given to
        // the two-argument constructor.
        if (savedInstanceState != null) {
            zimConversationType = (ZIMConversationType) savedInstanceState.getSerializable("zimConversationType");
            toConversationID = savedInstanceState.getString("toConversationID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("zimConversationType", zimConversationType);
        outState.putString("toConversationID", toConversationID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnlineChatEmoteInterface) {
            mListener = (OnlineChatEmoteInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * 获取图片列表
     */
    private void getEmoteList(boolean isrefrash) {
        // Requests 30 emotes per page for the current page number.
        UserRequest.getEmoteList(context, mPageNum, 30, new BaseObserver<Emote2Bean>(context, false) {
            @Override
            public void onSuccess(Emote2Bean data) {
                // Both indicators are closed because this callback serves the first-page load and
                // load-more alike.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A refresh clears the list and puts the placeholder back before appending, while
                // load-more only appends. For example, a first page of 30 rows gives 31 entries,
                // and a next page of 12 rows gives 43.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isrefrash) {
                        datalist.clear();
                        datalist.add(0, null);
                    }
                    datalist.addAll(data.getRows());
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // An empty refresh leaves only the add tile, and an empty load-more leaves the
                    // list as it was.
                    if (isrefrash) {
                        datalist.clear();
                        datalist.add(0, null);
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only load-more rolls back. If a load-more of page 3 fails, the number returns to
                // 2, so the next load-more asks for page 3 again; a refresh already reset it to 1.
                if (!isrefrash) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

}
