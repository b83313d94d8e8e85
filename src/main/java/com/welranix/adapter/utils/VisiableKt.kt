/*
 * Top-level function that delegates to the View.visiable extension.
 */
package com.welranix.adapter.utils

import android.view.View

/**
 * Same as view.visiable(visiable): true shows the view, false hides it (GONE).
 */
fun visiable(view: View, visiable: Boolean) {
    view.visiable(visiable)
}
