/*
 * Binds the three sort tabs and hands their TextViews to the sticky filter head view, which then
 * refreshes its tab layout from them. The head view is held through a SoftReference, so every
 * access goes through get(), and each call does nothing once the reference has been cleared.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.main.task1.view.SchoolStickyFilterHeadView
import com.caldenix.aaron.ui.multiblock.data.LinkData

import java.lang.ref.SoftReference

class BlockSchoolFilterTab(val lData: LinkData, private val filterHeadView: SoftReference<SchoolStickyFilterHeadView?>) : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.apply {
            val tab1 = getView<TextView>(R.id.fliter_tab1)
            val tab2 = getView<TextView>(R.id.fliter_tab2)
            val tab3 = getView<TextView>(R.id.fliter_tab3)
            filterHeadView.get()?.tabListTitle1 = tab1
            filterHeadView.get()?.tabListTitle2 = tab2
            filterHeadView.get()?.tabListTitle3 = tab3
            filterHeadView.get()?.refreshAdapterTabLayout()
            tab1.setOnClickListener {
                filterHeadView.get()?.onClickFilterTab1()
                Track.task1ListSort22(true)
            }
            tab2.setOnClickListener {
                filterHeadView.get()?.onClickFilterTab2()
                Track.task1ListSort22(false)
            }
            // Unlike the first two tabs, the third records no tracking event.
            tab3.setOnClickListener { filterHeadView.get()?.onClickFilterTab3() }
        }
    }

    override fun getLayoutId(position: Int) = R.layout.item_school_filter_tab
}
