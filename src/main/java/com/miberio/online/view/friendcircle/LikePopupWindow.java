/*
 * A small popup offering a like or unlike action and a comment action for one list item. The
 * constructor inflates the layout, fixes its size at 200 by 40 dp and sets label and icon from the
 * isLike flag; callers then set position and listener through the chaining setters and show it
 * next to an anchor with showPopupWindow. A tap on either action dismisses the popup and reports
 * the stored position to OnPraiseOrCommentClickListener; the like action also passes 0 or 1 taken
 * from the label on screen.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.DisplayUtil;

public class LikePopupWindow  extends PopupWindow implements View.OnClickListener {
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    private Context               mContext;
    private int                   mPopupWindowHeight;
    private int                   mPopupWindowWidth;
    private TextView              commentPopupText;
    private ImageView like_img;
    private int                   mCurrentPosition;
    /**
     * 0 means not liked yet; setTextView treats any other value as liked.
     */
    int isLike;

    public LikePopupWindow(Context context, int isLike){
        mContext = context;
        this.isLike = isLike;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_like, null);

        setContentView(contentView);

        contentView.findViewById(R.id.ll_like).setOnClickListener(this);
        contentView.findViewById(R.id.ll_comment).setOnClickListener(this);

        mPopupWindowHeight = DisplayUtil.dip2Px(context, 40);
        mPopupWindowWidth = DisplayUtil.dip2Px(context, 200);

        setHeight(mPopupWindowHeight);
        setWidth(mPopupWindowWidth);

        // With the background drawable set below, focus and outside-touch let a touch outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_push_bottom);
        update();

        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(0));

        commentPopupText = (TextView) contentView.findViewById(R.id.tv_like);
        like_img = (ImageView)contentView.findViewById(R.id.like_img);
        // Must follow the two lookups above, since setTextView writes to both views.
        setTextView(isLike);
    }

    /**
     * The position is only stored and handed back in onClick; it plays no part in placement.
     */
    public LikePopupWindow setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }
    public LikePopupWindow setTextView(int like) {
        // Can be called again to reuse one popup for another item: 0 shows the like label and
        // first icon, anything else the unlike label and second icon.
        commentPopupText.setText(like == 0 ? "点赞": "取消点赞");
        if (like == 0){
            like_img.setImageResource(R.drawable.friend_circle_like1);
        }else {
            like_img.setImageResource(R.drawable.friend_circle_like);
        }
        return this;
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        return this;
    }

    public void showPopupWindow(View view) {
        if (view == null) {
            return;
        }

        int[] location = new int[2];
        //    view.getLocationOnScreen(location)是将view在屏幕上的坐标存到数组中
        view.getLocationOnScreen(location);

        // 显示在 view 左侧，垂直居中
        int x = location[0] - mPopupWindowWidth - DisplayUtil.dip2Px(mContext, 10);
        // Both values are pixels: x puts the popup's right edge 10 dp left of the anchor, y
        // centres it, e.g. anchor top 300, anchor height 100, popup height 80 gives y = 300 + (100
        // − 80) / 2 = 310.
        int y = location[1] + (view.getHeight() - mPopupWindowHeight) / 2;
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        Log.e("location", x + " -------------------" + y);

    }
    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup for either action, even with no listener set.
        dismiss();
        int id = v.getId();
        if (id == R.id.ll_like) {
                if (mOnPraiseOrCommentClickListener != null) {
                    // The sent value comes from the displayed label, not the isLike field: the
                    // like label sends 0, the unlike label 1, so it reflects the last setTextView
                    // call.
                    if (commentPopupText.getText().toString().equals("点赞")){
                        mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition,0);
                    }else{
                        mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition,1);
                    }
                }
        } else if (id == R.id.ll_comment) {
                if (mOnPraiseOrCommentClickListener != null) {
                    mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
                }
        }
    }

}
