/*
 * Lists the contents of one special and fetches them in a single request. The request sends the
 * activity's id as spec_id to the special endpoint. The JSON answer is parsed with Gson into a
 * SpecialDetailsEntity. That entity goes back to the activity as the header, and its contents
 * become the list rows. The subscription is registered with the adapter's one-shot TaskLife under
 * hashValue and removed again on error or completion. Tapping a row routes by content type.
 */
package com.caldenix.aaron.ui3.filter

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseTAdapter
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivitySpecialDetailsItemBinding
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

class SpecialDetailsAdapter(val activity: SpecialDetailsActivity) :
    BaseTAdapter<SpecialContentEntity>(R.layout.activity_special_details_item) {

    init {
        setHasStableIds(true)
        // one answer holds the special and all its contents: no paging
        closeLoadMore()
        // Paging requests from the base adapter are served by a full reload of the special.
        onCallRequestPage = {
            loadPage()
        }
    }

    override fun convert(holder: BaseHolder, item: SpecialContentEntity) {
        // Binds the row view to the item. The item is only set if the bind returns a binding.
        val binding = DataBindingUtil.bind<ActivitySpecialDetailsItemBinding>(holder.itemView)
        binding?.let { it.entity = item }
        holder.itemView.setOnClickListener {
            if (item.isSchool()) {
                // The route tag combines a fixed label with the content id. For content_id "42" it
                // reads 专题舞单_42.
                RouterApp.school(item.content_id, "专题舞单_${item.content_id}")
            } else {
                RouterApp.elegant(item.content_id, "专题舞单_${item.content_id}")
            }
        }
    }

    private fun loadPage() {
        val map = Api.map
        map["spec_id"] = activity.entity
        // The reified Gson target type is needed because fromJson takes a Type here.
        val specialType = object : TypeToken<SpecialDetailsEntity>() {}.type
        val path = "v6/app/special"
        // The one-shot task holder is captured before the async call, so the callbacks use this
        // same instance.
        val taskLifeOnce: TaskLife = this.taskLifeOnce
        // When offline, no request is made and the error path is shown at once.
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
            return
        }
        Api.interfaceBase(path, map)
            .map { data: String ->
                if (AppBaseConfig.debug) {
                    // In debug builds, a parse failure is rethrown with the path, type and
                    // parameters to make the bad answer traceable.
                    try {
                        ApiTools.gsonUtils.fromJson<SpecialDetailsEntity>(data, specialType)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$specialType map=$map")
                    }
                } else {
                    ApiTools.gsonUtils.fromJson<SpecialDetailsEntity>(data, specialType)
                }
            }
            .compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<Any>() {
                override fun onError(error: String) {
                    taskLifeOnce.removeTask(hashValue)
                    loadPageError(error)
                }

                override fun onComplete() {
                    taskLifeOnce.removeTask(hashValue)
                }

                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored under hashValue, so the task holder can dispose the
                    // request if the adapter's life ends first.
                    taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onNext(data: Any) {
                    // The subscriber is typed Any, so the parsed entity is cast back here.
                    val entity= data as SpecialDetailsEntity
                    // The header is attached before the rows are loaded.
                    activity.attachHeadView(entity)
                    // Hands the contents list to the base adapter's list-loading overload, not to
                    // the request method above.
                    loadPage(entity.contents)
                }
            })
    }
}
