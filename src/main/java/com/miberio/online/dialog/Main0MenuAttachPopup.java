/*
 * Bubble menu with three entries, each forwarding to one method of OnMain0MenuListener: start a
 * group chat, add a friend, or scan. onCreate wires all three items to this class's onClick, which
 * dismisses the popup and then dispatches by view id. If no listener is set, a tap only closes the
 * menu.
 */
package com.miberio.online.dialog;

import android.content.Context;
import android.view.View;

import com.miberio.online.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

public class Main0MenuAttachPopup extends BubbleAttachPopupView implements View.OnClickListener {
    private int mCurrentPosition;
    OnMain0MenuListener mOnlineChatChooseListener;

    public Main0MenuAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_main0_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.operate1).setOnClickListener(this);
        findViewById(R.id.operate2).setOnClickListener(this);
        findViewById(R.id.operate3).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Ids other than the three entries fall to default, where only the dismissal takes effect.
        switch (v.getId()) {
            case R.id.operate1: {
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onStartGroupChat();
                }
            }
            break;
            case R.id.operate2: {
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onAddFriend();
                }
            }
            break;
            case R.id.operate3: {
                if (mOnlineChatChooseListener != null) {
                    mOnlineChatChooseListener.onScan();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The field is read at tap time, so the listener can be set before or after the popup is
     * shown.
     */
    public void setListener(OnMain0MenuListener onlineChatChooseListener) {
        this.mOnlineChatChooseListener = onlineChatChooseListener;
    }

    public interface OnMain0MenuListener {
        void onStartGroupChat();

        void onAddFriend();

        void onScan();
    }
}
