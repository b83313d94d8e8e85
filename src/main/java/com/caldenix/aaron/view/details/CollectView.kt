/*
 * Image button that toggles whether a course or circle item is collected. A click is ignored
 * within 800 ms of the last accepted one, or when the network or login check returns true.
 * Otherwise, for a CourseDetail or CircleDetails, it calls changeCollectionState, re-syncs the
 * selected look through setData, and sends the collection request and a tracking event. setData
 * must be called first so that data is set.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.NetworkUtils

class CollectView : AppCompatImageView {

    var data: Any? = null
    var time: Long = 0

    init {
        setOnClickListener {
            // Because time starts at 0, the first click always passes. A click 500 ms after an
            // accepted one is dropped.
            if (System.currentTimeMillis() - time < 800)
                return@setOnClickListener
            if (NetworkUtils.checkNetWorkOrToast(context))
                return@setOnClickListener
            if (UserStorage.getInstance().loginCheckToast(context))
                return@setOnClickListener
            // The time is stamped only after every check passes, so rejected clicks do not restart
            // the 800 ms window.
            time = System.currentTimeMillis()
            data?.apply {
                when (this) {
                    is CourseDetail -> {
                        // setData runs after the state change so the selected look shows the new
                        // state.
                        changeCollectionState()
                        setData(this)
                        ApiAssist.collectionSchool(id)
                        Track.onEventCollectNew(context, "教学", id, type_id)
                    }
                    is CircleDetails -> {
                        changeCollectionState()
                        setData(this)
                        ApiAssist.collectionElegant(id)
                        Track.onEventCollectNew(
                            context,
                            if (isVideo) "短视频" else "其他",
                            id,
                            type_id
                        )
                    }
                }
            }
            isSelected
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only these setters fill data, and the click handler acts only on these two types.
     */
    fun setData(courseDetail: CourseDetail) {
        setSelected(courseDetail.collectionState)
        this.data = courseDetail
    }

    fun setData(circleDetails: CircleDetails) {
        setSelected(circleDetails.collectionState)
        this.data = circleDetails
    }

}
