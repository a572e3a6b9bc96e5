package com.peldedor.loadhelplib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in a target view's place in its parent, and puts the target back.
 */
public interface ReplaceInterface {

    interface IReplaceViewHelper {

        /**
         * Inflates a layout with the target's context, not yet attached.
         */
        View inflate(int layoutId);

        /**
         * Shows view where the target was, with the target's layout params.
         */
        void showLayout(View view);

        /**
         * Puts the target back in its place.
         */
        void dismissView();
    }

    class ReplaceViewHelper implements IReplaceViewHelper {

        private final View mTarget;
        private View mCurrent;

        public ReplaceViewHelper(View target) {
            mTarget = target;
            mCurrent = target;
        }

        @Override
        public View inflate(int layoutId) {
            return LayoutInflater.from(mTarget.getContext()).inflate(layoutId, null, false);
        }

        @Override
        public void showLayout(View view) {
            ViewGroup parent = (ViewGroup) mCurrent.getParent();
            if (parent == null || view == mCurrent) {
                return;
            }
            int index = parent.indexOfChild(mCurrent);
            parent.removeViewAt(index);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, index, mTarget.getLayoutParams());
            mCurrent = view;
        }

        @Override
        public void dismissView() {
            showLayout(mTarget);
        }
    }
}
