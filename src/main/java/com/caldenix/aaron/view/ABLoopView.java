/*
 * Draws a horizontal range selector in which a left and a right handle bound a highlighted segment
 * of a track, and a third child, the thumb, moves only inside that segment. Touches go through a
 * ViewDragHelper, which hands each drag delta to a move method. That method clamps the pixel
 * offsets leftValue and rightValue and places the children through their left margins. Positions
 * are kept as fractions (leftBound, rightBound, thumbProgress) and as pixels. Fractions become
 * pixels only in onLayout, once widths are known. The listener gets fractions while a handle
 * moves, when it is released, and when the thumb is released.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.caldenix.aaron.R;

public class ABLoopView extends RelativeLayout {

    private static final String TAG = "yyl";
    private ViewDragHelper viewDragHelper;
    private View imgLeft, imgRight, thumb;
    private OnRangeChangedListener callback;

    /**
     * Limits on the selected span as fractions of the track; a maxValue of 0 means no upper limit.
     */
    private float minValue, maxValue;

    private Rect rectSelect = new Rect();
    private Paint paint = new Paint();

    private int colorProgressBG, colorProgressSelect;
    /**
     * Fraction, 0 to 1, of the room inside the selected segment, not of the whole track.
     */
    private float thumbProgress = 0;
    private int progressHeight = 10;
    /**
     * Pixel offsets from the track start; rightValue includes the left handle's width.
     */
    private int leftValue, rightValue;
    private float leftBound, rightBound, currentValue = 0;
    private boolean mDragging = false;
    /**
     * Set when bounds change, so that the next onLayout converts them to pixels once.
     */
    private boolean isRequestLayout;

    /**
     * pressedA is true while the left handle is captured and pressedB while the right one is;
     * every release clears both.
     */
    public boolean pressedA = false;
    public boolean pressedB = false;

    public ABLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ABLoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        setWillNotDraw(false);

        viewDragHelper = ViewDragHelper.create(ABLoopView.this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                mDragging = child == imgLeft || child == imgRight || child == thumb;
                pressedA = child == imgLeft;
                pressedB = child == imgRight;
                return mDragging;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The raw delta dx goes to the matching move method, which updates the offsets and
                // margins; the returned 0 is not derived from them.
                if (child == imgLeft) {
                    moveLeft(dx);
                } else if (child == imgRight) {
                    moveRight(dx);
                } else if (child == thumb) {
                    moveThumb(dx);
                }
                return 0;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Releasing a handle reports the final range; releasing the thumb reports its
                // progress.
                if (releasedChild == imgLeft || releasedChild == imgRight) {
                    changeValue(true);
                    mDragging = false;

                } else if (releasedChild == thumb) {
                    changeProgressValue();
                    mDragging = false;
                }
                pressedA = false;
                pressedB = false;
            }
        });

        // Attributes are read by position: 0 left bound, 1 track colour, 2 selection colour, 3 bar
        // height, 4 thumb progress, 5 right bound.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ABLoopView);
        if (typedArray != null) {
            thumbProgress = typedArray.getFloat(4, 0);
            colorProgressBG = typedArray.getColor(1, 0xffffffff);
            colorProgressSelect = typedArray.getColor(2, 0xffffff00);

            progressHeight = typedArray.getDimensionPixelSize(3, 10);
            leftBound = typedArray.getFloat(0, 0);
            rightBound = typedArray.getFloat(5, 1);

            typedArray.recycle();

            // Converting the bounds to pixels needs measured widths, so it waits for onLayout.
            isRequestLayout = true;
        }
    }

    /**
     * 左右图标最大可以移动的距离
     */
    private int getMaxBound() {
        // Track travel in pixels, e.g. width 500 minus handles 40 and 40 and padding 10 and 10
        // gives 400.
        return getWidth() - imgRight.getWidth() - imgLeft.getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Turns the offsets back into fractions of getMaxBound: with 400, leftValue 100, rightValue
     * 340 and a 40 px left handle it reports 0.25 and 0.75, through onRangeChanged while moving
     * and onRangeChangedFinish on release.
     */
    private void changeValue(boolean isFinish) {
        // leftValue is stored relative to the track start, but rightValue also carries the left
        // handle width, which is subtracted to turn it into a fraction.
        float left = leftValue / (float) getMaxBound();
        float right = (rightValue - imgLeft.getWidth()) / (float) getMaxBound();
        if (callback != null) {
            if (isFinish) {
                callback.onRangeChangedFinish(ABLoopView.this, left, right);
            } else {
                callback.onRangeChanged(ABLoopView.this, left, right);
            }
        }
    }

    private void changeProgressValue() {
        if (callback != null) {
            callback.onProgressChanged(thumbProgress);
        }
    }

    /**
     * 设置左右的位子
     */
    private void changeBound() {
        // Inverse of changeValue: bounds 0.25 and 0.75 on 400 px give 100 and 300 + 40 = 340; the
        // casts truncate.
        leftValue = (int) (getMaxBound() * leftBound);
        rightValue = (int) (getMaxBound() * rightBound) + imgLeft.getWidth();
        moveView();
    }

    /**
     * 设置左右边界
     */
    public void setBound(float left, float right) {
        // Reversed bounds are ignored and other values are not limited to 0..1; pixels are
        // recomputed on the next layout.
        if (right < left) {
            return;
        }
        leftBound = left;
        rightBound = right;
        isRequestLayout = true;
        requestLayout();
    }

    /**
     * 移动小圆点
     */
    private void moveThumb(int delta) {

        /** 小圆点最大的偏移量值 */
        int maxValue = rightValue - rectSelect.left - thumb.getWidth();

        /** 小圆点新的位置，并且限定的合适的大小范围 */
        float newLoc = Math.min(Math.max(thumbProgress * maxValue + delta, 0), maxValue);

        /** 重新设置比例 */
        thumbProgress = newLoc / maxValue;

        // Example: a selection from 140 to 340 with a 20 px thumb leaves 180 px, so progress 0.5
        // (90 px) dragged by +30 becomes 120 / 180 ≈ 0.67.
        moveThumb();
    }

    private void moveThumb() {
        RelativeLayout.LayoutParams thunbParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
        thunbParams.leftMargin = getThumbProgress();
        thumb.setLayoutParams(thunbParams);
    }

    private int getThumbProgress() {
        // Reads rectSelect, so moveView updates it before calling moveThumb.
        int maxValue = rightValue - rectSelect.left - thumb.getWidth();
        return (int) (thumbProgress * maxValue) + rectSelect.left;
    }

    /**
     * 移动左边的图标
     */
    private void moveLeft(int delta) {
        int maxValue = getMaxBound();
        // Candidate fractions are checked first, and a move that breaks a span limit is dropped
        // whole, not clamped; e.g. with minValue 0.2, moving 100 by +150 against 340 gives a span
        // of 0.125 and the handle stays.
        float leftBound = (leftValue + delta) / (float) maxValue;
        float rightBound = (rightValue - imgLeft.getWidth()) / (float) maxValue;
        float selectBound = rightBound - leftBound;
        if (minValue > selectBound) {
            moveView();
            return;
        }
        //range is valid
        if (this.maxValue > 0 && selectBound > this.maxValue) {
            moveView();
            return;
        }
        leftValue += delta;
        leftValue = Math.max(leftValue, 0);
        // The left handle may reach the right one, leaving an empty selection.
        leftValue = Math.min(leftValue, rightValue - imgLeft.getWidth());
        moveView();
        changeValue(false);
        invalidate();
    }

    /**
     * 移动右边的图标
     */
    private void moveRight(int delta) {
        int maxValue = getMaxBound();
        float leftBound = leftValue / (float) maxValue;
        float rightBound = (rightValue + delta - imgLeft.getWidth()) / (float) maxValue;
        float selectBound = rightBound - leftBound;
        if (minValue > selectBound) {
            moveView();
            return;
        }
        //range is valid
        if (this.maxValue > 0 && selectBound > this.maxValue) {
            moveView();
            return;
        }
        rightValue += delta;
        // The right handle stops at the track end and never passes the left handle.
        rightValue = Math.min(rightValue, getMaxBound() + imgLeft.getWidth());
        rightValue = Math.max(rightValue, leftValue + imgLeft.getWidth());
        moveView();
        changeValue(false);
        invalidate();
    }

    /**
     * 设置刻度的比例
     */
    public void setThumbProgress(float thumbProgress) {
        // Calls during a drag are ignored, so the thumb is not moved under the finger; other
        // values are clamped to 0..1.
        if (isDragging()) {
            return;
        }
        thumbProgress = thumbProgress < 0 ? 0 : thumbProgress;
        thumbProgress = thumbProgress > 1 ? 1 : thumbProgress;
        this.thumbProgress = thumbProgress;
        moveThumb();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index: left handle, right handle, thumb; later methods use all
        // three.
        imgLeft = getChildAt(0);
        imgRight = getChildAt(1);
        thumb = getChildAt(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the gesture coming here, so the helper also sees the moves and the
        // release.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorProgressBG);
        // The track spans the room between the handles; the selection is shifted by the left
        // padding because rectSelect excludes it.
        canvas.drawRect(imgLeft.getWidth() + getPaddingLeft(), rectSelect.top,
                getWidth() - getPaddingRight() - (imgRight.getWidth()),
                rectSelect.top + progressHeight, paint);
        paint.setColor(colorProgressSelect);
        canvas.drawRect(rectSelect.left + getPaddingLeft(), rectSelect.top,
                rectSelect.right + getPaddingLeft(), rectSelect.bottom, paint);
    }

    private void moveView() {
        // Centres the bar: height 60 with a 10 px bar gives top 25 and bottom 35.
        int top = getHeight() / 2 - progressHeight / 2;
        rectSelect.left = leftValue + imgLeft.getWidth();
        rectSelect.top = top;
        rectSelect.right = rightValue;
        rectSelect.bottom = top + progressHeight;

        Log.i(TAG, rectSelect.toString());

        // The layout editor shifts the children with translationX; at run time, left margins are
        // set instead.
        if (isInEditMode()) {
            imgLeft.setTranslationX(leftValue);
            imgRight.setTranslationX(rightValue);
            thumb.setTranslationX(getThumbProgress());
        } else {

            // Handle params are changed in place; setLayoutParams in moveThumb requests a layout
            // that applies them too.
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) imgLeft.getLayoutParams();
            lParams.leftMargin = leftValue;

            RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) imgRight.getLayoutParams();
            rParams.leftMargin = rightValue;
            moveThumb();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super has laid out the children, so their widths are available.
        if (isRequestLayout) {
            isRequestLayout = false;
            changeBound();
        }
    }

    public void setMinValue(float value) {
        // minValue must lie in [0, 1) and maxValue in [0, 1]; other values keep the old limit.
        if (value >= 1 || value < 0) {
            return;
        }
        this.minValue = value;
    }

    public void setMaxValue(float value) {
        if (value > 1 || value < 0) {
            return;
        }
        this.maxValue = value;
    }

    public boolean isDragging() {
        return mDragging;
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(ABLoopView rangeSeekBarView, float leftValue, float rightValue);

        void onRangeChangedFinish(ABLoopView rangeSeekBarView, float leftValue, float rightValue);

        void onProgressChanged(float progress);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.callback = listener;
    }

    /**
     * 扩大view
     */
    public void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        // The hit rect is in the parent's coordinates, matching this layout's for a direct child;
        // the enlarged rect replaces any earlier delegate.
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        setTouchDelegate(new TouchDelegate(rect, view));
    }
}
