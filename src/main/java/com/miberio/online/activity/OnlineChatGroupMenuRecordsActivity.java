/*
 * Shows a group conversation's locally stored text messages as a paged, searchable list. initView
 * builds a RecyclerView adapter over datalist, initData loads the first page, and the listeners
 * call getChatInfo again. Pull-down, a search submit or clearing the box pass refresh=true, which
 * replaces the list; load-more passes false, which appends. getChatInfo sends a local search to
 * ZIMManager using the current keyword (remark) and, when appending, the last shown message as
 * cursor. Its callback writes the result back into datalist and redraws. groupId, remark and
 * datalist are the state that these calls share.
 */
package com.miberio.online.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.adapter.online.holder.DataShowUtils;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuRecordsBinding;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.TimeUtils;
import com.miberio.online.zim.ZIMManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessagesSearchedCallback;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话聊天记录
 */
public class OnlineChatGroupMenuRecordsActivity extends BaseActivity {

    /**
     * Log tag for the per-row log in convert and the logs in queryHistoryMessage.
     */
    private final static String TAG = "OnlineChatGroupMenuReco";


    /**
     * Set in getView; initView and every listener dereference it.
     */
    ActivityOnlineChatGroupMenuRecordsBinding mBinding;
    String groupId;
    /**
     * Rows read from this field. A refresh callback can swap the reference for the SDK's returned
     * list, so each callback passes the current list to the adapter through setData.
     */
    List<ZIMMessage> datalist = new ArrayList<ZIMMessage>();
    CommonAdapter mCommonAdapter;
    /**
     * Current search keyword; null means the search is not filtered by keyword.
     */
    String remark = null;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuRecordsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.actionBar.setVisibility(View.GONE);//不需要标题栏

        // Conversation ID used by both query methods; it stays null if the extra is absent.
        groupId = getIntent().getStringExtra("groupId");

