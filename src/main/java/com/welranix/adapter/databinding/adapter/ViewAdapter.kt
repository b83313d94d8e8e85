/*
 * Data-binding attributes that map Booleans and ints onto plain View properties: visibility,
 * selected state and background level.
 */
package com.welranix.adapter.databinding.adapter

import android.view.View

import androidx.databinding.BindingAdapter

/**
 * true hides the view (GONE), false shows it.
 */
@BindingAdapter("bindGone")
fun bindGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * true shows the view, false makes it INVISIBLE (it keeps its space).
 */
@BindingAdapter("bindViewVisibility")
fun bindViewVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets the selected state, which selector drawables and colour lists react to.
 */
@BindingAdapter("bindSelect")
fun bindSelect(view: View, select: Boolean) {
    view.isSelected = select
}

/**
 * Picks the level of a level-list background, e.g. the medal colour of a rank.
 */
@BindingAdapter("bindLevelBG")
fun bindLevelBG(view: View, level: Int) {
    // A view with no background is left unchanged.
    view.background?.level = level
}
