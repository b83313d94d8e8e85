/*
 * Lists the videos taught by the user whose uid is passed to getInstance, loading them page by
 * page through CourseListAdapter1. The uid travels in the fragment arguments and is read when the
 * root view is first built. The adapter then asks getUrl for each page's URL and reports results
 * through onDataScucces and onFailure, which switch between the progress, error and empty views.
 * The root view is kept and reused, and the adapter is destroyed together with the fragment.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CourseListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;

/**
 * 描述: 教授的视频列表(其他人视频)
 */
public class CourseListOtherFragment extends BaseFragment implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {

    @ViewInject(R.id.visiting_recycler_view)
    private RecyclerView recyclerView;
    private CourseListAdapter1 adapter;
    private View rootView;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.no_vedio)
    private View no_vedio;

    /**
     * Stays empty until onCreateView reads it from the arguments; getUrl depends on that having
     * happened first.
     */
    private String uid = "";

    /**
     * The uid goes into the arguments Bundle rather than a constructor, so it is restored when the
     * system recreates the fragment.
     */
    public static CourseListOtherFragment getInstance(String uid) {
        CourseListOtherFragment fragment = new CourseListOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Needs arguments that hold "uid", as getInstance sets them up; without arguments
            // getArguments() returns null.
            uid = getArguments().getString("uid");
            rootView = inflater.inflate(R.layout.fragment_couse_list_other, container, false);
            ViewUtils.inject(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseListAdapter1(getActivity(), recyclerView, null, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
        // Loading starts as soon as the view is created, and the progress view stays until one of
        // the callbacks arrives.
        adapter.reSetData();
    }

    private void showNetError() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        no_vedio.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_retry)
    private void rePost(View view) {
        adapter.reSetData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    @Override
    public String getUrl(String page) {
        // The adapter supplies the page value, and the URL combines it with the uid taken from the
        // arguments.
        return TiaoBaApplication.protocol.getTeachListUrl(uid, page);
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        // Emptiness is read from the adapter itself rather than from the isEmpty argument, so the
        // adapter's current contents decide between the empty view and the list.
        if (adapter.isEmpty()) {
            showEmpty();
        } else {
            showInit();
        }
    }

    @Override
    public void onFailure() {
        showNetError();
    }

}
