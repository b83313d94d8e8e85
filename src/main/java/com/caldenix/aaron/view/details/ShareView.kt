/*
 * Turns an image view into a share button for one of five content types. Each setData overload
 * stores the object in data and sets the view clickable. The click listener returns early when the
 * view is not clickable; otherwise it plays AnimatorUtils.scale and passes data to share().
 * share() picks the ShareApp.share overload by the object's runtime type, together with the
 * hosting activity resolved once through aty.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.caldenix.aaron.kotlindata.data.SchoolSet
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.circle.TopicTag
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.ShareApp
import com.caldenix.aaron.utils.AnimatorUtils

class ShareView : ImageView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = false
        setOnClickListener {
            // The listener reads isClickable at click time, so the flag last set by setData
            // decides whether a tap shares.
            if (!isClickable) return@setOnClickListener
            AnimatorUtils.scale(this)
            share(data);
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isClickable = false
        setOnClickListener {
            if (!isClickable) return@setOnClickListener
            AnimatorUtils.scale(this)
            share(data)
        }
    }

    /**
     * Holds only the types accepted by setData; share() dispatches on its runtime type.
     */
    private var data: Any? = null

    // Hosting activity, also when the view's context wraps it
    private val aty: FragmentActivity? by lazy {
        (context as Context).run {
            // Unwraps only one level: a wrapper around another wrapper around the activity yields
            // null, and the lazy delegate then caches that null for the view's lifetime.
            var ctx: FragmentActivity? = null
            if (this is FragmentActivity) {
                ctx = this
            } else if (this is ContextWrapper) {
                if (this.baseContext != null && this.baseContext is FragmentActivity) {
                    ctx = this.baseContext as FragmentActivity
                }
            }
            ctx
        }
    }

    fun setData(t: CourseDetail) {
        data = t
        isClickable = true
    }

    fun setData(t: CircleDetails) {
        data = t
        isClickable = true
    }

    fun setData(t: TopicTag) {
        data = t
        isClickable = true
    }

    fun setData(task2Items: Task2Items) {
        data = task2Items
        isClickable = true
    }

    fun setData(schoolSet: SchoolSet) {
        data =schoolSet
        isClickable = true
    }

    private fun share(t: Any?) {
        // This when has no else branch, so null data or any other type makes a tap do nothing
        // beyond the scale animation.
        when (t) {
            is CourseDetail -> {
                // Each branch uses the smart cast of t, so a different ShareApp.share overload is
                // chosen per type; aty may be null here.
                ShareApp.share(aty, t)
            }
            is CircleDetails -> {
                ShareApp.share(aty, t)
            }
            is TopicTag -> {
                ShareApp.share(aty, t)
            }
            is Task2Items -> {
                ShareApp.share(aty, t)
            }
            is SchoolSet -> {
                ShareApp.share(aty, t)
            }
        }
    }
}
