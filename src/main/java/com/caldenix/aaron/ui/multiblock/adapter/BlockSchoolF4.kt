/*
 * Binds a block of four shortcut thumbnails: each gets a click action and, by its index in
 * fast_aisle, a cover image. The first two actions are posted to the filter head view with a 10 ms
 * delay, so they run later on that view's message queue instead of inside the click callback,
 * while the third and fourth run at once. Entries past index 3 are ignored, and a null or shorter
 * list leaves the remaining thumbnails with no image set by this bind.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.content.ContextWrapper
import android.view.View

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.ui.main.task1.view.SchoolStickyFilterHeadView
import com.caldenix.aaron.ui.multiblock.data.LinkData

class BlockSchoolF4(val lData: LinkData, private val filterHeadView: SchoolStickyFilterHeadView) : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.apply {
            setOnClickView(R.id.f4_thumb1, View.OnClickListener {
                filterHeadView.postDelayed({
                    // The clicked view `it` is captured here, so its context is read only when the
                    // delayed runnable runs.
                    RouterApp.startMyCourseActivity(it?.context, "Banner")
                    Track.homeF4_1()
                }, 10)
            })
            setOnClickView(R.id.f4_thumb2, View.OnClickListener {
                filterHeadView.postDelayed({
                    filterHeadView.onClickHomeF4Tab1()
                    Track.task1ListTabOnClick24(2)
                }, 10)
            })
            setOnClickView(R.id.f4_thumb3, View.OnClickListener {
                RouterApp.startSchoolElitesList(it?.context, "", "Banner")
                Track.task1ListTabOnClick24(3)
            })
            setOnClickView(R.id.f4_thumb4, View.OnClickListener {
                // The view's context may be the activity itself or a wrapper around it
                it?.context?.apply {
                    // Unwraps one ContextWrapper level only; if the base context is not a
                    // MainActivity this yields null.
                    val act = if (this is MainActivity) {
                        this
                    } else if (this is ContextWrapper) baseContext as? MainActivity else null
                    act?.onHomeMenuOnChange()
                }
                // Tracking fires even when no MainActivity was found and nothing else happened.
                Track.task1ListTabOnClick24(4)
            })
            lData.data.fast_aisle?.forEachIndexed { index, schoolF4 ->
                when (index) {
                    0 -> setImage2(R.id.f4_thumb1, schoolF4.cover)
                    1 -> setImage2(R.id.f4_thumb2, schoolF4.cover)
                    2 -> setImage2(R.id.f4_thumb3, schoolF4.cover)
                    3 -> setImage2(R.id.f4_thumb4, schoolF4.cover)
                }
            }
        }
    }

    override fun getLayoutId(position: Int) = R.layout.item_school_f4
}
