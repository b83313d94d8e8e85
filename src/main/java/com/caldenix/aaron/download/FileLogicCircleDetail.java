/*
 * Handles queue items of type CircleDetails. convertCircleDetails sets the current type and ID,
 * then reuses a saved or cached file over 10240 bytes if one exists. Otherwise it checks the URL
 * with checkNetPath and starts a download into a temporary file named by the item's ID. When
 * FileLogic's success path calls finishCircleDetails, that file replaces the saved circle file,
 * the record's video field becomes the local path, the record is marked STATE_OVER and saved, a
 * DownloadOverEvent is posted, and finishFileDownload ends the item.
 */
package com.caldenix.aaron.download;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.event.DownloadOverEvent;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public abstract class FileLogicCircleDetail extends FileLogicCourseDetail {


    public FileLogicCircleDetail(DBTolls mDbTools, FileRoot mFileRoot) {
        super(mDbTools, mFileRoot);

    }

    protected void convertCircleDetails(FileBaseDao baseDao) {
        LogUtils.i(tag,"convertVideo   baseDao="+baseDao);
        CircleDetails circleDetails=(CircleDetails) baseDao;
        String video = circleDetails.getVideo();
        // Both fields are set before any early return, so every notification sent for this item
        // carries its type and ID.
        currentFileType= DownloadEvent.stateVideoCircle;
        currentID=circleDetails.getId();
        // On true, the item was already finished through finishFileDownload, and no download may
        // start.
        if(existsCircleDetails(circleDetails))
            return;
        if(!checkNetPath(baseDao,video))
            return;
        File tempFile=getTempFile2(circleDetails.getId());
        // The record is saved with state 0 before the request starts, so listeners see it as
        // pending.
        circleDetails.setFileState(0);
        updataFileBaseDao(circleDetails);
        startDownloadFile(baseDao,video, tempFile);

    }
    /**
     * The file is created empty in fileRoot's temp music folder; an IOException is only printed,
     * and the File is returned anyway.
     */
    private File getTempFile2(String id){
        File file =new File(fileRoot.getTempMusicFile(),id);
        try {
            file.createNewFile();
            file.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;

    }
    private boolean existsCircleDetails(CircleDetails circleDetails) {
        File saveFile=fileRoot.getCircleDetailsFile(circleDetails.getId());
        // The cache file is copied only when no saved file exists yet, so an existing saved file
        // is never overwritten here.
        if (!saveFile.exists()){
            File cacheFile=getCacheFile(circleDetails.getVideo());
            if (cacheFile.exists()){
                FileUtils.copyFile(cacheFile, saveFile);
            }
        }
        // Uses the same 10240-byte minimum as FileLogic.overDownloadFile. A smaller saved file is
        // ignored and downloaded again.
        if(saveFile.exists()&&saveFile.length()>10240){
            circleDetails.setFileState(FileBaseDao.STATE_OVER);
            circleDetails.setVideo(saveFile.getAbsolutePath());
            updataFileBaseDao(circleDetails);
            finishFileDownload(circleDetails,true);
            return true;
        }
        return false;
    }
    protected void finishCircleDetails(FileBaseDao baseDao,File file){
        CircleDetails circleDetails=(CircleDetails)baseDao;
        String idOb=circleDetails.getId();

        File saveFile=fileRoot.getCircleDetailsFile(idOb);
        // The old saved file is removed before the rename. A failed delete or rename is only
        // logged, and the record is still marked STATE_OVER with the saved path.
        if(saveFile.exists()){
            boolean delete = saveFile.delete();
            if(!delete){
                LogUtils.i(tag,"文件权限异常1   删除");
            }
        }
        boolean renameTo = file.renameTo(saveFile);
        if(!renameTo){
            LogUtils.i(tag,"文件权限异常2    移动文件");
        }
        circleDetails.setFileState(FileBaseDao.STATE_OVER);
        circleDetails.setVideo(saveFile.getAbsolutePath());
        updataFileBaseDao(baseDao);
        // Subscribers receive the item's ID, the type "elegant" and the updated record, including
        // its new local video path.
        EventBus.getDefault().post(new DownloadOverEvent(circleDetails.getId()).setType("elegant").setCircleDetails(circleDetails));
        finishFileDownload(baseDao,true);
    }


}
