/*
 * Text view that fetches hot search terms and, while its activity is resumed, shows a randomly
 * chosen term every five seconds. Each constructor finds the FragmentActivity from the context and
 * registers a lifecycle observer that forwards resume and pause to onResume(Boolean).
 * startPostSearch stores the fetched list and starts the rotation. changeHot keeps at most one
 * delayed runnable pending through isRun, and that runnable reschedules itself after each update.
 * onClickEvent opens the search screen with the term currently shown.
 */
package com.caldenix.aaron.ui.main.task1.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.welranix.adapter.base.LifeObserver
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.mode.SearchHot
import com.caldenix.net.ResultData
import java.util.Random

class HotSearchTextView : androidx.appcompat.widget.AppCompatTextView {

    private var searchHots: List<SearchHot>? = null
    private var searchValue: String? = null
    private val random = Random()
    var isResume = false
    /**
     * True while a rotation runnable is posted and has not yet run.
     */
    private var isRun = false

    constructor(context: Context) : super(context){
        var activity: FragmentActivity? = null
        if (context is FragmentActivity) {
            activity = context
        } else if (context is ContextWrapper && context.baseContext != null && context.baseContext is FragmentActivity) {
            activity = context.baseContext as FragmentActivity
        }
        activity?.lifecycle?.addObserver(object :LifeObserver(){
            override fun onResume() {
                super.onResume()
                onResume(true)
            }
            override fun onPause() {
                super.onPause()
                onResume(false)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var activity: FragmentActivity? = null
        if (context is FragmentActivity) {
            activity = context
        } else if (context is ContextWrapper && context.baseContext != null && context.baseContext is FragmentActivity) {
            activity = context.baseContext as FragmentActivity
        }
        activity?.lifecycle?.addObserver(object :LifeObserver(){
            override fun onResume() {
                super.onResume()
                onResume(true)
            }
            override fun onPause() {
                super.onPause()
                onResume(false)
            }
        })

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var activity: FragmentActivity? = null
        if (context is FragmentActivity) {
            activity = context
        } else if (context is ContextWrapper && context.baseContext != null && context.baseContext is FragmentActivity) {
            activity = context.baseContext as FragmentActivity
        }
        activity?.lifecycle?.addObserver(object :LifeObserver(){
            override fun onResume() {
                super.onResume()
                onResume(true)
            }
            override fun onPause() {
                super.onPause()
                onResume(false)
            }
        })
    }


    fun startPostSearch() {
        ApiAssist.searchHot(object : ResultData<MutableList<SearchHot>>() {
            override fun onNext(data: MutableList<SearchHot>) {
                searchHots = data
                changeHot()
            }
        })
    }

    public fun onResume(isResumed: Boolean) {
        this.isResume = isResumed
        if (isResumed) {
            changeHot()
        }
    }

    fun onClickEvent() {
        // searchValue is null until the first rotation has shown a term.
        RouterApp.startSearchAty(context, searchValue, "时下热搜", false)
    }

    private fun changeHot() {
        if (isRun) {
            return
        }
        isRun = true
        postDelayed(object : Runnable {
            override fun run() {
                // Reset before the checks so that a later onResume or startPostSearch can restart
                // the loop after it stops.
                isRun = false
                if (!isResume) {
                    return
                }
                searchHots?.let {
                    if (it.isEmpty()){
                        return
                    }
                    // nextInt returns a value from 0 to size - 1, for example 0, 1 or 2 for three
                    // terms.
                    val i = random.nextInt(it.size)
                    searchValue = it[i].name
                    text = searchValue
                    // Schedules the next change, giving one update per 5000 ms while resumed.
                    changeHot()
                }
            }
        }, 5000)
    }
}
