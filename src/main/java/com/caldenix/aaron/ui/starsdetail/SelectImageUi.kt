/*
 * Builds a dialog on FullDialog with thumb, camera and cancel buttons. init sets the layout and
 * default listeners, and the set methods replace them with caller handlers.
 */
package com.caldenix.aaron.ui.starsdetail

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.widget.FullDialog

class SelectImageUi(context: Context) : FullDialog(context) {
    val ibThumb by lazy { findViewById<TextView>(R.id.btn_thumb) }
    val ibCamera by lazy { findViewById<TextView>(R.id.btn_camera) }
    val ibCancel by lazy { findViewById<Button>(R.id.btn_cancel) }

    init {
        setContentView(R.layout.popup_select_image)

        // Thumb and camera clicks do nothing until a handler is set
        ibThumb.setOnClickListener {
        }
        ibCamera.setOnClickListener {
        }
        ibCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This replaces the default dismiss, so the handler must close the dialog itself.
     */
    fun setCancleClick(click: (View) -> Unit) {
        ibCancel.setOnClickListener {
            click(it)
        }
    }
    fun setCameraClick(click: (View) -> Unit) {
        ibCamera.setOnClickListener {
            click(it)
        }
    }
    /**
     * Caller handlers do not dismiss the dialog, so they must close it themselves.
     */
    fun setThumb(click: (View) -> Unit) {
        ibThumb.setOnClickListener {
            click(it)
        }
    }
}
