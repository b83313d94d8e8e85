/*
 * A header that shows school or non-school mode and is hidden until the list scrolls past the
 * adapter's sticky row. The constructors touch the lazy bind property, which inflates the layout
 * through data binding, while the layout editor uses a plain inflate instead. attachAdapter must
 * run before changeState, clickMore, notifyVM or any scroll event, because all of them read the
 * lateinit adapter.
 */
package com.caldenix.aaron.ui3.main.task1

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.Task1FragmentStickyBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.gone

class Task1StickyHeadView : FrameLayout {
    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.task1_fragment_sticky, this)
        } else {
            bind.headView = this
            bind.isSchool = true
        }
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.task1_fragment_sticky, this)
        } else {
            bind.headView = this
            bind.isSchool = true
        }
        setBackgroundColor(Color.WHITE)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.task1_fragment_sticky, this)
        } else {
            bind.headView = this
            bind.isSchool = true
        }
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Inflates with attachToRoot true, so on first access the binding's root is added as a child
     * of this view.
     */
    val bind by lazy {
        DataBindingUtil.inflate<Task1FragmentStickyBinding>(
            LayoutInflater.from(context), R.layout.task1_fragment_sticky, this, true
        )
    }

    /**
     * Updates the binding and the adapter together so that both show the same mode.
     */
    fun changeState(school: Boolean) {
        bind.isSchool = school
        adapter.changeSchool(school)
    }

    fun clickMore() {
        // Acts only in school mode; otherwise the click does nothing.
        if (adapter.schoolType) {
            Track3.action11("${adapter.titleItem.trackName()}-课程-更多")
            RouterApp.filterSchool(adapter.endJumpToFilter2)
        }
    }


    private lateinit var adapter: Task1PageAdapter

    fun attachAdapter(adapter: Task1PageAdapter) {
        this.adapter = adapter
        bind.isSchool = adapter.schoolType
    }

    fun notifyVM(vm: Boolean) {
        bind.isSchool = adapter.schoolType
    }

    fun attachRecyclerView(recyclerView: RecyclerView?) {
        // A layout manager that is not a grid leaves this null. The first visible position then
        // falls back to 0, so gone always receives true while stickyPosition is positive.
        val gridLayoutManager = recyclerView?.layoutManager as? GridLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val stickyPosition = adapter.stickyPosition
                // A stickyPosition of 0 or less skips the update and leaves visibility as it was.
                // For example, with stickyPosition 4 and first visible item 5, gone receives
                // false.
                if (stickyPosition > 0) {
                    // Only visible once the list has scrolled past the sticky position
                    val findFirstVisibleItemPosition =
                        gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
                    gone(findFirstVisibleItemPosition < stickyPosition)
                }
            }
        })
    }

}
