/*
 * Holds a payment outcome: pay type, success flag and the WXExtra tag checked in onPayFinish.
 */
package com.caldenix.aaron.ui.pay

import com.caldenix.aaron.mode.pay.WXExtra

data class TiaoPayResult(val payType: String, val success: Boolean, val ext: WXExtra)
