/*
 * Shows a course's videos and tracks which row is playing; that row drives both the highlight and
 * playback. initDataItems must run first: it sets courseId, which filters every EventBus event,
 * fills the list, and schedules handlerVideo, which hands the list to the activity and may
 * auto-play the saved row. A CourseEvent replaces the list for the same course, and a
 * VideoNextLastEvent moves the highlight. Clicks go through isDownAutoPlay, which checks download
 * state and network before startPlayItem updates playingId and calls the ItemCourseItemPlay
 * listener. The constructor registers with EventBus, so onDestroy has to be called to unregister.
 */
package com.caldenix.aaron.adapter.mynew;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.event.CourseEvent;
import com.caldenix.aaron.event.VideoNextLastEvent;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions:课程item适配器
 */
public class CourseItemAdapter extends BaseHeardAdapter<Video> {

    private CourseDetail2Activity activity;
    /**
     * Stays "-1" until initDataItems sets it; both event handlers compare against it and ignore
     * events for other courses.
     */
    String courseId = "-1";
    /**
     * Row to resume when auto-play fires; autoPlayItem0 skips it when it is negative or not below
     * the list size.
     */
    private  int indexHistory;

    public CourseItemAdapter(CourseDetail2Activity context,int indexHistory) {
        this.activity = context;
        this.indexHistory=indexHistory;
        // Registered at construction, so the bus holds this adapter until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    /**
     * 生命周期走掉这个
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }



