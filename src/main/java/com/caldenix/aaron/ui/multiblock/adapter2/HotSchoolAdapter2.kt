/*
 * Shows a list of schools three at a time. setListData stores the full list privately, and
 * changeMore publishes the next three into the adapter's data. lastIndex is shared by both calls
 * and only ever grows, so every call, including each setListData, moves the window forward.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class HotSchoolAdapter2(val where:String) : BaseQuickAdapter<ItemBean, BaseHolder>(R.layout.layout_block_school_hot_item) {
    private val listData = ArrayList<ItemBean>()
    private var lastIndex = 0

    // Shows the next three items, wrapping around the list
    fun changeMore(){
        val newData = ArrayList<ItemBean>()
        val size = listData.size
        if (size > 0) {
            // For example, size 5 with lastIndex 3 gives indices 3, 4, 0; with size 2 the items
            // repeat as 0, 1, 0. An empty list yields an empty page, yet lastIndex still grows.
            for (i in 0..2){
                newData.add(listData[(lastIndex + i) % size])
            }
        }
        lastIndex+=3
        setNewData(newData)
    }

    fun setListData(school: List<ItemBean>) {
        listData.clear()
        listData.addAll(school)
        changeMore()
    }

    override fun convert(helper: BaseHolder, itemBean: ItemBean) {
        helper ?: return
        itemBean ?: return
        val view = helper.getView(R.id.thumbImage) as DraweeView
        // The same uri, with its size suffix, is passed to the details screen along with the
        // DraweeView below.
        val uri = itemBean.cover + QiniuImageSuffix.getWHForDp(105, 140)
        helper.setImage(R.id.thumbImage, uri)
        helper.setText(R.id.tv_label, itemBean.degree_text)
        helper.setText(R.id.tv_history, StringUtils.getOmitChar2(itemBean.hit_count))
        helper.setText(com.live.tiao.R.id.tv_title, itemBean.title)
        helper.itemView.setOnClickListener {
            RouterApp.startSchoolDetailsActivity(it.context as? Activity,
                    itemBean.id, where, "", "", uri, view)
        }
    }
}
