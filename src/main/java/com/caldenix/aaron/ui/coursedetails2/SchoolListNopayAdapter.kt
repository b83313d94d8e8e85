/*
 * Shows a course's grouped lessons as a RecyclerView list, with one row per top-level node.
 * setDataCourse builds the nodes from a CourseDetail: each video_type entry gets as children the
 * videos from list with a matching video_type_id, then a GroupZY node and, for a purchased course,
 * a GroupWX node. It hands the result to setData, which replaces mData and redraws. convert fills
 * a row only when its node is a GroupDay, passing that node's data children to a nested
 * SubsAdapter.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.GroupVideo
import com.caldenix.aaron.kotlindata.data.GroupWX
import com.caldenix.aaron.kotlindata.data.GroupZY
import com.caldenix.aaron.mode.GroupDay
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.utils.LogUtils

/**
 * 分组的 Adapter
 *
 */
class SchoolListNopayAdapter : RecyclerView.Adapter<BaseHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; replace it through setData so the
     * view is told about the change.
     */
    val mData = mutableListOf<BaseNode>()

    fun setData(data: List<BaseNode>) {
        this.mData.clear()
        this.mData.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pay_course_subs,
                parent,
                false
            )
        );
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = mData.get(position)
        convert(holder, item)
    }

    fun convert(helper: BaseHolder, item: BaseNode) {
        when (item) {
            is GroupDay -> {
                val builder = SpannableStringBuilder();
                builder.append("第${item.day}天");
                val color = ContextCompat.getColor(helper.itemView.context, R.color.text_orange4)

                // Colours the text between the first and last character, which is the day number:
                // for day 12 the text "第12天" has length 4, so the span runs from 1 to 3 and covers
                // "12".
                builder.setSpan(
                    ForegroundColorSpan(color),
                    1,
                    builder.length - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.tv_day, builder)
                helper.setText(com.valletor.media.R.id.tv_title, item.name)
                helper.setText(
                    R.id.tv_time,
                    "${item.user_items.nicheng}   「 ${item.start_date} 开课 」"
                )
                helper.setImage(
                    R.id.iv_icon, QiniuImageSuffix.getFace(
                        item.user_items?.face, 16
                    )
                )
                val view = helper.getView<RecyclerView>(R.id.rv_subs)
                // The nested list gets a new SubsAdapter each time the row is bound, built from
                // this node's children.
                view.adapter = SubsAdapter(item.data)
            }

        }
    }

    fun setDataCourse(mCourseDetail: CourseDetail?) {
        val list = mutableListOf<BaseNode>()
        mCourseDetail?.run {
            video_type?.withIndex()?.forEach { iv ->
                val item = iv.value
                // Children are rebuilt on each call, so binding the same course again does not
                // duplicate them; the video_type objects themselves are changed in place.
                item.data.clear()
                /*这一层节点循环点 分组逻辑*/
                mCourseDetail.list.forEach { video_items ->
                    if (video_items.video_type_id == item.id) {
                        //转为 分类下的
                        item.data.add(GroupVideo(video_items, item));
                    }

                    LogUtils.i("GroupVideo =  ${item.id}   ${video_items}")
                }

                // These nodes are appended after all matching videos, so they sit last among each
                // group's children.
                item.data.add(GroupZY(item))
                if (mCourseDetail.isPurchased) {
                    item.data.add(GroupWX(item))
                }
                list.add(item);
            }

            LogUtils.i("SchoolList:${mCourseDetail.list.size}" + "  video_type=${video_type?.size}")
        }
        // With a null course the list is empty, so setData clears the adapter.
        setData(list)
    }
}
