/*
 * Bubble menu attached to a long-pressed chat row, offering pin or unpin and delete for the row
 * position given at construction. The isTop flag picks the first item's label and is inverted when
 * reported, so setTop receives the state the user asks for: a pinned chat reports false. Any tap
 * dismisses the popup before the listener set with setListener is called. Without a listener, a
 * tap only closes the popup.
 */
package com.miberio.online.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class Main0LongClickPopup extends BubbleAttachPopupView implements View.OnClickListener {
    /**
     * This row index is passed back unchanged to both callbacks.
     */
    private int mCurrentPosition;
    Main0LongClicListener mOnlineChatChooseListener;
    boolean isTop = false;

    public Main0LongClickPopup(Context context, int currentPosition, boolean isTop) {
        super(context);
        this.mCurrentPosition = currentPosition;
        this.isTop = isTop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_main0_long_click;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.operate1).setOnClickListener(this);
        findViewById(R.id.operate2).setOnClickListener(this);
        TextView operate1_tv = ((TextView) findViewById(R.id.operate1_tv));
        // The label follows the current state: pinned rows offer unpinning, and other rows offer
        // pinning.
        if (isTop)
            operate1_tv.setText("取消置顶");
        else
            operate1_tv.setText("置顶该聊天");
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.operate1) {
            if (mOnlineChatChooseListener != null) {
                mOnlineChatChooseListener.setTop(mCurrentPosition, !isTop);
            }
        } else if (id == R.id.operate2) {
            if (mOnlineChatChooseListener != null) {
                mOnlineChatChooseListener.deleteChat(mCurrentPosition);
            }
        }
    }


    public void setListener(Main0LongClicListener onlineChatChooseListener) {
        this.mOnlineChatChooseListener = onlineChatChooseListener;
    }


    public interface Main0LongClicListener {
        void setTop(int currentPosition,boolean isTop);
        void deleteChat(int currentPosition);
    }
}
