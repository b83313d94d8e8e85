/*
 * Binds each ItemBean into a data-bound school list row and opens the school page for that item's
 * id when the row is tapped.
 */
package com.caldenix.aaron.ui.vip.details

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSchoolListBinding
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui3.RouterApp

class VipListAdapter(val where: String, val blockWhere: String) : BaseListAdapter<ItemBean>(R.layout.item_school_list) {
    override fun convert(holder: BaseHolder, itemBean: ItemBean) {
        // If binding returns null, the row gets no entity, but the tap handler below is still
        // attached.
        val binding: ItemSchoolListBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.entity = itemBean
        holder.itemView.setOnClickListener {
            // Routing passes the adapter's where, and the third argument is always an empty
            // string.
            RouterApp.school(itemBean.id, where, "")
        }
    }
}
