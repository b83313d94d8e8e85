/*
 * Shows search results as a list of sections, with one row for each non-empty result category.
 * setDataList turns the results bean into category numbers stored in mData. Each row's holder
 * reads its number, uses it to pick the title from the string array, and builds a nested adapter
 * over that category's list. The "more" link opens SearchMoreActivity with the category number and
 * the stored search key. setDataList must run before rows bind, because setData reads detailsBean
 * and key.
 */
package com.caldenix.aaron.adapter.search;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.BaseAdapter;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.SearchDetailsBean;
import com.caldenix.aaron.ui.search.SearchMoreActivity;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.view.LinearLayoutManagerFix;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 这是搜索详情页面
 */

public class DetailsAdapter extends BaseAdapter<Integer> {
    private SearchDetailsBean detailsBean;
    private String key;
    private final Activity activity;
    /**
     * Section titles indexed by category number; its length also bounds the loop in setDataList.
     */
    private String[] stringArray;

    public DetailsAdapter(Activity activity) {
        this.activity = activity;
        stringArray = activity.getResources().getStringArray(R.array.search_array);
    }

    /**
     * 设置数据
     */
    public void setDataList(SearchDetailsBean detailsBean, String key) {
        this.key = key;
        this.detailsBean = detailsBean;
        // Clearing first makes each call replace the previous rows rather than append to them.
        mData.clear();
        // Each index is checked against its own list; index 4 has no case, so it never becomes a
        // row. Category 5 is reached only when the title array has at least six entries. For
        // example, a bean with only schools and tags gives mData [0, 5].
        for (int i = 0; i < stringArray.length; i++) {
            switch (i) {
                case 0:
                    if (detailsBean.getSchool() != null && detailsBean.getSchool().size() > 0) {
                        mData.add(0);
                    }
                    break;
                case 1:
                    if (detailsBean.getElegant() != null && detailsBean.getElegant().size() > 0) {
                        mData.add(1);
                    }
                    break;
                case 2:
                    if (detailsBean.getStar() != null && detailsBean.getStar().size() > 0) {
                        mData.add(2);
                    }
                    break;

                case 3:
                    if (detailsBean.getUser() != null && detailsBean.getUser().size() > 0) {
                        mData.add(3);
                    }
                    break;

                case 5:
                    if (detailsBean.getTag() != null && detailsBean.getTag().size() > 0) {
                        mData.add(5);
                    }
                    break;
            }
        }
        // Redraws every row after the category list has been rebuilt.
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {

        TextView itemSearchTitle;
        RecyclerView itemSearchRecyclerview;
        TextView itemSearchMore;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager and divider are set once per holder, and the holder keeps them
            // across rebinds.
            itemSearchRecyclerview.setLayoutManager(new LinearLayoutManagerFix(itemView.getContext()));
            itemSearchRecyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(itemView.getContext())
                    .showLastDivider()
                    .color(ContextCompat.getColor(itemView.getContext(), R.color.themeBgBlack))
                    .size(DisplayUtils.dp20)
                    .build());
        }

        @Override
        public void setData(int position) {
            // type is a category number that setDataList put in mData, and it is also the index
            // into stringArray.
            final int type = mData.get(position);
            itemSearchTitle.setText(stringArray[type]);
            BaseAdapter adapter;
            switch (type) {
                case 0:
                    adapter = new AdapterSchool(activity, detailsBean.getSchool());
                    break;
                case 1:
                    adapter = new AdapterElegant(activity, detailsBean.getElegant());
                    break;
                case 2:
                    adapter = new AdapterStar(activity, detailsBean.getStar());
                    break;
                case 3:
                    adapter = new AdapterUser(activity, detailsBean.getUser());
                    break;
                // Covers category 5, the only other value setDataList adds; AdapterTag is built
                // without the activity.
                default:
                    adapter = new AdapterTag(detailsBean.getTag());
            }
            itemSearchRecyclerview.setAdapter(adapter);
            // The link shows only when the nested adapter reports more than two items: three stars
            // show it, two hide it.
            itemSearchMore.setVisibility(adapter.getItemCount() > 2 ? View.VISIBLE : View.GONE);
            // Each bind sets a new listener that captures this row's type, so a recycled row opens
            // its current category.
            itemSearchMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the click to the GrowingIO agent before handling it.
                    VdsAgent.onClick(this, v);
                    clickEvent(v, type);
                }
            });
        }

    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        // Every row uses the same holder type; viewType is ignored.
        return new ViewHolder(view);
    }

    private void clickEvent(View view, int type) {
         // Uses the key from the most recent setDataList call.
         SearchMoreActivity.start(view.getContext(), type, key);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // All rows share one layout, whatever the viewType.
        return R.layout.item_search_detail;
    }
}
