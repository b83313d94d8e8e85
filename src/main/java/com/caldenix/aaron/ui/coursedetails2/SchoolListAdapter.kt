/*
 * Drives a multi-type list of course days, where each GroupDay is an expandable header whose
 * children are GroupVideo, GroupZY and GroupWX entries. expand and collapse find a day by identity
 * in mData and turn its index into an adapter position by adding headerLayoutCount. playingId
 * marks the playing video. refreshPlaying either redraws and scrolls to the day that owns it at
 * once or, when the list is hidden, sets a flag that a later needNotify() call applies. convert
 * styles headers by their expanded state and toggles a color overlay on children depending on
 * whether their day has started.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.mData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.GroupVideo
import com.caldenix.aaron.kotlindata.data.GroupWX
import com.caldenix.aaron.kotlindata.data.GroupZY
import com.caldenix.aaron.mode.GroupDay
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.LogUtils

class SchoolListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseHolder>(emptyList()) {

    /**
     * Set in convert whenever an expanded day is bound, so it holds the last expanded header
     * drawn; expandedOne collapses it before expanding another day.
     */
    var currentExpan: GroupDay? = null
    /**
     * convert compares each GroupVideo's videoDao.id with this to show or hide the playing flag.
     */
    private var playingId = ""
    var isPaid = false
    /**
     * Records a playing change made while the list was hidden, so needNotify() can apply it later.
     */
    private var needNotify: Boolean = false

    /**
     * Applies a deferred refresh once and clears the flag; it does nothing if no refresh was
     * deferred.
     */
    fun needNotify() {
        if (needNotify) {
            refreshPlaying(playingId)
            needNotify = false
        }
    }

    /**
     * A repeated id returns early with no redraw. The id is stored before the visibility check, so
     * convert already uses it when a deferred refresh finally runs.
     */
    fun refreshPlaying(daoId: String, isVisibale: Boolean) {
        if (daoId == playingId) return
        playingId = daoId
        if (!isVisibale) {
            needNotify = true
            return
        }
        refreshPlaying(daoId)
    }

    /**
     * If the owning day is expanded, its header and children are redrawn and scrolled to;
     * otherwise expanding it binds the children fresh. A daoId that matches no video does nothing.
     */
    private fun refreshPlaying(daoId: String) {
        val settingDay = findForGroupDay(daoId)
        LogUtils.i("aaaa:::refreshing:" + settingDay?.id)
        if (settingDay != null) {
            if (settingDay.isExpanded) {
                val indexOfDay = mData.indexOfFirst { it is GroupDay && it.id == settingDay.id }
                if (indexOfDay >= 0) {
                    // Adapter positions are list indexes shifted by headerLayoutCount; the range
                    // starts at the day header and covers it plus its data.size children.
                    notifyItemRangeChanged(indexOfDay + headerLayoutCount, settingDay.data.size + 1)
                }
                // A negative offset places the header's top dp30 above the list's top edge.
                recyclerView?.apply {
                    ((layoutManager as LinearLayoutManager)).scrollToPositionWithOffset(indexOfDay + headerLayoutCount, -DisplayUtils.dp30)
                }
            } else {
                expand(settingDay)
            }
        }
    }

    /**
     * Registers a layout for each of the four item types the list can contain.
     */
    init {
        addItemType(1, R.layout.item_pay_course_day)
        addItemType(2, R.layout.item_pay_course_33)
        addItemType(3, R.layout.item_weixin)
        addItemType(4, R.layout.item_zuoye)

    }

    /**
     * Collapses currentExpan (a null value is ignored by collapse) before expanding the given day.
     */
    fun expandedOne(it: GroupDay) {
        collapse(currentExpan)
        expand(it)
    }

    /**
     * Returns the first GroupDay whose children include a GroupVideo with that dao id; other child
     * types never match, and null comes back when nothing does.
     */
    fun findForGroupDay(daoId: String): GroupDay? {
        val find = mData.find { mE ->
            if (mE is GroupDay) {
                mE.data.find {
                    (it as? GroupVideo)?.videoDao?.id == daoId
                } != null
            } else {
                false
            }
        }
        return find as? GroupDay
    }


    /**
     * Matching is by identity (===), and a day that is already expanded returns at once. The
     * adapter position is the list index plus headerLayoutCount, so index 3 with one header
     * expands position 4 and then scrolls it near the top.
     */
    fun expand(it: GroupDay, anim: Boolean = true) {
        if (it.isExpanded) return
        for (i in 0 until mData.size) {
            if (mData[i] === it) {
                if (!(it as GroupDay).isExpanded) {
                    expand(i + headerLayoutCount, anim)
                    recyclerView?.apply {
                        ((layoutManager as LinearLayoutManager)).scrollToPositionWithOffset(i + headerLayoutCount, -DisplayUtils.dp30)
                    }
                }
                break
            }
        }
    }

    /**
     * A null day, or one not found in mData, does nothing; only a day that is currently expanded
     * gets collapsed.
     */
    fun collapse(it: GroupDay?) {
        it ?: return
        for (i in 0 until mData.size) {
            if (mData[i] === it) {
                if ((it as GroupDay).isExpanded) {
                    collapse(i + headerLayoutCount)
                }
                break
            }
        }
    }

    override fun convert(helper: BaseHolder, item: MultiItemEntity) {
        when(item){
            is GroupDay->{
                val it = item
                val expanded = it.isExpanded ?: false
                if (expanded) {
                    currentExpan = it
                }
                val builder = SpannableStringBuilder()
                builder.append("第" + it.day + "天")
                // The span runs from 1 to length-1, so only the day number is colored: in "第12天"
                // indexes 1 to 3 cover "12".
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(helper.itemView.context, R.color.text_orange4)), 1, builder.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_day, builder)

                helper.setText(com.live.tiao.R.id.tv_title, it.name)

                helper.setText(R.id.tv_time_s, createTimes(helper.itemView.context, it.start_date))
                helper.setText(R.id.tv_time, it.user_items.nicheng + "" + "   「 " + it.start_date + " 开课 」")
                helper.setImage(R.id.iv_head, QiniuImageSuffix.getFace(it.user_items?.face, 16))

                val dayView = helper.getView<TextView>(R.id.tv_day)
                val titleView = helper.getView<TextView>(com.live.tiao.R.id.tv_title)
                val split = helper.getView<View>(R.id.split)
                // Expanded headers get larger text, a dp15 left shift and a smaller split scale.
                // Collapsed ones reset all of these, which is needed because holders are reused
                // across rows.
                titleView.textSize = if (expanded) 18f else 14f
                val trans = if (expanded) -DisplayUtils.dp15.toFloat() else 0f
                dayView.translationX = trans
                split.translationX = trans
                titleView.translationX = trans
                split.scaleY = if (expanded) 1.2f else 2f

                helper.setGone(R.id.tv_time_s, !expanded)
                helper.setVisible(R.id.bg, !expanded)

                helper.setGone(R.id.iv_head, expanded)
                helper.setGone(R.id.tv_time, expanded)
                // Each flag pair receives opposite values, so a row shows either the expand
                // control or the collapse control, never both.
                helper.setGone(R.id.iv_expand, !expanded)
                helper.setGone(R.id.l_expand, expanded)
                // Listeners are reassigned on every bind, so each one captures the item now shown
                // by the reused holder.
                helper.getView<View>(R.id.iv_expand).setOnClickListener {
                    expand(item)
                }

                helper.getView<View>(R.id.l_expand).setOnClickListener {
                    collapse(item)
                }

                helper.setGone(R.id.color_overlay, false)
            }

            is GroupZY ->{
                val shit = item
                helper.setText(com.live.tiao.R.id.tv_title, shit.title)
                // A null result from isStart() is treated the same as false.
                helper.setGone(R.id.color_overlay, !(shit!!.day.isStart() ?: false))
            }

            is GroupVideo ->{
                val shit = item
                helper.setText(com.live.tiao.R.id.tv_title, shit!!.videoDao.title)
                helper.setText(R.id.tv_sub, shit.videoDao.vice_title)
                // The playing flag depends on playingId, which is why refreshPlaying redraws the
                // day's range after the id changes.
                helper.setGone(R.id.item_course_video_flag, playingId == shit.videoDao.id)
                helper.setGone(R.id.color_overlay, !(shit!!.day.isStart() ?: false))
            }

            is GroupWX ->{
                val shit = item

                helper.setGone(R.id.color_overlay, !(shit!!.day.isStart() ?: false))
            }
        }

    }

    /**
     * Only the date part is colored: for a 10-character date the span covers indexes 0 to 10,
     * leaving " 开课" plain.
     */
    fun createTimes(ctx: Context, date: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(date + " 开课")
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.text_orange4)), 0, date.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }
}
