/*
 * Shows either the fans or the followed users of a given uid in a swipe-refresh RecyclerView.
 * FansOrAttentionsAdapter does the paging: it calls back getUrl for each page URL and reports
 * through onDataScucces or onFailure, which swap between list, progress and error views. Type and
 * uid arrive as intent extras, and comparing uid with the logged-in user picks the self or other
 * variant of the adapter.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.adapter.FansOrAttentionsAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;

public class FanAndAttentionActivity extends BaseFragmentActivity implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {
    public final static int TYPE_FANS = 1;
    public final static int TYPE_ATTENTION = 2;
    @ViewInject(R.id.title_topBar)
    TextView title_topBar;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.attention_swipe_refresh)
    private SwipeRefreshLayout swipeRefresh;
    @ViewInject(R.id.attention_recycler_view)
    private RecyclerView recyclerView;
    FansOrAttentionsAdapter adapter;
    int type;
    String uid;

    public static void startActivity(Context context, String uid, int type) {
        Intent intent = new Intent(context, FanAndAttentionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uid", uid);
        context.startActivity(intent);

    }

    /**
     * Uses the logged-in user's uid, so it shows the current user's own list.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, FanAndAttentionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uid", TiaoBaApplication.getLoginUser().getUid());
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fans_and_attentions);
        ViewUtils.inject(this);
        // Any type other than TYPE_FANS or TYPE_ATTENTION leaves the title unset.
        type = getIntent().getExtras().getInt("type");
        uid = getIntent().getExtras().getString("uid");
        switch (type) {
            case TYPE_FANS:
                title_topBar.setText("粉丝");
                break;
            case TYPE_ATTENTION:
                title_topBar.setText("关注");
                break;
        }
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This local uid is the logged-in user's, or an empty string when no one is logged in, so
        // it never equals a real viewed uid; it shadows the field that holds the viewed uid.
        String uid = TiaoBaApplication.getLoginUserUid() == null ? "" : TiaoBaApplication.getLoginUserUid();
        int AdapterType;
        if (type == TYPE_FANS) {
            // Viewing one's own list picks the Self variant, anyone else's the Other variant; any
            // non-fans type is treated as attention.
            if (this.uid.equals(uid)) {
                AdapterType = FansOrAttentionsAdapter.Type_Fans_Self;
            } else {
                AdapterType = FansOrAttentionsAdapter.Type_Fans_Other;
            }
        } else {
            if (this.uid.equals(uid)) {
                AdapterType = FansOrAttentionsAdapter.Type_Attention_Self;
            } else {
                AdapterType = FansOrAttentionsAdapter.Type_Attention_Other;
            }
        }
        // The adapter receives the logged-in uid from above, while getUrl builds page URLs from
        // the viewed uid in the field.
        adapter = new FansOrAttentionsAdapter(this, recyclerView, swipeRefresh, AdapterType, uid);
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
        // Starts the first load; the error layout's click handler below calls it again to retry.
        adapter.reSetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @OnClick({R.id.btn_topBack})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
        }
    }

    @OnClick({R.id.error_layout})
    private void onClickReSet(View view) {
        adapter.reSetData();
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        swipeRefresh.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        swipeRefresh.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

    }

    @Override
    public String getUrl(String page) {
        String url;
        switch (type) {
            case TYPE_FANS:
                url = TiaoBaApplication.protocol.getFans(uid, page);
                break;
            case TYPE_ATTENTION:
                url = TiaoBaApplication.protocol.getAttentions(uid, page);
                break;
            default:
                // An unknown type falls back to the fans URL.
                url = TiaoBaApplication.protocol.getFans(uid, page);
                break;
        }
        return url;
    }
}
