/*
 * Holds summary, uid and dance strings, each empty by default.
 */
package com.caldenix.aaron.kotlindata.data

data class StarItems(val summary: String = "",
                     val uid: String = "",
                     val dance: String = "")
