/*
 * Bottom-anchored dialog over a BaseActivity that offers either a report action or a delete action
 * for one content item, never both at once. The init block styles the window, inflates the layout,
 * wires both buttons and then shows only the one that matches isShowDelete. Report checks network
 * and login, sends the content type and id, and closes right away. Delete shows a loading state
 * and, on success, posts a DynamicDeleteEvent with the id and finishes the host activity.
 */
package com.caldenix.aaron.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.caldenix.aaron.R
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.event.DynamicDeleteEvent
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils
import de.greenrobot.event.EventBus

class ReportDalog(val activity: BaseActivity,
                  val isShowDelete:Boolean,
                  val contentID: String,
                  val type: String
) : Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar) {
    init {
        this.window?.let {
            // requestFeature has to run before setContentView, which is called at the end of this
            // block; reversing the order makes Android throw.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.decorView.setPadding(0, 0, 0, 0)
            it.attributes.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height= ViewGroup.LayoutParams.WRAP_CONTENT
                // Full width and content height, anchored to the bottom with the DialogBottom
                // animation. The transparent background drops the default dialog frame.
                this.gravity = Gravity.BOTTOM
                this.windowAnimations = R.style.DialogBottom
                it.attributes = this
                it.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_report, null)

        view.findViewById<View>(R.id.reportVideo).setOnClickListener {
            // A true result from checkNetWorkOrToast ends the click here, and so does a true
            // loginCheckToast below.
            if (NetworkUtils.checkNetWorkOrToast(context)){
                return@setOnClickListener
            }
            if (activity.userStorage.loginCheckToast(context)) return@setOnClickListener
            activity.helper.map.apply {
                put("type", type)
                put("id", contentID)
            }.apply {
                // The result is not awaited, so the success toast and dismiss below run right
                // after subscribing, whatever the server returns.
                activity.api.getInterface("app/report", this).subscribe(ApiTools.observerT<Any>())
            }
            ToastUtils.showToast(it, "举报成功")
            dismiss()

        }
        view.findViewById<View>(R.id.deleteVideo).setOnClickListener {
            // Repeats the visibility rule below: when isShowDelete is false the button is hidden
            // and clicks do nothing.
            if (!isShowDelete){
                return@setOnClickListener
            }
            if (NetworkUtils.checkNetWorkOrToast(activity)){
                return@setOnClickListener
            }
            // The loading state is cleared in both onError and onNext.
            activity._onLoading(true, "正在删除", false)
            activity.helper.map.apply {
                put("id", contentID)
            }.apply {
                activity.api.getInterface("user/topic_delete", this)
                        .subscribe(object : Observer<String>() {
                            override fun onError(msg: String) {
                                super.onError(msg)
                                activity._onLoading(false)
                            }

                            override fun onNext(t: String) {
                                activity._onLoading(false)
                                // The event carries the deleted id to listeners before the host
                                // closes, and the isFinishing check avoids finishing an activity
                                // that is already closing.
                                EventBus.getDefault().post(DynamicDeleteEvent(contentID))
                                if (!activity.isFinishing){
                                    activity.finish()
                                }
                            }
                        })

            }
            // Runs right after subscribing, so the dialog closes while the activity keeps showing
            // its loading state until the request ends.
            dismiss()

        }
        // Exactly one of the two buttons is visible, chosen by isShowDelete.
        view.findViewById<View>(R.id.deleteVideo).visibility = if(isShowDelete) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.reportVideo).visibility = if(isShowDelete) View.GONE else View.VISIBLE
        setContentView(view)
        setCanceledOnTouchOutside(true)
    }
}
