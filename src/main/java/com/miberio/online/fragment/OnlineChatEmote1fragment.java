/*
 * Shows a grid of emote images read from the "weixin" assets folder and reports taps to the
 * hosting activity through OnlineChatEmoteInterface. An image tap calls writeImg with that image's
 * bean, and the delete button calls deleteImg. The host is captured in onAttach and cleared in
 * onDetach, so callbacks reach it only while the fragment is attached.
 */
package com.miberio.online.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.bean.OnlineChatEmoteBean;
import com.miberio.online.databinding.FragmentOnlineChatEmote1Binding;
import com.miberio.online.utils.AssetsUtil;

import java.util.List;

public class OnlineChatEmote1fragment extends BaseFragment {

    private OnlineChatEmoteInterface mListener;
    /**
     * Loaded once in initView. The adapter and the click handler both index this list, so an
     * adapter position always maps to the same bean.
     */
    List<OnlineChatEmoteBean> bitmaps;
    FragmentOnlineChatEmote1Binding mBinding;
    CommonAdapter mCommonAdapter;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentOnlineChatEmote1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        bitmaps = AssetsUtil.getImagesFromAssets(context, "weixin");
        mCommonAdapter = new CommonAdapter<OnlineChatEmoteBean>(context, R.layout.item_online_chat_emote1, bitmaps) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView img = (ImageView) holder.getView(R.id.emote_img);
                img.setImageBitmap(bitmaps.get(position).getBitmap());
            }
        };
        mBinding.img1Recyclerview.setItemAnimator(new SlideInDownAnimator());
        // Emotes are laid out eight per row.
        mBinding.img1Recyclerview.setLayoutManager(new GridLayoutManager(context, 8));
        mBinding.img1Recyclerview.setAdapter(mCommonAdapter);
        mBinding.img1Recyclerview.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicks arriving after onDetach find a null listener and are dropped.
                if (mListener != null) {
                    mListener.writeImg(bitmaps.get(position));
                }
            }
        });
        //删除按钮事件
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.deleteImg();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity itself, not a parent fragment, must implement the interface, otherwise
        // attaching throws a RuntimeException.
        if (context instanceof OnlineChatEmoteInterface) {
            mListener = (OnlineChatEmoteInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
