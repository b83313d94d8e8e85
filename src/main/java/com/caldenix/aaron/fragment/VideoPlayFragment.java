/*
 * Plays a list of local files in a VideoView. The list is built at view creation from whatever the
 * setters stored before: one video's own path, or each course part whose cached file exists. paths
 * and playing are parallel lists, and currentIndex points into them once the view exists. Each
 * completion advances to the next entry until the last, which ends with a toast. Playback pauses
 * in onPause and is stopped when the view is destroyed.
 */
package com.caldenix.aaron.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The player of NewVideoPlayActivity: one video (setVideo, played from its path) or a course's
 * downloaded parts (setVideos: the parts whose file is in the video cache, from the given one on;
 * each part that ends goes on to the next). The title shows the part playing.
 */
public class VideoPlayFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    private Video video;
    private List<Video> videos;
    private String courseId;
    /**
     * Before onCreateView this indexes the videos list passed in; afterwards it indexes paths and
     * playing, which skip parts not on disk.
     */
    private int currentIndex;
    private final List<String> paths = new ArrayList<>();
    /**
     * Same order and size as paths: entry i is the video whose file is paths[i].
     */
    private final List<Video> playing = new ArrayList<>();

    private VideoView videoView;
    private TextView titleView;

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setVideos(int currentIndex, String courseId, ArrayList<Video> videos) {
        this.currentIndex = currentIndex;
        this.courseId = courseId;
        this.videos = videos;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container, false);
        videoView = (VideoView) view.findViewById(R.id.video_view);
        titleView = (TextView) view.findViewById(R.id.txt_video_title);
        videoView.setMediaController(new MediaController(getActivity()));
        videoView.setOnCompletionListener(this);

        paths.clear();
        playing.clear();
        if (video != null) {
            paths.add(video.getPath());
            playing.add(video);
        } else if (videos != null) {
            int start = 0;
            for (int i = 0; i < videos.size(); i++) {
                File file = VideoCache.getVedioFile(getActivity(), courseId, videos.get(i).getId());
                if (file.exists()) {
                    if (i == currentIndex) {
                        // Remaps the chosen part into the filtered list. Example: parts 0 to 3
                        // with part 1 missing and currentIndex 2 give paths for parts 0, 2 and 3
                        // and a start of 1. If the chosen part itself is missing, play starts at
                        // 0.
                        start = paths.size();
                    }
                    paths.add(file.getAbsolutePath());
                    playing.add(videos.get(i));
                }
            }
            currentIndex = start;
        }
        if (paths.isEmpty()) {
            titleView.setText(R.string.toast_mp4_does_not_exist);
        } else {
            // A single video always starts at 0, whatever currentIndex setVideos may have left.
            play(video != null ? 0 : currentIndex);
        }
        return view;
    }

    private void play(int index) {
        currentIndex = index;
        titleView.setText(playing.get(index).getTitle());
        videoView.setVideoPath(paths.get(index));
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advances only while a later entry exists; the toast is guarded in case the fragment has
        // left its activity.
        if (currentIndex < paths.size() - 1) {
            play(currentIndex + 1);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.info_already_last, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }
}
