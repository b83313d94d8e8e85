/*
 * Supplies exactly one header row bound to the whole IdolCourseInfo. Tapping it opens the school
 * details for info.latest and tracks the school id.
 */
package com.caldenix.aaron.ui3.idols.adapter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.databinding.IdolItemHistoryTitleBinding
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo

class IdolHistoryTitleAdapter(val info: IdolCourseInfo) : BaseMultiMode(R.layout.idol_item_history_title) {

    override fun getItemCount(): Int = 1
    override fun bindData(holder: BaseHolder, position: Int) {
        val binding = DataBindingUtil.bind<IdolItemHistoryTitleBinding>(holder.itemView)
        binding?.course = info
        // latest is read at click time, so a tap while it is null does nothing.
        holder.itemView.setOnClickListener { it1 ->
            info.latest?.also {
                Track2.idol16(it.school_id)
                RouterApp.startSchoolDetailsActivity(it1.context, it.school_id,"历史观看", "", "")
            }
        }

    }
}
