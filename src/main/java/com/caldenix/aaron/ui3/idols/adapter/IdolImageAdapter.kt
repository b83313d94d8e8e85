/*
 * Produces one row per entry in info.images and loads that entry into the row's DraweeView. A null
 * or empty list yields no rows.
 */
package com.caldenix.aaron.ui3.idols.adapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo
import com.caldenix.aaron.view.DraweeView

class IdolImageAdapter(val info: IdolCourseInfo) : BaseMultiMode(R.layout.idol_item_image) {

    override fun getItemCount(): Int {
        if (info.images == null || info.images.isEmpty()) return 0
        return info.images.size
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        val imageView = holder.getView(R.id.idolImage) as DraweeView
        imageView.setWrapImage(info.images?.get(position))
    }
}
