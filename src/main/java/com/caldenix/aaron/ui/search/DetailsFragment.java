/*
 * Shows the search-result list for one keyword, with dark-themed progress, error and empty views.
 * search stores the key and hands it, together with this fragment, to SearchDetailsAdapter. The
 * reload button calls onReloadClicked, which repeats the search with the stored key.
 */
package com.caldenix.aaron.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.search.SearchDetailsAdapter;
import com.caldenix.aaron.ui.base.BaseFragment;
import com.caldenix.aaron.ui3.binding.DataBindHelper;
import com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt;
import com.caldenix.utils.RecyclerViewUtils;

public class DetailsFragment extends BaseFragment {

    /**
     * The adapter is created with the fragment, so search can reach it even before initUI has
     * attached it to a RecyclerView.
     */
    private SearchDetailsAdapter adapter = new SearchDetailsAdapter();
    private String key;

    public void search(String key) {
        this.key = key;
        adapter.search(key, this);
    }

    @Override
    public void initUI(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.search_detail_recyclerview);
        // Only the last of the four offset values is non-zero (20), so only that side of the list
        // is padded.
        RecyclerViewBindingKt.bindLayoutOffset(recyclerView, DataBindHelper.convertList(new int[]{0, 0, 0, 20}));
        recyclerView.setAdapter(adapter);
        // The content state is shown right away. The loading and error views exist only through
        // the overrides below.
        showContent(true);
        RecyclerViewUtils.setUpOverScroll(recyclerView);
    }


    @Override
    public void onReloadClicked() {
        // This reuses the last key, which is still null if search was never called.
        search(key);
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
    public View onCreateContentEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.view_empty_layout3black, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // Sets the empty-state text that is shown when a search finds nothing.
        tvEmpty.setText("暂无搜索结果");
        return emptyView;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_search_detail;
    }

    @Override
    public void initData() {

    }
}
