/*
 * Draws a square avatar: a circular face image filling the frame, plus a small badge image in the
 * bottom-right corner whose visibility comes from the user object. Tapping opens the user's home
 * page through RouterApp with the uid and source stored by the UserEntity or UserItems overloads,
 * unless isJump is false. The SuperStarBean and User overloads turn navigation off and store no
 * uid. onMeasure relies on the face being child 0 and the badge child 1, which is the order both
 * constructors add them in.
 */
package com.caldenix.aaron.view.details

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.UserItems
import com.caldenix.aaron.mode.SuperStarBean
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.view.DraweeView

class UserIconView : FrameLayout {
    val iconView: DraweeView by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.user_icon_image, this, false
        ) as DraweeView
    }
    val iconV: ImageView by lazy {
        ImageView(context).apply {
            visibility = View.GONE
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.img_v_small)
        }
    }
    private var mUid: String? = null
    private var mWhere: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the FrameLayout gravity on the badge's params
        // places it in the bottom-right corner.
        addView(iconView, LayoutParams(-1, -1))
        val params = LayoutParams(-2, -2, Gravity.RIGHT or Gravity.BOTTOM)
        addView(iconV, params)
        setOnClickListener {
            if(!isJump) return@setOnClickListener
            // Requires the view's context to be an Activity, or the cast throws on tap.
            RouterApp.startUserHome(context as Activity, mUid, mWhere, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(iconView, LayoutParams(-1, -1))
        val params = LayoutParams(-2, -2, Gravity.RIGHT or Gravity.BOTTOM)
        addView(iconV, params)
        setOnClickListener {
            if(!isJump) return@setOnClickListener
            RouterApp.startUserHome(context as Activity, mUid, mWhere, this)
        }
    }

    fun callOnClickStart(){
        // Skips the isJump check and uses whatever mUid and mWhere are currently stored, which
        // stay null until a UserEntity or UserItems overload runs.
        RouterApp.startUserHome(context as Activity, mUid, mWhere, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // Height is taken from the width and super.onMeasure is not called, so the view is always
        // square. For example, a width of 120 gives a 120×120 face and a 40×40 badge (120 / 3).
        setMeasuredDimension(w, w)
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.visibility != View.GONE) {
                when (i) {
                    0 -> {
                        childAt.measure(
                            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                        )
                    }
                    1 -> {
                        childAt.measure(
                            MeasureSpec.makeMeasureSpec(w / 3, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(w / 3, MeasureSpec.EXACTLY)
                        )
                    }
                }

            }
        }
    }

    fun setData(user: SuperStarBean?) {
        if (user != null) {
            isJump = false
            isClickable=false
            // Removes the listener as well as clearing isJump, so a later call to a uid overload
            // sets isJump back but a tap still does nothing until a listener is set again.
            setOnClickListener(null)
            iconView.setImageUriAsCircle(getQiFaceSmall(user.cover))
            iconV.visibility = user.isStarState()
        }
    }

    fun setData(user: User?) {
        if (user != null) {
            // Leaves the listener attached; the isJump guard in it makes taps do nothing.
            isJump = false
            isClickable=false
            iconView.setImageUriAsCircle(getQiFaceSmall(user.face))
            iconV.visibility = user.isStarState()
        }
    }
    fun setData2(user: SuperStarBean?) {
        if (user != null) {
            isJump = false
            isClickable=false
            setOnClickListener(null)
            iconView.setImageUriAsCircle(getQiFaceSmall(user.cover))
            // Unlike setData(SuperStarBean), the badge is always hidden here regardless of star
            // state.
            iconV.visibility = View.GONE
        }
    }
    fun setInit(){
        // Resets the face to a fixed bundled resource without circle cropping and hides the badge;
        // it leaves mUid, mWhere and isJump unchanged.
        iconView.setImageURI("res://com.caldenix.aaron/2131231119")
        iconV.visibility=View.GONE
    }

    /**
     * Defaults to true, so a freshly built view navigates on tap even before any setData call.
     */
    private var isJump = true

    fun setData(user: UserEntity?, where: String?, isJump: Boolean = true) {
        if (user != null) {
            mUid = user.uid
            mWhere = where
            this.isJump = isJump
            // Uses the entity's own qiFaceSmall rather than getQiFaceSmall, so no suffix is
            // appended here.
            iconView.setImageUriAsCircle(user.qiFaceSmall)
            iconV.visibility = user.isStarState()
        }
    }

    fun setData(user: UserItems?, where: String?, isJump: Boolean = true) {
        if (user != null) {
            mUid = user.uid
            mWhere = where
            this.isJump = isJump
            iconView.setImageUriAsCircle(getQiFaceSmall(user.face))
            iconV.visibility = user.isStarState()
        }
    }

    // Hosted face images get the small-size suffix appended
    private fun getQiFaceSmall(face: String?): String {
        return when{
            // Null or empty input returns "", which also makes the face!! on the next branch
            // non-null.
            TextUtils.isEmpty(face)-> ""
            // For example, a face URL containing "qiniu" becomes that URL followed by
            // QiniuImageSuffix.getFaceSmall(); a URL matching neither word is returned unchanged.
            face!!.contains("caldenix") -> face + QiniuImageSuffix.getFaceSmall()
            face.contains("qiniu") -> face + QiniuImageSuffix.getFaceSmall()
            else -> face
        }
    }

    fun isV(): Boolean {
        // Reflects the badge's current visibility, which the last setData or setInit call set.
        return iconV.visibility == View.VISIBLE
    }
}
