/*
 * Shows the users who liked an item as one run of text: a like icon followed by comma-separated,
 * clickable nicknames. setDatas stores the list and rebuilds the text at once, while
 * notifyDataSetChanged rebuilds it after the same list has been changed in place. Name and pressed
 * colours come from XML attributes read once in the constructors. A tap on a name reports that
 * entry's index in the list to OnItemClickListener.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.miberio.online.R;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.spannable.CircleMovementMethod;
import com.miberio.online.spannable.SpannableClickable;
import com.miberio.online.utils.DisplayUtil;

import java.util.List;

public class PraiseListView extends AppCompatTextView {
    private List<FriendCircleBean.LikeBean> datas;    //赞的好友
    private int itemColor;
    private int itemSelectorColor;
    private PraiseListView.OnItemClickListener onItemClickListener;

    public PraiseListView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(PraiseListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PraiseListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the defaults below apply; recycle
        // sits in finally so the TypedArray is released even if a lookup throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_item_color, Color.parseColor("#546793"));

            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_item_selector_color, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    public List<FriendCircleBean.LikeBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FriendCircleBean.LikeBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * The text is always replaced, so a null or empty list leaves the view blank with no icon.
     */
    public void notifyDataSetChanged() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (datas != null && datas.size() > 0) {    //设置赞
            spannableStringBuilder.append(setImageSpan());
            boolean first = true;
            // Null entries are skipped and first puts commas only between names actually shown,
            // while i stays the index in the full list, e.g. [A, null, B] shows "A, B" and a tap
            // on B reports 2.
            for (int i = 0; i < datas.size(); i++) {
                FriendCircleBean.LikeBean likeBean = datas.get(i);
                if (likeBean != null) {
                    if (!first) {
                        spannableStringBuilder.append(", ");
                    }
                    first = false;
                    spannableStringBuilder.append(setClickableSpan(likeBean.getNickName(), i));   //点赞好友的昵称
                }
            }
        }
        setText(spannableStringBuilder);
        // A new movement method is set on every rebuild, given the pressed colour read from the
        // attributes.
        setMovementMethod(new CircleMovementMethod(itemSelectorColor));   //点击某一赞的人员变色
    }

    private SpannableString setImageSpan() {
        // Two spaces: the first is replaced by the icon, the second stays as a gap before the
        // first name.
        SpannableString spannableString = new SpannableString("  ");
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.friend_circle_like2);  //获取要展示的图片资源
        // Bounds are 15 by 14 dp converted to pixels; an ImageSpan draws a drawable at its bounds,
        // so these must be set.
        drawable.setBounds(0, 0, DisplayUtil.dip2Px(15), DisplayUtil.dip2Px(14)); //设置该图片显示的大小
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //用该图片替换第一个空格
        return spannableString;
    }

    private SpannableString setClickableSpan(String content, final int position) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(
                new SpannableClickable(itemColor) {
                    @Override
                    public void onClick(View widget) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(position);
                        }
                    }
                },
                0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
