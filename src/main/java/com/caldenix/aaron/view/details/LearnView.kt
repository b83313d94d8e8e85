/*
 * Text button that adds a course to the user's learning list. setData sets the selection and the
 * label from CourseDetail.isLeanSchoolStatus. A click does anything only while the view is
 * unselected: after the login and network checks, it marks the view added and calls
 * ApiAssist.learnCourse. No path here unselects it again.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.utils.NetworkUtils

/**
 * 加入学校界面
 */
class LearnView : AppCompatTextView {
    var course: CourseDetail? = null

    private fun init() {
        setOnClickListener { view ->
            if (!isSelected) {
                if (UserStorage.getInstance().loginCheckToast(context)) {
                    return@setOnClickListener
                }
                if (NetworkUtils.checkNetWorkOrToast(view)) {
                    return@setOnClickListener
                }

                // Selection and label change before the call, so later clicks fall through the
                // isSelected check.
                isSelected = true;
                text = "已添加"
                // If no course has been bound, the label still changes but nothing is sent.
                course?.let { ApiAssist.learnCourse(it) }
            }
        }
    }

    fun setData(courseDetail: CourseDetail) {
        course = courseDetail
        isSelected = courseDetail.isLeanSchoolStatus
        text = if(courseDetail.isLeanSchoolStatus) "已添加" else "添加课程"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


}
