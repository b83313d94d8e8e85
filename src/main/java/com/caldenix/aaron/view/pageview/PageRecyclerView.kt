/*
 * A horizontally paging RecyclerView that lays items out with PagerGridLayoutManager in three rows
 * and one column and snaps page by page through a PagerGridSnapHelper. The item count reaches the
 * view only through setPageHeight, which stores it in adapterSize and swaps the layout manager
 * when the row count must change. onMeasure and canScrollHorizontally read that stored count, so
 * the layout, the forced height and the scroll answer stay consistent with each other.
 */
package com.caldenix.aaron.view.pageview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R

class PageRecyclerView : RecyclerView {
    /**
     * Starts at 0, so until setPageHeight runs the view measures with the parent's spec and
     * reports no horizontal scrolling.
     */
    private var adapterSize = 0

    private val pageHelper = PagerGridSnapHelper()

    /**
     * One row's height is a third of the dimen, matching the three-row layout; it is first read in
     * onMeasure, and only for one or two items.
     */
    private val childHeight: Float by lazy {
        context.resources.getDimension(R.dimen.gridRecyclerViewHeight) / 3
    }

    constructor(context: Context) : super(context){
        isFocusable = false
        isFocusableInTouchMode = false
        // Each constructor installs the same three-row horizontal layout and then attaches the
        // snap helper.
        val mgl = PagerGridLayoutManager(3,1,PagerGridLayoutManager.HORIZONTAL)
        layoutManager = mgl
        pageHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ){
        isFocusable = false
        isFocusableInTouchMode = false
        val mgl = PagerGridLayoutManager(3,1,PagerGridLayoutManager.HORIZONTAL)
        layoutManager = mgl
        pageHelper.attachToRecyclerView(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        isFocusable = false
        isFocusableInTouchMode = false
        val mgl = PagerGridLayoutManager(3,1,PagerGridLayoutManager.HORIZONTAL)
        layoutManager = mgl
        pageHelper.attachToRecyclerView(this)
    }

    /**
     * Only 1 and 2 change the row count; any other size uses the three-row layout set in the
     * constructor, restoring it after a one- or two-row layout.
     */
    fun setPageHeight(itemSize: Int){
        // Must be read before adapterSize is overwritten; it lets the else branch rebuild only
        // when a short layout is in place, so going from 2 to 5 items rebuilds but 4 to 5 keeps
        // the current manager.
        val wasShort = adapterSize == 1 || adapterSize == 2
        adapterSize = itemSize
        when(itemSize){
            1->{
                // The helper is detached before the layout manager is swapped and reattached
                // afterwards.
                pageHelper.deAttachRecyclerView(this)
                val mgl = PagerGridLayoutManager(1,1,PagerGridLayoutManager.HORIZONTAL)
                layoutManager = mgl
                pageHelper.attachToRecyclerView(this)
            }
            2->{
                pageHelper.deAttachRecyclerView(this)
                val mgl = PagerGridLayoutManager(2,1,PagerGridLayoutManager.HORIZONTAL)
                layoutManager = mgl
                pageHelper.attachToRecyclerView(this)
            }
            else->{
                if (wasShort) {
                    pageHelper.deAttachRecyclerView(this)
                    val mgl = PagerGridLayoutManager(3,1,PagerGridLayoutManager.HORIZONTAL)
                    layoutManager = mgl
                    pageHelper.attachToRecyclerView(this)
                }
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var childHS = heightSpec
        // With a dimen of 300px, childHeight is 100, so 1 item measures exactly 100px tall and 2
        // items measure 200px; any other count keeps the parent's spec.
        when(adapterSize){
            1->{
                val size = childHeight.toInt()
                childHS = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            }
            2->{
                val size = childHeight.times(2)
                childHS = MeasureSpec.makeMeasureSpec(size.toInt(), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthSpec, childHS)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Scrolling is reported only beyond 3 items, that is, more than one three-row page.
        return adapterSize>3
    }
}
