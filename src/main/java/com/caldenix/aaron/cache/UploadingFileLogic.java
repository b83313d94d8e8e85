/*
 * Uploads a VideoInfo in three stages: the thumbnail to Qiniu, the video file to Qiniu, then the
 * metadata to the app server. startUploading picks the first stage from the keys the record
 * already holds, so a record that failed earlier resumes where it stopped. Each stage that
 * succeeds stores its result and a state number through MyDBTools, then calls the next stage. A
 * run ends in onOver on success or onFailureOver on failure. Both reset the static isCancel,
 * isRun, progressState and progressFile fields, which all instances share and other classes read
 * statically, and then notify OnUpLoadingOver. uploadImage is a separate path that fetches a face
 * token and uploads one picture, reporting through UploadImageCallBack.
 */
package com.caldenix.aaron.cache;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.model.FaceToken;
import com.caldenix.aaron.model.QiNiuToken;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.UploadImageCallBack;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.tools.OnRequestCallBack;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用描述 自动上传
 */
public class UploadingFileLogic {
    private final static String tag = "UploadingFileLogic";

    /**
     * Set by onCancal and read by the cancellation signal passed to Qiniu. It is cleared when a
     * run starts and when onFailureOver consumes it.
     */
    private static boolean isCancel = false;
    /**
     * 标志位，标志正在上传
     */
    private static boolean isRun = false;

    /**
     * Last percent value from the Qiniu progress handler. It is reset to 0 when a run starts and
     * when it ends.
     */
    private static double progressState = 0;
    /**
     * Path of the video file in the current run, or empty when no run is active.
     */
    private static String progressFile = "";
    /**
     * Passed as the CRC option of every UploadOptions built by getOptions.
     */
    boolean checkCrc = false;
    MyDBTools myDBTools;

    public static boolean isIsRun() {
        return isRun;
    }

    /**
     * Created in both constructors, so one upload manager serves both the automatic uploads and
     * uploadImage of an instance.
     */
    UploadManager uploadManager;

    /**
     * Leaves myDBTools null. startUploading needs the MyDBTools constructor because
     * updataVideoinfo writes through myDBTools.
     */
    public UploadingFileLogic() {
        uploadManager = new UploadManager();
    }

    public UploadingFileLogic(MyDBTools myDBTools) {
        this.myDBTools = myDBTools;
        uploadManager = new UploadManager();
    }

    public static String getProgressFilePath() {
        return progressFile;
    }

    public static double getProgressState() {
        return progressState;
    }

    /**
     * Persists the record and then asks UploadingFileEventBus for a refresh, which only posts when
     * isResume is true.
     */
    private void updataVideoinfo(VideoInfo videoInfo) {
        myDBTools.saveOrUpVideoinfo(videoInfo);
        refreshState();
    }

    public void refreshState() {
        UploadingFileEventBus.refreshUploandingState();
    }

    /**
     * Shared state is reset before the listener runs, so the listener already sees no active run.
     * With finish true, removeCraft posts a removal that deletes the database record and the local
     * thumbnail and video files.
     */
    private void onOver(VideoInfo darftDB, boolean finish) {
        isRun = false;
        progressState = 0;
        progressFile = "";
        refreshState();
        if (onUpLoadingOver != null) {
            onUpLoadingOver.onOver(darftDB);
        }
        if (finish) {
            UploadingFileEventBus.removeCraft(darftDB);
        }
    }

    /**
     * Marks the record as an error and saves it, so a later startUploading retries from the first
     * stage that has no key. If onCancal caused the failure, the cancel flag is consumed and the
     * listener is not told.
     */
    private void onFailureOver(VideoInfo darftDB, boolean toast) {
        darftDB.setError(true);
        updataVideoinfo(darftDB);
        progressState = 0;
        progressFile = "";
        isRun = false;
        refreshState();
        if (isCancel) {
            isCancel = false;
        } else {
            if (onUpLoadingOver != null) {
                onUpLoadingOver.onFailureOver(darftDB, toast);
            }
        }
    }

    /**
     * Only sets the cancel flag. The running Qiniu put aborts the next time it checks isCancelled,
     * and that path then ends in onFailureOver.
     */
    public void onCancal() {
        isCancel = true;
    }

    /**
     * Does nothing while isRun is true, so only one run is active at a time. For example, a record
     * whose picKey is set but whose fileKey is empty goes to getToken(false) and only uploads the
     * video. A record with both keys set skips the token request and goes straight to
     * uploadingServer.
     */
    public void startUploading(final VideoInfo darftDB) {
        if (!isRun) {
            if (darftDB == null) {
                onOver(darftDB, false);
            } else {
                // A cancel left over from an earlier run is cleared, so it cannot stop this run.
                isCancel = false;
                darftDB.setUpload(true);
                darftDB.setError(false);
                progressFile = darftDB.getFile();
                progressState = 0d;//重新上傳，進度重新開始
                // Set before persisting, so the refresh triggered by updataVideoinfo already
                // reports the run as active.
                isRun = true;
                updataVideoinfo(darftDB);
                if (StringUtils.isNull(darftDB.getPicKey())) {
                    getToken(darftDB, true);
                } else if (StringUtils.isNull(darftDB.getFileKey())) {
                    getToken(darftDB, false);
                } else {
                    uploadingServer(darftDB);
                }
            }
        }

    }

