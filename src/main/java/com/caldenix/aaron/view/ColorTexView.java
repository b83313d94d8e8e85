/*
 * Text view that colours the character range from star_index to end_index with color_2 each time
 * text is set. The helper methods store a range and then call setText, so the range is in place
 * before the span is built. A colour given to setForegroundColor shows only after the next
 * setText.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.utils.R;

/**
 * 局部染色TextView
 */
public class ColorTexView extends AppCompatTextView {
    /**
     * Start is inclusive and end exclusive; both default to 0, which colours nothing.
     */
    private int star_index, end_index;
    private int color_2;

    public ColorTexView(Context context) {
        this(context, null);
    }

    public ColorTexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorTextView);
        if (typedArray != null) {
            star_index = typedArray.getInteger(R.styleable.ColorTextView_star_index, 0);
            end_index = typedArray.getInteger(R.styleable.ColorTextView_end_index, 0);
            int color_1 = context.getResources().getColor(R.color.greenTxtBlack);
            color_2 = typedArray.getColor(R.styleable.ColorTextView_color_foreground, color_1);
            typedArray.recycle();

        }
        // Text set while the superclass was constructed was spanned before the attributes were
        // read, so it is set again.
        setText(getText());
    }

    public void setForegroundColor(int color) {
        this.color_2 = color;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (isInEditMode()) {
            super.setText(text, type);
            return;
        }
        if (text != null && text.length() != 0) {
            SpannableString spannableString = new SpannableString(text);
            // The indexes are limited to the text length, so a range kept from a longer text
            // colours only what is left of it.
            int end = Math.min(end_index, text.length());
            int start = Math.min(star_index, end);
            spannableString.setSpan(new ForegroundColorSpan(color_2), start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setText(spannableString, type);
        } else {
            // 如果传进来的字符串为空，直接调用父类setText()
            super.setText(text, type);
        }
    }

    /**
     * 将首字符染色
     */
    public void setFrist(String content) {
        if (StringUtils.isNull(content))
            return;
        star_index = 0;
        end_index = 1;
        setText(content);
    }

    /**
     * 设置前面部分需要变色的字
     */
    public void setStar(String content, String str) {
        if (StringUtils.isNull(content))
            return;
        star_index = 0;
        // Colours the whole first string: setStar("Total", ": 5") colours the five letters of
        // "Total".
        end_index = content.length();
        setText(content + str);
    }

    /**
     * 将字符串的某部分染色
     */
    public void setTextColor(int start_index, int end_index, String content) {
        // Indexes are stored as given; setText limits them to the text length.
        if (StringUtils.isNull(content))
            return;
        this.star_index = start_index;
        this.end_index = end_index;
        setText(content);
    }

    /**
     * 将末字符染色
     */
    public void setEnd(String content) {
        if (StringUtils.isNull(content))
            return;
        // Colours the last character, e.g. 2 to 3 for "abc".
        star_index = content.length() - 1;
        end_index = content.length();
        setText(content);
    }
}
