/*
 * Search results screen with four tabs, each a SearchResultListFragment built with "1" to "4",
 * paged in a ViewPager linked to a TabLayout. The root view is built once and reused when the view
 * is recreated. sendSearch re-enters each child's onViewStateRestored with a null state.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import android.support.design.widget.TabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.ViewPagerAdapter;
import com.caldenix.aaron.fragment.BaseFragment;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment {
    private View rootView;
    ViewPagerAdapter adapter;
    @ViewInject(R.id.search_smartTabLayout)
    private TabLayout smartTabLayout;
    @ViewInject(R.id.search_viewpager)
    private ViewPager viewpager;
    ArrayList<Fragment> listFragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root is detached from its old parent so it can be attached again; the tabs
        // are built only on first creation.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
            ViewUtils.inject(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        ArrayList<String> listTitle = new ArrayList<>();
        listTitle.add("成品舞");
        listTitle.add("基本功");
        listTitle.add("用户");
        listTitle.add("作品秀");
        // The fragments are added in the same order as the titles, so the third tab, for example,
        // pairs "用户" with argument "3".
        listFragments.add(SearchResultListFragment.getInstance("1"));
        listFragments.add(SearchResultListFragment.getInstance("2"));
        listFragments.add(SearchResultListFragment.getInstance("3"));
        listFragments.add(SearchResultListFragment.getInstance("4"));
        adapter.addItems(listFragments, listTitle);
        // Linked after the adapter has its items, so the tab bar is built from pages that already
        // exist.
        smartTabLayout.setupWithViewPager(viewpager);
    }

    public void sendSearch() {
        for (Fragment fragment : listFragments) {
            // Calls the lifecycle callback directly on every child, including ones whose view may
            // not exist yet; whatever each child does in that callback is what a new search runs.
            fragment.onViewStateRestored(null);
        }
    }
}
