/*
 * Asks the server for update information through ApiAssist and reacts only to the reply's url,
 * where an empty url means the app is current. The silent check posts an AppUpadteEvent on the
 * default EventBus for whichever screen listens. The activity check shows getEvent's dialog
 * itself, or a toast. getEvent only builds the dialog from the event's notes and url; showing it
 * is left to the caller.
 */
package com.caldenix.aaron.server

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.databinding.DialogUpdateAppBinding
import com.caldenix.aaron.mode.AppUpdate
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.toast
import de.greenrobot.event.EventBus

/**
 * App version check (app/version_check). A reply with a download url means a newer version: it is
 * posted as AppUpadteEvent, or shown at once when an activity asked for it.
 */
object UpdateApp {

    class AppUpadteEvent(val update: AppUpdate)

    /**
     * Background check; a newer version is posted for the main screen.
     */
    @JvmStatic
    fun check() {
        ApiAssist.appUpdate(object : ResultData<AppUpdate>() {
            override fun onNext(data: AppUpdate) {
                // An empty or null url means no newer version, so nothing is posted.
                if (!TextUtils.isEmpty(data.url)) {
                    EventBus.getDefault().post(AppUpadteEvent(data))
                }
            }
        })
    }

    /**
     * Check asked for by the user (settings): the dialog or a "latest version" note.
     */
    @JvmStatic
    fun check(activity: Activity) {
        ApiAssist.appUpdate(object : ResultData<AppUpdate>() {
            override fun onNext(data: AppUpdate) {
                // The reply is moved to the UI thread, where dialogs and toasts must be made; a
                // finishing activity is skipped because it can no longer host a dialog.
                activity.runOnUiThread {
                    if (activity.isFinishing) return@runOnUiThread
                    if (TextUtils.isEmpty(data.url)) {
                        // The toast says the app is already the latest version.
                        toast("已是最新版本")
                    } else {
                        getEvent(activity, AppUpadteEvent(data)).show()
                    }
                }
            }

            override fun onError(error: String) {
                activity.runOnUiThread { toast(error) }
            }
        })
    }

    /**
     * The update dialog: the notes and a button that opens the download url.
     */
    @JvmStatic
    fun getEvent(context: Context, ev: AppUpadteEvent): Dialog {
        val dialog = Dialog(context)
        val binding = DialogUpdateAppBinding.inflate(LayoutInflater.from(context))
        binding.tvContent.text = ev.update.content
        binding.downApp.setOnClickListener {
            // The dialog is dismissed first, so it closes even when no app can open the url.
            dialog.dismiss()
            try {
                // A failure to start, such as no app handling the url, is caught and shown as a
                // toast instead of crashing.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ev.update.url)))
            } catch (e: Exception) {
                toast("没有找到可以下载的应用")
            }
        }
        dialog.setContentView(binding.root)
        return dialog
    }
}
