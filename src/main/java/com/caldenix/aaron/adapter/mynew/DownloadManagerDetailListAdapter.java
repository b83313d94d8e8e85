/*
 * Shows the videos of one downloaded course and keeps each row's state and progress current from
 * event-bus messages. The constructor registers for events and asks DownloadEventbus to refresh.
 * The video list then arrives as a CourseEvent that replaces all rows, while
 * VideoDownloadStateEvent messages drive the live progress of a single row. The latest progress
 * event and the position of its row are fields shared by the adapter and every row holder.
 * onDestroy must be called to unregister from the bus. Clicking a finished video opens the player
 * with only the finished videos.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.DownloadManagerDetailActivity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.event.CourseEvent;
import com.caldenix.aaron.event.VideoDownloadStateEvent;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.arron.video.lvc.VideoPlayFillActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManagerDetailListAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Rows in display order, replaced as a whole by each matching CourseEvent and indexed by
     * adapter position everywhere else.
     */
    List<Video> listVideo = new ArrayList<>();
    private String courseId;
    private DownloadManagerDetailActivity activity;
    /**
     * Adapter position of the video the progress events belong to; -1 until an event's video id
     * has been found in listVideo.
     */
    private int positionId = -1;
    /**
     * While true, new progress events skip the search and reuse positionId; it is cleared when a
     * download completes.
     */
    private boolean isDownloading = false;
    private boolean downloadLock = true;
    private final int textColorRun;
    private final int textColorNoActive;
    /**
     * Latest progress event for this course; CourseHolder.updateProgress and the no-argument
     * stateOver read their numbers from it, so it must be set before either runs.
     */
    VideoDownloadStateEvent event1;
    private Map<String, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
    private String tag = "DownloadManagerDetailListAdapter";
    CourseInfo courseInfo;

    /**
     * Colors are resolved once here so that binding a row needs no resource lookup. The refresh
     * requests come after register, so any event they trigger can already reach this adapter.
     */
    public DownloadManagerDetailListAdapter(DownloadManagerDetailActivity activity, CourseInfo courseInfo) {
        EventBus.getDefault().register(this);
        this.courseInfo = courseInfo;
        courseId = courseInfo.getId();
        this.activity = activity;
        textColorRun = activity.getResources().getColor(R.color.red_tab_title_text);
        textColorNoActive = activity.getResources().getColor(R.color.text_nomal);
        DownloadEventbus.refreshCourseInfoState(activity, courseId);
        DownloadEventbus.refreshCourseInfo(courseId);

    }

    /**
     * Every registered adapter receives every CourseEvent, so events for other courses are
     * ignored.
     */
    public void onEventMainThread(CourseEvent event) {
        if (event.getCourseId().equals(courseId)) {
            listVideo.clear();
            listVideo.addAll(event.getVideos());
            notifyDataSetChanged();
            LogUtils.i(tag, "notifyDataSetChange:::::刷新界面");
        }
    }

    /**
     * Only events whose video tid matches this course are handled. The first event while not
     * downloading searches listVideo by video id to pick the row; if no row matches, positionId
     * keeps its previous value and isDownloading stays false, so the next event searches again.
     */
    public void onEventMainThread(VideoDownloadStateEvent event) {
        if (courseId.equals(event.getVideo().getTid())) {
            LogUtils.i("VideoDownloadStateEvent courseID:" + courseId);
            event1 = event;
            if (!isDownloading) {
                for (int i = 0; i < listVideo.size(); i++) {
                    if (listVideo.get(i).getId().equals(event.getVideo().getId())) {
                        positionId = i;
                        isDownloading = true;
                        LogUtils.i("VideoDownloadStateEvent positionId:" + positionId);
                        break;
                    }
                }
                updateProgress(positionId, event);
            } else {
                updateProgress(positionId, event);
            }
        }
    }

    /**
     * Redraws only a row that is on screen, because findViewHolderForAdapterPosition returns null
     * for a row that is not laid out. In that case a finished download (current equal to total)
     * still clears isDownloading, since the holder's stateOver, which normally does this, will not
     * run.
     */
    private void updateProgress(int positionId, VideoDownloadStateEvent event) {
        if (positionId != -1) {
            RecyclerView recyclerView = activity.getRecyclerView();
            CourseHolder childViewHolder = (CourseHolder) recyclerView.findViewHolderForAdapterPosition(positionId);
            if (childViewHolder != null) {
                childViewHolder.updateProgress();
            } else if (event.getCurrent() == event.getTotal()) {
                isDownloading = false;
            }
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(activity).inflate(R.layout.item_download_detail, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setDataForView(position);
        // The listener captures the bind-time position and looks the video up in listVideo at
        // click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Video video = listVideo.get(position);
                // only a fully downloaded video can be played
                if (video.getState() == 2)
                    if (video.getStateDown() == 14) {
                        // The player gets only finished videos and the clicked video's index among
                        // them: for rows A (finished), B (not finished), C (finished), clicking C
                        // passes [A, C] and index 1.
                        CourseDetail courseDetail = new CourseDetail();
                        courseDetail.setTeach(courseInfo);
                        List<Video> temp = new ArrayList<Video>();
                        for (Video item : listVideo) {
                            if (item.getState() == 2)
                                if (item.getStateDown() == 14) {
                                    temp.add(item);
                                }
                        }
                        courseDetail.setVideo(temp);
                        VideoPlayFillActivity.startActivity(activity, courseDetail, temp.indexOf(video));
                    }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listVideo.size();
    }

    class CourseHolder extends BaseViewHolder {
        private final TextView tv_num;
        private final TextView tv_title;
        private final TextView tv_size;
        private final TextView tv_state;
        private final ImageView iv_state;
        private final ProgressBar progress_bar;

        public CourseHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state_download);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_download_state);
            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar_item);
        }

        /**
         * Rows are numbered from 1, so position 0 shows "1". The row currently receiving progress
         * shows live progress instead of its stored state.
         */
        @Override
        public void setDataForView(int position) {
            Video video = listVideo.get(position);
            tv_num.setText(position + 1 + "");
            tv_title.setText(video.getTitle());

            if ((position == positionId) && isDownloading) {
                updateProgress();
            } else {
                // 14: download complete, 15: download error
                switch (video.getStateDown()) {
                    case 14:
                        stateOver(position);
                        break;
                    case 15:
                        stateError(video);
                        break;
                    default:
                        // Neither finished nor failed: the global download switch chooses between
                        // the waiting look and the stopped look.
                        if (DownloadEventbus.getDownloadState()) {
                            stateDown();
                        } else {
                            stateStop();
                        }
                        break;
                }
            }
        }

        /**
         * Reads event1 rather than this row's own Video, so it is only meaningful for the row at
         * positionId.
         */
        public void updateProgress() {
            if (event1.getCurrent() == event1.getTotal()) {
                stateOver();
            } else {
                // Progress in tenths of a percent: a current of 250 out of a total of 1000 gives
                // 1000*250/1000 = 250. The 1000L keeps the product in long arithmetic. Equal
                // values, including 0 of 0, take the branch above.
                float percent = (float) (1000L * event1.getCurrent()) / event1.getTotal();//百分比
                int i = (int) percent;
                progress_bar.setVisibility(View.VISIBLE);
                progress_bar.setProgress(i);
                tv_size.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setTextColor(textColorRun);
                tv_state.setText("缓存中：" + DoubleUtils.long2MB(event1.getCurrent()) + "/" + DoubleUtils.long2MB(event1.getTotal()) + "MB");
            }

        }

        /**
         * Shown while the download switch is off: the bar is visible but empty and the label is
         * highlighted.
         */
        private void stateStop() {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("已停止");
            tv_state.setTextColor(textColorRun);

            iv_state.setSelected(false);
            tv_size.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            progress_bar.setProgress(0);

        }

        /**
         * Completion reached through progress events: the size comes from the event's total, and
         * clearing isDownloading makes the next event search for its row again.
         */
        private void stateOver() {
            tv_state.setVisibility(View.GONE);
            tv_size.setText("大小：" + DoubleUtils.long2MB(event1.getTotal()) + "MB");
            tv_size.setTextColor(textColorNoActive);
            tv_size.setVisibility(View.VISIBLE);

            iv_state.setSelected(true);
            progress_bar.setVisibility(View.GONE);
            isDownloading = false;
        }

        private void stateDown() {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("等待下载");
            tv_state.setTextColor(textColorRun);

            iv_state.setSelected(false);
            tv_size.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            progress_bar.setProgress(0);
        }

        /**
         * The error text depends on the video's path: an empty path means there is no usable
         * download address, an http path means the download itself failed and can be retried, and
         * any other path is a local file that is now missing.
         */
        private void stateError(Video video) {
            tv_size.setVisibility(View.VISIBLE);
            String filePath = video.getPath();
            if (StringUtils.isNull(filePath)) {
                tv_size.setText("下载地址无效");
            } else if (filePath.startsWith("http")) {
                tv_size.setText("下载失败，请重试!");
            } else {
                tv_size.setText("下载文件丢失，请删除后重新下载");
            }
            tv_size.setTextColor(textColorRun);

            iv_state.setSelected(false);
            tv_state.setVisibility(View.GONE);
            progress_bar.setVisibility(View.GONE);
        }

        /**
         * Completion taken from the stored state: the size is the length of the file at the
         * video's path, which File.length reports as 0 when the file is absent.
         */
        private void stateOver(int position) {
            tv_state.setVisibility(View.GONE);
            File file = new File(listVideo.get(position).getPath());
            long size = file.length();
            tv_size.setText("大小：" + DoubleUtils.long2MB(size) + "MB");
            tv_size.setTextColor(textColorNoActive);
            tv_size.setVisibility(View.VISIBLE);

            iv_state.setSelected(true);
            progress_bar.setVisibility(View.GONE);

        }

    }


}
