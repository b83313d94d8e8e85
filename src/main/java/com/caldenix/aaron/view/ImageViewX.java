package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the older screens' covers and faces; the pictures are loaded into it by
 * HttpTools.
 */
public class ImageViewX extends ImageView {

    public ImageViewX(Context context) {
        super(context);
    }

    public ImageViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
