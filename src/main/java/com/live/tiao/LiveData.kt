/*
 * Holds one live session's details, mostly as strings with defaults, so a payload that lacks some
 * fields still builds an object.
 */
package com.live.tiao

import com.caldenix.aaron.mode.UserEntity

/**
 * LiveBtn multiplies start_time and stop_time by 1000 to compare them with the millisecond clock.
 * reservation_status is a var so LiveBtn can mark a session reserved in place.
 */
data class LiveData(

        val id: String = "",//直播ID
        val uid: String = "",
        val title: String = "",//直播标题
        val description: String = "",//直播简介
        val cover: String = "",//直播封面
        val cover2: String = "",//直播封面
        val play_url: String = "",//直播地址
        val start_time: String = "",//直播开始时间
        val stop_time: String = "",//直播结束时间
        val online_count: String = "",
        var reservation_status: String = "0", // 0:未预约 1:已预约
        val user_list: List<UserEntity>? = null, // 直播嘉宾列表
        val user_items: UserEntity? = null, // 发起人
        val like_count: String = "1",
        val admin: List<String>? = null
)
