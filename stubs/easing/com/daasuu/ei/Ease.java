// Stand-in for EasingInterpolator (com.daasuu.ei), which is not served: the easing curves the app
// uses.
package com.daasuu.ei;

/**
 * This stub holds only two curves, while the library's Ease has many more.
 */
public enum Ease {
    BACK_OUT,
    ELASTIC_OUT
}
