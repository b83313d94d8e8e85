/*
 * Deprecated paging list adapter: a 1-based page counter drives request parameters and decides how
 * results are applied. The caller advances with nextPage, writes the page into its request with
 * putPage, then reports back through onNext or onError. Page 1 replaces the data; later pages
 * append and mark load-more complete, or mark the end when empty. A failure on a later page moves
 * the counter back one and marks load-more failed; for example, an error at page 3 leaves page at
 * 2.
 */
package com.caldenix.aaron.ui.base;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.welranix.adapter.adapter.BaseRefreshAdapter;

import java.util.List;
import java.util.Map;

@Deprecated
public abstract class BaseStateQuickAdapter<T> extends BaseRefreshAdapter<T> implements LoadMoreModule {
    public BaseStateQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId,data);
    }

    public BaseStateQuickAdapter(int layoutResId) {
        super(layoutResId,null);
    }
    public void showLoading(){
        //加载特效
        if (getStatusView() != null) getStatusView().showLoading("");
    }
    public boolean isShowState(){
        // True when the adapter holds no items.
        return getData().isEmpty();
    }
    public void onNext(List<T> data) {
        int pageSize = data.size();
        // Page 1 always replaces the data, even with an empty list.
        if (page == 1) {
            setNewData(data);
        } else if (pageSize > 0) {
            addData(data);
            getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty later page ends loading and keeps the counter where it is.
            getLoadMoreModule().loadMoreEnd();
        }
    }
    public void onError() {
        if (page > 1) {
            page--;
            getLoadMoreModule().loadMoreFail();
        } else {
            // A first-page failure shows the status view's error state, when a status view exists.
            if (getStatusView() != null) getStatusView().showError("");
        }
    }

    /*************************分页请求***************************/

    @Override
    public void onPullRefresh() {
    }

    //分页page
    private int page = 1;

    public void reSetPage() {
        // Call before a refresh so the next result is treated as page 1 and replaces the list.
        page = 1;
    }
    public int getPage(){
        return page;
    }

    public void nextPage() {
        page++;
    }

    public void putPage(Map<String, String> map) {
        // Writes the counter as a string, for example page 2 puts "page" -> "2".
        map.put("page", page + "");
    }

}
