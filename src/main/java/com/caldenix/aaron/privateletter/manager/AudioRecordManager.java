/*
 * Drives a press-and-hold voice message through three calls: startRecord when the button goes
 * down, optionally willCancelRecord or continueRecord as the finger moves, and stopRecord on
 * release. stopRecord then either deletes the file or passes it to sendVoice, which posts
 * AudioSendEvent states. The singleton keeps the recorder, file, start time, cancel flag, hint
 * popup and target conversation in fields between these calls. At 60 seconds the recorder's info
 * listener calls stopRecord itself, so the later release call finds no recorder and returns.
 */
package com.caldenix.aaron.privateletter.manager;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

import java.io.File;

/**
 * Records a voice message while the voice button is held (at most 60 seconds) and sends it to the
 * conversation when released; a hint over the screen shows while recording. The chat screen
 * follows the message through AudioSendEvent.
 */
public class AudioRecordManager {
    /**
     * Both the recorder's hard limit and the cap on the reported length in seconds.
     */
    private static final int MAX_DURATION = 60 * 1000;
    /**
     * Recordings shorter than this many milliseconds are deleted, not sent.
     */
    private static final int MIN_DURATION = 1000;

    private static AudioRecordManager instance;

    /**
     * Non-null only between a successful start and stopRecord, so it works as the recording flag.
     */
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancel;
    private PopupWindow popup;
    private TextView tvHint;
    /**
     * Taken from the root view at each start and used for the cache dir, the hint and toasts.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void startRecord(View rootView, Conversation.ConversationType conversationType, String targetId) {
        // An unfinished recording is ended through stopRecord first, so it is sent if it is long
        // enough and not cancelled.
        if (recorder != null) {
            stopRecord();
        }
        this.context = rootView.getContext();
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.cancel = false;
        // The millisecond timestamp gives each recording its own file in the app cache dir.
        audioFile = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder mr = new MediaRecorder();
        try {
            // MediaRecorder needs this order (source, format, encoder, output file), and all of it
            // before prepare.
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mr.setOutputFile(audioFile.getAbsolutePath());
            mr.setMaxDuration(MAX_DURATION);
            mr.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder r, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecord();
                    }
                }
            });
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            LogUtils.e("AudioRecordManager start: " + e);
            mr.release();
            audioFile.delete();
            audioFile = null;
            ToastUtils.showToast(context, "录音失败");
            return;
        }
        // Assigned only after start succeeded.
        recorder = mr;
        // elapsedRealtime is monotonic, so a wall-clock change during recording cannot distort the
        // duration.
        startTime = SystemClock.elapsedRealtime();
        showPopup(rootView);
    }

    /**
     * The finger moved up: releasing now drops the recording.
     */
    public void willCancelRecord() {
        cancel = true;
        // tvHint is null when not recording, so these calls then only set the flag.
        if (tvHint != null) tvHint.setText("松开手指，取消发送");
    }

    /**
     * The finger moved back down: releasing sends again.
     */
    public void continueRecord() {
        cancel = false;
        if (tvHint != null) tvHint.setText("手指上滑，取消发送");
    }

    public void stopRecord() {
        // The hint is dismissed even when no recording is running.
        dismissPopup();
        if (recorder == null) return;
        MediaRecorder mr = recorder;
        // Cleared before stop, so a second call, such as the max-duration listener followed by the
        // button release, returns at the check above.
        recorder = null;
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            mr.stop();
        } catch (RuntimeException e) {
            // stopped right after start: no audio was written
            ok = false;
        }
        mr.release();
        // A recording of 800 ms, one that failed to stop, or a cancelled one is deleted. The
        // too-short toast is skipped only for a deliberate cancel.
        if (cancel || !ok || duration < MIN_DURATION) {
            if (!cancel) ToastUtils.showToast(context, "录音时间太短");
            audioFile.delete();
            return;
        }
        // Duration is capped at 60000 ms, cast to int and divided, which truncates. 4500 ms gives
        // 4 seconds; 61200 ms gives 60.
        int seconds = (int) Math.min(MAX_DURATION, duration) / 1000;
        sendVoice(Uri.fromFile(audioFile), seconds);
    }

    private void sendVoice(Uri uri, int seconds) {
        // The sender's profile travels inside the message. It is null if RongUtils has no current
        // user yet.
        VoiceMessage voice = VoiceMessage.obtain(uri, seconds);
        voice.setUserInfo(RongUtils.getCurrentUser());
        Message message = Message.obtain(targetId, conversationType, voice);
        // The string is the push text; the push data is null.
        RongIMClient.getInstance().sendMessage(message, "[语音]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                EventBus.getDefault().post(new AudioSendEvent(message, AudioSendEvent.ATTACHED));
            }

            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(new AudioSendEvent(message, AudioSendEvent.SENT));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                EventBus.getDefault().post(new AudioSendEvent(message, AudioSendEvent.FAILED));
            }
        });
    }

    /**
     * The hint is a dark translucent TextView centred over the root view. Its padding is 20 dp, so
     * a density of 3 gives 60 px.
     */
    private void showPopup(View rootView) {
        tvHint = new TextView(context);
        tvHint.setText("手指上滑，取消发送");
        tvHint.setTextColor(Color.WHITE);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHint.setBackgroundColor(0x99000000);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        tvHint.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(tvHint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        tvHint = null;
    }
}
