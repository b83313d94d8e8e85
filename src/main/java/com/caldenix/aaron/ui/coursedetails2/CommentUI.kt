/*
 * Hosts the comment list of a course detail screen and fetches its pages from one of two
 * endpoints. load does nothing until setData has supplied a course. Once it has, load decides
 * canSend from the course's isZuoye and isPurchased flags, shows or hides the input bar,
 * configures the adapter and refreshes it. The adapter's page callback then calls
 * requestCommentNew when canSend is true and requestComment otherwise. Both parse the JSON with
 * parseResult, flatten each comment and its sub_comment replies into one list of typed rows, and
 * pass it to loadPage or the error to loadPageError.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BasePageInfo
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.CommentBean
import com.caldenix.aaron.mode.comment.CommentBeanNew
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.view.ColorTexView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type

class CommentUI(val activity: CourseDetailsActivity) : Component(activity) {

    private var mData: CourseDetail? = null

    /**
     * Built lazily on first use in init. It keeps a reference to this UI so it can read canSend
     * while binding rows.
     */
    private val commentAdapter: CommentAdapterImpl by lazy {
        CommentAdapterImpl(this)
    }

    private val layoutManager = LinearLayoutManager(context)

    init {
        LayoutInflater.from(activity).inflate(R.layout.fragment_comment, this)
        findViewById<RecyclerView>(R.id.commentList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.commentList).adapter = commentAdapter
        // Called by the adapter for each page it needs. canSend is read on every call, so any page
        // requested before load sets it goes to requestComment.
        commentAdapter.onCallRequestPage = { page: BasePageInfo ->
            val map = Api.map
            map["id"] = activity.contentID
            map["page"] = page.page.toString()
            if (canSend) {
                requestCommentNew(map, page)
            } else {
                requestComment(map, page)
            }

        }
        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

    }

    //发评论
    var canSend = false

    override fun load() {
        super.load()
        if (mData != null) {
            // Posting is enabled only for a course that is both isZuoye and purchased. In that
            // case the list gets 48 dp of extra bottom padding alongside the visible input layout;
            // otherwise only the 10 dp top padding is added.
            if (mData!!.isZuoye && mData!!.isPurchased) {
                canSend = true
                addPading(0, DisplayUtils.dp10, 0, DisplayUtils.dpInt(48))
                findViewById<View>(R.id.inputLayout).visibility = View.VISIBLE
                // The range 0 to comment_count.length covers exactly the count at the start of the
                // text. For example, a count of "12" gives characters 0 to 2 of "12 条评论".
                findViewById<ColorTexView>(R.id.input_comment_count).setTextColor(0, mData!!.comment_count.length, mData!!.comment_count + " 条评论")
                findViewById<View>(R.id.shadowBottom).visibility = View.VISIBLE
                initCommentLayout()
            } else {
                addPading(0, DisplayUtils.dp10, 0, 0)
                findViewById<View>(R.id.inputLayout).visibility = View.GONE
                findViewById<View>(R.id.shadowBottom).visibility = View.GONE
            }

            // The adapter is configured on every load, whether or not posting is on. refreshUI
            // comes last so that the type info and idol flag are already set when it runs.
            commentAdapter.initType(true, mData!!.id, mData!!.type_id, mData!!.getUID(), "播放页")
            commentAdapter.idol = mData!!.isIdolType
            commentAdapter.refreshUI()
        }
    }

    // Comments with a hot section, used when the user may post
    private fun requestCommentNew(map: MutableMap<String, String>, page: BasePageInfo) {
        val path = "school/get_comment_insert_like"
        // Captured before the request so that onSubscribe and the completion callbacks register
        // and remove the task on the same holder.
        val life = commentAdapter.taskLifeOnce
        // When offline, the request fails at once with an error page and makes no network call.
        if (!NetworkUtils.isConnected()) {
            commentAdapter.loadPageError("请检查网络连接状态")
            return
        }
        // The anonymous TypeToken subclass keeps the generic target type available to Gson at
        // runtime.
        val type = object : TypeToken<CommentBeanNew>() {}.type
        Api.interfaceBase(path, map)
                .map { json: String -> parseResult<CommentBeanNew>(json, type, path, map) }
                .map { data: CommentBeanNew? ->
                    val pageIndex = page.page
                    val list = ArrayList<CommentBean>()
                    if (data != null) {
                        // Section headers go only on page 1. First comes a type 0 "热门评论" title
                        // followed by the hot comments, if there are any, and then a type 1 "全部评论"
                        // title. Later pages carry only general comments.
                        if (pageIndex == 1) {
                            val hot = data.hot
                            if (hot != null && hot.size > 0) {
                                val hotTitle = CommentBean()
                                hotTitle.type = 0
                                hotTitle.setTitle("热门评论")
                                list.add(hotTitle)
                                data.hot.forEachIndexed { index, commentBean ->
                                    commentBean.type = 2
                                    // The first hot comment has no separator line; each later one
                                    // has one.
                                    commentBean.setShowLine(index != 0)
                                    list.add(commentBean)
                                }
                            }
                            val allTitle = CommentBean()
                            allTitle.type = 1
                            allTitle.setTitle("全部评论")
                            list.add(allTitle)
                        }
                        data.general?.forEachIndexed { index, bean ->
                            bean.type = 2
                            // The line is hidden only for index 0 on page 1, where the row
                            // directly follows the title. On page 2, index 0 shows the line
                            // because it continues the earlier rows.
                            bean.setShowLine(index != 0 || pageIndex != 1)
                            list.add(bean)
                            // Each reply becomes its own type 3 row placed right after its parent,
                            // and only comment, user_items and puser_items are copied into it. For
                            // example, two comments where the first has three replies give five
                            // rows, plus the titles on page 1.
                            bean.sub_comment?.forEach { sub ->
                                val subBean = CommentBean()
                                subBean.type = 3
                                subBean.setComment(sub.comment)
                                subBean.setUser_items(sub.user_items)
                                subBean.setPuser_items(sub.puser_items)
                                list.add(subBean)
                            }
                        }
                    }
                    _i("listData size=" + list.size)
                    list as List<CommentBean>
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<CommentBean>>() {
                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onNext(t: List<CommentBean>) {
                        commentAdapter.loadPage(t)
                    }

                    // hashValue identifies this subscriber in the task holder. The task is removed
                    // on both completion and error, and an error is also shown on the adapter as a
                    // failed page.
                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        commentAdapter.loadPageError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Wraps the Disposable so that the adapter's task holder keeps it under
                        // this subscriber's hashValue until it is removed.
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    // Plain comment list, used when the user may not post
    private fun requestComment(map: MutableMap<String, String>, page: BasePageInfo) {
        val path = "v6/school/charge_details_comment"
        val life = commentAdapter.taskLifeOnce
        if (!NetworkUtils.isConnected()) {
            commentAdapter.loadPageError("请检查网络连接状态")
            return
        }
        // This endpoint returns a bare array of comments, so no hot section or titles are built.
        val type = object : TypeToken<MutableList<CommentBean>>() {}.type
        Api.interfaceBase(path, map)
                .map { json: String -> parseResult<MutableList<CommentBean>>(json, type, path, map) }
                .map { data: MutableList<CommentBean> ->
                    val pageIndex = page.page
                    val list = ArrayList<CommentBean>()
                    data.forEachIndexed { index, bean ->
                        bean.type = 2
                        // Same rule as the general list above: !(page 1 and index <= 0) hides the
                        // line only for the very first row of page 1.
                        bean.setShowLine(!(pageIndex == 1 && index <= 0))
                        list.add(bean)
                        // Replies are flattened the same way, as type 3 rows directly after their
                        // parent.
                        if (bean.sub_comment != null) {
                            bean.sub_comment.forEach { sub ->
                                val subBean = CommentBean()
                                subBean.type = 3
                                subBean.setComment(sub.comment)
                                subBean.setUser_items(sub.user_items)
                                subBean.setPuser_items(sub.puser_items)
                                list.add(subBean)
                            }
                        }
                    }
                    list as List<CommentBean>
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<CommentBean>>() {
                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }

                    override fun onNext(t: List<CommentBean>) {
                        commentAdapter.loadPage(t)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        commentAdapter.loadPageError(error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * In debug builds a JSON syntax error is rethrown as an IllegalStateException naming the path,
     * target type and request map. Otherwise Gson's own exception propagates. In both cases the
     * throw happens inside a map step, so the Rx chain ends in an error.
     */
    private fun <T> parseResult(json: String, type: Type, path: String, map: Map<String, String>): T {
        val gson = ApiTools.gsonUtils
        if (AppBaseConfig.debug) {
            try {
                return gson.fromJson(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
            }
        }
        return gson.fromJson(json, type)
    }


    /**
     * Called only when posting is allowed. Both controls open the adapter's input: the text field
     * passes false and the face icon passes true.
     */
    private fun initCommentLayout() {
        findViewById<TextView>(R.id.input_content).setOnClickListener { v ->
            commentAdapter.showInput(false)
        }
        findViewById<ImageView>(R.id.input_comment_face).setOnClickListener { v ->
            commentAdapter.showInput(true)
        }
    }

    /**
     * Only stores the course; nothing is displayed until load runs.
     */
    fun setData(data: CourseDetail) {
        this.mData = data
    }


    /**
     * Adds the given amounts to the current padding rather than replacing it; for example, an
     * existing top padding of 5 plus t of 10 gives 15. Turning off clipToPadding lets rows scroll
     * through the padded area.
     */
    override fun addPading(l: Int, t: Int, r: Int, b: Int) {
        val view = findViewById<RecyclerView>(R.id.commentList)
        view.clipToPadding = false
        view.setPadding(view.paddingLeft + l, view.paddingTop + t, view.paddingRight + r,
                view.paddingBottom + b)
    }

}
