/*
 * Runs one download queue at a time. startDB checks the network through FileDownServer, then fills
 * linkedList from DBTolls with pending train, course and circle items, in that order, and passes
 * the first one to FileLogic.startQueue. FileLogic reports each finished item through
 * onFinishQueue, which polls the next item while the network check passes and otherwise ends the
 * run in overRun. The static flags _isRun and isAddQueue are shared with DownloadEvent: items
 * added during a run set isAddQueue, and overRun then rebuilds the queue from the database instead
 * of stopping.
 */
package com.caldenix.aaron.download;

import android.content.Context;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.TrainDetailDao;
import com.caldenix.aaron.server.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

public class DController implements FileLogic.FileCallBack{
    private String tag="DController";
    private FileLogic fileLogic;
    private DownloadEvent downloadEvent;
    /**
     * Set by DownloadEvent.addVideo when items arrive while a run is active, and read and cleared
     * in overRun.
     */
    private static boolean isAddQueue;
    private boolean requestStop;
    private DBTolls dbTolls;
    /**
     * Static so DownloadEvent.isRun can read it without an instance; it keeps startDBQueue from
     * building a second queue while one is running.
     */
    private static boolean _isRun;
    /**
     * Pending items of the current run; cleared and rebuilt from the database on every
     * startDBQueue.
     */
    private LinkedList<FileBaseDao> linkedList=new LinkedList<>();
    Context context;
    /**
     * FileLogic gets this object as its FileCallBack, and DownloadEvent registers on EventBus so
     * start, stop and delete events reach this controller.
     */
    public DController(FileRoot fileRoot,DBTolls dbTolls,Context mContext) {
        this.dbTolls=dbTolls;
        context=mContext;
        fileLogic=new FileLogic(fileRoot,dbTolls,this);
        downloadEvent=new DownloadEvent(this);
    }
    public void onDestory(){
        requestStop=false;
        _isRun=false;
        fileLogic.onDestory();
        downloadEvent.onDestory();
    }

    public void startDB(){

        // The network check and the queue build run inside the runnable given to
        // FileDownServer.execute, not directly on the caller's thread.
        FileDownServer.execute(new Runnable() {
            @Override
            public void run() {
                if(FileDownServer.isWifiDownOr3G(context)){
                    startDBQueue();

                }else{
                    LogUtils.ii(tag,"startDB   --------没有网络------");
                }
            }
        });

    }
    public void stopDB(){
        // With requestStop set, onFinishQueue returns without polling, so a callback from the
        // cancelled download cannot start the next item.
        requestStop=true;
        _isRun=false;
        fileLogic.stopQueue();
        // ID "0" is the same value notifyDataChangeOver sends, so both course and circle listeners
        // are told that no item is current.
        DownloadEvent.refreshFileState(DownloadEvent.stateVideoCourse,"0","0");
        DownloadEvent.refreshFileState(DownloadEvent.stateVideoCircle,"0","0");

    }

    private void startDBQueue() {
        // A second start during a run is ignored; items added meanwhile are picked up through
        // isAddQueue in overRun.
        if(_isRun)
            return;
        _isRun=true;
        requestStop=false;
        linkedList.clear();
        fileLogic.notifyDataChangeOver();
        List<TrainDetailDao> downloadTrainDetailList = dbTolls.getDownloadTrainDetailList();
        if (downloadTrainDetailList!=null&&downloadTrainDetailList.size()>0)
            linkedList.addAll(downloadTrainDetailList);
        List<CourseDetail> downloadCourseDetailList = dbTolls.getDownloadCourseDetailList();
        if (downloadCourseDetailList!=null&&downloadCourseDetailList.size()>0)
            linkedList.addAll(downloadCourseDetailList);
        List<CircleDetails> downloadCircleList=dbTolls.getDownloadCircleList();
        if (downloadCircleList!=null&&downloadCircleList.size()>0)
        linkedList.addAll(linkedList.size(),downloadCircleList);
        LogUtils.ii(tag ,"startDBQueue     linkedList.size()="+linkedList.size());
        // pollFirst returns null on an empty list, which startNextQueue treats as the end of the
        // run.
        startNextQueue(linkedList.pollFirst());

    }
    private void startNextQueue(FileBaseDao dao){
        if (dao==null){
            overRun();
           return;
        }
        fileLogic.startQueue(dao);
    }

    private void overRun(){
        LogUtils.ii(tag,"overRun  ---------结束下载--------   isAddQueue="+isAddQueue);
        _isRun=false;
        // The flag is cleared before the rebuild, so an addVideo that happens during the new build
        // sets it again and is not lost.
        if(isAddQueue){
            setIsAddQueue(false);
            startDBQueue();
        }else
        fileLogic.notifyDataChangeOver();

    }
    public static void setIsAddQueue(boolean isAddQueue){
        DController.isAddQueue=isAddQueue;
    }
    public static boolean isRun(){
        return _isRun;
    }

    /**
     * If the network check fails between items, the run ends and the remaining items stay in
     * linkedList until the next startDBQueue clears it.
     */
    @Override
    public void onFinishQueue(FileBaseDao baseDao,boolean isCompleted) {
        if(requestStop)
            return;
        if (FileDownServer.isWifiDownOr3G(context)){
            startNextQueue(linkedList.pollFirst());
        }else{
            overRun();
        }

    }
}
