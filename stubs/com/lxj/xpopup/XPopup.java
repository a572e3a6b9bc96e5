// Stand-in for XPopup: the builder that configures and creates popups (custom attach popups and a loading popup).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean hasShadowBg = true;
        private boolean clickThrough;
        private boolean centerHorizontal;
        private int offsetY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        public Builder isClickThrough(boolean value) {
            clickThrough = value;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            centerHorizontal = value;
            return this;
        }

        public Builder offsetY(int value) {
            offsetY = value;
            return this;
        }

        /** Popups here always live in the activity's own view tree, so these change nothing. */
        public Builder isViewMode(boolean value) {
            return this;
        }

        /**
         * Ignored: a dismissed popup can be shown again, unlike XPopup, which destroys it on
         * dismiss when this is true.
         */
        public Builder isDestroyOnDismiss(boolean value) {
            return this;
        }

        public Builder isLightStatusBar(boolean value) {
            return this;
        }

        public Builder isLightNavigationBar(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.configure(atView, dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg, clickThrough, centerHorizontal, offsetY);
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            asCustom(popup);
            return popup;
        }
    }
}
