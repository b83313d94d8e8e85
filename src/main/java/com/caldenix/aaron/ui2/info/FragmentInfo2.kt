/*
 * Shows the second questionnaire page, a single choice among three rows. The page text and options
 * come from entry 1 of the host activity's info list. The title and description fill the page
 * header, and each of the first three items fills one row's two text lines. Tapping a row calls
 * selectIndex, which highlights only that row and sends the matching item to the host's select2.
 */
package com.caldenix.aaron.ui2.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.base.BaseFragment

class FragmentInfo2 : BaseFragment() {
    var selectData: InfoData? = null

    override fun initContentView(): Int {
        return R.layout.viewpage_userinfo2
    }

    override fun initData() {
    }

    override fun initUI(rootView: View) {
        // Read once here and kept in selectData, because selectIndex needs it later when a row is
        // tapped.
        selectData = (activity as? UserBaseInfoActivity2)?.getListIndexInfo(1)
        requireView().findViewById<LinearLayout>(R.id.selectItem1).setOnClickListener {
            selectIndex(0)
        }
        requireView().findViewById<LinearLayout>(R.id.selectItem2).setOnClickListener {
            selectIndex(1)
        }
        requireView().findViewById<LinearLayout>(R.id.selectItem3).setOnClickListener {
            selectIndex(2)
        }
        selectData?.let {
            requireView().findViewById<TextView>(R.id.viewPageTitle1).text = it.title
            requireView().findViewById<TextView>(R.id.viewPageTitle2).text = it.description
            // Rows are filled only when at least three items exist; with fewer, all three rows
            // keep their layout text but stay tappable.
            if(it.items.size>=3){
                requireView().findViewById<TextView>(R.id.selectItem1title1).text=it.items?.get(0)?.title
                requireView().findViewById<TextView>(R.id.selectItem1title2).text=it.items?.get(0)?.description

                requireView().findViewById<TextView>(R.id.selectItem2title1).text=it.items?.get(1)?.title
                requireView().findViewById<TextView>(R.id.selectItem2title2).text=it.items?.get(1)?.description

                requireView().findViewById<TextView>(R.id.selectItem3title1).text=it.items?.get(2)?.title
                requireView().findViewById<TextView>(R.id.selectItem3title2).text=it.items?.get(2)?.description
            }
        }
        showContent(false)
    }

    /**
     * For example, selectIndex(1) marks selectItem2 selected, clears rows 1 and 3, and passes
     * items[1] to select2.
     */
    fun selectIndex(index: Int) {
        requireView().findViewById<LinearLayout>(R.id.selectItem1).isSelected = index == 0
        requireView().findViewById<LinearLayout>(R.id.selectItem2).isSelected = index == 1
        requireView().findViewById<LinearLayout>(R.id.selectItem3).isSelected = index == 2
        // With no data, a tap only updates the highlight.
        selectData?.let {
            (activity as? UserBaseInfoActivity2)?.select2(selectData?.items?.get(index)!!)
        }

    }


}