        //处理刷新
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        //创建item的适配器
        mCommonAdapter = new CommonAdapter<ZIMMessage>(context, R.layout.item_online_chat_group_menu_record, datalist) {

            @Override
            public void convert(BaseViewHolder holder, final int position) {
                ImageView ivHeader = holder.getView(R.id.header);
                TextView tvNickname = holder.getView(R.id.nickname);
                TextView tvTime = holder.getView(R.id.time);
                TextView tvRemarks = holder.getView(R.id.remark);
                // Reads the activity's field, not an adapter copy. Each callback hands this same
                // list to setData, so the positions match.
                ZIMMessage obj = OnlineChatGroupMenuRecordsActivity.this.datalist.get(position);
                Log.d(TAG, "历史记录：" + obj.toString());
                // Non-empty text containing "[weixin/" is rendered by DataShowUtils.readEditView.
                // Other non-empty text is set directly, and null or empty text leaves the label
                // unchanged.
                if (obj.getType() == ZIMMessageType.TEXT) {
                    String content = ((ZIMTextMessage) obj).message;
                    if (content != null && !content.equals("")) {
                        if (content.contains("[weixin/")) {
                            DataShowUtils.readEditView(mContext, content, tvRemarks);
                        } else {
                            tvRemarks.setText(content + "");
                        }
                    }
                } else if (obj.getType() == ZIMMessageType.COMMAND) {
                    tvRemarks.setText("[]");
                } else if (obj.getType() == ZIMMessageType.IMAGE) {
                    //Photo
                    tvRemarks.setText("[Photo]");
                } else if (obj.getType() == ZIMMessageType.FILE) {
                    tvRemarks.setText("[FILE]");
                } else if (obj.getType() == ZIMMessageType.AUDIO) {
                    //音频
                    tvRemarks.setText("[AUDIO]");
                } else if (obj.getType() == ZIMMessageType.VIDEO) {
                    //视频
                    tvRemarks.setText("[VIDEO]");
                } else if (obj.getType() == ZIMMessageType.SYSTEM) {
                    ZIMSystemMessage articleMessage = (ZIMSystemMessage) obj;
                    tvRemarks.setText("system :" + articleMessage.message);
                } else if (obj.getType() == ZIMMessageType.REVOKE) {
                    //撤回消息
                    tvRemarks.setText("该消息已被撤回");
                } else if (obj.getType() == ZIMMessageType.CUSTOM) {
                    //自定义信息
                    ZIMCustomMessage articleMessage = (ZIMCustomMessage) obj;

                    // Custom messages are labelled by subType; a subType that matches no branch
                    // leaves the label unchanged.
                    if (articleMessage.subType == CustomType.CUSTOM_MAP.value) {
                        tvRemarks.setText("[地图]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_NAME.value) {
                        tvRemarks.setText("[名片]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_COLLECT.value) {
                        tvRemarks.setText("[收藏]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_MAP.value) {
                        tvRemarks.setText("[笔记]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_MAP.value) {
                        tvRemarks.setText("[系统消息]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_VIDEO.value) {
                        tvRemarks.setText("[视频通话]");
                    } else if (articleMessage.subType == CustomType.CUSTOM_VOICE.value) {
                        tvRemarks.setText("[语音通话]");
                    }
                }
                // The time is set for every message type, from the message timestamp.
                tvTime.setText(TimeUtils.longFormatTime(obj.getTimestamp(), OnlineChatGroupMenuRecordsActivity.this.context));
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());//动画
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));//设置一行显示一条信息
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        // The item click listener registered later has an empty body, so tapping a row does
        // nothing.
        mBinding.recyclerView.setClickable(false);

    }


    @Override
    protected void initData() {
        // The first load is a refresh: no cursor, and the result replaces datalist.
        getChatInfo(true);
    }


    @Override
    protected void initListerner() {
        //加载更多的监听器
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Appends the next page after the last message currently in datalist.
                getChatInfo(false);
            }
        });
        //刷新的监听器
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getChatInfo(true);//下拉刷新
            }
        });
        //监听列表点击
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
        });

        //监听软键盘 搜索
        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false lets the
                // editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input counts as empty and clears the filter. Otherwise the
                    // untrimmed text becomes the keyword, so "  hi " is searched as "  hi ".
                    if (StringUtil.isEmpty(mBinding.edt.getText().toString().trim())) {
                        remark = null;
                    } else {
                        remark = mBinding.edt.getText().toString();
                    }
                    getChatInfo(true);
                }
                return false;
            }
        });

        //监听内容为null
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box resets the filter and reloads from the top. This check does not
                // trim, so text made only of spaces does not trigger it.
                if (StringUtil.isEmpty(editable.toString())) {
                    remark = null;
                    getChatInfo(true);
                }
            }
        });


    }

    /**
     * 从本地缓存中查找
     *
     * @param refresh
     */
    private void getChatInfo(boolean refresh) {
        {
            //下拉刷新表明数据要更新
            ZIMMessage nextMessage = null;
            // The cursor is used only when appending. With descending order the last item is the
            // oldest one shown, so the next page continues with older messages.
            if (datalist != null && datalist.size() > 0 && !refresh) {
                nextMessage = datalist.get(datalist.size() - 1);
            }
            ZIMMessageSearchConfig config = new ZIMMessageSearchConfig();
            if (!refresh) {
                if (nextMessage != null) {
                    config.nextMessage = nextMessage;
                }
            }
            if (remark != null) {
                config.keywords.add(remark);
            }
            // Page size: at most 20 messages per request.
            config.count = 20;//20条数据，总共
            config.order = ZIMMessageOrder.DESCENDING; //倒叙

            // Only text messages are searched, so convert's other branches are not reached on this
            // path.
            config.messageTypes.add(ZIMMessageType.TEXT); //只查文本消息

            ZIMManager.sharedInstance().searchLocalMessages(groupId, ZIMConversationType.GROUP, config,
                    new ZIMMessagesSearchedCallback() {
                        @Override
                        public void onMessagesSearched(String conversationID,
                                                       ZIMConversationType conversationType,
                                                       ArrayList<ZIMMessage> messageList,
                                                       ZIMMessage nextMessage,
                                                       ZIMError errorInfo) {
                            // On failure both loading indicators are stopped and datalist is left
                            // as it was.
                            if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                                mBinding.refreshLayout.finishRefresh();
                                mBinding.refreshLayout.finishLoadMore();
                                return;
                            }
                            //查询完毕关闭刷新状态
                            mBinding.refreshLayout.finishRefresh();
                            mBinding.refreshLayout.finishLoadMore();
                            // With a result, a refresh replaces the list and a load-more appends
                            // to it. A null result clears the list on refresh and changes nothing
                            // on load-more.
                            if (messageList != null) {
                                //处理数据
                                if (refresh) {//刷新的话替换
                                    // After this swap, later appends go into the list the SDK
                                    // returned.
                                    datalist = messageList;
                                } else {
                                    datalist.addAll(messageList);
                                }
                                mCommonAdapter.setData(datalist);
                                mCommonAdapter.notifyDataSetChanged();//刷新
                            } else {
                                if (refresh) {//刷新的话先清空
                                    datalist.clear();
                                    mCommonAdapter.setData(datalist);
                                    mCommonAdapter.notifyDataSetChanged();//刷新
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 获取历史记录
     *
     * @param refresh
     */
    private void queryHistoryMessage(boolean refresh) {
        //下拉刷新表明数据要更新
        ZIMMessage nextMessage = null;
        // Pages through the group's history of every message type with the same cursor rule as
        // getChatInfo: the last item of datalist, used only when not refreshing.
        if (datalist != null && datalist.size() > 0 && !refresh) {
            nextMessage = datalist.get(datalist.size() - 1);
        }
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.nextMessage = nextMessage; //首次查询下设置为空
        config.count = 20;//总共是最后的x条数据，这里是全类型
        // History is requested in reverse, and the callback reverses each page before storing it.
        config.reverse = true;//降排序

        ZIMManager.sharedInstance().queryHistoryMessage(groupId, ZIMConversationType.GROUP, config,
                new ZIMMessageQueriedCallback() {
                    @Override
                    public void onMessageQueried(String conversationID,
                                                 ZIMConversationType conversationType,
                                                 ArrayList<ZIMMessage> messageList,
                                                 ZIMError errorInfo) {
                        // The page is reversed before the error check.
                        Collections.reverse(messageList);
                        Log.e(TAG, "历史记录：" + messageList.size());
                        // On error it only logs and returns, so datalist and both refresh
                        // indicators stay as they were.
                        if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                            Log.e(TAG, "历史记录：" + errorInfo.code);
                            Log.e(TAG, "历史记录：" + errorInfo.message);
                            return;
                        }
                        Log.e(TAG, "历史记录：" + messageList.size());
                        //查询完毕关闭刷新状态
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        if (messageList != null) {
                            //处理数据
                            if (refresh) {//刷新的话替换
                                // Same replace, append or clear rules as getChatInfo's callback.
                                datalist = messageList;
                            } else {
                                datalist.addAll(messageList);
                            }
                            mCommonAdapter.setData(datalist);
                            mCommonAdapter.notifyDataSetChanged();//刷新
                        } else {
                            if (refresh) {//刷新的话先清空
                                datalist.clear();
                                mCommonAdapter.setData(datalist);
                                mCommonAdapter.notifyDataSetChanged();//刷新
                            }
                        }
                    }
                });

    }


}
