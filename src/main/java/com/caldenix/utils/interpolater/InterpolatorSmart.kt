/*
 * Supplies an Android interpolator whose curve, from smart, overshoots and oscillates into 1; the
 * constructors set outT, the oscillation period.
 */
package com.caldenix.utils.interpolater

import android.view.animation.BaseInterpolator

open class InterpolatorSmart : BaseInterpolator {

    var outT = 1.3f
    val s: Float by lazy {
        (Math.PI - Math.asin((1 / outT).toDouble()).toFloat()).toFloat()
    }

    constructor() : this(0.1f)

    constructor(out: Float) {
        // Argument plus one: the no-argument constructor gives 1.1.
        this.outT = out + 1
    }

    override fun getInterpolation(input: Float): Float {
        return smart(input)
    }

    fun smart3(input: Float): Float {
        if (input < 0.25) {
            return (1.09f * Math.sin(input * Math.PI * 2)).toFloat()
        } else if (input < 0.5) {
            return (1f + (0.09f * Math.sin(input * Math.PI * 2))).toFloat()
        }
        return (1f + (0.007f * Math.sin(input * Math.PI * 2))).toFloat()
    }

    // Elastic ease-out: an exponentially damped sine wave that settles at 1
    fun smart(input: Float): Float {
        // Forces exactly 1, which the formula misses by 2^-10 times a sine.
        if(input == 1f){
            return input
        }
        // At input 0 the phase is -π/2, giving 0.
        return (Math.pow(2.0, -10.0 * input) * Math.sin((input - outT.toDouble() / 4.0) * (Math.PI * 2) / outT)).toFloat() + 1f
    }
}