    /**
     * Created without a Looper argument, so its messages run on the thread that built the adapter.
     */
    private Handler handlerVideo = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		    // The delayed message does nothing once the activity is finishing, leaving both
    		    // its data and playback alone.
    		    if(!activity.isFinishing()){
			    	activity.initVideoData(mData);
	  			// Auto-play needs the preference to be on and no audio to be playing.
	  			if(SharedPreferenceCache.getAutoPlayVideo(activity)){
	  				if(!MusicPlayerLogic.getStaticIsPlaying())
	  					autoPlayItem0();//这里如果音频在播放，那么自动播放就无效
	  			}
    		    }
    	}  
	};

	    /**
     * 初始化活动数据,断点续传考虑到
     *
     * @param video
     */
    public void initDataItems(String courseId, List<Video> video) {
        this.courseId = courseId;
        
        addItemList(video);
        DownloadEventbus.refreshCourseInfo(courseId);//通知刷新数据下载
        // Handing the list to the activity and auto-play both run 500 ms later through
        // handlerVideo, not inside this call.
        handlerVideo.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 更新数据
     *
     * @param event
     */
    public void onEventMainThread(CourseEvent event) {
        LogUtils.i(this.courseId + "=courseId   CourseEventId=" + event.getCourseId());
        if (courseId.equals(event.getCourseId())) {
            // The list is replaced, not merged, and then the activity is told whether every video
            // is now downloaded.
            clearAllItem();
            addAllItemNotify(event.getVideos());
            activity.isAlreadyAdd = true;
            activity.isAllFinish(isAllFinish());
        }
    }

    /**
     * 当前正在播放的Id
     */
    private int playingId = -1;

    /**
     * 视频下一集上一集点击
     *
     * @param event
     */
    public void onEventMainThread(VideoNextLastEvent event) {
        Video video = event.getVideo();
        // Events without a video or for another course are ignored. playingId holds a list index,
        // found here by matching video ids, and stays unchanged if no row matches.
        if (video != null && courseId.equals(video.getTid())) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId().equals(video.getId())) {
                    playingId = i;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 判断所有的列表是否下载完毕
     *
     * @return
     */
    public boolean isAllFinish() {
        // An empty list counts as not finished, so the activity is never told that an empty course
        // is complete.
        if (mData.size() == 0) return false;
        for (Video vi : mData) {
            // Each video must report getStateDown() equal to 14; the first other value ends the
            // scan.
            if (vi.getStateDown() != 14) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Video video = mData.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The playing row's title is disabled; every other row's title is re-enabled and
        // deselected first, since holders are recycled.
        if (playingId == position) {
            itemHolder.statePlaying();
        } else {
            itemHolder.stateIdle();
        }

        // Runs after the highlight so stateDownOver can reselect the title. A downloaded row that
        // isn't playing ends with its title selected, while the playing row keeps its title
        // disabled and its selection as it was.
        switch (video.getState()) {
            case 0:
                itemHolder.stateIdle2();
                break;
            case 1:
                itemHolder.stateDownloading();
                break;
            case 2:
                itemHolder.stateDownOver(playingId == position);
                break;
        }

        itemHolder.title.setText(video.getTitle());
        // A new listener is created on each bind and captures this position; notifyDataSetChanged
        // rebinds every row, so the listener follows list changes made through that call.
        itemHolder.title.setOnClickListener(new MyItemViewClick(position));
    }

    public class MyItemViewClick implements View.OnClickListener {
        int position;

        public MyItemViewClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            isDownAutoPlay(position);
        }
    }

    /**
     * 点击判断是否下载完毕，是否是wifi
     *
     * @param index
     */
    public void isDownAutoPlay(final int index) {
        if (mData.size() == 0) {
            Toast.makeText(activity, "没有内容可播放!", Toast.LENGTH_SHORT).show();
            return;
        }
        Video video = mData.get(index);
        // A video with state 2 and stateDown 14 plays at once, with no network check.
        if (video.getState() == 2 && video.getStateDown() == 14) {
            startPlayItem(index);
            return;
        } else {
            // With no connection, nothing plays.
            if (NetworkUtils.isNetworkConnectedToast(activity)) {
                if (!NetworkUtils.isWifiConnected(activity)) {
                    // On a non-WiFi network the user must confirm; only the positive button starts
                    // playback, and cancel does nothing.
                    new AlertDialog.Builder(activity)
                        .setTitle("注意")
                        .setMessage("当前处于非WiFi网络环境下")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                startPlayItem(index);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                    return;

                } else {
                    startPlayItem(index);
                    return;
                }

            } else {
                return;
            }
        }
    }

    ItemCourseItemPlay itemCourseItemPlay;

    /**
     * 播放Item=点击
     *
     * @param index
     */
    private void startPlayItem(int index) {
        if (mData.size() == 0) {
            Toast.makeText(activity, "没有内容可播放", Toast.LENGTH_SHORT).show();
            return;
        }
        // The highlight moves before the listener is called; without a listener, only the
        // highlight changes.
        playingId = index;
        notifyDataSetChanged();
        if (itemCourseItemPlay != null)
            itemCourseItemPlay.playVideoIndex(mData, index);
    }

    /**
     * 自动播放Item=自动
     */
    private void autoPlayItem0() {
        // For example, indexHistory 2 with two videos loaded is out of range, so nothing
        // auto-plays.
        if (indexHistory >=0&&mData.size() > indexHistory) {// 播放到什么时候
            Video video = mData.get(indexHistory);
            if (video.getState() == 2 && video.getStateDown() == 14) {
                startPlayItem(indexHistory);
            } else {
                // Unlike a click, auto-play never asks: a video that isn't downloaded is skipped
                // unless WiFi is connected.
                if (NetworkUtils.isWifiConnected(activity)) {// 自动播放只在wifi下播
                    startPlayItem(indexHistory);
                }
            }
        }
    }


    public void setItemCourseItemPlay(ItemCourseItemPlay itemCourseItemPlay) {
        this.itemCourseItemPlay = itemCourseItemPlay;
    }

    public interface ItemCourseItemPlay {
        void playVideoIndex(ArrayList<Video> data, int index);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ViewUtils.inject in the constructor, not by findViewById.
         */
        @ViewInject(R.id.item_course_video_state)
        ImageView state;
        @ViewInject(R.id.item_course_video_title)
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }

        public void stateIdle2() {
            state.setVisibility(View.GONE);
        }

        public void stateDownloading() {
            state.setVisibility(View.VISIBLE);
            state.setSelected(false);
        }

        /**
         * Only a row that isn't playing gets its title selected; the icon is shown and selected
         * either way.
         */
        public void stateDownOver(boolean isplaying) {
            if (!isplaying)
            title.setSelected(true);
            state.setVisibility(View.VISIBLE);
            state.setSelected(true);
        }

        public void stateIdle() {
            title.setEnabled(true);
            title.setSelected(false);
        }

        public void statePlaying() {
            title.setEnabled(false);
        }
    }


    /**
     * No paging: the list arrives whole, from initDataItems or a CourseEvent.
     */
    @Override
    protected void onLoadMoreItem() {

    }

    public void setPlayingPosition(int position) {
    	// An empty list is ignored; any other value, even out of range, becomes playingId and
    	// forces a full redraw.
    	if(mData.size() == 0)return;
        playingId = position;
        notifyDataSetChanged();
    }
}
