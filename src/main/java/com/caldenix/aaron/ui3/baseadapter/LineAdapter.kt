/*
 * Draws a single divider row whose color and surrounding padding come from a LineSize style.
 */
package com.caldenix.aaron.ui3.baseadapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.utils.dip

class LineAdapter(val lineSize: LineSize) : BaseMultiMode(R.layout.line_adapter) {

    override fun bindData(holder: BaseHolder, position: Int) {
        holder.getView<android.view.View>(R.id.lineView).setBackgroundColor(lineSize.lineColor)
        // The LineSize values are passed through dip before becoming padding, so LineStyle1 gives
        // 20 left and right and 10 top and bottom around the line view.
        holder.itemView.setPadding(dip(lineSize.leftLine), dip(lineSize.topLine), dip(lineSize.rightLine), dip(lineSize.bottomLine))

    }

    override fun getItemCount(): Int {
        return 1
    }
}
