/*
 * Pairs an IdolTitle header with a nullable list of course entries.
 */
package com.caldenix.aaron.ui3.idols.bean

data class IdolList(val content: IdolTitle, val list: List<IdolCourseInfo>?) {
}
