/*
 * Names the last-played video and its course, and is held in IdolCourseInfo.latest.
 */
package com.caldenix.aaron.ui3.idols.bean

data class IdolLatest(val school_id: String, val school_title: String
                      , val video_id: String, val video_title: String)
