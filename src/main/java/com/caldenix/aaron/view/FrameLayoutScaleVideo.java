package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame of the older detail screens that holds the video: MediaController6 keeps its size in the
 * page ({@link #saveOldParams}), spreads it over the whole window for full screen
 * ({@link #setScaleRecoverView}) and puts the kept size back ({@link #setScaleVideo}).
 */
public class FrameLayoutScaleVideo extends FrameLayout {

    private int oldWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int oldHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public FrameLayoutScaleVideo(Context context) {
        super(context);
    }

    public FrameLayoutScaleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void saveOldParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            oldWidth = params.width;
            oldHeight = params.height;
        }
    }

    /** Full screen: the frame fills its parent. */
    public void setScaleRecoverView() {
        resize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Back in the page: the size kept by saveOldParams. */
    public void setScaleVideo() {
        resize(oldWidth, oldHeight);
    }

    private void resize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }
}
