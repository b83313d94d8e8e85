/*
 * Lists draft and upload videos as RecyclerView rows, driven by greenrobot EventBus. The adapter
 * registers itself when it is built: an UploadingGetListEvent replaces its VideoInfo list, and
 * each UploadingProgressEvent redraws every row. Rows read the progress and the path of the file
 * now uploading from UploadingFileLogic, so a redraw is what moves the progress bars forward. A
 * tap opens ShootActivity with the video, and a long press asks the ContextMenuRecyclerView to
 * show a context menu for the row. In the shown code, mData changes only when a list event
 * arrives.
 */
package com.caldenix.aaron.adapter.mynew;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ShootActivity;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.cache.UploadingFileLogic;
import com.caldenix.aaron.event.UploadingGetListEvent;
import com.caldenix.aaron.event.UploadingProgressEvent;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.view.ContextMenuRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DraftListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Activity mContext;
    private List<VideoInfo> mData = new ArrayList<>();
    private ContextMenuRecyclerView recyclerView;

    public DraftListAdapter(Activity context, ContextMenuRecyclerView recyclerView) {
        mContext = context;
        this.recyclerView = recyclerView;
        // Registering makes EventBus call the onEventMainThread methods below on the main thread,
        // where mData can be changed and notifyDataSetChanged called.
        EventBus.getDefault().register(this);
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void onEventMainThread(UploadingGetListEvent event) {
        List<VideoInfo> list = event.getList();
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The event's video is not used. Rebinding every row lets each one read the shared progress
     * from UploadingFileLogic, so only the row whose file matches the uploading path visibly
     * changes.
     */
    public void onEventMainThread(UploadingProgressEvent event) {
        event.getVideoInfo();
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Removes the draft through UploadingFileEventBus only; mData keeps the item until a later
        // UploadingGetListEvent replaces the list.
        UploadingFileEventBus.removeCraft(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DraftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_craft_list_new, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setDataForView(position);
    }

    /**
     * Drops the long-click listener on recycle, so a recycled holder has none until it is bound
     * again.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class DraftViewHolder extends BaseViewHolder implements View.OnLongClickListener {
        public ImageView videoCoverIV;
        public TextView uploadStateTV;
        public TextView shootTimeTV;
        public ProgressBar uploadProgressPB;
        public TextView uploadProgressTV;
        public TextView uploadFailTV;
        public Button uploadBtn;

        public DraftViewHolder(View view) {
            super(view);
            videoCoverIV = (ImageView) view.findViewById(R.id.video_cover);
            uploadStateTV = (TextView) view.findViewById(R.id.upload_state);
            shootTimeTV = (TextView) view.findViewById(R.id.video_time);
            uploadProgressPB = (ProgressBar) view.findViewById(R.id.upload_progress);
            uploadProgressTV = (TextView) view.findViewById(R.id.upload_progress_text);
            uploadFailTV = (TextView) view.findViewById(R.id.upload_fail);
            uploadBtn = (Button) view.findViewById(R.id.upload);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative while the row has no adapter position, for
                    // example while it is being removed, so such taps are ignored.
                    int pos = getAdapterPosition();
                    if (pos >= 0) {
                        VideoInfo video = mData.get(pos);
                        Intent intent = new Intent(mContext, ShootActivity.class);
                        // ShootActivity receives the VideoInfo itself as an extra, together with
                        // the isDraftInto flag set to true.
                        intent.putExtra("videoInfo", video);
                        intent.putExtra("isDraftInto", true);
                        mContext.startActivity(intent);
                    }
                }
            });

            itemView.setOnLongClickListener(this);
        }

        @Override
        public void setDataForView(int position) {
            VideoInfo videoInfo = mData.get(position);
            // Set again on each bind because onViewRecycled removes it.
            itemView.setOnLongClickListener(this);
            HttpTools.setBitmap(mContext, videoInfo.getThumb(), videoCoverIV);

            // Rows not marked for upload show the edit label with an icon. Marked rows show
            // finished, failed, a live stage or waiting, tested in that order.
            if (videoInfo.isUpload()) {
                if (videoInfo.isFinish()) {
                    uploadProgressPB.setProgress(0);
                    uploadProgressTV.setVisibility(View.GONE);
                    uploadBtn.setVisibility(View.GONE);
                    uploadStateTV.setText("已上传");
                    // Clearing the compound drawables removes the edit icon that a reused holder
                    // may still have from a row not marked for upload.
                    uploadStateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (videoInfo.isError()) {
                    stateError();
                } else {
                    // Only the row whose file path equals the one UploadingFileLogic is uploading
                    // shows a stage and progress; other unfinished rows show waiting.
                    if (videoInfo.getFile().equals(UploadingFileLogic.getProgressFilePath())) {
                        // Stage values other than 1 to 4 set nothing, so the row keeps the texts
                        // its holder showed before.
                        switch (videoInfo.getState()) {
                            case 1://上传封面
                                statePic();
                                break;
                            case 2://上传视频
                                stateVideo();
                                break;
                            case 3://保存到服务器
                                stateServer();
                                break;
                            case 4://全部完成
                                stateFinish();
                                break;
                        }
                    } else {
                        uploadProgressPB.setProgress(0);
                        uploadBtn.setVisibility(View.GONE);
                        uploadStateTV.setText("等待上传...");
                        uploadProgressTV.setVisibility(View.GONE);
                        uploadStateTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            } else {
                uploadProgressPB.setProgress(0);
                uploadBtn.setVisibility(View.GONE);
                uploadStateTV.setText("编辑");
                uploadProgressTV.setVisibility(View.GONE);
                // The edit label is the one case that sets a left-hand icon, which the other
                // branches clear again.
                uploadStateTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_user_data_change, 0, 0, 0);
            }

            shootTimeTV.setText(videoInfo.getTime());
        }

        private void stateFinish() {
            uploadStateTV.setText("已上传");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);
        }

        private void stateError() {
            uploadStateTV.setText("上传失败");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);
        }

        private void stateServer() {
            uploadStateTV.setText("正在上传到服务器...");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);
        }

        private void stateServerError() {
            uploadStateTV.setText("保存到服务器失败");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);
        }

        private void stateVideo() {
            uploadStateTV.setText("正在上传视频...");
            // The shared progress is scaled by 100 and truncated, so 0.375 gives 37 on the bar and
            // 37% in the text.
            uploadProgressPB.setProgress((int) (UploadingFileLogic.getProgressState() * 100.0));
            uploadProgressTV.setVisibility(View.VISIBLE);
            uploadProgressTV.setText((int) (UploadingFileLogic.getProgressState() * 100.0) + "%");
        }

        private void stateVideoError() {
            uploadStateTV.setText("视频上传失败");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);

        }

        private void statePic() {
            uploadStateTV.setText("正在上传封面图...");
            uploadProgressPB.setProgress((int) (UploadingFileLogic.getProgressState() * 100.0));
            uploadProgressTV.setVisibility(View.VISIBLE);
            uploadProgressTV.setText((int) (UploadingFileLogic.getProgressState() * 100.0) + "%");
        }


        private void statePicErrot() {
            uploadStateTV.setText("封面图上传失败");
            uploadProgressPB.setProgress(0);
            uploadProgressTV.setVisibility(View.GONE);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so the long press is reported as not consumed.
            recyclerView.showContextMenuForChild(v);
            return false;
        }
    }
}
