/*
 * Shows a list of posts for one topic tag, with a header toggle between "hot" and "new" ordering
 * and an overlay video player shared by the rows. The activity reads the tag from its launch
 * intent, and the adapter's page callback sends it, together with the current sort, to the
 * tag-details endpoint. Switching the toggle stops any playing video, clears the list and reloads.
 * Lifecycle and back-press events are forwarded to the overlay player, which sits above the whole
 * list.
 */
package com.caldenix.aaron.ui.topic

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.welranix.adapter.adapter.BasePageInfo
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.aaron.mode.circle.TopicTag
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.SelectText
import com.caldenix.aaron.view.details.ShareView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.fillIntentArguments
import io.reactivex.disposables.Disposable

class TopicAty : ListActivity(), VideoPlayerWindowProvider {
    companion object {
        /**
         * Does nothing when ctx is null; the tag travels as the "tag" intent extra, which
         * getNavTitle reads back.
         */
        fun start(ctx: Context?, tag: String = "") {
            if (ctx != null) {
                val intent = Intent(ctx, TopicAty::class.java)
                fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("tag" to tag))
                ctx.startActivity(intent)
            }
        }
    }

    /**
     * 0 matches neither tab, so the first changeTo(1) from initUi passes the guard and starts the
     * first load.
     */
    private var currentIndex = 0

    val videoMaxView by lazy {
        VideoPlayerWindowMaxView(context)
    }

    override fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView {
        return videoMaxView
    }

    /**
     * Set only in getNavTitle; the page request and the share data in initUi read the intent's tag
     * only after that method has run.
     */
    var mTag: String = ""

    /**
     * Sent as the "sort" request parameter; changeTo keeps it in step with the selected tab.
     */
    var sort: String = "hot"

    override fun getNavTitle(): String {
        mTag = intent.getStringExtra("tag") ?: ""
        // Shortens long tags for the title only, while mTag keeps the full text: "abcdefghij" (10
        // characters) becomes "#  abcdefgh".
        val tagname = (if (mTag.length > 8) mTag.subSequence(0, 8) else mTag)
        return "#  $tagname"
    }

    val adapter: BaseListAdapter<Task2Entity> by lazy {
        object : BaseListAdapter<Task2Entity>(R.layout.yyl_item_amuse_video) {
            init {
                // Runs once for each page the list asks for; the page number, tag and sort go into
                // the shared Api.map before the call.
                setOnCallRequestPage { pageInfo: BasePageInfo ->
                    val map = Api.map.apply {
                        put("page", pageInfo.page.toString())
                        put("tag", mTag)
                        put("sort", sort)
                    }
                    val path = "elegant/tag_details"
                    val life = taskLifeOnce
                    // When offline, no request is made and the page is marked failed with a
                    // check-your-network message.
                    if (!NetworkUtils.isConnected()) {
                        loadPageError("请检查网络连接状态")
                    } else {
                        val type = object : TypeToken<List<Task2Entity>>() {}.type
                        Api.interfaceBase(path, map)
                                .map { json: String ->
                                    val result: List<Task2Entity> = if (AppBaseConfig.debug) {
                                        try {
                                            ApiTools.gsonUtils.fromJson(json, type)
                                        } catch (e: JsonSyntaxException) {
                                            e.printStackTrace()
                                            throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                                        }
                                    } else {
                                        ApiTools.gsonUtils.fromJson(json, type)
                                    }
                                    result
                                }
                                .compose(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<List<Task2Entity>>() {
                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(t: List<Task2Entity>) {
                                        loadPage(t)
                                    }

                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                        loadPageError(error)
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }
                                })
                    }
                    api.getInterface(com.caldenix.aaron.api.ApiTools.getListGson(Array<Task2Entity>::class.java), path, map)
                }
            }

            override fun convert(holder: BaseHolder, item: Task2Entity) {
                // Rows whose items is null are left unbound.
                item.items?.let {
                    (holder.getView(R.id.user_icon_view) as UserIconView).setData(it.user_items, "话题页")
                    holder.getView<View>(R.id.user_layout)?.setOnClickListener(UserLayoutClick(holder, it,"话题页"))
                    (holder.getView(R.id.user_icon_name) as TextView).text = it.user_items?.nicheng
                    (holder.getView(R.id.amuse_attention) as FollowView).setData(it.user_items)
                    (holder.getView(R.id.amuse_attention) as FollowView).setTrackData(it.id, when (it.type) {
                        "image" -> "图片"
                        "video" -> "作品"
                        "embedded_url" -> "H5"
                        else -> ""
                    }, "话题页")
                    (holder.getView(R.id.amuse_title) as ExpressionTextView).text = it.description
                    (holder.getView(R.id.amuse_title) as ExpressionTextView).clearMovementMethod()
                    (holder.getView(R.id.amuse_heart) as LikeView).setData(it)
                    (holder.getView(R.id.amuse_share) as ShareView).setData(it)
                    // Pinned posts show the featured badge in place of the timestamp; other posts
                    // show the time and no badge.
                    holder.setGone(R.id.iv_featured, !it.isTop())
                    holder.setGone(R.id.amuse_time, it.isTop())
                    (holder.getView(R.id.amuse_time) as TextView).text = it.inserttime

                    (holder.getView(R.id.amuse_img_cover) as DraweeView).setImageURI(it.cover?.plus(QiniuImageSuffix.getThumb()))
                    // Every view state is set on each call, in both branches, because the holder
                    // may still carry an earlier row's state.
                    val videoLayoutView = (holder.getView(R.id.amuse_video_layout) as VideoPlayerWindowMinView)
                    // Video rows show the player and make the cover INVISIBLE, so it keeps its
                    // space; other rows remove the player and show the cover.
                    videoLayoutView.visibility = if ("video" == it.type) View.VISIBLE else View.GONE
                    videoLayoutView.setListStateInit()
                    (holder.getView(R.id.amuse_img_cover) as DraweeView).visibility = if ("video" == it.type) View.INVISIBLE else View.VISIBLE

                    // Tapping the player's cover and tapping the whole row use separate handlers;
                    // the row handler also receives the player view.
                    videoLayoutView.layoutCover?.setOnClickListener(CoverClick(it, holder, it, "话题页"))

                    holder.itemView.setOnClickListener(ItemClick(it, videoLayoutView, holder, it, "话题页"))
                    // Only video rows load data into the player; the image and embedded_url
                    // branches do nothing.
                    when (it.type) {
                        "video" -> {
                            videoLayoutView.setDataListItems(it, "话题页")
                        }
                        "image" -> {

                        }
                        "embedded_url" -> {

                        }
                        else -> {
                        }
                    }

                }
            }
        }
    }

    override fun initUi() {
        // The full-size player fills the root (-1 is MATCH_PARENT) and stays hidden until it is
        // used.
        videoMaxView.visibility = View.GONE
        root.addView(videoMaxView, RelativeLayout.LayoutParams(-1, -1))
        recyclerView.adapter = adapter
        // Connects the overlay to the list so it can work with the rows' small players.
        videoMaxView.attachRecyclerView(recyclerView)
        // The hot and new tabs and the share button come from this header layout, so they must be
        // inflated before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_title_topic, navBar)
        val tag = TopicTag()
        tag.name = mTag
        findViewById<ShareView>(R.id.share).setData(tag)

        findViewById<SelectText>(R.id.st_hot).setOnClickListener {
            changeTo(1)
        }
        findViewById<SelectText>(R.id.st_new).setOnClickListener {
            changeTo(2)
        }
        changeTo(1)
    }

    /**
     * Repeated taps on the tab already selected return early. Otherwise, in order: playback stops,
     * the tab highlight moves, sort is set (1 gives "hot", anything else "new"), the adapter is
     * cleared and loading starts again.
     */
    private fun changeTo(i: Int) {
        if (i == currentIndex) return
        currentIndex = i
        videoMaxView.onStopVideo()
        findViewById<SelectText>(R.id.st_hot).isSelected = i == 1
        findViewById<SelectText>(R.id.st_new).isSelected = i == 2
        sort = if (i == 1) "hot" else "new"
        adapter.refreshUI()
        loadData()
    }

    /**
     * Each lifecycle hook passes its event on to the overlay player after calling the base class.
     */
    override fun onStart() {
        super.onStart()
        videoMaxView.onStart()
    }

    override fun onResume() {
        super.onResume()
        videoMaxView.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoMaxView.onPause()
    }

    override fun onStop() {
        super.onStop()
        videoMaxView.onStop()

    }

    override fun onBackPressed() {
        // The overlay player handles back first; the activity closes only when the player returns
        // false.
        if (videoMaxView.onBackPressed()) return
        super.onBackPressed()
    }
}
