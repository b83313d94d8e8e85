/*
 * Pages list data into a header-capable adapter. A scroll listener sees the last row become
 * visible while idle and calls onLoadMore, which advances the page and asks the LoadListData
 * callback to fetch it. The result comes back through an Observer from getObserverItems, whose
 * onNext appends it, or prepends it when the load came from loadMordDataTop. It then refreshes the
 * view, clears the busy flag and reports through loadFinish. The shared flags loadING, haveNotMore
 * and isDestroy gate new loads, and setLoadListData and setRecyclerViewLoadMore must be called
 * before paging can start.
 */
package com.caldenix.aaron.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldenix.aaron.utils.LogUtils;

import java.util.List;

import rx.Observer;

@Deprecated
public abstract class BaseListHeardAdapter<T> extends BaseHeardAdapter<T> {

    private String tag = "BaseListHeardAdapter";

    /**
     * Size threshold for a full first page: fewer rows than this on page 1 ends paging.
     */
    private int pageMaxCount = 13;
    /**
     * Last requested page, starting at 1; it is advanced before the fetch, so after a failure it
     * still names the failed page and a retry reloads that page.
     */
    private int pageCount = 1;
    /**
     * loadING blocks a second bottom load while one runs; isDestroy is set once the adapter leaves
     * its RecyclerView or is destroyed, and makes the observers return early; isLoadTop decides
     * whether results are prepended.
     */
    private boolean loadING, isLoadTop, isDestroy;
    private boolean haveNotMore;
    private LoadListData loadListData;

    private boolean isShowFootBottomTxt = true;

    private RecyclerView recyclerView;

    /**
     * Last scroll state seen by the listener; the observers read it to stop a fling before
     * refreshing.
     */
    private int SCROLL_STATE;

    private boolean useMinPage;

    public void useMinPage() {
        this.useMinPage = true;
    }

    public void onLoadMore() {
        LogUtils.i(tag, "onLoadMore=" + pageCount);
        if (haveNotMore || loadING || isDestroy) {
            return;
        }
        isLoadTop = false;//从底部进行的加载
        changeFootState(2);//同时状态变为加载中
        initData(++pageCount);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        isDestroy = false;
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        isDestroy = true;
    }

