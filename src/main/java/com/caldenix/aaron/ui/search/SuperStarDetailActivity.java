/*
 * Shows a detail screen for one star passed in as a parcelable bean. start packs the bean under
 * the "superstar" key, and initUiAndListener reads it back. It then binds the cover, a blurred
 * copy, the name and the count to a collapsing header, and fills a view pager with a single list
 * page for that star. A scroll listener on the app bar fades the blurred cover in as the header
 * collapses. loadData does nothing, so all content comes from the bean and the list fragment.
 */
package com.caldenix.aaron.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.ViewPagerAdapter;
import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.view.DraweeView;

import java.util.ArrayList;

public class SuperStarDetailActivity extends BaseActivity {

    DraweeView superdetailSrc;
    DraweeView superdetail_glass;
    TextView      school_title;
    TextView      superdetail_numb;
    Toolbar       superdetail_toolbar;
    CollapsingToolbarLayout collapseToolbar;
    AppBarLayout appbar_layout;
    ViewPager viewpager;

    /**
     * Does nothing when either argument is null, so callers get no screen at all rather than one
     * with missing data.
     */
    public static void start(Context context, SuperStarBean bean) {
        if (bean != null && context != null) {
            Intent intent = new Intent(context, SuperStarDetailActivity.class);
            intent.putExtra("superstar", bean);
            context.startActivity(intent);
        }
    }

    @Override public int initContentView() {
        return R.layout.activity_superstar_detail;
    }

    @Override public boolean getThemeMode() {
        return false;
    }

    @Override public void initUiAndListener(Bundle savedInstanceState) {
        // Reads the same key that start writes; if no bean arrives, the activity finishes before
        // any view is looked up or bound.
        SuperStarBean superStarBean = savedInstanceState.getParcelable("superstar");
        if (null == superStarBean) {
            finish();
            return;
        }
        superdetailSrc = findViewById(R.id.superdetail_src);
        superdetail_glass = findViewById(R.id.superdetail_glass);
        school_title = findViewById(R.id.superdetail_title);
        superdetail_numb = findViewById(R.id.superdetail_numb);
        superdetail_toolbar = findViewById(R.id.superdetail_toolbar);
        collapseToolbar = findViewById(R.id.collapse_toolbar);
        appbar_layout = findViewById(R.id.appbar_layout_superdetail);
        viewpager = findViewById(R.id.superdetail_viewpager);

        setSupportActionBar(superdetail_toolbar);
        // Offset i runs from 0 when fully expanded down to minus the total scroll range, so alpha
        // goes from 0 to 1; with a range of 300 and an offset of -150, the blurred layer is half
        // opaque.
        appbar_layout.addOnOffsetChangedListener((appBarLayout, i) -> {
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            float percent = (Math.abs(i) / (float) totalScrollRange);
            superdetail_glass.setAlpha(percent);
        });
        superdetailSrc.loadImageResize(superStarBean.getCover());
        // The blurred image is the same cover passed through QiniuImageSuffix.getBlur, and its
        // alpha is driven by the offset listener above.
        superdetail_glass.loadImageResize(QiniuImageSuffix.getBlur(superStarBean.getCover()));
        school_title.setText(superStarBean.getName());
        // The label text is followed directly by the school count from the bean.
        superdetail_numb.setText("课程数量 " + superStarBean.getSchool_count());

        superdetail_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Titles and fragments are paired by index, so each title needs a fragment at the same
        // position; here one tab titled " MV " shows the list for the star's id.
        titles.add(" MV ");
        fragments.add(SuperStarListFragment.getInstanceFull(superStarBean.getId()));
        adapter.addItems(fragments, titles);
    }

    @Override public void loadData() {

    }
}
