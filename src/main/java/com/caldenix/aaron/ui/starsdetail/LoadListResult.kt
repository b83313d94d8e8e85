/*
 * Feeds a parsed Task2Entity list to the screen's adapter, tracking the subscription in TaskLife
 * under hashValue from onSubscribe until completion or error.
 */
package com.caldenix.aaron.ui.starsdetail

import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class LoadListResult
constructor(private val life: TaskLife, private val aty: UserHomeAty, tag:
UserHomeAty) : ResultData<Any?>() {

    override fun onComplete() {
        life.removeTask(hashValue)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNext(value: Any?) {
        // A null or non-List value makes this cast throw; element types go unchecked because of
        // erasure.
        val list: List<Task2Entity> = value as List<Task2Entity>
        aty.adapter.loadPage(list)
    }

    override fun onError(message: String) {
        life.removeTask(hashValue)
        aty.adapter.loadPageError(message)
    }

    override fun onSubscribe(d: Disposable) {
        life.addTask(DisposableLifeHelper(d), hashValue)
    }
}
