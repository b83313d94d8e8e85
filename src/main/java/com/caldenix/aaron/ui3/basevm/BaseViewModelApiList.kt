/*
 * Same flow as BaseViewModelApi but for lists. attachApi sets Loading and calls apiPost, and the
 * subclass reports through loadFinish or loadError. An empty result sets Empty instead of Content
 * and does not publish the list. attachData and attachStateView connect liveData and state to the
 * screen's observers and its StatusView2.
 */
package com.caldenix.aaron.ui3.basevm

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caldenix.utils.view.StatusView2

/**
 * 说明：BaseViewModelApi，带有ViewState，用于简化 Activity 逻辑
 * 返回的内容不为空的时候，才会显示Content而不是Empty
 */
abstract class BaseViewModelApiList<T> : BaseViewModel() {
    val state = MutableLiveData<ViewState>()
    val liveData = MutableLiveData<List<T>>()

    fun attachData(activity: LifecycleOwner, callback: (List<T>) -> Unit) {
        liveData.observe(activity, Observer { callback(it) })
    }

    //ViewModel与Activity勾搭起来：在Activity中连接 ViewModel 和 StateView
    fun attachStateView(activity: LifecycleOwner, statusView2: StatusView2) {
        statusView2.setOnRetryClickListener(View.OnClickListener {
            attachApi()
        })

        state.observe(activity, Observer { viewState ->
            viewState?.let {
                when (viewState) {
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
    fun loadFinish(data: List<T>) {
        // For example, an empty list leaves liveData holding whatever list it had before, so
        // attachData callbacks do not fire and only the Empty view appears.
        if (data.isEmpty()) {
            state.value = ViewState.Empty //当返回data为空时，设置ViewState为Empty
        } else {
            liveData.value = data
            state.value = ViewState.Content
        }
    }

    fun loadError(error: String) {
        //只能在主线程使用
        state.value = ViewState.Error
    }

    // 子类实现真正的api请求
    protected abstract fun apiPost()
}
