/*
 * Sets up app-wide services at startup: crash reporting, the base module's debug switch and shared
 * app state, plus the protocol module only in debug.
 */
package com.caldenix.aaron

import android.app.Application
import android.util.Log
import com.tencent.bugly.crashreport.CrashReport
import com.caldenix.aaron.api.Protocol
import com.caldenix.aaron.share.AppShare
import com.caldenix.base.AppBaseConfig

object AppConfig {
    val tag = "AppConfig"
    /**
     * This is read when initConfig runs, so set it before that call to change crash reporting and
     * protocol setup.
     */
    var debug: Boolean = false


    @JvmStatic
    fun initConfig(context: Application) {

        //使用腾讯的异常捕捉
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", debug)
        openDebug(debug)
        Log.i(tag, "UMConfigure ok")
        AppShare.initApp(context)
        if (debug) {
            Protocol.init(context)
        }
    }

    fun openDebug(debug: Boolean) {
        AppBaseConfig.openDebug(debug)
    }
}
