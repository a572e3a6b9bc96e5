/*
 * Renders a list of comment beans as a vertical stack of TextViews, one per comment, each built
 * from clickable spans for the author name, an optional respondent name and the comment text.
 * Callers pass the list with setList and then must call notifyDataSetChanged, which discards every
 * child and rebuilds from the current list; setList alone changes nothing on screen. Name taps and
 * content taps go to the CommentListener, long presses to the long-click listener, each with the
 * comment's index as position. Listener fields are read at tap time, so a listener set after a
 * rebuild still receives events.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.spannable.CircleMovementMethod;

import java.util.List;
import java.util.Objects;

public class CommentsView extends LinearLayout {


    /**
     * Span tap callbacks: Comment fires from the content span with the whole bean, name fires from
     * either name span with that user's id.
     */
    public interface CommentListener{
         void Comment(int position, FriendCircleBean.CommentBean comment);
         void name(int position,long userid);
    }

    public interface onItemLongClickListener{
         void onItemLongClick(int position, FriendCircleBean.CommentBean comment);
    }

    /**
     * Kept by reference and read only when notifyDataSetChanged runs, so edits to this list appear
     * only after the next rebuild.
     */
    private List<FriendCircleBean.CommentBean> mDatas;
    private Context mContext;
    private CommentListener onCommentListener;
    private onItemLongClickListener onItemLongClickListener;

    public CommentsView(Context context){
         this(context,null);
    }
    public CommentsView(Context context, AttributeSet attrs) {
         this(context, attrs,0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
         super(context, attrs, defStyleAttr);
        // Vertical so each comment row stacks below the previous one.
        setOrientation(VERTICAL);
        mContext = context;

    }


    public void setList(List<FriendCircleBean.CommentBean> datas) {
         mDatas = datas;
    }

    public void setOnItemLongClickListener(CommentsView.onItemLongClickListener onItemLongClickListener) {
         this.onItemLongClickListener = onItemLongClickListener;
    }


    public void setOnCommentListener(CommentsView.CommentListener onCommentListener) {
         this.onCommentListener = onCommentListener;
    }


    public void notifyDataSetChanged() {
         // Clearing first keeps repeated calls from duplicating rows; a null or empty list leaves
         // the layout with no children.
         removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
             LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels: 10 px above and 10 px below every row, shared by all
            // rows through one params object.
            layoutParams.setMargins(0, 10, 0, 10);
            for (int i = 0; i < mDatas.size(); i++) {

                 View view = getView(i);
                 Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
                 // Inserting at index i keeps child order equal to list order.
                 addView(view, i, layoutParams);
            }
        }
    }


    /**
     * 构建单条评论的 View
     * @param position 第几个item
     * @return Item View
     */
    private View getView(final int position) {
         final FriendCircleBean.CommentBean item = mDatas.get(position);
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(0xFF121212);
         SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Equal ids show only the author, e.g. ids 5 and 5 give "A : text"; different ids add the
        // reply word and the respondent, e.g. ids 5 and 8 give "A回复B : text". Both branches start
        // with the same author span.
        if (item.getReplyId()==  item.getRespondentId()) {
             spannableStringBuilder.append(setClickableSpan(item.getReplyName(),position,item.getReplyId()));
        }else {
             spannableStringBuilder.append(setClickableSpan(item.getReplyName(),position,item.getReplyId()));
            spannableStringBuilder.append("回复");
            spannableStringBuilder.append(setClickableSpan(item.getRespondentName(),position,item.getRespondentId()));
        }
         spannableStringBuilder.append(" : ");
         spannableStringBuilder.append(setClickableSpanContent(item.getContent(), position,item));
        textView.setText(spannableStringBuilder);

         // Each row gets its own listener capturing its position and bean, so the callback knows
         // which comment was pressed.
         textView.setOnLongClickListener(new OnLongClickListener() {
             @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                     onItemLongClickListener.onItemLongClick(position, item);
                }
                // Returning false reports the long press as not consumed, so the view's default
                // long-click handling still runs.
                return false;
            }
        });

         // A transparent highlight stops the TextView painting its own colour over a tapped span.
         textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // A movement method is needed for ClickableSpan taps to be dispatched; both colour
        // arguments are the same grey here.
        textView.setMovementMethod(new CircleMovementMethod(0xFFCCCCCC, 0xFFCCCCCC));

        return textView;
    }

    /**
     * 评论内容具体事件
     */
    public SpannableString setClickableSpanContent(final String content, final int position, final FriendCircleBean.CommentBean comment) {
         SpannableString spanStr = new SpannableString(content);
        // One span covers the whole content so a tap anywhere on the text fires Comment; it is
        // drawn in the same near-black as the TextView with no underline, so it looks like plain
        // text.
        spanStr.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                         if (onCommentListener != null) {
                             onCommentListener.Comment(position, comment);
                         }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                         super.updateDrawState(ds);
                        ds.setColor(0xFF121212);
                        ds.setUnderlineText(false);
                    }
                },
                 0, spanStr.length(),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 回复人或被回复人具体事件
     */
    public SpannableString setClickableSpan(final String content, final int position, final long userid) {
        SpannableString spannableString = new SpannableString(content);
        // The name span is drawn in a muted blue without underline and a tap sends the span's user
        // id, not the bean, to name.
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (onCommentListener != null) {
                            onCommentListener.name(position, userid);
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#546793"));
                        ds.setUnderlineText(false);
                    }
                },
                0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
