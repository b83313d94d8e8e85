package com.caldenix.aaron.ui3.idols.bean

/**
 * Every field, including sort, is held as a String, so ordering by sort compares text, not
 * numbers.
 */
data class VideoItem(
    val cover: String, //视频封面图
    val file: String, //视频的观看地址
    val id: String, //视频id
    val sid: String, //课程id
    val sort: String, //用来排序
    val title: String, //视频标题
    val vice_title: String //视频子标题
)
