/*
 * Shows the full result list for one search category, picked by an integer type. start passes key
 * and type as extras. Types 0 to 5 each get their own adapter built with the key. Types up to 2
 * get top spacing on the first row, and the rest get 1-pixel dividers. The title is the type-th
 * entry of search_array.
 */
package com.caldenix.aaron.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.search.SearchMoreElegantAdapter;
import com.caldenix.aaron.adapter.search.SearchMoreSchoolAdapter;
import com.caldenix.aaron.adapter.search.SearchMoreSpecialAdapter;
import com.caldenix.aaron.adapter.search.SearchMoreStarAdapter;
import com.caldenix.aaron.adapter.search.SearchMoreTagAdapter;
import com.caldenix.aaron.adapter.search.SearchMoreUserAdapter;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.RecyclerViewUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 搜索更多页面
 */
public class SearchMoreActivity extends BaseActivity {

    public static void start(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchMoreActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_search_more;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        Navbar navbar = findViewById(R.id.search_more_navbar);
        RecyclerView recyclerView = findViewById(R.id.search_more_recyclerview);
        RecyclerViewUtils.setUpOverScroll(recyclerView);

        // BaseActivity hands the launch intent's extras in as savedInstanceState.
        String key = savedInstanceState.getString("key");
        // A missing type reads as 0, which selects the school adapter.
        int type = savedInstanceState.getInt("type");

        // Types outside 0 to 5 set no adapter. The type must still index into search_array, or the
        // title lookup below throws.
        switch (type) {
            case 0://学校
                recyclerView.setAdapter(new SearchMoreSchoolAdapter(key));
                break;
            case 1:
                recyclerView.setAdapter(new SearchMoreSpecialAdapter(key));
                break;
            case 2:
                recyclerView.setAdapter(new SearchMoreElegantAdapter(key));
                break;
            case 3://明星
                recyclerView.setAdapter(new SearchMoreStarAdapter(key));
                break;
            case 4://个人
                recyclerView.setAdapter(new SearchMoreUserAdapter(key));
                break;
            case 5://标签
                recyclerView.setAdapter(new SearchMoreTagAdapter(key));
                break;
        }
        // Any value up to 2 takes this branch, including negative ones.
        if (type <= 2) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only adapter position 0 gets DisplayUtils.dp20 of top space. Every other row
                    // has its offsets explicitly zeroed.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set(0, DisplayUtils.dp20, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            });
        } else {
            // Rows are separated by a 1-pixel line in the line00 color.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.line00))
                    .size(1).build());
        }
        navbar.setConterTitleTxt(context.getResources().getStringArray(R.array.search_array)[type]);
        navbar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDestroy is set before finish when leaving through the navbar's back button.
                isDestroy = true;
                finish();
            }
        });
    }

}
