/*
 * Base for tab views that collects Rx subscriptions and holds two TaskLife objects, releasing all
 * of them when onDestroyView runs.
 */
package com.caldenix.aaron.ui.main.task1.view

import com.welranix.adapter.base.TaskLife
import rx.Subscription

abstract class BaseTabView {
    val life =  TaskLife()
    val lifeOne =  TaskLife(true)

    private var subscriptions = ArrayList<Subscription>()

    open fun onDestroyView() {
        clearSubscriptions()
        life.onDestroy()
        lifeOne.onDestroy()
    }

    fun addSubscription(sub: Subscription) {
        subscriptions.add(sub)
    }

    fun clearSubscriptions() {
        for (s in subscriptions) {
            // Subscriptions that have already ended are skipped, and the list is emptied
            // afterwards either way.
            if (s != null && !s.isUnsubscribed) {
                s.unsubscribe()
            }
        }
        subscriptions.clear()
    }
}
