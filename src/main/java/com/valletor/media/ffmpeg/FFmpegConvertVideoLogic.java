/*
 * Runs one cut-and-transcode job on a worker thread while a progress dialog that cannot be
 * dismissed is shown, then reports the outcome to an FFmpegConvertCallback. convertVideo checks
 * free space and the running flag, builds the dialog and hands covertVideo to ThreadUtils.
 * covertVideo derives the output path, gets the arguments from FFmpegCMD.getVideoCmd and runs them
 * through the FFmpegUtils singleton, deleting the output when the result is 3. Progress updates
 * and the final result are posted through the handler, so dialog changes happen on that thread.
 * The cancel button goes through stopFFmpeg.
 */
package com.valletor.media.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ThreadUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.valletor.ffmpeg.FFmpegCallBack;
import com.valletor.ffmpeg.FFmpegUtils;
import com.valletor.media.R;
import com.valletor.media.model.PushVideoBean;

import java.io.File;

public class FFmpegConvertVideoLogic {
    String tag = "FFmpegConvertVideoLogic";
    private Context context;
    /**
     * Cut span in milliseconds of the current job; set in convertVideo and used by the progress
     * callback to compute percentages.
     */
    private double duration;
    FFmpegConvertCallback convertCallback;
    /**
     * Made with the no-argument constructor, so it posts to the Looper of the thread that builds
     * this object; dialog updates and the final callback run there.
     */
    private Handler handler;

    /**
     * Shared by the worker, the handler thread and the cancel button, hence volatile: isStop marks
     * a user cancel, and isRunState is true from worker start until the result has been delivered.
     */
    private volatile boolean isStop;
    private volatile boolean isRunState;
    MaterialDialog materialDialog;
    private final FFmpegUtils fFmpegUtils;
    private FileRoot fileRoot;

    public FFmpegConvertVideoLogic(Context context, FFmpegConvertCallback convertCallback) {
        this.context = context;
        this.convertCallback = convertCallback;
        handler = new Handler();
        fileRoot = new FileRoot(context);
        fFmpegUtils = FFmpegUtils.getInstance();
    }

    /**
     * Dismisses a showing dialog; the reference is cleared only in that case, so a built but
     * hidden dialog stays referenced.
     */
    public void onDestory() {
        if(materialDialog != null) {
            if(materialDialog.isShowing()) {
                materialDialog.dismiss();
                materialDialog = null;
            }
        }
    }

    /**
     * Asks FFmpegUtils to abort the running ffmpeg and records the cancel, so later progress
     * updates are dropped and the callback reports isStop.
     */
    public void stopFFmpeg() {
        fFmpegUtils.exitffmpeg();
        isStop = true;
    }

    /**
     * 开启转码。异步执行
     */
    public void convertVideo(PushVideoBean pollTask) {
        // Refuses to start when less than 200 MB is free, or while an earlier job has not yet
        // delivered its result.
        boolean storage = Tools.checkStorageSize(context, 200);
        if(!storage) {
            ToastUtils.showLongToast(context, "内存空间不足200MB，请清理后在试");
            return;
        }
        if(isRunState) {
            ToastUtils.showLongToast(context, "正在取消转码，请稍后");
            return;
        }
        // Dismisses any dialog left from an earlier job before building a new one.
        onDestory();
        duration = pollTask.endCutTime - pollTask.startCutTime;
        materialDialog = new MaterialDialog.Builder(context)
                .canceledOnTouchOutside(false) //点击外部不许关闭窗口
                .cancelable(false)//点击返回键不许关闭
                .content("视频转码中")
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100)
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(context, R.color.green))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        stopFFmpeg();
                    }
                })
                .build();
        materialDialog.show();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The flags are set on the worker thread, so an isStop left from an earlier cancel
                // is cleared for this run.
                isRunState = true;
                isStop = false;
                // Blocks this worker thread for the whole ffprobe and ffmpeg run.
                final boolean isResult = covertVideo(pollTask);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(materialDialog != null) {
                            if(materialDialog.isShowing()) {
                                materialDialog.dismiss();
                            }
                        }
                        convertCallback.ffmpegCallBack(isResult, isStop);
                        // Cleared only after the callback, so convertVideo keeps refusing new jobs
                        // until the caller has been told the outcome.
                        isRunState = false;
                    }
                });
            }
        });

    }

    private boolean covertVideo(PushVideoBean pollTask) {
        LogUtils.i(tag, "covertVideo pollTask="+pollTask);
        // The output name depends only on the source path, so converting the same source again
        // reuses and overwrites the same mp4.
        String pathMD5 = StringUtils.encryptWithMD5(pollTask.originalPath);
        File editVideoPath = fileRoot.getEditVideo(pathMD5 + ".mp4");

        // Must be set before getVideoCmd, because the built command writes to covertVideoPath.
        pollTask.covertVideoPath = editVideoPath.getAbsolutePath();

        String[] paramsCmd = FFmpegCMD.getVideoCmd(pollTask);
        int result = fFmpegUtils.execffmpeg(paramsCmd, new FFmpegCallBackProgress());
        //手动结束转码时，删除已生成的文件
        if(editVideoPath.exists() && result == 3) {
            editVideoPath.delete();
            LogUtils.i(tag, "转码手动结束  文件已删除");
        } else {
            LogUtils.i(tag, "转码结束  result=" + result);
        }
        // Only result 0 counts as success; any other result, including 3, returns false.
        return result == 0;
    }

    /**
     * Bridges ffmpeg progress to the dialog; only onProgress and onCallBackLog do anything.
     */
    private class FFmpegCallBackProgress implements FFmpegCallBack {

        @Override
        public void onProgress(int total, final int progress) {
            // Drops updates after a cancel, or once the job is no longer marked running.
            if (isStop || !isRunState) return;
            if (duration > 1 && progress > 0) {
                //计算进度
                final int rate = (int) (progress / duration * 100);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(materialDialog != null) {
                            if(materialDialog.isShowing()) {
                                materialDialog.setProgress(rate);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onCallBackPrint(String message) {
        }

        @Override
        public void onCallBackLog(String message) {
            Log.i("ffmpeg", message);
        }

        @Override
        public void onFailure(int i) {
        }

        @Override
        public void onSuccess() {
        }
    }

    /**
     * Receives the outcome on the handler's thread: isSucceed is true only when ffmpeg returned 0,
     * and isStop tells whether stopFFmpeg was called during the run.
     */
    public interface FFmpegConvertCallback {
        void ffmpegCallBack(boolean isSucceed, boolean isStop);
    }


}
