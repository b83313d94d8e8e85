/*
 * Binds one row per entry of lData.data.charge_school through data binding and makes each row open
 * that school's page, passing the block's where value plus a label built from a fixed prefix and
 * where. A null charge_school gives zero rows.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSchoolHotPayItemBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp

class BlockChargeSchool(val lData: LinkData) : BaseMultiMode(R.layout.item_school_hot_pay_item) {

    override fun bindData(holder: BaseHolder, position: Int) {
        lData.data.charge_school?.get(position)?.let { item ->
            holder.itemView.let { itemView ->
                with(DataBindingUtil.bind<ItemSchoolHotPayItemBinding>(itemView)) {

                    // The binding may be null; the safe call then skips setting school, but the
                    // click listener below is still attached.
                    this?.school = item
                }
                itemView.setOnClickListener {
                    RouterApp.school(item.id, lData.where, "热销精品_${lData.where}")
                }
            }
        }
    }

    override fun getItemCount(): Int = lData.data.charge_school?.size ?: 0
}
