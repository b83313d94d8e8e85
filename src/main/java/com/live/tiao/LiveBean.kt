/*
 * Wraps one optional LiveData, which stays null when no live object is present.
 */
package com.live.tiao

data class LiveBean(val live: LiveData? = null)
