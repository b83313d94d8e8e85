/*
 * Shows a paged course list whose loading lives in CourseListAdapter1. The adapter pulls each page
 * URL from getUrl and reports back through onDataScucces or onFailure, which switch between the
 * progress, error and empty layouts. The type and star id come only from the arguments set by
 * getInsatce. The root view is built once and handed back whenever the view is asked for again.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CourseListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.fragment.BaseFragment;

/**
 * A star teacher's courses of one kind ("1" MV, "2" original) on the star's detail page
 * (activity/SuperStarDetailActivity), page by page (c=school&m=star_school).
 */
public class CourseSuperStarFragment extends BaseFragment implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {

    private View rootView;
    private View progressView;
    private View errorView;
    private View emptyView;
    private CourseListAdapter1 adapter;

    /**
     * Use this factory rather than the constructor, since getUrl reads both arguments.
     */
    public static CourseSuperStarFragment getInsatce(String type, String starId) {
        CourseSuperStarFragment fragment = new CourseSuperStarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", starId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view can be asked for again while the fragment lives; the cached root is detached
        // from its old parent and returned, so the list and adapter keep their loaded data instead
        // of loading again.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_course_superstar, container, false);
        progressView = rootView.findViewById(R.id.layout_progress);
        errorView = rootView.findViewById(R.id.layout_errPage);
        emptyView = rootView.findViewById(R.id.no_vedio);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.star_course_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseListAdapter1(getActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
        rootView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                // Retry calls the same reSetData as the first load below, with the spinner shown
                // again and the error page hidden.
                adapter.reSetData();
            }
        });
        progressView.setVisibility(View.VISIBLE);
        adapter.reSetData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter lives as long as rootView, past any onDestroyView, so it is released
            // only when the fragment itself is destroyed.
            adapter.onDestroy();
        }
    }

    @Override
    public String getUrl(String page) {
        return TiaoBaApplication.protocol.getStarSchool(getArguments().getString("type"), getArguments().getString("id"), page);
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // Reads the adapter's own emptiness rather than the isEmpty argument.
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
