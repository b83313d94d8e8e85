// Stand-in for EasingInterpolator (com.daasuu.ei), which is not served: an Interpolator computing the
// Penner easing function of the given Ease.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case BACK_OUT: {
                float s = 1.70158f;
                float t = input - 1;
                return t * t * ((s + 1) * t + s) + 1;
            }
            case ELASTIC_OUT: {
                if (input == 0) return 0;
                if (input >= 1) return 1;
                float p = 0.3f;
                float s = p / 4;
                return (float) (Math.pow(2, -10 * input) * Math.sin((input - s) * (2 * Math.PI) / p) + 1);
            }
            default:
                return input;
        }
    }
}
