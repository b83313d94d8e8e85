/*
 * Shows a paged list of posts for one tag and sort order, fetching each page from the server and
 * binding every entry into a card that can hold a video player. The lazily built adapter installs
 * a page callback that builds the request from tag_2, sort and the page number, parses the JSON
 * reply into Task2Entity lists and reports back through loadPage or loadPageError. Each
 * subscription is registered with taskLifeOnce under the adapter's hashValue and removed on error
 * or completion. load() hands the RecyclerView to the hosting activity's video view when there is
 * one, attaches the adapter and calls refreshUI.
 */
package com.caldenix.aaron.ui.topic

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.NetworkUtils
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.base.CommonBindAdapter10
import com.caldenix.aaron.adapter.base.CommonBindAdapter11
import com.caldenix.aaron.adapter.base.CommonBindAdapter9
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.ShareView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

/**
 * tag and sort are fixed for the life of the component and go into every page request, so showing
 * another tag or order needs a new instance.
 */
class TopicTagList(val ctx: Context,private val tag :String,val sort :String): Component(ctx) {


    /**
     * Fills the parent in both dimensions so the list takes the whole container.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Read-only access to the private tag, read by the adapter's request callback each time it
     * builds a request.
     */
    val tag_2: String get() = tag

    override fun contentLayoutId(): Int = R.layout.topic_list

