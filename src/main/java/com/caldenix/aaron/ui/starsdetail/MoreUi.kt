/*
 * Builds a dialog on FullDialog with edit-thumb, edit-user-info and cancel buttons. Callers attach
 * handlers through the set methods and can hide the edit-thumb button with showEditThumb.
 */
package com.caldenix.aaron.ui.starsdetail

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.widget.FullDialog

class MoreUi : FullDialog {
    /**
     * The lazy lookups only resolve on first use, after init has set the content view.
     */
    val ibEditThumb by lazy { findViewById<TextView>(R.id.btnEditThumb) }
    val ibEditUserInfo by lazy { findViewById<TextView>(R.id.btn_editUserinfo) }
    val ibCancel by lazy { findViewById<Button>(R.id.btn_cancel) }

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    init {
        setContentView(R.layout.popup_my_more)
        // By default, cancel dismisses the dialog. A later setCancleClick replaces this listener,
        // so the new handler must dismiss the dialog itself if needed.
        setCancleClick {
            dismiss()
        }
    }

    fun showEditThumb(show: Boolean) {
        ibEditThumb.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCancleClick(click: (View) -> Unit) {
        // The safe call skips wiring when the layout has no view with this id.
        ibCancel?.setOnClickListener {
            click(it)
        }
    }
    fun setEditThumbClick(click: (View) -> Unit) {
        ibEditThumb?.setOnClickListener {
            click(it)
        }
    }
    fun setEditUserInfoClick(click: (View) -> Unit) {
        ibEditUserInfo?.setOnClickListener {
            click(it)
        }
    }
}
