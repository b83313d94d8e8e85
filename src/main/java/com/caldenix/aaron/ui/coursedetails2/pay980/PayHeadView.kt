/*
 * Shows a course's purchase header, with a price label and buttons for buying, consulting and VIP.
 * The constructor attaches click listeners that read mData and where, and only setData assigns
 * those, so setData must run before any button is tapped or the lateinit access throws.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welranix.adapter.utils.gone
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.mode.dao.CourseDetail

class PayHeadView : FrameLayout {
    var showContent = false
    lateinit var where: String

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        inflate(context, R.layout.pay_heard_view, this)

        findViewById<FrameLayout>(R.id.ll_buy).setOnClickListener {
            PaySchoolUI.show(context, mData, where)
        }
        findViewById<TextView>(R.id.bt_consult).setOnClickListener {
            KefuUI(context).show()
        }
        findViewById<TextView>(R.id.vip_bay).setOnClickListener {
            RouterApp.startVipActivity(context, where, mData.id)

        }
    }

    lateinit var mData: CourseDetail

    fun setData(mData: CourseDetail, where: String) {
        this.where = where
        this.mData = mData
        val showAchieve = mData.isZuoye()
        val btn = findViewById<TextView>(R.id.bt_buy)
        btn.text = "${mData.price} 购买课程"
        // isZuoye() selects exactly one of the two buy buttons: bt_buy, with the price text, when
        // it is false, and bt_buy2 when it is true.
        btn.visibility = if (!showAchieve) View.VISIBLE else View.GONE
        val achieveBtn = findViewById<TextView>(R.id.bt_buy2)
        achieveBtn.visibility = if (showAchieve) View.VISIBLE else View.GONE


        val footLayout = findViewById<LinearLayout>(R.id.ll_footer)
        // The footer's visibility follows isIdolType() through the gone extension.
        footLayout.gone(mData.isIdolType())

    }
}
