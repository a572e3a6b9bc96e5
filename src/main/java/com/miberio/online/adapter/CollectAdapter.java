/*
 * Shows one card per favorites entry: title from the remark, nickname, time, a summary line and up
 * to three thumbnails. The summary and thumbnails are built by walking the entry's message list in
 * order. onBindViewHolder first resets the summary and image slots, because holders are recycled,
 * and then fills them. Row taps go to the optional OnItemClickListener with the bound position.
 */
package com.miberio.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.R;
import com.miberio.online.adapter.online.holder.DataShowUtils;
import com.miberio.online.api.Constants;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the reference passed to the constructor or to updateList, not a copy.
     */
    List<CollectBean.RowsBean> datalist;
    int type;
    private OnItemClickListener listener;


    public CollectAdapter(Context mContext, List<CollectBean.RowsBean> datalist, int type) {
        this.mContext = mContext;
        this.datalist = datalist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main4_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CollectBean.RowsBean bean = datalist.get(position);
        List<CollectBean.MessageListBean> messageList = bean.getMessageList();

        LinearLayout parent = holder.parent;
        final TextView title = holder.title;
        final TextView content = holder.content;
        // The summary is hidden and emptied up front. Later branches write only when the text is
        // still empty, so stale text from a recycled row would block them.
        content.setVisibility(View.GONE);
        // 复用的条目先清掉上一次的文字
        content.setText("");
        TextView nickname = holder.nickname;
        TextView time = holder.time;
        LinearLayout img_parent = holder.img_parent;
        // The image strip is hidden and old drawables are dropped, so a card without images shows
        // none from a previous row.
        img_parent.setVisibility(View.GONE);
        ImageView img1 = holder.img1;
        ImageView img2 = holder.img2;
        ImageView img3 = holder.img3;
        img1.setImageDrawable(null);
        img2.setImageDrawable(null);
        img3.setImageDrawable(null);

        // Title, nickname and time each hide when the value is empty and show otherwise, so no
        // stale text survives recycling.
        if (!StringUtil.isEmpty(bean.getRemark())) {
            title.setVisibility(View.VISIBLE);
            title.setText(bean.getRemark());
        } else {
            title.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(bean.getNickName())) {
            nickname.setVisibility(View.VISIBLE);
            nickname.setText(bean.getNickName());
        } else {
            nickname.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(bean.getCreateTime())) {
            time.setVisibility(View.VISIBLE);
            time.setText(bean.getCreateTime());
        } else {
            time.setVisibility(View.GONE);
        }

        // Walks the messages in order. Type 1 carries text, 11 an image, 13 audio and 14 video;
        // any other type is skipped.
        if (bean != null && messageList != null && messageList.size() > 0) {
            // Counts image messages seen so far to pick a slot: the first goes to img1, the second
            // to img2, and the third and any later ones to img3. With four images, the fourth load
            // targets img3 again after the third.
            int n = 0;
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).getType().equals("1")) {
                    // The summary becomes visible even if this text turns out empty. It is written
                    // only when nothing was written before, so the first non-empty text, audio or
                    // video entry in list order wins; for example, messages of types 13 then 1
                    // show the audio label and ignore the text.
                    content.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(content.getText().toString())) {
                        // Trimmed, so whitespace-only content counts as empty and leaves the slot
                        // free for a later message.
                        String info = messageList.get(i).getContent() == null ? null : messageList.get(i).getContent().trim();
                        if (info != null && !info.equals("")) {
                            // Text containing [weixin/ is handed to DataShowUtils.readEditView to
                            // render into the view instead of a plain setText.
                            if (info.contains("[weixin/")) {
                                DataShowUtils.readEditView(mContext, info, content);
                            } else {
                                //设置会话空间消息显示
                                content.setText(info);
                            }
                        }
                    }
                } else if (messageList.get(i).getType().equals("11")) {
                    img_parent.setVisibility(View.VISIBLE);
                    n++;
                    // An empty URL shows the error drawable; an http URL loads as is, and anything
                    // else is prefixed with Constants.baseImgUrl, with radius 10.
                    String url = messageList.get(i).getContent();
                    if (n == 1) {
                        if (StringUtil.isEmpty(url)) {
                            img1.setImageResource(R.drawable.all_img_error);
                        } else {
                            if (url.startsWith("http")) {
                                GlideUtils.loadRadiusImg(mContext, url, img1, R.drawable.all_img_error, 10);
                            } else {
                                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, img1, R.drawable.all_img_error, 10);
                            }
                        }
                    } else if (n == 2) {
                        if (StringUtil.isEmpty(url)) {
                            img2.setImageResource(R.drawable.all_img_error);
                        } else {
                            if (url.startsWith("http")) {
                                GlideUtils.loadRadiusImg(mContext, url, img2, R.drawable.all_img_error, 10);
                            } else {
                                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, img2, R.drawable.all_img_error, 10);
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(url)) {
                            img3.setImageResource(R.drawable.all_img_error);
                        } else {
                            if (url.startsWith("http")) {
                                GlideUtils.loadRadiusImg(mContext, url, img3, R.drawable.all_img_error, 10);
                            } else {
                                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, img3, R.drawable.all_img_error, 10);
                            }
                        }
                    }

                } else if (messageList.get(i).getType().equals("13")) {//语音
                    content.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(content.getText().toString())) {
                        content.setText("[音频]");
                    }
                } else if (messageList.get(i).getType().equals("14")) {//视频
                    content.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(content.getText().toString())) {
                        content.setText("[视频]");
                    }
                }
            }
        }

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when this card was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;
        TextView nickname;
        TextView time;
        LinearLayout img_parent;
        LinearLayout parent;
        ImageView img1;
        ImageView img2;
        ImageView img3;


        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            time = (TextView) itemView.findViewById(R.id.time);
            img_parent = (LinearLayout) itemView.findViewById(R.id.img_parent);
            parent = (LinearLayout) itemView.findViewById(R.id.parent);
            img1 = (ImageView) itemView.findViewById(R.id.img1);
            img2 = (ImageView) itemView.findViewById(R.id.img2);
            img3 = (ImageView) itemView.findViewById(R.id.img3);

        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void updateList(List<CollectBean.RowsBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    /**
     * Empties the stored list object in place, so a list the caller still holds is emptied too,
     * then redraws.
     */
    public void clear() {
        datalist.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
