/*
 * IjkTextureView under another name: each constructor passes straight to the matching superclass
 * one, so setup and behavior are identical.
 */
package com.caldenix.aaron.video.base;

import android.content.Context;
import android.util.AttributeSet;

public class YylVideoView extends IjkTextureView
{
    public YylVideoView(Context context)
    {
        super(context);
    }

    public YylVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public YylVideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
