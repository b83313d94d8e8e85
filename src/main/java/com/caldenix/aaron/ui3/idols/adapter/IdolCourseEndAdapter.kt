/*
 * Adds at most one footer row, bound to the first course in IdolCourseInfo.items. Tapping the row
 * opens the idol course list and records the idol8 event, the same target the single-row course
 * adapter uses.
 */
package com.caldenix.aaron.ui3.idols.adapter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolItemCourseEndBinding
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo
import com.caldenix.aaron.tools.Track2
import com.caldenix.utils.kt._i

class IdolCourseEndAdapter(val info: IdolCourseInfo) : BaseMultiMode(R.layout.idol_item_course_end) {


    override fun getItemCount(): Int {
        return if (info.items == null || info.items.isEmpty()) 0 else 1
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        _i("IdolCourseAdapter  bindData  bindData=${position}")
        val bindData = DataBindingUtil.bind<IdolItemCourseEndBinding>(holder.itemView) ?: return
        // Since getItemCount is 0 or 1, position is always 0 here.
        bindData.course = info.items?.get(position)
        bindData.idolEndLayout.setOnClickListener {
            RouterApp.idolClassList()
            Track2.idol8()
        }
    }


}
