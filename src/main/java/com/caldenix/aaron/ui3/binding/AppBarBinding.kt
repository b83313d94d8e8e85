/*
 * Data-binding adapters that tie child views to how far an AppBarLayout has collapsed. Each one
 * registers an offset listener that computes the collapse fraction as the absolute vertical offset
 * divided by the total scroll range, then fades the given views to one minus that fraction. The
 * two-list variant also passes gone a flag that stays true while the fraction is below 0.8.
 */
package com.caldenix.aaron.ui3.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.caldenix.utils.kt.gone

@BindingAdapter("appBarOffsetGoneList", "appBarOffsetAlphaList")
fun bindAppBarLayoutOffset(appBarLayout: AppBarLayout, childGone: List<View>?, childAlpha: List<View>?) {
    // Both lists are needed; if either is null, no listener is added, and each binding call adds
    // one more listener.
    if (childGone == null || childAlpha == null) return
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val value = 1f * Math.abs(verticalOffset) / (appBarLayout?.totalScrollRange ?: -1)
        childAlpha.forEach { v -> v?.alpha = 1f - value }
        val visible = value < 0.8f
        childGone.forEach { v -> v?.gone(visible) }
    })
}

@BindingAdapter(value = ["appBarOffsetAlpha"])
fun bindAppBarLayoutOffsetAlpha(appBarLayout: AppBarLayout, childAlpha: List<View>?) {
    if (childAlpha == null) return
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val value = 1f * Math.abs(verticalOffset) / (appBarLayout?.totalScrollRange ?: -1)
        childAlpha.forEach { v -> v?.alpha = 1f - value }
    })
}
