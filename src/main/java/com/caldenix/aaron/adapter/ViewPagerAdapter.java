/*
 * Feeds a ViewPager with a list of fragments and optional titles through
 * FragmentStatePagerAdapter. Both addItems overloads replace the current contents rather than
 * appending, then notify. Because getItemPosition returns POSITION_NONE, every notify makes the
 * pager drop and rebuild its pages, so the replaced fragments are shown.
 */
package com.caldenix.aaron.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 基于FragmentStatePagerAdapter的 ViewPager adapter
 */
@Deprecated
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> list = new ArrayList<>();
    ArrayList<String> listTitle = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 填充数据
     */
    public void addItems(List<Fragment> fragments, List<String> titles) {
        list.clear();
        listTitle.clear();
        list.addAll(fragments);
        // Null titles leave listTitle empty, and getPageTitle then returns "" for every page.
        if (titles != null) {
            listTitle.addAll(titles);
        }

        notifyDataSetChanged();
    }

    /**
     * 填充数据
     */
    public void addItems(ArrayList<Fragment> fragments, ArrayList<String> titles) {
        list.clear();
        listTitle.clear();
        list.addAll(fragments);
        if (titles != null) {
            listTitle.addAll(titles);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (listTitle == null || listTitle.size() == 0) {
            return "";
        }
        return listTitle.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so each
        // notifyDataSetChanged recreates all pages.
        return POSITION_NONE;
    }
}
