/*
 * Shows up to three picked pictures in a RecyclerView, followed by one extra "add" cell at the
 * end. The item count is always the list size plus one, and getItemViewType marks the last
 * position as the add cell. Picture cells load their address through GlideUtils and report delete
 * taps by position. The add cell reports how many more pictures may be picked. Both kinds of cell
 * are made square with a one-shot pre-draw listener. Both events go to the single OnAddListener,
 * so the caller owns the list changes and any refresh.
 */
package com.miberio.online.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import java.util.List;

/**
 * 添加图片
 */
public class  ImageChooseThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int IMAGESIZE;
    /**
     * Type 1 is a picture cell; type 2 is the trailing add cell.
     */
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    /**
     * Receives both add and delete taps; while it is null, taps on either kind of cell do nothing.
     */
    OnAddListener mOnAddListener;

    /**
     * Holder for a picture cell with its delete button.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView imageview;
        private final ImageView delete;

        public MyHolder(View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.img);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Holder for the add cell, which holds only the add image.
     */
    class MyTWOHolder extends RecyclerView.ViewHolder {
        private final ImageView imageview2;

        public MyTWOHolder(View itemView) {
            super(itemView);
            imageview2 = itemView.findViewById(R.id.add);
        }
    }

    private final LayoutInflater inflater;
    private Activity context;
    /**
     * The adapter reads this list live. addMoreItem appends to the same object, while
     * notifyDataSetChanged(List) swaps in a new one.
     */
    private List<String> mList;

    public ImageChooseThreeAdapter(Activity context, List<String> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_ONE:
                MyHolder viewHolder = new MyHolder(inflater.inflate(R.layout.item_friend_circle_add1, parent, false));
                return viewHolder;
            case ITEM_TYPE_TWO:
                MyTWOHolder viewHolder2 = new MyTWOHolder(inflater.inflate(R.layout.item_friend_circle_add2, parent, false));
                return viewHolder2;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class stands in for the view type, so each kind of cell gets its own binder.
        if (holder instanceof MyHolder) {
            bindItemMyHolder((MyHolder) holder, position);
        } else if (holder instanceof MyTWOHolder) {
            bindItemTWOMyHolder((MyTWOHolder) holder, position);
        }
    }

    private void bindItemTWOMyHolder(MyTWOHolder holder, int position) {
        setViewWidthByHeight(holder.imageview2);
        // With three pictures the add cell is hidden, which caps the picker at three. The cell
        // still takes a position, so the count stays size + 1.
        if (listSize() == 3) {
            holder.imageview2.setVisibility(View.GONE);
        } else {
            holder.imageview2.setVisibility(View.VISIBLE);
        }
        holder.imageview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    // Passes the number of free slots. For example, one picture gives 3 - 1 = 2.
                    mOnAddListener.setAddListener(3 - listSize());
                }
            }
        });
    }

    private void bindItemMyHolder(MyHolder holder, int position) {
        setViewWidthByHeight(holder.imageview);
        String s = mList.get(position);
        // Empty entries show the error drawable. Addresses starting with "http" are loaded as
        // given; anything else, such as "a.jpg", is loaded from Constants.baseImgUrl + "a.jpg".
        if (StringUtil.isEmpty(s)) {
            holder.imageview.setImageResource(R.drawable.all_img_error);
        } else {
            if (s.startsWith("http")) {
                GlideUtils.loadImg(context, s, holder.imageview, R.drawable.all_img_error);
            } else {
                GlideUtils.loadImg(context, Constants.baseImgUrl + s, holder.imageview, R.drawable.all_img_error);
            }
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    // Reports the position this cell was bound at, which the listener uses to find
                    // the list entry.
                    mOnAddListener.setDeleteListener(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add cell. With two pictures the count is 3, so positions 0
        // and 1 are pictures and position 2 is the add cell.
        if ((position + 1) == getItemCount()) {
            //如果等于总数的话就目前就需要+ 那就返回2
            return ITEM_TYPE_TWO;
        } else {
            return ITEM_TYPE_ONE;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell, so an empty list still shows one cell.
        return mList.size() + 1;
    }

    public void addMoreItem(List<String> loarMoreDatas) {
        // Appends into the list object given to the constructor, so the caller's list grows as
        // well.
        mList.addAll(loarMoreDatas);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(List<String> data) {
        mList = data;
        this.notifyDataSetChanged();
    }

    public int listSize() {
        return mList.size();
    }

    public interface OnAddListener {
        void setAddListener(int number);

        void setDeleteListener(int position);
    }

    public OnAddListener getOnAddListener() {
        return mOnAddListener;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    /**
     * Makes the view square. On the next pre-draw it copies the measured width into the height,
     * then removes itself so it runs only once. Returning true lets the pending draw go ahead.
     * Each bind registers a fresh listener.
     */
    public void setViewWidthByHeight(View mv) {
        ViewTreeObserver vto = mv.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = mv.getMeasuredWidth();
                int height = mv.getMeasuredHeight();
                Log.i("阿明", "width" + width);
                Log.i("阿明", "height" + height);
                ViewGroup.LayoutParams params = mv.getLayoutParams();
                params.height = mv.getMeasuredWidth();
                mv.setLayoutParams(params);
                mv.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

}
