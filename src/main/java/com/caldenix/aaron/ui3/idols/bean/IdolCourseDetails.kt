/*
 * Holds one idol course's details and derives display text and progress values from them.
 * findLatestIndex feeds both the learned-count label and getProgress, and getMax supplies the
 * maximum paired with that progress.
 */
package com.caldenix.aaron.ui3.idols.bean

import com.caldenix.aaron.config.QiniuImageSuffix

/*
* @Description : 偶像课详情
*/

data class IdolCourseDetails(
        val cover: String?,
        val id: String,
        val keyword: String,
        private val title: String,
        val uid: String,
        val user: IdolUser?,
        val vice_title: String,
        val video_items: List<VideoItem>?,
        val latest : IdolLatest?
) {
    fun getSize() : String {
        return "${video_items?.size ?: 0}节课"
    }

    fun getUserName() : String {
        return user?.nicheng ?: ""
    }

    /**
     * Returns the 1-based position of latest.video_id in video_items, or 0 when nothing matches.
     * With ids [a, b, c] and latest b it returns 2, and a duplicated id gives its last position.
     */
    fun findLatestIndex() : Int {
        val vid = latest?.video_id
        var findIndex = 0
        video_items?.forEachIndexed { index, videoItem ->
            if (videoItem.id == vid) {
                findIndex = index + 1
            }
        }
        return findIndex
    }

    fun getIndex() : String {
        return "已学：${findLatestIndex()}节"
    }

    fun getImagePath(): String? {
        return cover?.let {
            "${it}${QiniuImageSuffix.getIcon()}"
        }
    }

    fun getTitle() : String {
        return title
    }

    fun getProgress(): Int {
        return findLatestIndex()
    }

    /**
     * Falls back to 100 when video_items is null, while getSize reports 0 in that same case.
     */
    fun getMax(): Int {
        return video_items?.size ?: 100
    }


}
