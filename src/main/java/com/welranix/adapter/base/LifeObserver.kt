/*
 * Turns each lifecycle event into a call to a matching open no-op hook, so a subclass overrides
 * only the events it needs.
 */
package com.welranix.adapter.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer with one empty method per event; override only the ones needed.
 * It removes itself from the lifecycle after onDestroy.
 */
abstract class LifeObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY and any other event reach the empty else branch and are ignored; on ON_DESTROY
        // the hook runs first and the observer then unregisters itself from the source's
        // lifecycle.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
                source.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }

    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}
}
