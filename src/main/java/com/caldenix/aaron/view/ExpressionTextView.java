package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expression text view of the older screens: the one of the expression package.
 */
public class ExpressionTextView extends com.caldenix.aaron.expression.ExpressionTextView {

    public ExpressionTextView(Context context) {
        super(context);
    }

    public ExpressionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
