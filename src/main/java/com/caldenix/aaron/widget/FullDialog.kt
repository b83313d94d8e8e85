/*
 * All three constructors end in initWindow, so every subclass gets the same window setup before
 * its own constructor runs. requestWindowFeature must come before content is added, and that holds
 * because a subclass can set its content only after the super constructor returns.
 */
package com.caldenix.aaron.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's pop-ups: no title, a transparent window as wide as the screen, at the bottom
 * by default. Subclasses set their content and may change the window's gravity and size.
 */
open class FullDialog : Dialog {

    constructor(context: Context) : super(context) {
        initWindow()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initWindow()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener) {
        initWindow()
    }

    private fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // When the dialog has no window the setup is skipped.
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            // Assigning the attributes back applies the changes.
            window.attributes = params
        }
    }
}
