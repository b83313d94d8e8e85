/*
 * Hosts the course's lesson list in a RecyclerView and switches it between a paid adapter and the
 * unpaid SchoolListNopayAdapter. The paid adapter has a ZuyeHeadHolder header and playing-state
 * highlights. bindData must run first: it stores the course, reads isPurchased to choose the mode
 * and attaches the matching adapter. load then fills whichever adapter was chosen from the stored
 * course.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.GroupDay
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.ui.coursedetails2.job.ZuyeHeadHolder
import com.caldenix.aaron.ui.coursedetails2.pay398.SchoolListAdapter
import com.caldenix.aaron.utils.DisplayUtils

class SchoolListUI2(val ctx: Context) : Component(ctx) {

    private var isPayState = false
    private var mCourseDetail: CourseDetail? = null
    val adapter by lazy { SchoolListAdapter() }
    val adapterNopay by lazy { SchoolListNopayAdapter() }

    val zuyeHeadHolder by lazy { ZuyeHeadHolder(ctx) }

    init {
        LayoutInflater.from(ctx).inflate(R.layout.fragment_school_list, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }


    override fun load() {
        super.load()
        if (isPayState) {
            // Headers are removed before the header holder's view is added again, so repeated
            // loads keep a single header.
            adapter?.removeAllHeaderView()
            adapter.isPaid = true;
            mCourseDetail?.let {
                zuyeHeadHolder.setData(it)
            }
            adapter.addHeaderView(zuyeHeadHolder.itemView)
            adapter.setDataCourse(mCourseDetail)
        } else {
            adapterNopay.setDataCourse(mCourseDetail)
        }


    }

    fun bindData(course: CourseDetail) {
        this.mCourseDetail = course;
        this.isPayState = course.isPurchased
        if (isPayState) {
            findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Offsets are computed against list items, not headers: with one header,
                    // adapter position 3 gives item index 2.
                    val i = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
                    // Headers and the first item keep their normal offsets.
                    if (i < 1) {
                        return
                    }
                    adapter?.getItem(i)?.run {
                        if (this is GroupDay)
                            // A negative top offset pulls each GroupDay row up by dp5 so it
                            // overlaps the row above.
                            outRect.top = -DisplayUtils.dp5
                    }
                }
            })

            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        } else {
            // The unpaid list gets 40dp of bottom padding; addPading later adds to this rather
            // than replacing it.
            findViewById<RecyclerView>(R.id.recyclerView).setPadding(0, 0, 0, DisplayUtils.dpInt(40))
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapterNopay
        }


    }

    fun refreshPlay(index: Int, isVisibale: Boolean) {
        // Only the paid adapter tracks playing state, so unpaid views ignore the call.
        if (!isPayState) return;
        mCourseDetail?.run {
            // The index is checked against video_items before the matching video's id is passed
            // on.
            if (index >= 0 && index < video_items.size) {
                adapter.refreshPlaying(video_items[index].id, isVisibale)

            }
        }
    }

    override fun addPading(l: Int, t: Int, r: Int, b: Int) {
        findViewById<RecyclerView>(R.id.recyclerView).run {
            // Turning off clipping lets rows scroll into the padded area instead of being cut at
            // it.
            setClipToPadding(false)
            setPadding(paddingLeft + l, paddingTop + t, paddingRight + r, paddingBottom + b);
        }
    }

}
