/*
 * A lazily loaded tab fragment that shows the TitleItem passed in its arguments as text.
 * getElegentFragment stores the item under "title", the lazy title property reads it back, and
 * lazyLoad fills the TextView and reveals the content.
 */
package com.caldenix.aaron.ui.main.task1

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.base.BaseLazyLoadFragment

class ElegentFragment : BaseLazyLoadFragment() {

    companion object {
        /**
         * Keep the "title" key in step with the one the title property reads, or title comes back
         * null.
         */
        fun getElegentFragment(item: TitleItem?): ElegentFragment {
            val elegentFragment = ElegentFragment()
            val bundle = Bundle()
            bundle.putParcelable("title", item)
            elegentFragment.arguments = bundle
            return elegentFragment
        }
    }

    override fun lazyLoad() {
        initLoadOnce()
    }

    /**
     * This is null when the fragment was built without arguments or without a "title" entry, and
     * the label then reads "elegent=null".
     */
    val title: TitleItem? by lazy {
        arguments?.getParcelable<TitleItem>("title")
    }

    private fun initLoadOnce() {
        // This requires the fragment's view to exist, so lazyLoad must run after the content view
        // has been created.
        view!!.findViewById<TextView>(R.id.elegant_name).apply {
            text = "elegent=" + title?.toString()
        }
        showContent(false)
    }

    override fun initUI(rootView: View?) {
    }

    override fun initData() {
    }

    override fun initContentView(): Int {
        return R.layout.fragment_task1_tab_elegent
    }
}
