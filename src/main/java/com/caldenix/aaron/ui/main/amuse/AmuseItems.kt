/*
 * Top-level helpers for course rows: open the details of a course or of a work, and label a row
 * for tracking by its type. Every screen is opened through RouterApp with the row's id and the
 * caller's where.
 */
package com.caldenix.aaron.ui.main.amuse

import android.content.Context

import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView

/**
 * Kinds of screen an amuse row can open.
 */
enum class VideoType {
    SCHOOL_COURSE
}

/**
 * Opens the screen for a course row; SCHOOL_COURSE goes to the course details.
 */
fun startSchoolVideoAty(context: Context, type: VideoType, course: Task2Items, where: String = "") {
    when (type) {
        VideoType.SCHOOL_COURSE -> RouterApp.startSchoolDetailsActivity(context, course.id, where, "", "")
    }
}

/**
 * Live state code of a course row. Task2Items carries no live state field, so the state is unknown
 * (null).
 */
fun Task2Items.nowTaskState(): String? = null

/**
 * Tracking type label of a row, in the same words as ADBean.typeName: the elegant types (video,
 * image, embedded_url) are "作品", other rows are courses; a null row is "未知".
 */
fun Task2Items?.convertTitle(): String {
    // Example: type "image" gives the works label, "course" or any other text the course label,
    // and a null row or a null type the unknown one.
    return when (this?.type) {
        null -> ADBean.typeName("")
        "video", "image", "embedded_url" -> ADBean.typeName(ADBean.SKip_type_elegant)
        else -> ADBean.typeName(ADBean.SKip_type_school)
    }
}

/**
 * Opens the details screen of an elegant row, with the player's cover as the shared view.
 */
fun VideoPlayerWindowMinView.startTaskAty(task: Task2Items, where: String) {
    // context and layoutCover are those of the player view this is called on, so the cover shown
    // in that view is the shared view.
    RouterApp.startCircleDetailsActivity(context, task.id, where, "", "", task.type,
            task.cover + QiniuImageSuffix.getThumb(), layoutCover)
}
