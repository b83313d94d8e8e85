package com.welranix.adapter.base

/**
 * A piece of work that a TaskLife can cancel when its owner ends.
 */
interface DisposableLife {
    /**
     * Stops the work; called at most once by the TaskLife that holds it.
     */
    fun onDestroy()
}