    @Override public void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }

    /**
     * Restarts from page 1 without clearing rows itself; the page-1 branch of addData clears mData
     * when the results arrive.
     */
    public void reSetData() {
        pageCount = 1;
        haveNotMore = false;
        isLoadTop = false;//从顶部进行的加载
        initData(pageCount);
    }
    /**
     * Loads one more page to prepend; when no more pages exist it restarts if still on page 1, and
     * otherwise reports a finish with both flags false.
     */
    public void loadMordDataTop() {
        if (haveNotMore) {
            if (pageCount == 1) {//没有刷新到数据
                reSetData();
            } else {
                if (loadListData != null) loadListData.loadFinish(pageCount, false, false);
            }
        } else {
            pageCount++;
            haveNotMore = false;
            isLoadTop = true;//从顶部进行的加载
            initData(pageCount);
        }
    }

    private void initData(final int page) {
        loadING = true;

        if (loadListData==null||isDestroy) {
            LogUtils.i(tag, "initData=null");
            return;
        }
        // Copies the direction into the callback so loadData can tell a top load from a bottom
        // load.
        loadListData.isLoadTop = isLoadTop;
        loadListData.loadData(page);
    }

    public void setLoadListData(LoadListData loadListData) {
        this.loadListData = loadListData;
    }


    /**
     * Each call returns a new observer, but all of them share this adapter's paging fields, so
     * results are applied using the pageCount and isLoadTop values current when they arrive.
     */
    public Observer<List<T>> getObserverItems() {
        return new Observer<List<T>>() {
            @Override
            public void onCompleted() {
                LogUtils.i(tag, "onCompleted=" + pageCount);
                loadING = false;
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i(tag, "onError");
                if(e!=null){
                    e.printStackTrace();
                }
                if (isDestroy) {
                    return;
                }
                errorData();
                if (loadListData == null) {
                    return;
                }
                if (isDestroy) {
                    return;
                }
                loadListData.isLoadTop = isLoadTop;
                // The callback's empty flag is true only when the failed page is page 1.
                loadListData.loadFinish(pageCount, pageCount == 1, false);
            }

            @Override
            public void onNext(List<T> list) {
                LogUtils.i(tag, "onNext=" + pageCount+" isDestroy="+isDestroy+" list="+(list!=null?list.size():"null"));
                if (isDestroy) {
                    return;
                }
                // A null list, not an empty one, means the source has nothing more: paging stops
                // and the footer takes state 1.
                if (list != null) {
                    onAddDataBefore(list,pageCount);
                    if (isLoadTop) {
                        addDataToTop(list);
                    } else {
                        addData(list);
                    }
                } else {
                    haveNotMore = true;
                    changeFootState(1);
                }

                // A settling fling is stopped first; the full refresh runs in both branches.
                if (SCROLL_STATE != RecyclerView.SCROLL_STATE_SETTLING) {
                    notifyDataSetChanged();
                } else {
                    if(null != recyclerView){
                        recyclerView.stopScroll();
                    }
                    notifyDataSetChanged();
                }
                loadING = false;

                if (loadListData == null) {
                    return;
                }
                if (isDestroy) {
                    return;
                }
                loadListData.isLoadTop = isLoadTop;
                loadListData.loadFinish(pageCount, list == null, isEmpty());
            }
        };
    }

    /**
     * Variant for results that are not a plain list: the ModeListInterface applies the value for
     * the current page and its boolean result is ignored. loadFinish is reported as a bottom load,
     * with the empty flag false on success and true on error.
     */
    public <S> Observer<S> getObserverObject(final ModeListInterface<S> modeListInterface) {
        return new Observer<S>() {
            @Override
            public void onCompleted() {
                LogUtils.i(tag, "onCompleted=" + pageCount);
                loadING = false;
            }

            @Override
            public void onError(Throwable e) {
                if (isDestroy) {
                    return;
                }
                errorData();
                if (loadListData == null) {
                    return;
                }
                if (isDestroy) {
                    return;
                }
                loadListData.isLoadTop = false;
                loadListData.loadFinish(pageCount, true, false);
            }

            @Override
            public void onNext(S s) {
                modeListInterface.onNextCall(pageCount, s);
                if (SCROLL_STATE != RecyclerView.SCROLL_STATE_SETTLING) {
                    notifyDataSetChanged();
                } else {
                    if(null != recyclerView){
                        recyclerView.stopScroll();
                    }
                    notifyDataSetChanged();
                }
                loadING = false;

                if (loadListData == null) {
                    return;
                }
                if (isDestroy) {
                    return;
                }
                loadListData.isLoadTop = false;
                loadListData.loadFinish(pageCount, false, isEmpty());
            }
        };
    }

    /**
     * On page 1 a failure stops paging and the footer gets state -1; on later pages the footer
     * gets state 0 and paging stays open for a retry.
     */
    private void errorData() {
        if (pageCount == 1) {
            haveNotMore = true;
        }
        changeFootState(pageCount == 1 ? -1 : 0);
        loadING = false;
    }

    public void onAddDataBefore(List<T> list, int page) {

    }

    /**
     * Example: page 1 returns 10 rows, under the limit of 13, so the footer gets state -1 and
     * paging stops, while 13 or more rows keep the footer in state 2. On later pages only an empty
     * list stops paging.
     */
    public void addData(List<T> list) {
        if (pageCount != 1) {
            if (list.size() == 0) {
                changeFootState(1);
                haveNotMore = true;
            }
            addItemList(list);
        } else {
            mData.clear();
            if (list.size() == 0) {
                changeFootState(-1);
                haveNotMore = true;
                return;
            }
            addItemList(list);

            // 此处规定了取pageMaxCount
            if(useMinPage){
                changeFootState(2);
            }else if (mData.size() >= pageMaxCount) {
                changeFootState(2);
            } else {
                changeFootState(-1);
                haveNotMore = true;
            }
        }
    }

    /**
     * Prepends a page loaded from the top; an empty list ends paging.
     */
    public void addDataToTop(List<T> list) {
        if (list.size() == 0) {
            changeFootState(1);
            haveNotMore = true;
        } else {
            addItemToTop(list);
        }
    }


    /**
     * Keeps the RecyclerView so the observers can stop its scrolling, and adds a listener that
     * loads the next page when scrolling stops at the last row.
     */
    public void setRecyclerViewLoadMore(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                SCROLL_STATE = newState;
                // Auto load needs at least pageMaxCount items (13 or more) unless useMinPage is set,
                // so a short list never triggers paging.
                boolean b = useMinPage||mData.size() >= pageMaxCount;
                if (!haveNotMore && newState == RecyclerView.SCROLL_STATE_IDLE && b) {
                    RecyclerView.LayoutManager l = recyclerView.getLayoutManager();
                    // Example: with getItemCount() returning 20, loading starts only when position
                    // 19 is visible.
                    if (getLastVisiblePosition(l) + 1 == getItemCount()) {
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Finds the last visible adapter position. A staggered grid reports one position per span and
     * the largest wins, so spans at 7 and 9 give 9. Any other layout manager is treated as already
     * showing its last item.
     */
    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int position;
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            position = getMaxPosition(lastPositions);
        } else {
            position = layoutManager.getItemCount() - 1;
        }
        return position;
    }

    private int getMaxPosition(int[] positions) {
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }


    public void setShowFootBottomTxt(boolean showFootBottomTxt) {
        isShowFootBottomTxt = showFootBottomTxt;
    }

    /**
     * Retry from the footer: shows the loading state on the last row and reloads the current
     * pageCount, which after a failed bottom load is the failed page.
     */
    @Override
    protected void footErrorOnClick() {
        changeFootState(2);
        notifyItemChanged(getItemCount() - 1);
        isLoadTop = false;
        initData(pageCount);
    }

    /**
     * The adapter writes isLoadTop before loadData and before the observers call loadFinish.
     */
    public abstract static class LoadListData {
        //isLoadTop标识是刷新还是加载
        public boolean isLoadTop = false;

        public abstract void loadData(int page);

        /**
         * The second flag is set for a null list and for failures, which in the list observer
         * means only a failed page 1. The third flag carries the adapter's isEmpty() after a
         * successful load and is false otherwise.
         */
        public abstract void loadFinish(int page, boolean isEmpty, boolean emptyData);

    }
}
