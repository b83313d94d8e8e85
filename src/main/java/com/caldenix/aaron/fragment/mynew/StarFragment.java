/*
 * Loads a list of category titles from the server, then builds one ViewPager page and one tab per
 * title. A progress view is shown while loading, and an error view with a retry button is shown on
 * failure. The titles are kept in the title list, which the adapter's OnCreateFragment callback
 * reads for the page count, tab text and page fragments. That is why initFragment runs only after
 * a successful load has filled the list. Selecting a tab sends an analytics event carrying the key
 * of that title.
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import android.support.design.widget.TabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.mynew.ViewPagerAdapter;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.fragment.RecommendListFragment1;
import com.caldenix.aaron.model.HomeTitle;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;
import com.caldenix.aaron.tools.ToolsEventTrack;

import java.util.ArrayList;

public class StarFragment extends BaseFragment {
    @ViewInject(R.id.smartTabLayout)
    private TabLayout smartTabLayout;
    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;
    private ViewPagerAdapter adapter;
    private View rootView;
    //加载异常
    @ViewInject(R.id.inclue_loading_error)
    private View errorView;
    @ViewInject(R.id.inclue_loading_progress)
    private View progressView;

    /**
     * Shared by the page callbacks. It is cleared and refilled on each successful title load.
     */
    private ArrayList<HomeTitle> title = new ArrayList<>();
    private ArrayList<Fragment> listFragments = new ArrayList<>();

    public StarFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached. A reused view is detached from its previous parent, and
        // initView (with its network request) runs only on the first creation.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_star, container, false);
            ViewUtils.inject(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        // The child fragment manager nests the page fragments under this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(2);
        postTitle();
    }

    private void initFragment() {
        adapter.setOnCreatFragment(new ViewPagerAdapter.OnCreateFragment() {
            @Override
            public Fragment onCreate(int position) {
                // The first page uses the getInstanceAD variant and every other page uses
                // getInstance. For example, position 0 gives getInstanceAD(title.get(0)) and
                // position 2 gives getInstance(title.get(2)).
                return position == 0 ? RecommendListFragment1.getInstanceAD(title.get(position)) : RecommendListFragment1.getInstance(title.get(position));
            }

            @Override
            public CharSequence getTitle(int position) {
                // Pads each tab label with one space on each side.
                return " " + title.get(position).getTitle() + " ";
            }

            @Override
            public int getCount() {
                // The page count follows the list, so a server reply with zero titles yields no
                // pages.
                return title.size();
            }
        });
        // Tabs are built from the adapter's titles, so this must follow setOnCreatFragment.
        smartTabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ToolsEventTrack.onEvent(getActivity(), "跳星球_广场_舞种点击", title.get(position).getKey());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void postTitle() {
        showProgress();
        // The reply is parsed as a list of HomeTitle. On success the content is shown and then the
        // pages are built; on failure the error view is shown.
        HttpTools.onGet(true, 4, TiaoBaApplication.protocol.getStarListsTitle(), new OnResultListT<HomeTitle>(HomeTitle.class) {
            @Override
            public void onSuccess1(ArrayList<HomeTitle> result) {
                showInit();
                title.clear();
                title.addAll(result);
                initFragment();
            }

            @Override
            public void onFailure1(String msg) {
                showNetError();
            }
        });
    }

    @OnClick(R.id.btn_retry)
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry repeats the whole title request, including the progress state.
                postTitle();
                break;
        }
    }

    //在加载服务器的时候隐藏viewpager的标题头
    private void showProgress() {
        viewpager.setVisibility(View.GONE);
        smartTabLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Each of the three visibility methods leaves exactly one of progress, error or content (pager
     * plus tabs) visible.
     */
    private void showNetError() {
        viewpager.setVisibility(View.GONE);
        smartTabLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        viewpager.setVisibility(View.VISIBLE);
        smartTabLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }
}
