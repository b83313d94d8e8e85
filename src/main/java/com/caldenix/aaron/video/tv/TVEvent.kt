/*
 * Carries an error kind, one of the codes below, with its message text.
 */
package com.caldenix.aaron.video.tv

data class TVEvent(val errorAction: Int, val errorText: String) {

    companion object {
        // 1：投屏失败
        const val PlayError: Int = 0

        //2. 投屏连接失败
        const val ConnectError: Int = 1

    }
}
