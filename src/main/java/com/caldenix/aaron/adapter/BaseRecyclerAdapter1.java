/*
 * Adds paged network loading, pull-to-refresh and load-at-end to BaseRecyclerAdapter. A refresh
 * restarts at page 1, and reaching the last row when scrolling goes idle asks for the next page.
 * Each request fetches getUrl(page) through HttpTools and parses the entries as getT(). addData
 * then replaces the list on page 1 or appends on later pages, sets isBottom when a page comes back
 * empty, and rewrites the footer text. pageCount, isBottom and isLoading are shared by the scroll
 * listener, the refresh listener and the request callbacks, so that one page load runs at a time.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter1<T> extends BaseRecyclerAdapter<T> {
    /**
     * Number of the last page requested; it is raised before each load-more request and lowered
     * again when that request fails.
     */
    private int pageCount = 1;
    private LinearLayoutManager layoutManager;
    public boolean isBottom;
    String tag = BaseRecyclerAdapter.class.getSimpleName();
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    public OnBackstageListUrl onBackstageListUrl;
    /**
     * When false, pull-to-refresh is never enabled and no spinner shows during loads.
     */
    private boolean isPost = true;
    private boolean isLoading;

    public BaseRecyclerAdapter1(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.layoutManager = layoutManager;
        // Listeners are installed from the constructor, so recyclerView and swipeRefresh must
        // already be non-null here.
        initListener();
    }

    public void setOnPost(boolean isPost) {
        this.isPost = isPost;
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Refresh starts disabled; it is turned on by reSetData or by an idle scroll that stops at
        // the top.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reSetData();
            }
        });
        recyclerView.addOnScrollListener(new MyOnScrolled());
        recyclerView.setVerticalScrollBarEnabled(false);
        swipeRefresh.setColorSchemeColors(Color.RED, Color.RED, Color.RED, Color.RED);
    }


    /**
     * 底部滑动加载更多数据
     */
    @Override
    public void onLoadMore() {
        // Asks for the next page only when the end is not reached, no refresh is running and no
        // request is in flight; otherwise it just stops the spinner. Example: pageCount 2 leads to
        // initData(3).
        if (!isBottom && !swipeRefresh.isRefreshing() && !isLoading) {
            initData(++pageCount);
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 更新底部提示
     */
    public void upDataFootView() {
        if (mData.size() == 0) {
            footText = "没有消息";
        } else if (isBottom) {
            footText = "已经到底了";
        } else if (!isEmpty()) {
            footText = "上滑加载";
        }
        notifyDataSetChanged();
    }

    private class MyOnScrolled extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Uses the stored LinearLayoutManager, not the local one. getItemCount includes
                // the footer, so the footer itself must be fully visible. Example: 11 rows, last
                // fully visible position 10, 10 + 1 == 11, so more is loaded.
                boolean isBottom = ((BaseRecyclerAdapter1.this.layoutManager.findLastCompletelyVisibleItemPosition() + 1) == getItemCount());
                boolean isTop = BaseRecyclerAdapter1.this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                // Pull-to-refresh is allowed only while the first row is fully visible and isPost
                // is set.
                swipeRefresh.setEnabled(isTop && isPost);
                if (isBottom) {
                    onLoadMore();
                }
            }
        }
    }


    public void reSetData() {
        swipeRefresh.setEnabled(isPost);
        // pageCount is reset before loading so that addData takes the first-page branch.
        pageCount = 1;
        initData(pageCount);
    }


    private void addData(ArrayList<T> mResult) {
        switch (pageCount) {
            case 1://   第一页根据数据个数决定是否显示底部
                // An empty first page keeps the old items and only marks the end; a non-empty one
                // replaces the whole list.
                if (mResult.size() == 0) {
                    isBottom = true;
                } else {
                    mData.clear();
                    isBottom = false;
                    addItemList(mResult);
                    // The count may already include a footer left on from earlier; otherwise the
                    // footer is shown only for more than 8 items. Example: 9 items turn it on; 8
                    // items keep it off.
                    if (getItemCount() > 8) {
                        showFootView();
                    } else {
                        hideFootView();
                    }
                }
                // Fires after every successful first page, empty or not.
                if (onSuccess != null) {
                    onSuccess.onDataScucces();
                }

                break;
            default:// 其他页
                // Later pages only append; isBottom is never cleared on this path, so once set it
                // stops further load-more until reSetData.
                if (mResult.size() == 0) {
                    isBottom = true;
                } else {
                    addItemList(mResult);
                }
                break;
        }
        upDataFootView();
    }

    public interface OnBackstageListUrl {
        String getUrl(String page);
    }

    public void setListUrl(OnBackstageListUrl onBackstageListUrl) {
        this.onBackstageListUrl = onBackstageListUrl;
    }

    protected abstract String getUrl(String page);

    protected abstract Class<? extends T> getT();

    /**
     * The footer switches to a loading message and isLoading is set before the request, which
     * blocks repeated onLoadMore calls.
     */
    private void initData(int pageCount) {
        if (pageCount == 1) {
            footText = "在正加载...";
        } else {
            footText = "拼命加载中...";
        }
        notifyDataSetChanged();
        swipeRefresh.setRefreshing(isPost);
        isLoading = true;
        // The page number is passed to getUrl as a decimal string.
        HttpTools.onGet(getUrl(pageCount + ""), new OnResultListT<T>(getT()) {
            @Override
            public void onSuccess1(ArrayList<T> mResult) {
                isLoading = false;
                swipeRefresh.setRefreshing(false);
                addData(mResult);
            }

            @Override
            public void onFailure1(String msg) {
                // Rolls pageCount back so the next scroll asks for the same page again; page 1 is
                // never lowered. Example: failing page 3 leaves pageCount at 2, and the next
                // onLoadMore requests 3.
                if (BaseRecyclerAdapter1.this.pageCount > 1) {
                    BaseRecyclerAdapter1.this.pageCount--;
                }
                isLoading = false;
                swipeRefresh.setRefreshing(false);
                footText = "加载失败...";
                notifyDataSetChanged();
                // onFailure is reported only when no items are loaded, so a failed later page just
                // shows the failure footer.
                if (BaseRecyclerAdapter1.this.isEmpty()) {
                    if (onSuccess != null) {
                        onSuccess.onFailure();
                    }
                }
            }
        });
    }
}
