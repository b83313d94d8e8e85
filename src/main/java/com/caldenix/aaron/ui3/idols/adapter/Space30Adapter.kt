/*
 * Supplies exactly one row from space_item_view; bindData sets nothing because the row carries no
 * data.
 */
package com.caldenix.aaron.ui3.idols.adapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R

class Space30Adapter : BaseMultiMode(R.layout.space_item_view) {
    override fun getItemCount(): Int = 1

    override fun bindData(holder: BaseHolder, position: Int) {

    }
}
