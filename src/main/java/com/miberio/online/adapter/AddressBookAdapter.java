/*
 * Feeds a contacts list to a RecyclerView. Adapter position 0 is a fixed header row with
 * new-friend, group-chat and label entries plus a badge. Each later position p shows the friend at
 * index p-1 of users, an offset created by getItemCount and getItemViewType. onCreateViewHolder
 * inflates the layout for the type, and onBindViewHolder dispatches on the holder class to the two
 * bind methods. Taps go to the single OnMyClickListener, and the header registers a callback with
 * the hosting MainActivity so global data updates refresh its badge.
 */
package com.miberio.online.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.online.R;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.api.Constants;
import com.miberio.online.base.GlobalChangeInterface;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.GlobalBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Friend rows in display order. The letter caption appears only above the first entry with
     * each start letter, so keeping entries grouped by letter gives one caption per group.
     */
    List<FriendBean.DataBean> users = new ArrayList<>();

    private Context mContext;
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    private static int IMAGESIZE;
    /**
     * When true, every friend row shows its checkbox; each row's tick image still follows that
     * row's own getIsCheck().
     */
    boolean isCheck = false;

    /**
     * The Activity is later cast to MainActivity when the header is bound, so it must be a
     * MainActivity or that cast throws ClassCastException; the list reference is stored as given.
     */
    public AddressBookAdapter(Activity context, List<FriendBean.DataBean> mList) {
        this.users = mList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 1 or 2, so both cases below are the only ones reached for
        // this adapter's own types.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_ONE:
                holder = new MyHolder(inflater.inflate(R.layout.item_fragment_main1, parent, false));
                break;
            case ITEM_TYPE_TWO:
                holder = new MyTWOHolder(inflater.inflate(R.layout.item_fragment_main1_header, parent, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class gives the same split as the view type, because each type
        // inflates exactly one holder class.
        if (holder instanceof MyHolder) {
            bindItemMyHolder((MyHolder) holder, position);
        } else if (holder instanceof MyTWOHolder) {
            bindItemTWOMyHolder((MyTWOHolder) holder, position);
        }
    }

    /**
     * Views of the header row at position 0; count is the badge for new applications.
     */
    class MyTWOHolder extends RecyclerView.ViewHolder {
        private final LinearLayout newFriend;
        private final LinearLayout groupChat;
        private final LinearLayout label;
        private final TextView count;

        public MyTWOHolder(View itemView) {
            super(itemView);
            newFriend = (LinearLayout) itemView.findViewById(R.id.new_friend);
            groupChat = (LinearLayout) itemView.findViewById(R.id.group_chat);
            label = (LinearLayout) itemView.findViewById(R.id.lable);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }

    /**
     * Views of one friend row, including the letter caption block shown above the first friend of
     * each letter group.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final ImageView checkbox;
        private final ImageView header;
        private final TextView name;
        private final TextView letter;
        private final LinearLayout letterlayout;

        public MyHolder(View itemView) {
            super(itemView);
            view = itemView;
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            header = (ImageView) itemView.findViewById(R.id.header);
            name = (TextView) itemView.findViewById(R.id.name);
            letter = (TextView) itemView.findViewById(R.id.letter);
            letterlayout = (LinearLayout) itemView.findViewById(R.id.letterlayout);

        }
    }

    // 第一栏
    private void bindItemTWOMyHolder(final MyTWOHolder holder, int position) {
        holder.newFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyClickListener != null) {
                    mOnMyClickListener.onNewFriend();
                }
            }
        });

        holder.groupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyClickListener != null) {
                    mOnMyClickListener.onGroupChat();
                }
            }
        });

        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyClickListener != null) {
                    mOnMyClickListener.onLabel();
                }
            }
        });
        ((MainActivity) mContext).setGlobalChangeInterface(new GlobalChangeInterface() {
            @Override
            public void globalDataChange(GlobalBean bean) {
                // Badge rule: 0 hides it, 1 to 99 show the number, anything above 99 shows 99+;
                // for example 7 shows 7 and 150 shows 99+.
                if (bean.getNewApplicationFormNumber() == 0) {
                    holder.count.setVisibility(View.GONE);
                } else {
                    holder.count.setVisibility(View.VISIBLE);
                    if (bean.getNewApplicationFormNumber() > 99) {
                        holder.count.setText("99+");
                    } else {
                        holder.count.setText(bean.getNewApplicationFormNumber() + "");
                    }
                }
            }
        });
    }

    // 好友列表
    private void bindItemMyHolder(MyHolder holder, int position) {
        // Position 0 is the header, so adapter position 3 maps to users index 2.
        final int mPosition = position - 1;
        final FriendBean.DataBean dataBean = users.get(mPosition);
        holder.name.setText(dataBean.getUserNickName());
        String headImg = dataBean.getHeadImg();
        // An empty path loads the default drawable, a value starting with http loads as is, and
        // any other value is prefixed with Constants.baseImgUrl; the default drawable is also
        // passed as the fallback.
        if (StringUtil.isEmpty(headImg)) {
            GlideUtils.loadRadiusImg(mContext, R.drawable.all_default_header, holder.header, R.drawable.all_default_header, 10);
        } else {
            if (headImg.startsWith("http")) {
                GlideUtils.loadRadiusImg(mContext, headImg, holder.header, R.drawable.all_default_header, 10);
            } else {
                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + headImg, holder.header, R.drawable.all_default_header, 10);
            }
        }
        // Visibility and image are both set on every bind because a recycled holder keeps whatever
        // the previous row left.
        if (isCheck) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        if (dataBean.getIsCheck()) {
            holder.checkbox.setImageResource(R.drawable.all_select_true);
        } else {
            holder.checkbox.setImageResource(R.drawable.all_select_false);
        }
        // getPosition returns the first users index whose start letter matches, ignoring case. For
        // starts A, A, B, indices 0 and 2 show a caption and index 1 hides it.
        if (mPosition == getPosition(dataBean.getStart())) {
            holder.letterlayout.setVisibility(View.VISIBLE);
            holder.letter.setText(dataBean.getStart());
        } else {
            holder.letterlayout.setVisibility(View.GONE);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMyClickListener != null) {
                    // Passes the adapter position, not mPosition, so the listener receives the
                    // users index plus one.
                    mOnMyClickListener.onClick(position);
                }
            }
        });
    }

    /**
     * A linear scan from the top, so each bound friend row costs up to one pass over users.
     */
    private int getPosition(String mark) {
        for (int i = 0; i < getItemCount(); i++) {
            if (users.get(i).getStart().equalsIgnoreCase(mark))
                return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header row, so an empty users list still shows the header.
        return users.size() + 1;
    }

    /**
     * Redraws everything, since checkbox visibility on every friend row depends on this flag.
     */
    public void notifyDataChange(boolean isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<FriendBean.DataBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    //第一条数据，比如“新朋友”
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a friend row.
        if (position == 0) {
            return ITEM_TYPE_TWO;
        } else {
            return ITEM_TYPE_ONE;
        }

    }


    /**
     * Every click handler checks this for null, so taps do nothing until a listener is set.
     */
    OnMyClickListener mOnMyClickListener;

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        mOnMyClickListener = onMyClickListener;
    }

    public interface OnMyClickListener {
        void onClick(int position);

        void onNewFriend();

        void onGroupChat();

        void onLabel();

    }


}
