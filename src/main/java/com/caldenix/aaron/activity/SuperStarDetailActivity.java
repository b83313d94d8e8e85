/*
 * Shows one star's detail page: a collapsing header with the star's picture, name and dance count,
 * above a tab bar over a two-page ViewPager. Any of the three static entry points can start it;
 * each converts its argument into a SuperStarHome.StarEntity under the extra key "star", launches
 * the activity and logs a tracking event with the star id. onCreate inflates the layout, injects
 * the annotated views and then calls initView, which reads that extra back. An app-bar offset
 * listener shows or hides the second title depending on how far the header has collapsed.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import android.support.design.widget.TabLayout;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.ViewPagerAdapter;
import com.caldenix.aaron.fragment.mynew.CourseSuperStarFragment;
import com.caldenix.aaron.model.level.SuperStarHome;
import com.caldenix.aaron.model.level.SuperStarList;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.view.ImageViewX;

import java.util.ArrayList;

//明星详情
public class SuperStarDetailActivity extends BaseFragmentActivity {

    @ViewInject(R.id.smartTabLayout)
    TabLayout smartTabLayout;
    @ViewInject(R.id.superdetail_header)
    ImageViewX superdetail_header;
    @ViewInject(R.id.superdetail_viewpager)
    ViewPager viewpager;

    @ViewInject(R.id.superdetail_toolbar)
    Toolbar superdetail_toolbar;

    @ViewInject(R.id.appbar_layout_superdetail)
    AppBarLayout appbar_layout;
    @ViewInject(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapse_toolbar;


    @ViewInject(R.id.superdetail_school_title)
    TextView school_title;
    /**
     * Second copy of the star name, toggled by the app-bar listener in initView, while
     * school_title stays as set.
     */
    @ViewInject(R.id.superdetail_school_title1)
    TextView school_title1;
    @ViewInject(R.id.superdetail_school_count)
    TextView school_count;


    /**
     * Passes the entity through unchanged as the "star" extra; initView casts it back with
     * getSerializableExtra, so the key and type must stay in step with that read.
     */
    public static void startActivity(Context context, SuperStarHome.StarEntity entity) {
        Intent activity = new Intent(context, SuperStarDetailActivity.class);
        activity.putExtra("star", entity);
        context.startActivity(activity);
        ToolsEventTrack.onEvent(context, "练习室_成品舞_明星点击", entity.getId());
    }

    /**
     * Copies only id, name, school_count and thumb into a fresh StarEntity, because initView reads
     * only those four fields and only that type.
     */
    public static void startActivity(Context context, SuperStarList.HotEntity entity) {
        SuperStarHome.StarEntity starEntity = new SuperStarHome.StarEntity();
        starEntity.setId(entity.getId());
        starEntity.setName(entity.getName());
        starEntity.setSchool_count(entity.getSchool_count());
        starEntity.setThumb(entity.getThumb());
        Intent activity = new Intent(context, SuperStarDetailActivity.class);
        activity.putExtra("star", starEntity);
        context.startActivity(activity);
        ToolsEventTrack.onEvent(context, "练习室_成品舞_明星点击", starEntity.getId());

    }

    /**
     * Same four-field copy as the HotEntity overload, for entries taken from a section's data
     * list.
     */
    public static void startActivity(Context context, SuperStarList.ListEntity.DataEntity dataEntity) {
        SuperStarHome.StarEntity starEntity = new SuperStarHome.StarEntity();
        starEntity.setId(dataEntity.getId());
        starEntity.setName(dataEntity.getName());
        starEntity.setSchool_count(dataEntity.getSchool_count());
        starEntity.setThumb(dataEntity.getThumb());
        Intent activity = new Intent(context, SuperStarDetailActivity.class);
        activity.putExtra("star", starEntity);
        context.startActivity(activity);
        ToolsEventTrack.onEvent(context, "练习室_成品舞_明星点击", starEntity.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject, or the @ViewInject fields stay null.
        // its own layout: activity_superstar_detail is the V3 star page (ui/search/SuperStarDetailActivity)
        setContentView(R.layout.activity_superstar_detail_v1m);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        // A missing or null "star" extra closes the screen at once, and none of the views below
        // are set up.
        SuperStarHome.StarEntity entity = (SuperStarHome.StarEntity) getIntent().getSerializableExtra("star");
        if (entity == null) {
            finish();
        } else {
            // The listener fires with the app bar's vertical offset, which is 0 when fully
            // expanded and grows more negative as the header collapses.
            appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                // offset holds the measured gap between the tab bar and the toolbar, and set holds
                // the current collapse distance as a positive value.
                private float offset;
                private float set;
                public boolean first=true;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // The gap is measured on the first callback rather than in onCreate, because
                    // global view rectangles are only valid after layout; the first flag ensures
                    // the measurement happens only once.
                    initData();
                    set = Math.abs(i);
                    // The title appears from 50 px before the tabs reach the toolbar. For example,
                    // tabs at top 600 and toolbar bottom 150 give offset 450, so the title is
                    // shown once the header has scrolled 400 px or more.
                    if (set >= offset-50) {
                        school_title1.setVisibility(View.VISIBLE);
                    } else {
                        school_title1.setVisibility(View.GONE);
                    }
                }
                public void initData(){
                    if(first){
                        Rect rect=new Rect();
                        smartTabLayout.getGlobalVisibleRect(rect);
                        Rect recte=new Rect();
                        superdetail_toolbar.getGlobalVisibleRect(recte);
                        offset = rect.top-recte.bottom;
                        first=false;
                    }
                }
            });
            school_title.setText(entity.getName());
            school_title1.setText(entity.getName());
            // Writes the count followed by a unit label, for example 12 becomes "12 支舞".
            school_count.setText(entity.getSchool_count() + " 支舞");
            HttpTools.setBitmap(context, entity.getThumb(), superdetail_header);
            superdetail_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The adapter is attached to the pager before its pages are added, and the tab bar is
            // linked last so it is built from the two titles.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(adapter);
            ArrayList<String> title = new ArrayList<String>();
            ArrayList<Fragment> fragments = new ArrayList<Fragment>();
            title.add(" MV ");
            title.add(" 原创 ");
            // Both pages use the same fragment for this star id and differ only in the type
            // argument, "1" for the first tab and "2" for the second.
            fragments.add(CourseSuperStarFragment.getInsatce("1", entity.getId()));
            fragments.add(CourseSuperStarFragment.getInsatce("2", entity.getId()));
            adapter.addItems(fragments, title);
            smartTabLayout.setupWithViewPager(viewpager);
        }
    }

}
