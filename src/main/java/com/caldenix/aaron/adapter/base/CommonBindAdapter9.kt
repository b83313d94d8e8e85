/*
 * A row tap behaves like a tap on the row's UserIconView. If the holder has no such view, the ?.
 * call makes the tap do nothing.
 */
package com.caldenix.aaron.adapter.base

import android.view.View
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.view.details.UserIconView

/**
 * The user-row click of bindElegant as a class: a tap on the row is forwarded to the row's icon
 * view, so both share one click path.
 */
class CommonBindAdapter9(private val holder: BaseHolder, private val item: Task2Items?, private val where: String) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.getView<UserIconView>(R.id.user_icon_view)?.callOnClickStart()
    }
}
