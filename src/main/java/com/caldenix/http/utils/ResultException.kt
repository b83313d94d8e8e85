package com.caldenix.http.utils

import java.io.IOException

/**
 * IOException for failed responses; the message constructor prefixes 404-, so "x" becomes "404-x".
 */
class ResultException : IOException {

    constructor() : super()

    constructor(msg: String) : super(errorCode + msg)

    companion object {
        val errorCode = "404-"
    }
}
