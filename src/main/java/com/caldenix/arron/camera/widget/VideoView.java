/*
 * Subclass of the platform VideoView that adds only the inflation constructor, so XML layouts can
 * name it in this package.
 */
package com.caldenix.arron.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera module's plain video view (MediaPreviewActivity): the platform VideoView, playing the
 * recorded file.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
