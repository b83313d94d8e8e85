/*
 * Turns an incoming MLink callback into an app event: it URL-decodes the "type" and "id" entries
 * from the link's parameter map and posts them as an MLinkEvent on the default EventBus, as a
 * normal or sticky post.
 */
package com.caldenix.aaron.ui

import android.content.Context
import android.net.Uri

import com.caldenix.aaron.event.MLinkEvent
import com.caldenix.aaron.ui3.main.MainActivity
import com.caldenix.aaron.utils.StringUtils
import com.zxinsight.mlink.MLinkCallback

import de.greenrobot.event.EventBus

private class LinkCallBack : MLinkCallback {


    override fun execute(map: Map<String, String>, uri: Uri, context: Context) {
        val type = Uri.decode(map["type"])
        val id = Uri.decode(map["id"])
        com.caldenix.aaron.utils.LogUtils.i("tag", "1111 initMW   type=$type id=$id")
        // No event is posted when the isNulls check on type and id returns true.
        if (!StringUtils.isNulls(type, id)) {
            // Sticky when MainActivity isn't created yet, so it still gets the event once it starts
            if (MainActivity.isCreate()) {
                EventBus.getDefault().post(MLinkEvent(type, id))
            } else {
                EventBus.getDefault().postSticky(MLinkEvent(type, id))
            }
        }
    }
}
