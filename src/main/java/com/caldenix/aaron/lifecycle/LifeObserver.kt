package com.caldenix.aaron.lifecycle

/**
 * The app's lifecycle observer is the adapter library's one (one empty method per event, removed
 * after onDestroy).
 */
typealias LifeObserver = com.welranix.adapter.base.LifeObserver
