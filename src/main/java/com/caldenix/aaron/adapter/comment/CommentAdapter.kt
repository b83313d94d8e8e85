/*
 * Shows one piece of content's comments as a flat RecyclerView list, and lets the user load, post
 * and delete them. Each page from the school or elegant comment endpoint is flattened by
 * getListData into four row kinds: two section titles, comments, and one row per reply placed
 * right after its parent. Tapping a row stores that comment's id, author and position in pid,
 * puserItem and puserIndex. The input screen then opens, and a successful send inserts the new
 * comment or reply locally without a reload. A long press offers deletion to the content owner or
 * the comment's author. initType must run before any load or send, and isProgress and
 * lastClickTime, shared by every send and delete, keep overlapping or rapid requests from
 * starting.
 */
package com.caldenix.aaron.adapter.comment

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.mContext
import com.chad.library.adapter.base.mData
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.base.BaseMutiListAdapter
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.api.Subscriber
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.mode.CommentBean
import com.caldenix.aaron.mode.CommentEntity
import com.caldenix.aaron.mode.ResultCommentCourse
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.mode.comment.CommentBeanNew
import com.caldenix.aaron.mode.comment.CommentDetailsBean
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.input.InputAty
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.SpanUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.http.utils.ApiTools as HttpApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * Open for subclassing; contentId, typeId and contentUid keep their empty defaults until initType
 * is called, and every request and ownership check reads them.
 */
open class CommentAdapter : BaseMutiListAdapter<CommentBean, BaseViewHolder>() {
    // The screen the list is shown in; read only once the adapter is attached to its RecyclerView.
    val activity: BaseActivity get() = context as BaseActivity
    /**
     * Both title kinds share one layout; they stay separate types so addComment can find the "all
     * comments" title by TYPE_TITLE2.
     */
    init {
        addItemType(TYPE_TITLE1, R.layout.item_comment_title)
        addItemType(TYPE_TITLE2, R.layout.item_comment_title)
        addItemType(TYPE_COMMENT, R.layout.item_comment)
        addItemType(TYPE_SUB, R.layout.item_comment_sub)
    }

    /**
     * Chooses the school endpoints and tracking labels over the elegant ones for loading, sending
     * and deleting.
     */
    private var isSchool: Boolean = false
    /**
     * True while a send or delete request is running; checkState refuses to open input while it is
     * set.
     */
    private var isProgress: Boolean = false
    private var _loadingDialog: MaterialDialog? = null

    var onCommentRefresh: OnCommentRefresh? = null
    /**
     * When set, checkState blocks every comment attempt and shows the pay-course hint instead.
     */
    var isCharge99 = false
    /**
     * Set when a send completes and reset to 0 when one fails, so onSendClick throttles only after
     * successes and a failed send can be retried at once.
     */
    private var lastClickTime: Long = 0

    interface OnCommentRefresh {
        /**
         * addOrDelete is true after a local add and false after a delete; only deletes pass
         * commentCount, taken from the server reply, so adds keep the default.
         */
        fun onRefreshComment(addOrDelete: Boolean, commentCount: String = "0")
    }

    /**
     * Read through activity, so it is only usable once the adapter is attached.
     */
    val userStorage get() = activity.userStorage
    private var contentId = ""
    private var typeId = ""
    private var contentUid = ""
    private var isSubComment: Boolean = false
    var isVideo = true
    var idol = false
    /**
     * Parent comment id sent with each new comment; a row tap or oneItemClick sets it.
     */
    private var pid = "0"
    private val whereComment: String = "播放页"
    /**
     * Author and adapter position of the tapped row; addCommentSub uses them to build and place
     * the local reply.
     */
    private var puserItem: UserEntity? = null
    private var puserIndex: Int = 0
    private var whereEvent: String? = null


