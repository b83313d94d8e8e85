/*
 * Carries the callback string posted on EventBus after a VIP payment.
 */
package com.caldenix.aaron.ui.pay.vip

class VipPaySuccessEvent(val callback: String = "")
