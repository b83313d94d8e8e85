/*
 * Builds, starts and returns property animators. The translationY overloads fill a missing
 * interpolator or listener with null and end in the one full overload. That overload, like scaleY,
 * passes through start, which sets the duration and attaches only the options that are not null.
 * The running animator is returned so callers can cancel it or add listeners. scale plays a fixed
 * bounce and returns nothing.
 */
package com.caldenix.aaron.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 属性动画的工具类
 */
public class AnimatorUtils {

    /**
     * 只需要覆盖用到的回调
     */
    public static abstract class SimpleAnimListener implements Animator.AnimatorListener {
        /**
         * The class is abstract with empty bodies, so an anonymous subclass can override just the
         * one callback it needs.
         */
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Without an interpolator, the animator's default applies.
     */
    public static ObjectAnimator translationY(View view, float from, float to, long duration) {
        return translationY(view, from, to, duration, null, null);
    }

    public static ObjectAnimator translationY(View view, float from, float to, long duration, TimeInterpolator interpolator) {
        return translationY(view, from, to, duration, interpolator, null);
    }

    public static ObjectAnimator translationY(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        return translationY(view, from, to, duration, null, listener);
    }

    public static ObjectAnimator translationY(View view, float from, float to, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        // Both ends are given, so the view jumps to from when the animation starts, whatever its
        // current translation.
        return start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to), duration, interpolator, listener);
    }

    public static ObjectAnimator scaleY(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        // Scaling uses the view's current pivot.
        return start(ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to), duration, null, listener);
    }

    /**
     * 点击时的弹一下: 放大到 1.2 倍再回到原大小
     */
    public static void scale(View view) {
        // A null view is a no-op.
        if (view == null) return;
        AnimatorSet set = new AnimatorSet();
        // Each axis runs through the keyframes 1, 1.2 and 1 over the same 300 ms, so the peak is
        // at the middle and the view ends at its normal size.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f));
        set.setDuration(300);
        set.start();
    }

    /**
     * The listener is added before start, so it also receives onAnimationStart.
     */
    private static ObjectAnimator start(ObjectAnimator animator, long duration, TimeInterpolator interpolator, Animator.AnimatorListener listener) {
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        if (listener != null) animator.addListener(listener);
        animator.start();
        return animator;
    }
}