    /**
     * The view type comes straight from the bean, so every bean put in mData needs one of the four
     * type constants; getListData, processData and the add methods set it.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun convert(helper: com.welranix.adapter.adapter.BaseHolder, item: CommentBean) {
        if (helper == null || item == null) return
        when (item.type) {
            TYPE_TITLE1 -> setItemTitle(helper, item)
            TYPE_TITLE2 -> setItemTitle(helper, item)
            TYPE_COMMENT -> setItemComment(helper, item)
            TYPE_SUB -> setItemCommentSub(helper, item)
        }
    }

    /**
     * Example: page 1 with two hot comments and one general comment holding two replies gives
     * TITLE1, hot0 (no line), hot1, TITLE2, gen0 (no line), sub, sub, which is seven rows. Later
     * pages add only general comments and their replies, every comment with a line. Null data
     * gives an empty list.
     */
    fun getListData(data: CommentBeanNew?, page: Int): List<CommentBean> {
        val listData = ArrayList<CommentBean>()
        if (data != null) {
            //热评论  只显示第一页
            if (page == 1) {
                if (data.hot != null && data.hot!!.isNotEmpty()) {
                    // "热门评论"
                    val titleBean = CommentBean().apply {
                        type = TYPE_TITLE1
                        title = "热门评论"
                    }
                    listData.add(titleBean)
                    // The response beans themselves are retyped and added, not copied.
                    for (index in data.hot!!.withIndex()) {
                        index.value.type = TYPE_COMMENT
                        index.value.isShowLine = index.index != 0
                        listData.add(index.value)
                    }
                }

                // "全部评论"
                val titleBean2 = CommentBean().apply {
                    type = TYPE_TITLE2
                    title = "全部评论"
                }
                listData.add(titleBean2)
            }
            //全部评论 第一页首条不显示分割线
            data.general?.let {
                for (index in it.withIndex()) {

                    index.value.type = TYPE_COMMENT
                    // Only the first general comment of page 1 hides its divider, because it sits
                    // directly under the title.
                    index.value.isShowLine = index.index != 0 || page != 1

                    listData.add(index.value)
                    // Each reply becomes its own TYPE_SUB row right after its parent;
                    // addCommentSub and the reply deletion rely on that order.
                    if (index.value.sub_comment == null) continue
                    for (sub in index.value.sub_comment) {
                        listData.add(CommentBean().apply {
                            type = TYPE_SUB
                            comment = sub.comment
                            user_items = sub.user_items
                            puser_items = sub.puser_items
                        })
                    }
                }
            }

        }
        if (AppConfig.showLog) Log.i("yyl", "listData size=" + listData.size)

        return listData
    }

    // 1 while the last page loaded by loadRemoteData held comments, 0 once a page came back empty.
    var haveMore = 1

