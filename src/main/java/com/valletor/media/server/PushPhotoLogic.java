/*
 * Uploads local image files one after another with the Qiniu UploadManager, collecting a
 * path-to-key map and reporting through PhotoPushFinish. addPhotoEvent discards the previous run
 * and calls startQueue, which reuses a key already in saveKeyList or uploads the next file, and
 * each success calls startQueue again. An empty path, missing file, failed response or missing key
 * ends the run with error true; an emptied queue ends it with error false.
 */
package com.valletor.media.server;

import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.caldenix.aaron.mode.TokenQ;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片队列
 */

public class PushPhotoLogic {
    private final LinkedList<String> photoTaskDaos = new LinkedList<>();
    /**
     * Results of the current run; the same map object goes to the listener and is cleared by the
     * next onStop.
     */
    private final HashMap<String, String> keyList = new HashMap<>();
    private UploadManager uploadManager;
    private boolean isCancelled;
    /**
     * Counts runs; each upload captures it and its callbacks compare against it, so callbacks of a
     * superseded run do nothing and cancel their upload.
     */
    private volatile int batch;
    private PhotoPushFinish pushFinish;

    public interface PhotoPushFinish {
        void pushPhotoFinish(HashMap<String, String> keyList, boolean error);

        void pushPhotoProgress(int count, double percent);
    }

    public PushPhotoLogic(PhotoPushFinish pushFinish) {
        this.pushFinish = pushFinish;
        uploadManager = new UploadManager();
    }

    public void onStop() {
        keyList.clear();
        photoTaskDaos.clear();
        isCancelled = true;
    }

    public void addPhotoEvent(ArrayList<String> photos, TokenQ token) {
        // onStop runs first so the old queue and results are dropped and its upload cancelled;
        // isCancelled is then reset, but the raised batch still cancels that old upload.
        onStop();
        batch++;
        isCancelled = false;
        photoTaskDaos.addAll(photos);
        startQueue(token);
    }

    /**
     * Static, so cached keys are shared by every instance for the life of the process and survive
     * onStop.
     */
    private static final HashMap<String, String> saveKeyList = new HashMap<>();//记录上传成功的图片路径(有些任务失败，上次成功的不用上传了)

    private void startQueue(TokenQ token) {
        if (!photoTaskDaos.isEmpty()) {
            String path = photoTaskDaos.pollFirst();
            if (!TextUtils.isEmpty(path)) {
                //看看之前有没有保存key
                if (saveKeyList.containsKey(path)) {
                    //有就直接返回key,不用重复上传
                    String key = saveKeyList.get(path);
                    if (!TextUtils.isEmpty(key)) {
                        //已有过上传成功
                        keyList.put(path, key);
                        // Cached hits recurse at once without uploading: three cached paths give
                        // three nested calls and then a finish with error false.
                        startQueue(token);
                        return;
                    }
                }
                if (new File(path).exists()) {
                    upload_qiniu(path, token);
                } else {
                    // A missing file reports failure with the keys gathered so far, and paths
                    // still queued are not processed.
                    pushFinish.pushPhotoFinish(keyList, true);
                }
            } else {
                pushFinish.pushPhotoFinish(keyList, true);
            }
        } else {
            //全部上传完成
            pushFinish.pushPhotoFinish(keyList, false);
        }
    }

    private void upload_qiniu(String file_path, TokenQ token) {
        refreshTime = 0;
        final int uploadBatch = batch;
        // The key argument is null, so the stored key is read back from the response's "key"
        // field; getString throws if it is absent, which falls through to the error report.
        uploadManager.put(file_path, null, token.getPicture(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                        LogUtils.i("qiniu", "upload_qiniu   responseInfo =" + (responseInfo != null ? responseInfo.toString() : ""));
                        if (uploadBatch != batch) {
                            return;
                        }
                        if (responseInfo != null && responseInfo.isOK()) {
                            try {
                                String session_id = response.getString("key");
                                keyList.put(file_path, session_id);
                                saveKeyList.put(file_path, session_id);//记住上传成功的图片
                                startQueue(token);
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        pushFinish.pushPhotoFinish(keyList, true);
                    }
                }, new UploadOptions(null, "image/jpeg;image/png", false, new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        Log.i("qiniu", key + ": " + percent);
                        // Allows one progress report per 500 ms: with refreshTime reset to 0 per
                        // file, events at 0, 200 and 600 ms into an upload report at 0 and 600.
                        if (System.currentTimeMillis() - refreshTime < 500)
                            return;
                        refreshTime = System.currentTimeMillis();
                        // count is the number of files finished so far; percent belongs to the
                        // current file only.
                        pushFinish.pushPhotoProgress(keyList.size(), percent);
                    }
                }, new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return PushPhotoLogic.this.isCancelled || uploadBatch != batch;

                    }
                })
        );
    }

    private long refreshTime;
}
