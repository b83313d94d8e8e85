/*
 * Lazily shows the specials for one filter. instance stores the title's id under "filterID", and
 * lazyInit reads it back, using "0" when it is absent. lazyInit then builds a SpecialListAdapter
 * for that id and refreshes it on the fragment's RecyclerView root.
 */
package com.caldenix.aaron.ui3.filter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui3.base.ViewPager2FragmentLazy
import com.caldenix.aaron.ui3.binding.bindLayoutTop

class SpecialPageFragment : ViewPager2FragmentLazy(R.layout.base_recycler_view) {
    override fun lazyInit() {
        val filterID: String = arguments?.getString("filterID") ?: "0"
        val specialAdapter = SpecialListAdapter(filterID)
        (view as? RecyclerView)?.apply {
            bindLayoutTop(this, 10)
            adapter = specialAdapter
            specialAdapter.refreshUI(true)
        }
    }

    companion object {
        fun instance(filterTitle: TitleItem): SpecialPageFragment = SpecialPageFragment().apply {
            val bundle = Bundle()
            bundle.putString("filterID", filterTitle.id)
            arguments = bundle
        }
    }
}
