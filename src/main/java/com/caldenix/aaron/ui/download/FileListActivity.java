/*
 * Hosts the downloads screen as two tabs, course files and works files, backed by
 * CourseFileFragment and CircleFileFragment, with an action bar for starting and pausing the
 * shared download queue and an edit bar for selecting and deleting items. The nav bar's right
 * button toggles an edit mode that covers only the visible tab. Changing the tab, pressing back or
 * pressing that button again leaves edit mode. The activity tracks which tab is showing and which
 * tab is being edited. Before it starts the queue, it checks the network type, the mobile-data
 * preference and the free storage.
 */
package com.caldenix.aaron.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.ViewPagerAdapter;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.download.DownloadEvent;
import com.caldenix.aaron.mode.UserVip;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.ui3.RouterApp;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.view.TextViewPb;
import com.caldenix.aaron.widget.Navbar;

import java.util.ArrayList;

public class FileListActivity extends BaseActivity {
    /**
     * Tab fragments and their titles are kept in matching order: index 0 is the course tab and
     * index 1 is the works tab.
     */
    private final ArrayList<Fragment> listFragments = new ArrayList<>();
    private final ArrayList<String> myTitle = new ArrayList<>();
    Navbar fileNavBar;
    FrameLayout fileeditlayout;
    FrameLayout fileLayoutAction;
    ViewPager file_pager;
    SmartTabLayout file_smartTabLayout;
    TextViewPb fileSpaceSize;
    TextView fileAllStart;
    TextView fileAllStop;
    TextView fileSelectAll;
    TextView fileDelete;
    private CourseFileFragment courseFileFragment;
    private CircleFileFragment circleFileFragment;
    FrameLayout vip_file_layout;
    TextView file_vip_tip;
    TextView file_vip_tip2;
    /**
     * At most one of these flags is true. openEdit sets only the flag for the visible tab, and
     * closeEdit clears both.
     */
    private boolean isEditCourse, isEditCircle;
    /**
     * True while pager page 1, the works tab, is selected. It decides which fragment receives
     * select-all, delete and openEdit.
     */
    private boolean stateCircle; //当前是否为作品页


    /**
     * When RouterApp.login() returns true, this returns without launching the activity.
     */
    public static void startCourseFile(Context context) {
        if (RouterApp.login())
            return;
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("fileType", 2);
        context.startActivity(intent);
    }


