/*
 * Reads the stored video list through the shared MyDBTools instance. It logs the list's size, or
 * puts an empty list in place of a null result so callers can iterate it without checking for
 * null.
 */
package com.caldenix.aaron.db.xutil;

import android.content.Context;

import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoTools {
    MyDBTools myDBTools;
    Context context;
    public UploadVideoTools(Context context){
        this.context =context;
        myDBTools = MyDBTools.getInstace(context);
    }

    /********************DB数据库操作上传视频*************************/
    public List<VideoInfo> getVideoInfoList(){
        // The result may be null, so the size is read only inside the non-null branch.
        List<VideoInfo> videoInfos = myDBTools.findVideoInfoList();
        if(videoInfos!=null) {
            LogUtils.i("UploadVideoTools"," List<VideoInfo>="+videoInfos.size());
        }else{
            videoInfos = new ArrayList<>();
        }
        return videoInfos;
    }
}
