/*
 * A RelativeLayout that spawns heart views and hands each to a path animator built in init from
 * the view's HeartLayout styled attributes. Each addHeart creates a HeartView, sets its colour or
 * its three drawables, and passes it with this layout as parent to the animator's start.
 * clearAnimation is overridden to stop every child's animation and then remove all children, and
 * setAnimator calls it so existing hearts are cleared before the swap.
 */
package com.live.tiao.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.live.tiao.R;

public class HeartLayout extends RelativeLayout {

    private AbstractPathAnimator mAnimator;

    public HeartLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
        mAnimator = new PathAnimator(AbstractPathAnimator.Config.fromTypeArray(a));
        // The TypedArray is recycled right after fromTypeArray has read it.
        a.recycle();

    }

    public AbstractPathAnimator getAnimator() {
        return mAnimator;
    }

    public void setAnimator(AbstractPathAnimator animator) {
        clearAnimation();
        mAnimator = animator;
    }

    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.clearAnimation();
        }
        removeAllViews();
    }

    public void addHeart(int color) {
        HeartView heart = new HeartView(getContext());
        heart.setColor(color);
        mAnimator.start(heart, this);
    }

    public void addHeart(int res1, int res2, int res3) {
        HeartView heart = new HeartView(getContext());
        heart.setColorAndDrawables(res1, res2, res3);
        mAnimator.start(heart, this);
    }
}
