/*
 * Shows a paged list of reception sessions loaded from the server. Each row can be ended, have its
 * URL copied or its remark edited, and a row tap opens a chat with the row's customer service ID.
 * initView builds the adapter over datalist, initData loads page 1, and initListerner wires
 * pull-to-refresh, load-more, row taps and the title-bar add button. A successful add, close or
 * remark edit resets mPageNum to 1 and reloads as a refresh, so the list is rebuilt from the
 * server rather than patched locally. Ending a session also deletes the matching peer conversation
 * through ZIMManager, but only after the server call succeeds.
 */
package com.miberio.online.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.body.ReceptionCenterVOBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.beans.zim.ReceptionCenterBean;
import com.miberio.online.databinding.ActivityMain2VisitorCenterBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

//会客中心
public class Main2VisitorCenterActivity extends BaseActivity {

    /**
     * Set in getView; initView and initListerner read its views, so getView must have run before
     * them.
     */
    ActivityMain2VisitorCenterBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain2VisitorCenterBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Raw-typed adapter over datalist; after each reload it is handed the current list through
     * setData, because a refresh replaces datalist with a different list object.
     */
    CommonAdapter mCommonAdapter;
    /**
     * Rows behind the adapter: a refresh swaps in the response's own row list, and load-more
     * appends the new page to it.
     */
    List<ReceptionCenterVOBean> datalist = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("会客中心");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        //顶部右侧添加按钮
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("添加会客");
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);

        // Both gestures are handled in initListerner: refresh resets mPageNum to 1, load-more
        // advances it.
        mBinding.refreshLayout.setEnableRefresh(true);//启用刷新
        mBinding.refreshLayout.setEnableLoadMore(true);//启用加载

        mCommonAdapter = new CommonAdapter<ReceptionCenterVOBean>(context, R.layout.item_main2_visitor_center, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                TextView title = (TextView) holder.getView(R.id.title);
                TextView operate1 = (TextView) holder.getView(R.id.operate1);
                TextView operate2 = (TextView) holder.getView(R.id.operate2);
                TextView operate3 = (TextView) holder.getView(R.id.operate3);

                // The row title joins id and remark, e.g. id 12 with remark "A" gives "会客编号：12
                // (A)"; an empty remark drops the bracketed part.
                ReceptionCenterVOBean bean = datalist.get(position);
                if (StringUtil.isEmpty(bean.getRemark())){
                    title.setText("会客编号："+bean.getId());
                }else {
                    title.setText("会客编号："+bean.getId()+" ("+bean.getRemark()+")");
                }
                // Ending a session needs confirmation; the dialog is passed on and stays open
                // until the server call succeeds.
                operate1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showDialog1("确认结束该对话","取消", "确认", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                dialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                ZIMConversation conversation = new ZIMConversation();
                                // The conversation is identified by the row's customer service ID
                                // as a PEER chat, so that the matching chat can be deleted once
                                // the server close succeeds.
                                conversation.conversationID = datalist.get(position).getCustomerServiceId();
                                conversation.type = ZIMConversationType.PEER;
                                closeReceptionCenter(datalist.get(position).getId(),dialog,conversation);
                            }
                        });
                    }
                });
                operate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the row's URL to the clipboard as unlabeled plain text and echoes
                        // it in a toast.
                        String url = bean.getUrl();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, url));
                        ToastUtils.showBottomToast("复制成功: "+url);
                    }
                });
                operate3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit dialog is prefilled with the current remark; an empty entry is
                        // rejected with a toast and the dialog stays open.
                        BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);
                        dialog.showDialog1(datalist.get(position).getRemark(),"设置备注", new BaseTipEdtDialog.OnClickListener() {
                            @Override
                            public void confirm(String data) {
                                if (StringUtil.isEmpty(data)){
                                    ToastUtils.showMidToast("请输入备注信息");
                                    return;
                                }
                                // A fresh bean carries only the id and the new remark, so no other
                                // row field is part of the edit request.
                                ReceptionCenterVOBean bean = new ReceptionCenterVOBean();
                                bean.setRemark(data);
                                bean.setId(datalist.get(position).getId());
                                editRemark(bean,dialog);
                            }
                        });
                    }
                });
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }


    @Override
    protected void initData() {
        // The first load always starts at page 1 as a refresh, so it replaces the rows rather than
        // appending.
        mPageNum = 1;
        getReceptionCenterList(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; on failure getReceptionCenterList steps
                // it back, so a retry asks for the same page.
                mPageNum++;
                getReceptionCenterList(false);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                getReceptionCenterList(true);
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the chat for the row's customer service ID with a title built like the
                // list title but using "/" before the remark, e.g. id 12 and remark "A" give
                // "会客编号：12/A"; the position extra 3 is passed to OnlineChatActivity unchanged.
                String userId = datalist.get(position).getCustomerServiceId()+"";
                String title = "会客编号："+datalist.get(position).getId();
                if(!StringUtil.isEmpty(datalist.get(position).getRemark())){
                    title += "/"+datalist.get(position).getRemark();
                }
                CustomNameBean bean = new CustomNameBean(userId,title, "");
                startNewActicty(new Intent(context, OnlineChatActivity.class)
                        .putExtra("userInfo",bean)
                        .putExtra("position",3));

            }
        });

        //添加会客
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs confirmation; receptionCenter receives the dialog so that it closes
                // only on success.
                BaseTipDialog dialog = new BaseTipDialog(context);
                dialog.showDialog1("确认新增","取消", "确认", new BaseTipDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.hideDialog();
                    }

                    @Override
                    public void confirm() {
                        receptionCenter(dialog);
                    }
                });
            }
        });
    }

    //获取会客列表
    private void getReceptionCenterList(boolean isRefresh) {
        // Requests page mPageNum of size mPageSize. Both callbacks finish the refresh and the
        // load-more indicators, so whichever gesture started the call stops spinning.
        UserRequest.getReceptionCenterList(context, mPageNum, mPageSize, new BaseObserver<ReceptionCenterBean>(context, true) {
            @Override
            public void onSuccess(ReceptionCenterBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A missing or empty page clears the list only on refresh; on load-more the rows
                // already shown stay as they are.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // Refresh adopts the response's list object itself, which is why setData
                        // follows before notifying.
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    if (isRefresh) {
                        datalist.clear();
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only load-more rolls the counter back, undoing the increment made in onLoadMore;
                // a failed refresh stays at page 1.
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    //添加会客
    private void receptionCenter(BaseTipDialog dialog) {
        UserRequest.receptionCenter(context, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                dialog.hideDialog();
                ToastUtils.showMidToast("添加成功");
                // Reloads from page 1 so that the newly created session comes back from the
                // server.
                mPageNum = 1;
                getReceptionCenterList(true);
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the confirm dialog is left open, so the user can retry or cancel.
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    // 编辑备注
    private void editRemark(ReceptionCenterVOBean receptionCenter,BaseTipEdtDialog dialog) {
        UserRequest.editRemark(context,receptionCenter, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // The edited remark is shown by reloading page 1 rather than by updating the row
                // in place.
                dialog.hideDialog();
                mPageNum = 1;
                getReceptionCenterList(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    //客服结束会客
    private void closeReceptionCenter(long id, BaseTipDialog dialog, ZIMConversation zimConversation) {
        // Closes the session on the server by its id; the chat conversation is touched only in
        // onSuccess.
        UserRequest.closeReceptionCenter(context,id, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                dialog.hideDialog();
                ToastUtils.showMidToast("会话已结束");
                mPageNum = 1;
                // The list reload is started before the conversation delete; a failed close leaves
                // both the list and the chat unchanged.
                getReceptionCenterList(true);
                //删除会话
                deleteConversation(zimConversation);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The confirm dialog stays open on failure.
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    //删除会话
    private void deleteConversation(ZIMConversation data) {
        // Asks the ZIMManager singleton to delete the conversation; the callback reports the
        // conversation ID, its type and the error info.
        ZIMManager.sharedInstance().deleteConversation(data, new ZIMConversationDeletedCallback() {
            @Override
            public void onConversationDeleted(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                } else {
                }
            }
        });
    }

}
