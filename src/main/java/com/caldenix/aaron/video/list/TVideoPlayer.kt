/*
 * Builds a composite player view: each constructor inflates the same layout into this frame, looks
 * up the video view and the small controller by id, and passes the video view to the controller.
 */
package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.caldenix.aaron.R

class TVideoPlayer : FrameLayout {
    /**
     * Each constructor assigns both fields exactly once, so neither is null after construction.
     */
    val videoPlayer: com.caldenix.aaron.video.base.YylVideoView
    val controllerMinView: MediaControllerSmall

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.yyl_videoplayer, this)
        // The cast throws if the layout has no view with this id or holds another type there.
        videoPlayer = findViewById(R.id.tvideoplayer) as com.caldenix.aaron.video.base.YylVideoView
        controllerMinView = findViewById(R.id.media_controll_small) as MediaControllerSmall
        // The controller is linked only after both lookups, because it needs the found video view.
        controllerMinView.setVideoPlayer(videoPlayer)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.yyl_videoplayer, this)
        videoPlayer = findViewById(R.id.tvideoplayer) as com.caldenix.aaron.video.base.YylVideoView
        controllerMinView = findViewById(R.id.media_controll_small) as MediaControllerSmall
        controllerMinView.setVideoPlayer(videoPlayer)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.yyl_videoplayer, this)
        videoPlayer = findViewById(R.id.tvideoplayer) as com.caldenix.aaron.video.base.YylVideoView
        controllerMinView = findViewById(R.id.media_controll_small) as MediaControllerSmall
        controllerMinView.setVideoPlayer(videoPlayer)
    }

}
