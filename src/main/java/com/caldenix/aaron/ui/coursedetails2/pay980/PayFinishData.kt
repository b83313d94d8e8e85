/*
 * Carries a paid item's id and whether a coupon was used, which defaults to false.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

data class PayFinishData(val id: String, val useCoupon: Boolean = false)
