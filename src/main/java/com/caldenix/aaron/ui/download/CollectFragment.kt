/*
 * Hosts one list of collected items and attaches a CollectAdapter that pages the data. The kind of
 * list comes from the "type" bundle argument. A "school" list loads in initData, while an
 * "elegant" list waits until lazyLoad.
 */
package com.caldenix.aaron.ui.download

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.CollectBean
import com.caldenix.aaron.ui.base.BaseLazyLoadFragment

class CollectFragment : BaseLazyLoadFragment() {

    /**
     * Read by CollectAdapter for the request type and for tap routing; it stays null when the
     * bundle has no "type" key.
     */
    internal var type: String? = null

    val adapter: BaseListAdapter<CollectBean> by lazy {
        CollectAdapter(this, R.layout.item_collect)
    }

    override fun getBundle(bundle: Bundle) {
        type = bundle.getString("type")
    }

    override fun initUI(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.collectView).adapter = adapter
        showContent(true)
    }

    override fun initData() {
        if (type == "school") adapter.refreshUI(false)
    }

    override fun lazyLoad() {
        if (type == "elegant") adapter.refreshUI(false)
    }

    override fun initContentView(): Int {
        return R.layout.collect_list_layout
    }

}
