/*
 * Lays out child cells taken from an adapter in a grid. setAdapter syncs the children with the
 * first nine items, reuses the view at each position, wires clicks, and records which cells are
 * ImageViews. onMeasure picks the mode: a lone child with a single size set is scaled to fit the
 * width, and otherwise the cells go into two or three columns. onLayout places children using the
 * column count and cell size that onMeasure stored, so it relies on a measure pass first.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miberio.myrecyclerview.DensityUtil;

/**
 * Up to nine pictures of a post in a grid: three columns (two for exactly four pictures) of square
 * cells 4dp apart, or one picture alone at the size set by setSingleImageSize. Cell views come from
 * the adapter, which gets the previous view of a cell back to reuse.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private NineGridAdapter<?> mAdapter;
    private OnImageClickListener mOnImageClickListener;
    private final SparseArray<ImageView> mImageViews = new SparseArray<>();
    private final int mSpacing;
    private int mSingleWidth;
    private int mSingleHeight;
    private int mColumns;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = DensityUtil.dip2px(context, 4);
    }

    /**
     * The size of a lone picture, in dp.
     */
    public void setSingleImageSize(int widthDp, int heightDp) {
        mSingleWidth = DensityUtil.dip2px(getContext(), widthDp);
        mSingleHeight = DensityUtil.dip2px(getContext(), heightDp);
        requestLayout();
    }

    public void setAdapter(NineGridAdapter<?> adapter) {
        mAdapter = adapter;
        // A null adapter gives 0 cells, and more than nine items are cut to nine; children beyond
        // count are removed below.
        int count = Math.min(adapter == null ? 0 : adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Passes the current child at that slot as cacheView, or null when the grid has fewer
            // children.
            View cell = adapter.getView(i, i < getChildCount() ? getChildAt(i) : null);
            // Copied to a final variable for the listener, which reports this cell's position and
            // view.
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onImageClick(position, v);
                    }
                }
            });
            if (i < getChildCount()) {
                // A different view from the adapter replaces the old one at the same index, while
                // a reused view stays where it is.
                if (getChildAt(i) != cell) {
                    removeViewAt(i);
                    addView(cell, i);
                }
            } else {
                addView(cell);
            }
        }
        if (getChildCount() > count) {
            // Drops children left over from an earlier, longer adapter.
            removeViews(count, getChildCount() - count);
        }
        // Rebuilt from scratch each time; positions whose cell is not an ImageView are absent.
        mImageViews.clear();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof ImageView) {
                mImageViews.put(i, (ImageView) getChildAt(i));
            }
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * The picture views by cell position, for an image viewer that zooms out of them.
     */
    public SparseArray<ImageView> getImageViews() {
        return mImageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        // Single-picture mode needs exactly one child and a size set. Without a size, one child
        // falls through to the grid.
        if (count == 1 && mSingleWidth > 0) {
            int w = Math.min(mSingleWidth, width);
            // Keeps the set aspect ratio. For example, a set size of 600×450 px and a width of 480
            // give w = 480 and h = 450 × 480 / 600 = 360.
            int h = mSingleHeight * w / mSingleWidth;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 0) {
            // Four pictures in two columns form a 2×2 square.
            mColumns = count == 4 ? 2 : 3;
            // The cell is always a third of the width, even with two columns. With width 1000 and
            // spacing 12, (1000 − 24) / 3 = 325.
            mCellSize = Math.max(0, (width - mSpacing * 2) / 3);
            // Ceiling division, so 7 cells in 3 columns make 3 rows.
            int rows = (count + mColumns - 1) / mColumns;
            int spec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // For example, 3 rows of 325 with 12 px gaps give 975 + 24 = 999.
            height = rows * mCellSize + (rows - 1) * mSpacing;
        }
        // The width is the full spec size whatever the content, and with no children the height is
        // only the padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            // The offset applies only in grid mode; the lone scaled picture sits at the top-left
            // padding corner.
            if (count > 1 || mSingleWidth <= 0) {
                left += (i % mColumns) * (mCellSize + mSpacing);
                top += (i / mColumns) * (mCellSize + mSpacing);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int position);

        /**
         * cacheView is the cell's view from the last adapter, or null.
         */
        View getView(int index, View cacheView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
