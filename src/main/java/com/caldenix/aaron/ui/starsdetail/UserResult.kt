/*
 * Handles one parsed User for the user home screen by binding it, or by toasting the error
 * message. Either way it turns off the refresh state on the fixPtr view. The subscription is
 * tracked in TaskLife under hashValue from onSubscribe until completion or error; onNext leaves it
 * registered.
 */
package com.caldenix.aaron.ui.starsdetail

import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.view.FixPtr
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

class UserResult
    constructor(val life: TaskLife , private val aty: UserHomeAty , tag: UserHomeAty) : ResultData<Any?>(){

    override fun onComplete() {
        life.removeTask(hashValue)
    }

    override fun onNext(value: Any?) {
        val user: User = value as User
        aty.findViewById<FixPtr>(R.id.fixPtr).setRefreshState(false)
        aty.bindUserData(user)
    }

    override fun onError(message: String) {
        life.removeTask(hashValue)
        aty.findViewById<FixPtr>(R.id.fixPtr).setRefreshState(false)
        aty.toast(message)
    }

    override fun onSubscribe(d: Disposable) {
        life.addTask(DisposableLifeHelper(d) , hashValue)
    }
}
