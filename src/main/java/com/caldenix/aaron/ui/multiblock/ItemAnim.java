/*
 * Gives list items an appearance animation in which each view scales from half size to full size
 * on both axes over 300 ms, with both animators returned to play together.
 */
package com.caldenix.aaron.ui.multiblock;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

@Deprecated
public class ItemAnim implements BaseAnimation {
    @Override
    public Animator[] animators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view,View.SCALE_X,.5f,1.0f).setDuration(300),
                ObjectAnimator.ofFloat(view,View.SCALE_Y,.5f,1.0f).setDuration(300)
        };
    }
}
