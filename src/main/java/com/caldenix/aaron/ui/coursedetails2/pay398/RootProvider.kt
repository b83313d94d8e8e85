/*
 * Renders the group-day title rows (view type 1) of the course list through data binding and
 * passes expand and collapse requests back to the owning SchoolListAdapter. It also builds the
 * start-time label for those rows.
 */
package com.caldenix.aaron.ui.coursedetails2.pay398

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemPay398TitleBinding
import com.caldenix.aaron.mode.GroupDay

class RootProvider(val baseAdapter: SchoolListAdapter) : BaseNodeProvider() {

    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_pay398_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The binding is null if the item view was not inflated from a data-binding layout; in
        // that case, and for any node that is not a GroupDay, the row is left as it is.
        val bind: ItemPay398TitleBinding? = DataBindingUtil.bind(helper.itemView)
        if (bind != null && item is GroupDay) {
            bind.groupDay = item
            // The provider itself is put into the binding so that binding expressions can call
            // expandGroupDay, closeGroupDay and createTimes.
            bind.rootProvider = this

        }
    }

    /**
     * Goes through expandedOne, so the group that was open before is collapsed first and at most
     * one group is open at a time.
     */
    fun expandGroupDay(groupDay: GroupDay) {
        baseAdapter.expandedOne(groupDay)
    }

    fun closeGroupDay(groupDay: GroupDay) {
        baseAdapter.collapse(groupDay)
    }

    /**
     * 开课时间文字，日期部分高亮
     */
    fun createTimes(ctx: Context, date: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("$date 开课")
        val color = ContextCompat.getColor(ctx, R.color.text_orange4)
        // For example, date "03-01" gives "03-01 开课", and only indices 0 to 5, the date itself,
        // are colored orange.
        builder.setSpan(ForegroundColorSpan(color), 0, date.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

}
