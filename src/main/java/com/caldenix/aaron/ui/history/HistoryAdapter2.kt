/*
 * Shows browsing history as one list that mixes entries with section headers, and takes each row's
 * layout from the item's own viewType. Type 0 rows show the cover, title and nickname, and use
 * schoolsType directly as the visibility of one label. Types 1 and 2 share one header layout and
 * differ only in their title text.
 */
package com.caldenix.aaron.ui.history

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.dao.HistoryDao
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.view.DraweeView

class HistoryAdapter2(val activity: Activity) :
        BaseMultiListAdapter<HistoryDao>() {
    /**
     * The row type is read from the item itself, so only items whose viewType is 0, 1 or 2 match a
     * layout registered in init.
     */
    override fun getItemTypeDef(position: Int): Int {
        return data[position].viewType
    }

    override fun convert(helper: BaseHolder, item: HistoryDao) {
        when (item.viewType) {
            0 -> {
                helper.getView<DraweeView>(R.id.item_course_file_select_cover).setImageURI(item.cover)
                TextUtils.isEmpty(item.picCount)
                helper.getView<TextView>(R.id.item_course_file_title).text = item.title
                helper.getView<TextView>(R.id.item_sh_study).visibility = item.schoolsType

                helper.getView<TextView>(R.id.item_course_file_state1).text = item.nicheng

                helper.itemView.setOnClickListener {
                    // Items of type typeStar open circle details; every other type opens school
                    // details.
                    if (item.type == HistoryDao.typeStar) {
                        RouterApp.startCircleDetailsActivity(it.context, item.id, "最近浏览", "", "", "")
                    } else {
                        RouterApp.startSchoolDetailsActivity(it.context, item.id, "最近浏览", "", "")
                    }
                }
            }
            1 ->
                helper.setText(R.id.history_title, "一周以内")
            2 ->
                helper.setText(R.id.history_title, "更早")
        }
    }

    init {
        addItemType(0, R.layout.item_list_course_file)
        addItemType(1, R.layout.yyl_history_hearder)
        addItemType(2, R.layout.yyl_history_hearder)
    }
}
