/*
 * Shows the user's collected items as a paged list and loads each page from the server. convert
 * fills one row and opens a school or circle detail screen on tap, depending on the owning
 * fragment's type. The init block registers the page callback. It sends the type and page number
 * to user/collection_list, parses the JSON on the transformer's schedulers, and passes the list to
 * loadPage or the error text to loadPageError. The request's Disposable is kept in a TaskLife
 * under hashValue from subscription until it completes or fails.
 */
package com.caldenix.aaron.ui.download

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.CollectBean
import com.caldenix.aaron.view.DraweeView
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.valletor.media.R
import io.reactivex.disposables.Disposable

class CollectAdapter(private val fragment: CollectFragment, layout: Int) : BaseListAdapter<CollectBean>(layout) {

    override fun convert(helper: BaseHolder, item: CollectBean) {
        helper.getView<DraweeView>(R.id.thumb).setImageURI(item.cover + QiniuImageSuffix.getThumbSmall(true))
        helper.setText(R.id.tv_title, item.title)
        item.user_items.let {
            helper.setText(R.id.tv_name, it.nicheng)
        }
        helper.itemView.setOnClickListener {
            // Any type other than "school", including null, opens the circle details screen.
            if (fragment.type == "school") {
                RouterApp.startSchoolDetailsActivity(fragment.activity, item.id, "我的收藏", "", "", "", null)
            } else {
                RouterApp.startCircleDetailsActivity(fragment.activity, item.id, "我的收藏", "", "", "", "", null)
            }
        }
    }

    init {
        setOnCallRequestPage { pageInfo ->
            val map = Api.map
            // A null fragment type is sent as an empty string, so the request still carries the
            // key.
            map["type"] = fragment.type ?: ""
            map["page"] = pageInfo.page.toString()
            val task: TaskLife = taskLifeOnce
            // Without a connection the page fails at once with a message, and no request is made.
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态")
                return@setOnCallRequestPage
            }
            // The anonymous TypeToken keeps the generic List<CollectBean?> element type at runtime
            // so the parser can build the list.
            val type = object : TypeToken<List<CollectBean?>?>() {}.type
            val path = "user/collection_list"
            Api.interfaceBase(path, map)
                    .map { jsonData: String -> ApiTools.jsonData<List<CollectBean?>>(jsonData, type, path, map) }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<List<CollectBean?>>() {
                        override fun onSubscribe(d: Disposable) {
                            task.addTask(DisposableLifeHelper(d), hashValue)
                        }

                        override fun onNext(t: List<CollectBean?>) {
                            loadPage(t)
                        }

                        override fun onComplete() {
                            task.removeTask(hashValue)
                        }

                        override fun onError(error: String) {
                            task.removeTask(hashValue)
                            loadPageError(error)
                        }
                    })
        }
    }
}
