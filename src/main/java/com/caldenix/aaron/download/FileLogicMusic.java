/*
 * Base steps for bringing one media file into local storage; subclasses supply the download, the
 * database write and the completion callback through three abstract methods. convertMusic sets the
 * shared current type and id, accepts an already stored file, and then lets checkNetPath settle
 * local or empty paths. Only an http path gets a temp file and a call to startDownloadFile, and
 * finishMusic later moves that temp file into place. Each early exit calls finishFileDownload
 * itself.
 */
package com.caldenix.aaron.download;

import com.danikula.videocache.ProxyCacheUtils;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.MusicDao;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StorageUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import org.xutils.x;

/**
 * 文件处理逻辑  具体色异步实现 子类实现
 */

public abstract class FileLogicMusic {

    /**
     * Streaming cache directory. The constructor falls back to the app's own "VideoCache"
     * directory when StorageUtils.checkStorageSize rejects the shared one.
     */
    private File videoCacheDir;
    protected FileRoot fileRoot;

    /**
     * Equals 10 * 1024 = 10240 bytes. A file must be strictly larger than this to count as
     * complete, so tiny or cut-off files are fetched again.
     */
    protected final long fileDefultSize = 1024 * 10;

    /**
     * Ids of the item in progress; both are "0" until the first item. Subclasses set and read them
     * for reporting.
     */
    protected String currentID = "0";
    protected String currentID2 = "0";

    /**
     * Kind of item in progress, set from the DownloadEvent constants.
     */
    protected int currentFileType;


    String tag = "FileLogicMusic";

    public FileLogicMusic(FileRoot fileRoot) {
        this.fileRoot = fileRoot;
        videoCacheDir = FileRoot.getVideoCacheDir();
        if (!StorageUtils.checkStorageSize(videoCacheDir, 200)) {
            videoCacheDir = StorageUtils.getIndividualCacheDirectory(x.app(), "VideoCache");
        }
    }

    /**
     * Names the file by the MD5 that ProxyCacheUtils computes from the URL, so the same URL always
     * maps to the same cache file.
     */
    public File getCacheFile(String video_file) {
        return new File(videoCacheDir, ProxyCacheUtils.computeMD5(video_file));
    }

    /**
     * The argument must be a MusicDao; any other FileBaseDao subtype fails on the cast.
     */
    public void convertMusic(FileBaseDao musicDao) {
        LogUtils.i(tag, "convertMusic   baseDao=" + musicDao);
        MusicDao tempDao = (MusicDao) musicDao;


        String path = tempDao.getFile();
        currentFileType = DownloadEvent.stateMusic;
        currentID = tempDao.getId();
        //设置当前的课程ID

        // 判断当前文件是否存在
        if (existsMusicDao(tempDao)) return;

        // 需要先判断是不是网络地址
        if (!checkNetPath(musicDao, path)) return;

        // The temp file is named by the music id in the temp music directory and is later renamed
        // by finishMusic.
        File file = getTempFile(tempDao.getId());
        startDownloadFile(musicDao, path, file);
    }


    /**
     * 判断些音频文件是否存在
     *
     * @param tempDao
     * @return
     */
    private boolean existsMusicDao(MusicDao tempDao) {
        // 文件存储已经存在,直接返回
        File musicFile = fileRoot.getMusicFile(tempDao.getId());
        // A stored file above the threshold is accepted: the method marks it over, records its
        // path and reports success, so no download starts.
        if (musicFile.exists() && musicFile.length() > fileDefultSize) {
            tempDao.setFileState(FileBaseDao.STATE_OVER);
            tempDao.setFile(musicFile.getAbsolutePath());
            updataFileBaseDao(tempDao);
            finishFileDownload(tempDao, true);
            return true;
        }
        return false;
    }

    private File getTempFile(String id) {
        // Creates the file if absent and limits write permission to the owner. An IOException is
        // only printed.
        File file = new File(fileRoot.getTempMusicFile(), id);
        try {
            file.createNewFile();
            file.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 判断路径是否为网络地址, 是则返回 true 需要下载;
     * 本地地址则更新文件状态并结束, 返回 false
     *
     * @param baseDao
     * @param path
     * @return
     */

    protected boolean checkNetPath(FileBaseDao baseDao, String path) {
        // A null or empty path cannot be fetched, so the item is marked STATE_ERROR with error
        // state 2.
        if (!StringUtils.isNull(path)) {
            // Any path starting with "http" (https included) goes on to download.
            if (path.startsWith("http")) {
                return true;
            } else {
                File file = new File(path);
                // A local file above the threshold is used as is. The record is only written when
                // its state was not already STATE_OVER.
                if (file.exists() && file.length() > fileDefultSize) {
                    // 此文件存在可直接播放, 只是文件状态对不上,更新
                    // 如果不相等 更新临时文件
                    if (baseDao.getFileState() != FileBaseDao.STATE_OVER) {
                        baseDao.setFileState(FileBaseDao.STATE_OVER);
                        updataFileBaseDao(baseDao);
                    }
                    finishFileDownload(baseDao, true);
                    LogUtils.i(tag, "checkNetPath   STATE_OVER");
                    return false;
                } else {
                    // 本地地址无效 更新状态 FILE_STATE_ERROR
                    if (baseDao.getFileState() == FileBaseDao.STATE_OVER) {
                        baseDao.setErrorState(3);
                    } else {
                        baseDao.setErrorState(2);
                    }
                    baseDao.setFileState(FileBaseDao.STATE_ERROR);
                    updataFileBaseDao(baseDao);
                    finishFileDownload(baseDao, false);
                    LogUtils.i(tag, "checkNetPath   errorState3");
                    return false;
                }
            }
        } else {
            baseDao.setFileState(FileBaseDao.STATE_ERROR);
            baseDao.setErrorState(2);
            updataFileBaseDao(baseDao);
            finishFileDownload(baseDao, false);
            LogUtils.i(tag, "checkNetPath   errorState2");
            return false;
        }
    }

    /**
     * 音频完成
     *
     * @param baseDao
     * @param downTemp
     */
    protected void finishMusic(FileBaseDao baseDao, File downTemp) {
        // Deletes the old stored file and renames the temp file into its place. Failures are only
        // logged and the item is still marked STATE_OVER with the final path.
        MusicDao tempDao2 = (MusicDao) baseDao;
        String id = tempDao2.getId();

        File musicFile = fileRoot.getMusicFile(id);

        boolean deleteResult = true;
        if (musicFile.exists()) {
            deleteResult = musicFile.delete();
        }
        if (!deleteResult) {
            LogUtils.i(tag, "文件权限异常1   删除");
        }
        boolean result = downTemp.renameTo(musicFile);

        if (!result) {
            LogUtils.i(tag, "文件权限异常2    移动文件");
        }
        tempDao2.setFileState(FileBaseDao.STATE_OVER);
        tempDao2.setFile(musicFile.getAbsolutePath());
        updataFileBaseDao(baseDao);
        finishFileDownload(baseDao, true);
    }

    /**
     * Called once an item is settled. The boolean is the success flag, and the course and train
     * subclasses pass null with false when no detail is set.
     */
    protected abstract void finishFileDownload(FileBaseDao baseDao, boolean b);

    /**
     * Persists the given record's changed state and path.
     */
    protected abstract void updataFileBaseDao(FileBaseDao baseDao);

    /**
     * Starts fetching path into file. The subclass later calls the matching finish method.
     */
    protected abstract void startDownloadFile(FileBaseDao musicDao, String path, File file);
}
