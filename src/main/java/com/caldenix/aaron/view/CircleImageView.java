/*
 * A subclass of the circle image view library's view that adds nothing; each constructor passes
 * its arguments on, so layouts can name it in this package.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round face picture of the older screens: the circle image view library's view.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
