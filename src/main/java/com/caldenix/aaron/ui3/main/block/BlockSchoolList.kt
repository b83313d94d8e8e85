/*
 * One row per school ItemBean, bound through data binding. A tap opens that school's page using a
 * source tag built from where.
 */
package com.caldenix.aaron.ui3.main.block

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemSchoolListBinding
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui3.RouterApp

class BlockSchoolList(val listSchool: List<ItemBean>, val where: String): BaseMultiMode(R.layout.item_school_list) {
    override fun bindData(holder: BaseHolder, position: Int) {
        val itemBean = listSchool[position]
        DataBindingUtil.bind<ItemSchoolListBinding>(holder.itemView)?.apply {
            entity = itemBean
        }
        holder.itemView.setOnClickListener {
            // The source string is prefixed to where, and where is also passed again as the third
            // argument.
            RouterApp.school(itemBean.id, "feed流_$where", where)
        }
    }

    override fun getItemCount(): Int {
        return listSchool.size
    }
}
