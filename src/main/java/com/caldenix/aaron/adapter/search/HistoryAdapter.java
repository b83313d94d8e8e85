/*
 * Shows saved search keywords, backed by SearchDao records in the database reached through
 * DBTolls. saveHistory stores a keyword with the current time, then calls reSetData. clearHistory
 * deletes all SearchDao records and empties the list. Tapping a row's key re-runs that search
 * through the owning SearchActivity with source "历史记录", and its delete button removes that record,
 * then calls reSetData.
 */
package com.caldenix.aaron.adapter.search;

import com.welranix.adapter.adapter.BaseHolder;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.BaseQuickListAdapter;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.SearchDao;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.utils.LogUtils;

/**
 * @功能: 搜索历史
 */
public class HistoryAdapter extends BaseQuickListAdapter<SearchDao> {

    SearchActivity activity;

    public HistoryAdapter(SearchActivity activity) {
        super(R.layout.item_search_history);
        this.activity = activity;
    }

    public void saveHistory(String content) {
        SearchDao searchDao = new SearchDao();
        searchDao.setKey(content);
        searchDao.setTime(System.currentTimeMillis());
        DBTolls.getInstace().saveOrUpdate(searchDao);
        reSetData();
    }

    public void clearHistory() {
        DBTolls.getInstace().delecte(SearchDao.class);
        // The in-memory list is cleared too, so the view empties immediately after the database
        // delete.
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseHolder helper, SearchDao item) {
        helper.setText(R.id.item_search_h_key, item.getKey());
        helper.getView(R.id.item_search_h_key).setOnClickListener(view -> activity.search(item.getKey(), "历史记录"));
        helper.getView(R.id.item_search_h_delete).setOnClickListener(v -> {
            // The delete acts only while the list has rows; otherwise it only logs the item.
            if (getData().size() > 0) {
                DBTolls.getInstace().delecte(item);
                reSetData();
            } else {
                LogUtils.i("History", "null item=" + item);
            }
        });
    }
}
