/*
 * Shows the specials of one type id as a list, loaded in a single request with no paging, and
 * opens the detail screen when a row is tapped. Page requests from the base adapter run loadApi,
 * which checks connectivity, posts the type id to the specials endpoint and parses the JSON array
 * with Gson. The result goes to loadPage and an error text to loadPageError. The subscription is
 * registered with a TaskLife under hashValue when it starts and removed on error or completion.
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
import com.caldenix.aaron.databinding.ActivitySpecialListItemBinding
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * typeid is sent as "type_id" on every request this adapter makes.
 */
class SpecialListAdapter(val typeid: String) : BaseTAdapter<SpecialEntity>(R.layout.activity_special_list_item) {

    init {
        // RecyclerView then expects getItemId to return the same id for an item across refreshes.
        setHasStableIds(true)
        // the request carries no page: one answer is the whole list
        closeLoadMore()
        setOnCallRequestPage { loadApi() }
    }

    override fun convert(holder: BaseHolder, item: SpecialEntity) {
        // If bind returns null, the row keeps its previous entity.
        DataBindingUtil.bind<ActivitySpecialListItemBinding>(holder.itemView)?.entity = item
        holder.itemView.setOnClickListener { SpecialDetailsActivity.start(item.id) }
    }

    private fun loadApi() {
        val map = Api.map
        map["type_id"] = typeid
        Api.protocol
        // The TaskLife is read before the connectivity check, so the callbacks below use this same
        // instance.
        val life: TaskLife = taskLifeOnce
        // When offline, the page shows the error and no request is sent.
        if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
            return
        }
        val path = "v6/app/specials_intro"
        val type = object : TypeToken<List<SpecialEntity>>() {}.type
        Api.interfaceBase(path, map)
                .map(Function<String, List<SpecialEntity>> {
                    // In debug builds a parse failure is reported with the request details
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<List<SpecialEntity>>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            // The rethrown exception ends the stream, so it reaches onError below.
                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<List<SpecialEntity>>(it, type)
                    }
                })
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<SpecialEntity>>() {
                    override fun onSubscribe(d: Disposable) {
                        // The task is keyed by hashValue, the same key the error and completion
                        // callbacks remove.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(t: List<SpecialEntity>) {
                        loadPage(t)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        loadPageError(error)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
    }

}
