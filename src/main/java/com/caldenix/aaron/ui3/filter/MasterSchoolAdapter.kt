/*
 * Shows a group's courses as one section with a row per MasterSchool. Each row binds its own
 * element, and tapping it opens that course by id, passing the string 大师课堂.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityMasterItemCourseBinding
import com.caldenix.aaron.ui3.RouterApp

class MasterSchoolAdapter(val masterEntity: List<MasterSchool>) :
        BaseMultiMode(R.layout.activity_master_item_course) {
    override fun getItemCount(): Int {
        // An empty list yields a section with zero rows.
        return masterEntity.size
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        val binding = DataBindingUtil.bind<ActivityMasterItemCourseBinding>(holder.itemView)
        binding?.entity = masterEntity[position]
        holder.itemView.setOnClickListener {
            RouterApp.school(masterEntity[position].id, "大师课堂")
        }

    }
}
