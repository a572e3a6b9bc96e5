/*
 * Draws a grey title band above each child tagged with the string "item", and pins one band for
 * the first visible child at the top of the list. getItemOffsets reserves a top gap of
 * itemDecorationHeight for tagged children, onDraw paints a band and title into that gap, and
 * onDrawOver paints the pinned band over the content afterwards. Title text comes from the
 * ObtainTextCallback, queried with the child's adapter position minus two.
 */
package com.miberio.myrecyclerview.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.DensityUtil;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    //画笔
    private Paint paint;
    private TextPaint textPaint;
    private Rect text_rect = new Rect();
    private Paint.FontMetrics fontMetrics;
    private float itemDecorationPadding;//ItemDecoration 内容的左右偏移
    private int itemDecorationHeight;//ItemDecoration 矩形高度
    private Context context;
    private ObtainTextCallback callback;
    /**
     * Full screen width in pixels, used as the right edge of every band whatever the list's own
     * width.
     */
    private int wight;

    public MyItemDecoration(Context context, ObtainTextCallback callback) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        wight = displayMetrics.widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Color.parseColor("#F2F2F2"));
        //ItemDecoration 矩形高度
        itemDecorationHeight = DensityUtil.dip2px(context, 35);
        //内容左偏移20
        itemDecorationPadding = DensityUtil.dip2px(context, 20);

        this.callback = callback;
        this.context = context;

        //矩形标题画笔
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(Color.parseColor("#222222"));
        //标题字体大小
        textPaint.setTextSize(DensityUtil.dip2px(context, 16));
        fontMetrics = new Paint.FontMetrics();
        // Metrics are read once here; their descent is subtracted from band bottoms to lift the
        // title baseline above the band's edge.
        textPaint.getFontMetrics(fontMetrics);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        String tag = (String) view.getTag();
        // Only children tagged with the string "item" get the gap, matching the check in onDraw,
        // so bands are drawn only where space was reserved.
        if(tag!=null && tag.equals("item")){
            outRect.top = itemDecorationHeight;
        }
    }

    /**
     * 判断是不是同一组开头
     * @param pos
     * @return
     */
    private boolean isFirstInGroup(int pos) {
        // Position 0 has no predecessor, so it starts a group; otherwise the titles at pos-1 and
        // pos are compared, and the callback must return non-null for both.
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = callback.getText(pos-1);
            String group = callback.getText(pos);
            return !prevGroupId.equals(group);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        //这里是itemDecoration内容的绘制
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {                  // 循环屏幕中所有的item的View
            // Each band spans from the child's top minus the band height up to its top, exactly
            // the reserved gap; the title baseline sits descent plus 20 raw pixels above the
            // band's bottom.
            View view = parent.getChildAt(i);
            String itemTag = (String) view.getTag();
            if(itemTag==null || !itemTag.equals("item")){
                continue;
            }
            // 根据 item 的 view 的 top 和 分割线高度，确定 text 的 baseline
            int top = view.getTop() - itemDecorationHeight;

            //获取当前title
            int position = parent.getChildAdapterPosition(view)-2;
            String tag = callback.getText(position);
            textPaint.getTextBounds(tag, 0, tag.length(), text_rect);

            isFirstInGroup(position);

            // 每个 item 上方都绘制分割线和标题text
            c.drawRect(0, top, wight, top + itemDecorationHeight, paint);

            // 绘制标题text
            c.drawText(tag, itemDecorationPadding, top + itemDecorationHeight - fontMetrics.descent - 20, textPaint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        //可见区域的第一个View
        View view = parent.getChildAt(0);
        // getChildAt(0) returns null on an empty list, so nothing is pinned then.
        if (view == null) {
            return;
        }
        String tag = (String) view.getTag();
        if(tag==null || !tag.equals("item")){
            return;
        }

        // Same minus-two index as onDraw, so the pinned title matches the band over the first
        // visible item.
        int position = parent.getChildAdapterPosition(view)-2;
        String groupId = callback.getText(position);

        //此处产生置顶效果
        int viewBottom = view.getBottom() + DensityUtil.dip2px(context,8);
        // When the first child's bottom plus 8dp no longer exceeds the band height, the pinned
        // band is cut off at that bottom, so it seems pushed up. Example: a 70px band and 8dp as
        // 16px; a bottom of 40 gives 56 ≤ 70, so the band spans 0 to 40.
        if (viewBottom <= itemDecorationHeight) {
            c.drawRect(0, 0, wight, view.getBottom(), paint);
            c.drawText(groupId, itemDecorationPadding, view.getBottom() - fontMetrics.descent, textPaint);
        } else {
            c.drawRect(0, 0, wight, itemDecorationHeight, paint);
            c.drawText(groupId, itemDecorationPadding, itemDecorationHeight - fontMetrics.descent - 20, textPaint);
        }

    }



    /**
     * Maps an index to title text; it must return non-null for every index the decoration queries.
     */
    public interface ObtainTextCallback {
        String getText(int position);
    }

}
