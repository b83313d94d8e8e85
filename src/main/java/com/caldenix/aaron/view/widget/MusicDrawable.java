/*
 * Draws a filled circle behind `count` vertical stroked lines with round caps, whose rest heights
 * follow a repeating pattern, and can animate those lines in a loop. Each bounds change computes
 * an inset area and writes rest coordinates into the shared points array. animateStart then builds
 * one looping ObjectAnimator per line end; each writes a y value into points through a
 * YPointProperty and invalidates the drawable so draw repaints the lines. change toggles between
 * starting, pausing and resuming, and below API 19 pausing is emulated through the update
 * listeners.
 */
package com.caldenix.aaron.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class MusicDrawable extends Drawable {

    private Paint mLinePaint;
    private Paint mBackgroundPaint;
    private final RectF mBounds = new RectF();
    private int mStrokeWidth = 10;
    private int mBackgroundColor = Color.BLUE;
    private int mLineColor = Color.WHITE;
    /**
     * t is the length of both the height pattern and the animation pattern, each chosen by index %
     * t.
     */
    int t = 4, fen;
    private boolean isPaused = false;
    private final static long ANIMATION_DURATION = 800;
    private final static Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
    private AnimatorSet set = new AnimatorSet();
    private List<Animator> animators = new ArrayList<>();
    /**
     * The remainder of i % t that selects the lines that stretch out to the full top and bottom
     * when animated.
     */
    int cent = 2;
    private List<AnimatorUpdateListener> listeners = new ArrayList<>();

    /**
     * Holds two properties per line: entry 2i drives line i's top y at points[4i+1], and entry
     * 2i+1 drives its bottom y at points[4i+3], since yPosition(k) is 2k+1.
     */
    private YPointProperty[] mPropertyPointYs;
    // Stored as [x0, y0, x1, y1]
    private float[] points;
    private int count;

    /**
     * count should be at least 2, since setupDefaul divides the width by count - 1; every array is
     * sized from it here and never resized.
     */
    public MusicDrawable(int count, int mStrokeWidth, int mBackgroundColor, int mLineColor) {
        this.count = count;
        points = new float[count * 4];
        this.mStrokeWidth = mStrokeWidth;
        this.mBackgroundColor = mBackgroundColor;
        this.mLineColor = mLineColor;
        mPropertyPointYs = new YPointProperty[count * 2];
        initPoint();

        setupPaints();
    }

    public MusicDrawable() {
        this(3, 10, Color.BLUE, Color.WHITE);
    }

    private void initPoint() {
        for (int i = 0; i < count * 2; i++) {

            mPropertyPointYs[i] = new YPointProperty(i);
        }
    }

    private void setupPaints() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The horizontal inset is a quarter of the width and the vertical inset is 7/24 of the
        // width, not the height; 240x240 bounds give a 120-wide, 100-tall area from (60,70) to
        // (180,170).
        int paddingX = bounds.width() / 4;
        int padding = bounds.width() * 7 / 24;
        mBounds.left = bounds.left + paddingX;
        mBounds.right = bounds.right - paddingX;
        mBounds.top = bounds.top + padding;
        mBounds.bottom = bounds.bottom - padding;

        // Rest positions are recomputed on every bounds change, overwriting any animated values
        // currently held in points.
        setupDefaul();
    }


    private void setupDefaul() {
        fen = 3;
        // Lines are spread edge to edge: with count 3 and a 120-wide area, x is left, left+60 and
        // left+120.
        float xSpace = mBounds.width() / (count - 1);
        Log.i("tag:::", "xSpace:" + xSpace + "   ySpace:");
        for (int i = 0; i < count; i++) {
            Log.i("tag:::", "yCountS:" + i+ "--"+ycoutS(i));

            points[i * 4] = mBounds.left + i * xSpace;
            points[i * 4 + 1] = mBounds.centerY() - mBounds.height() / 2f / (float) ycoutS(i);
            points[i * 4 + 2] = mBounds.left + i * xSpace;
            points[i * 4 + 3] = mBounds.centerY() + mBounds.height() / 2f / (float) ycoutS(i);
        }
    }

    /**
     * Maps i % t (t = 4) to the divisor pattern 1, 2, 4, 2, so line heights repeat every four
     * lines.
     */
    private int ycoutS(int i) {
        int m = 1;
        switch (i % t) {
            case 0:
                m = 1;
                break;
            case 1:
                m = 2;
                break;
            case 2:
                m = 4;
                break;
            case 3:
                m = 2;
                break;
        }
        return m;
    }

    /**
     * Get the x-coordinate of a point at index.
     */
    private float x(int pointIndex) {
        return points[xPosition(pointIndex)];
    }

    /**
     * Get the y-coordinate of a point at index.
     */
    private float y(int pointIndex) {
        return points[yPosition(pointIndex)];
    }

    /**
     * Get the position of a point x-coordinate in the points array.
     */
    private int xPosition(int pointIndex) {
        // A point index counts line ends, not lines: line i starts at point 2i (points[4i]) and
        // ends at point 2i+1 (points[4i+2]).
        return pointIndex * 2;
    }

    /**
     * Get the position of a point y-coordinate in the points array.
     */
    private int yPosition(int pointIndex) {
        return xPosition(pointIndex) + 1;
    }

    @Override
    public void draw(Canvas canvas) {
        float centerX = mBounds.centerX();
        float centerY = mBounds.centerY();
        float radius = mBounds.centerX();
        canvas.drawCircle(centerX, centerY, radius, mBackgroundPaint);
        canvas.save();
        // drawLines reads points four floats at a time, one segment per line, so the array length
        // must stay count * 4.
        canvas.drawLines(points, mLinePaint);
        canvas.restore();
    }

    /**
     * The alpha channel is ignored.
     */
    @Override
    public void setAlpha(int alpha) {
        // Not supported
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Not supported
    }

    /**
     * Translucent because only the circle and the lines are painted, leaving the rest of the
     * bounds uncovered.
     */
    @Override
    public int getOpacity() {
        // Must be one of PixelFormat.UNKNOWN, TRANSLUCENT, TRANSPARENT, or OPAQUE
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Represents point y0 at index 0. Its coordinate will be index 1.
     */
    private class YPointProperty extends PointProperty {
        private YPointProperty(int pointIndex) {
            super(pointIndex);
        }

        @Override
        public Float get(MusicDrawable object) {
            return object.y(mPointIndex);
        }

        @Override
        public void set(MusicDrawable object, Float value) {
            // Writing the value and then invalidating is what repaints each animation frame; the
            // animator calls this once per frame for every line end.
            object.points[object.yPosition(mPointIndex)] = value;
            invalidateSelf();
        }
    }

    private class XPointProperty extends PointProperty {
        private XPointProperty(int pointIndex) {
            super(pointIndex);
        }

        @Override
        public Float get(MusicDrawable object) {
            return object.x(mPointIndex);
        }

        @Override
        public void set(MusicDrawable object, Float value) {
            object.points[object.xPosition(mPointIndex)] = value;
            invalidateSelf();
        }
    }

    /**
     * ObjectAnimator calls get and set on these Property objects directly, so no reflective setter
     * is involved; the name only labels the property.
     */
    private abstract class PointProperty extends Property<MusicDrawable, Float> {
        protected int mPointIndex;

        private PointProperty(int pointIndex) {
            super(Float.class, "point_" + pointIndex);
            mPointIndex = pointIndex;
        }
    }

    /**
     * AnimatorSet.pause exists from API 19; below that, each update listener is flagged and
     * freezes its own animator from its next frame. isPaused changes only when a set exists.
     */
    public void pause() {
        if (null != set) {
            if (Build.VERSION.SDK_INT >= 19) {
                set.pause();
            } else {
                for (AnimatorUpdateListener updateListener : listeners) {
                    if (!updateListener.isPause) {
                        updateListener.pause();
                    }
                }
            }
            isPaused = true;
        }
    }

    public void resume() {
        if (null != set) {
            if (Build.VERSION.SDK_INT >= 19) {
                set.resume();
            } else {
                for (AnimatorUpdateListener updateListener : listeners) {
                    if (updateListener.isPause) {
                        updateListener.resume();
                    }
                }
            }
            isPaused = false;
        }
    }

    /**
     * Starts the animation when no set is running, including after stop has cleared it; otherwise
     * each call alternates between pause and resume according to isPaused.
     */
    public void change() {
        if (null != set) {
            if (set.isStarted()) {
                if (isPaused) {
                    resume();
                } else {
                    pause();
                }
            } else {
                animateStart();
            }
        } else {
            animateStart();
        }
    }

    public void stop() {
        if (null != set) {
            // end() moves the looping animators to their end value, which equals the rest value,
            // so the lines settle; clearing set makes the next animateStart build a new one.
            set.end();
            set = null;
            isPaused = false;
            animators.clear();
        }
    }

    /**
     * Bounds must be set first: keyframes are read from points and mBounds, which are all zero
     * before onBoundsChange. Calls while the set is running are ignored, so animators are never
     * doubled.
     */
    public void animateStart() {
        if (null == set) {
            set = new AnimatorSet();
        }
        if (!set.isStarted()) {
            animators.clear();
            listeners.clear();
            for (int i = 0; i < count; i++) {

                // Every keyframe list starts and ends at the line end's current rest value, so
                // each RESTART loop joins without a jump. Remainder 0 shrinks toward the centre to
                // a span of height/8 (12.5 in a 100-tall area), remainder cent stretches to the
                // full area, and the other remainders stretch, then shrink, then return.
                if (i % t == 0) {
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2], points[i * 4 + 1], mBounds.centerY() - (mBounds.height()) / 16f, points[i * 4 + 1])));
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2 + 1], points[i * 4 + 3], mBounds.centerY() + (mBounds.height()) / 16f, points[i * 4 + 3])));
                } else if (i % t == cent) {
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2], points[i * 4 + 1], mBounds.top, points[i * 4 + 1])));
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2 + 1], points[i * 4 + 3], mBounds.bottom, points[i * 4 + 3])));

                } else {
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2], points[i * 4 + 1], mBounds.top, mBounds.centerY() - (mBounds.height()) / 16f, points[i * 4 + 1])));
                    animators.add(set(ObjectAnimator.ofFloat(this, mPropertyPointYs[i * 2 + 1], points[i * 4 + 3], mBounds.bottom, mBounds.centerY() + (mBounds.height()) / 16f, points[i * 4 + 3])));

                }

            }
            // All line ends play together over 800 ms with linear timing and repeat forever.
            set.playTogether(animators);
            set.setDuration(ANIMATION_DURATION);
            set.setInterpolator(ANIMATION_INTERPOLATOR);
            set.start();
        }
    }

    private float getValues(int i) {
        return i % t <= cent ? mBounds.top : mBounds.centerY() - (mBounds.height()) / 16f;
    }

    private float getValues2(int i) {
        return i % t <= cent ? mBounds.centerY() - (mBounds.height()) / 16f : mBounds.top;
    }

    private float getValuesDown(int i) {
        return i % t <= cent ? mBounds.bottom : mBounds.centerY() + (mBounds.height()) / 16f;
    }

    private float getValuesDown2(int i) {
        return i % t <= cent ? mBounds.centerY() + (mBounds.height()) / 16f : mBounds.bottom;
    }

    /**
     * Each animator gets its own listener, kept in listeners so the pre-19 pause path can reach
     * it; animateStart clears this list before rebuilding.
     */
    private ObjectAnimator set(ObjectAnimator animator) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        AnimatorUpdateListener listener = new AnimatorUpdateListener();
        listeners.add(listener);
        animator.addUpdateListener(listener);
        return animator;
    }

    /**
     * Emulates pausing by freezing the output fraction and winding the play time back on every
     * frame. Inside this class, its own isPaused field shadows the drawable's field of the same
     * name.
     */
    private class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public boolean isPaused = false;//当暂停时 要作特殊处理

        public boolean isPause = false;  //是否该继续执行还是暂停了
        private long currentPlayTime;
        private float animatedFraction;

        public void pause() {
            isPause = true;
        }

        public void resume() {
            isPause = false;
            isPaused = false;
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {

            // While running, it restores the linear interpolator, which undoes the frozen
            // interpolator on the first frame after resume.
            if (!isPause) {
                animation.setInterpolator(ANIMATION_INTERPOLATOR);

            } else {
                // Captures the play time and fraction only on the first paused frame, so later
                // frames reuse the same frozen values.
                if (!isPaused) {
                    currentPlayTime = animation.getCurrentPlayTime();

                    animatedFraction = animation.getAnimatedFraction();

                    // Returning the captured fraction for any input pins the animated value where
                    // it was when paused.
                    animation.setInterpolator(new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            return animatedFraction;
                        }
                    });
                }
                // One frame delay later, it rewinds the play time to the captured moment so the
                // clock does not advance; this repeats on every paused frame.
                new CountDownTimer(ValueAnimator.getFrameDelay(), ValueAnimator.getFrameDelay()) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        animation.setCurrentPlayTime(currentPlayTime);
                    }
                }.start();
                isPaused = true;
            }
        }
    }
}
