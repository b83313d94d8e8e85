/*
 * Styles itself entirely in code, so it needs no layout attributes. It overrides
 * setText(CharSequence, BufferType), which the other setText overloads reach, so every text change
 * also sets visibility.
 */
package com.caldenix.aaron.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The red round count of unread items; it hides itself while the count is empty or 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 9dp radius is half the 18dp minimum height, so a one-digit count is a circle and
        // longer counts stretch into a pill.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setMinHeight((int) (18 * density));
        int padding = (int) (4 * density);
        // Padding goes on the sides only, so wide counts grow sideways while the height stays at
        // its minimum.
        setPadding(padding, 0, padding, 0);
        updateVisibility(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateVisibility(text);
    }

    private void updateVisibility(CharSequence text) {
        // A null or empty text hides the badge, and so does exactly "0"; "00" or " 0" stays
        // visible.
        setVisibility(TextUtils.isEmpty(text) || "0".contentEquals(text) ? GONE : VISIBLE);
    }
}
