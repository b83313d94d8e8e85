/*
 * Keeps one shared MLiveData per Class key, created on first request, so separate callers asking
 * for the same type get the same channel.
 */
package com.caldenix.aaron.tools

import java.util.HashMap

class LiveDataProvider {
    /**
     * Keyed by Class objects. The reified and the Class-argument lookups therefore share entries;
     * for example, getLiveData<String>() and getLiveData(String::class.java) return the same
     * instance.
     */
    val liveDatas = HashMap<Any, MLiveData<*>>()

    inline fun <reified A> getLiveData(): MLiveData<A> {
        // The safe cast yields null for a missing key, and then a new instance is stored.
        var liveData = liveDatas[A::class.java] as? MLiveData<A>
        if(liveData == null) {
            liveData = MLiveData<A>()
            liveDatas[A::class.java] = liveData
        }
        return liveData
    }

    fun <T> getLiveData(t: Class<T>): MLiveData<T> {
        var liveData = liveDatas[t] as? MLiveData<T>
        if(liveData == null) {
            liveData = MLiveData<T>()
            liveDatas[t] = liveData
        }
        return liveData
    }

    companion object {
        /**
         * The lazy instance is created on first get() and reused after that.
         */
        private val instans: LiveDataProvider by lazy { LiveDataProvider() }
        fun get() = instans
    }
}
