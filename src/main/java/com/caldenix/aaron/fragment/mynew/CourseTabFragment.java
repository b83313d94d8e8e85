/*
 * Shows a pager of per-dance-style course lists plus a four-column grid panel for jumping between
 * styles. On first view creation it inflates and injects the layout, sets up the pager and the
 * grid, then requests the style titles. On success the titles fill both the grid adapter and the
 * shared title list, which the pager adapter's callbacks read to build one CourseTabItemFragment
 * per title, and the TabLayout is bound to the pager. The "more" button slides the grid panel in
 * with the current page passed to the grid. Picking a grid entry or pressing collapse animates the
 * panel out and hides it once the animation ends.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import android.support.design.widget.TabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.ViewPagerAdapter;
import com.caldenix.aaron.adapter.mynew.TabTitleAdapter;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.model.HomeTitle;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;
import com.caldenix.aaron.tools.ToolsEventTrack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 舞种列表Fragment
 */
public class CourseTabFragment extends BaseFragment {


    @ViewInject(R.id.smartTabLayout)
    private TabLayout smartTabLayout;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;

    @ViewInject(R.id.smartTab_more)
    ImageButton smartTab_more;
    @ViewInject(R.id.recyerview_tab)
    RecyclerView recyerview_tab;
    @ViewInject(R.id.more_course_tab_layout)
    View more_course_tab_layout;
    @ViewInject(R.id.layout_progress)
    private View progressView;
    @ViewInject(R.id.layout_errPage)
    private View errorView;


    /**
     * One handler serves three buttons. Retry repeats the whole title request, so the progress
     * view is shown again before the network call.
     */
    @OnClick({R.id.smartTab_more1, R.id.btn_retry, R.id.smartTab_more})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.smartTab_more1://收起
                clickupOut();
                break;
            case R.id.btn_retry://重试
                postTitle();
                break;
            case R.id.smartTab_more://更多
                // The grid adapter is given the pager's current page index before the panel
                // appears, so the grid knows which tab is open.
                tabTitleAdapter.setCurrentItem(viewpager.getCurrentItem());
                more_course_tab_layout.setVisibility(View.VISIBLE);
                more_course_tab_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.down_in));
                break;
        }
    }

    /**
     * The panel is only set to GONE in MyAnimation.onAnimationEnd, so it stays visible and
     * clickable while the up_out animation runs.
     */
    public void clickupOut() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.up_out);
        animation.setAnimationListener(new MyAnimation());
        more_course_tab_layout.startAnimation(animation);
    }

    private class MyAnimation implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            more_course_tab_layout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * title is shared state: filled in onSuccess1 and read by position in the pager callbacks and
     * the page-change listener, so grid, tab and page indices all point at the same entries.
     */
    TabTitleAdapter tabTitleAdapter;
    ArrayList<HomeTitle> title = new ArrayList<>();
    ArrayList<Fragment> listFragments = new ArrayList<>();
    ViewPagerAdapter adapter;
    /**
     * Only a weak reference is kept, so a cached root view can be reclaimed, after which
     * onCreateView inflates and initializes a fresh one.
     */
    private WeakReference<View> weakReference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // A reused view must be detached from its old parent first, because Android throws
        // IllegalStateException when a view that already has a parent is added to another
        // container.
        if (weakReference != null && weakReference.get() != null) {
            rootView = weakReference.get();
        }
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) rootView.getParent();
                viewGroup.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_course_tab, container, false);
            ViewUtils.inject(this, rootView);
            initView();
            // The reference is stored only after initView, so a later call never reuses a
            // half-initialized view.
            weakReference = new WeakReference<View>(rootView);
        }
        return rootView;
    }

    private void initView() {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so nearby style lists are
        // not rebuilt when swiping back.
        viewpager.setOffscreenPageLimit(2);
        smartTab_more.setVisibility(View.VISIBLE);

        GridLayoutManager linearLayoutmanage = new GridLayoutManager(getActivity(), 4);
        recyerview_tab.setLayoutManager(linearLayoutmanage);
        tabTitleAdapter = new TabTitleAdapter();
        recyerview_tab.setAdapter(tabTitleAdapter);
        // A grid entry's position is used directly as the pager index. Both come from the same
        // result list, so entry 3 opens page 3, without smooth scrolling.
        tabTitleAdapter.setOnClick(new TabTitleAdapter.MyTabTitleOnclick() {
            @Override
            public void myClick(int position) {
                clickupOut();
                viewpager.setCurrentItem(position, false);
            }
        });

        // Runs only on the inflate path, so the title request is made once per created view, plus
        // any retries.
        postTitle();
    }

    private void postTitle() {
        showProgress();
        HttpTools.onGet(true, 3, new Protocol().getDanceListsTitle(), new OnResultListT<HomeTitle>(HomeTitle.class) {
            @Override
            public void onSuccess1(ArrayList<HomeTitle> result) {
                showInit();
                // Clearing first makes a retry replace the previous titles rather than append to
                // them.
                title.clear();
                title.addAll(result);
                tabTitleAdapter.addAllItems(result);

                // The pager is wired only after title holds the data, since the callbacks below
                // read it by index.
                initFragment();
            }

            @Override
            public void onFailure1(String msg) {
                showNetError();
            }
        });
    }

    private void initFragment() {
        adapter.setOnCreatFragment(new ViewPagerAdapter.OnCreateFragment() {
            @Override
            public Fragment onCreate(int position) {
                // Only position 0 is created with lazyLoad true, so the first page loads as soon
                // as its view exists while the others wait for their lazy-load hook.
                return CourseTabItemFragment.getInsatce(title.get(position), position == 0);
            }

            @Override
            public CharSequence getTitle(int position) {
                // The title is padded with one space on each side, e.g. "Jazz" becomes " Jazz ".
                return " " + title.get(position).getTitle() + " ";
            }

            @Override
            public int getCount() {
                return title.size();
            }
        });

        // Called after the adapter callbacks are set, so the tabs are built from getCount and
        // getTitle.
        smartTabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection records a tracking event carrying the selected title's key.
                ToolsEventTrack.onEvent(getActivity(), "练习室_基本功_舞种点击", title.get(position).getKey());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showNetError() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the grid panel, so a successful load always starts with the panel closed.
     */
    private void showInit() {
        more_course_tab_layout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }
}
