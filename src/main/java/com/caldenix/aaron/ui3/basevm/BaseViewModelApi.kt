/*
 * Drives a screen through ViewState. attachApi sets Loading and calls the subclass's apiPost,
 * which must end in loadFinish or loadError. Those set liveData and state, which attachData and
 * attachStateView forward to the screen's observers and its StatusView2. The retry button re-runs
 * attachApi.
 */
package com.caldenix.aaron.ui3.basevm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caldenix.utils.view.StatusView2

/**
 * 说明：BaseViewModelApi，带有ViewState，用于简化 Activity 逻辑
 */
abstract class BaseViewModelApi<T> : BaseViewModel() {
    val state = MutableLiveData<ViewState>()
    val liveData = MutableLiveData<T>()   //泛型LiveData

    fun attachData(activity: LifecycleOwner, callback: (T) -> Unit) {
        liveData.observe(activity, Observer { callback(it) })
    }

    //ViewModel与Activity勾搭起来：在Activity中连接 ViewModel 和 StateView
    fun attachStateView(activity: LifecycleOwner, statusView2: StatusView2) {
        // Retry uses the same entry point as the first load, so the view shows Loading again
        // before apiPost runs.
        statusView2.setOnRetryClickListener(View.OnClickListener { attachApi() })
        state.observe(activity, Observer { viewState ->
            viewState?.let {
                when (it) {
                    ViewState.Loading -> statusView2.showLoading()
                    ViewState.Error -> statusView2.showError()
                    ViewState.Content -> statusView2.showContent()
                    ViewState.Empty -> statusView2.showEmpty()
                }
            }
        })
    }

    //触发Api请求
    fun attachApi() {
        state.value = ViewState.Loading
        apiPost()
    }

    //加载数据完成
    fun loadFinish(data: T) {
        liveData.value = data
        // The data is published before the state, so the content callback sees the data before the
        // view switches to Content.
        state.value = ViewState.Content
    }

    /**
     * The error text is not used; only the Error state is shown.
     */
    fun loadError(error: String) {
        //只能在主线程使用
        state.value = ViewState.Error
    }

    // 子类实现真正的api请求
    protected abstract fun apiPost()
}
