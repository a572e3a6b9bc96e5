// Stand-in for ShapeView's ShapeTextView: a plain TextView.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        // Shape attributes ignored here, unlike ShapeView.
        super(context, attrs);
    }
}
