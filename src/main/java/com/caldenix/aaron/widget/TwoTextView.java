/*
 * Draws two centred lines of text: a bold 16sp black count over a 12sp grey label, with a 2dp gap
 * between them. The label is read from android:text once, at construction. The count starts as "0"
 * and changes through setOneText, which requests layout. onMeasure and onDraw both use the same
 * content height, the two line heights plus the gap, so the drawn block matches what was measured
 * and sits centred inside the padding.
 */
package com.caldenix.aaron.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A count above its label (e.g. "128" over "粉丝"), both centred. The label is the view's
 * android:text; the count is set with setOneText.
 */
public class TwoTextView extends View {
    private String oneText = "0";
    private String twoText = "";
    private final Paint onePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint twoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float space;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only android:text is read; a null result (no attribute) leaves the label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            twoText = text.toString();
        }
        onePaint.setTextSize(sp(16));
        onePaint.setColor(Color.BLACK);
        onePaint.setTypeface(Typeface.DEFAULT_BOLD);
        onePaint.setTextAlign(Paint.Align.CENTER);
        twoPaint.setTextSize(sp(12));
        twoPaint.setColor(Color.GRAY);
        twoPaint.setTextAlign(Paint.Align.CENTER);
        space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Sets the count; returns this view, to be invalidated by the caller.
     */
    public TwoTextView setOneText(String text) {
        // Null becomes an empty count. requestLayout re-runs onMeasure because the measured width
        // depends on the longer of the two texts.
        oneText = text == null ? "" : text;
        requestLayout();
        return this;
    }

    public String getOneText() {
        return oneText;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the wider text, rounded up, plus horizontal padding. resolveSize then caps it
        // under an AT_MOST spec or replaces it under an EXACTLY spec.
        int width = (int) Math.ceil(Math.max(onePaint.measureText(oneText), twoPaint.measureText(twoText)))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(lineHeight(onePaint) + space + lineHeight(twoPaint))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private static float lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full height of one line.
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float content = lineHeight(onePaint) + space + lineHeight(twoPaint);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Centres the content vertically. Example: height 100, no padding and content 40 give top
        // 30. A view shorter than its content gives a negative top, and the text overflows evenly
        // at both ends.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - content) / 2f;
        // drawText takes a baseline, so subtracting the negative ascent moves the baseline down
        // from the top of the line.
        canvas.drawText(oneText, x, top - onePaint.getFontMetrics().ascent, onePaint);
        float twoTop = top + lineHeight(onePaint) + space;
        canvas.drawText(twoText, x, twoTop - twoPaint.getFontMetrics().ascent, twoPaint);
    }
}
