/*
 * Shows a paged list of master groups. Each page request from the multi-mode adapter goes to
 * loadPage, which checks connectivity, calls v6/app/master with the page number, turns the reply
 * into a ResultEntity and passes its items to convertAdapter. convertAdapter flattens the groups
 * into sections and gives them to the adapter as one page. Request lifetimes are tracked in
 * lifeOne.
 */
package com.caldenix.aaron.ui3.filter

import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseMultiMode
import com.welranix.adapter.adapter.BaseMultiModeAdapter
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityMasterBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.baseadapter.LineAdapter
import com.caldenix.aaron.ui3.baseadapter.LineSize
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * 大师课堂
 */
class MasterActivity : BaseActivityBinding<ActivityMasterBinding>() {

    /**
     * One adapter receives both loaded pages and page errors, from the request callbacks and from
     * convertAdapter.
     */
    val adapter = BaseMultiModeAdapter()
    override fun bindLayout() = R.layout.activity_master

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.activity = this
        // The callback is set before refreshUI so that page requests from the adapter reach
        // loadPage, whose only caller is this callback.
        adapter.onCallRequestPage = {
            loadPage(it.page)
        }
        adapter.refreshUI()
    }

    /**
     * 加载每页数据
     */
    private fun loadPage(page: Int) {
        val params = Api.map
        params["page"] = page.toString()
        val api = Api
        Api.protocol
        val life: TaskLife = lifeOne
        // When offline, the adapter gets an error and no request is made or task registered.
        if (!NetworkUtils.isConnected()) {
            adapter.loadPageError("请检查网络连接状态")
            return
        }
        val path = "v6/app/master"
        val type = object : TypeToken<ResultEntity>() {}.type
        api.interfaceBase(path, params)
                .map {
                    // Gson parses the reply only when it is not already a ResultEntity. In debug
                    // builds a JSON syntax error is rethrown with the path, type and params, and
                    // otherwise it propagates as it is.
                    var result: Any = it
                    if (AppBaseConfig.debug) {
                        try {
                            if (result !is ResultEntity) {
                                result = ApiTools.gsonUtils.fromJson(it, type)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$params")
                        }
                    } else {
                        if (result !is ResultEntity) {
                            result = ApiTools.gsonUtils.fromJson(it, type)
                        }
                    }
                    result
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any>() {
                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onNext(data: Any) {
                        // The map step yields a ResultEntity, so this cast holds.
                        val entity = data as ResultEntity
                        convertAdapter(entity.items)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        adapter.loadPageError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The task is registered under hashValue so that onComplete and onError
                        // remove the same key.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * Each group adds a header, then a course section only if schools is non-null, then a divider.
     * For example, two groups where only the first has schools give five sections, and null items
     * load an empty page.
     */
    fun convertAdapter(items: List<MasterGroupEntity>?) {
        val list = mutableListOf<BaseMultiMode>();
        items?.run {
            forEach {
                list.add(MasterGroupAdapter(it))
                it.schools?.run {
                    list.add(MasterSchoolAdapter(this))
                }
                list.add(LineAdapter(LineSize.LineStyle1))
            }
        }
        adapter.loadPage(list)
    }
}
