// Shim for BaseRecyclerViewAdapterHelper: 2.x members the app still calls on the served 3.x
// (io.github.cymchad 3.0.14) BaseQuickAdapter, mapped onto their 3.x equivalents.
package com.chad.library.adapter.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** 2.x mData: the adapter's item list. */
val <T> BaseQuickAdapter<T, *>.mData: MutableList<T>
    get() = data

/** 2.x mContext: the context of the RecyclerView the adapter is attached to. */
val BaseQuickAdapter<*, *>.mContext: Context
    get() = context

/** 2.x bindToRecyclerView: attaches the adapter to the list. */
fun BaseQuickAdapter<*, *>.bindToRecyclerView(recyclerView: RecyclerView) {
    // Setting the adapter again just replaces it here, whereas BRVAH 2.x throws when the adapter
    // is already bound to a list.
    recyclerView.adapter = this
}

/** 2.x openLoadAnimation(type): 1 alpha, 2 scale, 3 slide from bottom, 4 from left, 5 from right. */
fun BaseQuickAdapter<*, *>.openLoadAnimation(animationType: Int) {
    val type = when (animationType) {
        1 -> BaseQuickAdapter.AnimationType.AlphaIn
        3 -> BaseQuickAdapter.AnimationType.SlideInBottom
        4 -> BaseQuickAdapter.AnimationType.SlideInLeft
        5 -> BaseQuickAdapter.AnimationType.SlideInRight
        else -> BaseQuickAdapter.AnimationType.ScaleIn
    }
    setAnimationWithDefault(type)
    animationEnable = true
}
