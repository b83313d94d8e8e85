/*
 * Lists a user's works or liked videos, chosen by the "type" argument, in a RecyclerView driven by
 * RecommentListAdapter1. The adapter pulls page URLs from getUrl and reports back through
 * onDataScucces or onFailure, which switch the progress, error and empty views. The fragment
 * registers on EventBus in onCreate and unregisters in onDestroy; SelfWorksRefreshEvent either
 * drops one item or reloads the list. The root view is built once and reused when the view is
 * recreated.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.RecommentListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.event.SelfWorksRefreshEvent;

import de.greenrobot.event.EventBus;

public class LikeVideoListFragment extends Fragment implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {
    @ViewInject(R.id.visiting_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.no_vedio)
    private ImageView no_vedio;
    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    private LinearLayoutManager layoutManager;
    private RecommentListAdapter1 adapter;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_LIKE = 2;
    private String uid;
    private int type;

    /**
     * Type and uid travel in the arguments bundle so they survive fragment recreation; they are
     * read only when the root view is first built.
     */
    public static LikeVideoListFragment getInstance(int type, String uid) {
        LikeVideoListFragment fragment = new LikeVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned. Injection and adapter setup run only on first creation.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_couse_list_other, container, false);
            // A missing type falls back to TYPE_WORK.
            type = getArguments().getInt("type", TYPE_WORK);
            uid = getArguments().getString("uid");
            ViewUtils.inject(this, rootView);
            initView(rootView);
        }
        return rootView;
    }

    private void initView(View rootView) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Any type other than TYPE_LIKE maps to the adapter's work mode.
        adapter = new RecommentListAdapter1(getActivity(), recyclerView, null, type == TYPE_LIKE ? RecommentListAdapter1.TYPE_like : RecommentListAdapter1.TYPE_work);
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
        // The self flag is set only when uid belongs to the logged-in user.
        if (TiaoBaApplication.isLoginUser(uid)) {
            adapter.setIsSelf(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(SelfWorksRefreshEvent event) {
        // A position removes that single item locally from the logged-in user's own works list.
        // -1 means reload everything and show the progress view.
        if (event.getPosition() != -1) {
            if (type == TYPE_WORK && TiaoBaApplication.isLoginUser(uid)) {
                // The event's position is used directly as an index into the adapter's data, and
                // only for the logged-in user's own works list; other lists ignore it.
                adapter.mData.remove(event.getPosition());
                adapter.notifyDataSetChanged();
            }
        } else {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            adapter.reSetData();
        }
    }

    /**
     * Reloads only when the adapter is empty, so returning to the fragment does not refetch a list
     * that is already loaded.
     */
    private void setLoginState() {
        if (adapter.isEmpty()) {
            adapter.reSetData();
        }
    }

    private void showNetError() {
        progressView.setVisibility(View.GONE);
        no_vedio.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        no_vedio.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_retry})
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                progressView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Retry shows progress and hides the error before reloading; the adapter's
                // callback then settles the views.
                adapter.reSetData();
                break;
        }
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        showInit();
        if (isEmpty) {
            no_vedio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure() {
        showNetError();
    }

    @Override
    public String getUrl(String page) {
        // Every type other than TYPE_WORK gets the liked-videos URL.
        return type == TYPE_WORK ? TiaoBaApplication.protocol.getDanceStarWorksVideo(uid, page) : TiaoBaApplication.protocol.getDanceStarLikeVideo(uid, page);
    }


    /**
     * Does nothing before the view, and with it the adapter, has been created.
     */
    public void setIsAuth(boolean isauth) {
        if (adapter != null)
            adapter.setIsAuth(isauth);
    }
}
