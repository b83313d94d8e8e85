/*
 * Holds one course and formats its lesson count and learner count as display text.
 */
package com.caldenix.aaron.ui3.filter

import com.caldenix.aaron.ext.countLimit

data class MasterSchool(
        val cover: String?,
        val description: String?,
        val free: String?,
        val free_label: String?,
        val hit: String?,
        val id: String,
        val title: String,
        val uid: String,
        val vice_title: String?,
        val video_count: String?
) {
    //50节课  I  60万人在学
    fun masterInfo() = "${video_count}节课  I  ${hit?.countLimit()}人在学"
    /**
     * True when free_label is null or empty, so an empty label also counts.
     */
    fun isFreeState() = free_label.isNullOrEmpty()
}
