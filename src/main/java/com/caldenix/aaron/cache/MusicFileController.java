/*
 * Runs a one-at-a-time download queue for music entries, with the running flag, stop request and
 * waiting queue held in static fields shared by every instance. Requests reach checkQueue or
 * checkDB through FileDownServer.execute; these enqueue entries and call startAll. startFirist
 * then pops the head into MusicFileLogic, whose onNext callback calls startFirist again. This
 * repeats until the queue empties, a stop is requested or FileDownServer.isWifiDownOr3G returns
 * false. downloadAllOver then resets the state and republishes the list.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutils3.MyDB3Tolls;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MusicFileController implements MusicFileLogic.MusicFileCallBack{
    Context context;
    private String tag="MusicFileController";
    MyDB3Tolls myDB3Tolls;
    MusicFileLogic musicFileLogic;
    /**
     * 当前是否在下载
     */
    private static boolean isRun = false;
    /**
     * 是否需要停止
     */
    private static boolean questStop = false;
    private static final LinkedList<MusicDao> videoDBQueue = new LinkedList<MusicDao>();

    public MusicFileController(Context context, MyDB3Tolls myDB3Tolls,FileRoot fileRoot) {
        this.context=context;
        this.myDB3Tolls=myDB3Tolls;
        musicFileLogic=new MusicFileLogic(this,myDB3Tolls,fileRoot);
    }


    public static boolean isFull() {
        // Full once ten or more entries are waiting: size 9 gives false, size 10 gives true.
        // Entries already polled off and handed to MusicFileLogic no longer count.
        if (videoDBQueue.size() > 9) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isIsRun() {
        return isRun;
    }



    /**
     * 全部下载完成
     */
    private void downloadAllOver() {
        // Resets all three static fields so the next startAll begins afresh, then republishes the
        // list, which MusicFileEventBus posts only while isResume is set.
        isRun = false;
        questStop = false;
        videoDBQueue.clear();
        LogUtils.i(tag, "全部下载完成downloadAllOver");
        refreshState();
    }

    /**
     * 刷新状态
     */
    public void refreshState() {
        MusicFileEventBus.getMusicFileList(myDB3Tolls);
    }

    /**
     * 取消下载
     */
    public void onCancel() {
        LogUtils.i(tag, "----onCancel----");
        isRun = false;
        // Setting questStop makes an onNext that arrives after the cancel end in downloadAllOver
        // instead of starting another entry.
        questStop = true;
        videoDBQueue.clear();
        musicFileLogic.onCancel();
        refreshState();
    }
    public void onDestroy() {
        musicFileLogic.onDestroy();
    }
    /**
     * 下载完成下一个
     */
    @Override
    public void onNext(MusicDao musicDao) {
        startFirist();
    }



    public void startDownloading(final MusicDao musicDao) {

        FileDownServer.execute(new Runnable() {
            @Override
            public void run() {
                checkQueue(musicDao);
            }
        });

    }
    public void onReStart() {
            FileDownServer.execute(new Runnable() {
                @Override
                public void run() {
                    checkDB();
                }
            });
    }

    /**
     * Re-queues every stored entry whose file state is not 2. While a download runs, each goes
     * through checkQueue, which skips ids already waiting; when idle, the queue is filled directly
     * with addAll before startAll.
     */
    private void checkDB() {
        List<MusicDao> dbList = myDB3Tolls.getMusicFiles();
        List<MusicDao> downList=new ArrayList<>();
        if (dbList != null) {
            for (MusicDao musicDao : dbList) {
                if (musicDao.getFileState()!= 2) {
                    downList.add(musicDao);
                }
            }
            if (downList.size()>0) {
                if (isRun) {
                    for (MusicDao musicDao : downList) {
                        checkQueue(musicDao);
                    }
                } else {
                        videoDBQueue.addAll(downList);
                        startAll();

                }

            }
        }
    }

    public void deleteVideoinfo(MusicDao musicDao){


    }

    /**
     * Deduplicates by id against the waiting queue only: with ids a and b queued, b is ignored and
     * c is appended and started. A null entry does nothing.
     */
    private void checkQueue(MusicDao musicDao) {
        if (musicDao != null) {


            boolean isExist = false;
            for (MusicDao videoDB : videoDBQueue) {
                if (videoDB.getId().equals(musicDao.getId())) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                LogUtils.i(tag, "checkQueue   isExist=" + isExist);
                return;
            } else {
                videoDBQueue.add(musicDao);
                startAll();
            }
        }

    }

    private void startAll() {

        // Clears any stop request before checking isRun, so a call while downloading only leaves
        // the new entry queued for a later onNext.
        questStop = false;

        if (isRun) {
            LogUtils.i(tag, "startAll   isRun=" + isRun);
        } else {
            isRun = true;
            startFirist();
        }
    }
    /**
     * An empty queue and a false isWifiDownOr3G both end the run through downloadAllOver, which
     * also clears anything still waiting.
     */
    private void startFirist() {
        if (questStop) {
            LogUtils.i(tag, "startFirist   questStop");
            downloadAllOver();
        } else {

                boolean isWifiDown= FileDownServer.isWifiDownOr3G(context);
                if (isWifiDown) {
                    if (videoDBQueue.size() > 0) {
                        MusicDao saveDao =
                                videoDBQueue.pollFirst();
                        musicFileLogic.startQueue(saveDao);
                    } else {
                        downloadAllOver();
                    }
                }else{
                    downloadAllOver();
                }
        }


    }

}
