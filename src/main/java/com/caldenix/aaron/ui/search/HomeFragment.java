/*
 * Builds the search home page: a header with a superstar entry and hot-search labels, a paged list
 * of local search history, and a footer that clears that history. initUI must create
 * historyAdapter first, because hotView2 attaches its header to it. initData shows progress and
 * requests hot words through ApiAssist. On success it fills the labels, calls reSetData on the
 * history adapter, and shows content. A failure shows the error view, whose reload button repeats
 * initData. History pages come from DBTolls through the LoadMoreListener wired to setSearchDao.
 */
package com.caldenix.aaron.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.ApiAssist;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.LoadMoreListener;
import com.caldenix.aaron.adapter.search.HistoryAdapter;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.SearchHot;
import com.caldenix.aaron.mode.dao.SearchDao;
import com.caldenix.aaron.ui.base.BaseFragment;
import com.caldenix.aaron.ui3.RouterApp;
import com.caldenix.aaron.view.label.StackLabel;
import com.caldenix.net.ResultData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment {

    private HistoryAdapter historyAdapter;

    StackLabel stackLabel1;

    @Override
    public void getBundle(Bundle bundle) {

    }

    /**
     * 热搜头部视图
     **/
    private void hotView2() {
        View view = LayoutInflater.from(context).inflate(R.layout.head_search, null);
        View search_superstarView = view.findViewById(R.id.search_superstar);
        // Tapping a label sends its text to SearchActivity.search tagged with the "时下热搜" source.
        // It is ignored when the host is another activity.
        search_superstarView.setOnClickListener(v -> RouterApp.INSTANCE.superStar());
        stackLabel1 = (StackLabel) view.findViewById(R.id.stackLabelView);
       stackLabel1.setOnLabelClickListener((index, labelView, data) -> {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).search(data, "时下热搜");
            }
        });
        historyAdapter.addHeaderView(view);
        // the hot words show also while there is no history (the list's empty state)
        historyAdapter.setHeaderWithEmptyEnable(true);

    }

    /**
     * A null list is ignored. Labels are applied only once hotView2 has created stackLabel1.
     */
    private void setHotData(List<SearchHot> searchHots) {
        if (searchHots == null)
            return;
        List<String> hotString = new ArrayList<>();
        for (SearchHot s : searchHots) {
            hotString.add(s.getName());
        }
        if (stackLabel1 != null)
            stackLabel1.setLabels(hotString);
    }

    /**
     * Reads 15 rows per page, passing a zero-based page index, so page 1 queries index 0. An empty
     * page 1 hides the footer and passes null to loadPage. An empty later page does nothing. A
     * null footView or a detached fragment also skips the UI update.
     */
    public void setSearchDao(int page, View footView) {
        List<SearchDao> searchDaoList = DBTolls.getInstace()
                .getSearchDaoList(15, page - 1);
        if (searchDaoList == null || searchDaoList.isEmpty()) {
            if (footView != null && !isDetached()) {
                if (page == 1) {
                    footView.setVisibility(View.GONE);
                    historyAdapter.loadPage(null);
                }
            }
            return;
        }
        if (footView != null && !isDetached()) {
            footView.setVisibility(View.VISIBLE);
            // The DB query has already run on the calling thread. This only moves the ready list
            // through io and back to the main thread into the adapter's observer.
            Observable.just(searchDaoList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(historyAdapter.getObserverItems());
        }
    }

    @Override
    public void initUI(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.search_history_recyclerview);
        // The adapter must exist before hotView2, which adds its header to it. The cast requires
        // the host to be a SearchActivity.
        historyAdapter = new HistoryAdapter((SearchActivity) getActivity());
        View footView = LayoutInflater.from(context).inflate(R.layout.search_foot_delete, null);
        hotView2();
        historyAdapter.setLoadListData(new LoadMoreListener() {
            @Override
            public void loadData(int page) {
                setSearchDao(page, footView);
            }
        });
        historyAdapter.addFooterView(footView);
        // Clearing the history also hides the footer until a later page load makes it visible
        // again.
        footView.setOnClickListener(v -> {
            historyAdapter.clearHistory();
            footView.setVisibility(View.GONE);
        });
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * Delegates to the adapter, which saves the key as a history entry.
     */
    public void refreshHistory(String key) {
        historyAdapter.saveHistory(key);
    }


    @Override
    public void initData() {
        // Progress stays visible until the hot-word request reports either an error or data.
        showProgress(true);
        ApiAssist.INSTANCE.searchHot(new ResultData<List<SearchHot>>() {
            //请求失败
            @Override
            public void onError() {
                showError(true);
            }

            //刷新历史搜索
            @Override
            public void onNext(List<SearchHot> searchHots) {
                setHotData(searchHots);
                historyAdapter.reSetData();
                showContent(true);
            }
        });
    }

    @Override
    public void onReloadClicked() {
        initData();
    }


    @Override
    public View onCreateContentErrorView(LayoutInflater inflater) {
        View errorView = inflater.inflate(R.layout.view_error_layout3black, null);
        errorView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });
        return errorView;
    }

    @Override
    public View onCreateProgressView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_loading_layout3black, null);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_search_home;
    }


}
