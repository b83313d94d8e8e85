/*
 * Deprecated list adapter base that wires BaseListAdapter paging to callers: setLoadListData
 * forwards each requested page number to a LoadMoreListener, and observerItems feeds results into
 * loadPage.
 */
package com.caldenix.aaron.adapter

import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.api.Observer

@Deprecated("过期了")
abstract class BaseQuickListAdapter<T> : BaseListAdapter<T> {
    var loadMoreListener: LoadMoreListener? = null

    constructor(layoutResId: Int) : super(layoutResId) ;

    constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data) ;

    fun setLoadListData(loadMoreListener: LoadMoreListener) {
        this.loadMoreListener = loadMoreListener
        setOnCallRequestPage {
            loadMoreListener.loadData(it.page)
        }
    }

    open fun reSetData() {
        refreshUI()
    }

    /**
     * 加载列表数据的观察者
     */
    val observerItems: Observer<List<T>>
        get() = object :
            Observer<List<T>>() {
            // A new observer is built on every read of observerItems; failures reach loadPageError
            // as a message string.
            override fun onError(e: String) {
                loadPageError(e)
            }

            override fun onNext(listData: List<T>) {
                loadPage(listData)
            }
        }

    open fun onDestroy() {}
}
