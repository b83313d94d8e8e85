/*
 * Shows a paged list of purchase records fetched from the "wallet/tiaobi_trading" endpoint. The
 * adapter's page callback builds the request parameters, checks connectivity, and converts the
 * response into a List<TiaoBiRecord>. It then hands each page to loadPage, or the message to
 * loadPageError. Each subscription is tracked in taskLifeOnce under hashValue and removed on
 * completion or error. initUi attaches the adapter and calls refreshUI, which starts the first
 * page request.
 */
package com.caldenix.aaron.ui.pay.account

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.welranix.adapter.adapter.BasePageInfo
import com.caldenix.aaron.mode.pay.TiaoBiRecord
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.valletor.media.R

import io.reactivex.disposables.Disposable

//兑换记录
class TiaoBiRecordActivity : ListActivity() {

    /**
     * Built lazily on first use, so its page callback is registered before initUi triggers the
     * first load.
     */
    val adapter by lazy {
        object : BaseListAdapter<TiaoBiRecord>(com.caldenix.aaron.R.layout.item_tiao_bi_record) {

            init {
                //请求分页
                setOnCallRequestPage { page: BasePageInfo ->
                    val map = Api.map
                    // The page number is sent as a string in the shared parameter map; page 2
                    // becomes "2".
                    map["page"] = page.page.toString()
                    // The tracker is read once here so that the add and the removes below all use
                    // the same instance.
                    val taskLife = taskLifeOnce
                    var error = false
                    //无网络强制
                    if (!NetworkUtils.isConnected()) {
                        // When offline, the page fails with a message and no request is made for
                        // it.
                        loadPageError("请检查网络连接状态")
                        error = true
                    }
                    if (!error) {
                        // This runtime type lets Gson build a List<TiaoBiRecord> rather than a
                        // list of generic maps.
                        val type = object : TypeToken<List<TiaoBiRecord>>() {}.type
                        val path = "wallet/tiaobi_trading"
                        Api.interfaceBase(path, map)
                            .map {
                                // A response that is already a List passes through unchanged;
                                // anything else is parsed from JSON.
                                if (com.caldenix.base.AppBaseConfig.debug) {
                                    try {
                                        //解析json
                                        if ((it as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(it, type) else it
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                        // In debug builds, a parse failure becomes an exception
                                        // that names the path, type and parameters.
                                        error("jsonData Gson error  path=$path  type=$type map=$map")
                                    }
                                } else {
                                    // Release builds do the same conversion without catching parse
                                    // errors.
                                    if ((it as Any) !is List<*>) ApiTools.gsonUtils.fromJson<Any>(it, type) else it
                                }
                            }
                            .compose(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<Any?>() {

                                override fun onSubscribe(d: Disposable) {
                                    // The subscription is registered under hashValue, which is the
                                    // same key the error and completion paths remove.
                                    taskLife.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                // This is an unchecked cast, and a null result is passed to
                                // loadPage as it is.
                                override fun onNext(any: Any?) {
                                    //成功
                                    val list = any as List<TiaoBiRecord>?
                                    loadPage(list)
                                }

                                override fun onError(msg: String) {
                                    // The task entry is cleared before the error is shown on the
                                    // page.
                                    taskLife.removeTask(hashValue)
                                    //失败
                                    loadPageError(msg)
                                }

                                override fun onComplete() {
                                    taskLife.removeTask(hashValue)
                                }
                            })
                    }
                }
            }

            //绑定数据
            override fun convert(baseHolder: BaseHolder, item: TiaoBiRecord) {
                // The title comes from the nested content object, and the view IDs are taken from
                // two different R classes.
                baseHolder.setText(R.id.tv_title, item.content.title)
                baseHolder.setText(com.caldenix.aaron.R.id.tv_time, item.insertdate)
                baseHolder.setText(R.id.tv_money, item.price)
            }

        }
    }

    override fun initUi() {
        with(recyclerView) {
            // Turning off clipToPadding with a small top padding lets rows scroll through the gap
            // instead of being cut off at it.
            clipToPadding = false
            setPadding(0, DisplayUtils.dp5, 0, 0)
            adapter = this@TiaoBiRecordActivity.adapter
        }
        //第一次进行
        adapter.refreshUI()
    }

    override fun getNavTitle(): String {
        return "购买记录"
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, because the screen needs nothing beyond a context.
            val intent = Intent(context, TiaoBiRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
