/*
 * Hosts four CourseListFragment pages in a ViewPager and keeps them in step with a four-button
 * RadioGroup and a sliding tab line. Checking a radio button moves the pager. A page change checks
 * the matching radio button and moves the line, with the radio listener detached meanwhile so the
 * two don't trigger each other. When the host activity implements CourseTabListFragmentDelegate,
 * it stores the current page index, and onActivityCreated restores it. After FilterActivity
 * returns RESULT_OK, each child fragment the adapter knows of reloads from page 1.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caldenix.aaron.FilterActivity;
import com.caldenix.aaron.R;

import java.util.ArrayList;
import java.util.List;

public class CourseTabListFragment extends Fragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    private static final int REQUEST_FILTER_CODE = 129;

    /**
     * Set only when the host activity implements the interface and cleared on detach, so every use
     * is null-checked.
     */
    private CourseTabListFragmentDelegate mDelegate;
    private RadioGroup mRadioTab;
    private View mTabLine;
    private ViewPager mViewPager;
    private CourseListFragmentAdapter mViewPagerAdapter;
    /**
     * Screen width in pixels, split into four equal tab slots for the indicator line.
     */
    private int mScreenWidth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity != null && activity instanceof CourseTabListFragmentDelegate) {
            mDelegate = (CourseTabListFragmentDelegate) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mDelegate = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_tab_list, container, false);

        rootView.findViewById(R.id.btn_topFilter).setOnClickListener(this);

        mRadioTab = (RadioGroup) rootView.findViewById(R.id.radioGroup_courseTab);
        mRadioTab.setOnCheckedChangeListener(this);
        mTabLine = rootView.findViewById(R.id.layout_tabLine);

        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // With four pages, a limit of 2 keeps every page within two positions of the current one
        // alive; from page 0, only page 3 can be dropped.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(this);

        // Uses the child fragment manager, so the course lists belong to this fragment.
        mViewPagerAdapter = new CourseListFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        mScreenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mDelegate != null) {
            int pageIndex = mDelegate.getPageIndex();
            // Negative indices from the delegate are ignored, and an index equal to the current
            // page needs no move.
            if (pageIndex >= 0 && pageIndex != mViewPager.getCurrentItem()) {
                mViewPager.setCurrentItem(pageIndex);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILTER_CODE:
                    // Only fragments the adapter has created or re-attached are refreshed.
                    for (CourseListFragment fragment : mViewPagerAdapter.getCachedCourseListFragment()) {
                        fragment.refreshContent();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topFilter:
                startActivityForResult(new Intent(getActivity(), FilterActivity.class), REQUEST_FILTER_CODE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to pages 0 to 3 in tab order, the same mapping onPageSelected uses in
        // reverse.
        switch (checkedId) {
            case R.id.radio_all:
                mViewPager.setCurrentItem(0, true);
                break;
            case R.id.radio_exclusive:
                mViewPager.setCurrentItem(1, true);
                break;
            case R.id.radio_pop:
                mViewPager.setCurrentItem(2, true);
                break;
            case R.id.radio_annualMeeting:
                mViewPager.setCurrentItem(3, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shifts the line one quarter of the screen per page; a negative x moves it right.
        // Example: a width of 1080 gives 270 per tab, so page 2 scrolls to -540.
        mTabLine.scrollTo(-mScreenWidth / 4 * position, 0);

        // Detached while the radio is checked, or onCheckedChanged would call setCurrentItem for
        // the page that is already selected.
        mRadioTab.setOnCheckedChangeListener(null);
        switch (position) {
            case 0:
                ((RadioButton) mRadioTab.findViewById(R.id.radio_all)).setChecked(true);
                break;
            case 1:
                ((RadioButton) mRadioTab.findViewById(R.id.radio_exclusive)).setChecked(true);
                break;
            case 2:
                ((RadioButton) mRadioTab.findViewById(R.id.radio_pop)).setChecked(true);
                break;
            case 3:
                ((RadioButton) mRadioTab.findViewById(R.id.radio_annualMeeting)).setChecked(true);
                break;
        }
        mRadioTab.setOnCheckedChangeListener(this);

        if (mDelegate != null) {
            mDelegate.setPageIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //-------------Inner Classes-------------->
    public interface CourseTabListFragmentDelegate {
        void setPageIndex(int pageIndex);

        int getPageIndex();
    }


    private static class CourseListFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Channel value handed to each page as EXTRA_CHANNEL_TYPE; the array's length sets the
         * page count.
         */
        private int[] mChannelTypes = {0, 1, 2, 3};
        /**
         * Maps each position to its live fragment; a capacity of 4 equals the page count, so no
         * position is evicted.
         */
        private LruCache<Integer, CourseListFragment> mCourseListFragmentCache
                = new LruCache<Integer, CourseListFragment>(4);

        public CourseListFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new page carrying its channel argument.
            CourseListFragment courseListFragment = new CourseListFragment();
            Bundle extra = new Bundle();
            extra.putInt(CourseListFragment.EXTRA_CHANNEL_TYPE, mChannelTypes[position]);
            courseListFragment.setArguments(extra);
            // Fragments restored by the pager skip getItem; instantiateItem records those too.
            mCourseListFragmentCache.put(position, courseListFragment);
            return courseListFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof CourseListFragment) {
                mCourseListFragmentCache.put(position, (CourseListFragment) item);
            }
            return item;
        }

        /**
         * Walks positions 0 to getCount()-1 and skips those not yet instantiated.
         */
        public List<CourseListFragment> getCachedCourseListFragment() {
            List<CourseListFragment> cachedCourseListFragment = new ArrayList<CourseListFragment>();
            int count = getCount();
            for (int i = 0; i < count; ++i) {
                CourseListFragment f = mCourseListFragmentCache.get(i);
                if (f != null) {
                    cachedCourseListFragment.add(f);
                }
            }

            return cachedCourseListFragment;
        }

        @Override
        public int getCount() {
            return mChannelTypes.length;
        }
    }

}
