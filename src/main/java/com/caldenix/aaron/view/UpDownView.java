/*
 * Shows a small ranking-change marker as its background: a flat bar for level 0, an upward
 * triangle for level 1 and a downward triangle for level 2. The level lives in mLevle, which the
 * inner MDrawable reads on each draw. It is set from a numeric layout tag at construction, or
 * later through setLevle or setRankingChange, which invalidate the drawable.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class UpDownView extends View {
    private String tag;
    private int mLevle;

    public UpDownView(Context context) {
        super(context);
        init();
    }

    public UpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UpDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UpDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout's tag is already applied by the View constructor. It must be a String holding
        // an integer, or the cast or parseInt throws. Without a tag the level stays 0.
        if (getTag() != null) {
            tag = (String) getTag();
            mLevle = Integer.parseInt(tag);
        }
        ViewCompat.setBackground(this, new MDrawable());
    }

    public void setLevle(int level) {
        mLevle = level;
        Drawable background = getBackground();
        // Only the background needs redrawing, because the view itself paints nothing.
        background.invalidateSelf();
    }


    public void setRankingChange(String changeRanking) {
        // Code "3" maps to the flat level 0, and any other string leaves the level unchanged.
        switch (changeRanking) {
            case "1":
                setLevle(1);
                break;
            case "2":
                setLevle(2);
                break;
            case "3":
                setLevle(0);
                break;
        }
    }


    private class MDrawable extends Drawable {
        /**
         * One color per level, in order 0, 1, 2.
         */
        private final int color0 = Color.parseColor("#9d9d9d");
        private final int color1 = Color.parseColor("#fd4b36");
        private final int color2 = Color.parseColor("#17e49f");
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect rect = getBounds();
            int level = mLevle;
            int height = rect.height();
            int width = rect.width();
            if (level == 0) {
                // The bar is a third of the height: for height 30, h2 = 5, so it spans centerY-5
                // to centerY+5.
                int h2 = (int) (height / 6f);
                int yTop = rect.centerY() - h2;
                int yBottom = rect.centerY() + h2;
                paint.setColor(color0);
                canvas.drawRect(0, yTop, rect.right, yBottom, paint);
            }

            if (level == 1) {
                paint.setColor(color1);
                Path path1 = new Path();
                // Apex at top center and base along the bottom make an upward triangle.
                path1.moveTo(0, height);
                path1.lineTo((int) (width / 2f), 0);
                path1.lineTo(width, height);
                path1.close();
                canvas.drawPath(path1, paint);
            }

            if (level == 2) {
                paint.setColor(color2);
                Path path2 = new Path();
                // Base along the top and apex at bottom center point the triangle down. Levels
                // other than 0, 1 and 2 draw nothing.
                path2.moveTo(0, 0);
                path2.lineTo(width, 0);
                path2.lineTo((int) (width / 2f), height);
                path2.close();
                canvas.drawPath(path2, paint);
            }

        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }


        /**
         * Drawable.setLevel is separate from mLevle; a change there only forces a redraw.
         */
        @Override
        protected boolean onLevelChange(int level) {
            invalidateSelf();
            return true;
        }


        @Override
        public int getOpacity() {
            // Reported as translucent because parts of the bounds are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
