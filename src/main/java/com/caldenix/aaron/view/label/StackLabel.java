package com.caldenix.aaron.view.label;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels (e.g. the hot searches) laid out one after another in rows, a new row when one is full.
 * A tap on a label tells the listener its index, view and text.
 */
public class StackLabel extends ViewGroup {
    private final List<String> labels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private final int itemMargin;
    private final int paddingH;
    private final int paddingV;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemMargin = (int) (8 * density);
        paddingH = (int) (12 * density);
        paddingV = (int) (5 * density);
    }

    public void setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        removeAllViews();
        for (int i = 0; i < this.labels.size(); i++) {
            addView(createLabel(i, this.labels.get(i)));
        }
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    private TextView createLabel(final int index, final String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(Color.parseColor("#333333"));
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(paddingH, paddingV, paddingH, paddingV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(100);
        label.setBackground(background);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onClick(index, v, text);
                }
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + itemMargin;
                x = 0;
                rowHeight = 0;
            }
            x += w + itemMargin;
            widest = Math.max(widest, x - itemMargin);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + itemMargin;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + itemMargin;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnLabelClickListener {
        void onClick(int index, View v, String s);
    }
}
