/*
 * Binds each ArtificialSchool row to its layout and, on tap, logs a tracking event built from the
 * activity's current selections, then routes by isSchool() to the school or elegant page.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseTAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityFilterRightItemArtificialBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp

class FilterRightSpecialAdapter(val activity: FilterActivity) : BaseTAdapter<ArtificialSchool>(R.layout.activity_filter_right_item_artificial) {
    override fun convert(holder: BaseHolder, item: ArtificialSchool) {
        val bind = DataBindingUtil.bind<ActivityFilterRightItemArtificialBinding>(holder.itemView)
        bind?.entity = item
        holder.itemView.setOnClickListener {
            // The activity's fields are read at tap time, not bind time, so the event carries the
            // filters active when clicked; a null label falls back to "全部".
            Track3.action16(item.id,
                    activity.selectLeftTitle,
                    activity.selectRightTopTitle,
                    activity.hotTitle, activity.lableTitle.get() ?: "全部")
            // Both routes pass content_id, not id, which only goes to tracking.
            if (item.isSchool()) {
                RouterApp.school(item.content_id, "全部课程", "", "")
            } else {
                RouterApp.elegant(item.content_id, "全部课程", "", "")
            }
        }
    }
}
