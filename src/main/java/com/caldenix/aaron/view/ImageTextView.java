/*
 * Draws one drawable and one line of text with a TextPaint, the text either right of the image
 * (img_gravity 0) or centred below it. Styling comes from XML attributes read once in init, and
 * txt_style picks normal, bold, italic or bold italic. onMeasure uses the text width only when
 * just the width wraps content. onDraw places the image with computImage and lays the text out
 * from that rect. setImgLevel and setSelected change the drawable's level and state afterwards.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.caldenix.utils.R;

public class ImageTextView extends View {
    private Drawable drawable;
    /**
     * init replaces it with the XML text, which is null when the attribute is absent; every reader
     * checks it with TextUtils.isEmpty.
     */
    private String string = "";
    private TextPaint textPaint;

    private int img_width, img_height;
    private int img_gravity;
    private int txt_style = 0;

    /**
     * -1 means no level was set; onDraw reapplies only 0 to 1000.
     */
    private int curentLevel = -1;
    private int space;
    private int txt_size;
    private int txt_color;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        if (array != null) {
            string = array.getString(R.styleable.ImageTextView_txt);
            drawable = array.getDrawable(R.styleable.ImageTextView_img);
            txt_color = array.getColor(R.styleable.ImageTextView_txt_color, 0xffffffff);
            txt_size = array.getDimensionPixelSize(R.styleable.ImageTextView_txt_size, 30);
            // 0 puts the image left with text to its right, 1 puts it on top with text below, and
            // other values give an empty image rect with text below.
            img_gravity = array.getInt(R.styleable.ImageTextView_img_gravity, 0);
            img_width = array.getDimensionPixelSize(R.styleable.ImageTextView_img_width, 0);
            img_height = array.getDimensionPixelSize(R.styleable.ImageTextView_img_height, 0);
            txt_style = array.getInteger(R.styleable.ImageTextView_txt_style, 0);
            space = array.getDimensionPixelSize(R.styleable.ImageTextView_space, 0);
            array.recycle();
        }
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(txt_color);
        textPaint.setTextSize(txt_size);
        Typeface typeface = null;
        // Values outside 0..3 keep the paint's default typeface.
        switch (txt_style) {
            case 0:
                typeface = Typeface.DEFAULT;
                break;
            case 1:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case 2:
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                break;
            case 3:
                typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD_ITALIC);
                break;
            default:
                break;
        }
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //如果宽，高为内容包裹模式
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(100, 100);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(cumputeWidth(), heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, 100);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int cumputeWidth() {
        int result = 0;
        // getMinimumWidth needs API 16; below it, the minimum stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = Math.max(result, getMinimumWidth());
        }
        float txt_len = TextUtils.isEmpty(string) ? 0 : textPaint.measureText(string);
        // Example: padding 10 and 10, image 40, space 8 and text 62 px give 130 px.
        int w = (int) (getPaddingLeft() + getPaddingRight() + img_width + space + txt_len);
        return Math.max(result, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        canvas.clipRect(0, 0, width, height);
        Rect rect = computImage();//得到小的图片的位置
        if (drawable != null) {
            // Only levels 0 to 1000 are reapplied, so the default -1 leaves the drawable's own
            // level.
            if (curentLevel >= 0 && curentLevel <= 1000)
                drawable.setLevel(curentLevel);
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(string)) {
            float txt_len = textPaint.measureText(string);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int l = 0;
            float t = 0;
            if (img_gravity == 0) {//文字在右边
                l = rect.right + space;
                // Baseline for centred text: height 100, descent 7, top −30 and bottom 8 give 50 −
                // 7 + 19 = 62.
                t = height / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
            } else {//文字在底部，居中显示
                l = (int) ((width - txt_len) / 2);
                // The baseline sits one ascent-to-descent height below the image bottom plus
                // space.
                t = rect.bottom + space + fontHeight;
            }
            canvas.drawText(string, l, (int) t, textPaint);
        }
    }

    /**
     * 小的图片的位置，只与图片的大小有关
     */
    private Rect computImage() {
        int l = 0, t = 0, r = 0, b = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        Rect rect = new Rect();
        switch (img_gravity) {
            case 0://左边
                l = paddingLeft;
                // Centred vertically: height 100 and a 40 px image give top 30 and bottom 70.
                t = (height - img_height) / 2;
                r = l + img_width;
                b = t + img_height;
                break;
            case 1://顶部
                // Top gravity centres the image horizontally in the view's own coordinates, below
                // the top padding.
                l = (width - img_width) / 2;
                t = paddingTop;
                r = l + img_width;
                b = t + img_height;
                break;
            default:
                break;
        }
        rect.left = l;
        rect.top = t;
        rect.right = r;
        rect.bottom = b;
        return rect;
    }

    /**
     * 设置图片的状态
     */
    public void setImgLevel(int level) {
        curentLevel = level;
        // The level is also kept so that onDraw reapplies it.
        if (drawable != null) {
            drawable.setLevel(level);
        }
        invalidate();

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // After super updates the selected flag, the current state is copied to a stateful
        // drawable.
        int[] drawableState = getDrawableState();
        if (drawable != null && drawable.isStateful()) {
            drawable.setState(drawableState);
        }
    }

    /**
     * 设置显示的文字
     */
    public void setTxt(String txt) {
        // Null or empty text is ignored, so the text cannot be cleared this way; new text can
        // change the wrap-content width, hence the layout request.
        if (!TextUtils.isEmpty(txt)) {
            this.string = txt;
            requestLayout();
            invalidate();
        }
    }

}
