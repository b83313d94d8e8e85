/*
 * Paging runs as a loop between the adapter and its owner. refreshUI or the load-more footer calls
 * the request callback with the shared BasePageInfo, and the owner answers with loadPage or
 * loadPageError. loadPage then advances the page and re-enables or ends the footer. A state code
 * records loading, error, empty or content and is replayed on the state view whenever one is set.
 * On attach, a refreshable parent and a default StatusLayout are wired up, and both lead back to a
 * reload from the first page.
 */
package com.welranix.adapter.adapter;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.welranix.adapter.base.TaskLife;
import com.welranix.adapter.view.Refreshable;
import com.welranix.adapter.view.StatusLayout;
import com.welranix.adapter.view.StatusListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paged list adapter.
 * <p>
 * The owner sets the page request with setOnCallRequestPage and starts with refreshUI. The request
 * answers with loadPage (the page's items) or loadPageError (a message). The first page replaces the
 * list, later pages are appended; scrolling to the end asks for the next page until a page is
 * judged the last one (onLoadMoreEndPage). While the list is empty, a state view (statusView) shows
 * loading, error or empty; tapping error or empty loads again. A Refreshable parent of the
 * RecyclerView (pull to refresh) reloads from the first page.
 */
public abstract class BaseRefreshAdapter<T> extends BaseQuickAdapter<T, BaseHolder> implements LoadMoreModule {

    /**
     * These codes change only in refreshUI, loadPage and loadPageError.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_CONTENT = 4;

    private final BasePageInfo pageInfo = new BasePageInfo();
    private final TaskLife taskLife = new TaskLife();
    private final TaskLife taskLifeOnce = new TaskLife(true);

    @Nullable
    private Function1<? super BasePageInfo, Unit> onCallRequestPage;
    @Nullable
    private StatusListener statusView;
    @Nullable
    private Refreshable refreshableUI;

    /**
     * Off after closeLoadMore, and then every answer replaces the whole list.
     */
    private boolean useLoadMore = true;
    private int pageSize = 0;
    private int state = STATE_NONE;
    private String stateMessage = "";

    public BaseRefreshAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseRefreshAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data == null ? new ArrayList<T>() : new ArrayList<T>(data));
        // The footer's request reuses pageInfo, which loadPage has already moved to the next page.
        getLoadMoreModule().setOnLoadMoreListener(this::requestPage);
        // Stays off until a first page with items arrives, so an empty or loading list never asks
        // for more.
        getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected BaseHolder createBaseViewHolder(@NonNull View view) {
        return new BaseHolder(view);
    }

    /*************************** page request ***************************/

    public BasePageInfo getPageInfo() {
        return pageInfo;
    }

    @Nullable
    public Function1<? super BasePageInfo, Unit> getOnCallRequestPage() {
        return onCallRequestPage;
    }

    public void setOnCallRequestPage(@Nullable Function1<? super BasePageInfo, Unit> onCallRequestPage) {
        this.onCallRequestPage = onCallRequestPage;
    }

    public TaskLife getTaskLife() {
        return taskLife;
    }

    /**
     * Holds one request at a time: a new page request cancels the one still running.
     */
    public TaskLife getTaskLifeOnce() {
        return taskLifeOnce;
    }

    /**
     * Items per page; a shorter page is the last one. 0 (the default) means only an empty page
     * ends the list.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Asks the owner for the page in pageInfo.
     */
    protected void requestPage() {
        if (onCallRequestPage != null) {
            // With no callback nothing is asked, and the state stays as it was set.
            onCallRequestPage.invoke(pageInfo);
        }
    }

    /**
     * Loads the first page again, showing the loading state while the list is empty.
     */
    public void refreshUI() {
        refreshUI(false);
    }

    /**
     * Loads the first page again. pullRefresh true keeps the shown list until the answer arrives
     * (pull to refresh); false also shows the loading state.
     */
    public void refreshUI(boolean pullRefresh) {
        pageInfo.reset();
        // Paging stops until the answer arrives, since pageInfo now points at the first page
        // again.
        getLoadMoreModule().setEnableLoadMore(false);
        // A pull refresh on a filled list keeps its rows and state; an empty list always shows
        // loading.
        if (!pullRefresh || getData().isEmpty()) {
            setState(STATE_LOADING, "");
        }
        requestPage();
    }

    /**
     * Asks for the next page at once, without waiting for the list to be scrolled to its end.
     */
    public void loadMoreUI() {
        // Until a page with items arrives the page is still the first one, so there is nothing to
        // continue.
        if (!useLoadMore || pageInfo.isFirstPage()) {
            return;
        }
        // marks the footer as loading and calls the page request
        getLoadMoreModule().loadMoreToLoading();
    }

    /**
     * Turns paging off: only the first page is ever requested.
     */
    public void closeLoadMore() {
        useLoadMore = false;
        getLoadMoreModule().setEnableLoadMore(false);
    }

    public void openLoadMore() {
        useLoadMore = true;
        // Turned on only once a page has been loaded; otherwise the next answer with items turns
        // it on.
        getLoadMoreModule().setEnableLoadMore(!pageInfo.isFirstPage());
    }

    public boolean isUseLoadMore() {
        return useLoadMore;
    }

    /**
     * The answer to the page in pageInfo: the first page replaces the list, a later page is added
     * to its end; with load-more closed each answer is the whole list. A null list counts as an
     * empty page.
     */
    @SuppressWarnings("unchecked")
    public void loadPage(@Nullable List<?> list) {
        List<T> page = new ArrayList<>();
        // Null items are dropped before anything is counted.
        if (list != null) {
            for (Object item : list) {
                if (item != null) page.add((T) item);
            }
        }
        // The end is judged on the cleaned page before the list changes: with pageSize 20, 15
        // items end the list and 20 do not.
        boolean end = onLoadMoreEndPage(page);
        if (pageInfo.isFirstPage() || !useLoadMore) {
            setList(page);
            // After the replace, the state follows the list: empty with no items, content
            // otherwise.
            setState(getData().isEmpty() ? STATE_EMPTY : STATE_CONTENT, "");
        } else if (!page.isEmpty()) {
            // An empty later page leaves the list as it is.
            addData(page);
        }
        // Only a page with items moves on. After 20 items on page 1 the next request is page 2,
        // while an empty answer would ask for the same page again.
        if (!page.isEmpty()) {
            pageInfo.nextPage();
        }
        // The footer shows only for a paged, non-empty list; otherwise it is switched off.
        if (useLoadMore && !getData().isEmpty()) {
            getLoadMoreModule().setEnableLoadMore(true);
            if (end) {
                getLoadMoreModule().loadMoreEnd(onLoadMoreGone());
            } else {
                getLoadMoreModule().loadMoreComplete();
            }
        } else {
            getLoadMoreModule().setEnableLoadMore(false);
        }
        onRefreshFinish();
    }

    /**
     * The page request failed with msg. On the first page the error state is shown (while the
     * list is empty); on a later page the load-more footer shows the failure and a tap retries.
     */
    public void loadPageError(@Nullable String msg) {
        String message = msg == null ? "" : msg;
        // On the first page the error state is set, but rows already shown are kept.
        if (pageInfo.isFirstPage()) {
            setState(STATE_ERROR, message);
        } else if (useLoadMore) {
            getLoadMoreModule().loadMoreFail();
        }
        onRefreshFinish();
    }

    /**
     * Whether list (the page just loaded) is the last page. By default an empty page, or a page
     * shorter than pageSize when that is set.
     */
    public boolean onLoadMoreEndPage(@Nullable List<T> list) {
        return list == null || list.isEmpty() || (pageSize > 0 && list.size() < pageSize);
    }

    /**
     * Whether the footer disappears after the last page (true) or shows the end text (false).
     */
    public boolean onLoadMoreGone() {
        return false;
    }

    /*************************** state view ***************************/

    @Nullable
    public StatusListener getStatusView() {
        return statusView;
    }

    /**
     * Replaces the state view; a View is also installed as the list's empty view.
     */
    public void setStatusView(@Nullable StatusListener statusView) {
        this.statusView = statusView;
        if (statusView instanceof View) {
            setEmptyView((View) statusView);
        }
        // Shows the recorded state at once, so a view set late catches up.
        showState();
    }

    /**
     * Called once the state view is made, when the adapter is put on its RecyclerView.
     */
    public void onStateViewAttach() {
    }

    private void setState(int state, String message) {
        this.state = state;
        this.stateMessage = message;
        showState();
    }

    private void showState() {
        StatusListener view = statusView;
        // Without a view the state is only recorded.
        if (view == null) return;
        switch (state) {
            case STATE_LOADING:
                view.showLoading("");
                break;
            case STATE_ERROR:
                view.showError(stateMessage);
                break;
            case STATE_EMPTY:
                view.showEmpty("");
                break;
            case STATE_CONTENT:
                view.showContent();
                break;
            default:
                // nothing asked yet: a list that can request pages is about to load
                if (onCallRequestPage != null) view.showLoading("");
                else view.showEmpty("");
                break;
        }
    }

    /*************************** pull to refresh ***************************/

    @Nullable
    public Refreshable getRefreshableUI() {
        return refreshableUI;
    }

    /**
     * Pull to refresh: loads from the first page, keeping the list shown meanwhile.
     */
    public void onPullRefresh() {
        refreshUI(true);
    }

    /**
     * Ends the pull-to-refresh spinner, if the list has one.
     */
    public void onRefreshFinish() {
        if (refreshableUI != null) {
            refreshableUI.finishRefresh();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the direct parent is checked for pull to refresh.
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof Refreshable) {
            refreshableUI = (Refreshable) parent;
            refreshableUI.setOnRefresh(this::onPullRefresh);
        }
        // A default StatusLayout is made only when none was set, so a view set earlier is kept
        // across re-attaches.
        if (statusView == null) {
            StatusLayout layout = new StatusLayout(recyclerView.getContext());
            // Tapping error or empty reloads from the first page with the loading state; which of
            // the two was tapped is not used.
            layout.setCallBackStatus(isEmptyStatus -> refreshUI(false));
            setStatusView(layout);
            onStateViewAttach();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops any running pull-to-refresh spinner once the list leaves its RecyclerView.
        onRefreshFinish();
    }

    /**
     * Adds pages after the list end; kept apart so subclasses whose items take several rows can
     * place them.
     */
    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        super.addData(newData);
    }
}