    // Requests the page in pageInfo of this content's comments (set by initType) and hands it to loadPage.
    fun loadRemoteData() {
        // The page number is captured before the request so the rows are built for the page that
        // was asked for.
        val page = pageInfo.page
        val map = Api.map
        map["id"] = contentId
        map["page"] = page.toString()
        Api.interfaceBase(if (isSchool) "school/get_comment_insert_like" else "elegant/get_comment_insert_like", map)
                .map { HttpApiTools.gsonUtils.fromJson(it, CommentBeanNew::class.java) }
                .compose(HttpApiTools.schedulersTransformer())
                .subscribe(object : ResultData<CommentBeanNew>() {
                    override fun onComplete() {
                        taskLifeOnce.removeTask(hashValue)
                    }

                    override fun onNext(data: CommentBeanNew) {
                        // Only the general list decides haveMore; a page holding nothing but hot
                        // comments counts as the end.
                        haveMore = if (data.general.isNullOrEmpty()) 0 else 1
                        loadPage(getListData(data, page))
                    }

                    override fun onError(error: String) {
                        taskLifeOnce.removeTask(hashValue)
                        loadPageError(error)
                    }

                    // The request is tracked in taskLifeOnce under hashValue while it runs and
                    // removed on completion or error.
                    override fun onSubscribe(d: Disposable) {
                        taskLifeOnce.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
    }

    /**
     * Flattens an already fetched list the same way as the general part of getListData, with no
     * titles or hot section. Example: on page 1, index 0 gives !(true && true), which is false, so
     * no line; index 1 and all rows of later pages get a line.
     */
    fun processData(data: List<CommentBean>, page: Int): List<CommentBean> {
        val listData = ArrayList<CommentBean>()
        for (index in data.withIndex()) {

            index.value.type = TYPE_COMMENT
            index.value.isShowLine = !(page == 1 && index.index <= 0)

            listData.add(index.value)
            if (index.value.sub_comment == null) continue
            for (sub in index.value.sub_comment) {
                listData.add(CommentBean().apply {
                    type = TYPE_SUB
                    comment = sub.comment
                    user_items = sub.user_items
                    puser_items = sub.puser_items
                })
            }
        }
        return listData
    }

    private fun setItemTitle(helper: BaseViewHolder, item: CommentBean) {
        helper.getView<TextView>(R.id.item_comment_title).text = item.title
    }

    private fun setItemComment(helper: BaseViewHolder, item: CommentBean) {
        // INVISIBLE keeps the divider's space so row heights stay the same.
        helper.getView<View>(R.id.item_comment_line).visibility = if (item.isShowLine) View.VISIBLE else View.INVISIBLE
        helper.getView<UserIconView>(R.id.item_comment_user).setData(item.user_items, "评论区")

        helper.getView<LikeView>(R.id.item_comment_heart).setData(item.comment, contentId, isSchool, whereEvent)
        val nameText = helper.getView<TextView>(R.id.item_comment_name)
        // user_items is asserted non-null here and in the listeners; a VIP name gets two spaces
        // and a tag image appended.
        if (item.user_items!!.isVip) {
            val name = SpanUtils().append(item.user_items!!.nicheng + "  ").appendImage(R.mipmap.vip_tag_icon3, 2).create()
            nameText.text = name
        } else {
            nameText.text = item.user_items?.nicheng
        }

        helper.getView<TextView>(R.id.item_comment_time).text = item.comment?.inserttime
        helper.getView<ExpressionTextView>(R.id.item_comment_content).text = item.comment?.details


        // A tap records this comment as the reply target and opens input; itemOnClick clears
        // isSubComment, so a successful send is inserted as a reply under this row.
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                pid = item.comment!!.id
                puserItem = item.user_items
                puserIndex = helper.adapterPosition
                itemOnClick("回复 " + item.user_items!!.nicheng + " : ")
            }
        }
        val longListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // The press is consumed only when the current user owns the content or wrote this
                // comment; otherwise it returns false and nothing happens.
                return if (!activity.userStorage.isSelf(contentUid) && !activity.userStorage.isSelf(item.user_items!!.uid)) {
                    false
                } else {
                    // Deleting a top-level comment reloads the whole list through reSetData, since
                    // its replies sit in separate rows that would otherwise be left behind.
                    showDeleteDialog(item.comment!!.id, item.user_items!!.uid, true)
                    true
                }
            }
        }

