/*
 * Draws a left-aligned bar whose width is progressValue percent of the view's width. Colour,
 * thickness and starting value come from XML attributes. setProgressValue clamps the value and
 * redraws only on a change, onMeasure sizes the view to the thickness, and onDraw paints the
 * filled share.
 */
package com.valletor.multiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar showing how far the page of a WebViewProxy is read: progressValue of 0 to 100 fills
 * that share of the width with progressColor, progressHeight high.
 */
public class WebViewProxyScrollBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue;
    private float progressHeight;

    public WebViewProxyScrollBar(Context context) {
        this(context, null);
    }

    public WebViewProxyScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProxyScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WebViewProxyScrollBar, defStyleAttr, 0);
        // Attribute defaults are red, 2 dp thick (6 px at density 3) and value 0; the styled array
        // is recycled once read.
        paint.setColor(array.getColor(R.styleable.WebViewProxyScrollBar_progressColor, Color.RED));
        progressHeight = array.getDimension(R.styleable.WebViewProxyScrollBar_progressHeight,
                2 * getResources().getDisplayMetrics().density);
        progressValue = array.getInt(R.styleable.WebViewProxyScrollBar_progressValue, 0);
        array.recycle();
    }

    public int getProgressValue() {
        return progressValue;
    }

    /** The share read, 0 to 100; values outside are clamped. */
    public void setProgressValue(int value) {
        int clamped = Math.max(0, Math.min(100, value));
        // Redraws only when the clamped value changes, so repeated scroll events at the same share
        // draw nothing.
        if (clamped != progressValue) {
            progressValue = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the thickness rounded up, but resolveSize lets an exact or smaller height from
        // the parent win.
        int height = resolveSize((int) Math.ceil(progressHeight), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At width 1080 and value 50 the bar fills 540 px; its height is capped at the view's own
        // height.
        float right = getWidth() * progressValue / 100f;
        canvas.drawRect(0, 0, right, Math.min(getHeight(), progressHeight), paint);
    }
}
