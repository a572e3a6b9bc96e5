/*
 * Swaps a target view for an error, empty or loading page. Each show method inflates one of three
 * layouts through an IReplaceViewHelper. It then sets text, image, margins, background or click
 * handlers and passes the view to showLayout. dismiss asks the same helper to remove the page. The
 * class is built either from a plain View, which gets wrapped in a ReplaceViewHelper, or from any
 * helper directly.
 */
package com.peldedor.loadhelplib;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldedor.loadhelplib.ReplaceInterface.IReplaceViewHelper;
import com.peldedor.loadhelplib.ReplaceInterface.ReplaceViewHelper;

public class LoadHelpView {

    /**
     * Every show and dismiss call goes through this helper, which inflates the pages and swaps
     * them in.
     */
    private IReplaceViewHelper mIReplaceViewHelp;
    private AnimationDrawable animationDrawable;//加载的动画

    public LoadHelpView(View view) {
        // Wraps the plain view so that both constructors end up working through a helper.
        this(new ReplaceViewHelper(view));

    }
    public LoadHelpView(IReplaceViewHelper replaceLayout) {

        mIReplaceViewHelp = replaceLayout;

    }


    //=============================加载错误页面============================

    public void showError(String showTxt, String btTxt, int psceenPic, View.OnClickListener listener) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_error);

        ImageView mIvShowPic = (ImageView) view.findViewById(R.id.mIvShowPic);
        // psceenPic is applied as a background resource, not as image content, so it is stretched
        // to fill the ImageView's bounds.
        mIvShowPic.setBackgroundResource(psceenPic);
        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        mTvTip.setText(showTxt);

        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        mTvBtn.setText(btTxt);
        mTvBtn.setOnClickListener(listener);

        // The same listener is on the button and on the whole page, so a tap anywhere on the error
        // page fires it.
        view.setOnClickListener(listener);

        mIReplaceViewHelp.showLayout(view);

    }

    public void showError(View.OnClickListener listener) {

        View view = mIReplaceViewHelp.inflate(R.layout.load_error);
        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        // Forces the button visible whatever its state in the layout. The listener goes on the
        // button and on the whole page.
        mTvBtn.setVisibility(View.VISIBLE);
        mTvBtn.setOnClickListener(listener);

        view.setOnClickListener(listener);

        mIReplaceViewHelp.showLayout(view);
    }

    public void showError() {
        // Shows the layout exactly as inflated, with no text, handler or margin changes.
        View view = mIReplaceViewHelp.inflate(R.layout.load_error);
        mIReplaceViewHelp.showLayout(view);
    }

    public void showError(int top, int bottom) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_error);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        // The cast requires ll_parent's parent in load_error to be a FrameLayout; otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        // Only positive values replace the layout's own margins. For example, showError(0, 48)
        // keeps the top margin and sets the bottom margin to 48 px.
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        // Setting the params back makes the view lay out again with the changed margins.
        ll_parent.setLayoutParams(layoutParams);

        mIReplaceViewHelp.showLayout(view);
    }

    public void showError(int top, int bottom, int colorRes) {

        View view = mIReplaceViewHelp.inflate(R.layout.load_error);

        // colorRes is a resource id here, unlike showLoading's color, which is a color value.
        view.setBackgroundResource(colorRes);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);

        mIReplaceViewHelp.showLayout(view);

    }

    public void showError(int top, int bottom, View.OnClickListener listener) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_error);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        // Unlike the two-int overloads, both margins are assigned unconditionally, so passing 0
        // clears a margin the layout defined.
        layoutParams.topMargin = top;
        layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);

        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        mTvBtn.setVisibility(View.VISIBLE);
        // Only the button gets the listener here; the page itself is not made clickable, unlike
        // showError(listener).
        mTvBtn.setOnClickListener(listener);

        mIReplaceViewHelp.showLayout(view);
    }

    //=================================加载空的页面=============================

    public void showEmpty(String showTxt, String btTxt, int psceenPic, View.OnClickListener listener) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);

        ImageView mIvShowPic = (ImageView) view.findViewById(R.id.mIvShowPic);
        mIvShowPic.setBackgroundResource(psceenPic);
        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        mTvTip.setText(showTxt);

        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        mTvBtn.setText(btTxt);
        // The empty page wires the listener only to the button, not to the whole view, and leaves
        // the button's visibility as the layout sets it.
        mTvBtn.setOnClickListener(listener);


        mIReplaceViewHelp.showLayout(view);

    }

    public void showEmpty(View.OnClickListener listener) {

        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);
        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        mTvBtn.setVisibility(View.VISIBLE);
        mTvBtn.setOnClickListener(listener);

        mIReplaceViewHelp.showLayout(view);
    }

    public void showEmpty() {
        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);
        mIReplaceViewHelp.showLayout(view);
    }

    public void showEmpty(int top, int bottom) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);

        mIReplaceViewHelp.showLayout(view);
    }

    public void showEmpty(int top, int bottom, int colorRes) {

        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);

        view.setBackgroundResource(colorRes);


        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);


        mIReplaceViewHelp.showLayout(view);

    }

    public void showEmpty(int top, int bottom, View.OnClickListener listener) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_empty);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        // Margins are assigned unconditionally, as in showError(top, bottom, listener), so 0
        // removes a layout margin.
        layoutParams.topMargin = top;
        layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);


        TextView mTvBtn = (TextView) view.findViewById(R.id.mTvBtn);
        mTvBtn.setVisibility(View.VISIBLE);
        mTvBtn.setOnClickListener(listener);

        mIReplaceViewHelp.showLayout(view);
    }


    //==============================加载中的页面=======================================
    public void showLoading(String text) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_ing);
        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);

        // Null or empty text falls back to the built-in default message. Any other text is shown
        // as given.
        if (text == null || text.equals("")) {
            mTvTip.setText("正在为您拼命加载");
        } else {
            mTvTip.setText(text);
        }

        mIReplaceViewHelp.showLayout(view);
    }

    public void showLoading() {

        View view = mIReplaceViewHelp.inflate(R.layout.load_ing);

        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        // This default text differs from the fallback that showLoading(String) uses.
        mTvTip.setText("加载中..");

        mIReplaceViewHelp.showLayout(view);

    }

    public void showLoading(int top, int bottom) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_ing);

        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);

        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        mTvTip.setText("加载中..");

        mIReplaceViewHelp.showLayout(view);
    }

    public void showLoading(int top, int bottom, int color) {
        View view = mIReplaceViewHelp.inflate(R.layout.load_ing);

        // color goes to setBackgroundColor, so it must be an ARGB color int, not a color resource
        // id.
        view.setBackgroundColor(color);


        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_parent.getLayoutParams();
        if (top > 0) layoutParams.topMargin = top;
        if (bottom > 0) layoutParams.bottomMargin = bottom;
        ll_parent.setLayoutParams(layoutParams);

        TextView mTvTip = (TextView) view.findViewById(R.id.mTvTip);
        mTvTip.setText("加载中..");

        mIReplaceViewHelp.showLayout(view);
    }

    public void dismiss() {
        // Removal of the page is left entirely to the helper.
        mIReplaceViewHelp.dismissView();
    }


}
