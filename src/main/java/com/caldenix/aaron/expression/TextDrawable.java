/*
 * Drawable that paints a single string in gray with anti-aliasing at a given text size. Nothing is
 * drawn until setDrawText supplies text; setting the text or the alpha invalidates the drawable so
 * its host redraws it.
 */
package com.caldenix.aaron.expression;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

@Deprecated
public class TextDrawable extends Drawable {

    private TextPaint textPaint;
    private String drawText;

    public TextDrawable(int textSize){
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Text bounds are measured again on each draw, so they always match the current string.
        if (drawText != null){
            Rect bound = new Rect();
            textPaint.getTextBounds(drawText,0,drawText.length(),bound);
            // Text is drawn so its measured bounds start at the drawable's top-left corner.
            canvas.drawText(drawText,getBounds().left-bound.left,getBounds().top-bound.top,textPaint);
        }
    }

    public void setDrawText(String text){
        drawText = text;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // UNKNOWN makes no claim about which pixels are transparent.
        return PixelFormat.UNKNOWN;
    }
}
