/*
 * Holds one search result and hands its hit count, as text, to StringUtils.getOmitChar2 for
 * display.
 */
package com.caldenix.aaron.mode

import com.caldenix.aaron.utils.StringUtils

data class SearchSpecialEntity(
        val cover: String,
        val desc: String,
        val id: String,
        val title: String,
        val vice_title: String,
        val hit : Int = 0
){
    fun hitCount():String = StringUtils.getOmitChar2(hit.toString())
}
