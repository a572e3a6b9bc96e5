/*
 * Lists friends for adding them to a label. Each row shows a name, a rounded avatar, a state image
 * and a letter header on the first row of each letter group. Rows for users already in the label
 * ignore taps. Other taps go to OnMyClickListener by position, and the adapter never changes
 * isCheck itself. The caller refreshes the list through notifyDataChange.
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
import com.miberio.online.api.Constants;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//添加标签
public class Main1LabelAddMemberAdapter extends RecyclerView.Adapter<Main1LabelAddMemberAdapter.ViewHolder> {
	/**
	 * The starting empty list is always replaced in the constructor.
	 */
	List<FriendBean.DataBean> users = new ArrayList<>();
	Context mContext;
	LayoutInflater inflater;
	OnMyClickListener mOnMyClickListener;

	public Main1LabelAddMemberAdapter(List<FriendBean.DataBean> users, Context mContext) {
		this.users = users;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, so the root layout parameters from the XML are not applied.
		View view = inflater.inflate(R.layout.item_main1_label_add_member, null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		FriendBean.DataBean user = users.get(position);
		holder.name.setText(user.getUserNickName());
		String s = user.getHeadImg();
		// An empty avatar still goes through the rounded loader, using the default drawable as the
		// image.
		if (StringUtil.isEmpty(s)) {
			GlideUtils.loadRadiusImg(mContext,R.drawable.all_default_header, holder.header, R.drawable.all_default_header, 10);
		} else {
			if (s.startsWith("http")) {
				GlideUtils.loadRadiusImg(mContext,s, holder.header, R.drawable.all_default_header, 10);
			} else {
				GlideUtils.loadRadiusImg(mContext,Constants.baseImgUrl + s, holder.header, R.drawable.all_default_header, 10);
			}
		}

		// There are three states. Existing members show the default header drawable in the check
		// spot. Everyone else shows a selected or unselected mark taken from isCheck.
		if(user.getIslable()){
			//已经是该标签的成员
			holder.checkbox.setImageResource(R.drawable.all_default_header);
		}else{
			// isCheck select_true  select_false
			if (user.getIsCheck()) {
				holder.checkbox.setImageResource(R.drawable.all_select_true);
			} else {
				holder.checkbox.setImageResource(R.drawable.all_select_false);
			}

		}

		// The header shows only on the first row with this start letter, which relies on the list
		// being grouped by letter. Starts A, A, B give headers at rows 0 and 2.
		if (position == getPosition(user.getStart())) {
			holder.letterlayout.setVisibility(View.VISIBLE);
			holder.letter.setText(user.getStart());
		} else {
			holder.letterlayout.setVisibility(View.GONE);
		}

		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Existing members cannot be toggled, so no callback is sent for them.
				if(user.getIslable()){
					//已经是该标签的成员不能点击
					return;
				}
				if(mOnMyClickListener!=null){
					mOnMyClickListener.onClick(position);
				}
			}
		});
	}
	/**
	 * Replaces the whole list and redraws every row.
	 */
	public void notifyDataChange(List<FriendBean.DataBean> users){
		this.users=users;
		notifyDataSetChanged();
	}

	/**
	 * A linear, case-insensitive scan that returns the first matching index, or -1. It runs once
	 * per bind, so each bind costs a pass over the list.
	 */
	private int getPosition(String mark) {
		for (int i = 0; i < getItemCount(); i++) {
			if (users.get(i).getStart().equalsIgnoreCase(mark)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getItemCount() {
		return users.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView letter;
		ImageView header;
		TextView name;
		ImageView checkbox;
		LinearLayout letterlayout;
		View view;

		public ViewHolder(View itemView) {
			super(itemView);
			view=itemView;
			letterlayout = itemView.findViewById(R.id.letterlayout);
			letter = itemView.findViewById(R.id.letter);
			name = itemView.findViewById(R.id.name);
			header = itemView.findViewById(R.id.header);
			checkbox = itemView.findViewById(R.id.checkbox);
		}
	}


	public interface OnMyClickListener {
		void onClick(int number);
	}

	public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
		mOnMyClickListener = onMyClickListener;
	}
}
