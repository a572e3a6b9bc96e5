/*
 * Provides a bubble-style popup anchored to a chat message, built on XPopup's
 * BubbleAttachPopupView, with copy, forward, collect, delete, withdraw and multiple-choice
 * actions. The constructor flags decide which optional actions appear, and onCreate applies them
 * once the popup's layout is inflated. A click dismisses the popup and reports the chosen action
 * with the position given to setCurrentPosition to the registered listener.
 */
package com.miberio.online.dialog;

import android.content.Context;
import android.view.View;

import com.miberio.online.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class OnlineChatAttachPopup extends BubbleAttachPopupView implements View.OnClickListener {
    OnlineChatChooseListener mOnlineChatChooseListener;
    /**
     * The three flags are fixed at construction and read only in onCreate, so changing visibility
     * later means building a new popup.
     */
    boolean isText = false;
    boolean isRevoke = false;
    boolean isCollect = false;

    /**
     * The message position passed back to the listener; it stays 0 unless setCurrentPosition is
     * called.
     */
    private int mCurrentPosition;

    public OnlineChatAttachPopup(Context context, boolean isText, boolean isRevoke, boolean isCollect) {
        super(context);
        this.isText = isText;
        this.isRevoke = isRevoke;
        this.isCollect = isCollect;
    }

    /**
     * All six action views share this class as their click handler, and the flags then show or
     * hide the copy, withdraw and collect items.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ll_copy).setOnClickListener(this);
        findViewById(R.id.ll_forward).setOnClickListener(this);
        findViewById(R.id.ll_collect).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        findViewById(R.id.ll_withdraw).setOnClickListener(this);
        findViewById(R.id.ll_multiple_choic).setOnClickListener(this);

        // When the copy item is shown, forward gets the center background; when copy is hidden, it
        // gets the left background.
        if (isText) {
            findViewById(R.id.ll_copy).setVisibility(VISIBLE);
            findViewById(R.id.ll_forward).setBackgroundResource(R.drawable.friend_selector_praise_or_comment_center_bg);
        } else {
            findViewById(R.id.ll_copy).setVisibility(GONE);
            findViewById(R.id.ll_forward).setBackgroundResource(R.drawable.friend_selector_praise_or_comment_left_bg);
        }

        if (isRevoke) {
            findViewById(R.id.ll_withdraw).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.ll_withdraw).setVisibility(GONE);
        }

        if (isCollect) {
            findViewById(R.id.ll_collect).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.ll_collect).setVisibility(GONE);
        }

    }

    /**
     * Returns this so that it can be chained while building the popup; call it before the popup is
     * shown so clicks report the right message.
     */
    public OnlineChatAttachPopup setCurrentPosition(final int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first on every click, so it closes even when no listener is set
        // or the id matches no case.
        dismiss();
        switch (v.getId()) {
            case R.id.ll_copy:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onCopyClick(mCurrentPosition);
                }
                break;
            case R.id.ll_forward:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onForwardClick(mCurrentPosition);
                }
                break;
            case R.id.ll_collect:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onCollectClick(mCurrentPosition);
                }
                break;
            case R.id.ll_delete:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onDeleteClick(mCurrentPosition);
                }
                break;
            case R.id.ll_withdraw:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onWithdrawClick(mCurrentPosition);
                }
                break;
            case R.id.ll_multiple_choic:
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onMultipleChoicClick(mCurrentPosition);
                }
                break;
        }
    }

    /**
     * It can be set or replaced at any time before a click, since onClick reads the field when a
     * click happens.
     */
    public void setOnlineChatChooseListener(OnlineChatChooseListener onlineChatChooseListener) {
        mOnlineChatChooseListener = onlineChatChooseListener;
    }


    /**
     * The base popup inflates this layout as its content, which must contain all six action ids
     * looked up in onCreate.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_online_chat_choose;
    }

    public interface OnlineChatChooseListener {
        /**
         * 复制监听
         */
        void onCopyClick(int position);

        /**
         * 转发
         */
        void onForwardClick(int position);

        /**
         * 收藏
         */
        void onCollectClick(int position);

        /**
         * 删除
         */
        void onDeleteClick(int position);

        /**
         * 撤回
         */
        void onWithdrawClick(int position);

        /**
         * 多选
         */
        void onMultipleChoicClick(int position);
    }
}
