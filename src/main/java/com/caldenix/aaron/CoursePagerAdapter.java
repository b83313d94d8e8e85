/*
 * Serves pages straight from the list it was given, keeping the reference, so later changes to
 * that list show once the adapter is told of them.
 */
package com.caldenix.aaron;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of CourseDetailTabActivity (course info, comments): the list it fills as the detail
 * arrives, one page per fragment in that order.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public CoursePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
        // asked for a position whose fragment isn't there yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
