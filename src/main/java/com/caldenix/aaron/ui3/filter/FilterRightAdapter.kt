/*
 * A paged list of schools for the right-hand panel of FilterActivity. Each page request reads the
 * activity's current category, sort and free filters, fetches v6/app/schools, and parses the reply
 * into a FilterListEntity. The total count goes back to the activity, and the schools go to
 * loadPage. The request is held in taskLifeOnce until it completes or fails. Tapping a row opens
 * the school and logs the active filters.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityFilterRightItemBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.functions.Function
import io.reactivex.disposables.Disposable

class FilterRightAdapter(val activity: FilterActivity) :
    BaseListAdapter<FilterSchool>(R.layout.activity_filter_right_item) {

    init {
        // The adapter calls this for each page it needs. it.page is the page number to request.
        this.setOnCallRequestPage {
            val map = Api.map
            // All filter values are read fresh from the activity on each request, so a page that
            // loads after a filter change uses the new filters.
            map["page"] = it.page.toString()
            map["type_id"] = activity.getPostID()
            map["sort"] = sortValue()
            map["free"] = activity.selectRightVIP
            // The holder is captured once so that the add and remove calls below act on the same
            // object.
            val taskLifeOnce = taskLifeOnce
            val path = "v6/app/schools"
            if (!NetworkUtils.isConnected()) {
                // When offline the page fails straight away and no request is made.
                loadPageError("请检查网络连接状态")
            } else {
                val type = object : TypeToken<FilterListEntity>() {
                }.type
                // A value that is already a FilterListEntity is passed through unchanged.
                // Otherwise the JSON string is parsed with the shared Gson instance.
                Api.interfaceBase(path, map).map(Function<String, Any> { jsonData ->
                    if (AppBaseConfig.debug) {
                        try {
                            if ((jsonData as Any) is FilterListEntity) {
                                return@Function jsonData
                            } else {
                                return@Function ApiTools.gsonUtils
                                    .fromJson<FilterListEntity>(jsonData, type)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error " + " path=" + path + "  type=" + type + " map=" + map)
                        }
                    } else {
                        if ((jsonData as Any) is FilterListEntity) {
                            return@Function jsonData
                        } else {
                            return@Function ApiTools.gsonUtils
                                .fromJson<FilterListEntity>(jsonData, type)
                        }
                    }
                }).compose(ApiTools.schedulersTransformer<Any>())
                    .subscribe(object : ResultData<Any>() {
                        override fun onComplete() {
                            // Both termination paths remove the subscription stored under
                            // hashValue in onSubscribe.
                            taskLifeOnce.removeTask(hashValue)
                        }

                        override fun onNext(data: Any) {
                            val entity = data as FilterListEntity
                            // The count is updated before the rows are loaded, so the total on
                            // screen matches this response even when schools is null.
                            activity.changeRightCount(entity.total)
                            loadPage(entity.schools)
                        }

                        override fun onError(message: String) {
                            taskLifeOnce.removeTask(hashValue)
                            loadPageError(message)
                        }

                        override fun onSubscribe(mDisposable: Disposable) {
                            // Tying the disposable to hashValue lets the holder cancel a page
                            // request that is still running.
                            taskLifeOnce.addTask(
                                DisposableLifeHelper(mDisposable),
                                hashValue
                            )
                        }
                    })
            }
        }
    }

    /**
     * The choice follows the activity's selectHot flag: true sends sort=hotest and false sends
     * sort=latest.
     */
    fun sortValue(): String {
        return if (activity.selectHot.get()) {
            "hotest"
        } else {
            "latest"
        }
    }

    override fun onPullRefresh() {
        // A pull-to-refresh reloads the list through refreshUI(true), which starts the paging
        // again with the current filters.
        refreshUI(true)
    }

    override fun convert(holder: BaseHolder, item: FilterSchool) {
        DataBindingUtil.bind<ActivityFilterRightItemBinding?>(holder.itemView)?.apply {
            this.entity = item
        }

        holder.itemView.setOnClickListener {
            // Opens the tapped school by its id, then logs the click together with the current
            // left, right, hot and tag titles.
            RouterApp.school(item.id, "全部课程", "", "")
            Track3.action16(
                item.id,
                activity.selectLeftTitle,
                activity.selectRightTopTitle,
                activity.hotTitle,
                activity.lableTitle.get() ?: "全部"
            )
        }
    }
}
