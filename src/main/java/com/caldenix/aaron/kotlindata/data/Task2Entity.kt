/*
 * Pairs an optional ad list and Task2Items with a type string.
 */
package com.caldenix.aaron.kotlindata.data

import com.caldenix.aaron.mode.home.ADBean

data class Task2Entity(val ads: MutableList<ADBean>? = null,
                       val items: Task2Items? = null,
                       val type: String = "")
