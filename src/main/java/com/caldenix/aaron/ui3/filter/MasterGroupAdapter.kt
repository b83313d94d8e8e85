/*
 * Shows one MasterGroupEntity as a single-row section, binding it to its layout. Tapping the row
 * opens the user's home page for uid, passing the string 大师课堂.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityMasterItemUserBinding
import com.caldenix.aaron.ui3.RouterApp

class MasterGroupAdapter(val masterEntity: MasterGroupEntity) :
        BaseMultiMode(R.layout.activity_master_item_user) {

    override fun getItemCount(): Int {
        return 1
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        val binding = DataBindingUtil.bind<ActivityMasterItemUserBinding>(holder.itemView)
        binding?.entity = masterEntity
        holder.itemView.setOnClickListener {
            RouterApp.userHome(masterEntity.uid, "大师课堂")
        }
    }

}
