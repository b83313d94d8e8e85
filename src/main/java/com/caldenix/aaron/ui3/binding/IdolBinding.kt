/*
 * Binding adapter that passes the index and the nullable course details straight to the title
 * view's setData whenever the attributes are bound.
 */
package com.caldenix.aaron.ui3.binding

import androidx.databinding.BindingAdapter
import com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails
import com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView

/**
 * 展示 title view
 */
@BindingAdapter("idolIndex", "idolCourse")
fun bindVideoTitle(idolTitle: IdolVideoTitleView, idolIndex: Int, idolCourse: IdolCourseDetails?) {
    idolTitle.setData(idolIndex, idolCourse)
}
