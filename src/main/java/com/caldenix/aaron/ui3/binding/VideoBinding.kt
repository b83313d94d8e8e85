/*
 * Binding adapters that connect a YylVideoView to its surroundings: volume on a player event,
 * playback tied to a fragment's visibility and view lifecycle, pausing when an app bar nearly
 * collapses, a looping source path, and a mute toggle image. Several adapters drive the same
 * player through startPlay, onPause, onResume and onStop, so their effects combine. The path
 * adapter starts playback at once, and the lifecycle and app-bar callbacks later pause, resume or
 * stop it.
 */
package com.caldenix.aaron.ui3.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout
import com.welranix.adapter.base.LifeObserver
import com.welranix.adapter.utils._i
import com.caldenix.aaron.ui3.base.BaseFragment
import com.caldenix.aaron.video.base.MediaListenerEvent
import com.caldenix.aaron.video.base.YylVideoView

@BindingAdapter("videoVolume")
fun bindVideoVolume(videoPlayer: YylVideoView, openVoice: Boolean) {
    // The volume is applied only when the player reports event code -10009; the other callbacks do
    // nothing.
    videoPlayer.setMediaListenerEvent(object : MediaListenerEvent {
        override fun eventPlayInit(openSuccess: Boolean) {}

        override fun eventStop() {}

        override fun eventError(show: Boolean, msg: String?, error: Int) {}

        override fun eventEvent(actionEvent: Int, show: Boolean) {
            if (actionEvent == -10009) {
                val volume = if (openVoice) 1F else 0F
                videoPlayer.setVolume(volume, volume)
            }
        }
    })
}

@BindingAdapter("videoFragment")
fun bindFragment(player: YylVideoView, fragment: BaseFragment?) {
    if (fragment == null) {
        return
    }

    // A fragment that becomes hidden stops the player, and one shown again restarts it from
    // startPlay.
    fragment.addCallBackHidden { hidden ->
        if (hidden) {
            player.onStop()
        } else {
            player.startPlay()
        }
        _i("videoFragment  addCallBackHidden  $hidden")
    }
    val observer = object : LifeObserver() {
        override fun onStart() {
            // On start, playback restarts only if the fragment is visible, so a hidden fragment
            // stays stopped.
            if (fragment.isVisible) {
                player.startPlay()
            }
        }

        override fun onResume() {
            player.onResume()
        }

        override fun onPause() {
            player.onPause()
        }

        override fun onStop() {
            player.onStop()
        }

        override fun onCreate() {
        }

        override fun onDestroy() {
            // The observer removes itself on destroy, so the view lifecycle no longer holds it.
            fragment.viewLifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }
    // Registered on the view lifecycle rather than the fragment's, so the callbacks follow the
    // fragment's view.
    fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
}

@BindingAdapter("videoAppBar")
fun bindAppBar(player: YylVideoView, layout: AppBarLayout?) {
    layout?.run {
        this.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val value = Math.abs(verticalOffset) * 1.0f
            // Example: with a scroll range of 400, an offset of -360 gives 0.9 and pauses; -300
            // gives 0.75 and calls onResume, which runs on every offset change below the
            // threshold.
            if (value / appBarLayout.totalScrollRange >= 0.9F) {
                player.onPause()
            } else {
                player.onResume()
            }
        })
    }
}

@BindingAdapter("videoPath")
fun bindVideoPath(player: YylVideoView, path: String?) {
    // Looping, path, position saving and cache control are all set before startPlay, so playback
    // starts with this setup.
    player.setLoop(true)
    player.setPath(path)
    player.savePosition(false)
    player.setCacheControler(false)
    player.startPlay()
}

@BindingAdapter("videoVolumeState")
fun bindVideoVolumeState(image: ImageView, player: YylVideoView) {
    image.setOnClickListener {
        // Clicks act only while playing. A selected image means sound is on: clicking it mutes and
        // clears the selection, and clicking it while unselected restores full volume and selects
        // it.
        if (player.isPlaying) {
            if (it.isSelected) {
                player.setVolume(0F, 0F)
            } else {
                player.setVolume(1f, 1f)
            }
            image.isSelected = !image.isSelected
        }
    }
}
