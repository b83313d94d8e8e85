/*
 * Serves pages to a ViewPager through FragmentStatePagerAdapter from one of two sources. The first
 * is the fixed list set by addItems. Once a factory is set, it overrides that list for pages,
 * count and titles. Both setters notify, and because every page reports POSITION_NONE, the pager
 * drops and recreates its fragments on each notify.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The older (V1m) screens' pager adapter: adapter.ViewPagerAdapter over the support-library fragments
 * those screens are made of (adapter.ViewPagerAdapter serves the androidx screens). Pages come either
 * from {@link #addItems} or, lazily, from an {@link OnCreateFragment} factory.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /** Makes the pages when they are first needed, and gives their titles and count. */
    public interface OnCreateFragment {
        Fragment onCreate(int position);

        CharSequence getTitle(int position);

        int getCount();
    }

    private final ArrayList<Fragment> list = new ArrayList<>();
    private final ArrayList<String> listTitle = new ArrayList<>();
    private OnCreateFragment onCreateFragment;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** Replaces the pages and their titles (null titles: every title is ""). */
    public void addItems(List<Fragment> fragments, List<String> titles) {
        list.clear();
        listTitle.clear();
        list.addAll(fragments);
        if (titles != null) {
            listTitle.addAll(titles);
        }
        notifyDataSetChanged();
    }

    /** From now on the factory makes the pages. */
    public void setOnCreatFragment(OnCreateFragment onCreateFragment) {
        this.onCreateFragment = onCreateFragment;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // Once set, the factory always wins over the list. FragmentStatePagerAdapter calls getItem
        // only when it holds no fragment for that position, so the factory runs when a page is
        // first needed.
        return onCreateFragment != null ? onCreateFragment.onCreate(i) : list.get(i);
    }

    @Override
    public int getCount() {
        return onCreateFragment != null ? onCreateFragment.getCount() : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (onCreateFragment != null) {
            return onCreateFragment.getTitle(position);
        }
        // An empty title list means no titles at all. Otherwise the list is read by page index, so
        // the titles must line up one to one with the fragments.
        return listTitle.isEmpty() ? "" : listTitle.get(position);
    }

    /** Every page counts as changed, so addItems rebuilds them all. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
