/*
 * Full-screen video player host that keeps the screen on. It reads an "args" bundle holding either
 * one "video" or a "videos" list with "currentIndex" and "courseId", hands that to a
 * VideoPlayFragment, and finishes if neither key is present. Without the "args" bundle no fragment
 * is set up.
 */
package com.caldenix.aaron;

import android.os.Bundle;
import android.view.WindowManager;

import com.caldenix.aaron.fragment.VideoPlayFragment;
import com.caldenix.aaron.model.Video;

import java.util.ArrayList;

public class NewVideoPlayActivity extends BaseActivity {

    private VideoPlayFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display from sleeping while a video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_new_video_play);
        Bundle args = getIntent().getBundleExtra("args");
        if (args != null) {
            // After a restore the manager brings the fragment back, and the video is set on it.
            videoFragment = savedInstanceState == null ? new VideoPlayFragment()
                    : (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.player);
            // When both keys are present the single video is used.
            if (args.containsKey("video")) {
                videoFragment.setVideo((Video) args.getParcelable("video"));
            } else if (args.containsKey("videos")) {
                ArrayList<Video> videos = args.getParcelableArrayList("videos");
                videoFragment.setVideos(args.getInt("currentIndex"),
                        args.getString("courseId"), videos);
            } else {
                finish();
            }
            // The fragment is added only on first creation; after a restore the manager re-adds it.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.player, videoFragment).commit();
            }
        }

    }
}
