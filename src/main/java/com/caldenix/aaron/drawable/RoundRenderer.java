/*
 * Animates a progress stroke that is erased step by step around the border of a pill-shaped
 * rounded rectangle. A linear ValueAnimator runs from 0 to 1 over the given duration. Each update
 * passes the fraction to setPath(), which rebuilds the shared path for the remaining length, and
 * then invalidates, so draw() paints the background, the ring and the path. onBoundsChange() has
 * to run first, because reset() derives all of the geometry from the bounds.
 */
package com.caldenix.aaron.drawable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.utils.R;

@Deprecated
public class RoundRenderer extends Drawable implements Animatable {
    private RectF inRect = new RectF();
    private RectF midRect = new RectF();
    private RectF lRect = new RectF();
    private RectF rRect = new RectF();
    private Paint paint;
    private Path path = new Path();
    private Point p1 = new Point();
    private Point p2 = new Point();
    private Point p3 = new Point();
    private Point p4 = new Point();
    private RectF mBounds = new RectF();
    /*内矩形*/
    private float innerRadius;
    private float halfStroke;
    private float midRadius;
    private float perimeter;
    private float topSegmentLength;
    private float rightArcLength;
    private float bottomSegmentLength;
    private float leftArcLength;
    private float semiCircumference;
    private ValueAnimator mRenderAnimator;
    private static final long DURATION = 5 * 1000;
    private final long mDuration;

    // 绿色进度
    private int progressColor;
    // 背景圆角矩形颜色
    private int bgColor;
    // 圆环宽度
    private int stroke;
    // 圆环颜色
    private int strokeColor;

    public RoundRenderer(Context context, long mDuration) {
        super();
        // mDuration is assigned before init() because setupAnimators() reads it. The update
        // listener field is already set by then, since field initialisers run before the
        // constructor body.
        this.mDuration = mDuration;
        init(context);
    }

    public RoundRenderer(Context context) {
        this(context, DURATION);
    }

