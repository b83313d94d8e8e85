/*
 * Declares a singleton object exposing one parameterless function with an empty body.
 */
package com.caldenix.aaron.tools

object LocationUtils {

    fun locationSelect() {
    }
}
