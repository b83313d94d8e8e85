/*
 * Holds global logging flags; openDebug switches this object's debug flag together with
 * AppConfigBase's debug and log flags.
 */
package com.caldenix.base

object AppBaseConfig {
    const val showImageLog = false
    const val showJsonLog = false
    @JvmStatic
    var debug = false
    fun openDebug(debug: Boolean){
        AppBaseConfig.debug = debug
        AppConfigBase.debug = debug
        AppConfigBase.showLog = debug
        AppConfigBase.showLogMore = debug
    }
}