    private void init(final Context context) {
        setupAnimators();

        stroke = DisplayUtils.dip2px(context, 2);
        strokeColor = ContextCompat.getColor(context, R.color.themeBg30);
        progressColor = ContextCompat.getColor(context, R.color.text_green5);
        bgColor = ContextCompat.getColor(context, R.color.themeBg60);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bgColor);
    }

    private final ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // isStop starts out true, so any update that arrives before start() or after
                    // stop() leaves the path untouched.
                    if (isStop) {
                        return;
                    }
                    Float value = (Float) animation.getAnimatedValue();

                    computeRender(value);

                    invalidateSelf();
                }
            };

    protected void computeRender(float renderProgress) {
        setPath(renderProgress);
    }

    private void setupAnimators() {
        mRenderAnimator = ValueAnimator.ofFloat(0f, 1f);
        mRenderAnimator.setRepeatCount(0);
        mRenderAnimator.setRepeatMode(ValueAnimator.RESTART);

        mRenderAnimator.setDuration(mDuration);
        mRenderAnimator.setInterpolator(new LinearInterpolator());
        mRenderAnimator.addUpdateListener(mAnimatorUpdateListener);
    }

    public void addRenderListener(Animator.AnimatorListener listener) {
        mRenderAnimator.addListener(listener);
    }

    @Override
    public void draw(Canvas canvas) {

        // Three passes share one paint, so the style, width and color are reset for each pass. The
        // ring and the progress path use the same stroke width along the midRect line, so the path
        // covers the ring.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(bgColor);
        canvas.drawRoundRect(inRect, innerRadius, innerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(midRect, midRadius, midRadius, paint);

        paint.setColor(progressColor);

        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBounds.set(bounds);

        reset();
    }

    protected void reset() {
        LogUtils.i("round:" + mBounds.toShortString());
        // Example with bounds of 200×60 at the origin and a 4 px stroke: innerRadius is 26,
        // halfStroke is 2, midRadius is 28, the semicircle is about 87.96 long, semiCircleX is 196
        // − 56 = 140, and the perimeter is about 455.93.
        inRect.set(mBounds.left + stroke, mBounds.top + stroke, mBounds.right - stroke, mBounds.bottom - stroke);
        innerRadius = inRect.height() / 2;

        halfStroke = stroke / 2.0f;
        midRect.set(mBounds.left + halfStroke, mBounds.top + halfStroke, mBounds.right - halfStroke, mBounds.bottom - halfStroke);

        midRadius = innerRadius + halfStroke;
        semiCircumference = (float) (midRadius * Math.PI); // 圆周的一半
        float semiCircleX = (inRect.width() + stroke) - 2 * (midRadius);// 中间直线段的总长度
        perimeter = 2 * semiCircleX + 2 * (semiCircumference);// || --------- |

        // 剩余长度的分段阈值，从上边右半段开始逆向递减
        topSegmentLength = perimeter - semiCircleX / 2;
        // In the example the thresholds come to about 385.93, 297.96, 157.96 and 70. This gives
        // bands of 70, 87.96, 140, 87.96 and 70, one for each piece of the outline.
        rightArcLength = topSegmentLength - semiCircumference;
        bottomSegmentLength = rightArcLength - semiCircleX;
        leftArcLength = semiCircleX / 2;
        lRect.set(halfStroke, halfStroke, halfStroke + 2 * midRadius, halfStroke + 2 * midRadius);

        rRect.set(mBounds.width() - lRect.width() - halfStroke, halfStroke, mBounds.width() - halfStroke, mBounds.height() - halfStroke);
        // 关键的几个点坐标
        p1.set((int) (mBounds.width() - innerRadius - stroke), (int) halfStroke);
        p2.set((int) (mBounds.width() - innerRadius - stroke), (int) (mBounds.height() - halfStroke));
        p3.set((int) (innerRadius + stroke), (int) (mBounds.height() - halfStroke));
        p4.set((int) (innerRadius + stroke), (int) halfStroke);

        // A fraction of 0 keeps the whole outline, so the full stroke shows before the animation
        // starts.
        setPath(0.0f);
    }

    private void setPath(float f) {
        path.reset();
        // v is the length that remains. The path always ends at the top centre, and erasing runs
        // clockwise from there: the top-right half, the right arc, the bottom edge, the left arc,
        // then the top-left half. Each branch draws the untouched pieces whole and the current
        // piece in part.
        float v = perimeter - f * perimeter;
        if (v > topSegmentLength) {  //顶部直线段绘制，绘制两处圆弧 .    左，左上角圆弧+顶部线+右上角圆弧
            // The top-right piece runs from p1 leftwards by v − topSegmentLength. At v = perimeter
            // that equals semiCircleX / 2, which reaches the top centre.
            float x1 = (p1.x - (v - topSegmentLength));
            float y1 = p1.y;
            path.moveTo(mBounds.centerX(), halfStroke);
            path.lineTo(p4.x, p4.y);
            path.addArc(lRect, 90, 180);
            path.moveTo(p3.x, p3.y);
            path.lineTo(p2.x, p2.y);
            path.addArc(rRect, -90, 180);
            path.moveTo(p1.x, p1.y);
            path.lineTo(x1, y1);
        } else if (v > rightArcLength) {  //右半圆 绘制直线或弧形
            // The arc keeps its bottom end at 90°. In the example, v = 341.95 gives a degree of
            // 90, which is a quarter arc starting at the rightmost point.
            float degree = ((v - rightArcLength) / semiCircumference) * 180;
            path.moveTo(mBounds.centerX(), halfStroke);
            path.lineTo(p4.x, p4.y);
            path.addArc(lRect, 90, 180);
            path.moveTo(p3.x, p3.y);
            path.lineTo(p2.x, p2.y);
            path.addArc(rRect, 90 - degree, degree);
        } else if (v > bottomSegmentLength) {
            float x5 = (p3.x + (v - bottomSegmentLength));
            float y5 = p3.y;
            path.moveTo(mBounds.centerX(), halfStroke);
            path.lineTo(p4.x, p4.y);
            path.addArc(lRect, 90, 180);
            path.moveTo(p3.x, p3.y);
            path.lineTo(x5, y5);
        } else if (v > leftArcLength) {
            float i = ((v - leftArcLength) / (semiCircumference)) * 180;
            path.moveTo(mBounds.centerX(), halfStroke);
            path.lineTo(p4.x, p4.y);
            path.addArc(lRect, 270 - i, i);
        } else {
            float x6 = (mBounds.centerX() - v);
            float y6 = p4.y;
            path.moveTo(mBounds.centerX(), halfStroke);
            path.lineTo(x6, y6);
        }

    }

    private boolean isStop = true;

    @Override
    public void start() {
        // On API 19 and later a paused animator resumes from its current fraction, and otherwise
        // the run starts again from 0.
        isStop = false;
        // start 时,如果先前是‘暂停’状态,那么应该是'继续',而不是重头
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mRenderAnimator.isPaused()) {
            mRenderAnimator.resume();
            return;
        }
        mRenderAnimator.start();
    }

    @Override
    public void stop() {
        if (isStop) {
            return;
        }
        // isStop is set before end(), so the update that end() delivers is ignored and the path
        // stays where it was.
        isStop = true;
        if (null != mRenderAnimator && mRenderAnimator.isRunning()) {
            mRenderAnimator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return mRenderAnimator.isRunning();
    }

    public void pause() {
        // Before API 19 the animator is cancelled instead, so a later start() begins again from 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRenderAnimator.pause();
        } else {
            mRenderAnimator.cancel();
        }
    }
}
