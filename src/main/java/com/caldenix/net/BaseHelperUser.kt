/*
 * Supplies the login flag and credentials that RequestHelper adds to request parameters.
 */
package com.caldenix.net

interface BaseHelperUser {
    val isLogin: Boolean
    val openId: String
    val token: String

}
