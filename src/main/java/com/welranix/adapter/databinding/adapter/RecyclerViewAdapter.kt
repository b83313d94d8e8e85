/*
 * Data-binding attribute adapter for a RecyclerView.
 */
package com.welranix.adapter.databinding.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the list's adapter only when it changes, so rebinding keeps the scroll position.
 */
@BindingAdapter("adapter")
fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // The check compares references, not equals, so the adapter is set only when a different
    // instance arrives; null is also set if an adapter was present.
    if (recyclerView.adapter !== adapter) {
        recyclerView.adapter = adapter
    }
}
