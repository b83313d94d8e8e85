/*
 * Shows up to three school results from one SearchDetailsBean as data-bound rows. Each row tracks
 * a search event on click and opens that school.
 */
package com.caldenix.aaron.adapter.search

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSearchSchoolBinding
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.AppBase
import com.caldenix.aaron.ui.search.SearchActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class SearchSchool(val bean : SearchDetailsBean) : BaseMultiMode(R.layout.item_search_school) {

    override fun bindData(holder: BaseHolder, position: Int) {
        val entity = bean.school?.get(position)
        // bind can return null, and then no entity is set.
        DataBindingUtil.bind<ItemSearchSchoolBinding>(holder.itemView)?.entity = entity
        holder.itemView.onClickOnce {
            entity?.apply {
                Track.onEventSearch(
                        AppBase.application,
                        true,
                        SearchActivity.keyContent,
                        SearchActivity.where,
                        "课程",
                        id
                )
                RouterApp.school(id, "搜索")
            }
        }
    }

    override fun getItemCount(): Int {
        val size = bean.school?.size ?: 0
        // This caps the section at three rows: five schools give 3, two give 2, and a null list
        // gives 0.
        return if (size > 3) 3 else size
    }

}
