/*
 * Gives the UI a static entry point to the download queue. The addVideo methods save a course
 * (with its videos and video tags) or a circle item to DBTolls, marked as existing. They then
 * either post StartDownloadEvent or, while a run is active, set DController's isAddQueue flag. The
 * instance registered on EventBus receives start, stop and delete events on a background thread,
 * forwards them to DController, or runs deletion through FileDownServer. State changes fan out
 * both as an EventBus RefreshDownloadFile post and as direct calls to the static listener list;
 * progress goes only to the list. The state* constants tag which kind of file an update concerns.
 */
package com.caldenix.aaron.download;

import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.MusicDao;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.mode.dao.VideoTagDao;
import com.caldenix.aaron.server.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadEvent {
    private static String tag="DownloadEvent";
    public static final int stateMusic=1;
    public static final int stateVideoCourse=2;
    public static final int stateVideoCircle=3;
    public static final int stateVideoTrain=4;
    private DController controller;
    /**
     * Shared by all callers; every read and write goes through a synchronized block on the list
     * itself.
     */
    private   static  ArrayList<RefreshDownloadFileState> refreshDownloadFileStateList=new ArrayList<>();
    public DownloadEvent(DController controller) {
        this.controller = controller;
        // The onEventBackgroundThread methods below are reached only while this instance is
        // registered; onDestory unregisters it.
        EventBus.getDefault().register(this);
    }
    public void onDestory(){
        EventBus.getDefault().unregister(this);
    }
    public void onEventBackgroundThread(StartDownloadEvent e){
        controller.startDB();
    }
    public void onEventBackgroundThread(StopDownloadEvent stopDownloadEvent){
        controller.stopDB();
    }
    /**
     * A delete event that arrives while an earlier deletion is still running is dropped, not
     * queued; the flag is cleared only after the runnable finishes.
     */
    public void onEventBackgroundThread(final DeleteDownloadEvent deleteDownloadEvent){
        if(isDeleting)
            return;
        isDeleting=true;
        FileDownServer.execute(new Runnable() {
            @Override
            public void run() {
                // Deletion works on its own copy of the event's list.
                delectFileThread(new ArrayList<FileBaseDao>(deleteDownloadEvent.idList));
                isDeleting=false;
            }
        });
    }
    //下载课程
    public static synchronized boolean addVideo(CourseDetail courseDetail){
        // Returns true when the course was already in the database. The method is synchronized on
        // the class, so two course adds cannot interleave their reads and writes.
        DBTolls instace=DBTolls.getInstace();
        boolean checkCourseDetail = instace.checkCourseDetail(courseDetail.getId());
        if (!checkCourseDetail){
            //-----------添加到下载列表，保存到数据库
            courseDetail.setExists(true);
            courseDetail.setTime(System.currentTimeMillis());
            instace.saveOrUpdate(courseDetail);
            List<VideoDao> list=courseDetail.getVideo_items();
            int index=0;
            for (VideoDao videoDao : list) {
                videoDao.setExists(true);
                // Adding index gives each video a distinct time value that increases in list
                // order; for example, three videos saved at time t get t, t+1 and t+2.
                videoDao.setTime(System.currentTimeMillis()+(index++));
                List<VideoTagDao> video_tag = videoDao.getVideo_tag();
                if (video_tag!=null&&video_tag.size()>0)
                    instace.saveOrUpdate(video_tag);
            }
            instace.saveOrUpdate(list);
        }else{
            // For a course that is already saved, only videos not yet marked as existing are
            // written. The course itself is re-saved with fileState 0 only when at least one such
            // video was found; otherwise nothing is written.
            List<VideoDao> list=courseDetail.getVideo_items();
            List<VideoDao> cacheList=new ArrayList<>();
            int index=0;
            for (VideoDao videoDao : list) {
                if (!videoDao.isExists()){
                    videoDao.setExists(true);
                    videoDao.setTime(System.currentTimeMillis()+(index++));
                    cacheList.add(videoDao);
                    List<VideoTagDao> video_tag = videoDao.getVideo_tag();
                    if (video_tag!=null&&video_tag.size()>0)
                        instace.saveOrUpdate(video_tag);
                }
            }
            if (!cacheList.isEmpty()){
                instace.saveOrUpdate(cacheList);
                courseDetail.setExists(true);
                courseDetail.setTime(System.currentTimeMillis());
                courseDetail.setFileState(0);
                instace.saveOrUpdate(courseDetail);
            }
        }
        // Listeners are notified even when nothing new was saved.
        refreshFileState2(stateVideoCourse,courseDetail.getId(),"");
        // During a run the new rows are picked up when overRun rebuilds the queue; otherwise a
        // start event is posted.
        if (DController.isRun()){
            DController.setIsAddQueue(true);

        }else{
            startQueueEvent();
        }
        return checkCourseDetail;
    }
    //下载风采
    public static boolean addVideo(CircleDetails circleDetails) {
        // Unlike the course variant, this method is not synchronized. An already saved circle
        // record is left unchanged, and the return value is true in that case.
        boolean result;
        DBTolls instace=DBTolls.getInstace();
        boolean b = instace.checkCircleDetails(circleDetails.getId());
        if (!b) {
            circleDetails.setExists(true);
            circleDetails.setTime(System.currentTimeMillis());
            instace.saveOrUpdate(circleDetails);
        }
        refreshFileState2(stateVideoCircle,circleDetails.getId(),"");
        result = b;
        if (DController.isRun()){
            DController.setIsAddQueue(true);

        }else{
            startQueueEvent();
        }
        return result;

    }

    public static boolean isRun(){
        return DController.isRun();
    }
    /**
     * Volatile because the event thread sets it and the FileDownServer runnable clears it.
     */
    private volatile boolean isDeleting;

    public static void delectFile(List<FileBaseDao> list){
        // Only posts the event; the files are deleted later, in onEventBackgroundThread and
        // delectFileThread.
        EventBus.getDefault().post(new DeleteDownloadEvent(list));
    }
    private void delectFileThread(List<FileBaseDao> list){
            if(list==null)
                return;
            // nothing is deleted while the download queue is running
            if(!isRun()){
                DBTolls instace=DBTolls.getInstace();
                // fileType keeps the type of the last matched item, and a single refresh is sent
                // with it after the loop. MusicDao entries leave it unchanged, and if nothing
                // matches, 0 is sent.
                int fileType=0;
                for (FileBaseDao fileBaseDao : list) {
                    if (fileBaseDao instanceof CourseDetail){
                        fileType=stateVideoCourse;
                        delectVideoFile(instace,(CourseDetail)fileBaseDao);
                    }else  if(fileBaseDao instanceof MusicDao){

                    }else  if(fileBaseDao instanceof CircleDetails){
                        fileType=stateVideoCircle;
                        delectFile(instace,(CircleDetails)fileBaseDao);
                    }else{
                        LogUtils.i(tag,"什么鬼错误");
                    }
                }
                refreshFileState(fileType,"0","");
            }
        }

    private synchronized void delectFile(DBTolls instace,CircleDetails circleDetails){
        // The file is removed only when the download finished or the video field is not an http
        // URL, that is, when it holds a local path. The database record is deleted in every case.
        if (circleDetails.getFileState()==FileBaseDao.STATE_OVER||!circleDetails.getVideo().startsWith("http")){
            File file=new File(circleDetails.getVideo());
            if(file.exists()){
                try {
                    // Read and write permission are set on the file before the delete attempt; a
                    // failed delete is only logged as false.
                    file.setReadable(true);
                    file.setWritable(true);
                    boolean delete = file.delete();
                    LogUtils.i(tag ,"删除文件       delete="+delete);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }
        instace.delecte(circleDetails);
    }


    //----删除单个课程下的所有视频和本身的信息
    private synchronized void delectVideoFile(DBTolls instace,CourseDetail courseDetail){
        // The videos are read from the database by course ID rather than from the course object. A
        // null result returns early, and the course record is then kept.
        List<VideoDao> list = instace.getVideoDao(courseDetail.getId());
        if (list==null)
            return;
        for (VideoDao videoDao : list) {
            // Only finished downloads whose file is a non-empty local path are removed from disk;
            // records for every listed video are deleted afterwards.
            if (videoDao.getFileState()==FileBaseDao.STATE_OVER&&!StringUtils.isNull(videoDao.getFile())&&!videoDao.getFile().startsWith("http")){
                File file=new File(videoDao.getFile());
                if(file.exists()){
                    try {
                        file.setReadable(true);
                        file.setWritable(true);
                        boolean delete = file.delete();
                        LogUtils.i(tag ,"删除文件       delete="+delete);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    LogUtils.i(tag,"---------删除了一个不存在的文件---------");
                }
            }
        }
        instace.delecte(list);
        instace.delecte(courseDetail);
        // Each deleted course gets its own refresh, in addition to the one sent after the loop in
        // delectFileThread.
        refreshFileState2(stateVideoCourse,courseDetail.getId(),"");
    }


    public static void refreshFileState(int stateTypeFile,String currentID,String currentID2){
        refreshFileState2(stateTypeFile,currentID,currentID2);
    }


    private static void refreshFileState2(int stateTypeFile,String currentID,String currentID2){
        // The EventBus post is skipped when nobody subscribes to RefreshDownloadFile. The direct
        // listeners are still called either way, on the calling thread.
        boolean b = EventBus.getDefault().hasSubscriberForEvent(RefreshDownloadFile.class);
        LogUtils.ii(tag,"refreshFileState2="+b+" currentFileType="+stateTypeFile+" currentID="+currentID);
        if (b)
            EventBus.getDefault().post(new RefreshDownloadFile(stateTypeFile,currentID,currentID2));
        // Iterating over a snapshot lets listeners add or remove themselves during the callback
        // without disturbing this loop.
        for (RefreshDownloadFileState refreshDownloadFileState : listenersSnapshot()) {
            if(refreshDownloadFileState!=null)
                refreshDownloadFileState.refreshDownloadEvent(stateTypeFile,currentID,currentID2);
        }
    }
    public static List<CircleDetails> getCircleFileList(boolean  isFinish){
        DBTolls instace= DBTolls.getInstace();
        return instace.getCircleDetailsFiles(isFinish);
    }
    public static List<CourseDetail>   getCourseListFiles(){
        DBTolls instace=DBTolls.getInstace();
        return instace.getCourseListFiles();
    }
    public static List<VideoDao> getPlayListVideoDao(String id){
        DBTolls instace=DBTolls.getInstace();
        return instace.getPlayListVideoDao(id);
    }
    //开启下载队列
    public static  void startQueueEvent() {
        EventBus.getDefault().post(new StartDownloadEvent());
    }
    public static void stopQueueEvent(){
        EventBus.getDefault().post(new StopDownloadEvent());
    }

    private static class StartDownloadEvent{}
    private static class StopDownloadEvent{}
    private static class DeleteDownloadEvent{
        public List<FileBaseDao> idList;

        public DeleteDownloadEvent(List<FileBaseDao> idList) {
            // The list is copied when the event is built, so later changes by the caller do not
            // reach the deletion.
            this.idList = idList==null?null:new ArrayList<FileBaseDao>(idList);
        }
    }
    /**
     * Progress goes only to the registered listeners, never through EventBus.
     */
    public static void refreshFileProgress(int  currentFileType,String currentID,String currentID2,int soFarBytes, int totalBytes,int currentIndex,int maxCount){
        LogUtils.i(tag,"soFarBytes="+soFarBytes+"    totalBytes="+totalBytes);
        for (RefreshDownloadFileState refreshDownloadFileState : listenersSnapshot()) {
            if(refreshDownloadFileState!=null)
                refreshDownloadFileState.refreshDownloadFileProgressEvent(currentFileType,currentID,currentID2,soFarBytes, totalBytes,currentIndex,maxCount);
        }

    }
    /**
     * Posted on EventBus for state changes. The queue sends currentID "0" when a run starts, ends
     * or is stopped.
     */
    public static class RefreshDownloadFile{
        public int stateTypeFile;
        public String currentID="0";
        public String currentID2="";
        public RefreshDownloadFile(int stateTypeFile, String currentID,String currentID2) {
            this.stateTypeFile = stateTypeFile;
            this.currentID = currentID;
            this.currentID2 = currentID2;
        }
    }
    private static ArrayList<RefreshDownloadFileState> listenersSnapshot(){
        synchronized (refreshDownloadFileStateList){
            return new ArrayList<>(refreshDownloadFileStateList);
        }
    }
    public static void addRefreshDownloadFileState(RefreshDownloadFileState refreshDownloadFileState){
        synchronized (refreshDownloadFileStateList){
            // The contains check, based on equals, keeps a listener from being registered twice,
            // which would double every callback.
            if (!refreshDownloadFileStateList.contains(refreshDownloadFileState))
                refreshDownloadFileStateList.add(refreshDownloadFileState);
        }
    }
    public static void removeRefreshDownloadFileState(RefreshDownloadFileState refreshDownloadFileState){
        synchronized (refreshDownloadFileStateList){
            if (refreshDownloadFileStateList.contains(refreshDownloadFileState))
                refreshDownloadFileStateList.remove(refreshDownloadFileState);
        }
    }
}
