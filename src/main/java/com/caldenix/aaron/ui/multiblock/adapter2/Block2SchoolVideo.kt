/*
 * Binds one school as an inline video preview with a title line and a line of view count and
 * author. The player view is reset, then given the item's converted data; its cover and the whole
 * row both open the same details screen with the given where value.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.app.Activity

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.kotlindata.data.convertTask2Item
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView

class Block2SchoolVideo(val itemBean: ItemBean, val where:String) : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.run {
            (getView(R.id.school_video) as VideoPlayerWindowMinView).run {
                setListStateInit()
                layoutCover.setOnClickListener {
                    RouterApp.startSchoolDetailsActivity(it.context as? Activity ,itemBean.id,where, "", "", "", null)
                }
                setDataListItems(itemBean.convertTask2Item(),where)
            }
            itemView.setOnClickListener {
                RouterApp.startSchoolDetailsActivity(it.context as? Activity ,itemBean.id,where, "", "", "", null)
            }
            holder.setText(R.id.school_video_title1,itemBean.title)
            // The count is formatted by StringUtils.getOmitChar2 and joined to user_items?.nicheng
            // by a fixed separator.
            holder.setText(R.id.school_video_title2, StringUtils.getOmitChar2(itemBean.hit_count)+"  I  "+itemBean.user_items?.nicheng)
        }
    }

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_school_video

}
