/*
 * Shows the third questionnaire page as a list of the items from entry 2 of the host's info list.
 * A confirm button sends the adapter's info to the host's select3.
 */
package com.caldenix.aaron.ui2.info

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.base.BaseFragment

class FragmentInfo3 : BaseFragment() {
    var selectData: InfoData? = null
    /**
     * Lazy and shared, so initData and initUI use the same adapter whichever runs first.
     */
    val adapter by lazy { Info3Adapter() }

    override fun initContentView(): Int {
        return R.layout.viewpage_userinfo3
    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        showContent(false)
        requireView().findViewById<TextView>(R.id.select_info_ok).setOnClickListener {
            (activity as? UserBaseInfoActivity2)?.select3(adapter.info)

        }
    }

    override fun initUI(rootView: View) {
        selectData = (activity as? UserBaseInfoActivity2)?.getListIndexInfo(2)
        // Items are copied into a new mutable list before the adapter receives them.
        selectData?.let { adapter.setNewData(it.items.toMutableList()) }
    }
}
