/*
 * Hosts an MdtUiComponent in the content_root frame, building and loading it only when lazyLoad
 * runs and removing it again before the view is destroyed.
 */
package com.caldenix.aaron.ui.mdt

import android.view.View
import android.widget.FrameLayout

import com.caldenix.aaron.R
import com.caldenix.aaron.ui.base.BaseLazyLoadFragment

class MdtFragment : BaseLazyLoadFragment() {

    override fun initUI(rootView: View?) {
        showContent(false)
    }

    override fun lazyLoad() {
        // context!! throws if the fragment is detached when lazyLoad runs.
        MdtUiComponent(context!!).apply {
            requireView().findViewById<FrameLayout>(R.id.content_root).addView(this)
            load()
        }
    }

    override fun onDestroyView() {

        requireView().findViewById<FrameLayout>(R.id.content_root).removeAllViews()

        super.onDestroyView()
    }

    override fun initContentView() = R.layout.layout_mdt_frag

    override fun initData() {
    }
}
