/*
 * Feeds a ViewPager a list of fragments and an optional parallel list of tab titles through
 * FragmentStatePagerAdapter. addItems replaces both lists and refreshes the pager, and getItem,
 * getCount and getPageTitle then read them by position.
 */
package com.caldenix.aaron.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerTAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private ArrayList<T> list = new ArrayList<>();
    private ArrayList<String> listTitle = new ArrayList<>();

    public ViewPagerTAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the content rather than appending to it. A null title list leaves every tab
     * untitled, while a null fragment list fails in addAll.
     */
    public void addItems(List<T> t, List<String> title) {
        list.clear();
        listTitle.clear();
        list.addAll(t);
        if (title != null)
            listTitle.addAll(title);
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<T> t, ArrayList<String> title) {
        list.clear();
        listTitle.clear();
        list.addAll(t);
        if (title != null)
            listTitle.addAll(title);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every tab shows an empty string. Once any titles are given, they must
        // cover every fragment position, or get throws.
        if (listTitle == null || listTitle.size() == 0) {
            return "";
        } else {
            return listTitle.get(position);
        }
    }

    /**
     * Because every page keeps its old position, notifyDataSetChanged does not make the pager drop
     * or recreate the fragments it already holds.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
