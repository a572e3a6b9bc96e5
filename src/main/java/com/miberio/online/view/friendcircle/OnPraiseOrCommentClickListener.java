/*
 * Callbacks from the like popup's two actions, keyed by item position.
 */
package com.miberio.online.view.friendcircle;

public interface OnPraiseOrCommentClickListener {
    void onPraiseClick(int position,int isLike);
    void onCommentClick(int position);
}
