/*
 * Lists videos with a camera tile at position 0 and marks videos still uploading with a progress
 * overlay. On construction it loads the paths of stored PushVideoBean records into updateList and
 * registers with EventBus. A VideoEvent for a listed path removes that path and redraws the list.
 * Tapping a video opens VideoShearActivity unless the file is gone or still in updateList.
 * onDestroy must be called to unregister from EventBus.
 */
package com.valletor.media.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welranix.adapter.adapter.BaseHolder;
import com.caldenix.aaron.adapter.BaseQuickListAdapter;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.view.DraweeView;
import com.valletor.media.R;
import com.valletor.media.activity.VideoSelectActivity;
import com.valletor.media.event.VideoEvent;
import com.valletor.media.model.MediaBean;
import com.valletor.media.model.PushVideoBean;
import com.valletor.media.ui.video.VideoShearActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class VideoAdapter extends BaseQuickListAdapter<MediaBean> {

    /**
     * Paths treated as uploading; each bound row checks this list with a linear contains.
     */
    ArrayList<String> updateList=new ArrayList<>();

    public VideoAdapter(final VideoSelectActivity activity) {
        super(R.layout.yyl_video_select);
        setOnItemClickListener((adapter, view, position) -> {
            if (position==0){
                activity.startCamera();
            }else{
                MediaBean mediaBean=getData().get(position);
                LogUtils.i("VideoAdapter", "onItemClick=" + mediaBean);
                // A file missing from disk triggers a toast and reSetData instead of opening the
                // editor.
                if (!new File(mediaBean.getOriginalPath()).exists()){
                    ToastUtils.showToast(view,"文件已经不存在了");
                    reSetData();
                }else{
                    if(updateList.contains(mediaBean.getOriginalPath())){
                        ToastUtils.showToast(view,"文件正在上传");
                    }else{
                        VideoShearActivity.Companion.start(view.getContext(),mediaBean.getOriginalPath(),false);
                    }
                }
            }
        });
        // Filled before registering, so any event is handled against the list as loaded from the
        // database.
        initDB();
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method name. Paths not in the list
     * are ignored, so a repeated event changes nothing.
     */
    public void onEventMainThread(VideoEvent eventBus){
        if (eventBus!=null){
            String key=eventBus.videoBean.originalPath;
            if (updateList.contains(key)){
                updateList.remove(key);
                notifyDataSetChanged();
            }
        }
    }

    private void initDB() {
        try {
            List<PushVideoBean> videoList=DBTolls.getInstace().getDbManager().findAll(PushVideoBean.class);
            if (videoList!=null){
                for (PushVideoBean bean :videoList){
                    updateList.add(bean.originalPath);
                }
            }
        }catch (DbException e){
            // A failed query is only logged and leaves updateList empty, so no overlay is shown.
            e.printStackTrace();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void convert(BaseHolder helper, MediaBean item) {
        // Position 0 holds no video, so the overlay is hidden on the camera tile.
        if (helper.getAdapterPosition()==0){
            helper.getView(R.id.cameraImage).setVisibility(View.VISIBLE);
            helper.getView(R.id.progressLayout).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.cameraImage).setVisibility(View.INVISIBLE);
            //加载视频截图
            DraweeView videoImage=helper.getView(R.id.video_image);
            videoImage.setImageFile(item.getOriginalPath());
            helper.setText(R.id.video_time, StringUtils.generateTime(item.getDuration()));
            // The overlay stays until the upload event for this path removes it from updateList.
            helper.getView(R.id.progressLayout).setVisibility(updateList.contains(item.getOriginalPath())?View.VISIBLE:View.GONE);
        }
    }
}
