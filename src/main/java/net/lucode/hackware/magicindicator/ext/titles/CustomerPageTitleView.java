/*
 * Provides a tab title for the indicator's common navigator. It inflates a layout holding a text
 * and a dot image, and it colors the text with the selected or normal color when the navigator
 * calls onSelected or onDeselected. It also reports the text's bounds so an indicator can size
 * itself to the title.
 */
package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.utils.DensityUtil;

public class CustomerPageTitleView extends RelativeLayout implements IMeasurablePagerTitleView {
    public CustomerPageTitleView(Context context) {
        super(context);

        view = View.inflate(context, R.layout.customer_pager_title_layout, null);
        textView = (TextView) view.findViewById(R.id.textView);
        iv_point = (ImageView) view.findViewById(R.id.iv_point);
        addView(view);
        // Adds 10dp of padding above and below the inflated content.
        setPadding(0, DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
    }

    /**
     * Both colors stay 0 until they are set, and color 0 draws fully transparent text on the next
     * selection change.
     */
    protected int mSelectedColor, mNormalColor;
    View view;
    TextView textView;
    ImageView iv_point;

    /**
     * This is left empty, so scrolling between tabs does no color blending; only the selected and
     * deselected callbacks change the text.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        textView.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        textView.setTextColor(mNormalColor);
    }

    @Override
    public int getContentLeft() {
        // Assumes the text is centered in this view, using left + width/2 - textWidth/2. For
        // example, left 100, width 80 and text 40 wide gives 120, and getContentRight gives 160.
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int rLeft = bound.width();
        return getLeft() + getWidth() / 2 - rLeft / 2;
    }

    @Override
    public int getContentTop() {
        // Uses the font's full top-to-bottom height rather than the measured glyphs. The result is
        // relative to this view's own top, while the left and right methods add getLeft().
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float height = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - height / 2f);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int rRight = bound.width();
        return getLeft() + getWidth() / 2 + rRight / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float height = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + height / 2f);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * Sets the color directly, and the next onSelected or onDeselected call overwrites it.
     */
    public void setTextViewColor(int color) {
        textView.setTextColor(color);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setText(String value) {
        textView.setText(value);
    }


    public void setTextSize(int size) {
        // TextView.setTextSize(float) reads the value as sp.
        textView.setTextSize(size);
    }

    public void setPointVisibility(int isVisible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        iv_point.setVisibility(isVisible);
    }


    public void setViewWith(int with) {
        // The cast holds because addView in the constructor gave the inflated view
        // RelativeLayout.LayoutParams.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = with;
        view.setLayoutParams(params);
    }
}
