/*
 * Full-screen player screen that reads either a course or a circle item from its launching Intent
 * and passes it to the VideoPlayerWindowMaxView in its layout. Both start helpers store the item
 * under the same "data" key, and the "isSchool" flag decides which getter reads it. Each lifecycle
 * callback forwards to that same view, which is also exposed through VideoPlayerWindowProvider.
 */
package com.caldenix.aaron.video

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.caldenix.aaron.R
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView

class VideoFileFullActivity : BaseActivity(), VideoPlayerWindowProvider {


    /**
     * This and circleDetails read the same "data" extra, and initUiAndListener only accesses the
     * one that matches isSchool.
     */
    private val courseDetail : CourseDetail? by lazy {
        if(intent!=null) intent.getParcelableExtra<CourseDetail>("data")
        else null
    }

    private val circleDetails : CircleDetails? by lazy {
        if(intent!=null) intent.getParcelableExtra<CircleDetails>("data")
        else null
    }

    private val isSchool : Boolean by lazy {
        if(intent!=null) intent.getBooleanExtra("isSchool",false)
        else false
    }


    /**
     * Starting position passed to setSchoolToVideo. It defaults to 0, and circle launches never
     * set it.
     */
    private val index : Int by lazy {
        if(intent!=null) intent.getIntExtra("index",0)
        else 0
    }

    companion object {

        fun start(context : Context ,courseDetail: CourseDetail,index: Int) {
            context.startActivity(Intent(context, VideoFileFullActivity::class.java).putExtra("data",courseDetail).putExtra("isSchool",true).putExtra("index",index))
        }

        fun start(context : Context ,circleDetails: CircleDetails) {
            context.startActivity(Intent(context, VideoFileFullActivity::class.java).putExtra("data",circleDetails).putExtra("isSchool",false))
        }

    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {

        // If the data is missing, the view stays unconfigured, because each let skips on null.
        if(isSchool) {
            courseDetail?.let {
                findViewById<VideoPlayerWindowMaxView>(R.id.file_video).setSchoolToVideo(data = it,changeSpeed = true,videoFileListOpen = false,isLoop = false,index = index)
            }
        } else {
            circleDetails?.let {
                findViewById<VideoPlayerWindowMaxView>(R.id.file_video).setCircleToVideo(data = it,changeSpeed = true,videoFileListOpen = false,isLoop = false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoPlayerWindowMaxView>(R.id.file_video).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoPlayerWindowMaxView>(R.id.file_video).onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }



    override fun onStop() {
        super.onStop()
        findViewById<VideoPlayerWindowMaxView>(R.id.file_video).onStop()

    }

    /**
     * Releases the player through the view before the superclass finishes destroying the activity.
     */
    override fun onDestroy() {
        findViewById<VideoPlayerWindowMaxView>(R.id.file_video).onDestory()
        super.onDestroy()
    }


    override fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView {
        return findViewById(R.id.file_video)
    }

    override fun initContentView(): Int {
        return R.layout.activity_file_video
    }
}
