// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title that slides with the page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a rounded line under the title at the current position, sliding its left and right edges
 * linearly toward the next title's bounds by the scroll offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line of the width set by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<View> titles = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** As tall as the line and its offset, so a wrap_content indicator bar does not fill the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (lineHeight + yOffset), heightMeasureSpec));
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /**
     * Only the first colour is kept and drawn for every page, unlike the library's indicator,
     * which blends between the given colours as pages scroll.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    /** Left and right of the line under title i. */
    private float[] bounds(int i) {
        View t = titles.get(i);
        float left = t.getLeft();
        float right = t.getRight();
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position < 0 || position >= titles.size() || lineHeight <= 0) {
            return;
        }
        float[] from = bounds(position);
        float[] to = position + 1 < titles.size() ? bounds(position + 1) : from;
        rect.left = from[0] + (to[0] - from[0]) * offset;
        rect.right = from[1] + (to[1] - from[1]) * offset;
        rect.bottom = getHeight() - yOffset;
        rect.top = rect.bottom - lineHeight;
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
