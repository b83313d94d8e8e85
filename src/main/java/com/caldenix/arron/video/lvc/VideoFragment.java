/*
 * Hosts one VideoViewTiaoBa, which xUtils injects from the inflated layout in onCreateView, and
 * passes lifecycle callbacks and playback commands straight through to it. The data setters also
 * write the view's id field, taken either from the recommendation or from the course's teach
 * entry. Every forwarding method except canBack and onDestroy dereferences the view without a null
 * check, so those methods need onCreateView to have run first.
 */
package com.caldenix.arron.video.lvc;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.R;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.utils.LogUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VideoFragment extends BaseFragment {
    private final String tag = "VideoFragment";
    /**
     * Stays null until x.view().inject runs in onCreateView, which matches it to the
     * videoview_tiaoba view of the inflated layout.
     */
    @ViewInject(R.id.videoview_tiaoba)
    private VideoViewTiaoBa videoViewTiaoBa;
    private boolean isCreate = false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_view_fragment, container, false);
        x.view().inject(this, view);
        LogUtils.i(tag, "onCreateView");
        isCreate = true;
        return view;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoViewTiaoBa.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoViewTiaoBa.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoViewTiaoBa.onResume();
    }

    public void startPlay() {
        videoViewTiaoBa.startPlay();
    }

    public boolean canBack() {
        // Before the view is injected there is nothing to leave, so returning true lets back
        // navigation proceed.
        return videoViewTiaoBa != null ? videoViewTiaoBa.canBack() : true;
    }

    public void setFullView(Activity activity) {
        videoViewTiaoBa.setFullView(activity);
    }

    public void setFullMode() {
        videoViewTiaoBa.setFullMode();
    }

    /**
     * 设置播放数据列表
     *
     * @param courseDetail 课程信息
     * @param videoList    播放列表
     * @param index        播放的索引
     */
    public void playCourseDetailList(CourseDetail courseDetail, List<Video> videoList, int index) {
        videoViewTiaoBa.playCourseDetailList(courseDetail, videoList, index);
        // The id is written after the list is handed over, and it needs getTeach() to be non-null
        // or a NullPointerException follows.
        videoViewTiaoBa.id = courseDetail.getTeach().getId();
    }

    @Override
    public void onDestroy() {
        LogUtils.i(tag, "onDestroy");
        // Null when onCreateView never ran; the view's own teardown is then skipped, while
        // super.onDestroy still runs.
        if (videoViewTiaoBa != null) {
            videoViewTiaoBa.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 显示设置
     *
     * @param recommentInfo 数据
     */
    public void setData(RecommentInfo recommentInfo) {
        videoViewTiaoBa.id = recommentInfo.getId();
        videoViewTiaoBa.setData(recommentInfo);
    }

    /**
     * 显示设置
     *
     * @param courseDetail 数据
     */
    public void setData(CourseDetail courseDetail, List<Video> videoList, int position) {
        // Unlike playCourseDetailList, this hands the list to initCourseDetailList; the id comes
        // from the course's teach entry in the same way.
        videoViewTiaoBa.initCourseDetailList(courseDetail, videoList, position);
        videoViewTiaoBa.id = courseDetail.getTeach().getId();
    }

    /**
     * 设置Id
     */
    public void setId(String id) {
        videoViewTiaoBa.id = id;
    }
}
