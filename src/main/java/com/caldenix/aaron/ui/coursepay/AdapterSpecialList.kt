/*
 * Pages the items of the currently selected tag from the charge-special details endpoint and shows
 * each as a cover thumbnail that opens the school details screen. The activity's selectId is read
 * on every page request, so changing it and refreshing reloads the list for the new tag. Each
 * request registers its disposable with the lifecycle helper on subscribe and unregisters it on
 * completion or error.
 */
package com.caldenix.aaron.ui.coursepay

import android.app.Activity
import android.view.View

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.welranix.adapter.adapter.BasePageInfo
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class AdapterSpecialList(activity: SchoolPayListActivity, val where: String) : BaseListAdapter<ItemBean>(R.layout.layout_block_school_list_img_details) {
    init {
        // The callback reports its result through loadPage on success or loadPageError on failure,
        // including when offline.
        setOnCallRequestPage { pageInfo: BasePageInfo ->
                val map = Api.map
                map["page"] = pageInfo.page.toString()
                // selectId is read when each request is built, not when the adapter is created.
                map["id"] = activity.selectId
                val life = taskLifeOnce

                // Returns with a fixed error message before any request is made or task is
                // registered.
                if (!NetworkUtils.isConnected()) {
                    loadPageError("请检查网络连接状态")
                    return@setOnCallRequestPage
                }
                val type = object : TypeToken<List<ItemBean>>() {}.type
                val path = "v6/school/charge_special_details"

                Api.interfaceBase(path, map).map(object : Function<String, Any> {
                    override fun apply(jsonData: String): Any {
                        // In debug builds, a malformed payload becomes an IllegalStateException
                        // carrying the path, type and params, which ends the stream with an error.
                        // Release builds let the JsonSyntaxException through unchanged.
                        return if (AppBaseConfig.debug) {
                            try {
                                if ((jsonData as Any) is List<*>) {
                                    jsonData
                                } else {
                                    ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }

                        } else {
                            if ((jsonData as Any) is List<*>) {
                                jsonData
                            } else {
                                ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
                            }
                        }
                    }
                })
                        .compose(ApiTools.schedulersTransformer<Any>())
                        .subscribe(object : ResultData<Any?> (){
                            override fun onNext(t: Any?) {
                                val list = t as List<ItemBean>
                                loadPage(list)
                            }

                            override fun onError(error: String) {
                                // Error and completion both remove the task that onSubscribe
                                // registered under the same hashValue key.
                                life.removeTask(hashValue)
                                loadPageError(error)
                            }

                            override fun onSubscribe(d: Disposable) {
                                life.addTask(DisposableLifeHelper(d), hashValue)
                            }

                            override fun onComplete() {
                                life.removeTask(hashValue)
                            }
                        })
        }

    }

    override fun convert(holder: BaseHolder, item: ItemBean) {
        // A null cover yields a null url, not a url made of the suffix alone.
        val url = item.cover?.let {
            it + QiniuImageSuffix.getThumb2_278(true)
        }
        holder.getView<DraweeView>(R.id.thumbImage).setImageURI(url)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the constructor's where along with empty strings and null for the other
                // arguments. A context that isn't an Activity is passed as null.
                RouterApp.startSchoolDetailsActivity(v.context as? Activity, item.id, where, "", "", "", null)
            }
        })
    }

}
