/*
 * Adds its own add and remove animations to the default item animator and tracks them in four
 * lists. animateAdd and animateRemove stage holders in the pending lists, and runPendingAnimations
 * starts them and moves them to the running lists. Each FinishListener takes its holder off a
 * running list and dispatches the finish. endAnimation and endAnimations settle pending holders
 * directly and cancel running ones. isRunning counts all four lists along with the default
 * animator's work, so the all-finished signal waits for both.
 */
package com.miberio.myrecyclerview.anims.animators;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.anims.animators.holder.AnimateViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Added rows slide down into place from one row height above and fade in; removed rows slide
 * back up and fade out. Moves and changes keep the default animations. A holder that implements
 * AnimateViewHolder runs its own add and remove animations instead.
 */
public class SlideInDownAnimator extends DefaultItemAnimator {

    /**
     * Holders staged by animateAdd and animateRemove but not yet started; runPendingAnimations
     * empties both lists.
     */
    private final List<RecyclerView.ViewHolder> mPendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingRemoves = new ArrayList<>();
    /**
     * Holders whose animation has started; only FinishListener.onAnimationEnd takes them off.
     */
    private final List<RecyclerView.ViewHolder> mRunningAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRunningRemoves = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps two animations from driving the same view.
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        } else {
            // The row starts one of its own heights above its slot; a view not yet laid out has
            // height 0, so it only fades in.
            holder.itemView.setTranslationY(-holder.itemView.getHeight());
            holder.itemView.setAlpha(0);
        }
        mPendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations.
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        }
        mPendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // The super call starts the default move and change animations that were queued alongside
        // these.
        super.runPendingAnimations();
        // Iterating a copy keeps the loop valid if a call inside it changes the pending list; the
        // list is cleared once after the loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemoves)) {
            mRunningRemoves.add(holder);
            FinishListener listener = new FinishListener(holder, false);
            if (holder instanceof AnimateViewHolder) {
                ((AnimateViewHolder) holder).animateRemoveImpl(holder, listener);
            } else {
                // The row slides up by its own height while fading out, e.g. a 150 px row ends at
                // -150 with alpha 0.
                ViewCompat.animate(holder.itemView).translationY(-holder.itemView.getHeight()).alpha(0)
                        .setDuration(getRemoveDuration()).setListener(listener).start();
            }
        }
        mPendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            mRunningAdds.add(holder);
            FinishListener listener = new FinishListener(holder, true);
            if (holder instanceof AnimateViewHolder) {
                ((AnimateViewHolder) holder).animateAddImpl(holder, listener);
            } else {
                ViewCompat.animate(holder.itemView).translationY(0).alpha(1)
                        .setDuration(getAddDuration()).setListener(listener).start();
            }
        }
        mPendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Cancelling first lets a running animation's listener reset the view. A holder still
        // pending never started, so it is reset and reported finished right here.
        ViewCompat.animate(item.itemView).cancel();
        if (mPendingAdds.remove(item)) {
            reset(item.itemView);
            dispatchAddFinished(item);
        }
        if (mPendingRemoves.remove(item)) {
            reset(item.itemView);
            dispatchRemoveFinished(item);
        }
        // A cancelled running animation finishes through its listener's onAnimationCancel.
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdds)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemoves)) {
            endAnimation(holder);
        }
        // Cancelling running animations ends them through their FinishListener, which empties the
        // running lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningAdds)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRunningRemoves)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        // Any non-empty list keeps this true, and FinishListener checks it before sending
        // dispatchAnimationsFinished.
        return super.isRunning() || !mPendingAdds.isEmpty() || !mPendingRemoves.isEmpty()
                || !mRunningAdds.isEmpty() || !mRunningRemoves.isEmpty();
    }

    private static void reset(View view) {
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    /**
     * Ends one add or remove once, whether its animation ran out or was cancelled.
     */
    private class FinishListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder mHolder;
        private final boolean mAdd;

        FinishListener(RecyclerView.ViewHolder holder, boolean add) {
            mHolder = holder;
            mAdd = add;
        }

        @Override
        public void onAnimationStart(View view) {
            if (mAdd) {
                dispatchAddStarting(mHolder);
            } else {
                dispatchRemoveStarting(mHolder);
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            // Clearing the listener keeps it from firing for a later animation on the same reused
            // view.
            ViewCompat.animate(view).setListener(null);
            reset(view);
            // Only the first end for a holder finds it in its running list, so its finish is
            // dispatched once even if an end is reported again.
            if (mAdd ? mRunningAdds.remove(mHolder) : mRunningRemoves.remove(mHolder)) {
                if (mAdd) {
                    dispatchAddFinished(mHolder);
                } else {
                    dispatchRemoveFinished(mHolder);
                }
            }
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            // Cancel only restores the view and leaves the finish bookkeeping to onAnimationEnd.
            reset(view);
        }
    }
}
