/*
 * Draws a range selector: a bar with a highlighted selected span and a progress marker, plus two
 * draggable labels whose marker views sit beside them. ViewDragHelper passes label drags to
 * moveLeft/moveRight, which update the pixel offsets leftValue and rightValue. Those methods then
 * move the children through moveView and report the range to the listener as fractions of
 * getMaxBound. Fractional bounds from attributes or setBound become pixel offsets on the next
 * onLayout. onFinishInflate must bind the four children before layout, because all geometry reads
 * their widths.
 */
package com.valletor.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.valletor.media.R;

public class ShearView extends RelativeLayout {

    /**
     * 文字
     */
    private View textLeft, textRight;

    /**
     * 占位 ，防止View覆盖
     */
    private View imgLeft, imgRight;
    /**
     * 文字左边 像左右滑动边界
     */
    private float leftBound,rightBound;


    /**
     * 选中区
     */
    private Rect rectSelect = new Rect();

    /**
     * Shared by every rectangle in onDraw; its color is set again before each draw.
     */
    private Paint paint = new Paint();
    /**
     * 当前进度
     */
    private float progress = 0;
    /**
     * 进度条高度
     */
    private int progressHeight = 40;
    /**
     * 进度条宽度
     */
    private int progressWidth = 5;
    /**
     * Pixel offsets from the left padding. leftValue is the left label's margin; rightValue is the
     * right marker's margin, so it includes imgLeft's width and the left text offset (bound 1,
     * maxBound 300, img 20, offset 10 gives 330).
     */
    private int leftValue,rightValue;

    /**
     * 进度条颜色
     */
    private int colorProgress;
    /**
     * 进度条背景颜色
     */
    private int colorProgressBG;
    /**
     * 裁剪选中区
     */
    private int colorSelect;



    private float currentValue = 0;

    private OnRangeChangedListener callback;
    /**
     * Fractions of the track; minValue 0 means no minimum span, and maxValue 0 turns off the
     * maximum check.
     */
    private float minValue, maxValue;
    /**
     * Makes the next onLayout turn leftBound/rightBound into offsets, since child widths are only
     * known after layout.
     */
    private boolean isRequestLayout;
    private ViewDragHelper viewDragHelper;

