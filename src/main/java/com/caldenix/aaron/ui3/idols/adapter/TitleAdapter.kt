/*
 * Renders a single section-header row. Its right-hand link text, whether that link shows and what
 * a click does all depend on info.type. For the course type, a click opens the class list when
 * isIdolFreeState is true. Otherwise it posts an IdolRefreshEvent on the default EventBus. For the
 * comment type, a click opens the message list and records a tracking event.
 */
package com.caldenix.aaron.ui3.idols.adapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.idols.IdolRefreshEvent
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo
import de.greenrobot.event.EventBus

/**
 * 课程
 */
class TitleAdapter(val info: IdolCourseInfo, type : kotlin.String) : BaseMultiMode(R.layout.idol_item_title,type) {

    override fun bindData(holder: BaseHolder, position: Int) {
        holder.setText(R.id.titleItem, info.longTitle)
        holder.setText(R.id.titleMore, when (info.type) {
            IdolCourseInfo.course -> {
                "全部课程"
            }
            IdolCourseInfo.comment -> {
                "更多"
            }
            else -> ""
        })
        // The link is hidden for every other type, so the empty text from the else branch is never
        // shown.
        holder.setVisible(R.id.titleMore, IdolCourseInfo.course == info.type || IdolCourseInfo.comment == info.type)
        holder.itemView.setOnClickListener {
            if (IdolCourseInfo.course == info.type) {
                if (UserStorage.getInstance().isIdolFreeState) {
                    RouterApp.idolClassList()
                } else {
                    EventBus.getDefault().post(IdolRefreshEvent())
                }
            } else if (IdolCourseInfo.comment == info.type) {
                RouterApp.startMessageList(it.context)
                Track2.idol13("首页更多评分")
            }
        }
    }

    override fun getItemCount() = 1
}
