/*
 * Processes one queue item at a time for DController. startQueue dispatches by item type to
 * convert methods defined in its base classes, which lead to startDownloadFile. downloadFile2 then
 * fetches the URL with xUtils' x.http().get into the given file and forwards progress to
 * DownloadEvent. Success and error callbacks hand their work to FileDownServer.execute:
 * overDownloadFile routes the file to the matching finish method, and errorDownload marks the item
 * as failed. Every path ends in finishFileDownload, which either continues with startVideoDownload
 * or startTrainVideoDownload, or clears _isRun and calls FileCallBack.onFinishQueue so DController
 * picks the next item.
 */
package com.caldenix.aaron.download;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.MusicDao;
import com.caldenix.aaron.mode.dao.TrainDetailDao;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.mode.dao.VideoTrainDao;
import com.caldenix.aaron.server.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FileLogic extends FileLogicTrainDetail{

    private String tag="FileLogic";
    /**
     * Holds the request in flight; each download replaces it, and stopQueue and onDestory cancel
     * it.
     */
    private Callback.Cancelable  cancelable;
    private boolean requestStop;
    private FileCallBack fileCallBack;
    /**
     * Lets only one item run at a time; startQueue ignores calls while it is set, until
     * finishFileDownload, stopQueue or onDestory clears it.
     */
    private boolean _isRun;

    public FileLogic(FileRoot mFileRoot, DBTolls mDbTools,FileCallBack fileCallBack) {
        super(mDbTools, mFileRoot);
        this.fileCallBack = fileCallBack;
    }

    /**
     * A null item returns without any callback, so the caller must detect the end of its queue
     * itself, as DController.startNextQueue does.
     */
    public void startQueue(FileBaseDao dao){
        if (_isRun)
            return;
        if (dao==null)
            return;
        _isRun=true;
        requestStop=false;
        if (dao instanceof MusicDao){
            convertMusic(dao);
        }else if (dao instanceof CourseDetail){
            CourseDetail cd=(CourseDetail)dao;
            convertCourseDetail(cd);
        }else if (dao instanceof CircleDetails){
            convertCircleDetails(dao);
        }else if (dao instanceof TrainDetailDao){
            convertTrain((TrainDetailDao)dao);
        }else{
            LogUtils.i(tag,"--------------什么鬼错误-------------");
        }
    }

    public void stopQueue(){
        requestStop=true;
        if (cancelable!=null)
            cancelable.cancel();
        _isRun=false;
        // Sends the current item's ID first, then "0", so listeners refresh that item and then see
        // that nothing is running.
        notifyDataChange();
        notifyDataChangeOver();
    }
    public void onDestory(){
        _isRun=false;
        if (cancelable!=null)
            cancelable.cancel();
    }
    /**
     * A VideoDao or VideoTrainDao result goes to startVideoDownload or startTrainVideoDownload and
     * does not end the queue item. Any other item clears _isRun before the callback, so
     * DController can start the next item from inside onFinishQueue.
     */
    @Override
    protected void finishFileDownload(FileBaseDao dao,boolean isCompleted) {

        if (dao instanceof VideoDao){
            startVideoDownload();
            return;
        }else if (dao instanceof VideoTrainDao){
            startTrainVideoDownload();
            return;
        }
        _isRun=false;
        fileCallBack.onFinishQueue(dao,isCompleted);
    }
    private void notifyDataChange(){
        DownloadEvent.refreshFileState(currentFileType,currentID,currentID2);
    }
    public void notifyDataChangeOver(){
        DownloadEvent.refreshFileState(currentFileType,"0","");
    }
    private void notifyDataChangeProgress(int soFarBytes, int totalBytes) {
      DownloadEvent.refreshFileProgress(currentFileType,currentID,currentID2,soFarBytes, totalBytes,currentIndex,maxCount);
    }
    @Override
    protected void updataFileBaseDao(FileBaseDao dao){
        dbTolls.saveOrUpdate(dao);
        notifyDataChange();
    }
    private void errorDownload(FileBaseDao dao){
        // After a stop request, the failure is not written as STATE_ERROR, so the item keeps its
        // stored state. finishFileDownload still runs, but DController's own requestStop makes it
        // ignore the callback.
        if(!requestStop){
            dao.setFileState(FileBaseDao.STATE_ERROR);
            dao.setErrorState(1);
            updataFileBaseDao(dao);
        }
        finishFileDownload(dao,false);
    }
    @Override
    protected void startDownloadFile(final FileBaseDao dao,final String url,final File saveFile){
        // After stopQueue clears _isRun, a convert step that reaches this point does not open a
        // new request.
        if (!_isRun)
            return;
        LogUtils.i(tag,"startDownloadFile       proxy3   url ="+url);
        downloadFile2(dao,url,saveFile);

    }
    private void downloadFile2(final FileBaseDao baseDao, final String url, final File file){
        RequestParams params=new RequestParams(url);
        params.setSaveFilePath(file.getAbsolutePath());
        params.setCancelFast(true);

        // Only the latest request is kept, so cancel reaches the active download only.
        cancelable=x.http().get(params, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onSuccess(final File result) {
                        LogUtils.i(tag,"completed   result.length()="+result.length());
                            // Success and error handling run in FileDownServer.execute, not in the
                            // xUtils callback itself, because the follow-up may rename files,
                            // write to the database and start the next download.
                            FileDownServer.execute(new Runnable() {
                                @Override
                                public void run() {
                                        overDownloadFile(baseDao,result);
                                }
                            });
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtils.i(tag,"ex="+ex);
                            FileDownServer.execute(new Runnable() {
                                @Override
                                public void run() {
                                     errorDownload(baseDao);
                                }
                            });
                        if (ex!=null)
                        ex.printStackTrace();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        LogUtils.i(tag,"onCancelled  "+cex);
                         // A cancelled request goes only to onPaused, so neither
                         // finishFileDownload nor onFinishQueue runs for it.
                         onPaused(baseDao);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onWaiting() {

                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        notifyDataChangeProgress((int) current, (int)total);
                    }
                });
    }
    private void downloadFile(final FileBaseDao dao, String url, final File file){
    }
    private void onPaused(FileBaseDao dao){
    }
    private void overDownloadFile(FileBaseDao dao,File result){
        // Any result under 10240 bytes counts as a failed download. For example, a 5000-byte
        // response is marked as an error rather than saved.
        if(result.length()<10240){
            LogUtils.i(tag,"----------这是下载了什么鬼东西-------------");
            errorDownload(dao);
            return;
        }
        if (dao instanceof MusicDao){
            finishMusic(dao,result);
        }else  if (dao instanceof VideoDao){
            finishVideo((VideoDao)dao,result);
        }else  if (dao instanceof CircleDetails){
            finishCircleDetails(dao,result);
        }else if (dao instanceof VideoTrainDao){
            finishTrainVideo((VideoTrainDao)dao,result);
        }else{
            LogUtils.i(tag,"----------什么鬼错误-------------");
        }
    }
    /**
     * Implemented by DController, which advances or ends its queue each time an item is finished.
     */
    public interface FileCallBack{
        void onFinishQueue(FileBaseDao dao,boolean isCompleted);
    }
}
