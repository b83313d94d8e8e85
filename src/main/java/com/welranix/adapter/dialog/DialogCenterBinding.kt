/*
 * Base for centered XPopup dialogs built from a data-binding layout: addInnerContent inflates
 * layoutID and stores binding, onCreate hands control to the subclass's create, and dismiss
 * unbinds.
 */
package com.welranix.adapter.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.lxj.xpopup.core.CenterPopupView

abstract class DialogCenterBinding<T : ViewDataBinding>(
    context: Context,
    private val layoutID: Int
) : CenterPopupView(context) {

    lateinit var binding: T

    override fun addInnerContent() {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutID,
            centerPopupContainer,
            false
        )

        // Inflating against the container gives the root its layout params, and this cast expects
        // them to be FrameLayout ones.
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER

        centerPopupContainer.addView(
            binding.root,
            layoutParams
        )
    }

    override fun onCreate() {
        super.onCreate()
        this.create()
    }

    // Called once the popup content has been inflated and bound
    abstract fun create()

    override fun dismiss() {
        super.dismiss()
        // binding is lateinit, so addInnerContent must have run before this.
        binding.unbind()
    }

}
