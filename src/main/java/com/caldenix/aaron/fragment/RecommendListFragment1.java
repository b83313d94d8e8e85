/*
 * Recommendation list tab that shows items in a RecyclerView with swipe-to-refresh. Its adapter
 * asks this fragment for each page URL through getUrl and reports results through onDataScucces
 * and onFailure. The root view is kept in a weak reference and reused by later onCreateView calls
 * while it survives. Loading is lazy: lazyLoad posts a message 100 ms later that loads only when
 * the fragment is resumed, prepared and visible. The ad variant also loads straight away when its
 * header is first set up. One of the two factories must be used, since the title argument is
 * required.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.RecommentListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.fragment.mynew.BaseFragmentLazy;
import com.caldenix.aaron.model.HomeTitle;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.AutoViewPage;

import java.lang.ref.WeakReference;

/**
 * 推荐fragment
 */
public class RecommendListFragment1 extends BaseFragmentLazy implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {

    @ViewInject(R.id.attention_swipe_refresh)
    private SwipeRefreshLayout swipeRefresh;//刷新
    @ViewInject(R.id.attention_recycler_view)
    private RecyclerView recyclerView;

    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    @ViewInject(R.id.inclue_unlogin_view)
    private View loginView;

    private boolean isPrepared;
    private LinearLayoutManager layoutManager;
    private RecommentListAdapter1 adapter;
    AutoViewPage autoViewPage;
    private WeakReference<View> weakReference;
    String tag = "RecommendListFragment1";
    HomeTitle title;

    //广告
    public static RecommendListFragment1 getInstanceAD(HomeTitle title) {
        RecommendListFragment1 f = new RecommendListFragment1();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ad", true);
        bundle.putSerializable("title", title);
        f.setArguments(bundle);
        return f;
    }

    //不是广告
    public static RecommendListFragment1 getInstance(HomeTitle title) {
        RecommendListFragment1 f = new RecommendListFragment1();
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        f.setArguments(bundle);
        return f;
    }

    public RecommendListFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before initView assigns it to the RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Reuses the earlier view while it is still reachable; it keeps its injected fields and
        // adapter, so only its old parent is removed.
        if (weakReference != null && weakReference.get() != null) {
            rootView = weakReference.get();
        }
        LogUtils.i(tag, "onCreateView  rootView=" + (rootView != null));
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ViewGroup vp = (ViewGroup) rootView.getParent();
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_attention_list, container, false);
            // Fields marked with ViewInject are bound here, so initView must come after this call.
            ViewUtils.inject(RecommendListFragment1.this, rootView);//绑定控件
            isPrepared = true;

            //设置adapter
            initView(rootView);

            weakReference = new WeakReference<View>(rootView);
        }
        // Set on both paths, so a reused view also counts as ready for lazy loading.
        isPrepared = true;
        return rootView;
    }

    private void initView(View view) {
        // The title argument is required; its title, key and event name feed the adapter, the URL
        // and click tracking.
        title = (HomeTitle) getArguments().getSerializable("title");
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommentListAdapter1(getActivity(), recyclerView, swipeRefresh, title.getTitle());
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);//数据加载成败回调
        adapter.setListUrl(this);//提供请求地址
        initHeaderView();

        // Each item click is reported with the title's event name and the clicked item's id.
        adapter.setAdapterItemClick(new BaseHeardAdapter.MyAdapterItemClick() {
            @Override
            public void myItemClick(int postion) {
                //列表点击事件
                ToolsEventTrack.onEvent(getActivity(), title.getEvent(), adapter.getPositionItem(postion).getId());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restarts the banner only when the view is restored while the fragment is already
        // resumed.
        if (isResumed()) {
            if (autoViewPage != null) {
                LogUtils.i("startAutoPlay:");
                autoViewPage.startAutoPlay();
            }
        }
    }

    /**
     * 头部
     */
    private void initHeaderView() {
        if (getArguments().getBoolean("ad", false)) {
            autoViewPage = new AutoViewPage(getActivity(), recyclerView, swipeRefresh, layoutManager, adapter);
            // Loads at once on first setup, so the banner tab does not wait for lazy loading.
            if (isFrist) {
                onLoadData();
            }
        }
    }

    /**
     * True until onLoadData starts a load; it is set when the instance is created, so it is
     * already true when initHeaderView reads it.
     */
    private boolean isFrist = true;

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The adapter is released before the fragment itself is torn down.
            adapter.onDestroy();
        }
        super.onDestroy();
    }

    private void showNetError() {
        swipeRefresh.setVisibility(View.GONE);
        loginView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        swipeRefresh.setVisibility(View.VISIBLE);
        loginView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * 加载失败后重试
     */
    @OnClick(R.id.btn_retry)
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry://刷新
                progressView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Retry reloads from the start with the progress view shown.
                adapter.reSetData();
                break;
        }
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        // Swipe refresh is enabled again when the result is empty; the list is shown in both
        // cases.
        if (isEmpty) {
            swipeRefresh.setEnabled(true);
        }
        showInit();

    }

    @Override
    public void onFailure() {
        showNetError();
    }

    @Override
    public String getUrl(String page_next) {
        // The page token from the adapter is passed on together with the title's key.
        return new Protocol().getRecommentList(page_next, title.getKey());
    }


    @Override
    protected void lazyLoad() {
        // The load is deferred by 100 ms, and the handler checks the fragment's state at that
        // later moment rather than at the call.
        lazyHandler.sendEmptyMessageDelayed(0, 100);
    }

    private Handler lazyHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Loads only when the fragment is resumed, its view is ready and the inherited visible
            // flag is set.
            if (isResumed()) {
                LogUtils.i("lazyHandler", "isPrepared=" + isPrepared + "   isVisible=" + isVisible);
                if (isPrepared && isVisible) {
                    onLoadData();
                }
            }
        }
    };

    private void onLoadData() {
        // A non-empty adapter is never reloaded here, so returning to a filled tab keeps its
        // items.
        if (isPrepared && adapter.isEmpty()) {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            adapter.reSetData();
            isFrist = false;
        }
    }

}
