/*
 * Data-binding attribute imageLevel, passing the int straight to ImageView.setImageLevel.
 */
package com.welranix.adapter.databinding.adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

/**
 * Picks the level of a level-list image.
 */
@BindingAdapter("imageLevel")
fun setImageLevel(imageView: ImageView, level: Int) {
    imageView.setImageLevel(level)
}
