/*
 * A screen whose layout is bound back to the activity so that a view can call showImage. That call
 * opens the shared swipeable image viewer on a three-URL list, starting at the first entry.
 */
package com.caldenix.aaron.ui3

import android.os.Bundle
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityTestBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.view.DraweeView

class TestActivity : BaseActivityBinding<ActivityTestBinding>() {

    val imagePath = "https://pic.macw.com/pic/202002/27125557_8cf752379f.jpeg"
    val imagePath2 = "https://n.sinaimg.cn/sinakd10109/492/w1920h972/20200703/62a7-ivwfwmn8507451.jpg"

    override fun bindLayout(): Int = R.layout.activity_test

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this assignment, the layout's binding expressions have no activity to call
        // showImage on.
        binding.activity = this
    }

    fun showImage(v: DraweeView) {
        RouterApp.startPhoto(context, arrayOf(imagePath, imagePath2, imagePath), 0, v)
    }

}
