/*
 * Builds the common parameters sent with requests: app version, platform, a device description,
 * the install channel and empty idfa and udid entries. getFreeMap returns only these. The map
 * property adds the push registration ID, openid and app token when the user is logged in. Each
 * call returns a new HashMap, so callers may change it freely.
 */
package com.caldenix.net

import android.content.Context
import android.os.Build
import com.caldenix.aaron.api.Protocol
import com.caldenix.aaron.ui.AppBase

class RequestHelper(val context: Context, val helperUser: BaseHelperUser) {

    /**
     * Resolved from AppBase.application on first use, not from the constructor context.
     */
    private val channel: String by lazy { Protocol.getChannel(AppBase.application) }
    private val deviceInfo = Build.DEVICE + " -MODEL=" + Build.MODEL + " -RELEASE=" + Build.VERSION.RELEASE + " -BRAND" + Build.BRAND
    private val platform = "android"

    fun getFreeMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["version"] = "7.4.7"
        map["platform"] = platform
        map["device"] = deviceInfo
        map["channel"] = channel
        map["idfa"] = ""
        map["udid"] = ""
        return map
    }

    /**
     * A getter with no backing field, so login state and credentials are read again on every
     * access.
     */
    val map: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map["version"] = "7.4.7"
            map["platform"] = platform
            map["device"] = deviceInfo
            map["channel"] = channel
            map["idfa"] = ""
            map["udid"] = ""

            if (helperUser.isLogin) {
                map["jpush_id"] = AppBase.JpushRegisterID

                map["openid"] = helperUser.openId
                map["apptoken"] = helperUser.token
            }
            return map
        }


}
