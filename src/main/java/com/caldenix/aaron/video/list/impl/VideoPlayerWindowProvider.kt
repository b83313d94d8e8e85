/*
 * Lets a holder supply the VideoPlayerWindowMaxView that other code works with.
 */
package com.caldenix.aaron.video.list.impl

import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView

interface VideoPlayerWindowProvider {
    fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView
}
