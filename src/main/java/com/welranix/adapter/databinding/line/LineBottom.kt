/*
 * Puts the same bottom divider under every list item, its thickness taken from height.
 */
package com.welranix.adapter.databinding.line

import android.content.Context

import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

class LineBottom(context: Context,val height: Float) : Y_DividerItemDecoration(context) {

    /**
     * Colour 0 is transparent as ARGB, leaving an empty gap.
     */
    override fun getDivider(itemPosition: Int): Y_Divider {
        return Y_DividerBuilder()
            .setBottomSideLine(true, 0, height, 0f, 0f)
            .create();
    }

}
