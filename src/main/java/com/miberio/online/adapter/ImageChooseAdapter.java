/*
 * Shows group members as a grid of square avatar tiles with names. Depending on two flags, it adds
 * trailing add and/or delete tiles. getItemCount and getItemViewType use isManager and isMax to
 * decide how many extra tiles follow the member list and what kind each one is. Each bind method
 * then draws its tile and forwards taps to OnAddListener: member taps and delete taps carry the
 * tile position, add taps carry nothing. All three tile kinds share one layout; the add and delete
 * holders hide the name text.
 */
package com.miberio.online.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_ADD = 2;
    private static final int ITEM_TYPE_DELETE = 3;
    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so addMoreItem appends to that same list object.
     */
    List<ZIMGroupMemberInfo> mZIMGroupMemberInfos;
    OnAddListener mOnAddListener;
    private Activity context;
    /**
     * isManager and isMax together set the number of extra tiles after the members (see
     * getItemCount).
     */
    boolean isManager;
    boolean isMax;

    public ImageChooseAdapter(Activity context, List<ZIMGroupMemberInfo> zimGroupMemberInfos, boolean isManager, boolean isMax) {
        this.context = context;
        this.mZIMGroupMemberInfos = zimGroupMemberInfos;
        this.isManager = isManager;
        this.isMax = isMax;
        inflater = LayoutInflater.from(context);
    }

    /**
     * All three holders inflate the same layout and differ only in how they are bound; a view type
     * outside 1 to 3 returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //对ViewType进行判断，根据判断的结果加载对应的布局文件。
        switch (viewType) {
            case ITEM_TYPE_ONE:
                return new MyHolder(inflater.inflate(R.layout.item_online_chat_group_menu_img, parent, false));
            case ITEM_TYPE_ADD:
                return new MyAddOHolder(inflater.inflate(R.layout.item_online_chat_group_menu_img, parent, false));
            case ITEM_TYPE_DELETE:
                return new MyDeleteOHolder(inflater.inflate(R.layout.item_online_chat_group_menu_img, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's runtime class, which onCreateViewHolder chose from the view
        // type.
        if (holder instanceof MyHolder) {
            bindItemMyHolder((MyHolder) holder, position);
        } else if (holder instanceof MyAddOHolder) {
            bindItemAddMyHolder((MyAddOHolder) holder, position);
        } else if (holder instanceof MyDeleteOHolder) {
            bindItemDeleteMyHolder((MyDeleteOHolder) holder, position);
        }
    }

    /**
     * The delete tile passes its own adapter position, which is at or past the end of the member
     * list, not a member index.
     */
    private void bindItemDeleteMyHolder(final MyDeleteOHolder holder, final int position) {
        setViewWidthByHeight(holder.image);
        holder.image.setImageResource(R.drawable.all_image_delete1);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.setDeleteListener(position);
                }
            }
        });
    }

    private void bindItemAddMyHolder(final MyAddOHolder holder, final int position) {
        setViewWidthByHeight(holder.image);
        holder.image.setImageResource(R.drawable.all_image_add1);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.setAddListener();
                }
            }
        });
    }

    /**
     * Avatar source: an empty value shows the error image, a value starting with "http" is used as
     * is, and anything else is prefixed with Constants.baseImgUrl. It is loaded with radius 10.
     */
    private void bindItemMyHolder(MyHolder holder, final int position) {
        setViewWidthByHeight(holder.image);
        String imgUrl = mZIMGroupMemberInfos.get(position).memberAvatarUrl;
        if (StringUtil.isEmpty(imgUrl)) {
            holder.image.setImageResource(R.drawable.all_img_error);
        } else if (imgUrl.startsWith("http")) {
            GlideUtils.loadRadiusImg(context, imgUrl, holder.image, R.drawable.all_img_error, 10);
        } else {
            GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + imgUrl, holder.image, R.drawable.all_img_error, 10);
        }
        // Falls back to userName when the member has no nickname in the group.
        if (!StringUtil.isEmpty(mZIMGroupMemberInfos.get(position).memberNickname)) {
            holder.nickname.setText(mZIMGroupMemberInfos.get(position).memberNickname);
        } else {
            holder.nickname.setText(mZIMGroupMemberInfos.get(position).userName);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.setMemberClick(position);
                }
            }
        });
    }

    //根据位置返回成员、添加或删除类型
    @Override
    public int getItemViewType(int position) {
        int sub = getItemCount() - mZIMGroupMemberInfos.size();
        if (sub == 2) {
            if (position + 2 == getItemCount()) {
                return ITEM_TYPE_ADD;
            } else if (position + 1 == getItemCount()) {
                return ITEM_TYPE_DELETE;
            }
            return ITEM_TYPE_ONE;
        } else if (sub == 1 && position + 1 == getItemCount()) {
            if (isManager) {
                return ITEM_TYPE_DELETE;
            } else {
                return ITEM_TYPE_ADD;
            }
        }
        return ITEM_TYPE_ONE;
    }

    @Override
    public int getItemCount() {
        if (isManager) {
            if (isMax) {
                return mZIMGroupMemberInfos.size() + 1;
            } else {
                return mZIMGroupMemberInfos.size() + 2;
            }
        } else {
            if (isMax) {
                return mZIMGroupMemberInfos.size();
            } else {
                return mZIMGroupMemberInfos.size() + 1;
            }
        }
    }

    public void addMoreItem(List<ZIMGroupMemberInfo> loarMoreDatas) {
        mZIMGroupMemberInfos.addAll(loarMoreDatas) ;
        notifyDataSetChanged(); // 通知数据与界面重新绑定
    }

    /**
     * Replaces the list reference and both flags together, since the tile count and types depend
     * on all three.
     */
    public void notifyDataSetChanged(List<ZIMGroupMemberInfo> data, boolean isManager, boolean isMax) {
        this.mZIMGroupMemberInfos = data;
        this.isManager = isManager;
        this.isMax = isMax;
        notifyDataSetChanged();
    }

    public int listSize() {
        return this.mZIMGroupMemberInfos.size();
    }

    public interface OnAddListener {
        void setAddListener();

        void setDeleteListener(int position);

        void setMemberClick(int position);
    }

    public OnAddListener getOnAddListener() {
        return mOnAddListener;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView nickname;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
        }
    }

    /**
     * The name view is made INVISIBLE rather than GONE, so it keeps its space and the add and
     * delete tiles line up with member tiles.
     */
    class MyAddOHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final LinearLayout parentLayout;

        public MyAddOHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent);
            ((TextView) itemView.findViewById(R.id.nickname)).setVisibility(View.INVISIBLE);
        }
    }

    class MyDeleteOHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final LinearLayout parentLayout;

        public MyDeleteOHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent);
            ((TextView) itemView.findViewById(R.id.nickname)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the view square by setting its height to its measured width in the first pre-draw
     * pass. The listener removes itself so this runs once per call. Returning true lets that frame
     * draw, and the new layout params cause another layout pass.
     */
    public void setViewWidthByHeight(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        Log.i("LayoutTag", "width" + width);
                        Log.i("LayoutTag", "height" + height);
                        ViewGroup.LayoutParams para = view.getLayoutParams();
                        para.height = view.getMeasuredWidth();
                        view.setLayoutParams(para);
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                }
        );
    }
}
