/*
 * Maps a renderer type number to a LoadingRenderer; only TYPE_ARC is built, by the private
 * ArcRenderer. ArcRenderer turns the animator progress into a start angle and a sweep, and paints
 * that arc centred in the drawable's bounds.
 */
package com.caldenix.aaron.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Builds a LoadingRenderer by its type number.
 */
public final class LoadingRendererFactory {

    /**
     * Type 3: a rotating arc that grows and shrinks (the photo loading placeholder).
     */
    private static final int TYPE_ARC = 3;

    private LoadingRendererFactory() {
    }

    public static LoadingRenderer createLoadingRenderer(Context context, int loadingRendererId) throws Exception {
        if (loadingRendererId == TYPE_ARC) {
            return new ArcRenderer(context);
        }
        // Any other number fails at once rather than returning null.
        throw new IllegalArgumentException("unknown loading renderer type " + loadingRendererId);
    }

    private static class ArcRenderer extends LoadingRenderer {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arcBounds = new RectF();
        private float startAngle;
        private float sweepAngle;

        ArcRenderer(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The stroke is one fourteenth of the size, e.g. 8 px for a 112 px width.
            paint.setStrokeWidth(mWidth / 14f);
            paint.setColor(Color.WHITE);
            // Sets the start angles so a draw before start already has a defined arc.
            reset();
        }

        @Override
        protected void draw(Canvas canvas, Rect bounds) {
            // The diameter is the smaller side of the bounds, capped at mWidth, minus one stroke
            // width so the stroke stays inside. Example: bounds 200x150, mWidth 112, stroke 8
            // gives 104.
            float size = Math.min(Math.min(bounds.width(), bounds.height()), mWidth) - paint.getStrokeWidth();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            arcBounds.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        }

        @Override
        protected void computeRender(float renderProgress) {
            // Two full turns per loop, e.g. progress 0.25 gives a start angle of 180 degrees.
            startAngle = 360f * renderProgress * 2f;
            // 弧长 20..290 度往复
            float wave = renderProgress < 0.5f ? renderProgress * 2f : (1f - renderProgress) * 2f;
            // wave rises from 0 to 1 over the first half of the loop and falls back over the
            // second. Progress 0.25 gives wave 0.5 and a sweep of 155 degrees.
            sweepAngle = 20f + 270f * wave;
        }

        @Override
        protected void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        protected void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        protected void reset() {
            // -90 degrees puts the start of the arc at the top of the circle.
            startAngle = -90f;
            sweepAngle = 20f;
        }
    }
}
