/*
 * Shows the first page of the UserBaseInfoActivity2 questionnaire, a choice between two options.
 * The labels come from entry 0 of the host's info list. Tapping a label highlights it through
 * selectBox and reports the matching item to the host's selectSex.
 */
package com.caldenix.aaron.ui2.info

import android.view.View
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.base.BaseFragment

class FragmentInfo1 : BaseFragment() {
    var selectState: Boolean = false

    override fun initContentView(): Int {
        return R.layout.viewpage_userinfo1
    }

    override fun initData() {

    }

    override fun initUI(rootView: View) {
        var activity1 = activity as? UserBaseInfoActivity2
        val data: InfoData? = activity1?.getListIndexInfo(0)
        // Labels are filled only when at least two items exist; otherwise the layout's own text
        // stays.
        if (data != null && data.items.size >= 2) {
            requireView().findViewById<TextView>(R.id.sex1).text = data.items?.get(0)?.title
            requireView().findViewById<TextView>(R.id.sex2).text = data.items?.get(1)?.title
        }

        requireView().findViewById<TextView>(R.id.sex1).setOnClickListener {
            selectBox(true)
            // When the host gave no data, a tap only changes the highlight and reports nothing.
            data?.let {
                (activity as? UserBaseInfoActivity2)?.selectSex(data.items?.get(0)!!)
            }
        }
        requireView().findViewById<TextView>(R.id.sex2).setOnClickListener {
            selectBox(false)
            data?.let {
                (activity as? UserBaseInfoActivity2)?.selectSex(data.items?.get(1)!!)
            }
        }
        showContent(false)
    }

    /**
     * 1为true,2为false
     */
    fun selectBox(select:Boolean){
        // The two labels are always in opposite states: true selects sex1 and false selects sex2.
        selectState =select
        requireView().findViewById<TextView>(R.id.sex1).isSelected=select
        requireView().findViewById<TextView>(R.id.sex2).isSelected=!select
    }



}
