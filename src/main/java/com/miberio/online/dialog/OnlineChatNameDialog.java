/*
 * Shows a confirmation dialog for sending a personal business card in chat. It shows the card
 * owner's nickname from the CustomNameBean and the recipient's nickname and avatar from the
 * FriendBean entry. Cancel and confirm are forwarded to a caller listener, and neither closes the
 * dialog itself. One Dialog is created per object and gets new content on each showDialog call.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

public class OnlineChatNameDialog {

    Dialog dialog;
    Context context;

    public OnlineChatNameDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Both beans are used directly, so both have to be non-null.
     */
    public void showDialog(CustomNameBean customNameBean,  FriendBean.DataBean userInfoBean
            , final OnClickListener listener) {

        View view = View.inflate(context, R.layout.dialog_online_chat_name, null);
        ImageView headerView =  view.findViewById(R.id.header);
        TextView nicknameView =  view.findViewById(R.id.nickname);
        TextView cancelView =  view.findViewById(R.id.tv_cancel);
        TextView confirmView =  view.findViewById(R.id.tv_confirm);
        TextView toUserView =  view.findViewById(R.id.toUser);

        // The card owner's nickname gets a fixed bracketed prefix before it is shown.
        toUserView.setText("[个人名片]"+ customNameBean.getNickname());
        nicknameView.setText(userInfoBean.getUserNickName());

        // An empty head image gets the default avatar. A value starting with http is loaded as it
        // is, and any other value is treated as a relative path and prefixed with
        // Constants.baseImgUrl. Either way the image gets a radius of 10 and the placeholder
        // drawable.
        String headImg = userInfoBean.getHeadImg();
        if(StringUtil.isEmpty(headImg)){
            headerView.setImageResource(R.drawable.all_default_header);
        }else {
            if (headImg.startsWith("http")) {
                GlideUtils.loadRadiusImg(context, headImg, headerView, R.drawable.ic_empty_dracula,10);
            } else {
                GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + headImg, headerView, R.drawable.ic_empty_dracula,10);
            }
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only notifies the listener, so closing the dialog is left to the caller
                // through hideDialog.
                if(listener!=null){
                    listener.cancel();
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * After this, hideDialog does nothing because of its null check.
     */
    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void confirm();
        void cancel();
    }

}
