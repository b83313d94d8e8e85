/*
 * Holds a replaceable token string and a fixed user id.
 */
package com.caldenix.http

data class RongTokenData(
        var rctoken: String,
        val userId: String
)
