/*
 * Draws a horizontal fill in proportion to progress/maxProgress behind one line of text. On
 * inflation it fills itself with storage figures for the app's root directory. initSpaceSizeData
 * reads total, used and free sizes through MemoryUtils, sets the label, and maps used space onto a
 * 400-step scale. setText measures the label so onDraw can center it vertically. Setters only
 * store values, and just setProgress and setTextColor request a redraw.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.MemoryUtils;
import com.caldenix.utils.R;

/**
 * 自定义TextView进度条
 */
public class TextViewPb extends View {
    private int progress = 0;
    private int maxProgress = 500;
    private String text = "";
    private int textColor;
    private int finishColor;
    private int textSize;
    private Paint paint;
    private Rect textRect = new Rect();

    public TextViewPb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewPb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewPb);
        // Colors fall back to resource colors, progress to 0, max to 100 and text size to 20
        // pixels. The paint takes the size once, here.
        textColor = typedArray.getColor(R.styleable.TextViewPb_text_Color, getResources().getColor(R.color.black));
        finishColor = typedArray.getColor(R.styleable.TextViewPb_progress_Color, getResources().getColor(R.color.textPb_finished));
        progress = typedArray.getInteger(R.styleable.TextViewPb_progress, 0);
        maxProgress = typedArray.getInteger(R.styleable.TextViewPb_maxProgress, 100);
        textSize = typedArray.getDimensionPixelSize(R.styleable.TextViewPb_text_Size, 20);
        typedArray.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the storage lookup is skipped and only the attribute values are
        // shown.
        if (!isInEditMode())
            initSpaceSizeData();
    }

    public void initSpaceSizeData() {
        MemoryUtils.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(PrefCache.getRootDir(getContext()));
        // A zero total would divide by zero below, so the view hides itself instead.
        if (memoryInfo == null || memoryInfo.allM == 0) {
            setVisibility(GONE);
            return;
        }
        setText("总空间" + DoubleUtils.long2GB(memoryInfo.allM) + "G/剩余" + DoubleUtils.long2GB(memoryInfo.ableM) + "G");
        // The max is set before setProgress because only setProgress invalidates. For example,
        // used 30 of total 120 gives 400*30/120 = 100, a quarter of the width.
        setMaxProgress(400);
        setProgress((int) (400 * memoryInfo.usedM / memoryInfo.allM));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(finishColor);
        // When either value is 0 no fill is drawn, which also avoids dividing by zero. With width
        // 200, progress 100 and max 400, the rectangle is 50 px wide.
        if (progress != 0 && maxProgress != 0) {
            canvas.drawRect(0, 0, getMeasuredWidth() * progress * 1.0f / (maxProgress * 1.0f), getMeasuredHeight(), paint);
        }
        if (text.equals(""))
            return;
        paint.setColor(textColor);
        // The baseline sits half of (view height + measured text height) below the top padding,
        // which puts the text roughly in the vertical middle.
        canvas.drawText(text, getPaddingLeft(), getPaddingTop() + (getMeasuredHeight() + textRect.height()) / 2, paint);
    }

    public int getProgressColor() {
        return finishColor;
    }

    public void setFinishColor(@ColorInt int finishColor) {
        this.finishColor = finishColor;
    }

    /**
     * Writes the same field as setFinishColor, and neither one triggers a redraw.
     */
    public void setProgressColor(@ColorInt int finishColor) {
        this.finishColor = finishColor;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (text == null || text.equals(""))
            return;
        // onDraw reads only the height of textRect. The new text is not painted until something
        // invalidates the view.
        paint.getTextBounds(text, 0, text.length() - 1, textRect);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        // Stores the value only; the paint keeps the size it was given in the constructor.
        this.textSize = textSize;
    }

}
