/*
 * Extension helpers that set a View's visibility and write it only when the value actually
 * changes.
 */
package com.welranix.adapter.utils

import android.view.View

/**
 * true hides the view (GONE), false shows it.
 */
fun View.gone(gone: Boolean) {
    if (gone && visibility != View.GONE) {
        visibility = View.GONE
    } else if (!gone && visibility != View.VISIBLE) {
        // This branch is also reached for an INVISIBLE view, so gone(false) turns INVISIBLE into
        // VISIBLE.
        visibility = View.VISIBLE
    }
}

/**
 * true shows the view, false hides it (GONE); the reverse of gone.
 */
fun View.visiable(visiable: Boolean) {
    if (visiable && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visiable && visibility != View.GONE) {
        visibility = View.GONE
    }
}