        // The same listeners go on the content text and on the whole row, so taps on the text
        // reach them as well.
        helper.getView<ExpressionTextView>(R.id.item_comment_content).setOnClickListener(listener)
        helper.getView<ExpressionTextView>(R.id.item_comment_content).setOnLongClickListener(longListener)
        helper.itemView?.setOnClickListener(listener)
        helper.itemView?.setOnLongClickListener(longListener)
    }

    private fun setItemCommentSub(helper: BaseViewHolder, item: CommentBean) {
        helper.getView<LikeView>(R.id.item_comment_sub_heart).setData(item.comment, contentId, isSchool, whereEvent)
        // Builds "name 回复 pname  details". Example: names "A" and "B" with details "hi" give
        // startHuifu 1, endHuifu 5 (" 回复 " is four chars) and startContent 6, so the spans color
        // [0,1) and [5,6).
        val builder = SpannableStringBuilder()
        builder.append(item.user_items?.nicheng)
        val startHuifu = builder.length
        builder.append(" 回复 ")
        val endHuifu = builder.length
        builder.append(item.puser_items?.nicheng)
        val startContent = builder.length
        builder.append("  ")
        builder.append(item.comment?.details)
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text inserted right at a span's end.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1b1d27")), 0, startHuifu, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#1b1d27")), endHuifu, startContent, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.getView<ExpressionTextView>(R.id.item_comment_sub_content).text = builder

        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                pid = item.comment!!.id
                puserItem = item.user_items
                puserIndex = helper.adapterPosition
                itemOnClick("回复 " + item.user_items!!.nicheng + " : ")
            }
        }

        val longListener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                return if (!activity.userStorage.isSelf(contentUid) && !activity.userStorage.isSelf(item.user_items!!.uid)) {
                    false
                } else {
                    // A reply row is removed on its own: indexOf gives its data index and
                    // adapterPosition the position to notify.
                    showDeleteDialog(item.comment!!.id, item.user_items!!.uid, false, mData.indexOf(item), helper.adapterPosition)
                    true
                }
            }
        }

        helper.getView<ExpressionTextView>(R.id.item_comment_sub_content).setOnClickListener(listener)
        helper.getView<ExpressionTextView>(R.id.item_comment_sub_content).setOnLongClickListener(longListener)
        helper.itemView?.setOnClickListener(listener)
        helper.itemView?.setOnLongClickListener(longListener)
    }

    /**
     * Opens input for a new top-level comment; setting isSubComment routes a successful send to
     * addComment. onSendClick is stored on InputAty on every open, so sends go to the adapter that
     * opened it last.
     */
    fun showInput(showFace: Boolean) {
        if (checkState()) return

        isSubComment = true
        InputAty.onSendClick = onSendClick
        InputAty.show(mContext, "说点什么吧~", showFace)
    }

    /**
     * Same checks as showInput, but a successful send is routed to addCommentSub using the tapped
     * row's stored fields.
     */
    private fun itemOnClick(hit: String) {
        if (checkState()) return

        isSubComment = false
        InputAty.onSendClick = onSendClick
        InputAty.show(mContext, "说点什么吧~")
    }

    /**
     * Must run before loadRemoteData or any send; whereEvent is passed on to every LikeView.
     */
    fun initType(isSchool: Boolean, contentId: String, typeId: String, contentUid: String, whereEvent: String) {
        this.isSchool = isSchool
        this.contentId = contentId
        this.typeId = typeId
        this.contentUid = contentUid
        this.whereEvent = whereEvent
    }

    /**
     * Replies to a comment from a details bean; pid falls back to an empty string when reply_items
     * is absent, and puserIndex 0 makes addCommentSub skip the local insert, so only the server
     * receives the reply.
     */
    fun oneItemClick(showFace: Boolean, commentDetailsBean: CommentDetailsBean) {
        pid = commentDetailsBean.reply_items?.pid ?: ""
        puserItem = commentDetailsBean.user_items

        puserIndex = 0
        itemOnClick("回复 " + commentDetailsBean.reply_items?.nicheng + " : ")
    }


    /**
     * Returns true to block input, checking in order: network, login and real-name status, a
     * request already running, then the paid-course flag. The course-page login source is set
     * before the checks run.
     */
    private fun checkState(): Boolean {
        if (isSchool) Track.userLoginWhere = "课程详情页评论"
        if (NetworkUtils.checkNetWorkOrToast(activity)) {
            return true
        }
        if (activity.userStorage.loginAndRealNameCheck(activity)) return true
        if (isProgress) {
            activity.toast("正在回复")
            return true
        }
        if (isCharge99) {
            activity.toast(R.string.hint_pay_course)
            return true
        }
        return false
    }

    /**
     * Marks the input screen as sending and posts contentId, pid and msg to the course or circle
     * API, depending on isSchool.
     */
    private fun sendMSG(msg: String, inputDialog: InputAty) {
        showSendProgress(true, inputDialog)
        if (AppConfig.showLog) Log.i("yyl", "sendMSG = " + msg)
        val observable =
                if (isSchool) activity.api.sendCommentCourse(contentId, pid, msg)
                else activity.api.sendCommentCircle(contentId, pid, msg)

        observable.subscribe(object : Observer<ResultCommentCourse>() {
            override fun onCompleted() {
                // The 15-second throttle counts from this completion time, not from the tap.
                lastClickTime = System.currentTimeMillis()
            }

            override fun onError(error: String) {
                showSendProgress(false, inputDialog)
                activity.toast("发送失败 :" + error)
                lastClickTime = 0
            }

            override fun onNext(result: ResultCommentCourse) {
                showSendProgress(false, inputDialog)
                // The input is cleared and closed before the new row is inserted.
                inputDialog.clearText()
                inputDialog.closeAll()
                // result.id comment_id 评论id
                addCommentToData(result.id, msg)
                if (isSchool)
                    Track.onEventComment(activity, "教学", contentId, whereComment, typeId)
                else
                    Track.onEventComment(activity, if (isVideo) "短视频" else "其他", contentId, whereComment, typeId)

            }

        })
    }

    /**
     * isSubComment true (from showInput) adds a top-level comment; false (from a row tap) adds a
     * reply.
     */
    private fun addCommentToData(commentId: String, msg: String) {
        if (isSubComment) {
            addComment(commentId, msg)
        } else {
            addCommentSub(commentId, msg)
        }
    }

    /**
     * Inserts the comment first under the last TITLE2 row, or at index 0 if there is none.
     * Example: TITLE1, hot, TITLE2, gen0 gives index 3; gen0 gets its divider back because it is
     * no longer first. Its notify adds headerLayoutCount, since notify uses adapter positions.
     */
    private fun addComment(commentId: String, msg: String, score: Float = 0f) {
        val commentBean = CommentBean().apply {
            type = TYPE_COMMENT
            isShowLine = false
            comment = getCommentEntity(commentId, msg).also { it.score = score }
            user_items = userStorage.userEvtity
        }
        var indexAdapter = 0
        for (index in mData.withIndex()) {
            if (index.value.type == TYPE_TITLE2) {
                indexAdapter = index.index + 1
            }
        }
        if (AppConfig.showLog) Log.i("yyl", "indexAdapter=" + indexAdapter)
        // Guards the case where nothing follows the title yet.
        if (mData.size > indexAdapter) {
            mData[indexAdapter].isShowLine = true
            notifyItemChanged(indexAdapter + headerLayoutCount)
        }
        addData(indexAdapter, commentBean)

        onCommentRefresh?.onRefreshComment(true)
    }

    // A scored comment sent from IdolScoreActivity; the result carries no comment id.
    fun addCommentItem(score: Float, msg: String) {
        addComment("", msg, score)
    }

    private fun addCommentSub(commentId: String, msg: String) {
        // Without a tapped row above index 0 or a stored author, nothing is inserted locally.
        if (puserIndex <= 0 || puserItem == null) return
        val sub = CommentBean().apply {
            type = TYPE_SUB
            comment = getCommentEntity(commentId, msg)
            user_items = userStorage.userEvtity
            puser_items = puserItem
        }
        // puserIndex is the tapped row's adapterPosition; it is turned into a data index and the
        // reply goes below the tapped row, after any replies already under it.
        var insertIndex = puserIndex - headerLayoutCount + 1
        // Example: puserIndex 5 with one header gives data index 4 for the tapped row, so the
        // search starts at 5; if rows 5 and 6 are replies, the new reply goes in at 7.
        while (insertIndex < mData.size && mData[insertIndex].type == TYPE_SUB) insertIndex++
        addData(insertIndex, sub)
        onCommentRefresh?.onRefreshComment(true)
    }

    /**
     * Fills only what the list rows read: the text, the server id (empty for addCommentItem), the
     * poster's uid and a display time from the time1 resource.
     */
    private fun getCommentEntity(commentId: String, msg: String): CommentEntity {
        val entity = CommentEntity()
        entity.details = msg
        entity.id = commentId
        entity.inserttime = activity.resources.getString(R.string.time1)
        entity.pid = "0"
        entity.top_id = ""
        entity.puid = "0"
        entity.uid = userStorage.uid
        return entity
    }

    /**
     * The dialog is dismissed whatever the choice; only the positive button sends the delete.
     */
    private fun showDeleteDialog(commentID: String, deleteUid: String, refresh: Boolean, deleteItemIndex: Int = 0, refreshIndex: Int = 0) {
        DialogUtils.showDialog(activity, "是否删除此条评论", MaterialDialog.SingleButtonCallback { dialog, which ->
            if (which == DialogAction.POSITIVE) {
                postDelete(commentID, deleteUid, refresh, deleteItemIndex, refreshIndex)
            }
            dialog.dismiss()
        })
    }

    /**
     * Shows a blocking loading dialog and sets isProgress, so no input can open until the delete
     * answers.
     */
    private fun postDelete(commentID: String, deleteUid: String, refresh: Boolean, deleteItemIndex: Int, refreshIndex: Int) {
        val type = if (isSchool) "school"
        else "elegant"

        showProgress(true)
        activity.api.deleteComment(commentID, type).map(ApiTools.getGson(DeleteComment::class.java)).subscribe(object : Subscriber<DeleteComment>() {
            override fun onError(msg: String) {
                // The error toast is shown only for a non-empty message while the activity is
                // still alive; progress is cleared in any case.
                if (!TextUtils.isEmpty(msg) && activity != null && !activity.isFinishing) {
                    ToastUtils.showToast(activity, msg)
                }
                showProgress(false)
            }

            override fun onNext(deleteComment: DeleteComment) {
                showProgress(false)
                val typeName = if ("elegant" == type) "作品" else "教学"
                Track.onEventConmmentDelete(activity, typeName, contentId, activity.userStorage.uid, deleteUid)
                if (refresh) {
                    reSetData()
                } else {
                    // Both indices are bounds-checked first, since the list may have changed
                    // between the long press and the reply.
                    if (mData.size > deleteItemIndex
                            && itemCount > refreshIndex) {
                        mData.removeAt(deleteItemIndex)
                        notifyItemRemoved(refreshIndex)
                    }
                }
                // Passes the server's updated count so the listener can show it.
                onCommentRefresh?.onRefreshComment(false, deleteComment.comment_count)
            }
        })
    }

    /**
     * Parsed from the delete response; comment_count defaults to "0" when absent.
     */
    data class DeleteComment(val comment_count: String = "0")

    /**
     * These are the view types stored in CommentBean.type.
     */
    companion object {
        const val TYPE_TITLE1 = 0
        const val TYPE_TITLE2 = 1
        const val TYPE_COMMENT = 2
        const val TYPE_SUB = 3
    }

    private fun showProgress(loading: Boolean) {
        isProgress = loading
        onLoading(loading)
    }

    private fun showSendProgress(loading: Boolean, inputDialog: InputAty) {
        isProgress = loading
        inputDialog.loading(loading)
    }

    /**
     * Each show builds a new dialog; hide dismisses it and drops the reference.
     */
    private fun onLoading(isShow: Boolean) {
        if (isShow) {
            _loadingDialog = MaterialDialog.Builder(activity).content("请稍等...").progress(true, 0).build()
            _loadingDialog?.show()
        } else {
            if (_loadingDialog != null) {
                _loadingDialog!!.dismiss()
                _loadingDialog = null
            }
        }
    }

    /**
     * Example: after a send completes at time t, a tap at t+9000 ms shows the toast and one at
     * t+15000 ms sends. Since lastClickTime starts at 0, the first send always goes through.
     */
    private val onSendClick: (InputAty, String) -> Unit = { input: InputAty, msg: String ->
        if (System.currentTimeMillis() - lastClickTime < 15 * 1000) {
            activity.toast("15秒内不能重复发送评论")
        } else {
            sendMSG(msg, input)
        }
    }

}
