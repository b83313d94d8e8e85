/*
 * Readies the Umeng share SDK once for the whole application, passing the Application as its
 * context.
 */
package com.caldenix.aaron.share

import android.app.Application
import com.umeng.socialize.UMShareAPI

/**
 * Share set-up at app start (after the privacy terms are agreed).
 */
object AppShare {

    @JvmStatic
    fun initApp(context: Application) {
        // Creates the share SDK's instance for the application context.
        UMShareAPI.get(context)
    }
}
