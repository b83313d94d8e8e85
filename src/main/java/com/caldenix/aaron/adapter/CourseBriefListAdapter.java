/*
 * Binds CourseBrief items to rows built from the user_video_item layout. Each row view is inflated
 * once and keeps its ViewHolder as its tag, so a recycled row skips the view lookups. Each bind
 * sets a striped background, the title and a cover loaded through Glide.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.CourseBrief;

import java.util.List;

public class CourseBriefListAdapter extends BaseObjectListAdapter<CourseBrief>{


    public CourseBriefListAdapter(Context context, List<CourseBrief> objectList) {
        super(context, objectList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = getLayoutInflater().inflate(R.layout.user_video_item, parent, false);
            viewHolder = new ViewHolder((ViewGroup) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The stripe color depends only on the position, so rows alternate however they are
        // recycled: position 4 is white and position 3 is gray_4.
        convertView.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_4));
        // If getItem returns null, the title and cover keep whatever the recycled row last showed.
        CourseBrief course = (CourseBrief)getItem(position);
        if(course != null) {
            viewHolder.videoTitle.setText(course.title);
            // With no thumb, a null model is loaded so that any earlier request on a recycled row
            // is replaced and its cover is cleared.
            if(!TextUtils.isEmpty(course.thumb)) {
                Glide.with(mContext).load(course.thumb).into(viewHolder.videoCover);
            } else {
                Glide.with(mContext).load((String) null).into(viewHolder.videoCover);
            }
        }
        return convertView;
    }

    /**
     * Holds the views found once per inflated row. This adapter writes only to videoCover and
     * videoTitle, so the download views keep their layout state.
     */
    private static class ViewHolder{
        ImageView videoCover;
        ImageButton downloadState;
        ProgressBar downloadProgress;
        TextView videoTitle;
        TextView downloadSplit;

        public ViewHolder(ViewGroup itemView) {
            videoCover = (ImageView) itemView.findViewById(R.id.videoCover);
            downloadState = (ImageButton) itemView.findViewById(R.id.downloadState);
            downloadProgress = (ProgressBar) itemView.findViewById(R.id.downloadProgress);
            videoTitle = (TextView) itemView.findViewById(R.id.videoName);
            downloadSplit = (TextView) itemView.findViewById(R.id.downloadSplit);
        }
    }
}
