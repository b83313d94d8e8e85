/*
 * Shows the submissions for one job in a course. `jobID`, `courseID` and `title` come from the
 * intent extras that `start` writes. The adapter's paged loader posts `id` and `page` to
 * `v6/school/task_details` and passes each `JobData` through `adapter.getData`. That call sets the
 * adapter's `canDelate` and `jobCanUpdate` flags, which the `jobUpdate` button then reads for its
 * visibility, label and click behaviour. EventBus registration at the end of `initUiAndListener`
 * is paired with unregistration in `onDestroy`, so `VideoEvent`s reach this screen only while it
 * exists.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.LoadMoreListener
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.widget.Hint2Dialog
import com.caldenix.aaron.widget.Navbar
import com.valletor.media.event.VideoEvent

import de.greenrobot.event.EventBus

class JobListActivity: BaseActivity() {


    /**
     * Read from the intent on first access, so it is null when the extra is missing.
     */
    private val pageTitle by lazy { intent.getStringExtra("title") }

    val jobID by lazy { intent.getStringExtra("jobID") }
    val courseID by lazy { intent.getStringExtra("courseID") }


    companion object {

        /**
         * The extra keys here must match the ones the lazy properties read, or those properties
         * come back null.
         */
        fun start(context: Context, jobID: String, courseID: String, title: String) {
            context.startActivity(Intent(context, JobListActivity::class.java)
                    .putExtra("jobID", jobID)
                    .putExtra("courseID", courseID)
                    .putExtra("title", title))
        }
    }


    override fun initContentView(): Int = R.layout.activity_job_list


    /**
     * EventBus delivers this on the main thread because of the method name. The list reloads only
     * for job events whose `jobId` matches this screen's job.
     */
    fun onEventMainThread(videoEvent: VideoEvent) {


        if (videoEvent.videoBean.isJob && videoEvent.videoBean.jobId == jobID) {
            adapter.reSetData()
        }

    }


    /**
     * The same adapter feeds the list and, through its flags, decides what the `jobUpdate` button
     * shows and does.
     */
    val adapter by lazy { JobListAdapter(this) }

    override fun initUiAndListener(bundle: Bundle?) {

        findViewById<Navbar>(R.id.navBar).setLeftBtnClick { finish() }
        findViewById<Navbar>(R.id.navBar).setLeftTitleTxt(pageTitle)
        findViewById<Navbar>(R.id.navBar).leftTextView.setPadding(0, 0, DisplayUtils.dp15, 0)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        // Page 1 is the only page that updates the `jobUpdate` button.
        adapter.setLoadListData(object : LoadMoreListener {
            override fun loadData(page: Int) {
                helper.map.apply {
                    put("id", jobID)
                    put("page", "$page")
                }.let {
                    api.getInterface(ApiTools.getGson(JobData::class.java), "v6/school/task_details", it)
                            .map {

                                // `getData` must run before the flags are read, because it is what
                                // sets `canDelate` and `jobCanUpdate` for this response.
                                adapter.getData(it, page).apply {
                                    if (page == 1) {
                                        findViewById<TextView>(R.id.jobUpdate).visibility = if (adapter.canDelate) View.VISIBLE else View.GONE
                                        findViewById<TextView>(R.id.jobUpdate).text = if (adapter.jobCanUpdate) "修改作业" else "挑战作业"
                                    }
                                }
                            }
                            .subscribe(adapter.observerItems)
                }
            }
        })


        // `jobCanUpdate` is true once the user has their own task, so replacing it asks for
        // confirmation first. With no task of their own, the user goes straight to the upload
        // screen.
        findViewById<TextView>(R.id.jobUpdate).setOnClickListener {
            if (adapter.jobCanUpdate) {

                Hint2Dialog(context).apply {
                    set("提示", "修改作业将删除原来的作业,\n 是否继续?", true)
                    getLeftText()?.text = "继续修改"
                    getRightText()?.text = " 手滑了 "

                    // Only the left "continue" button gets a listener here. It opens the upload
                    // screen and then closes the dialog.
                    getLeftText()?.setOnClickListener {
                        RouterApp.uploadJobActivity(this@JobListActivity.context, courseID, jobID)
                        dismiss()
                    }
                    show()
                }
            } else {
                RouterApp.uploadJobActivity(context, courseID, jobID)
            }

        }

        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The base-class reload goes through `reSetData`, the same path that a matching `VideoEvent`
     * takes.
     */
    override fun loadData() {
        adapter.reSetData()
    }

}
