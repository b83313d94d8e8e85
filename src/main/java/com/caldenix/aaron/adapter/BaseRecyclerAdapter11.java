/*
 * Pages a list of items fetched over HTTP into the inherited mData list. reSetData starts again at
 * page 1, and onLoadMore asks for the next page. Both go through initData, which builds the URL
 * with the subclass's getUrl and parses the reply into the class returned by getT. A page-1 reply
 * replaces the list, later pages are appended, and an empty reply sets isBottom so no further
 * pages are requested. Each request carries a sequence number so only the newest reply changes
 * state, and upDataFootView then sets the footer text and redraws.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;

import java.util.ArrayList;

/**
 * 网络数据的列表
 */

public abstract class BaseRecyclerAdapter11<T> extends BaseRecyclerAdapter<T> {

    /**
     * Page currently shown, starting at 1. onLoadMore raises it before its request, and a failed
     * request lowers it again.
     */
    private int pageCount = 1;
    private boolean isLoading = false;
    /**
     * Counts the requests sent. A reply whose captured number no longer equals this value is
     * dropped, so a reset sent while page 3 is loading is not overwritten by the late page-3
     * reply.
     */
    private int requestSeq = 0;
    RecyclerView recyclerView;
    /**
     * Set when a reply comes back empty. It blocks onLoadMore and selects the end-of-list footer
     * text.
     */
    public boolean isBottom;
    String tag = "BaseRecyclerAdapter";


    public OnBackstageListUrl onBackstageListUrl;

    /**
     * Supplies a request URL for a page number that is passed as a string.
     */
    public interface OnBackstageListUrl {
        String getUrl(String pageCount);
    }


    public BaseRecyclerAdapter11(Activity activity, RecyclerView recyclerView) {
        super(activity);
        this.recyclerView = recyclerView;
        initListener();

    }

    private void initListener() {
    }

    private class MyOnScrolled extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //判断是否static下的时候当前位置为底部
                if (isBottom) {

                }
            }
        }


    }

    @Override
    public void onLoadMore() {
        // No request is sent past the last page or while one is still running, so repeated
        // load-more calls cannot skip or double a page.
        if (!isBottom && !isLoading) {
            int position = pageCount + 1;
            pageCount = position;
            initData(position);

        }

    }


    public void upDataFootView() {

        // An empty list takes priority over the end-of-list text. Otherwise the "pull up to load"
        // text is shown only while more pages may follow and isEmpty reports false.
        if (mData.size() == 0) {
            footText = "没有消息";

        } else {
            if (isBottom) {
                footText = "已经到底了";
            } else if (!isEmpty()) {
                footText = "上滑加载";
            }
        }
        notifyDataSetChanged();
    }


    /**
     * pageCount must be back at 1 before the request, because addData reads it to decide between
     * replacing the list and appending to it.
     */
    public void reSetData() {
        pageCount = 1;
        initData(pageCount);
    }

    private void addData(ArrayList<T> mResult) {
        // pageCount is read when the reply arrives. For example, after reSetData it is 1 and the
        // list is replaced, and after two onLoadMore calls it is 3 and the items are appended.
        switch (pageCount) {
            case 1:
                // An empty first page only sets isBottom; mData is not cleared in this branch.
                if (mResult.size() == 0) {
                    isBottom = true;
                } else {
                    // Clearing first makes a refresh replace the rows instead of duplicating them.
                    mData.clear();
                    isBottom = false;


                    addItemList(mResult);

                    if (getItemCount() > 8) {
                    }

                }
                // onSuccess is notified after every page-1 reply, whether it is empty or not.
                if (onSuccess != null) {
                    onSuccess.onDataScucces();
                }

                break;
            default:
                if (mResult.size() == 0) {
                    isBottom = true;
                } else {
                    addItemList(mResult);
                }
                break;
        }
        upDataFootView();
    }

    private void initData(int count) {
        isLoading = true;
        // Example: a reset sends request 1, and a load-more sends request 2. When reply 1 arrives,
        // requestSeq is 2, so reply 1 is ignored.
        final int seq = ++requestSeq;
        HttpTools
                .onGet(getUrl(count + ""), new OnResultListT<T>(getT()) {
                    @Override
                    public void onSuccess1(ArrayList<T> result) {
                        if (seq != requestSeq) {
                            return;
                        }
                        addData(result);
                        isLoading = false;
                    }

                    @Override
                    public void onFailure1(String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;

                        // This undoes the increment from onLoadMore, so the next attempt asks for
                        // the same page again. Page 1 is never lowered.
                        if (pageCount > 1) {
                            pageCount--;
                        }
                        footText = "加载失败...";
                        notifyDataSetChanged();
                        // The failure callback fires only when isEmpty reports that there is
                        // nothing to show.
                        if (isEmpty()) {
                            if (onSuccess != null) {
                                onSuccess.onFailure();
                            }
                        }
                    }
                });

    }





    public void setListUrl(OnBackstageListUrl onBackstageListUrl) {
        this.onBackstageListUrl = onBackstageListUrl;
    }

    protected abstract String getUrl(String count);

    protected abstract Class<? extends T> getT();



}
