/*
 * Lists a course's videos with a download marker and a current-play marker on each row.
 * setItemIsDown records a finished download in mData and redraws, getItemAllDownload reports
 * whether every entry is downloaded, and currentPlay chooses the arrow shown on the playing
 * downloaded row.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.Video;

import java.util.ArrayList;

public class CoursePlayListAdapter extends BaseHeardAdapter<Video> {
    /**
     * Index into mData of the playing row, with -1 meaning none. It is public and is also set
     * through setCurrentPlay; neither path redraws.
     */
    public int currentPlay = -1;

    public ArrayList<Video> getListData() {
        // Returns the adapter's own list, not a copy, so changes made through it reach the rows on
        // the next redraw.
        return mData;
    }

    public void setItemIsDown(String id, String path) {
        // Every entry with a matching id is updated, so duplicates are all marked; the full redraw
        // happens even when nothing matched.
        for (int i = 0; i < mData.size(); i++) {
            if (id.equals(mData.get(i).getId())) {
                mData.get(i).setIsDown(true);
                mData.get(i).setPath(path);
            }
        }
        notifyDataSetChanged();
    }

    public boolean getItemAllDownload() {
        // Starts true, so an empty list reports as fully downloaded.
        boolean isAllDown = true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isDown()) {
                isAllDown = false;
                break;
            }
        }
        return isAllDown;
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_inform_video_list_item, parent, false);
        return new MyHold(view);
    }

    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHold myHold = (MyHold) holder;
        Video video = mData.get(position);
        myHold.textView.setText(video.getTitle());
        // Downloaded rows get darker text and an arrow that depends on whether the row is
        // currentPlay; rows not yet downloaded get lighter text and the pressed arrow, whatever
        // currentPlay is.
        if (video.isDown()) {
            myHold.textView.setTextColor(Color.parseColor("#ff747474"));
            if (currentPlay == position) {
                myHold.img_is_play.setImageResource(R.drawable.img_video_arrow);
            } else {
                myHold.img_is_play.setImageResource(R.drawable.img_video_arrow_down);
            }

        } else {
            myHold.textView.setTextColor(Color.parseColor("#ffcccccc"));
            myHold.img_is_play.setImageResource(R.drawable.img_video_arrow_press);
        }
        myHold.itemView.setOnClickListener(new MyAdapterItemViewClick(1, position));
    }


    private class MyHold extends RecyclerView.ViewHolder {

        @ViewInject(R.id.img_is_play)
        ImageView img_is_play;
        @ViewInject(R.id.txt_videoName)
        TextView textView;

        public MyHold(View view) {
            super(view);
            ViewUtils.inject(this,view);
        }
    }


    @Override
    protected void onLoadMoreItem() {

    }
}
