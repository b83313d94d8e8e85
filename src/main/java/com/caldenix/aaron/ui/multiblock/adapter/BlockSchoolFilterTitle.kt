/*
 * Shows a static filter title row; binding sets nothing, so all content comes from the layout.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder

class BlockSchoolFilterTitle : VAdapter() {

    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {

    }

    override fun getLayoutId(position: Int) = R.layout.item_school_filter_title
}
