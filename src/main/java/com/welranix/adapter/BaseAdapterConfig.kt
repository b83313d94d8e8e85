/*
 * One process-wide switch, off by default; @JvmStatic lets Java code read and set it as a static.
 */
package com.welranix.adapter

/**
 * Switches of the adapter library; the log helpers in utils print only while debug is true.
 */
object BaseAdapterConfig {

    @JvmStatic
    var debug = false

}
