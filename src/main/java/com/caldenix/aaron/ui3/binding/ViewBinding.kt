/*
 * Binding adapter that sets a click listener through ClickUtils global debouncing with a 100 ms
 * window and passes each accepted click on to the bound listener.
 */
package com.caldenix.aaron.ui3.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ClickUtils

@BindingAdapter(value = ["onClickOne"])
fun bindOnClickOne(view: View, onClickOnce: View.OnClickListener) {
    ClickUtils.applyGlobalDebouncing(view, 100L) { onClickOnce.onClick(it) }
}
