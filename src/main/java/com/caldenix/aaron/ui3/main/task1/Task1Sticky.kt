/*
 * Keeps a school/non-school flag in LiveData, starting at true, and passes each change to
 * lifecycle-bound callbacks.
 */
package com.caldenix.aaron.ui3.main.task1

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caldenix.aaron.ui3.basevm.BaseViewModel

class Task1Sticky : BaseViewModel() {
    val state = MutableLiveData<Boolean>(true)

    /**
     * Must run on the main thread, and observers are notified even when the flag is unchanged.
     */
    fun changeSchool(isSchool: Boolean) {
        state.value = isSchool
    }

    fun attachTitle(life: LifecycleOwner, callBack: (Boolean) -> Unit) {
        state.observe(life, Observer<Boolean> {
            callBack.invoke(it)
        })
    }

}
