/*
 * Base ViewModel holding two TaskLife executors, one built with true, and destroying both when the
 * ViewModel is cleared.
 */
package com.caldenix.aaron.ui3.basevm

import androidx.lifecycle.ViewModel
import com.welranix.adapter.base.TaskLife

abstract class BaseViewModel : ViewModel() {
    val life = TaskLife()
    //一次性生命周期任务执行器
    val lifeOne = TaskLife(true)

    override fun onCleared() {
        super.onCleared()
        life.onDestroy()
        lifeOne.onDestroy()
    }
}
