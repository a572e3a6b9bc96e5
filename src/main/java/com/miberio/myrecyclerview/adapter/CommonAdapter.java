/*
 * Wraps a list for a RecyclerView with one inflated layout per row. onCreateViewHolder inflates
 * mLayoutId into a BaseViewHolder and wires click and long-click once per holder. onBindViewHolder
 * hands each row to the subclass's convert, and getItemCount reads the current mDatas. Listeners
 * are read only when a click happens, so setting them after the adapter is attached still takes
 * effect.
 */
package com.miberio.myrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * One layout per row over a list. The list is held by reference, so a caller that changes or
 * replaces its list passes it to setData and then notifies.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
        // The inflater is built once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Binds the row at position; callers read the item from their own list.
     */
    public abstract void convert(BaseViewHolder holder, int position);

    public void setData(List<T> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        final BaseViewHolder holder = new BaseViewHolder(mInflater.inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured here, because a holder is
                // reused for other rows. NO_POSITION appears when the row was removed or a layout
                // is pending, and such clicks are dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemLongClickListener.onItemLongClick(v, holder, position);
                }
                // Without a listener the long press is left unconsumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
