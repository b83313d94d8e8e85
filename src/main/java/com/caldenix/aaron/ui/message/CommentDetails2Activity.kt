/*
 * Shows one message's comment detail screen: loadData fetches the message through
 * "message/details", fills HeadView with it and configures the adapter before calling refreshUI.
 * Comment pages come through the adapter's page-request callback, which parses each response into
 * CommentBeanNew and flattens it into CommentBean rows. Row type 0 is the hot header, 1 the
 * all-comments header, 2 a comment and 3 a sub-comment. The adapter reports comment changes back
 * through onRefreshComment.
 */
package com.caldenix.aaron.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.comment.CommentAdapter
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.mode.CommentBean
import com.caldenix.aaron.mode.MsgResult
import com.caldenix.aaron.mode.comment.CommentBeanNew
import com.caldenix.aaron.mode.comment.CommentDetailsBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools as HttpApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_comment_details.*
import kotlinx.android.synthetic.main.layout_input_view.*

class CommentDetails2Activity : BaseActivity(), CommentAdapter.OnCommentRefresh {

    val adapterAll: CommentAdapter by lazy { CommentAdapter() }

    // Read from the "msgResult" extra that start puts in; contentID and isSchools unwrap it with
    // !!, so launching without that extra throws when either is first read.
    val msgResult: MsgResult? by lazy { intent.getParcelableExtra<MsgResult>("msgResult") }
    val headView: HeadView by lazy { HeadView(this) }
    val contentID: String by lazy { msgResult!!.ext.id }
    // Decides which of the two comment endpoints the page callback calls.
    val isSchools: Boolean by lazy { "school" == msgResult!!.ext.type }

    override fun initUiAndListener(bundle: Bundle?) {
        yyl_recycler_view.adapter = adapterAll

        adapterAll.onCommentRefresh = this
        adapterAll.addHeaderView(headView)

        // Runs for each page the adapter asks for; the response is parsed, turned into rows, then
        // handed back through loadPage or loadPageError.
        adapterAll.setOnCallRequestPage { page ->
            val path = if (isSchools) "school/get_comment_insert_like" else "elegant/get_comment_insert_like"
            val type = object : TypeToken<CommentBeanNew>() {}.type
            val map = Api.map
            map["id"] = contentID
            map["page"] = page.page.toString()
            Api.interfaceBase(path, map)
                    .map { jsonData ->
                        // in debug builds a parse failure is reported with the request details
                        if (AppBaseConfig.debug) {
                            try {
                                HttpApiTools.gsonUtils.fromJson<CommentBeanNew>(jsonData, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                            }
                        } else {
                            HttpApiTools.gsonUtils.fromJson<CommentBeanNew>(jsonData, type)
                        }
                    }
                    .compose(HttpApiTools.schedulersTransformer())
                    .map{ commentBeanNew ->

                        val pageNo = page.page
                        val listData = ArrayList<CommentBean>()

                        // Headers only go on page 1, so later pages append plain rows. For
                        // example, page 1 with 2 hot and 3 general comments gives the hot header,
                        // 2 hot rows, the all-comments header and 3 general rows, plus any
                        // sub-comment rows.
                        if (pageNo == 1) {
                            commentBeanNew.hot?.let { comment ->
                                if (comment.isNotEmpty()) {
                                    listData.add(CommentBean().apply {
                                        this.type = 0
                                        this.title = "热门评论"
                                    })
                                    comment.forEachIndexed { index, commentAll ->
                                        commentAll.type = 2
                                        // The first hot comment has no divider line; the rest do.
                                        commentAll.isShowLine = index != 0
                                        listData.add(commentAll)
                                    }
                                }
                            }

                            // Added on page 1 even when there are no hot comments.
                            listData.add(CommentBean().apply {
                                this.type = 1
                                this.title = "全部评论"
                            })
                        }

                        commentBeanNew.general?.let { comment ->
                            comment.forEachIndexed { index, commentAll ->
                                commentAll.type = 2
                                // On later pages every comment gets a line, because it continues
                                // the list from the previous page.
                                commentAll.isShowLine = index != 0 || pageNo != 1
                                listData.add(commentAll)
                                // Each sub-comment becomes its own type 3 row placed right after
                                // its parent, copying only comment and the two user fields.
                                commentAll.sub_comment?.forEach { item ->
                                    listData.add(CommentBean().apply {
                                        this.type = 3
                                        this.comment = item.comment
                                        this.user_items = item.user_items
                                        this.puser_items = item.puser_items
                                    })
                                }
                            }
                        }

                        _i("listData size=" + listData.size)

                        listData
                    }
                    .subscribe(object : ResultData<List<CommentBean>>() {
                        override fun onComplete() {
                            // The task was registered under hashValue in onSubscribe; it is
                            // removed on both completion and error.
                            adapterAll.taskLifeOnce.removeTask(hashValue)
                        }

                        override fun onNext(listData: List<CommentBean>) {
                            adapterAll.loadPage(listData)
                        }

                        override fun onError(error: String) {
                            adapterAll.taskLifeOnce.removeTask(hashValue)
                            adapterAll.loadPageError(error)
                        }

                        override fun onSubscribe(d: Disposable) {
                            adapterAll.taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                        }
                    })

        }


        // false opens the input as text; the face button passes true.
        input_content.setOnClickListener { headView.showInput(false) }
        input_comment_face.setOnClickListener { headView.showInput(true) }
        input_comment_face.visibility = View.VISIBLE
        input_comment_count.visibility = View.GONE

        yyl_nav_bar.setLeftBtnClick { finish() }

        // Retry repeats the whole details request, which also refreshes the list again.
        statusView.setOnRetryClickListener { loadData() }
    }

    companion object {
        fun start(context: Context, msgResult: MsgResult) {
            context.startActivity(Intent(context, CommentDetails2Activity::class.java).putExtra("msgResult", msgResult))
        }
    }

    override fun loadData() {
        // With no network, nothing is requested and statusView is left to show that state.
        if (statusView.checkNotNetwork()) return
        val map = helper.map
        map["id"] = msgResult!!.id
        subscription = api.getInterface(ApiTools.get(CommentDetailsBean::class.java), "message/details", map)
                .subscribe(object : Observer<CommentDetailsBean>() {
                    override fun onError(e: String) {
                        statusView.showError()
                    }

                    override fun onNext(data: CommentDetailsBean?) {
                        data?.let {
                            // initType runs before refreshUI so the adapter already has the type,
                            // id, uid and where value when it refreshes.
                            adapterAll.initType(isSchools, contentID, msgResult!!.ext.type, msgResult!!.ext.uid, where)
                            headView.setData(data)
                            // A null body leaves the status view as it was; only onError shows the
                            // error state.
                            statusView.showContent()
                            adapterAll.refreshUI()
                        }
                    }
                })

    }

    override fun initContentView(): Int = R.layout.activity_comment_details

    // Passed to the adapter in initType.
    val where = "消息"


    // When a comment is added, only the header count goes up. Otherwise the given count replaces
    // it and the list reloads through refreshUI.
    override fun onRefreshComment(isAdd: Boolean, commentCount: String) {
        if (isAdd) {
            headView.addCommentCount()
        } else {
            headView.setCommentData(commentCount)
            adapterAll.refreshUI()
        }
    }

}
