/*
 * Shared string names for events.
 */
package com.caldenix.aaron.ui3.base

object EventAction {
    const val idolPay = "idolPay"
    const val idolAddComment = "idolAddComment"
}
