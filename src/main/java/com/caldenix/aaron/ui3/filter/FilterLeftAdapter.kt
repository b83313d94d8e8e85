/*
 * Binds the left-hand category list of FilterActivity. The highlighted row is read from
 * activity.selectLeftId on every bind. A tap on a different row logs it, passes the item to the
 * activity and redraws the whole list.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityFilterLeftItemBinding
import com.caldenix.aaron.tools.Track3

class FilterLeftAdapter(val activity: FilterActivity) : BaseAdapter<FilterTitle>(R.layout.activity_filter_left_item) {
    init {
        setHasStableIds(true)
    }

    override fun convert(holder: BaseHolder, item: FilterTitle) {
        DataBindingUtil.bind<ActivityFilterLeftItemBinding?>(holder.itemView)?.apply {
            // The row is highlighted only when its id matches the activity's current left
            // selection.
            this.isSelectState = item.id == activity.selectLeftId
            this.title = item.title
        }
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, so no duplicate tracking
            // event or reload happens.
            if (activity.selectLeftId != item.id) {
                Track3.action12(item.title)
                activity.changeLeftTitle(item, true)
                // A full redraw is needed because both the old and the new selected rows change
                // their highlight.
                notifyDataSetChanged()
            }
        }
    }
}
