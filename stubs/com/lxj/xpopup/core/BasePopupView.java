// Stand-in for XPopup's BasePopupView: a popup laid over the activity's window, centred or attached to an anchor view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private View atView;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private boolean clickThrough;
    private boolean centerHorizontal;
    private int offsetY;
    private boolean created;
    private FrameLayout overlay;
    /** Set while the popup sits above its anchor. */
    protected boolean showingAbove;
    /** Anchor's horizontal centre relative to this popup's left edge. */
    protected int anchorCenterX;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    public void configure(View atView, boolean dismissOnBackPressed, boolean dismissOnTouchOutside, boolean hasShadowBg,
                          boolean clickThrough, boolean centerHorizontal, int offsetY) {
        this.atView = atView;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.hasShadowBg = hasShadowBg;
        this.clickThrough = clickThrough;
        this.centerHorizontal = centerHorizontal;
        this.offsetY = offsetY;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout of getImplLayoutId() is inflated into this view. */
    protected void onCreate() {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows at once with no animation and no onShow callback, unlike XPopup; it does nothing when
     * the context wraps no Activity or the popup is already showing.
     */
    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        Activity activity = activityOf(getContext());
        if (activity == null || isShow()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(getContext());
        if (hasShadowBg) {
            overlay.setBackgroundColor(0x7F000000);
        }
        overlay.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dismissOnTouchOutside) {
                    dismiss();
                }
                return !clickThrough;
            }
        });
        overlay.setFocusableInTouchMode(true);
        overlay.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                    dismiss();
                }
                return true;
            }
        });
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        overlay.addView(this, place(decor));
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
        return this;
    }

    /** Centred without an anchor; otherwise below the anchor (above it when asked, or when there is no room below). */
    private LayoutParams place(ViewGroup decor) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (atView == null) {
            lp.gravity = android.view.Gravity.CENTER;
            return lp;
        }
        int width = decor.getWidth() > 0 ? decor.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int[] loc = new int[2];
        atView.getLocationInWindow(loc);
        int anchorCenter = loc[0] + atView.getWidth() / 2;
        showingAbove = preferAbove();
        onPlaced();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (!showingAbove && loc[1] + atView.getHeight() + offsetY + h > height) {
            showingAbove = true;
            onPlaced();
        }
        int x = centerHorizontal || atView.getWidth() < w ? anchorCenter - w / 2 : loc[0];
        x = Math.max(0, Math.min(x, width - w));
        int y = showingAbove ? loc[1] - h - offsetY : loc[1] + atView.getHeight() + offsetY;
        lp.leftMargin = x;
        lp.topMargin = Math.max(0, Math.min(y, height - h));
        anchorCenterX = anchorCenter - x;
        return lp;
    }

    protected boolean preferAbove() {
        return false;
    }

    /** Lets subclasses adjust to the side chosen (showingAbove) before measuring. */
    protected void onPlaced() {
    }

    public boolean isShow() {
        return overlay != null && overlay.getParent() != null;
    }

    /**
     * Removes the popup at once, with no animation and no onDismiss callback, unlike XPopup; the
     * inflated views are kept, so a later show() reuses them.
     */
    public void dismiss() {
        if (overlay != null) {
            overlay.removeView(this);
            if (overlay.getParent() != null) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            overlay = null;
        }
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay);
    }
}
