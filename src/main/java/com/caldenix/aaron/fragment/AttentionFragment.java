/*
 * Shows the followed-video list in a pull-to-refresh RecyclerView and switches between that list,
 * a not-logged-in panel, a loading view and a network-error view. The root view is inflated and
 * injected once, then reused each time the view is recreated, so the adapter and its loaded items
 * are kept. On every resume the login state picks the path: when logged in, it reloads only if the
 * adapter is empty; when logged out, it clears the adapter and shows the login panel or the error
 * view. The adapter reports back through the OnSuccess callbacks, which show either the list or
 * the error view, and the retry button starts loading again.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.AttentionListAdapter2;
import com.caldenix.aaron.adapter.BaseRecyclerAdapter;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.view.UnloginViewBase;

/**
 * 关注的视频列表
 */
public class AttentionFragment extends Fragment implements BaseRecyclerAdapter.OnSuccess {
    @ViewInject(R.id.attention_swipe_refresh)
    private SwipeRefreshLayout swipeRefresh;
    @ViewInject(R.id.attention_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.inclue_unlogin_view)
    private View loginView;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.uploading_layout)
    private View uploading_layout;
    @ViewInject(R.id.uploading_progressBar)
    private ProgressBar uploading_progressBar;
    @ViewInject(R.id.uploading_close)
    private ImageView uploading_close;
    @ViewInject(R.id.uploading_text)
    private TextView uploading_text;

    private AttentionListAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    private View rootView;

    public static final String UPLOADING_DATA = "progress";  //接受广播的值
    public static final String ACTION_UPLOADING = "action.uploading.fragment";  //正在上传广播
    public static final String ACTION_UPLOADING_FAILE = "action.uploading.fragment.faile";  //上传失败广播
    public static final String ACTION_UPLOADING_SUCCESS = "action.uploading.fragment.close";  //上传成功广播

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept as a field after onDestroyView, so on a later call it must first be
        // detached from its old parent; adding a view that still has a parent throws
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Injection has to run before initView, because initView reads the injected
            // recyclerView and swipeRefresh fields.
            rootView = inflater.inflate(R.layout.fragment_attention_list, null);
            ViewUtils.inject(this, rootView);
            initView(rootView);
        }
        return rootView;
    }

    private void initView(View rootView) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the list, its layout manager and the swipe layout, and it reports
        // the load result back through the OnSuccess callbacks registered on the next lines.
        adapter = new AttentionListAdapter2(getActivity(), recyclerView, layoutManager, swipeRefresh);
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state is checked on every resume, so logging in or out on another screen takes
        // effect here when this tab comes back.
        if (TiaoBaApplication.isLogin()) {
            setLoginState();
        } else {
            setUnLoginState();
        }
    }

    /**
     * 设置未登录状态
     */
    private void setUnLoginState() {
        // Clearing the items leaves the adapter empty, so after a later login setLoginState sees
        // isEmpty() and reloads.
        adapter.clearAllItem();
        swipeRefresh.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            swipeRefresh.setVisibility(View.GONE);
            loginView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            new UnloginViewBase(getActivity(), rootView, 0);
        } else {
            showNetError();
        }
    }

    /**
     * 登录状态
     */
    private void setLoginState() {
        // Only an empty adapter triggers a reload, so coming back to this tab while logged in
        // keeps the current list instead of fetching it again.
        if (adapter.isEmpty()) {
            adapter.reSetData();
        }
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

    @OnClick({R.id.inclue_unlogin_btn, R.id.btn_retry})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                // The progress view stays visible until the adapter answers through onDataScucces
                // or onFailure, and both of those hide it.
                progressView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                adapter.reSetData();
                break;
        }
    }

    @OnClick(R.id.uploading_close)
    public void clickUploading(View view) {
        uploading_layout.setVisibility(View.GONE);
        // The progress is reset to 1 so the bar starts from the same value the next time the
        // banner is shown.
        uploading_progressBar.setProgress(1);
    }

    /**
     * Shows the upload banner in its in-progress form: the bar is set to 1, the close button is
     * hidden, and the uploading text is shown.
     */
    private void uploadingVISIBLE() {
        uploading_progressBar.setProgress(1);
        uploading_layout.setVisibility(View.VISIBLE);
        uploading_close.setVisibility(View.GONE);
        uploading_text.setText(R.string.uploading);
    }

    private void uploadingFailed() {
        if (uploading_layout.getVisibility() != View.VISIBLE) {
            uploading_layout.setVisibility(View.VISIBLE);
        }
        // In the failed form the bar is hidden and the close button is shown, so the user can
        // dismiss the banner through clickUploading.
        uploading_progressBar.setVisibility(View.GONE);
        uploading_close.setVisibility(View.VISIBLE);
        uploading_text.setText(R.string.unloadingfaile);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept rootView is also detached here, because it outlives the fragment's view
        // hierarchy and is attached again in onCreateView.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
    }


    @Override
    public void onDataScucces() {
        showInit();
    }

    @Override
    public void onFailure() {
        showNetError();
    }
}
