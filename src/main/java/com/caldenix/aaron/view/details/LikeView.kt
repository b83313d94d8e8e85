/*
 * Shows and toggles a like count for whichever of four types was last bound through setData:
 * CourseDetail, CircleDetails, Task2Items or CommentEntity. Binding stores the object in data and
 * copies its count into the text and its like state into isSelected. A click first waits out an
 * 800 ms debounce and passes a login check. It then flips the bound object's like state locally,
 * rebinds it so the view updates at once, and records a tracking event. Only if the network is
 * connected does it post to the matching like_update endpoint, and it ignores the response. While
 * a request is in flight, its Disposable is registered with the shared lifecycle helper under
 * hashValue.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.mode.CommentEntity
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData

import io.reactivex.disposables.Disposable

/**
 * 类描述：详情页专门的点赞view, 判断是否点击状态变化
 */

class LikeView : TextView{
    /**
     * Comment-like context filled by the four-argument setData: type becomes "school" or "elegant"
     * and is sent with contentId in the comment/like_update request, while type and whereEvent
     * also go to the comment tracking event. All three stay null until that setData runs, in which
     * case the request sends empty strings for content_id and type.
     */
    var type: String? = null
    var whereEvent: String? = null
    var contentId: String? = null

    /**
     * Both constructors install the same click handler, so any change to the like flow has to be
     * made in each of them.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener {
            // Debounce: a click within 800 ms of the last accepted one is dropped. Example:
            // accepted at 1000, ignored at 1500 (500 < 800), accepted at 1900 (900 ≥ 800).
            if (System.currentTimeMillis() - time < 800) {
                return@setOnClickListener
            }
            // When loginCheckToast returns true the click stops here; time is not updated, so a
            // blocked click does not start a new debounce window.
            if (UserStorage.getInstance().loginCheckToast(context)) {
                return@setOnClickListener
            }
            this.time = System.currentTimeMillis()
            // isSelected still holds the state from before the toggle, so the scale animation
            // plays only when going from unliked to liked.
            if (!isSelected){
                animStart()
            }
            // If nothing is bound, the click ends after the animation; an object of any other type
            // is also ignored.
            val any = data
            if (any != null) {
                if (any is CourseDetail) {
                    // The model is toggled and rebound before any request, so the count and
                    // selection change immediately and stay changed when offline or when the call
                    // fails, since no callback reverts them.
                    any.changeLikeState()
                    setData(any)
                    Track.onEventPrise(context, "教学", any.id, any.type_id, "详情页")
                    // Only the id is sent, with no explicit liked or unliked flag.
                    val map = Api.mapList(mapOf("id" to any.id))
                    val life = Api.getLife()
                    // Without a connection the request is skipped entirely, so the local toggle
                    // stands with nothing sent.
                    if (NetworkUtils.isConnected())
                        Api.interfaceBase("school/like_update", map, false)
                            .compose<String?>(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<String?>() {
                                override fun onError(error: String) {
                                    life.removeTask(hashValue)
                                }

                                override fun onNext(responseBody: String?) {
                                }

                                // The subscription is registered under hashValue while in flight
                                // and removed on completion or error; onNext discards the response
                                // body.
                                override fun onSubscribe(d: Disposable) {
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }
                            })
                } else if (any is CircleDetails) {
                    // Circle posts share the elegant/like_update endpoint with Task2Items; isVideo
                    // picks the tracking category.
                    any.changeLikeState()
                    setData(any)
                    Track.onEventPrise(
                        context,
                        if (!any.isVideo) "其他" else "短视频",
                        any.id,
                        any.type_id,
                        "详情页"
                    )
                    val map = Api.mapList(mapOf("id" to any.id))
                    val life = Api.getLife()
                    if (NetworkUtils.isConnected())
                        Api.interfaceBase("elegant/like_update", map, false)
                            .compose<String?>(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<String?>() {
                                override fun onError(error: String) {
                                    life.removeTask(hashValue)
                                }

                                override fun onNext(responseBody: String?) {
                                }

                                override fun onSubscribe(d: Disposable) {
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }
                            })
                } else if (any is Task2Items) {
                    // Task2Items reports the list page rather than the details page as the event
                    // source, and only a type equal to "video" selects the short-video category.
                    any.changeLikeState()
                    setData(any)
                    Track.onEventPrise(
                        context,
                        if (any.type != "video") "其他" else "短视频",
                        any.id,
                        any.type_id,
                        "列表页"
                    )
                    val map = Api.mapList(mapOf("id" to any.id))
                    val life = Api.getLife()
                    if (NetworkUtils.isConnected())
                        Api.interfaceBase("elegant/like_update", map, false)
                            .compose<String?>(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<String?>() {
                                override fun onError(error: String) {
                                    life.removeTask(hashValue)
                                }

                                override fun onNext(responseBody: String?) {
                                }

                                override fun onSubscribe(d: Disposable) {
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }
                            })
                } else if (any is CommentEntity) {
                    // Comments are rebound through setCommentData, which keeps contentId, type and
                    // whereEvent from the earlier four-argument setData instead of resetting them.
                    any.changeLikeState()
                    setCommentData(any)
                    Track.onEventCommentLike(context, type, whereEvent)
                    // Built from Api.map rather than Api.mapList and filled with the content id,
                    // the comment id and the school or elegant type.
                    val map = Api.map
                    map["content_id"] = contentId?:""
                    map["comment_id"] = any.id
                    map["type"] = type?:""
                    val life = Api.getLife()
                    if (NetworkUtils.isConnected())
                        Api.interfaceBase("comment/like_update", map, false)
                            .compose<String?>(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<String?>() {
                                override fun onError(error: String) {
                                    life.removeTask(hashValue)
                                }

                                override fun onNext(responseBody: String?) {
                                }

                                override fun onSubscribe(d: Disposable) {
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }
                            })
                }
            }
        }
    }

    /**
     * Used when a default style attribute is passed; its click handling repeats the two-argument
     * constructor's step for step.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnClickListener {
            if (System.currentTimeMillis() - time < 800) {
                return@setOnClickListener
            }
            if (UserStorage.getInstance().loginCheckToast(context)) {
                return@setOnClickListener
            }
            this.time = System.currentTimeMillis()
            if (!isSelected){
                animStart()
            }
            val any = data
            if (any != null) {
                if (any is CourseDetail) {
                        any.changeLikeState()
                        setData(any)
                        Track.onEventPrise(context, "教学", any.id, any.type_id, "详情页")
                        val map = Api.mapList(mapOf("id" to any.id))
                        val life = Api.getLife()
                        if (NetworkUtils.isConnected())
                            Api.interfaceBase("school/like_update", map, false)
                                .compose<String?>(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<String?>() {
                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(responseBody: String?) {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }

                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }
                                })
                    } else if (any is CircleDetails) {
                        any.changeLikeState()
                        setData(any)
                        Track.onEventPrise(
                            context,
                            if (!any.isVideo) "其他" else "短视频",
                            any.id,
                            any.type_id,
                            "详情页"
                        )
                        val map = Api.mapList(mapOf("id" to any.id))
                        val life = Api.getLife()
                        if (NetworkUtils.isConnected())
                            Api.interfaceBase("elegant/like_update", map, false)
                                .compose<String?>(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<String?>() {
                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(responseBody: String?) {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }

                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }
                                })
                    } else if (any is Task2Items) {
                        any.changeLikeState()
                        setData(any)

                        Track.onEventPrise(
                            context,
                            if (any.type != "video") "其他" else "短视频",
                            any.id,
                            any.type_id,
                            "列表页"
                        )
                        val map = Api.mapList(mapOf("id" to any.id))
                        val life = Api.getLife()
                        if (NetworkUtils.isConnected())
                            Api.interfaceBase("elegant/like_update", map, false)
                                .compose<String?>(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<String?>() {
                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(responseBody: String?) {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }

                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }
                                })
                    } else if (any is CommentEntity) {
                        any.changeLikeState()
                        setCommentData(any)
                        Track.onEventCommentLike(context, type, whereEvent)
                        val map = Api.map
                        map["content_id"] = contentId?:""
                        map["comment_id"] = any.id
                        map["type"] = type?:""
                        val life = Api.getLife()
                        if (NetworkUtils.isConnected())
                            Api.interfaceBase("comment/like_update", map, false)
                                .compose<String?>(ApiTools.schedulersTransformer())
                                .subscribe(object : ResultData<String?>() {
                                    override fun onError(error: String) {
                                        life.removeTask(hashValue)
                                    }

                                    override fun onNext(responseBody: String?) {
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        life.addTask(DisposableLifeHelper(d), hashValue)
                                    }

                                    override fun onComplete() {
                                        life.removeTask(hashValue)
                                    }
                                })
                    }
                }
            }
    }
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes the 800 ms check.
     */
    var time : Long = 0L
    /**
     * Currently bound object; its runtime type picks the endpoint and tracking event on click.
     * Each setData overload replaces it, even with null.
     */
    var data : Any? = null