    public ShearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A ViewGroup skips onDraw unless this is cleared, so the bar would not be painted.
        setWillNotDraw(false);
        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the two labels can be dragged; the marker views only follow them.
                return child == textLeft || child == textRight;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (releasedChild == textLeft || releasedChild == textRight) {
                    // Releasing a label sends the final range once, through onRangeChangedFinish.
                    changeValue(true);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child == textLeft) {
                    moveLeft(dx);
                } else if (child == textRight) {
                    moveRight(dx);
                }
                // Movement comes from dx through moveLeft/moveRight, which place the children with
                // layout margins rather than with this return value.
                return 0;
            }

        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShearView);
        if (typedArray != null) {
            // progress is expected in 0..1; the bounds are track fractions with defaults 0 and 1.
            progress = typedArray.getFloat(R.styleable.ShearView_progressValue, 0);
            colorProgress = typedArray.getColor(R.styleable.ShearView_colorProgress, Color.RED);
            colorProgressBG = typedArray.getColor(R.styleable.ShearView_colorProgressBG, Color.WHITE);
            colorSelect = typedArray.getColor(R.styleable.ShearView_colorSelect, Color.YELLOW);
            progressHeight = typedArray.getDimensionPixelSize(R.styleable.ShearView_progressHeight, 40);
            progressWidth = typedArray.getDimensionPixelSize(R.styleable.ShearView_progressWidth, 5);
            leftBound = typedArray.getFloat(R.styleable.ShearView_leftBound,0);
            rightBound = typedArray.getFloat(R.styleable.ShearView_rightBound,1);
            typedArray.recycle();
            isRequestLayout = true;
        }

    }

    private int getLeftTextOffset() {
        // Shift that centers a label over its marker: label 60 px and marker 20 px give 20.
        return textLeft.getWidth() / 2 - imgLeft.getWidth() / 2;
    }

    private int getRightTextOffset() {
        return textRight.getWidth() / 2 - imgRight.getWidth() / 2;
    }

    /**
     * Usable track length in pixels: width 400, markers 20 each, no padding and offsets 20 each
     * give 400-40-40=320.
     */
    private int getMaxBound() {
        return getWidth() - imgRight.getWidth() - imgLeft.getWidth() - getPaddingLeft() - getPaddingRight()
                // 偏移
                - getLeftTextOffset() - getRightTextOffset();
    }

    private void changeValue(boolean isFinish) {
        // With maxBound 320, leftValue 80 gives 0.25; rightValue 280 minus offset 20 and marker 20
        // gives 240/320=0.75.
        float x1 = leftValue * 1.0f / getMaxBound();
        int rightPosX = rightValue - getLeftTextOffset() - imgLeft.getWidth();
        float x2 = rightPosX * 1.0f / getMaxBound();

        if (callback != null) {
            if (isFinish) {
                callback.onRangeChangedFinish(this, x1, x2);
            } else {
                callback.onRangeChanged(this, x1, x2);
            }
        }
    }

    private void changeBound(){
        // Inverse of changeValue: the fractions become pixels, and the right offset gets back the
        // left marker width and text offset.
        leftValue = (int) (getMaxBound() * leftBound);
        rightValue = (int) (getMaxBound() * rightBound)
                // 偏移
                + getLeftTextOffset() + imgLeft.getWidth();
        moveView();
    }

    public void setBound(float leftBound,float rightBound){
        // Equal bounds are accepted, giving an empty span; values outside 0..1 are not checked
        // here.
        if (rightBound<leftBound){
            throw new RuntimeException("The right value must be greater than the left value");
        }
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        isRequestLayout = true;
        // The offsets are recomputed in onLayout through the flag, once the widths are valid.
        requestLayout();
    }

    private void moveLeft(int dx) {
        // 先按移动后的位置判断区间是否合法，不合法则不移动
        float x1 = (leftValue + dx) * 1.0f / getMaxBound();
        int rightPosX = rightValue - getLeftTextOffset() - imgLeft.getWidth();
        float x2 = rightPosX * 1.0f / getMaxBound();

        // The span is tested with the proposed offset first. If it breaks the minimum or maximum,
        // the views are placed again at their current positions and no callback is sent.
        if (minValue > x2 - x1) {
            moveView();
            return;
        }
        if (maxValue > 0 && x2 - x1 > maxValue) {
            moveView();
            return;
        }
        leftValue += dx;
        // Keeps the left handle between the track start and the right handle, so the span can
        // shrink to zero but never go negative.
        leftValue = Math.max(leftValue, 0);
        leftValue = Math.min(leftValue, rightValue - imgLeft.getWidth() - getLeftTextOffset());
        moveView();
        // Reports the span during the drag; the final value comes from onViewReleased.
        changeValue(false);
        invalidate();
    }

    private void moveRight(int dx) {
        // 先按移动后的位置判断区间是否合法，不合法则不移动
        float x1 = leftValue * 1.0f / getMaxBound();
        int rightPosX = rightValue + dx - getLeftTextOffset() - imgLeft.getWidth();
        float x2 = rightPosX * 1.0f / getMaxBound();

        if (minValue > x2 - x1) {
            moveView();
            return;
        }
        if (maxValue > 0 && x2 - x1 > maxValue) {
            moveView();
            return;
        }

        rightValue += dx;
        // Mirrors moveLeft: the right offset stays between leftValue plus marker and offset, and
        // the track end.
        rightValue = Math.min(rightValue, getMaxBound() + imgLeft.getWidth() + getLeftTextOffset());
        rightValue = Math.max(rightValue, leftValue + imgLeft.getWidth() + getLeftTextOffset());
        moveView();
        changeValue(false);
        invalidate();
    }

    public void setProgress(float progress) {
        // Not clamped; a value outside 0..1 draws the marker outside the selection.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must declare at least four children in this order: left marker, right marker,
        // left label, right label.
        imgLeft = getChildAt(0);
        imgRight = getChildAt(1);
        textLeft = getChildAt(2);
        textRight = getChildAt(3);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the drag helper
        // sees every move.
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(colorProgressBG);
        // The background runs from just after the left marker and its offset to just before the
        // right marker and its offset, up to progressHeight.
        canvas.drawRect(imgLeft.getWidth() + getLeftTextOffset() + getPaddingLeft(), 0,getWidth() -getRightTextOffset()-getPaddingRight() -imgRight.getWidth(), progressHeight, paint);

        paint.setColor(colorSelect);
        canvas.drawRect(rectSelect, paint);

        // Progress runs from the selection's left edge to its right edge minus the marker width, so
        // at 1 the marker ends at the right edge.
        int mRight = rectSelect.right - rectSelect.left - progressWidth;
        // Selection 100..300 and marker width 5 give mRight 195; progress 0.5 puts currentX at
        // 197.
        int currentX = rectSelect.left + (int) (mRight * progress);
        paint.setColor(colorProgress);
        canvas.drawRect(currentX, 0, currentX + progressWidth, progressHeight, paint);
    }

    private void moveView() {
        // The selection starts at the left marker's right edge and ends at the right marker's left
        // edge, both shifted by the left padding.
        rectSelect.left = leftValue + getLeftTextOffset() + imgLeft.getWidth() + getPaddingLeft();
        rectSelect.top = 0;
        rectSelect.right = rightValue + getPaddingLeft();
        rectSelect.bottom = progressHeight;

        // 布局预览不支持
        if (isInEditMode()) {
            textLeft.setTranslationX(leftValue);
            imgLeft.setTranslationX(leftValue + getLeftTextOffset());
            imgRight.setTranslationX(rightValue );
            textRight.setTranslationX(rightValue - getRightTextOffset());
            return;
        }

        RelativeLayout.LayoutParams paramsLeftText = (LayoutParams) textLeft.getLayoutParams();
        // Each setLayoutParams requests layout, which moves the children to their new margins.
        paramsLeftText.leftMargin = leftValue;
        textLeft.setLayoutParams(paramsLeftText);


        LayoutParams paramsLeftImg = (LayoutParams) imgLeft.getLayoutParams();
        paramsLeftImg.leftMargin = leftValue + getLeftTextOffset();
        imgLeft.setLayoutParams(paramsLeftImg);


        LayoutParams paramsRightImg = (LayoutParams) imgRight.getLayoutParams();
        paramsRightImg.leftMargin = rightValue ;
        imgRight.setLayoutParams(paramsRightImg);


        LayoutParams paramsRightText = (LayoutParams) textRight.getLayoutParams();
        paramsRightText.leftMargin = rightValue - getRightTextOffset() - 1;
        textRight.setLayoutParams(paramsRightText);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The flag is cleared first, so layouts started by moveView's margin changes do not reset
        // the handles to the bounds.
        if (isRequestLayout){
            isRequestLayout = false;
            changeBound();
        }
    }

    /**
     * 最小值
     */
    public void setMinValue(float minValue) {
        // Only values in [0,1) are accepted; anything else is ignored and the old minimum stays.
        if (minValue >= 1 || minValue < 0) {
            return;
        }
        this.minValue = minValue;
    }

    /**
     * 最大值
     */
    public void setMaxValue(float maxValue) {
        // Values in [0,1] are accepted; 0 turns the maximum check off in moveLeft/moveRight.
        if (maxValue > 1 || maxValue < 0) {
            return;
        }
        this.maxValue = maxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener callback) {
        this.callback = callback;
    }


    public void expandViewTouchDelegate(final View bigView, final int top,
                                        final int bottom, final int left, final int right) {

        Rect bounds = new Rect();
        // getHitRect gives coordinates in bigView's parent, which match this view's only when
        // bigView is a direct child. Setting a new delegate replaces any earlier one.
        bigView.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;

        setTouchDelegate(new TouchDelegate(bounds, bigView));
    }

    /**
     * Both methods get the left and right positions as fractions of the track: onRangeChanged
     * during a drag, onRangeChangedFinish on release.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(ShearView view, float leftValue, float rightValue);

        void onRangeChangedFinish(ShearView view, float leftValue, float rightValue);
    }
}
