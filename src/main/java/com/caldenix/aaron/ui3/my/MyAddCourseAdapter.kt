/*
 * Shows the courses the user has added as a paged list and lets each row be removed. Each page
 * request posts the page number to feature/my_school, parses the reply into CourseDetail items,
 * and stamps each item with a progress label read from the local database before handing the list
 * to loadPage. Each row shows the cover, the remaining days, the title, the progress and the
 * degree. Tapping the cover opens the course, and the right-hand view sends
 * feature/my_school_delete and drops the row on success. Every request is added to a lifecycle
 * task holder under hashValue on subscribe and removed on completion or error.
 */
package com.caldenix.aaron.ui3.my

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.LeanVideoDao
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.onClickOnce
import com.caldenix.utils.kt.toast
import io.reactivex.disposables.Disposable

class MyAddCourseAdapter : BaseListAdapter<CourseDetail>(R.layout.item_lean) {
    init {

        // Runs for each page load. Without a connection it reports a page error and sends nothing.
        setOnCallRequestPage {
            val map = Api.map
            map.put("page", "${it.page}")
            Api.run {
                val apiPath = "feature/my_school"
                protocol
                val life = getLife()
                if (!NetworkUtils.isConnected()) {
                    loadPageError("请检查网络连接状态")
                    return@run
                }
                // The TypeToken keeps the generic list type at runtime, so Gson builds
                // CourseDetail elements rather than untyped maps.
                val type = object : TypeToken<MutableList<CourseDetail>>() {}.type
                interfaceBase(apiPath, map)
                        .map {
                            // Parse the JSON response; in debug builds report where parsing failed
                            if (AppBaseConfig.debug) {
                                // Only debug builds catch JsonSyntaxException. They rethrow it
                                // with the path, the target type and the request map so the
                                // failing call is identified, while release builds let the Gson
                                // exception pass on unchanged.
                                try {
                                    ApiTools.gsonUtils.fromJson<MutableList<CourseDetail>>(it, type)
                                } catch (e: JsonSyntaxException) {
                                    e.printStackTrace()
                                    throw IllegalStateException("jsonData Gson error  path=$apiPath  type=$type map=$map")
                                }
                            } else {
                                ApiTools.gsonUtils.fromJson<MutableList<CourseDetail>>(it, type)
                            }
                        }
                        .map {
                            // Progress labels are filled in during the mapping chain, before the
                            // schedulers transformer, so convert only reads leanState and never
                            // queries the database.
                            convertTime(it)
                            it
                        }
                        .compose(ApiTools.schedulersTransformer())
                        .subscribe(object : ResultData<MutableList<CourseDetail>>() {
                            override fun onError(error: String) {
                                // The task is removed on error as well as on completion, so a
                                // failed page does not stay registered.
                                life.removeTask(hashValue)
                                loadPageError(error)
                            }

                            override fun onNext(t: MutableList<CourseDetail>) {
                                loadPage(t)
                            }

                            override fun onSubscribe(d: Disposable) {
                                // The same hashValue key is used later to remove this task.
                                life.addTask(DisposableLifeHelper(d), hashValue)
                            }

                            override fun onComplete() {
                                life.removeTask(hashValue)
                            }
                        })

            }
        }
        // Called only after the page callback has been set.
        refreshUI()
    }

    fun convertTime(list: MutableList<CourseDetail>) {

        // A null list from the database becomes an empty one, so every course then gets the
        // not-started label.
        var dbList = DBTolls.getInstace().leanList ?: ArrayList()
        list.forEach { courseDetail ->
            courseDetail.leanState = leanState(courseDetail, dbList)
        }
    }

    /**
     * 获取当前课程的学习进度
     */
    fun leanState(courseDetail: CourseDetail, dbList: List<LeanVideoDao>): String {
        // Returns the currentScale of the first record whose courseID equals the course id. If
        // several records share a course, the earliest in dbList wins, and with no match the
        // not-started text is returned.
        dbList.forEach { video ->
            if (courseDetail.id == video.courseID) {
                return video.currentScale
            }
        }
        return "未开始学习"
    }

    override fun convert(helper: BaseHolder, item: CourseDetail) {
        helper.getView<DraweeView>(R.id.item_course_src)
                .loadImageResize(item.cover)


        // The label text is computed and set even when the label ends up hidden.
        val time = getTime(item.endtime)

        val timeLable = helper.getView<View>(R.id.item_time_lable)

        // INVISIBLE rather than GONE keeps the label's space in the row. Visibility is written
        // only when it actually changes.
        if (visiableTime(item.endtime)) {
            if (timeLable.visibility != View.VISIBLE) {
                timeLable.visibility = View.VISIBLE
            }
        } else {
            if (timeLable.visibility != View.INVISIBLE) {
                timeLable.visibility = View.INVISIBLE
            }
        }
        helper.getView<TextView>(R.id.item_time_lable).text = time

        helper.getView<TextView>(R.id.item_course_title).text = item.title

        helper.getView<TextView>(R.id.item_course_title2).text = "${item.leanState}  |  ${item.degree_title}"

        // Opens the course screen for this item's id with the my-courses title.
        helper.getView<DraweeView>(R.id.item_course_src).setOnClickListener {
            RouterApp.school(item.id, "我的课程")
        }

        helper.getView<View>(R.id.rightItem).onClickOnce {
            val map = Api.map
            map.put("school_id", item.id)
            Api.run {
                protocol
                val lifeOnce = this@MyAddCourseAdapter.taskLifeOnce
                // Without a connection only a toast appears and the row stays.
                if (!NetworkUtils.isConnected()) {
                    toast("请检查网络连接状态")
                    return@run
                }
                interfaceBase("feature/my_school_delete", map, false)
                        .compose(ApiTools.schedulersTransformer())
                        .subscribe(object : ResultData<String>() {
                            override fun onError(error: String) {
                                lifeOnce.removeTask(hashValue)
                                toast(error)
                            }

                            override fun onSubscribe(d: Disposable) {
                                lifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                            }

                            override fun onNext(t: String) {
                                // Removes the row by the deleted item's current index, so it follows
                                // any rows that moved while the delete request was running.
                                val index = this@MyAddCourseAdapter.data.indexOf(item)
                                // A negative index means the item is already gone from data, so
                                // nothing is removed.
                                if (index >= 0) {
                                    this@MyAddCourseAdapter.removeAt(index)
                                }
                            }

                            override fun onComplete() {
                                lifeOnce.removeTask(hashValue)
                            }
                        })

            }
        }
    }

    fun visiableTime(time: String): Boolean {
        try {
            // endtime is in seconds and is scaled to milliseconds, so "1700000000" becomes
            // 1700000000000 and the label shows while the clock is below that. Non-numeric text
            // throws and is treated as expired.
            return System.currentTimeMillis() < (time.toLong() * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getTime(time: String): String {
        try {

            // getTimeSpan gives the whole days between endtime and now, truncated, and one is
            // added so that a partial day counts. An endtime 36 hours ahead gives 1 + 1 = 2 days,
            // and an unparsable endtime yields an empty string.
            return "剩余${TimeUtils.getTimeSpan(time.toLong() * 1000, System.currentTimeMillis(), TimeConstants.DAY) + 1L}天到期"
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

}
