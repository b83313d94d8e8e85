/*
 * Shows a paged list of donation ranking entries for one content item, identified by a type and an
 * id passed as extras. initUi checks both extras, then gives the adapter a page callback that
 * posts page, id and type to donate/ranking, parses the reply with Gson into AdmireListBean items
 * and feeds them back through loadPage or loadPageError. Each request's Disposable is held by the
 * adapter's task holder under hashValue from subscription until completion or error. The adapter
 * is attached and refreshUI called only after the callback is set.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.AdmireListAdapter
import com.caldenix.aaron.mode.AdmireListBean
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class AdmireListActivity : ListActivity() {


    internal var id: String? = null
    internal var type: String? = null

    companion object {
        /**
         * Both extras must be non-empty, or initUi closes the activity at once.
         */
        fun start(context: Context, contentType: String?, contentId: String?) {
            val intent = Intent(context, AdmireListActivity::class.java)
            intent.putExtra("contentType", contentType)
            intent.putExtra("contentId", contentId)
            context.startActivity(intent)
        }
    }

    override fun getNavTitle(): String {
        return getString(R.string.tab_admire_list)
    }

    override fun initUi() {
        val i = intent
        val b: Bundle? = i?.extras
        id = b?.getString("contentId")
        type = b?.getString("contentType")
        // TextUtils.isEmpty is true for null too, so a missing extra also ends here.
        if (TextUtils.isEmpty(id)|| TextUtils.isEmpty(type)){
            finish()
            return
        }
        val adapter = AdmireListAdapter()
        adapter.setOnCallRequestPage { p ->
            val map = Api.map
            map["page"] = p.page.toString()
            map["id"] = id?:""
            map["type"] = type?:""
            val taskLifeOnce = adapter.getTaskLifeOnce()
            if (!NetworkUtils.isConnected()) {
                // With no connection the page fails at once with a fixed message and no request is
                // made.
                adapter.loadPageError("请检查网络连接状态")
            } else {
                val path = "donate/ranking"
                // This local type shadows the field of the same name; from here on type is the
                // Gson target List<AdmireListBean>, while the field's value already sits in the
                // map.
                val type = object : TypeToken<List<AdmireListBean>>() {

                }.type
                Api.interfaceBase(
                    path, map
                ).map(object : Function<String, Any> {
                    @Throws(Exception::class)
                    override fun apply(jsonData: String): Any {
                        // In debug builds a JSON syntax error becomes an IllegalStateException
                        // naming the path, target type and request map; otherwise the Gson
                        // exception propagates unchanged.
                        if (AppBaseConfig.debug) {
                            try {
                                return if ((jsonData as Any) is List<*>) {
                                    jsonData
                                } else ApiTools.getGsonUtils().fromJson<Any>(
                                    jsonData,
                                    type
                                )
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException(
                                    "jsonData Gson error  path=" + path + "  type=" + type +
                                            " map=" + map
                                )
                            }

                        } else {
                            return if ((jsonData as Any) is List<*>) {
                                jsonData
                            } else ApiTools.getGsonUtils().fromJson<Any>(
                                jsonData,
                                type
                            )
                        }
                    }
                }).compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<Any>() {
                        override fun onComplete() {
                            // The task is removed on completion and on error alike, so the holder
                            // does not keep a finished request.
                            taskLifeOnce.removeTask(hashValue)
                        }

                        override fun onNext(o: Any) {
                            // Unchecked cast that matches the List<AdmireListBean> type the map
                            // step parses into.
                            val list = o as List<AdmireListBean>
                            adapter.loadPage(list)
                        }

                        override fun onError(error: String) {
                            taskLifeOnce.removeTask(hashValue)
                            adapter.loadPageError(error)
                        }

                        override fun onSubscribe(d: Disposable) {
                            // Registers the request under hashValue, the same key both removal
                            // calls use.
                            taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })
            }
        }
        recyclerView.adapter = adapter
        adapter.refreshUI()
    }
}
