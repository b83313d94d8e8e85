/*
 * Lays out section titles from a SectionScrollAdapter down the view's height, giving each title a
 * slice proportional to its weight, and maps touches back to sections using the same weights.
 * onDraw and sectionForOffset both walk the sections and add up clamped weights, so the area that
 * selects a section matches where its title is drawn. The touch handler remembers the section
 * under ACTION_DOWN. Moving into a different section turns the gesture into a drag that reports
 * positions; lifting without that counts as a click. Negative weights count as zero everywhere.
 */
package com.caldenix.utils.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直的分组索引条 (如 A-Z): 分组标题按 getSectionWeight 的比重排在整条高度上.
 * 手指按下或移动时回调 onScrollPositionChanged, 点一下 (没有移动) 回调 onSectionClicked;
 * showSectionHighlight 高亮当前分组.
 */
public class BubbleScroller extends View {

    private ScrollerListener scrollerListener;
    private SectionScrollAdapter sectionScrollAdapter;
    /**
     * -1 means no section is highlighted. Set both by touches and by callers through
     * showSectionHighlight.
     */
    private int highlightSection = -1;
    /**
     * Becomes true once a move reaches a section other than downSection, and stays true until the
     * next ACTION_DOWN.
     */
    private boolean moved;
    private int downSection = -1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = Color.parseColor("#999999");
    private final int highlightColor = Color.parseColor("#FF4081");

    public BubbleScroller(Context context) {
        this(context, null);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setScrollerListener(ScrollerListener scrollerListener) {
        this.scrollerListener = scrollerListener;
    }

    public void setSectionScrollAdapter(SectionScrollAdapter sectionScrollAdapter) {
        this.sectionScrollAdapter = sectionScrollAdapter;
        invalidate();
    }

    /**
     * Redraws only when the section actually changes, so move events within one section do not
     * invalidate the view.
     */
    public void showSectionHighlight(int section) {
        if (highlightSection != section) {
            highlightSection = section;
            invalidate();
        }
    }

    /**
     * Sum of the weights, each clamped at 0. Returns 0 with no adapter or no sections, which
     * callers treat as nothing to draw or touch.
     */
    private int totalWeight() {
        int total = 0;
        int count = sectionScrollAdapter == null ? 0 : sectionScrollAdapter.getSectionCount();
        for (int i = 0; i < count; i++) total += Math.max(0, sectionScrollAdapter.getSectionWeight(i));
        return total;
    }

    /**
     * 滑条上的位置 (0..1) 对应的分组; 没有分组时返回 -1
     */
    int sectionForOffset(float offset) {
        int total = totalWeight();
        if (total <= 0) return -1;
        int count = sectionScrollAdapter.getSectionCount();
        // Worked example: weights 1, 2, 1 give total 4, and offset 0.5 gives target 2.0. The
        // running sums are 1 and then 3, so section 1 is returned. Offset 1.0 gives target 4.0,
        // which no sum exceeds, so the fallback returns the last section.
        float target = Math.max(0f, Math.min(offset, 1f)) * total;
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += Math.max(0, sectionScrollAdapter.getSectionWeight(i));
            if (target < sum) return i;
        }
        return count - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = totalWeight();
        if (total <= 0) return;
        // Each slice is usable * weight / total, so the slices together fill exactly the height
        // inside the padding.
        float usable = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = getPaddingTop();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int count = sectionScrollAdapter.getSectionCount();
        for (int i = 0; i < count; i++) {
            float h = usable * Math.max(0, sectionScrollAdapter.getSectionWeight(i)) / total;
            String title = sectionScrollAdapter.getSectionTitle(i);
            if (title != null) {
                textPaint.setColor(i == highlightSection ? highlightColor : normalColor);
                textPaint.setFakeBoldText(i == highlightSection);
                // ascent is negative, so subtracting half of ascent plus descent centers the
                // glyphs vertically in their slice.
                canvas.drawText(title, x, top + h / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
            }
            // top advances even when a title is null, so a section without a title still takes up
            // its slice.
            top += h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sectionScrollAdapter == null || totalWeight() <= 0) return super.onTouchEvent(event);
        // Clamped to at least 1 so a view with no usable height does not divide by zero.
        float usable = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
        float offset = Math.max(0f, Math.min(1f, (event.getY() - getPaddingTop()) / usable));
        int section = sectionForOffset(offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downSection = section;
                // Stops parents, such as a scrolling list, from taking over the gesture while the
                // finger is on the bar. The request is released again on up and on cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                showSectionHighlight(section);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (section != downSection) moved = true;
                if (moved) {
                    showSectionHighlight(section);
                    if (scrollerListener != null && section >= 0) scrollerListener.onScrollPositionChanged(offset, section);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The clicked section is taken from where the finger lifts.
                if (!moved && scrollerListener != null && section >= 0) {
                    showSectionHighlight(section);
                    scrollerListener.onSectionClicked(section);
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
