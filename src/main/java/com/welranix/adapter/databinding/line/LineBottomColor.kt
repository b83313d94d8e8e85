/*
 * Puts a thin bottom line in the given ARGB colour under every list item, ignoring itemPosition.
 */
package com.welranix.adapter.databinding.line

import android.content.Context

import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration

class LineBottomColor(context: Context, val color: Int) : Y_DividerItemDecoration(context) {

    override fun getDivider(itemPosition: Int): Y_Divider {
        // Thickness is fixed at 0.6, with no start or end padding.
        return Y_DividerBuilder()
            .setBottomSideLine(true, color, 0.6f, 0f, 0f)
            .create();
    }

}
