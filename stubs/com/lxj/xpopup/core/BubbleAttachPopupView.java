// Stand-in for XPopup's BubbleAttachPopupView: a rounded bubble with an arrow pointing at its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Arrow width, arrow height and bubble radius start at 0 here, so nothing but a square-cornered
 * box is drawn until they are set, and no shadow is drawn; XPopup gives them dp defaults and draws
 * a shadow.
 */
public class BubbleAttachPopupView extends BasePopupView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int arrowOffset;
    private int arrowWidth;
    private int arrowHeight;
    private int bubbleRadius;
    private boolean showUpToTarget;

    public BubbleAttachPopupView(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public BubbleAttachPopupView setArrowOffset(int offset) {
        arrowOffset = offset;
        return this;
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        paint.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        return this;
    }

    /** The arrow is drawn as a plain triangle. */
    public BubbleAttachPopupView setArrowRadius(int radius) {
        return this;
    }

    public BubbleAttachPopupView setShowUpToTarget(boolean upToTarget) {
        showUpToTarget = upToTarget;
        return this;
    }

    @Override
    protected boolean preferAbove() {
        return showUpToTarget;
    }

    @Override
    protected void onPlaced() {
        // Room for the arrow on the side facing the anchor.
        setPadding(0, showingAbove ? 0 : arrowHeight, 0, showingAbove ? arrowHeight : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = showingAbove ? 0 : arrowHeight;
        float bottom = getHeight() - (showingAbove ? arrowHeight : 0);
        canvas.drawRoundRect(new RectF(0, top, getWidth(), bottom), bubbleRadius, bubbleRadius, paint);
        if (arrowHeight > 0 && arrowWidth > 0) {
            float cx = Math.max(arrowWidth / 2f, Math.min(anchorCenterX + arrowOffset, getWidth() - arrowWidth / 2f));
            path.reset();
            if (showingAbove) {
                path.moveTo(cx - arrowWidth / 2f, bottom);
                path.lineTo(cx, getHeight());
                path.lineTo(cx + arrowWidth / 2f, bottom);
            } else {
                path.moveTo(cx - arrowWidth / 2f, top);
                path.lineTo(cx, 0);
                path.lineTo(cx + arrowWidth / 2f, top);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}
