/*
 * Hosts a HeartDrawableAnimator as its background drawable. addHeart forwards to that animator and
 * does nothing until a button has been set.
 */
package com.live.tiao.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view the like hearts float up in: it shows a HeartDrawableAnimator as its background, the
 * hearts rising from the like button given to setHertBtn.
 */
public class HeartAnimView extends View {

    private HeartDrawableAnimator anim;

    public HeartAnimView(Context context) {
        super(context);
    }

    public HeartAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * btn is the view the hearts rise from; without it no heart is shown.
     */
    public void setHertBtn(View btn) {
        if (btn == null) {
            anim = null;
            setBackground(null);
            return;
        }
        // Each call builds a new animator that replaces the previous one as the background.
        // Passing null also clears the background.
        anim = new HeartDrawableAnimator(this, btn);
        setBackground(anim);
    }

    public void addHeart() {
        if (anim != null) {
            anim.addHeart();
        }
    }
}
