/*
 * Shows course rows from IdolCourseInfo.items, with the lock flag and this adapter passed to each
 * row's binding so that row clicks reach itemClick. Two flags shape the list: single caps it at
 * one row that opens the course list, and showEnd requires at least two items and always binds the
 * second one.
 */
package com.caldenix.aaron.ui3.idols.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolItemCourseBinding
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo

class IdolCourseAdapter(val info: IdolCourseInfo, val single: Boolean, val isLock: Boolean,
                        val showEnd :Boolean =false) : BaseMultiMode(R.layout.idol_item_course) {


    /**
     * Examples: showEnd with 1 item gives 0 rows; showEnd with 3 items gives 1 if single, else 3;
     * without showEnd, 4 items give 1 or 4.
     */
    override fun getItemCount(): Int {
        if (info.items == null || info.items.isEmpty()) return 0
        val size = info.items.size
        return if(showEnd&&size<2){
             0
        }else if (single) 1 else size
    }

    override fun bindData(holder: BaseHolder, position: Int) {

        val bindData = DataBindingUtil.bind<IdolItemCourseBinding>(holder.itemView) ?: return
        val course=    if(showEnd){
            // Index 1 is safe here because getItemCount returns 0 in showEnd mode when there are
            // fewer than two items.
            info.items?.get(1)
        }else{
            info.items?.get(position)
        }
            bindData.course = course
            bindData.isLock = isLock
            bindData.adapter = this
    }

    /**
     * In single mode the course argument is ignored; otherwise a null course makes the click do
     * nothing.
     */
    fun itemClick(view: View, course: IdolCourseDetails?) {
        if (single) {
            RouterApp.idolClassList()
            Track2.idol8()
        } else if (course != null) {
            com.caldenix.aaron.RouterApp.startSchoolDetailsActivity(view.context, course.id, "偶像学院", "", "")
            Track2.idol9(course.id)
        }
    }
}
