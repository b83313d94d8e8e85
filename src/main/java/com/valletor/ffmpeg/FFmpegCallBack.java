/*
 * Callbacks for one execffmpeg run: onStart comes first, then onSuccess for code 0 or onFailure
 * with the non-zero code.
 */
package com.valletor.ffmpeg;

/**
 * Callbacks of one ffmpeg run.
 */
public interface FFmpegCallBack {

    /**
     * @param progress the time of the output written so far
     */
    void onProgress(int total, int progress);

    void onStart();

    void onCallBackPrint(String message);

    void onCallBackLog(String message);

    void onFailure(int code);

    void onSuccess();
}
