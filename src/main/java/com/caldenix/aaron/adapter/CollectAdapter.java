/*
 * Shows a paged list of courses fetched from Protocol.getFavoriteListUrl for the logged-in user's
 * uid. The constructor enables pull-to-refresh and immediately loads page 1 through reSetData.
 * Each row is inflated from user_video_item into a Holder, which fills in its title, cover,
 * channel label and alternating background. Tapping a row opens CourseDetail2Activity with that
 * course's id.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.adapter.mynew.BaseViewHolder;
import com.caldenix.aaron.model.CourseBrief;
import com.caldenix.aaron.protocol.Protocol;

/**
 * 收藏列表
 */

public class CollectAdapter extends BaseRecyclerAdapter1<CourseBrief> {
    public CollectAdapter(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity, recyclerView, layoutManager, swipeRefresh);
        swipeRefresh.setEnabled(true);
        reSetData();
    }

    @Override
    protected int getOtherViewType(int position) {

        // Every data row uses the same view type.
        return 1;
    }

    @Override
    protected void setOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only BaseViewHolder rows are bound here. Holders of any other class are left unchanged.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder holder1 = (BaseViewHolder) holder;
            holder1.setDataForView(position);
        }

    }

    @Override
    protected RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.user_video_item, parent, false));
    }

    @Override
    protected String getUrl(String count) {
        Protocol protocol = new Protocol();

        // count is the page number as a decimal string, so parseInt turns "2" back into 2 for the
        // request.
        return protocol.getFavoriteListUrl(TiaoBaApplication.getLoginUserUid(), Integer.parseInt(count));
    }

    @Override
    protected Class<? extends CourseBrief> getT() {
        return CourseBrief.class;
    }

    public class Holder extends BaseViewHolder {

        ImageView videoCover;
        ImageButton downloadState;
        ProgressBar downloadProgress;
        TextView videoTitle, downloadSplit, channel;

        public Holder(final View itemView) {
            super(itemView);
            videoCover = (ImageView) itemView.findViewById(R.id.videoCover);
            downloadState = (ImageButton) itemView.findViewById(R.id.downloadState);
            downloadProgress = (ProgressBar) itemView.findViewById(R.id.downloadProgress);
            videoTitle = (TextView) itemView.findViewById(R.id.videoName);
            downloadSplit = (TextView) itemView.findViewById(R.id.downloadSplit);
            channel=(TextView)itemView.findViewById(R.id.channel);

          itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // getAdapterPosition can be -1 while the layout is changing, and a position may
                  // also lie past mData. The bounds check skips the click in both cases.
                  final int adapterPosition = getAdapterPosition();
                  if (adapterPosition >= 0 && adapterPosition < mData.size()) {
                      CourseDetail2Activity.startMyActivity(mContext, mData.get(adapterPosition).id);
                  }

              }
          });

        }

        @Override
        public void setDataForView(int position) {
            // Rows alternate between two colours: even positions such as 0 and 2 are white, and
            // odd positions such as 1 and 3 use gray_4.
            if (position % 2 == 0) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_4));
            }
            CourseBrief courseBrief = mData.get(position);
            // A null entry leaves the row's views as they were.
            if (courseBrief != null) {
                videoTitle.setText(courseBrief.title);

                // With no thumb, a null model is loaded so that any earlier request on a recycled
                // row is replaced and its cover is cleared.
                if (!TextUtils.isEmpty(courseBrief.thumb)) {
                    Glide.with(mContext).load(courseBrief.thumb).into(videoCover);
                } else {
                    Glide.with(mContext).load((String) null).into(videoCover);
                }

                // Known channel codes are mapped to labels: "school" becomes 课程 and "elegant"
                // becomes 秀. Any other non-empty code makes the view visible without changing its
                // text.
                if (courseBrief.channel != null && !courseBrief.channel.isEmpty()) {
                    channel.setVisibility(View.VISIBLE);

                    if (courseBrief.channel.equals("school")) {
                        channel.setText("课程");

                    } else if (courseBrief.channel.equals("elegant")) {
                        channel.setText("秀");

                    }
                }
            }

        }
    }
}
