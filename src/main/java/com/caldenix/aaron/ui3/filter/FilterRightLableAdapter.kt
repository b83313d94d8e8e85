/*
 * Binds the tag chips in the right-hand panel of FilterActivity. A chip is highlighted when its id
 * equals activity.selectRightID. A tap logs the tag with the current left title, hands it to the
 * activity and redraws every chip.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityFilterRightItemLableBinding
import com.caldenix.aaron.tools.Track3

class FilterRightLableAdapter(val activity: FilterActivity) : BaseAdapter<FilterTitleSub>(R.layout.activity_filter_right_item_lable) {
    init {
        setHasStableIds(true)
    }

    override fun convert(holder: BaseHolder, item: FilterTitleSub) {
        DataBindingUtil.bind<ActivityFilterRightItemLableBinding?>(holder.itemView)?.apply {
            this.isSelectState = item.id == activity.selectRightID

            this.title = item.title
        }
        holder.itemView.setOnClickListener {
            // There is no check for the current selection here, so tapping the selected chip again
            // still logs the tap and calls changeTag.
            Track3.action13(item.title, activity.selectLeftTitle)

            activity.changeTag(item)
            // The whole list is redrawn so that the highlight moves to the newly chosen chip.
            notifyDataSetChanged()
        }
    }
}
