/*
 * Callback contract for player button and playback events; most handlers take the isFullState
 * flag, and onWindowChangeEvent returns a Boolean to its caller.
 */
package com.caldenix.aaron.video.list.impl

interface VideoPlayerOnClickEventListener {
    fun onLastEvent(isFullState: Boolean)
    fun onNextEvent(isFullState: Boolean)
    fun onShareOrMoreEvent(isFullState: Boolean)
    fun onBackEvent(isFullState: Boolean)
    fun onMirrorEvent(isFullState: Boolean)
    fun onProjectionEvent(isFullState: Boolean)
    fun startPlay()
    fun startPlayVideo()
    fun onWindowChangeEvent(isFullState: Boolean): Boolean
    fun onShowTV(isFullState: Boolean)

}
