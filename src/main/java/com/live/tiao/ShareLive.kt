/*
 * Passes a live room's id, title, description and cover to ShareApp2.shareVideo with type "live".
 * A null activity shares nothing.
 */
package com.live.tiao

import android.app.Activity

import com.caldenix.aaron.tools.ShareApp2

/**
 * Sharing of a live room: its details page through the app's share board.
 */
object ShareLive {

    @JvmStatic
    fun share(activity: Activity?, data: LiveData) {
        activity ?: return
        ShareApp2.shareVideo(activity, data.id, data.title, null, data.description, data.cover, "live", null)
    }
}
