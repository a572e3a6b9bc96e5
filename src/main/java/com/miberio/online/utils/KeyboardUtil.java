/*
 * Static helpers ask the InputMethodManager to show or hide the keyboard for a view. An instance
 * instead infers keyboard state from layout: on every global layout pass of the screen's decor
 * view it measures how much of the view lies below the visible window frame, and tells the
 * listener only when that state changes, passing the covered height on show.
 */
package com.miberio.online.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard; an instance watches one screen and reports when the
 * keyboard comes up or goes down.
 */
public class KeyboardUtil {

    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardHight);

        void onKeyboardHide();
    }

    private final View rootView;
    private KeyboardChangeListener listener;
    /**
     * Last seen state; it starts false, so a keyboard already up on the first layout pass is
     * reported as a show.
     */
    private boolean keyboardShown;

    public KeyboardUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                // Pixels of the decor view below the visible frame, e.g. height 2400 with visible
                // bottom 1500 gives 900, more than 600, so it counts as shown and 900 is reported;
                // a 130px navigation bar stays under 600 and does not.
                int hidden = rootView.getHeight() - visible.bottom;
                // More than a quarter of the screen covered counts as the keyboard.
                boolean shown = hidden > rootView.getHeight() / 4;
                if (shown == keyboardShown) {
                    return;
                }
                keyboardShown = shown;
                if (listener != null) {
                    if (shown) {
                        listener.onKeyboardShow(hidden);
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @return true while the keyboard is up
     */
    public boolean curKeyboardStatus() {
        return keyboardShown;
    }

    public static void showSoftInput(Context context, View view) {
        // Focus comes first, since the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of whatever has focus on this screen.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still lets the keyboard be
            // hidden.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }
}
