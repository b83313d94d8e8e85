/*
 * A subclass of the expression package's edit box that adds nothing; its three constructors pass
 * their arguments on, so layouts and code can use it under this package name.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expression edit box of the older screens: the one of the expression package.
 */
public class ExpressionEditTextView extends com.caldenix.aaron.expression.ExpressionEditTextView {

    public ExpressionEditTextView(Context context) {
        super(context);
    }

    public ExpressionEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressionEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
