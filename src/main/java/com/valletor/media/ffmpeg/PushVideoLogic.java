/*
 * Uploads queued videos, each with a cover image, that are stored as database rows, one at a time
 * on a worker thread. startServer loads every row into videoQueue under a lock, and peekNextTask
 * then takes each entry. For each entry, postServerTasks checks the network and fetches an upload
 * token, uploadQiniuVideo sends the cover and then the video through the Qiniu UploadManager, and
 * postServer registers both keys with the backend API. Each outcome updates one shared
 * notification; success deletes the row and posts a VideoEvent, while failure leaves the row for a
 * later run. stopServer sets a volatile flag that halts the queue and cancels the upload in
 * flight.
 */
package com.valletor.media.ffmpeg;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.TokenQ;
import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.BitmapUtils;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.ThreadUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.valletor.media.R;
import com.valletor.media.event.VideoEvent;
import com.valletor.media.model.PushVideoBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Exchanger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PushVideoLogic {
    private String tag = "PushVideoLogic";
    /**
     * Written by stopServer from any thread and read by the worker and the upload's cancellation
     * signal, hence volatile; startServer clears it at the start of each run.
     */
    private volatile boolean isCancelled;// 是否取消任务
    /**
     * Rendezvous between the worker blocked in upload_qiniu and the upload completion callback,
     * which hands over the resulting key.
     */
    private final Exchanger<String> exchanger = new Exchanger<>();
    private TokenQ tokenQ;//上传 token
    /**
     * Set by the completion callback to the uploaded key, or left null on failure; reset before
     * every upload.
     */
    private String resultKey;
    /**
     * Every status and progress update reuses this id, so each notify replaces the previous
     * notification.
     */
    private int notificationID = 0x1001;
    /**
     * Filled by checkDB and drained by peekNextTask, on the worker chain that startServer runs
     * under reentrantLock.
     */
    private final LinkedList<PushVideoBean> videoQueue = new LinkedList<>();
    /**
     * Serializes runs of startServer, so a second start waits until the current chain of tasks
     * returns.
     */
    private ReentrantLock reentrantLock = new ReentrantLock();
    /**
     * Main-thread handler used to show toasts from the worker thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Returns without taking the next task when offline or when no token could be obtained, so the
     * remaining queue and rows wait for the next startServer.
     */
    public void postServerTasks(PushVideoBean videoPhotoBean) {
        LogUtils.i(tag, "postServerTasks");
        if (!NetworkUtils.isNetworkConnected(AppBase.application)) {
            eventTaskAction("等待联网");
            finishAllTask();
            return;
        }
        // The token is fetched at most once per run because startServer resets tokenQ; the check
        // below only sees a token if getToken's onNext ran before subscribe returned.
        if (tokenQ == null) {
            getToken();
        }
        if (tokenQ != null) {
            uploadQiniuVideo(videoPhotoBean);
        } else {
            eventTaskAction("网络异常");
            finishAllTask();
        }
    }

    /**
     * Uploads the cover first and then the video, skipping any part whose key is already stored;
     * each new key is written to the database before its local file is deleted, so a later run
     * resumes after the last finished part.
     */
    private void uploadQiniuVideo(PushVideoBean videoPhotoBean) {
        LogUtils.i(tag, "uploadQiniuVideo");

        if (TextUtils.isEmpty(videoPhotoBean.qiniu_thumbnail_key)) {
            String key = upload_qiniu(videoPhotoBean.thumbnailPath, tokenQ.getPicture(), MIME_TYPE_IMAGE);
            LogUtils.i(tag, "upload_qiniu image OVER key=" + key);
            // An empty key means failure or cancellation: a paused task stops without moving on,
            // while a failure reports and advances to the next task; in both cases the row stays
            // in the database.
            if (TextUtils.isEmpty(key)) {
                if (isCancelled) {
                    eventTaskAction("任务已暂停");
                } else {
                    errorTaskToNext("上传封面图失败");
                }
                return;
            }
            videoPhotoBean.qiniu_thumbnail_key = key;
            updateDB(videoPhotoBean);
            FileUtils.deleteFile(videoPhotoBean.thumbnailPath);
        }
        // Checked between the two uploads so that a pause requested during the cover upload does
        // not start the video.
        if (isCancelled) {
            eventTaskAction("任务已暂停");
            return;
        }
        if (TextUtils.isEmpty(videoPhotoBean.qiniu_video_key)) {
            String key = upload_qiniu(videoPhotoBean.covertVideoPath, tokenQ.getVideo(), MIME_TYPE_VIDEO);
            LogUtils.i(tag, "upload_qiniu video OVER key=" + key);
            if (TextUtils.isEmpty(key)) {
                if (isCancelled) {
                    eventTaskAction("任务已暂停");
                } else {
                    errorTaskToNext("上传视频失败");
                }
                return;
            }
            videoPhotoBean.qiniu_video_key = key;
            updateDB(videoPhotoBean);
            FileUtils.deleteFile(videoPhotoBean.covertVideoPath);
        }
        postServer(videoPhotoBean);
    }

    /**
     * Reports a failure by toast and notification, then continues the queue; the failed item was
     * already polled, so it is retried only after startServer reloads the database.
     */
    public void errorTaskToNext(final String errorMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(x.app(), errorMsg);
            }
        });
        eventTaskAction(errorMsg);
        peekNextTask();
    }

    private final UploadManager uploadManager = new UploadManager();

    /**
     * Time of the last progress notification; reset to 0 before each upload so the first progress
     * callback always updates the notification.
     */
    private long refreshTime = 0;

    /**
     * 在子线程中同步上传文件，阻塞直到上传回调通过 exchanger 交回结果 key（失败时为 null）
     */
    private String upload_qiniu(final String filePath, String token, final String mimeType) {
        // Must run off the main thread because the exchange below blocks until the upload
        // completes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtils.i(tag, "当前线程必须是子线程");
            return null;
        }
        LogUtils.i(tag, "upload_qiniu  mimeType=" + mimeType);
        refreshTime = 0;
        resultKey = null;
        uploadManager.put(filePath, null, token, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                LogUtils.i(tag, "   responseInfo =" + responseInfo);
                try {
                    if (responseInfo != null && responseInfo.isOK()) {
                        resultKey = response.getString("key");
                    } else {
                        LogUtils.i(tag, "upload_qiniu Fail");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The exchange runs on another pool thread so the callback's own thread is not
                    // blocked waiting for the worker; it sits in finally so the worker is released
                    // even when reading the key throws.
                    ThreadUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                exchanger.exchange(resultKey);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }, new UploadOptions(null, mimeType, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.logInfo(tag, "upload_qiniu progress  key=" + key + ": " + percent);
                if (isCancelled) {
                    return;
                }

                // Throttles notification updates to at most one per second.
                if (System.currentTimeMillis() - refreshTime >= 1000) {
                    refreshTime = System.currentTimeMillis();
                    String title = MIME_TYPE_IMAGE.equals(mimeType) ? "上传封面图" : "上传视频";
                    eventTaskProgress(title, percent);
                }
            }
        }, new UpCancellationSignal() {
            // Lets stopServer abort the upload in flight through the shared flag.
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));


        try {
            // Sends a placeholder and receives the callback's key, which is null on failure; an
            // interrupt also yields null.
            return exchanger.exchange("ok");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    private NotificationManager mNotifyManager = (NotificationManager) AppBase.application.getSystemService(Context.NOTIFICATION_SERVICE);
    private final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppBase.application, "tiao");


    /**
     * 任务执行进度
     */
    private void eventTaskProgress(String msg, double progress) {
        // percent is treated as a fraction from 0 to 1 and truncated to whole percent, e.g. 0.456
        // gives 45.
        int progress_int = (int) (progress * 100);
        mBuilder.setContentTitle("跳跳舞蹈")
                .setOngoing(true)
                .setContentText(msg)
                .setContentInfo(progress_int + "%")
                .setSmallIcon(android.R.drawable.stat_sys_upload);

        mBuilder.setProgress(100, progress_int, false);
        mNotifyManager.notify(notificationID, mBuilder.build());
    }

    /**
     * 任务事件
     */
    private void eventTaskAction(String action) {
        // Replaces the notification text with a status message; setOngoing keeps it from being
        // swiped away until closeProgressBar cancels it.
        mBuilder.setContentTitle("跳跳舞蹈")
                .setOngoing(true)
                .setContentText(action)
                .setLargeIcon(BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(AppBase.application, R.mipmap.ic_launcher)))
                .setSmallIcon(android.R.drawable.stat_notify_sync);
        mNotifyManager.notify(notificationID, mBuilder.build());

    }

    /**
     * Called in startServer's finally, so the notification is removed once the run's chain
     * returns, including after the last status message.
     */
    public void closeProgressBar() {
        mNotifyManager.cancel(notificationID);
    }

    /**
     * Only sets the flag: the task in progress stops at its next check, and peekNextTask takes no
     * further tasks until startServer clears it.
     */
    public void stopServer() {
        isCancelled = true;
    }

    private void getToken() {
        LogUtils.i(tag, "getToken");
        // tokenQ is set only from onNext; on error it stays null and postServerTasks reports a
        // network problem.
        Api.instance.getUploadTokenSync().subscribe(new Observer<TokenQ>() {
            @Override
            public void onError(final String msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(AppBase.application, "上传失败：" + msg);
                    }
                });
                LogUtils.i(tag, "getToken = onError");
            }

            @Override
            public void onNext(TokenQ token) {
                tokenQ = token;
                LogUtils.i(tag, "getToken = onNext");
            }
        });
    }

    /**
     * Registers the already uploaded keys and the metadata with the backend; coordinates are sent
     * as strings.
     */
    private void postServer(final PushVideoBean video) {
        LogUtils.i(tag, "postServer   task=" + video);
        Api.instance.uploadVideoSync(video.description,
                video.group,
                "video",
                video.qiniu_thumbnail_key,
                video.qiniu_video_key,
                video.address,
                "" + video.longitude,
                "" + video.latitude,
                video.jobId)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(String msg) {
                        LogUtils.i(tag, "postServer  e=" + msg);
                        errorTaskToNext(msg);
                    }

                    @Override
                    public void onNext(String videoPhotoBeen) {
                        LogUtils.i(tag, "postServer  videoPhotoBeen=" + videoPhotoBeen);
                        successTask(video);
                    }
                });

    }

    /**
     * 单个任务执行成功
     */
    private void successTask(PushVideoBean videoPhoto) {
        // Deletes the row before announcing success, so a later startServer will not upload the
        // same video again.
        LogUtils.i(tag, "successTask");
        delectDB(videoPhoto);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(x.app(), "视频上传成功");
            }
        });
        eventTaskAction("上传完成");
        EventBus.getDefault().post(new VideoEvent(videoPhoto));
        peekNextTask();// 进入下一个任务
    }

    /**
     * 启动上传服务
     */
    public void startServer() {
        if (NetworkUtils.checkNetWorkOrToast(AppBase.application)) return;
        LogUtils.i(tag, "startServer");
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The lock is held until peekNextTask returns, which covers the tasks chained
                // synchronously from it.
                reentrantLock.lock();
                isCancelled = false;
                try {
                    // Clearing the token forces a fresh one for each run.
                    tokenQ = null;
                    checkDB();
                    peekNextTask();
                } finally {
                    closeProgressBar();
                    reentrantLock.unlock();
                }
            }
        });

    }

    /**
     * 任务执行完成
     */
    private void finishAllTask() {
        LogUtils.i(tag, "finishAllTask   任务完成");
    }

    /**
     * 任务执行过程
     */
    public void peekNextTask() {
        // Tasks chain by recursion: each finished, failed or discarded task calls back here, so
        // the run ends when the queue is empty, the flag is set, or a step returns without calling
        // it.
        LogUtils.i(tag, "peekNextTask  size=" + videoQueue.size());
        if (isCancelled || videoQueue.isEmpty()) {
            finishAllTask();
            return;
        }
        PushVideoBean videoBean = videoQueue.poll();
        LogUtils.i(tag, "videoBean=" + videoBean.toString());
        // A task with neither a stored key nor its local file can never finish, so its row is
        // deleted and the next task taken.
        if (checkTaskError(videoBean)) {// 任务异常
            LogUtils.i(tag, "checkTaskError 删除任务");
            delectDB(videoBean);
            peekNextTask();
            return;
        }
        postServerTasks(videoBean);// 执行任务的方法
    }

    /**
     * A part counts as missing only if it has no uploaded key and no local file; after a
     * successful part its file is deleted, which passes this check because its key is then set.
     */
    private boolean checkTaskError(PushVideoBean videoPhoto) {
        if (TextUtils.isEmpty(videoPhoto.qiniu_video_key)
                && !new File(videoPhoto.covertVideoPath).exists()) {// 视频文件不存在
            return true;
        }
        if (TextUtils.isEmpty(videoPhoto.qiniu_thumbnail_key)
                && !new File(videoPhoto.thumbnailPath).exists()) {// 缩略图文件不存在
            return true;
        }
        return false;
    }

    private void checkDB() {
        try {
            // Cleared first so a failed query leaves an empty queue and the run ends at once
            // instead of reusing old entries.
            videoQueue.clear();
            List<PushVideoBean> list = DBTolls.getInstace().getDbManager().findAll(PushVideoBean.class);
            if (list != null) {
                videoQueue.addAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are only printed, so callers continue as if the write succeeded.
     */
    public void updateDB(PushVideoBean photoBean) {
        try {
            DBTolls.getInstace().getDbManager().update(photoBean);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As in updateDB, failures are printed and ignored.
     */
    public void delectDB(PushVideoBean photoBean) {
        try {
            DBTolls.getInstace().getDbManager().delete(photoBean);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String MIME_TYPE_VIDEO = "video/mp4";
    /**
     * Also compared in the progress callback to pick the cover-upload title.
     */
    public static final String MIME_TYPE_IMAGE = "image/jpeg;image/png";


}
