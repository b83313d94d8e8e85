/*
 * Wraps a LoadingRenderer as an Animatable Drawable. The renderer paints into this drawable's
 * bounds, and its frame invalidations come back through mCallback as invalidations of this
 * drawable. Alpha, colour filter, intrinsic size and start/stop are all handed straight to the
 * renderer.
 */
package com.caldenix.aaron.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows a LoadingRenderer and runs it while started.
 */
public class LoadingDrawable extends Drawable implements Animatable {

    private final LoadingRenderer mLoadingRender;

    /**
     * Passes the renderer's requests on to this drawable's own callback and ignores the Drawable
     * argument, which the renderer sends as null.
     */
    private final Callback mCallback = new Callback() {
        @Override
        public void invalidateDrawable(Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public LoadingDrawable(LoadingRenderer loadingRender) {
        this.mLoadingRender = loadingRender;
        this.mLoadingRender.setCallback(mCallback);
    }

    @Override
    public void draw(Canvas canvas) {
        // Empty bounds skip drawing, so the renderer is never asked to paint into a zero-size
        // rect.
        if (!getBounds().isEmpty()) {
            mLoadingRender.draw(canvas, getBounds());
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mLoadingRender.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mLoadingRender.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the renderer paints.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The renderer's mWidth and mHeight, 56dp by default, truncated to whole pixels.
        return (int) mLoadingRender.mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mLoadingRender.mHeight;
    }

    @Override
    public void start() {
        mLoadingRender.start();
    }

    @Override
    public void stop() {
        mLoadingRender.stop();
    }

    @Override
    public boolean isRunning() {
        return mLoadingRender.isRunning();
    }
}
