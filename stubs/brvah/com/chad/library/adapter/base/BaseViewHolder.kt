// Shim for BaseRecyclerViewAdapterHelper: the served 3.x (io.github.cymchad 3.0.14) keeps its
// BaseViewHolder in the viewholder package; the app also uses the 2.x location and two additions
// of the original app's fork, setImage (load an image url into a Fresco view) and setSelect.
package com.chad.library.adapter.base

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import com.facebook.drawee.view.SimpleDraweeView

/** The 2.x-location holder: the 3.x one under its old name. */
open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)

/** Loads the image at url into the view with this id (a Fresco view, or a plain ImageView). */
fun com.chad.library.adapter.base.viewholder.BaseViewHolder.setImage(
    @IdRes viewId: Int,
    url: String?
): com.chad.library.adapter.base.viewholder.BaseViewHolder {
    val view = getView<View>(viewId)
    when (view) {
        is SimpleDraweeView -> view.setImageURI(url)
        is ImageView -> view.setImageURI(url?.let { Uri.parse(it) })
    }
    return this
}

/** Sets the selected state of the view with this id. */
fun com.chad.library.adapter.base.viewholder.BaseViewHolder.setSelect(
    @IdRes viewId: Int,
    select: Boolean
): com.chad.library.adapter.base.viewholder.BaseViewHolder {
    getView<View>(viewId).isSelected = select
    return this
}
