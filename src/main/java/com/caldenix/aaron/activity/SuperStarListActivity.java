/*
 * Lists stars in a three-column sectioned grid, with a hand-built block of "hot" stars handed to
 * the adapter next to the sections. onCreate loads two asset fonts, builds the grid, then calls
 * initData. initData shows the progress view and requests the star list. On success it puts an
 * empty "热门" section first and passes the sections plus the view built by initStar to the adapter.
 * On failure it shows the error page, whose retry button calls initData again. Tapping a hot star
 * opens SuperStarDetailActivity through MyStarClick.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.mynew.SuperStarListAdapter;
import com.caldenix.aaron.model.level.SuperStarList;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.view.GridSpacingSuperStarDecoration;
import com.caldenix.aaron.view.ImageViewX;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

//明星列表
public class SuperStarListActivity extends BaseActivity {

    @ViewInject(R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.layout_progress)
    private View progressView;
    @ViewInject(R.id.layout_errPage)
    private View errorView;
    SuperStarListAdapter adapter;
    /**
     * Loaded in onCreate before initData, because initStar applies them to each star's name and
     * count when the list arrives.
     */
    public Typeface zhonghi;
    public Typeface lanting;

    public static void startActivity(Context context) {
        Intent activity = new Intent(context, SuperStarListActivity.class);
        context.startActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_superstar_list);
        ViewUtils.inject(this);
        zhonghi = Typeface.createFromAsset(context.getAssets(), "fonts/zhonghi.TTF");
        lanting = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // adapter is created in initView, so the null check only matters if the activity is
        // destroyed before that point.
        if (adapter != null) {
            adapter.onDestroy();
        }
        super.onDestroy();
    }

    private void initView() {
        adapter = new SuperStarListAdapter(context, recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The lookup sets span sizes from the adapter's sectioned positions, so section headers
        // can take a whole row instead of one of the three columns.
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(adapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(layoutManager);

        // The decoration is given the same column count, 3, as the layout manager, with 10 dp
        // spacing, so the two numbers must change together.
        recyclerView.addItemDecoration(new GridSpacingSuperStarDecoration(3, AndroidUtils.dip2Px(context, 10), adapter));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Each call, including a retry, hides the list and the error page and shows only progress
        // until the request reports back.
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        HttpTools.onGet(true, 4, TiaoBaApplication.protocol.getStarList(), new OnResultT<SuperStarList>(SuperStarList.class) {


            @Override
            public void onSuccess1(SuperStarList resultT) {
                List<SuperStarList.ListEntity> entities = resultT.getList();
                // The inserted section has an empty data list and sits at index 0, before the
                // server's sections, so it adds a "热门" header with no grid cells of its own.
                SuperStarList.ListEntity listEntity = new SuperStarList.ListEntity();
                listEntity.setPrefix("热门");
                List<SuperStarList.ListEntity.DataEntity> data = new ArrayList<SuperStarList.ListEntity.DataEntity>();
                listEntity.setData(data);
                entities.add(0, listEntity);
                // The hot stars do not go into the section list; they are rendered by initStar
                // into one view and passed to the adapter separately.
                adapter.addItemList(entities, initStar(resultT.getHot()));
                progressView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure1(String Tmsg) {
                progressView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a vertical stack of two-star rows. Each star view has weight 1, so the two halves of
     * a row share the width equally.
     */
    private View initStar(List<SuperStarList.HotEntity> starEntitys) {
        ArrayList<View> viewsStar = new ArrayList<View>();
        int leng = starEntitys.size();
        for (int i = 0; i < leng; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_superstar, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(params);
            HttpTools.setBitmap4CropCube(this, starEntitys.get(i).getThumb(), (ImageViewX) view.findViewById(R.id.superstar1_thumb));
            TextView title = ((TextView) view.findViewById(R.id.superstar1_title));
            title.setTypeface(zhonghi);
            title.setText(starEntitys.get(i).getName());
            TextView title2 = ((TextView) view.findViewById(R.id.superstar1_school_count));
            title2.setTypeface(lanting);
            title2.setText(starEntitys.get(i).getSchool_count() + " 支舞");
            view.setOnClickListener(new MyStarClick(starEntitys.get(i)));
            viewsStar.add(view);
        }
        // An odd count gets an empty weighted filler so the last row still splits in two. For
        // example, 5 stars become 6 views and 3 rows, with the filler beside the fifth star. Zero
        // stars give an empty root.
        if (leng > 0 && leng % 2 == 1) {
            LinearLayout view = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(params);
            viewsStar.add(view);
        }
        LinearLayout linearRoot = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearRoot.setOrientation(LinearLayout.VERTICAL);
        linearRoot.setLayoutParams(params2);
        // The integer division pairs the views as indices 0 and 1, 2 and 3, and so on. The filler
        // guarantees an even size, so no star is dropped.
        for (int i = 0; i < viewsStar.size() / 2; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(viewsStar.get(i * 2 + 0));
            linearLayout.addView(viewsStar.get(i * 2 + 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearRoot.addView(linearLayout, params);
        }
        return linearRoot;
    }

    /**
     * Holds the star for one row cell, so each click opens the detail page through the HotEntity
     * overload.
     */
    private class MyStarClick implements View.OnClickListener {
        SuperStarList.HotEntity entity;

        public MyStarClick(SuperStarList.HotEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            SuperStarDetailActivity.startActivity(SuperStarListActivity.this, entity);
        }
    }

    @OnClick({R.id.btn_topBack, R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            // Retry runs the same request again, resetting the views to the progress state first.
            case R.id.btn_retry:
                initData();
                break;
        }

    }

}
