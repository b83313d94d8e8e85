/*
 * Shows one page-by-page list of message results for the category named by the "type" extra
 * ("fans", "comment", "like" or "system"). start builds the launching intent. initUi stores the
 * type, sets the title, attaches the lazy adapter and calls refreshUI. The adapter's page callback
 * posts the page number and type to "message/get_result", parses the reply into MsgResult items,
 * and hands them to loadPage or loadPageError. bindData fills each row and sends taps to a screen
 * chosen by the list type and the item's ext.type.
 */
package com.caldenix.aaron.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.setImage
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.MsgResult
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class MsgResultAty : ListActivity() {
    /**
     * Defaults to "comment" until initUi overwrites it. Each page request reads this field, so it
     * must be set before refreshUI runs.
     */
    var type: String = "comment"

    companion object {
        fun start(context: Context, type: String, isOut: Boolean) {
            val aty = Intent(context, MsgResultAty::class.java)
            val bundle = Bundle()
            bundle.putString("type", type)
            aty.putExtras(bundle)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (isOut)
                aty.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(aty)
        }
    }

    override fun initUi() {
        // A missing extras bundle or a missing key both fall back to "comment".
        val type = intent?.extras?.getString("type", "comment")
        this.type = type ?: "comment"
        // titleStr is computed from type, so this must come after the assignment above.
        navBar.setConterTitleTxt(titleStr)
        recyclerView.adapter = adapter
        adapter.refreshUI()
    }

    override fun getNavTitle(): String = titleStr

    val titleStr: String
        get() {
            val msgTypeArray = this.resources.getStringArray(R.array.msg_array)
            // Maps the type to a position in msg_array, e.g. "like" gives 2, the third entry. Any
            // other string gives -1, which shows the app name instead. The array needs at least
            // four entries.
            val index = when (this.type) {
                "fans" -> 0
                "comment" -> 1
                "like" -> 2
                "system" -> 3
                else -> -1
            }
            return if (index == -1) getString(R.string.apk_app_name) else msgTypeArray[index]
        }

    val adapter: BaseListAdapter<MsgResult> by lazy {
        object : BaseListAdapter<MsgResult>(R.layout.item_msg_like) {
            init {
                setOnCallRequestPage { basePage ->
                    val map = Api.map
                    map["page"] = basePage.page.toString()
                    map["type"] = this@MsgResultAty.type
                    if (!NetworkUtils.isConnected()) {
                        // When offline, the page fails at once and no request is sent.
                        loadPageError("请检查网络连接状态")
                    } else {
                        val path = "message/get_result"
                        Api.interfaceBase(path, map)
                                .map(object : Function<String, List<MsgResult>> {
                                    // The TypeToken keeps the generic List<MsgResult> type,
                                    // because Gson cannot recover an erased generic type from a
                                    // class literal.
                                    private val type = object : TypeToken<List<MsgResult>>() {

                                    }.type!!

                                    @Suppress("UNCHECKED_CAST")
                                    override fun apply(t: String): List<MsgResult> {
                                        // In debug builds a Gson parse failure is rethrown as
                                        // IllegalStateException naming the path, type and
                                        // parameters. In other builds the parse exception goes
                                        // down the stream unchanged.
                                        return if (AppBaseConfig.debug) {
                                            try {
                                                if ((t as Any) is List<*>)
                                                    (t as Any) as List<MsgResult>
                                                else ApiTools.gsonUtils.fromJson(t, type)
                                            } catch (e: JsonSyntaxException) {
                                                e.printStackTrace()
                                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                                            }
                                        } else {
                                            if ((t as Any) is List<*>)
                                                (t as Any) as List<MsgResult>
                                            else ApiTools.gsonUtils.fromJson(t, type)
                                        }
                                    }

                                }).compose(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<List<MsgResult>>() {
                                    override fun onNext(list: List<MsgResult>) {
                                        loadPage(list)
                                    }

                                    override fun onComplete() {
                                        // Removes the key that onSubscribe registered, so a
                                        // finished request is no longer tracked.
                                        taskLifeOnce.removeTask(hashValue)
                                    }

                                    override fun onError(error: String) {
                                        // An error also ends the stream, so the entry is removed
                                        // here as well before the page is marked failed.
                                        taskLifeOnce.removeTask(hashValue)
                                        loadPageError(error)
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        // Registers the subscription in taskLifeOnce under
                                        // hashValue. Both terminal callbacks remove it by that
                                        // same key.
                                        taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                                    }

                                })
                    }
                }
            }

            override fun convert(holder: BaseHolder, item: MsgResult) {
                bindData(holder, item)
            }
        }
    }

    fun bindData(helper: BaseHolder, item: MsgResult) {

        helper.setImage(R.id.face, QiniuImageSuffix.getFace(false, item.ext.face))

        helper.setText(R.id.name, item.ext.nicheng)

        // Rows with a face image show "time | content". Rows without one show only the insert
        // time.
        if (item.ext.face.isNotEmpty())
            helper.setText(R.id.tv_content, "${item.inserttime} | ${item.content}")
        else
            helper.setText(R.id.tv_content, item.inserttime)

        // A null cover counts as no cover. The thumbnail URL gets the small-face suffix only when
        // a cover is present.
        val hasCover = item.ext.cover?.isNotEmpty() ?: false
        helper.getView<View>(R.id.face).setOnClickListener {
            RouterApp.startUserHome(context, item.ext.id, "消息评论页")
        }
        helper.setGone(R.id.ivThumb, hasCover)
        if (hasCover)
            helper.setImage(R.id.ivThumb, "" + item.ext.cover + QiniuImageSuffix.getFaceSmall())

        helper.itemView.setOnClickListener {
            // "comment" rows open the comment detail screen. "like" and "system" rows branch on
            // item.ext.type. "fans" rows, and any ext.type other than the three listed, do nothing
            // on tap.
            when (type) {
                "comment" -> CommentDetails2Activity.start(context, item)

                "like", "system" -> {
                    when (item.ext.type) {
                        "elegant" -> RouterApp.startCircleDetailsActivity(context, item.ext.id, "消息", "", "", "", "", null)

                        "school" -> RouterApp.startSchoolDetailsActivity(context, item.ext.id, "消息", "", "", "", null)

                        "feedback" -> RouterApp.startFeedBack(context)
                    }
                }

            }
        }
    }

}
