/*
 * Binds up to three entries of a search result's special list into a multi-type list, filling each
 * row through data binding and opening that entry's id through the router on tap.
 */
package com.caldenix.aaron.adapter.search

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSearchSpecialBinding
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class SearchSpecial(val bean: SearchDetailsBean) :
    BaseMultiMode(R.layout.item_search_special) {

    override fun bindData(holder: BaseHolder, position: Int) {
        val entity = bean.special?.get(position)

        // The binding is null when the view has no data-binding layout, and then the entity is not
        // set.
        DataBindingUtil.bind<ItemSearchSpecialBinding>(holder.itemView)?.entity = entity
        holder.itemView.onClickOnce {
            RouterApp.special(entity?.id ?: "")
        }


    }

    override fun getItemCount(): Int {
        return (bean.special?.size ?: 0).let { if (it > 3) 3 else it }
    }
}
