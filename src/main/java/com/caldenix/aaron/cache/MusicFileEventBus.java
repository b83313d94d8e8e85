/*
 * Offers static entry points that post music download, delete, start, stop and list requests to
 * the default EventBus. The instance, registered in its constructor and owning a
 * MusicFileController, handles them in onEventBackgroundThread methods that drive the controller
 * and MyDB3Tolls. Results go back to listeners as GetMusicFileListEvent,
 * RefreshMusicFileStateEvent and PostRefeshDownloadingMusicFileEvent. The static isResume flag
 * decides whether most list refreshes and the progress notice are posted. Progress getters read
 * MusicFileLogic's static values.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutils3.MyDB3Tolls;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicFileEventBus {
    private MusicFileController  musicFileController;
    private MyDB3Tolls myDB3Tolls;
    private static String tag="MusicFileEventBus";
    private static boolean  isResume=false;
    public MusicFileEventBus(Context context, FileRoot fileRoot) {
        this.myDB3Tolls =  MyDB3Tolls.getInstace();
        musicFileController=new MusicFileController(context, myDB3Tolls,fileRoot);
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
        // Besides unregistering, shuts down the controller's MusicFileLogic through onDestroy.
        musicFileController.onDestroy();
    }

    /**
     * Marks the entry as existing and saves it, then announces its state and queues it; the
     * controller's id check drops it if the same id is already waiting.
     */
    public void onEventBackgroundThread(DownloadMusicDaoEvent event) {
        MusicDao musicDao = event.getMusicDao();
        musicDao.setExists(true);
        myDB3Tolls.saveMusic(musicDao);
        refreshMusicFileState(musicDao);
        musicFileController.startDownloading(event.getMusicDao());
        LogUtils.i(tag,"DownloadMusicDaoEvent");
    }
    public static class DownloadMusicDaoEvent {

        MusicDao musicDao;

        public DownloadMusicDaoEvent(MusicDao musicDao) {
            this.musicDao = musicDao;
        }

        public MusicDao getMusicDao() {
            return musicDao;
        }

        public void setMusicDao(MusicDao musicDao) {
            this.musicDao = musicDao;
        }
    }

    public void onEventBackgroundThread(DelectMusicFileEvent event) {
        // The deletion is passed on to FileDownServer.execute rather than done inside this
        // handler.
        FileDownServer.execute(new Runnable() {
            @Override
            public void run() {
                deleteDBMusicFile(event.getIdList());
            }
        });
    }
    static class DelectMusicFileEvent {
        ArrayList<String> idList;

        public DelectMusicFileEvent(ArrayList<String> idList) {
            this.idList = idList;
        }

        public ArrayList<String> getIdList() {
            return idList;
        }

        public void setIdList(ArrayList<String> idList) {
            this.idList = idList;
        }
    }

    /**
     * Cancels a running download before touching the database and restarts it afterwards through
     * onReStart, which rebuilds the queue from the rows that remain. Only the first row per id is
     * removed, and a null or empty list does nothing.
     */
    private void deleteDBMusicFile(ArrayList<String> arrayList) {

        if (arrayList != null && arrayList.size() > 0) {
            boolean isRun = false;

            if (musicFileIsRun()) {
                isRun = true;
                musicFileController.onCancel();
            }

            List<MusicDao> musicFiles = myDB3Tolls.getMusicFiles();
            for (String id : arrayList) {
                for (int i = 0; i < musicFiles.size(); i++) {
                    MusicDao dao = musicFiles.get(i);
                    if (dao.getId().equals(id)) {
                        // A file is removed from disk only when its state is 2 and its path does
                        // not start with http; other rows just lose their database entry. If the
                        // id is the one MusicPlayerLogic holds, it is told before the file is
                        // deleted.
                        if (dao.getFileState() == 2 && !dao.getFile().startsWith("http")) {
                            File file = new File(dao.getFile());
                            if (file.exists()) {
                                if (id.equals(MusicPlayerLogic.getStaticMusicId())) {
                                    MusicPlayerLogic.deleteCurrentMusicFile();
                                }
                                boolean delete = file.delete();
                                LogUtils.i(tag, "delete=" + delete);
                            }
                        }
                        myDB3Tolls.delecte(dao);
                        LogUtils.i(tag, "DelectMusicFileEvent id=" + id);
                        break;
                    }
                }
            }
            if (isRun) {
                musicFileController.onReStart();
            }
            // The refreshed list is published only while isResume is set.
            getMusicFileList(myDB3Tolls);
        }
    }

    public void onEventBackgroundThread(PostMusicFileList event) {
        // Unlike the static getMusicFileList(MyDB3Tolls), this path posts the list whatever
        // isResume holds.
        EventBus.getDefault().post(new GetMusicFileListEvent(myDB3Tolls.getMusicFiles()));
        LogUtils.i(tag,"PostMusicFileList");

    }
    static class PostMusicFileList {
    }

    public static class GetMusicFileListEvent {
        List<MusicDao>  musicDaos;

        public GetMusicFileListEvent(List<MusicDao> musicDaos) {
            this.musicDaos = musicDaos;
        }

        public List<MusicDao> getMusicDaos() {
            return musicDaos;
        }

        public void setMusicDaos(List<MusicDao> musicDaos) {
            this.musicDaos = musicDaos;
        }
    }

    /**
     * 启动下载
     * @param event
     */
    public void onEventBackgroundThread(PostStartMusicFile event) {

        musicFileController.onReStart();
    }

    /**
     * 停止下载
     * @param event
     */
    public void onEventBackgroundThread(PostStopMusicFile event) {

        musicFileController.onCancel();
    }

    static class PostStartMusicFile {
    }
    static class PostStopMusicFile {
    }
    /**
     * 检查文件
     */
    public static void checkUpDBMusicFile(){
        MyDB3Tolls.getInstace().checkUpDBMusicFile();

    }
    public static void downloadMusicDao(MusicDao musicDao) {
                    EventBus.getDefault().post(new DownloadMusicDaoEvent(musicDao));
        }
    static public void delectMusicFile(ArrayList<String> idList) {
        // Posts a copy of idList, so later changes by the caller do not alter the ids the deletion
        // works through.
        EventBus.getDefault().post(new DelectMusicFileEvent(new ArrayList<String>(idList)));
    }
    public static void startMusicFile() {
        EventBus.getDefault().post(new PostStartMusicFile());
    }
    public static void stopMusicFile() {
        EventBus.getDefault().post(new PostStopMusicFile());
    }

    public static void getMusicFileList() {
        EventBus.getDefault().post(new PostMusicFileList());
    }
    public static void getMusicFileList(MyDB3Tolls myDB3Tolls) {
        // Logs on every call but posts only while the static isResume flag, set through
        // refreshResume, is true.
        if (isResume) {
            EventBus.getDefault().post(new GetMusicFileListEvent(myDB3Tolls.getMusicFiles()));
        }
        LogUtils.i(tag,"PostMusicFileList");
    }
    public static void refreshResume(boolean isResume) {
        MusicFileEventBus.isResume = isResume;
    }




    public static class RefreshMusicFileStateEvent {
        MusicDao musicDao;

        public RefreshMusicFileStateEvent(MusicDao musicDao) {
            this.musicDao = musicDao;
        }

        public MusicDao getMusicDao() {
            return musicDao;
        }

        public void setMusicDao(MusicDao musicDao) {
            this.musicDao = musicDao;
        }
    }

    /**
     * 刷新当前下载状态的事件
     */
    public static class PostRefeshDownloadingMusicFileEvent{}

    /**
     *刷新当前下载
     */
    public static  void refreshDownLoadingState(){
        if(isResume) {
            // Posts an empty notice, only while isResume is set; listeners read the progress
            // itself from the static getters below.
            EventBus.getDefault().post(new PostRefeshDownloadingMusicFileEvent());
        }
    }

    public static  void refreshMusicFileState(MusicDao musicDao){
        EventBus.getDefault().post(new RefreshMusicFileStateEvent(musicDao));
    }

    public static String getDownloadingMusicFileId(){
        // These read straight from MusicFileLogic's static getters, with no event involved.
        return  MusicFileLogic.getCourrentID();
    }

    public static long getDownloadingMusicFileTotal(){
        return  MusicFileLogic.getTotalNumb();
    }
    public static long getDownloadingMusicFileCurrent(){
        return MusicFileLogic.getCurrentNumb();
    }

    public static int getMusicFileListSize() {
        List<MusicDao> list = MyDB3Tolls.getInstace().getMusicFiles();
        // Counts stored music rows; a null result counts as zero.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }
    public static List<MusicDao> getMusicFileDBList() {
        return MyDB3Tolls.getInstace().getMusicFiles();
    }
    public static List<MusicDao> getStateOverMusicFileDBList() {
        return MyDB3Tolls.getInstace().getStateOverMusicFiles();
    }
    public static boolean musicFileIsRun(){
        // Reports the controller's static running flag, which deleteDBMusicFile uses to decide
        // whether to cancel and later restart.
        return  MusicFileController.isIsRun();
    }
}
