/*
 * Shows and toggles whether the current user follows another user, as a selectable image. A caller
 * first binds a User, UserEntity or UserItems through a setData overload, which sets the uid, the
 * selection and clickability. A click passes the login and network checks, flips the selection,
 * then sends "user/follow_update" with that uid. On success it posts a FollowEvent, updates the
 * bound models and shows a toast; on failure it flips the selection back. Every FollowView
 * attached to a window is registered on EventBus, so views showing the same uid pick up the new
 * state.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.kotlindata.data.UserItems
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.toast
import de.greenrobot.event.EventBus
import io.reactivex.disposables.Disposable

/**
 * 好友关注视图
 */
class FollowView : AppCompatImageView {

    var state = 1
    /**
     * Each setData overload sets only its own model and never clears the others, so
     * updateDataState updates every model this view has been given.
     */
    var user: User? = null // 数据实体
    var userEntity:UserEntity?=null
    /**
     * Sent as "uid" in the request and compared with FollowEvent.uid; it stays empty until a
     * setData overload runs.
     */
    var userId: String = ""
    var userItems:UserItems?=null
    /**
     * These three are passed to Track.trackFollow only when a click turns following on; they stay
     * null unless setTrackData is called.
     */
    private var track_cid: String? = null
    private var track_type: String? = null
    private var track_where: String? = null

    /**
     * Runs on every click that passes the login and network checks, right after the request is
     * started or failState runs, so it does not wait for the response.
     */
    var onCallBackOk: () -> Unit = {}
    private fun init() {
        // Clicks do nothing until a setData overload enables them.
        isClickable = false
        setOnClickListener { view ->
            if (UserStorage.getInstance().loginCheckToast(view.context)) return@setOnClickListener
            if (NetworkUtils.checkNetWorkOrToast(view)) return@setOnClickListener
            isClickable = false
            // The selection is flipped before the request is sent. For example, a followed
            // (selected) view becomes unselected at once, and failState turns it back to selected
            // if the request fails.
            isSelected = !isSelected
            if (isSelected) {//设置关注动效
                AnimatorUtils.scale(this@FollowView)
                Track.trackFollow(track_cid, track_type, track_where)
            }

            val map = Api.map
            map["uid"] = userId
            val api = Api
            val life = Api.getLife()
            // With no connection the flip is undone at once and no request is made.
            if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                failState("请检查网络连接状态")
            } else {
                api.interfaceBase("user/follow_update", map, false)
                        .compose(ApiTools.schedulersTransformer())
                        .subscribe(object : ResultData<Any?>() {
                            override fun onNext(t: Any?) {
                                val data = t as String
                                // Carries the new selection so that other attached FollowViews
                                // with the same uid update too; this view also gets the event, but
                                // its selection already matches.
                                EventBus.getDefault().post(FollowView.FollowEvent(userId, isSelected))
                                ApiAssist.refreshFollowTask3 = true
                                successState()
                            }

                            override fun onError(msg: String) {
                                life.removeTask(hashValue)
                                failState(msg)
                            }

                            override fun onSubscribe(d: Disposable) {
                                // The subscription is kept in life under hashValue until onError
                                // or onComplete removes it.
                                life.addTask(DisposableLifeHelper(d), hashValue)
                            }

                            override fun onComplete() {
                                life.removeTask(hashValue)
                            }
                        })
            }
            //点击后回调
            onCallBackOk.invoke()
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun successState() {
        updateDataState()
        // Picks the toast from the selection after the flip, so it reports the state just reached.
        toast(if (isSelected) R.string.str_followed else R.string.str_follow_cancle)
    }

    fun failState(msg: String?) {
        // Reverts the flip made on click and shows a fixed failure toast.
        isSelected = !isSelected
        toast("请求失败")
    }

    private fun updateDataState() {
        // Each call is skipped for a model that has not been bound.
        user?.changFollowState()
        userEntity?.changeFollow()
        userItems?.changeFollow()
    }

    /**
     * 初始化关注
     * @param u 数据对象
     */
    fun setData(u: User) {
        user = u
        isSelected = u.isFollow
        userId = u.uid
        // Clicks are enabled only after a model has supplied the uid and the follow state.
        isClickable = true
    }

    fun setData(u:UserEntity){
        userEntity=u
        isSelected=u.isFollow
        userId=u.uid
        isClickable=true;
    }
    /**
     * 新建差异单独设置
     */
    fun setData(items:UserItems?){
        // A null argument leaves every field and the click state as they were.
        if(items!=null){
            userItems=items
            isSelected=items.isFollowState()
            userId=items.uid
            isClickable=true
        }
    }
    //设置追踪
    fun setTrackData(cid: String? = null, type: String? = null, where: String? = null) {
        track_cid = cid
        track_type = type
        track_where = where
    }

    /**
     * 刷新状态
     */
    fun onEventMainThread(event: FollowEvent) {
        // Events for other users are ignored; a matching event only sets the selection, with no
        // model update and no toast.
        if (event.uid == userId) {
            isSelected = event.isFollow
        }
    }

    class FollowEvent(val uid: String, val isFollow: Boolean)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        /**
         * Registration follows window attachment, so only views on screen get FollowEvents, and
         * each attach is paired with the unregister on detach.
         */
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }
}