    /**
     * The adapter is built on first access in load(), so its page callback is already set when
     * refreshUI runs.
     */
    private val adapter by lazy {
        object : BaseListAdapter<Task2Entity>(R.layout.yyl_item_amuse_video) {
            init {
                // Runs once per requested page: with tag "cats", sort "hot" and page 2, the map
                // holds tag=cats, sort=hot and page=2 before the call.
                onCallRequestPage = { pagea ->
                    val map = Api.map
                    map["tag"] = tag_2
                    map["sort"] = sort
                    map["page"] = pagea.page.toString()
                    val life = taskLifeOnce
                    if (!NetworkUtils.isConnected()) {
                        // With no connection no request is sent and the page is marked failed with
                        // a message asking the user to check the network.
                        loadPageError("请检查网络连接状态")
                    } else {
                        val path = "elegant/tag_details"
                        // The TypeToken keeps the generic List<Task2Entity> type, so Gson builds
                        // Task2Entity elements rather than plain maps.
                        val type = object : TypeToken<List<Task2Entity>>() {}.type
                        Api.interfaceBase(path, map)
                            .map { json ->
                                if (AppBaseConfig.debug) {
                                    // In debug builds a Gson syntax error is rethrown as
                                    // IllegalStateException naming the path, type and request map,
                                    // to make a bad reply easy to trace; in release builds the
                                    // Gson exception goes down the stream as it is.
                                    try {
                                        ApiTools.gsonUtils.fromJson<List<Task2Entity>>(json, type)
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                                    }
                                } else {
                                    ApiTools.gsonUtils.fromJson<List<Task2Entity>>(json, type)
                                }
                            }
                            .compose(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<List<Task2Entity>>() {
                                override fun onSubscribe(d: Disposable) {
                                    // The disposable is tracked under hashValue so the lifetime
                                    // helper can dispose of a request that is still running.
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onNext(t: List<Task2Entity>) {
                                    // The parsed list goes to the adapter as it is, including when
                                    // it is empty.
                                    loadPage(t)
                                }

                                override fun onError(error: String) {
                                    // The tracked task is removed before the failure is reported,
                                    // so a failed request leaves no entry behind.
                                    life.removeTask(hashValue)
                                    loadPageError(error)
                                }

                                override fun onComplete() {
                                    // A successful request also removes its tracked task, once the
                                    // stream finishes.
                                    life.removeTask(hashValue)
                                }
                            })
                    }
                }
            }
            override fun getDefItemViewType(position: Int): Int {
                // Every row reports the same view type, so all rows use the single item layout.
                return -500
            }

            override fun convert(holder: BaseHolder, item: Task2Entity) {
                item.run {
                    // Views are bound only when items is non-null; a null items leaves the
                    // holder's views as they already were.
                    items?.run {
                        holder.getView<UserIconView>(R.id.user_icon_view).setData(user_items, "话题页")
                        holder.getView<View>(R.id.user_layout)?.setOnClickListener(CommonBindAdapter9(
                            holder,
                            this,
                            "话题页"
                        ))
                        holder.getView<TextView>(R.id.user_icon_name)
                            .text = items?.user_items?.nicheng
                        // The follow button receives the author plus tracking data with a type
                        // label: "image", "video" and "embedded_url" each map to their own label,
                        // and any other type maps to an empty string.
                        holder.getView<FollowView>(R.id.amuse_attention)
                            .setData(items?.user_items)
                        (holder.getView<FollowView>(R.id.amuse_attention)
                            .setTrackData(
                                this.id,
                                when(this.type){
                                    "image"->{
                                        "图片"
                                    }
                                    "video"->{
                                        "作品"
                                    }
                                    "embedded_url"->{
                                        "H5"
                                    }
                                    else->{
                                        ""
                                    }
                                },
                                "话题页"
                            ))
                        holder.getView<ExpressionTextView>(R.id.amuse_title)
                            .text =
                            this.description
                        holder.getView<ExpressionTextView>(R.id.amuse_title)
                            .clearMovementMethod()
                        holder.getView<LikeView>(R.id.amuse_heart).setData(this)
                        holder.getView<ShareView>(R.id.amuse_share).setData(this)
                        // A top item shows the featured badge and hides the time; any other item
                        // does the reverse, so exactly one of the two is visible.
                        holder.setGone(
                            R.id.iv_featured,
                            !this.isTop()
                        )
                        holder.setGone(R.id.amuse_time,
                            this.isTop()
                        )
                        holder.getView<TextView>(R.id.amuse_time)
                            .text =  this.inserttime
                        // The thumbnail suffix is appended only to a non-null cover; a null cover
                        // passes null to the image view.
                        holder.getView<DraweeView>(R.id.amuse_img_cover).setImageURI(
                            if (this.cover != null) this.cover + QiniuImageSuffix.getThumb() else null
                        )
                        val layoutVideo = holder.getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout)
                        // The player window is visible only for "video" items, and for those the
                        // cover is made INVISIBLE rather than GONE, so it keeps its place in the
                        // layout.
                        layoutVideo.visibility = if ("video" == this.type) VISIBLE else GONE
                        // 设置播放前的界面类型：封面或者视频列表
                        layoutVideo.setListStateInit()


                        holder.getView<DraweeView>(R.id.amuse_img_cover)
                            .visibility = if ("video" == this.type) INVISIBLE else VISIBLE

                        // Taps on the player cover and on the whole row go to binder objects that
                        // receive the same item and holder.
                        layoutVideo.layoutCover?.setOnClickListener(
                            CommonBindAdapter10(this,holder,this,"话题页")
                        )

                        (holder.itemView).setOnClickListener(
                            CommonBindAdapter11(
                            this,
                            layoutVideo,
                            holder,
                            this,"话题页")
                        )

                        // Only video items load data into the player; the image and embedded URL
                        // branches do nothing more.
                        when (this.type) {
                            "video" -> {
                                layoutVideo.setDataListItems(this,"话题页")
                            }
                            "image" -> {
                            }
                            "embedded_url" -> {
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The hosting activity is taken from ctx directly or from a ContextWrapper's base context, and
     * only a TopicAtyNew with a non-null videoMaxView receives the RecyclerView.
     */
    override fun load() {
        super.load()
        ((ctx as? FragmentActivity)?:(ctx as? ContextWrapper)?.baseContext as? FragmentActivity)?.run {
            (this as? TopicAtyNew)?.videoMaxView?.attachRecyclerView(this@TopicTagList.findViewById<RecyclerView>(R.id.topicRecyclerView))
        }
        val recyclerView =  findViewById<RecyclerView>(R.id.topicRecyclerView)
        // Setting the adapter here is the first access to the lazy adapter, and so the point where
        // its page callback is installed.
        recyclerView.adapter = adapter

        adapter.refreshUI()

    }
}
