/*
 * Checks one music record at a time and makes sure its audio is on local storage, fetching it over
 * HTTP with xUtils when only a URL is known. startQueue runs checkMusicFile, which either settles
 * the record at once or goes through startDownload and downloadFile to downloadFinish,
 * downloadError or downloadCancel. Each settled outcome saves the record through myDB3Tolls and
 * hands it to MusicFileCallBack.onNext; a cancelled download only clears state. The id being
 * downloaded and its byte counts live in static fields, so every instance shares them and other
 * code reads them through the static getters.
 */
package com.caldenix.aaron.cache;

import com.caldenix.aaron.db.xutils3.MyDB3Tolls;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MusicFileLogic {
    private String tag = "MusicFileLogic";
    private MusicFileCallBack musicFileCallBack;
    MyDB3Tolls myDB3Tolls;
    private FileRoot fileRoot;
    /**
     * Id of the record now downloading, or empty when none; set in startDownload and cleared by
     * reSetStatic.
     */
    private static String courrentID = "";
    /**
     * Byte counts of the running download as last accepted by onLoading; both go back to 0 in
     * reSetStatic.
     */
    private static long totalNumb = 0;
    private static long currentNumb = 0;

    public MusicFileLogic(MusicFileCallBack musicFileCallBack, MyDB3Tolls myDB3Tolls, FileRoot fileRoot) {
        this.musicFileCallBack = musicFileCallBack;
        this.myDB3Tolls = myDB3Tolls;
        this.fileRoot = fileRoot;
    }

    public static String getCourrentID() {
        return courrentID;
    }

    public static long getTotalNumb() {
        return totalNumb;
    }

    public static long getCurrentNumb() {
        return currentNumb;
    }

    private void reSetStatic() {
        courrentID = "";
        totalNumb = 0;
        currentNumb = 0;
    }

    /**
     * The counts are stored before the event is posted, so a reader reacting to it finds the new
     * values.
     */
    private void refreshDownloadState(long total, long current) {
        totalNumb = total;
        currentNumb = current;
        MusicFileEventBus.refreshDownLoadingState();
    }

    private void refreshMusicFileList() {
        MusicFileEventBus.getMusicFileList(myDB3Tolls);
    }

    /**
     * Clears the shared progress first so the getters show no earlier download while this item is
     * checked. A null item skips every check and goes straight to onNext as null.
     */
    public void startQueue(MusicDao musicDao) {
        reSetStatic();
        if (musicDao == null) {
            overDownloadFile(musicDao);
        } else {
            checkMusicFile(musicDao);
        }
    }

    /**
     * Cancels the last request started by downloadFile, if one was started.
     */
    public void onCancel() {
        LogUtils.i(tag, "cancel");
        if (callable != null) {
            callable.cancel();
        }
    }

    /**
     * Handle of the latest request from downloadFile; null until the first download starts and
     * never set back to null.
     */
    Callback.Cancelable callable;

    public void onDestroy() {
        if (callable != null) {
            callable.cancel();
        }
    }

    public void updata(MusicDao musicDao) {
        myDB3Tolls.saveOrUpdate(musicDao);
    }

    /**
     * Single exit for a settled item: clears the shared progress, then passes the record to
     * onNext.
     */
    private void overDownloadFile(MusicDao musicDao) {
        reSetStatic();
        musicFileCallBack.onNext(musicDao);
    }

    /**
     * An empty file field sets errorState 2. A URL first looks for a non-empty copy saved under
     * the record's id and downloads only when none is found. A local path is accepted when the
     * file exists.
     */
    private void checkMusicFile(MusicDao musicDao) {
        if (StringUtils.isNull(musicDao.getFile())) {
            LogUtils.i(tag, "checkQueue   videoInfo getFile=null");
            musicDao.setErrorState(2);
            updata(musicDao);
            overDownloadFile(musicDao);
        } else {
            if (musicDao.getFile().startsWith("http")) {
                File musicFile = fileRoot.getMusicFile(musicDao.getId());
                // A zero-length copy counts as missing, so an empty leftover is downloaded again.
                if (musicFile.exists() && musicFile.length() > 0) {
                    musicDao.setFile(musicFile.getAbsolutePath());
                    musicDao.setFileState(2);
                    updata(musicDao);
                    overDownloadFile(musicDao);
                } else {
                    startDownload(musicDao);
                }
            } else {
                File file = new File(musicDao.getFile());
                if (file.exists()) {
                    // Saves only when the state changes, so records already complete cost no
                    // write.
                    if (musicDao.getFileState() != 2) {
                        musicDao.setFileState(2);
                        updata(musicDao);
                    }
                    overDownloadFile(musicDao);
                } else {
                    // A missing file gets errorState 3 if the record was marked complete, else 2.
                    // For example, a record saved with fileState 2 whose file was later removed
                    // ends with errorState 3 and fileState 10.
                    if (musicDao.getFileState() == 2) {
                        musicDao.setErrorState(3);
                    } else {
                        musicDao.setErrorState(2);
                    }
                    musicDao.setFileState(10);
                    updata(musicDao);
                    overDownloadFile(musicDao);
                }
            }
        }
    }

    /**
     * The id is made current before the request starts, so getCourrentID reports it during the
     * download. The temp file is named after the id; an IOException while creating it is only
     * printed and the download still proceeds.
     */
    private void startDownload(MusicDao musicDao) {
        courrentID = musicDao.getId();
        File fileTemp = new File(fileRoot.getTempMusicFile(), courrentID);
        try {
            fileTemp.createNewFile();
            fileTemp.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fliePath = fileTemp.getAbsolutePath();
        LogUtils.i(tag, "----startDownload---video.getPath=" + musicDao.getFile() + "     canWrite:" + fileTemp.canWrite() + "   exists:" + fileTemp.exists());
        downloadFile(musicDao, fliePath);
    }

    private void downloadFile(final MusicDao musicDao, String fliePath) {
        RequestParams params = new RequestParams(musicDao.getFile());
        params.setAutoResume(true);
        // A failed attempt is retried up to three times before onError is reached.
        params.setMaxRetryCount(3);
        params.setSaveFilePath(fliePath);
        params.setCancelFast(true);

        // The handle is kept so onCancel and onDestroy can stop this request.
        callable = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is published only while receiving and once the total is over 1024
                // bytes; a total of 800 is logged but leaves the shared counts unchanged.
                if (isDownloading && total > 1024) {
                    refreshDownloadState(total, current);
                    LogUtils.i(tag, "total=" + total + "   current=" + current + "   isDownloading=" + isDownloading);
                } else {
                    LogUtils.i(tag, "total=" + total + "   current=" + current + "   isDownloading=" + isDownloading);
                }
            }

            @Override
            public void onSuccess(File result) {
                // A saved body under 1024 bytes is handled as a failure, so a 500-byte reply goes
                // to downloadError.
                if (result.length() < 1024) {
                    downloadError(musicDao);
                } else {
                    downloadFinish(musicDao, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                downloadError(musicDao);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Only the shared progress is cleared; onNext is not called for a cancelled item.
                downloadCancel(musicDao);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Renames the temp file to the record's music file, then stores that path with fileState 2,
     * saves, posts the state and list refresh events and passes the record on.
     */
    private void downloadFinish(MusicDao musicDao, File response) {
        LogUtils.i(tag, "downloadFinish");
        File musicFile = fileRoot.getMusicFile(musicDao.getId());
        boolean isrename;
        // Any older copy is deleted first so the rename has no existing target; a failed delete or
        // rename is only logged.
        if (musicFile.exists()) {
            isrename = musicFile.delete();
        } else {
            isrename = true;
        }
        if (!isrename) {
            LogUtils.i(tag, "文件权限异常1   删除");
        }

        isrename = response.renameTo(musicFile);
        if (!isrename) {
            LogUtils.i(tag, "文件权限异常2    移动文件");
        }
        musicDao.setFile(musicFile.getAbsolutePath());
        musicDao.setFileState(2);
        updata(musicDao);
        MusicFileEventBus.refreshMusicFileState(musicDao);
        refreshMusicFileList();
        overDownloadFile(musicDao);
    }

    private void downloadCancel(MusicDao musicDao) {
        LogUtils.i(tag, "downloadCancel");
        reSetStatic();
    }

    /**
     * Marks the record with fileState 10 and saves it, then still calls onNext, so the failure
     * reaches the callback like any other outcome.
     */
    private void downloadError(MusicDao musicDao) {
        reSetStatic();
        LogUtils.i(tag, "downloadError");
        musicDao.setFileState(10);
        updata(musicDao);
        refreshMusicFileList();
        overDownloadFile(musicDao);
    }

    /**
     * Receives each record once it is settled, whether found, downloaded or failed; not called for
     * a cancelled download.
     */
    interface MusicFileCallBack {
        void onNext(MusicDao musicDao);
    }

}
