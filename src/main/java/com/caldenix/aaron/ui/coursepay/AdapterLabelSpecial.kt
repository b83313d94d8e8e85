/*
 * Shows each SchoolTag as a selectable TextView label that is highlighted when its id equals the
 * activity's selectId. Tapping any other label passes its id to changeSelect.
 */
package com.caldenix.aaron.ui.coursepay

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.main.task1.data.SchoolTag

class AdapterLabelSpecial(val activity: SchoolPayListActivity) : BaseQuickAdapter<SchoolTag, BaseHolder>(R.layout.layout_block_school_tag_left) {
    override fun convert(helper: BaseHolder, item: SchoolTag) {
        (helper.itemView as? TextView)?.let {
            it.text = item.title
            it.isSelected = activity.selectId == item.id
        }
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if(item.id != activity.selectId) {
                    activity.changeSelect(item.id)
                    // Rebinds every row so the old label loses its selected state and the new one
                    // gains it. Tapping the label that is already selected does nothing.
                    notifyDataSetChanged()
                }
            }
        })
    }
}
