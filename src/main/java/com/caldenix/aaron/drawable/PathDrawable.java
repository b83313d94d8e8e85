/*
 * Fills a closed shape of four quadratic curves and lets the drawable level pick its fill color.
 * draw() rebuilds one shared path for each frame, and onLevelChange() sets the shared paint's
 * color and requests a redraw.
 */
package com.caldenix.aaron.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PathDrawable extends Drawable {
    private int[] colors = {Color.parseColor("#ff534a"), Color.parseColor("#ffa937"), Color.parseColor("#fbd903"), Color.parseColor("#91a8aa")};
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public PathDrawable() {
        paint.setColor(colors[0]);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The shape fits a square whose side is the smaller of width and height, measured from the
        // canvas origin.
        int i = Math.min(bounds.width(), bounds.height());

        float x0 = i * 2 / 3f;
        float x1 = i / 8f;
        // With a side of 120, x0 = 80 and x1 = 15, and the int cast gives v1 = 48. x2 is then
        // reused as 119, so the path runs from (0,80) to (80,0), (120,48), (48,120) and back to
        // (0,80).
        float x2 = (int) (i / 2.5f);
        int v1 = (int) x2;
        x2 = (i - 1);

        // The path is reset first, so each draw starts from an empty path.
        path.reset();
        path.moveTo(0, x0);
        path.quadTo(x1, x1, x0, 0);
        path.quadTo(i, 0, i, v1);
        path.quadTo(x2, x2, v1, i);
        path.quadTo(0, i, 0, x0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    protected boolean onLevelChange(int level) {
        int colorIndex = getColorIndex(level);
        paint.setColor(colors[colorIndex]);
        invalidateSelf();
        return true;
    }

    private int getColorIndex(int level) {
        // Levels 0 to 3 pick that entry, and any other level, such as -1 or 10000, falls back to
        // the last color.
        if (level >= 0 && level < colors.length) {
            return level;
        }
        return colors.length - 1;
    }


}
