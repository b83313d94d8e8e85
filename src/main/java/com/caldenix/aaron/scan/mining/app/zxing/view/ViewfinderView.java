/*
 * Draws a translucent dark mask over the whole view except a centred square, then a green outline
 * on that square's edge. The square's side is five eighths of the view's shorter side. It is
 * recomputed from the current size on every draw, so it follows rotation and resizing without
 * stored state.
 */
package com.caldenix.aaron.scan.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay of the code scanner: it darkens the camera picture around a square frame in the
 * middle, where the code is to be held.
 */
public class ViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels turned into pixels, so the outline has the same physical
        // thickness on every screen.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example for a 1080 by 1920 view: size 675, left 202, top 622, right 877, bottom 1297;
        // integer division drops the odd half pixel.
        int size = Math.min(width, height) * 5 / 8;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;
        // The four bands cover the area outside the square without overlapping, so no part is
        // dimmed twice: top and bottom span the full width, left and right only span from top to
        // bottom.
        canvas.drawRect(0, 0, width, top, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, width, bottom, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
        // Drawn last so the outline sits above the mask; a stroke is centred on the rectangle's
        // edge, so half of it falls on the mask.
        canvas.drawRect(left, top, right, bottom, framePaint);
    }
}
