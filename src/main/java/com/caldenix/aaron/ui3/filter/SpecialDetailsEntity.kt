/*
 * Carries a special's detail fields and content list, and formats its hit count for display.
 */
package com.caldenix.aaron.ui3.filter

import com.caldenix.aaron.ext.countLimit

data class SpecialDetailsEntity(
  val cover: String,
  val id: String,
  val contents: List<SpecialContentEntity>?,
  val sort: String,
  val status: String,
  val title: String,
  val type_id: String,
  val desc: String,
  val hit: Long? = 0,
  val vice_title: String
) {
  fun hits(): String {
    // A null hit gives "0".
    return hit?.countLimit() ?: "0"
  }
}
