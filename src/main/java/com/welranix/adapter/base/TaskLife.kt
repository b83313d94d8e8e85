/*
 * Tracks cancellable tasks by Int key in insertion order, and every access to the map happens
 * under one lock. addTask replaces the task under its key, or in single mode clears all earlier
 * tasks; removeTask drops a finished task; onDestroy cancels whatever remains.
 */
package com.welranix.adapter.base

/**
 * Holds the running requests of one owner (page, adapter, view) under a key, so they can all be
 * cancelled when the owner ends.
 * singleLife true keeps at most one request: adding a new one cancels the ones still running, so
 * only the newest answer arrives (a new page request replaces the old one).
 */
class TaskLife @JvmOverloads constructor(val singleLife: Boolean = false) {

    private val tasks = LinkedHashMap<Int, DisposableLife>()

    /**
     * Registers task under key; a task already under the same key is cancelled first.
     */
    fun addTask(task: DisposableLife, key: Int) {
        // Cancellations are collected under the lock and run after it is released, so slow
        // onDestroy work never holds up other threads. Example with singleLife: {1:A, 2:B} plus C
        // under key 3 cancels A and B and leaves {3:C}.
        val cancel = ArrayList<DisposableLife>()
        synchronized(tasks) {
            if (singleLife) {
                cancel.addAll(tasks.values)
                tasks.clear()
            } else {
                tasks.remove(key)?.let { cancel.add(it) }
            }
            tasks[key] = task
        }
        cancel.forEach { it.onDestroy() }
    }

    /**
     * Forgets the task of key without cancelling it (it has finished).
     */
    fun removeTask(key: Int) {
        synchronized(tasks) {
            tasks.remove(key)
        }
    }

    fun taskCount(): Int = synchronized(tasks) { tasks.size }

    /**
     * Cancels every task still held. The TaskLife stays usable afterwards.
     */
    fun onDestroy() {
        val cancel: List<DisposableLife>
        synchronized(tasks) {
            cancel = ArrayList(tasks.values)
            tasks.clear()
        }
        cancel.forEach { it.onDestroy() }
    }
}
