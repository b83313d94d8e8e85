/*
 * Holds MaxBannerEvent values in LiveData and forwards each emitted event to a callback tied to a
 * lifecycle owner.
 */
package com.caldenix.aaron.ui3.main.task1

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caldenix.aaron.ui3.basevm.BaseViewModel
import com.caldenix.utils.kt._i

class Task1MaxBannerVM : BaseViewModel() {
    val state: MutableLiveData<MaxBannerEvent> = MutableLiveData()

    /**
     * Each call registers a new observer, so delivery stops once that owner is destroyed.
     */
    fun attachBanner(life: LifecycleOwner, callBack: (MaxBannerEvent) -> Unit) {
        state.observe(life, Observer {
            callBack.invoke(it)
        })
    }

    fun printDebug(tag: String) {
        _i(tag, "Task1MaxBannerVM state=${state.hashCode()} hashCode=${hashCode()}")
    }

}
