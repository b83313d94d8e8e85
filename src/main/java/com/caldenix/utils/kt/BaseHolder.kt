/*
 * Extends the adapter library's BaseHolder with helpers that look up a child view by id. They set
 * a DraweeView image, a selected state or visibility.
 */
package com.caldenix.utils.kt

import android.net.Uri
import android.view.View

import com.caldenix.aaron.view.DraweeView

@Deprecated(message = "不用了")
open class BaseHolder(view: View) : com.welranix.adapter.adapter.BaseHolder(view) {

    open fun setImage(viewId: Int, url: String) {
        getView<DraweeView>(viewId).setImageURI(url)
    }

    open fun setImage(viewId: Int, url: Uri) {
        getView<DraweeView>(viewId).setImageURI(url)
    }

    open fun setImageRes(viewId: Int, dres: Int) {
        getView<DraweeView>(viewId).setImageResource(dres)
    }


    open fun setShow(viewId: Int, visible: Boolean) {
        // The flag goes straight to the inherited setGone. Whether true shows or hides the view is
        // decided by that method.
        super.setGone(viewId, visible)
    }


    open fun setSelected(viewId: Int, selected: Boolean) {
        getView<View>(viewId).isSelected = selected
    }

}