    /**
     * Builds the options for one Qiniu put. The MIME type depends on the stage, the progress
     * handler feeds progressState, and the cancellation signal lets onCancal stop the put in
     * progress.
     */
    private UploadOptions getOptions(final boolean isPic) {
        String mimeType;
        if (isPic) {
            mimeType = "image/jpg";
        } else {
            mimeType = "application/octet-stream";
        }
        LogUtils.i(tag, "mimeType1=" + mimeType);
        UploadOptions options = new UploadOptions(params, mimeType, checkCrc, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtils.i(tag, "isPic = " + isPic + "     progress=" + percent);
                // The thumbnail and video stages write the same field, so it shows whichever stage
                // is currently reporting.
                progressState = percent;
                refreshState();
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancel;
            }
        });
        return options;
    }

    Map<String, String> params;

    /**
     * Wraps uploadManager.put. On an OK response it passes the "key" value from the response JSON
     * to onSuccess, so the key stored is the one the response returns, not the one passed in.
     */
    private void uploadingFile(String filePath, String key, String token, final boolean isPic, final OnRequestCallBack onResult) {
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject data) {
                // If the response is OK but reading "key" throws, the exception is printed and
                // reported as a failure.
                if (info.isOK()) {
                    try {
                        LogUtils.i(tag, "onResult data=" + data.toString());
                        String newkey = data.getString("key");
                        onResult.onSuccess(newkey);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onResult.onFailure(e.toString());
                    }
                } else {
                    LogUtils.i(tag, "onResult error=" + info.error + "isPic=" + isPic);
                    onResult.onFailure(info.error);
                }
            }
        }, getOptions(isPic));
    }


    /**
     * One QiNiuToken carries the picture token and the video token and key, so uploadingPic hands
     * the same object on to uploadingDarft. The pic flag picks the starting stage, and a token
     * failure ends the run with toast true.
     */
    private void getToken(final VideoInfo darftDB, final boolean pic) {
        HttpTools.onGet(new Protocol().getQiNiuToken(), new OnResultT<QiNiuToken>(QiNiuToken.class) {

            @Override
            public void onFailure1(String msgT) {
                onFailureOver(darftDB, true);
                LogUtils.i(tag, "getToken   onFailure1");
            }

            @Override
            public void onSuccess1(QiNiuToken qiNiuToken) {
                LogUtils.i(tag, "resultT  getToken=" + qiNiuToken.toString());
                if (pic) {
                    uploadingPic(darftDB, qiNiuToken);
                } else {
                    uploadingDarft(darftDB, qiNiuToken);
                }
            }
        });
    }

    /**
     * A thumbnail path that is empty, missing or unreadable fails with toast true, but a failed
     * Qiniu put fails with toast false. On success the record stores picKey and state 2 before the
     * video stage starts.
     */
    private void uploadingPic(final VideoInfo darftDB, final QiNiuToken qiNiuToken) {
        LogUtils.i(tag, "uploadingPic=" + darftDB.getThumb());
        if (StringUtils.isNull(darftDB.getThumb())) {
            LogUtils.i(tag, "uploadingPic   isNull");
            onFailureOver(darftDB, true);
        } else {
            File file = new File(darftDB.getThumb());
            if (file.exists() && file.canRead()) {
                uploadingFile(darftDB.getThumb(), null, qiNiuToken.getPic(), true, new OnRequestCallBack() {

                    @Override
                    public void onFailure(String msgT) {
                        LogUtils.i(tag, "uploadingPic   onFailure1");
                        onFailureOver(darftDB, false);
                    }

                    @Override
                    public void onSuccess(String key) {
                        darftDB.setPicKey(key);
                        darftDB.setState(2);
                        updataVideoinfo(darftDB);
                        uploadingDarft(darftDB, qiNiuToken);
                    }
                });
            } else {
                LogUtils.i(tag, "uploadingPic   exists=" + file.exists());
                onFailureOver(darftDB, true);
            }
        }

    }

    /**
     * Uses the token's video_key as the upload key and its video value as the token. On success
     * the record stores fileKey and state 3 before the server stage starts.
     */
    private void uploadingDarft(final VideoInfo darftDB, final QiNiuToken qiNiuToken) {
        LogUtils.i(tag, "uploadingDarft=" + darftDB.getFile());
        if (StringUtils.isNull(darftDB.getFile())) {
            LogUtils.i(tag, "uploadingDarft   isNull");
            onFailureOver(darftDB, true);
        } else {
            File file = new File(darftDB.getFile());
            if (file.exists() && file.canRead()) {
                uploadingFile(darftDB.getFile(), qiNiuToken.getVideo_key(), qiNiuToken.getVideo(), false, new OnRequestCallBack() {

                    @Override
                    public void onFailure(String msgT) {
                        LogUtils.i(tag, "uploadingDarft   onFailure1");
                        onFailureOver(darftDB, false);
                    }

                    @Override
                    public void onSuccess(String key) {
                        darftDB.setFileKey(key);
                        darftDB.setState(3);
                        updataVideoinfo(darftDB);
                        uploadingServer(darftDB);
                    }
                });
            } else {
                LogUtils.i(tag, "uploadingDarft   exists=" + file.exists());
                onFailureOver(darftDB, true);
            }
        }

    }

    /**
     * Posts the stored keys and metadata to the app server, passing string values through
     * StringUtils.covertUtf8.
     */
    private void uploadingServer(final VideoInfo currentVideoInfo) {
        LogUtils.i(tag, "uploadingServer");
        MyRequestParams httpParam = new MyRequestParams();
        httpParam.addPostParams("thumb", StringUtils.covertUtf8(currentVideoInfo.getPicKey()));
        httpParam.addPostParams("content", StringUtils.covertUtf8(currentVideoInfo.getContent()));
        httpParam.addPostParams("tags", StringUtils.covertUtf8(currentVideoInfo.getTags()));
        httpParam.addPostParams("file", StringUtils.covertUtf8(currentVideoInfo.getFileKey()));
        httpParam.addPostParams("length", currentVideoInfo.getLength());
        LogUtils.i(tag, "device=" + Protocol.DEVICE);
        httpParam.addPostParams("device", StringUtils.covertUtf8(Protocol.DEVICE));
        httpParam.addPostParams("source", currentVideoInfo.getSource());
        httpParam.addPostParams("match", currentVideoInfo.getGameId());
        // Coordinates are sent only as a pair. If either one is null, both are sent as empty
        // strings.
        if (currentVideoInfo.getLatitude() != null && currentVideoInfo.getLongitude() != null) {
            httpParam.addPostParams("latitude", currentVideoInfo.getLatitude());
            httpParam.addPostParams("longitude", currentVideoInfo.getLongitude());
        } else {
            httpParam.addPostParams("latitude", "");
            httpParam.addPostParams("longitude", "");
        }
        HttpTools.onPost(new Protocol().uploadingVideoInfo(), httpParam, new OnResultT<String>(String.class) {

            @Override
            public void onFailure1(String msgT) {
                LogUtils.i(tag, "uploadingServer   onFailure1");
                onFailureOver(currentVideoInfo, false);
            }

            @Override
            public void onSuccess1(String resultT) {
                LogUtils.i(tag, "resultT  uploadingServer=" + resultT);
                // The record is saved as finished with state 4. onOver(…, true) then posts its
                // removal, so the local files go only after the server accepts the metadata.
                currentVideoInfo.setFinish(true);
                currentVideoInfo.setError(false);
                currentVideoInfo.setState(4);
                updataVideoinfo(currentVideoInfo);
                onOver(currentVideoInfo, true);
            }
        });
    }

    /**
     * Callbacks for the end of an automatic run. The toast flag is true for token, path and file
     * checks and false for failed uploads or server posts.
     */
    interface OnUpLoadingOver {
        void onOver(VideoInfo darftDB);

        void onFailureOver(VideoInfo darftDB, boolean toast);
    }

    private OnUpLoadingOver onUpLoadingOver;

    public void setOnUpLoadingOver(OnUpLoadingOver onUpLoadingOver) {
        this.onUpLoadingOver = onUpLoadingOver;
    }

    private UploadImageCallBack uploadImageCallBack;

    public UploadingFileLogic setUploadImageCallBack(UploadImageCallBack uploadImageCallBack) {
        this.uploadImageCallBack = uploadImageCallBack;
        return this;
    }

    /**
     * A null or empty path returns at once without calling either callback. Otherwise it fetches a
     * face token and uploads with its userface value.
     */
    public void uploadImage(final String pathFile) {
        if (pathFile != null && !pathFile.equals("")) {
            HttpTools.onGet(new Protocol().getFaceToken(), new OnResultT<FaceToken>(FaceToken.class) {
                @Override
                public void onSuccess1(FaceToken resultT) {
                    uploadPicture(pathFile, resultT.getUserface());
                }

                @Override
                public void onFailure1(String msgT) {
                    if (uploadImageCallBack != null) {
                        uploadImageCallBack.onFailure(msgT);
                    }
                }
            });
        }
    }

    /**
     * Uses no progress handler or cancel signal, so it does not touch isRun, isCancel or
     * progressState. If the OK response has no "key", the exception is printed and neither
     * callback runs.
     */
    private void uploadPicture(final String pathFile, String userface) {
        UploadOptions uploadOptions = new UploadOptions(null, "image/jpg", false, null, null);
        uploadManager.put(pathFile, null, userface, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (uploadImageCallBack != null) {
                    if (responseInfo.isOK()) {
                        try {
                            String faceUrl = jsonObject.getString("key");
                            uploadImageCallBack.onSuccess(faceUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        uploadImageCallBack.onFailure(s);
                    }
                }
            }
        }, uploadOptions);
    }


}
