/*
 * Displays one course video's title row through data binding. setData reads the free-trial flag
 * from UserStorage and marks indexes 0 and 1 as first. It sets the title only when the course has
 * a video at that index. The lock icon shows only in the free state from index 2 on; for example,
 * index 3 with the free state set shows it.
 */
package com.caldenix.aaron.ui3.idols.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.databinding.IdolItemVideoTitleBinding
import com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails

class IdolVideoTitleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: IdolItemVideoTitleBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.idol_item_video_title, this, true)

        if (isInEditMode) {
            inflate(context, R.layout.idol_item_video_title, this)
        }
    }

    fun setData(index: Int, course: IdolCourseDetails?) {
        val freeState = UserStorage.getInstance().isIdolFreeState
        binding.isLock = freeState
        binding.setFirst(index < 2) //只有前两个是开放显示的

        // When index is past the end of video_items, the previously bound title stays.
        if (course != null && course.video_items != null && course.video_items.size > index) {
            binding.title = course.video_items[index].title
        }
        //免费体验状态下，前两个之后显示锁图标
        binding.showIcon = freeState && index >= 2
    }
}
