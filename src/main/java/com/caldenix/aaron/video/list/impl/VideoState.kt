/*
 * Lists seven player states, including IDLE and two full variants.
 */
package com.caldenix.aaron.video.list.impl

enum class VideoState {
    List,
    School,
    Elegent,
    ElegentFull,
    SchoolFull,
    GAME,
    IDLE
}
