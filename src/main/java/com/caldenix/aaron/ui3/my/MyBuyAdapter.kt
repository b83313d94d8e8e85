/*
 * Loads the user's purchased courses page by page from the user/pay_school endpoint, marks each
 * item with its local download state and whether it has a new message, then hands the list to the
 * base list adapter and binds each row. The request callback is registered in init before
 * refreshUI runs. Each request's subscription is registered with the task lifetime under hashValue
 * when it subscribes, and removed again on completion or error.
 */
package com.caldenix.aaron.ui3.my

import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.privateletter.msg.MsgSystem
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class MyBuyAdapter : BaseListAdapter<Task2Items>(R.layout.item_pay_course2) {

    /**
     * 未读消息
     */
    private val unreadMsg = ArrayList<MsgSystem>()

    init {
        // The callback gets the requested page and sends its number as the "page" parameter; every
        // path ends in either loadPage or loadPageError.
        setOnCallRequestPage { page ->
            val values = Api.map
            values["page"] = page.page.toString()
            // Captured once so the add and the remove calls below act on the same lifetime holder.
            val life = taskLifeOnce
            // When offline, no request is made and the page is reported as failed.
            if (!NetworkUtils.isConnected()) {
                loadPageError("请检查网络连接状态")
                return@setOnCallRequestPage
            }
            // The anonymous subclass keeps the generic List<Task2Items> type at runtime so Gson
            // can parse into it.
            val type = object : TypeToken<List<Task2Items>?>() {

            }.type
            Api.interfaceBase("user/pay_school", values)
                .map<Any> {
                    // 调试模式下解析失败时带上请求信息抛出
                    if (AppBaseConfig.debug) {
                        // In debug builds a parse failure is rethrown with the path, type and
                        // parameters, which makes a bad response easy to locate.
                        try {
                            ApiTools.gsonUtils.fromJson<Any>(it, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=user/pay_school  type=$type map=$values")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<Any>(it, type)
                    }
                }
                .compose<Any>(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any?>() {
                    override fun onNext(t: Any?) {
                        // Unchecked cast that relies on the type token used in the parse above.
                        val data = t as List<Task2Items>

                        for (citin in data) {
                            // Both fields are set before loadPage, so convert and createNameState
                            // already see them when rows are bound.
                            citin.downstate = if (DBTolls.getInstace().getDownloadCourseDetailState(citin.id)) {
                                "已缓存"
                            }else{
                                ""
                            }
                            // 为数据赋值，判断是否有消息
                            citin.hasNew = qureyHasNew(citin.id)
                        }
                        loadPage(data)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onError(error: String) {
                        // Uses the same hashValue key that onSubscribe registered.
                        life.removeTask(hashValue)
                        loadPageError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
        }
        // Runs after the request callback is set, so any page request it triggers has a handler.
        refreshUI()
    }

    fun qureyHasNew(id: String?):Boolean{
        // Messages with a null ext are skipped, and an empty unreadMsg list gives false.
        return unreadMsg.any { it.ext != null && id == it.ext.id }
    }

    /**
     * 拼接名字和状态
     */
    fun createNameState(item: Task2Items): String? {
        // With nicheng "abc" and downstate "X" the result is "abc   |   X"; with null user_items
        // and an empty downstate it is "".
        val builder = StringBuilder()
        builder.append(if (item.user_items==null) "" else item.user_items.nicheng)
        if (item.downstate.isNullOrEmpty()) return builder.toString()
        return builder.append("   |   ").append(item.downstate).toString()
    }


    override fun convert(holder: BaseHolder, item: Task2Items) {
        (holder.getView<View>(R.id.drawee_cource) as DraweeView).loadImageResize(item.cover)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_name, createNameState(item))
        holder.setText(R.id.tv_hint,"精品")
        // A click routes by the item's id; tv_hint is always set to the same fixed label.
        holder.itemView?.setOnClickListener{
            RouterApp.school(item.id,"我购买的课程")
        }
    }
}
