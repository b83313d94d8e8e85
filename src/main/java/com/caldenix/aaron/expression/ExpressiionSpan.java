/*
 * Image span that makes each line as tall as its drawable and draws the drawable centred between
 * the line's top and bottom. The constructors only forward to ImageSpan, and getSize and draw call
 * getDrawable each time they run.
 */
package com.caldenix.aaron.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpressiionSpan extends ImageSpan {


    public ExpressiionSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Bitmap b) {
        super(b);
    }

    public ExpressiionSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public ExpressiionSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Drawable b) {
        super(b);
    }

    public ExpressiionSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Drawable b, @Nullable String source) {
        super(b, source);
    }

    public ExpressiionSpan(@NonNull Drawable b, @Nullable String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public ExpressiionSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ExpressiionSpan(@NonNull Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    /**
     * Sets ascent and descent so that together they span exactly the drawable height, raised a
     * quarter of the font height above the baseline. With font height F and drawable height D,
     * ascent is -(D/2 + F/4) and descent is D/2 - F/4, using integer division. Example: F 40 and D
     * 60 give ascent -40 and descent 20, a total of 60. top and bottom copy these values, and the
     * width returned is the right edge of the bounds.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int dFontHeight = fmPaint.bottom - fmPaint.top;
            int iDrawHeight = rect.bottom - rect.top;
            iDrawHeight /= 2;
            dFontHeight /= 4;

            iDrawHeight -= dFontHeight;


            fm.ascent = -(iDrawHeight + dFontHeight * 2);

            fm.descent = iDrawHeight;

            fm.top = fm.ascent;
            fm.bottom = iDrawHeight;
        }

        return rect.right;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Drawable b = getDrawable();
        canvas.save();

        // Centres the height of the drawable's bounds in the space from top to bottom. Example:
        // top 0, bottom 80 and bounds bottom 60 give a transY of 10.
        int transY = 0;
        transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }


}
