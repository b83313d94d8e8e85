/*
 * Base presenter holding a nullable view: onAttach stores it, while onDettach calls onDestroy on
 * taskLife (taken from Api.getLife() at construction) and then clears the view. Toast helpers get
 * their context through getContext, so they do nothing once detached or when the view is not a
 * Context.
 */
package com.caldenix.utils.mvp

import android.content.Context
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.net.Api
import com.caldenix.utils.R

open class BaseP<T : BaseV> {
    var mView: T? = null

    // The attached view doubles as the context when it is one (e.g. an Activity)
    fun getContext(): Context? {
        if (mView != null && mView is Context) {
            return mView as Context?
        }
        return null
    }

    val taskLife: TaskLife = Api.getLife()

    open fun onAttach(view: T) {
        this.mView = view
    }

    fun toast(msg: String?) {
        if (msg != null && getContext() != null) ToastUtils.showToast(getContext(), msg)
    }

    fun toast(msg: Int) {
        if (getContext() == null) return
        ToastUtils.showToast(getContext(), msg)
    }

    fun toastNoNet() {
        toast(R.string.toast_not_network)
    }

    /**
     * Returns true when offline, after showing the no-network toast.
     */
    fun checkToastNet(): Boolean {
        val b = !NetworkUtils.isNetworkConnected(getContext())
        if (b) toastNoNet()
        return b
    }

    open fun onDettach() {
        taskLife.onDestroy()
        mView = null
    }
}
