/*
 * Base class for the loading animations. A linear ValueAnimator runs from 0 to 1 and restarts
 * forever, calling computeRender with each value. It then asks the host drawable to redraw through
 * the Drawable.Callback that LoadingDrawable sets. Subclasses keep their frame state in fields
 * between computeRender and draw, and start and stop both call reset so every run begins from the
 * same frame.
 */
package com.caldenix.aaron.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

/**
 * One loading animation: a repeating progress (0..1) drives computeRender, and draw paints the
 * current frame into the drawable's bounds. LoadingDrawable shows it.
 */
public abstract class LoadingRenderer {

    private static final long DEFAULT_DURATION = 1333;

    protected float mWidth;
    protected float mHeight;
    /**
     * One loop lasts mDuration ms; the value is applied in start, so a subclass must change it
     * before the animation starts.
     */
    protected long mDuration = DEFAULT_DURATION;

    private Drawable.Callback mCallback;
    private final ValueAnimator mRenderAnimator;

    public LoadingRenderer(Context context) {
        // 56dp, e.g. 112 px at density 2; the height is set equal to the width.
        mWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
        mHeight = mWidth;
        mRenderAnimator = ValueAnimator.ofFloat(0f, 1f);
        mRenderAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRenderAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRenderAnimator.setInterpolator(new LinearInterpolator());
        mRenderAnimator.addUpdateListener(animation -> {
            computeRender((float) animation.getAnimatedValue());
            invalidateSelf();
        });
    }

    protected abstract void draw(Canvas canvas, Rect bounds);

    protected abstract void computeRender(float renderProgress);

    protected abstract void setAlpha(int alpha);

    protected abstract void setColorFilter(ColorFilter cf);

    protected abstract void reset();

    void start() {
        reset();
        mRenderAnimator.setDuration(mDuration);
        mRenderAnimator.start();
    }

    void stop() {
        // Cancel comes before reset, so no later update overwrites the reset state; the redraw
        // then shows the reset frame.
        mRenderAnimator.cancel();
        reset();
        invalidateSelf();
    }

    boolean isRunning() {
        return mRenderAnimator.isRunning();
    }

    void setCallback(Drawable.Callback callback) {
        mCallback = callback;
    }

    private void invalidateSelf() {
        // Without a callback, frames are still computed but nothing is redrawn.
        if (mCallback != null) mCallback.invalidateDrawable(null);
    }
}
