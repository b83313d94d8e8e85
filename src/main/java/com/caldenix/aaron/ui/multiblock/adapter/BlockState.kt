/*
 * Placeholder block that picks an empty, error or loading layout from the mutable state field.
 * Only the error layout gets a click handler, which calls the supplied reload function.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder

@Deprecated("去掉")
open class BlockState(val reload: (View) -> Unit) : VAdapter() {

    companion object {
        val state_empty = 11110
        val state_error = 11111
        val state_loading = 11112
    }

    var state = state_empty

    override fun getLayoutId(viewType: Int): Int {
        // Any state other than loading or error, including the default state_empty, falls through
        // to the empty layout.
        return when (state) {
            state_loading -> R.layout.view_loading_layout2
            state_error -> R.layout.view_error_layout2
            else -> R.layout.view_empty_layout2
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder.itemViewType == R.layout.view_error_layout2) {
            holder.setShow(R.id.rlError, true)
            // The clicked view is passed straight to the reload lambda.
            holder.getView<View>(R.id.btnReload).setOnClickListener(reload)
        }
    }

}
