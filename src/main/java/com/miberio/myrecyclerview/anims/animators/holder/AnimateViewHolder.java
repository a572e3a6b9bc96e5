/*
 * Declares per-holder add and remove animation hooks, each split into a preparation call and an
 * animation call that takes a ViewPropertyAnimatorListener.
 */
package com.miberio.myrecyclerview.anims.animators.holder;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimateViewHolder {

    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);







}
