/*
 * Lists hot search terms with the item_search_hot layout. Tapping a row passes that term to
 * SearchActivity.search with a fixed source label, which is why the adapter holds the activity.
 */
package com.caldenix.aaron.adapter.search;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.SearchHot;
import com.caldenix.aaron.ui.search.SearchActivity;

public class HotAdapter extends BaseQuickAdapter<SearchHot, BaseViewHolder> {
    private SearchActivity searchActivity;

    public HotAdapter(SearchActivity searchActivity) {
        super(R.layout.item_search_hot);
        this.searchActivity=searchActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchHot item) {
        helper.setText(R.id.item_search_hot_key, item.getName());
        // The listener is set on every bind, so a recycled row searches for the item it shows now.
        helper.itemView.setOnClickListener(view -> {
            searchActivity.search(item.getName(), "时下热搜");
        });
    }

}
