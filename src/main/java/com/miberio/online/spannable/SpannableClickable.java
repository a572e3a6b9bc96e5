package com.miberio.online.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in one colour without underline; the subclass says what a tap does.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
