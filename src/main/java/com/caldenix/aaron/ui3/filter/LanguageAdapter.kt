/*
 * Shows each string in a dialog list row and, on tap, hands the row's position to the dialog.
 */
package com.caldenix.aaron.ui3.filter

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R

class LanguageAdapter(val dialog: FilterLableDialog, list: MutableList<String>) :
        BaseAdapter<String>(R.layout.activity_filter_right_dialog_item, list) {

    override fun convert(holder: BaseHolder, item: String) {
        holder.setText(R.id.filterLable, item)
        holder.itemView.setOnClickListener {
            // Position is read at click time, so it follows list changes made after binding.
            dialog.callBackIndex(holder.adapterPosition)
        }
    }

}
