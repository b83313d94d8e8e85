package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R

/**
 * Title row whose "more" view shows only when showMore is true; a tap anywhere on the row runs
 * callback.
 */
class BlockTitleMore(
    val title: String,
    val showMore: Boolean,
    val callback: ()-> Unit = {}): BaseMultiMode(R.layout.item_title) {
    override fun bindData(holder: BaseHolder, position: Int) {
        // The title view id comes from the com.valletor.media resource class, not this module's R.
        holder.setText(com.valletor.media.R.id.tv_title, title)
        holder.setVisible(R.id.hotSchoolMore, showMore)
        holder.itemView.setOnClickListener {
            callback.invoke()
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

}
