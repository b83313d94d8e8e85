/*
 * Full-screen host for a course's videos. startActivity packs the CourseDetail as a Parcelable
 * extra together with the start index. onCreate unpacks both, switches the layout's VideoFragment
 * to full mode and hands it the course's video list.
 */
package com.caldenix.arron.video.lvc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.CourseDetail;

/**
 * 视屏全屏显示界面
 */
public class VideoPlayFillActivity extends BaseActivity {
    private VideoFragment videoFragment;
    private CourseDetail courseDetail;
    private int index;

    /**
     * @param context      上下文
     * @param courseDetail 课程详细数据
     * @param index        选择播放的索引
     */
    public static void startActivity(Context context, CourseDetail courseDetail, int index) {
        Intent intent = new Intent(context, VideoPlayFillActivity.class);
        intent.putExtra("courseDetail", courseDetail);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay_full);
        this.courseDetail = getIntent().getParcelableExtra("courseDetail");
        // When the index extra is missing, playback starts at the first video.
        this.index = getIntent().getIntExtra("index", 0);

        // The fragment comes from the layout set just above, so the cast and the calls after it
        // need that layout to declare a VideoFragment under this id.
        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.videoview_fragment_full);
        videoFragment.setFullMode();
        videoFragment.playCourseDetailList(courseDetail, courseDetail.getVideo(), index);
        courseDetail.getVideo();
    }

}
