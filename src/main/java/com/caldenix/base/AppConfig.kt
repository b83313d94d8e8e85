/*
 * Compile-time flags for debug behaviour and logging, both switched off.
 */
package com.caldenix.base

object AppConfig {

    const val debug = false
    const val showLog: Boolean  = false
}
