package com.caldenix.aaron.ui3.base

import androidx.fragment.app.Fragment

import com.caldenix.aaron.cache.UserStorage
import com.welranix.adapter.base.TaskLife

/**
 * Fragment base of the ui3 screens: the layout layoutId is inflated as the fragment's view (0 when
 * a subclass makes its own view). Requests held by taskLife and taskLifeOnce are cancelled with the
 * view, and callers can follow show/hide transactions through addCallBackHidden.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    val taskLife = TaskLife()
    val taskLifeOnce = TaskLife(true)

    private val callBackHidden = ArrayList<(Boolean) -> Unit>()

    fun getUserStorage(): UserStorage = UserStorage.getInstance()

    /** True while the fragment has its view, so views may be touched. */
    fun isPrepare(): Boolean = view != null

    /**
     * callBack gets true when the fragment is hidden, false when it is shown again.
     */
    fun addCallBackHidden(callBack: (Boolean) -> Unit) {
        callBackHidden.add(callBack)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ArrayList(callBackHidden).forEach { it(hidden) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        taskLife.onDestroy()
        taskLifeOnce.onDestroy()
        callBackHidden.clear()
    }
}