    /**
     * Each of the four action buttons routes to onClickList, which dispatches on the clicked
     * view's id.
     */
    public void initClick() {
        fileNavBar = (Navbar) findViewById(R.id.file_nav_bar);
        file_pager = (ViewPager) findViewById(R.id.file_pager);
        fileSpaceSize = (TextViewPb) findViewById(R.id.file_space_size);
        fileAllStart = (TextView) findViewById(R.id.file_all_start);
        fileAllStop = (TextView) findViewById(R.id.file_all_stop);
        fileLayoutAction = (FrameLayout) findViewById(R.id.file_layout_action);
        fileSelectAll = (TextView) findViewById(R.id.file_select_all);
        fileDelete = (TextView) findViewById(R.id.file_delete);
        fileeditlayout = (FrameLayout) findViewById(R.id.file_edit_layout);
        file_smartTabLayout = (SmartTabLayout) findViewById(R.id.file_smartTabLayout);
        vip_file_layout = (FrameLayout) findViewById(R.id.vip_file_layout);
        file_vip_tip = (TextView) findViewById(R.id.file_vip_tip);
        file_vip_tip2 = (TextView) findViewById(R.id.file_vip_tip2);


        findViewById(R.id.file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickList(view);
            }
        });
        findViewById(R.id.file_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickList(view);
            }
        });
        findViewById(R.id.file_all_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickList(view);
            }
        });
        findViewById(R.id.file_all_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickList(view);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_file;
    }


    @Override
    public void initUiAndListener(Bundle bundle) {

        initClick();


        // The lists are cleared first so that a repeated call does not add a second copy of each
        // tab.
        listFragments.clear();
        myTitle.clear();
        myTitle.add(getString(R.string.tab_course));
        myTitle.add(getString(R.string.tab_works));
        courseFileFragment = new CourseFileFragment();
        circleFileFragment = new CircleFileFragment();
        listFragments.add(courseFileFragment);
        listFragments.add(circleFileFragment);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        file_pager.setAdapter(viewPagerAdapter);
        file_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages always ends edit mode, so an edit started on one tab never
                // carries over to the other.
                stateCircle = position == 1;
                if (isEditCourse || isEditCircle)
                    closeEdit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Items are added after the adapter is attached, and the tab strip is bound only once the
        // pager has its pages.
        viewPagerAdapter.addItems(listFragments, myTitle);
        file_smartTabLayout.setViewPager(file_pager);


        fileNavBar.setRightBtnClick(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View view) {
                if (isEditCourse || isEditCircle)
                    closeEdit();
                else
                    openEdit();
            }
        });

        fileNavBar.setLeftBtnClick(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                LogUtils.i(FileListActivity.this.tag, "finish   fileNavBar");
                finish();
            }
        });

    }


    @Override
    public void loadData() {

        // A VIP banner is shown for current VIPs whose time tip is due, or for former VIPs. The
        // second label changes with isVip(), and tapping the banner opens the VIP screen. A null
        // vip_item leaves the banner hidden.
        if (userStorage.isLogin()) {
            UserVip vipItem = userStorage.getUser().vip_item;
            if (vipItem == null) return;
            if ((vipItem.isVip() && vipItem.showVipTimeTip()) || vipItem.isOldVip()) {
                vip_file_layout.setVisibility(View.VISIBLE);
                file_vip_tip.setText(vipItem.getVipFileTip());
                file_vip_tip2.setText(vipItem.isVip() ? "续费" : "开通");
                vip_file_layout.setOnClickListener(v -> {
                    com.caldenix.aaron.RouterApp.startVipActivity(v.getContext(), "下载");
                });
            }
        }
    }


    /**
     * Resets both edit flags, hides the edit bar and brings back the action bar only if either
     * fragment still has downloads that are not finished.
     */
    public void closeEdit() {
        isEditCourse = false;
        isEditCircle = false;
        fileeditlayout.setVisibility(View.GONE);
        fileNavBar.getRightBtn().setSelected(false);
        fileLayoutAction.setVisibility((courseFileFragment.isDownloadOver() && circleFileFragment.isDownloadOver()) ? View.GONE : View.VISIBLE);
        //因为可能在编辑模式下切换 所以全部关闭
        circleFileFragment.closeEdit();
        // Both fragments are closed, not just the one showing, so no selection state is left in
        // the tab that was edited before a page switch.
        courseFileFragment.closeEdit();
    }

    /**
     * Both flags are cleared first so that only the visible tab's flag is left set. The action bar
     * is hidden while the edit bar is shown.
     */
    private void openEdit() {
        isEditCourse = false;
        isEditCircle = false;
        fileLayoutAction.setVisibility(View.GONE);
        fileeditlayout.setVisibility(View.VISIBLE);
        fileNavBar.getRightBtn().setSelected(true);
        if (stateCircle) {
            isEditCircle = true;
            circleFileFragment.openEdit();
        } else {
            isEditCourse = true;
            courseFileFragment.openEdit();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves edit mode, and the next one closes the activity.
        if (isEditCourse || isEditCircle) {
            closeEdit();
        } else
            super.onBackPressed();
    }


    //列表上的各种选
    public void onClickList(View view) {
        switch (view.getId()) {
            case R.id.file_all_start://开始下载
                startDownloadFile(view);
                break;
            case R.id.file_all_stop://全部暂停
                // Pausing acts only when the queue is running. Otherwise a toast explains that it
                // is already stopped.
                if (DownloadEvent.isRun()) {
                    DownloadEvent.stopQueueEvent();
                } else {
                    toast(view, R.string.stopd_tip);
                }
                break;
            case R.id.file_select_all://全选
                // Select-all goes to the visible tab's fragment whether or not edit mode is open.
                if (stateCircle) {
                    circleFileFragment.selectAll();
                } else {
                    courseFileFragment.selectAll();
                }
                break;
            case R.id.file_delete://删除
                // Deletion runs only in the fragment whose edit flag is set, so a delete tap
                // outside edit mode does nothing.
                if (stateCircle && isEditCircle) {
                    circleFileFragment.deleteSelect(view);
                } else if (isEditCourse) {
                    courseFileFragment.deleteSelect(view);
                }
                break;
        }
    }


    //点击开始下载，判断网络
    private void startDownloadFile(View view) {
        // A second start while the queue runs only shows a toast.
        if (DownloadEvent.isRun()) {//如果是开始了，点击开始再次提示
            toast(view, "已经在下载了");
            return;
        }

        // Wi-Fi always proceeds. Any other connection proceeds only when the allow-mobile-download
        // preference is on. With no connection, nothing starts.
        if (NetworkUtils.isWifiConnected(context))//当前wifi连接
            startDownloadFile2(view);
        else if (NetworkUtils.isNetworkConnected(context)) {//检测移动数据下载
            if (PrefCache.getAllowDownload3G(context)) {
                startDownloadFile2(view);
            } else {
                toast(view, "在设置中允许3G/4G网络下载");
            }
        } else {
            toast(view, "网络无连接");
        }
    }


    /**
     * 恢复下载
     */
    private void startDownloadFile2(View view) {
        // The queue is resumed only when Tools.checkStorageSize passes. Otherwise the user is told
        // to free space.
        if (Tools.checkStorageSize(context)) {
            toast(view, "正在恢复下载");
            DownloadEvent.startQueueEvent();
        } else {
            toast(view, "存储空间不足，请清理后再试！");
        }
    }


    /**
     * 根据下载状态调整顶部操作栏
     */
    public void initAction() {


        // Skips the update once the activity is destroyed, because the fragments may still call in
        // after that.
        if (isDestroy) return;

        boolean allOver = courseFileFragment.isDownloadOver() && circleFileFragment.isDownloadOver();

        // In edit mode both bars are left as they are, so a progress update cannot hide the edit
        // bar mid-selection.
        if (isEditCourse || isEditCircle) {

        } else if (allOver) {
            fileLayoutAction.setVisibility(View.GONE);
            fileeditlayout.setVisibility(View.GONE);
        } else {
            fileLayoutAction.setVisibility(View.VISIBLE);
            fileeditlayout.setVisibility(View.GONE);
        }

    }

}