    private fun animStart(){
        AnimatorUtils.scale(this)
    }

    /**
     * Passing null leaves the previous text and selection on screen but clears data, so later
     * clicks only debounce, check login and maybe animate.
     */
    fun setData(courseDetail: CourseDetail?) {
        if (courseDetail != null){
            text = StringUtils.getOmitChar2(courseDetail.like_count)
            isSelected  = courseDetail.likeState
        }
        this.data = courseDetail
    }

    /**
     * Task2Items exposes its state through a likeState() call rather than a property.
     */
    fun setData(task2Items: Task2Items?) {
        if (task2Items != null){
            text = StringUtils.getOmitChar2(task2Items.like_count)
            isSelected = task2Items.likeState()
        }
        this.data = task2Items
    }

    fun setData(circleDetails: CircleDetails?) {
        if (circleDetails != null){
            text = StringUtils.getOmitChar2(circleDetails.like_count)
            isSelected = circleDetails.likeState
        }
        this.data = circleDetails
    }
    //评论点赞
    fun setData(commentEntity : CommentEntity?, contentId:String, isSchool:Boolean, whereEvent:String? = ""){
        // Stores the comment context before binding, so the click handler has it. isSchool true
        // maps to "school" and false to "elegant", and whereEvent defaults to an empty string.
        this.contentId = contentId
        type = if (isSchool) "school" else "elegant"
        this.whereEvent = whereEvent
        setCommentData(commentEntity)
    }

    /**
     * Private: outside callers bind comments through the four-argument setData, while the click
     * handler calls this directly to refresh after a toggle.
     */
    private fun setCommentData(commentEntity: CommentEntity?){
        if (commentEntity != null){
            // Unlike the other overloads, this one shows the comment count as given rather than
            // passing it through StringUtils.getOmitChar2.
            text = commentEntity.like_count
            isSelected = commentEntity.likeState
        }
        this.data = commentEntity
    }
}
