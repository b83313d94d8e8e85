/*
 * A follow toggle for one user: its selected state mirrors the user's follow flag and chooses the
 * image. A click checks login and network, then disables further clicks and flips the state at
 * once. It posts the user's uid to user/follow_update. On success the reply re-enables clicks,
 * updates the user and shows a toast; on error it re-enables clicks, reverts the state and shows
 * the error.
 */
package com.live.tiao.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.ImageView
import com.live.tiao.R
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.NetworkUtils

class FollowLiveBtn : ImageView {


    var user: UserEntity? = null

    /**
     * Resolves the hosting BaseActivity from the context itself or from one ContextWrapper level
     * down. When neither matches, it is null and clicks do nothing.
     */
    val aty: BaseActivity? by lazy {
        var aty: BaseActivity? = null
        if (context is BaseActivity) {
            aty = context as BaseActivity
        } else if (context is ContextWrapper) {
            val contextWrapper = context as ContextWrapper
            if (contextWrapper.baseContext != null &&
                    contextWrapper.baseContext is BaseActivity) {
                aty = contextWrapper.baseContext as BaseActivity
            }
        }

        aty
    }

    /***********Track  */
    private var track_cid: String? = null
    private var track_type: String? = null
    private var track_where: String? = null


    /**
     * These values are passed to Track.trackFollow; any left unset are sent as null.
     */
    fun setTrackData(cid: String? = null, type: String? = null, where: String? = null) {
        this.track_cid = cid
        this.track_type = type
        this.track_where = where
    }


    fun bindUser(user: UserEntity?) {
        // A null user leaves the button's state and any earlier click listener untouched.
        user?.let {
            this.user = user
            isSelected = user.isFollow
            setOnClickListener { view ->
                aty?.let { baseAty ->
                    if (baseAty.userStorage.loginCheckToast(context)) {
                        // A true result from either check ends the click before anything changes.
                        return@let
                    }

                    if (NetworkUtils.checkNetWorkOrToast(view)) {
                        return@let
                    }
                    //防止快速点
                    isClickable = false

                    // The state flips before the request answers; failState flips it back.
                    isSelected = !isSelected
                    if (isSelected) {
                        /***********埋点 */
                        Track.trackFollow(track_cid, track_type, track_where)
                    }
                    var params = baseAty.helper?.map
                    // The uid comes from the user captured when bindUser was called.
                    params?.put("uid", user.uid)
                    baseAty.api?.let {
                        var api = it.getInterface("user/follow_update", params)
                        api?.subscribe(object : FixObserver<String>(baseAty) {
                            override fun onSafeNext(t: String?) {
                                isClickable = true
                                successState()
                            }

                            override fun onSafeError(msg: String?) {
                                isClickable = true
                                failState(msg)
                            }

                        })

                    }

                    // With no api, no observer will re-enable clicks, so it is done here.
                    if (baseAty.api == null) {
                        isClickable = true
                    }
                }
            }
        }

    }

    internal fun successState() {

        user?.apply {
            changeFollow()
        }


        // isSelected already holds the flipped state, so the toast names the new relation.
        aty?.toast(if (isSelected) R.string.str_followed else R.string.str_follow_cancle)
    }

    internal fun failState(msg: String?) {
        isSelected = !isSelected
        aty?.toast(msg)

    }


    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Every selection change, including those from bindUser and failState, swaps the image.
        setImageResource(if (selected) R.drawable.live_follow1 else R.drawable.live_follow0)

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
