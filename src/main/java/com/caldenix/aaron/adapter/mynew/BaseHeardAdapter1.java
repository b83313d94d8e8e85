/*
 * Loads list data page by page and merges each page into mData. onLoadMore increments pageCount
 * and requests the next page, while reSetData goes back to page 1. initData runs the startPost and
 * overPost hooks around an HttpTools.onGet call whose URL comes from getUrl. List responses go
 * through addData, which uses pageCount to replace or append rows, and failures roll pageCount
 * back. isBottom starts true, so load-more does nothing until page 1 returns rows.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;

import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;
import com.caldenix.aaron.tools.OnResultT;

import java.util.ArrayList;

/**
 * 分页加载列表数据
 * <p/>
 * isloadMore 默认true
 */
public abstract class BaseHeardAdapter1<T> extends BaseHeardAdapter<T> {

    /**
     * This is the 1-based number of the last page requested. It is bumped before the request and
     * lowered again on failure.
     */
    private int pageCount = 1;
    // 默认已到底部，首页加载成功后才可加载更多
    private boolean isBottom = true;
    // 默认是加载更多
    private boolean isloadMore = true;

    private boolean useCache;
    //默认缓存等级
    private int cacheLevel = 0;
    //列表地址
    public OnBackstageListUrl onBackstageListUrl;
    // 首次网络回调
    public OnSuccess onSuccess;
    protected FragmentActivity activity;


    public BaseHeardAdapter1(FragmentActivity mContext) {
        super();
        this.activity = mContext;
    }

    public void onLoadMore() {
        // For example, after page 1 returns rows, isBottom is false, so the next call requests
        // page "2". If page 2 comes back empty, isBottom becomes true, and pageCount stays 2 until
        // reSetData.
        if (!isBottom && isloadMore) {
            initData(++pageCount);
        }
    }

    public void setOnloadMore(boolean onloadMore) {
        isloadMore = onloadMore;
    }

    public void setUseCache(boolean useCache, int cacheLevel) {
        this.useCache = useCache;
        this.cacheLevel = cacheLevel;
    }

    /*重置*/
    public void reSetData() {
        // initData runs before useCache is cleared, so this reload still honours the cache
        // setting, and only later requests bypass it.
        pageCount = 1;
        initData(pageCount);
        useCache = false;
    }

    public boolean isEmpty() {
        return mData.size() == 0;
    }


    /**
     * 获取成功的数据列表
     */
    private void addData(ArrayList<T> mResult) {
        // addData reads the current pageCount field and not the requested page, so a response
        // for a later page than the current one (a load-more overtaken by a refresh) is dropped
        // before it reaches here.
        switch (pageCount) {
            case 1://第一页
                if (mResult.size() > 0) {//有数据
                    // Page 1 always replaces the old rows; an empty page 1 leaves isBottom as it
                    // was.
                    mData.clear();
                    addItemList(mResult);
                    notifyDataSetChanged();
                    isBottom = false;
                    if (onSuccess != null)
                        onSuccess.onDataScucces(false);
                } else {//无数据
                    mData.clear();
                    notifyDataSetChanged();
                    if (onSuccess != null)
                        onSuccess.onDataScucces(true);
                }
                break;
            default://非第一页
                if (mResult.size() == 0) {//加载完
                    isBottom = true;
                } else {//还有更多
                    addItemList(mResult);
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * This is an empty hook that runs before every request. Subclasses override it and overPost to
     * show request progress.
     */
    public void startPost() {
    }

    public void overPost() {
    }

    /**
     * 开始请求数据
     */
    private void initData(int pageCount) {
        startPost();
        final int requestedPage = pageCount;
        if (isListItem()) {
            HttpTools.onGet(useCache, cacheLevel, getUrl(pageCount + ""), new OnResultListT<T>(getT()) {
                @Override
                public void onSuccess1(ArrayList<T> mResult) {
                    overPost();
                    // For example, if page 3 is in flight when a refresh sets pageCount to 1, the
                    // page 3 response arrives with 3 > 1 and is ignored.
                    if (requestedPage > BaseHeardAdapter1.this.pageCount) {
                        return;
                    }
                    addData(mResult);
                }

                @Override
                public void onFailure1(String msg) {
                    onPostFailure(msg);
                }
            });
        } else {
            // Single-object responses go straight to onPostSuccess, and pageCount and mData are
            // left untouched.
            HttpTools.onGet(useCache, cacheLevel, getUrl(pageCount + ""), new OnResultT<T>(getT()) {
                @Override
                public void onSuccess1(T mT) {
                    overPost();
                    onPostSuccess(mT);
                }

                @Override
                public void onFailure1(String msg) {
                    onPostFailure(msg);
                }
            });
        }

    }

    protected abstract void onPostSuccess(T mData);

    private void onPostFailure(String msg) {
        overPost();
        // This undoes the increment from onLoadMore, so a failed page 3 leaves pageCount at 2 and
        // the next load-more asks for page 3 again. Page 1 never goes below 1.
        if (pageCount > 1) {
            --pageCount;
        }
        // onFailure fires only when no rows are loaded, so a failed load-more below existing rows
        // gives no callback.
        if (isEmpty()) {
            if (onSuccess != null) {
                onSuccess.onFailure();
            }
        }
    }

    /**
     * This class is handed to the result parser in initData, so the response is parsed into this
     * class.
     */
    protected abstract Class<? extends T> getT();

    /**
     * When this returns true, responses are parsed as lists and go through addData, and when it
     * returns false, responses go to onPostSuccess.
     */
    protected abstract boolean isListItem();


    /**
     * The page number arrives as a decimal string, for example "1" for the first page.
     */
    protected abstract String getUrl(String pageCount);


    /**
     * 设置获取数据回调
     * 由外部实现
     */
    public interface OnBackstageListUrl {
        String getUrl(String pageCount);
    }


    public void setListUrl(OnBackstageListUrl onBackstageDataS) {
        this.onBackstageListUrl = onBackstageDataS;
    }


    public interface OnSuccess {
        /**
         * The argument is true only when page 1 came back with no rows.
         */
        void onDataScucces(boolean isEmpty);

        void onFailure();
    }

    public void setOnSuccess(OnSuccess OnSuccess) {
        this.onSuccess = OnSuccess;
    }


}
