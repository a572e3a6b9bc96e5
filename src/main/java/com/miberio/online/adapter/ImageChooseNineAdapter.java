/*
 * Backs an image picker grid of chosen photos, followed by one trailing add tile. Image tiles load
 * each path and send tap and delete-tap positions to OnAddListener. The add tile hides itself once
 * the list holds nine paths, and on tap it reports how many more may be added. getItemCount is
 * always the list size plus one, and getItemViewType gives the add type only to the last position.
 */
package com.miberio.online.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import java.util.List;

public class ImageChooseNineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    private final LayoutInflater inflater;
    private static int IMAGESIZE;
    private List<String> mList;
    OnAddListener mOnAddListener;
    private Activity context;

    public ImageChooseNineAdapter(Activity context, List<String> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //对ViewType进行判断，根据判断的结果加载对应的布局文件。
        switch (viewType) {
            // Type 1 is an image tile with a delete button; type 2 is the add tile. Any other type
            // returns null.
            case ITEM_TYPE_ONE:
                return new MyHolder(inflater.inflate(R.layout.item_friend_circle_add1, parent, false));
            case ITEM_TYPE_TWO:
                return new MyTWOHolder(inflater.inflate(R.layout.item_friend_circle_add2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            bindItemMyHolder((MyHolder) holder, position);
        } else if (holder instanceof MyTWOHolder) {
            bindItemTWOMyHolder((MyTWOHolder) holder, position);
        }
    }

    private void bindItemTWOMyHolder(final MyTWOHolder holder, final int position) {
        setViewWidthByHeight(holder.addImage);
        // The add tile is hidden at exactly nine images and shown otherwise, so that count is the
        // visible limit.
        if (listSize() == 9) {
            holder.addImage.setVisibility(View.GONE);
        } else {
            holder.addImage.setVisibility(View.VISIBLE);
        }
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    // Reports the remaining capacity, e.g. 4 chosen images gives 5.
                    mOnAddListener.setAddListener(9 - listSize());
                }
            }
        });
    }

    /**
     * Paths that start with "http" load as is, empty ones show the error image, and others are
     * prefixed with Constants.baseImgUrl.
     */
    private void bindItemMyHolder(MyHolder holder, final int position) {
        setViewWidthByHeight(holder.image);
        String imgUrl = mList.get(position);
        if (StringUtil.isEmpty(imgUrl)){
            holder.image.setImageResource(R.drawable.all_img_error);
        }else if (imgUrl.startsWith("http")) {
            GlideUtils.loadImg(context, imgUrl, holder.image, R.drawable.all_img_error);
        } else {
            GlideUtils.loadImg(context, Constants.baseImgUrl + imgUrl, holder.image, R.drawable.all_img_error);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.setOnClickListener(position);
                }
            }
        });

        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddListener != null) {
                    mOnAddListener.setDeleteListener(position);
                }
            }
        });
    }

    //最后一项为添加按钮
    @Override
    public int getItemViewType(int position) {
        // Only the final position is the add tile; since the count is size+1, that position always
        // exists, even with an empty list.
        if (position + 1 == getItemCount()) {
            return ITEM_TYPE_TWO;
        }
        return ITEM_TYPE_ONE;
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    /**
     * Appends every given path to the same list object without checking the count; the nine limit
     * only acts through the add tile's visibility and the number passed to setAddListener.
     */
    public void addMoreItem(List<String> loarMoreDatas) {
        this.mList.addAll(loarMoreDatas);
        notifyDataSetChanged(); // 通知数据与界面重新绑定
    }

    /**
     * Swaps in a new list reference, so later addMoreItem calls append to that list.
     */
    public void notifyDataSetChanged(List<String > data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    public int listSize() {
        return this.mList.size();
    }

    public interface OnAddListener {
        void setOnClickListener(int position);

        void setAddListener(int size);

        void setDeleteListener(int position);
    }

    public OnAddListener getOnAddListener() {
        return mOnAddListener;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final ImageView deleteImage;

        public MyHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            deleteImage = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    class MyTWOHolder extends RecyclerView.ViewHolder {

        private final ImageView addImage;

        public MyTWOHolder(View itemView) {
            super(itemView);
            addImage = (ImageView) itemView.findViewById(R.id.add);
        }
    }

    /**
     * Makes the view square by setting its height to its measured width on the first pre-draw. The
     * listener then removes itself so the change happens once per call.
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
