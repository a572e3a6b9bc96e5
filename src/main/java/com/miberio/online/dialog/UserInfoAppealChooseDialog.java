/*
 * Shows a full-width bottom dialog listing fixed report reasons. Tapping a row stores its index
 * and text in curPosition and curReason and redraws the list so that only that row is highlighted.
 * Commit reports that pair to the listener but leaves the dialog open, while cancel only hides it.
 * The selection lives in fields that showDialog never resets, so a later show on the same instance
 * starts with the previous choice still highlighted and still reported.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.miberio.online.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAppealChooseDialog {

    Dialog dialog;
    Context context;

    /**
     * -1 means nothing has been picked; committing before any tap sends -1 with an empty reason.
     */
    int curPosition=-1;
    String curReason="";

    /**
     * Filled once in the constructor with 14 entries; their order fixes the index passed to
     * confirm, so the last entry, "其他", is index 13.
     */
    List<String> datalist = new ArrayList<>();

    public UserInfoAppealChooseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);

        datalist.add("色情低俗");
        datalist.add("时政不实信息");
        datalist.add("违法犯罪");
        datalist.add("垃圾广告、售卖假货");
        datalist.add("造谣传谣");
        datalist.add("涉嫌欺诈");
        datalist.add("辱骂谩骂");
        datalist.add("危险行为");
        datalist.add("涉嫌非法集资");
        datalist.add("价值观导向不良");
        datalist.add("引人不适");
        datalist.add("引导私下交易");
        datalist.add("疑似/教唆自残自杀");
        datalist.add("其他");
    }

    public void showDialog(final OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_user_info_appeal_choose, null);
        TextView cancelTv = view.findViewById(R.id.cancel);
        TextView commitTv = view.findViewById(R.id.commit);
        HRecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        // A new adapter is built on each show, and it reads datalist and curPosition directly, so
        // its rows always reflect the current fields.
        CommonAdapter mCommonAdapter=new CommonAdapter<String>(context, R.layout.item_dialog_user_info_appeal_choose, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                TextView textview=((TextView)holder.getView(R.id.choose));
                textview.setText(datalist.get(position));
                LinearLayout linearLayout=(LinearLayout)holder.getView(R.id.parent);
                // Every bind sets one colour or the other, so a recycled row cannot keep a stale
                // highlight. The selected row is light grey (#f8f8f8) and all other rows are
                // white.
                if(curPosition==position){
                    linearLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                }else{
                    linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

                }
            }
        };
        recyclerView.setItemAnimator(new SlideInDownAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mCommonAdapter);
        recyclerView.setClickable(false);



        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The index and text are stored together, so confirm always receives a matching
                // pair.
                curPosition=position;
                curReason=datalist.get(position);
                // A full rebind clears the old row's highlight and draws the new one in the same
                // pass.
                mCommonAdapter.notifyDataSetChanged();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; the caller decides when to call hideDialog.
                if (onClickListener != null) {
                    onClickListener.confirm(curPosition,curReason);
                }
            }
        });

        // Back-key dismissal is allowed, and it closes the dialog without notifying the listener.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog在屏幕底部
            window.setGravity(Gravity.BOTTOM);
        }
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();

        if(lp != null) {
            //设置窗口宽度为充满全屏
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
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
        void confirm(int curPosition,String curReason);
    }

}
