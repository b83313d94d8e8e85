/*
 * Shows a bottom panel where the user types an amount to give for a course or circle item, then
 * hands that amount to the payment screen. A companion show overload starts the activity with the
 * item as a parcelable extra. initUiAndListener slides the panel in, copies the item's id, type
 * label, type id and uid into the lateinit fields through bindData, and wires the input filter and
 * the confirm button. The confirm button reads those fields, so bindData must run first. Every
 * finish plays an exit slide, and only superFinish really closes the activity.
 */
package com.caldenix.aaron.ui.pay

import android.animation.Animator
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.ToastUtils

class Admire : BaseActivity() {

    companion object {


        /**
         * Resolves a FragmentActivity from ctx itself or from a ContextWrapper's base context, one
         * level deep; if neither yields one, nothing starts. The course goes under the "school"
         * key that initUiAndListener reads back.
         */
        fun show(ctx: Context?, c: CourseDetail?) {
            if (ctx == null || c == null) return
            var activity: FragmentActivity? = null
            if (ctx is FragmentActivity) {
                activity = ctx
            } else if (ctx is ContextWrapper) {
                if (ctx.baseContext != null && ctx.baseContext is FragmentActivity) {
                    activity = ctx.baseContext as FragmentActivity
                }
            }
            activity?.startActivity(Intent(activity, Admire::class.java).putExtra("school", c as Parcelable))
            // Zero resources turn off the window transition, so only the panel's own slide is
            // seen.
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Same resolution as the course overload, but the circle item goes under the "elegant"
         * key.
         */
        fun show(ctx: Context?, c: CircleDetails?) {
            if (ctx == null || c == null) return
            var activity: FragmentActivity? = null
            if (ctx is FragmentActivity) {
                activity = ctx
            } else if (ctx is ContextWrapper) {
                if (ctx.baseContext != null && ctx.baseContext is FragmentActivity) {
                    activity = ctx.baseContext as FragmentActivity
                }
            }
            activity?.startActivity(Intent(activity, Admire::class.java).putExtra("elegant", c as Parcelable))
            activity?.overridePendingTransition(0, 0)
        }

    }


    /**
     * Set only by bindData; reading them unset throws, which the confirm handler's catch turns
     * into the error toast.
     */
    lateinit var id: String
    lateinit var type: String
    lateinit var typeId: String
    lateinit var upuid: String

    override fun initContentView(): Int {
        return R.layout.layout_admire
    }

    var canShow = false

    /**
     * If the bundle holds both items, the course is bound last and its values win.
     */
    override fun initUiAndListener(bundle: Bundle?) {
        animBottom()
        if (bundle != null) {
            bundle.getParcelable<CircleDetails>("elegant")?.let { bindData(it) }
            bundle.getParcelable<CourseDetail>("school")?.let { bindData(it) }
        }
        findViewById<ImageView>(R.id.btn_admire).visibility = View.GONE

        val checkChangeListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val tmpStr = s.toString().trim()
                // A leading dot empties the field, so the amount never starts with a dot.
                if (s.toString().startsWith(".")) {
                    s.clear()
                }
                val posDot = tmpStr.indexOf(".")
                // btn_admire0 shows while the field is empty and btn_admire while it has text, so
                // exactly one of them is visible.
                findViewById<ImageView>(R.id.btn_admire0).visibility =
                    if (s.isNotEmpty()) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.btn_admire).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                // posDot of -1 (no dot) or 0 needs no trimming.
                if (posDot <= 0) return else {
                    // keep at most two digits after the decimal point
                    if (tmpStr.length - posDot - 1 > 2) {
                        // Example: "12.345" gives posDot 2 and three decimals, so index 5 is
                        // removed, leaving "12.34"; the edit re-runs this watcher, which then sees
                        // two decimals and stops.
                        s.delete(posDot + 3, posDot + 4)
                        return
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        findViewById<View>(R.id.top).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<EditText>(R.id.et_pay).addTextChangedListener(checkChangeListener)
        findViewById<ImageView>(R.id.btn_admire).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val tmp = findViewById<EditText>(R.id.et_pay).text.toString().trim()
                try {
                    // Accepts 1 to 666 inclusive; NaN fails the comparison and unparsable text
                    // throws, both ending in the same toast.
                    val f = tmp.toFloat()
                    if (!(f >= 1 && f <= 666)) {
                        ToastUtils.showToast(context, R.string.pay_toast_num_error)
                        return
                    }
                    RouterApp.startPayAdmireAty(context, f, id, type, typeId, upuid)
                    finish()
                } catch (e: Exception) {
                    ToastUtils.showToast(context, R.string.pay_toast_num_error)
                }

            }

        })
        findViewById<EditText>(R.id.et_pay).postDelayed(object : Runnable {
            override fun run() {
                InputMethodUtils.showSoftInput(findViewById(R.id.et_pay))
            }
        }, 100)
    }

    /**
     * Slides the panel from dp300 below its place up to 0 over 300 ms, overshooting slightly
     * before settling.
     */
    private fun animBottom() {
        AnimatorUtils.translationY(
            findViewById<ConstraintLayout>(R.id.bottom_layout),
            DisplayUtils.dp300,
            0f,
            300,
            OvershootInterpolator(1.4f)
        )
    }

    fun bindData(c: CircleDetails?) {
        c?.let {
            id = c.id
            type = "elegant"
            typeId = c.type_id
            upuid = c.uid
            canShow = true
        }
    }

    fun bindData(c: CourseDetail?) {
        c?.let {
            id = c.id
            type = "school"
            typeId = c.type_id
            upuid = c.getUid()
            canShow = true
        }
    }

    /**
     * Every close, including the top tap and the one after routing, first hides the keyboard and
     * slides the panel down by dp300; the real finish runs only in onAnimationEnd through
     * superFinish.
     */
    override fun finish() {
        InputMethodUtils.hideSoftInput(findViewById<View>(R.id.et_pay))
        AnimatorUtils.translationY(
            findViewById<ConstraintLayout>(R.id.bottom_layout),
            0f,
            DisplayUtils.dp300,
            300,
            OvershootInterpolator(1.4f),
            object : AnimatorUtils.SimpleAnimListener() {
                override fun onAnimationEnd(animation: Animator) {
                    superFinish()
                }
            })

    }

    /**
     * Turns off the closing transition so no window animation follows the panel's slide.
     */
    fun superFinish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

}
