/*
 * Shows one titled group of option labels per SchoolFilter and turns their selections into request
 * parameters and a tracking payload. Each row gets a nested FilterItemAdapter that flips isSelect
 * on the shared FilterItems. selectOK then snapshots those flags into selectItem, selectPostMap
 * and selectTruckEventMap. setPostMap copies that snapshot into a caller's map, and truckEvent
 * reports it once. selectReTry clears the flags, and selectReSet marks the snapshotted items
 * again.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.main.task1.data.FilterItems
import com.caldenix.aaron.ui.main.task1.data.SchoolFilter
import com.caldenix.aaron.utils.DisplayUtils

class FilterAdapter : BaseQuickAdapter<SchoolFilter, BaseHolder>(R.layout.item_school_filter_item) {

    private var postTruckEvent = false
    private val selectPostMap = mutableMapOf<String, String>()
    private val selectItem = arrayListOf<FilterItems>()
    private val selectTruckEventMap = HashMap<String, Any>()


    private val dp15 = DisplayUtils.dp15
    override fun convert(helper: BaseHolder, item: SchoolFilter) {
        helper.setText(R.id.filterItemTitle, item.title)
        item.filter_items?.let {
            val recyclerView = helper.getView<RecyclerView>(R.id.filterItemRecyclerView)
            // Removing before adding keeps a recycled row from stacking the same decoration twice.
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            // toMutableList copies the list but not its items, so label clicks change the same
            // FilterItems that selectOK reads.
            recyclerView.adapter = FilterItemAdapter(it.toMutableList(), item.isMutiSelect)
        }

    }

    /**
     * 设置每行的间隔
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Gives each label dp15 of top and right spacing.
            outRect.set(0, dp15, dp15, 0)
        }
    }


    /**
     * 确定按钮选中过滤
     */
    fun selectOK() {
        selectItem.clear()
        selectPostMap.clear()
        selectTruckEventMap.clear()
        for (filter in data) {
            val list = arrayListOf<HashMap<String, String>>()
            val stringBuilder = StringBuilder()

            filter.filter_items?.forEach {
                if (it.isSelect) {
                    list.add(hashMapOf((it.type to it.id)))
                    selectItem.add(it)
                    stringBuilder.append(it.title)
                    stringBuilder.append(",")
                }
            }

            if (list.isNotEmpty()) {
                postTruckEvent = true
                // For example, two selected items of type t with ids 1 and 3 store
                // [{"t":"1"},{"t":"3"}] under the group's type. Titles A and B store "A,B," with a
                // trailing comma.
                selectPostMap[filter.type] = Gson().toJson(list)
                selectTruckEventMap[filter.title] = stringBuilder.toString()
            }
        }
    }

    /**
     * 判断是否有过滤选择
     */
    fun selectState() = selectPostMap.isNotEmpty()

    /**
     * 重置过滤选中状态
     */
    fun selectReSet() {
        if (selectState()) {
            for (filter in data) {
                filter.filter_items?.forEach {
                    // Matching uses data-class equality on id, type and title, so isSelect does
                    // not affect it, and items not in the snapshot keep their current flag.
                    if (selectItem.contains(it)) {
                        it.isSelect = true
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    fun truckEvent(emptyList: Boolean) {
        if (postTruckEvent) {
            // Cleared first, so only the next selectOK that finds a selection can report again.
            postTruckEvent = false
            Track.task1ListFilter23(selectTruckEventMap, emptyList)
        }
    }

    /**
     * 取消过滤选择状态
     */
    fun selectReTry() {
        for (filter in data) {
            filter.filter_items?.forEach {
                it.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    fun setPostMap(postMap: MutableMap<String, String>?) {
        if (selectPostMap.isNotEmpty()) {
            for (entry in selectPostMap.entries) {
                val key = entry.key
                val value = entry.value
                postMap?.put(key, value)
            }
        }
    }
}
