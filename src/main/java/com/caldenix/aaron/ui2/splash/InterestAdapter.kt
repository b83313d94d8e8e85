/*
 * Binds each CourseDetail into a card showing its cover, stats, author and a VIP-free label, and
 * keeps a single course selection by id in currentIndex. Tapping either the select icon or the
 * whole card stores that item's id, tells the owning activity to enable its confirm button, and
 * rebinds every row. Tapping the card also reports the course to Track.
 */
package com.caldenix.aaron.ui2.splash

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class InterestAdapter(val activity: SelectInterestActivity) : BaseQuickAdapter<CourseDetail, BaseViewHolder>(R.layout.activity_select_interest_item) {

    /**
     * Id of the chosen course, compared against each item's id in convert; the activity sends it
     * to the server when the user confirms.
     */
    var currentIndex: String = ""

    override fun convert(helper: BaseViewHolder, item: CourseDetail) {
        helper.getView<DraweeView>(R.id.thumbImage).setImageURI(item.cover?.plus(QiniuImageSuffix.getWH(720, 600)))
        // Selection is recomputed from currentIndex on every bind instead of being kept in the
        // view, so recycled holders show the current choice.
        helper.getView<ImageView>(R.id.interrest_select).isSelected = (currentIndex == item.id)
        helper.setText(R.id.interestNumber,StringUtils.getOmitChar2(item.hit_count))
        helper.setText(R.id.interestLevel,item.degree_title)
        helper.setText(R.id.interestTitle,item.title)
        helper.setText(R.id.interestDesc,item.description)
        helper.setText(R.id.userName,item.user_items.nicheng)
        helper.setText(R.id.userDesc,item.user_items.description)

        val interestLibel = helper.getView<View>(R.id.interestLibel)
        val vipFreeState = item.isVipFreeState
        // Visibility is written only when it changes; INVISIBLE rather than GONE keeps the label's
        // space, so the card layout does not shift.
        if (vipFreeState && interestLibel.visibility != View.VISIBLE) {
            interestLibel.visibility = View.VISIBLE
        } else if (!vipFreeState && interestLibel.visibility != View.INVISIBLE) {
            interestLibel.visibility = View.INVISIBLE
        }

        helper.getView<DraweeView>(R.id.thumbIcon).setImageUriAsCircle(item.user_items.face?.plus(QiniuImageSuffix.getFaceSmall()))
        helper.getView<ImageView>(R.id.interrest_select).setOnClickListener {
            currentIndex = item.id
            activity.selectIndex()
            // A full rebind is needed so the previously selected card clears its checkmark, not
            // just the tapped one.
            notifyDataSetChanged()
        }

        helper.itemView.setOnClickListener {
            currentIndex = item.id
            activity.selectIndex()
            notifyDataSetChanged()

            Track.userCourseRecommend(item)
        }
    }
}
