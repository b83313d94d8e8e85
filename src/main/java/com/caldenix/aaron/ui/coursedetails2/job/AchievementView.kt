/*
 * setData stores the course id on the adapter and loads. loadData shows the loading state and
 * posts the id to v6/school/task_list. On success it replaces the adapter's list and shows either
 * the empty state or the content. An error shows the error state, whose retry calls loadData again
 * with the id already stored.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.content.Context
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.api.Api
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.api.RequestHelper
import com.caldenix.aaron.ui.base.Component
import com.caldenix.utils.view.StatusView2

/**
 * The "成绩" tab: the user's job of every day of the course, with its upload and score state.
 */
class AchievementView(val ctx: Context) : Component(ctx) {

    /**
     * Created on first access, which happens in the init block below.
     */
    val adapter by lazy { AchievementAdapter(ctx) }

    init {
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(ctx)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<StatusView2>(R.id.statusView).setOnRetryClickListener { loadData() }
    }

    override fun contentLayoutId(): Int = R.layout.yyl_achieve_layout

    /**
     * @param courseID 课程id, also passed on by the rows when they open a job list
     */
    fun setData(courseID: String) {
        // Must come before loadData, which reads the id back from the adapter.
        adapter.courseID = courseID
        loadData()
    }

    private fun loadData() {
        findViewById<StatusView2>(R.id.statusView).showLoading()
        // The request map comes from the shared RequestHelper, with the course id added under
        // "id".
        val map = RequestHelper.getInstance().getMap()
        map["id"] = adapter.courseID
        addSubscription(Api.instance.getInterface(ApiTools.getListGson(Array<AchieveItem>::class.java), "v6/school/task_list", map)
                .subscribe(object : Observer<List<AchieveItem>>() {
                    override fun onNext(list: List<AchieveItem>) {
                        // Copied to a mutable list; each load replaces the rows instead of
                        // appending.
                        adapter.setNewData(list.toMutableList())
                        if (list.isEmpty())
                            findViewById<StatusView2>(R.id.statusView).showEmpty()
                        else
                            findViewById<StatusView2>(R.id.statusView).showContent()
                    }

                    override fun onError(e: String) {
                        findViewById<StatusView2>(R.id.statusView).showError()
                    }
                }))
    }
}
