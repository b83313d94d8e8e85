/*
 * Binds one school as a cover image that opens the school's details screen when tapped, passing
 * along the given where value.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.app.Activity

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter

class Block2SchoolListImg(val itemBean:ItemBean, val where: String) : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        holder?.run {
            // The thumbnail suffix is appended only when cover is non-null; a null cover passes
            // null to setImage.
            setImage(R.id.thumbImage,itemBean.cover?.let { it + QiniuImageSuffix.getThumb2_278(true) })
            itemView.setOnClickListener {
                // The safe cast passes null when the view's context is not an Activity.
                RouterApp.startSchoolDetailsActivity(it.context as? Activity ,itemBean.id,where, "", "", "", null)
            }
        }
    }

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_school_list_img
}
