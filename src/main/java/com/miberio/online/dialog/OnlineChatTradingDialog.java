/*
 * Shows a chat trading dialog where the user types an amount and sees the fee it includes,
 * recomputed on every edit as amount times rate divided by 100. Confirm passes the typed text to
 * the caller's listener and cancel calls its cancel method. Neither button closes the dialog, so
 * the caller closes it with hideDialog. Each showDialog call inflates a fresh layout and replaces
 * the dialog's content, so the listeners always belong to the latest call.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.StringUtil;

public class OnlineChatTradingDialog {

    Dialog dialog;
    Context context;

    public OnlineChatTradingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog(final String rate,final OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_online_chat_trading, null);
        TextView numTv = view.findViewById(R.id.num);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        final TextView content = view.findViewById(R.id.content);
        final TextView ratetv = view.findViewById(R.id.ratetv);

        // The rate string is inserted into the rule text as given, so "0.5" reads as a 0.5% fee.
        numTv.setText("1、平台将从交易金额中扣除"+rate+"%交易手续费");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field shows a zero fee rather than parsing an empty string.
                if(StringUtil.isEmpty(s.toString())){
                    ratetv.setText("（包含手续费0.00元）");
                }else{
                    try {
                        // For example, amount "200" and rate "0.5" give 200 × (0.5 / 100) = 1.0,
                        // which priceFormat2 formats for display. A non-numeric amount such as
                        // "1.2.3", or a rate that does not parse, throws NumberFormatException and
                        // falls back to the zero-fee text.
                        double db=Double.valueOf(content.getText().toString())*(Double.valueOf(rate)/100);
                        String str=StringUtil.priceFormat2(db);
                        ratetv.setText("（包含手续费"+str+"元）");
                    } catch (NumberFormatException e) {
                        ratetv.setText("（包含手续费0.00元）");
                    }
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.cancel();
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw, unvalidated text is handed over, so the listener must parse or check
                // the amount itself.
                String str=content.getText().toString();
                onClickListener.confirm(str);
            }
        });

        // Replacing the content view on each show discards any layout from an earlier call.
        dialog.setContentView(view);
        dialog.show();
    }

    public void hideDialog() {
        // After setNull, or when the dialog is not visible, this does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setNull(){
        dialog=null;
    }
    public interface OnClickListener {
        void confirm(String str);

        void cancel();
    }

}
