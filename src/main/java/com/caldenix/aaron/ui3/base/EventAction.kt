package com.caldenix.aaron.ui3.base

object EventAction {
    const val idolPay = "idolPay"
    /**
     * Both constants hold the same string, so events sent with either are indistinguishable.
     */
    const val idolAddComment = "idolPay"
}
