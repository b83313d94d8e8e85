/*
 * Builds a Task2Items from an ItemBean's cover, id, title, hit count, description, demo video and
 * type id, then sets isSchoolShare.
 */
package com.caldenix.aaron.kotlindata.data

import com.caldenix.aaron.mode.home.ItemBean

fun ItemBean.convertTask2Item(): Task2Items {
    val task2Items = Task2Items(cover, "", null, "", id, title, hit_count, "video",
            description, "", "", "", emptyList(), demo_video, "", "",
            type_id, "", false)
    task2Items.isSchoolShare = true
    return task2Items
}
