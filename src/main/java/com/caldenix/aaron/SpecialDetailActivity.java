/*
 * Shows the detail of one special topic: the topic id comes from the launching intent, the detail
 * is fetched over HTTP, and the result fills a header view (cover, title, text) and a RecyclerView
 * list of courses. The header is attached to the adapter before the request, so it shows above the
 * list even while loading.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.adapter.CourseListAdapter1;
import com.caldenix.aaron.model.SpecialDanceInfo;
import com.caldenix.aaron.model.SpecialDetail;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;

public class SpecialDetailActivity extends BaseFragmentActivity {
    private LinearLayoutManager layoutManager;
    CourseListAdapter1 adapter;

    @ViewInject(R.id.recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.title)
    private TextView titleTV;

    private View header;
    private ImageView headerCover;
    private TextView headerTitle;
    private TextView headerContent;

    /**
     * Callers should start the screen through this method so the "id" extra that onCreate reads is
     * set.
     */
    public static void startActitivty(Context context,String id) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        // Fills the @ViewInject fields and binds @OnClick methods; recyclerView and titleTV are
        // null before this call.
        ViewUtils.inject(this);

        layoutManager = new LinearLayoutManager(SpecialDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CourseListAdapter1(SpecialDetailActivity.this, recyclerView);
        recyclerView.setAdapter(adapter);

        // Inflated with no parent; the adapter places it as a header row above the course items.
        header = View.inflate(SpecialDetailActivity.this, R.layout.header_special_detail, null);
        headerCover = (ImageView) header.findViewById(R.id.cover);
        headerTitle = (TextView) header.findViewById(R.id.title);
        headerContent = (TextView) header.findViewById(R.id.content);

        adapter.addHeaderView(header);

        String id = getIntent().getStringExtra("id");
        init(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters if onCreate failed before the adapter was built.
        if (adapter != null)
            adapter.onDestroy();
    }

    private void init(String id) {
        String url = TiaoBaApplication.protocol.getSpecialDetail(id);
        HttpTools.onGet(url, new OnResultT<SpecialDetail>(SpecialDetail.class) {
            @Override
            public void onSuccess1(SpecialDetail result) {
                setDetailBar(result.getRow());

                // Clearing first makes the list show only the latest response's courses, not an
                // accumulation.
                adapter.clearAllItem();
                adapter.addItemList(result.getSchool());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure1(String error) {

            }
        });
    }

    public void setDetailBar(SpecialDanceInfo specialDanceInfo) {
        titleTV.setText(specialDanceInfo.getTitle());
        HttpTools.setBitmap(this, specialDanceInfo.getThumb(), headerCover);
        // The topic content marks line breaks with "<h>", which are turned into newlines for the
        // TextView.
        String content = specialDanceInfo.getContent().replace("<h>", "\n");
        headerTitle.setText(specialDanceInfo.getTitle());
        headerContent.setText(content);
    }

    /**
     * Bound to the back view by ViewUtils.inject; it just closes the screen.
     */
    @OnClick(R.id.back)
    public void myOnClick(View view) {
        finish();
    }
}
