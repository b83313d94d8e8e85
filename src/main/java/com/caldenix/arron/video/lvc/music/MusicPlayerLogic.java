/*
 * Acts as the static facade and EventBus bridge for the music player: UI code calls its static
 * methods, which post small event objects. The one instance built by MusicPlayerController
 * receives the package-private events through onEventBackgroundThread handlers and forwards each
 * to that controller. The public event classes are posted here for other subscribers and have no
 * handler in this class. The play mode lives in a static field read by the controller's onPlayOver
 * and by the next and last handlers, while the other static getters read straight from
 * MusicPlayer, MusicEventView and the controller's statics.
 */
package com.caldenix.arron.video.lvc.music;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.DialogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.arron.video.lvc.music.view.MusicFloatingActionButton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 逻辑处理，接受和发送广播，外部可通过调取该类静态方法，发送广播，执行事件
 *
 * @usging 用了EventBus侦听事件监听
 */
public class MusicPlayerLogic {

    /**
     * The controller that built this instance; every handler forwards to it.
     */
    MusicPlayerController musicPlayer;
    //播放模式
    public static final int modeCycleAll = 0; // 列表循环
    public static final int modeCycleAlone = 1; // 单曲循环
    public static final int modeRandom = 2; // 随机播放
    /**
     * Static, so the mode survives a new controller; changeMode is its only writer.
     */
    private static int courrentMode = MusicPlayerLogic.modeCycleAll; // 默认列表循环

    public MusicPlayerLogic(MusicPlayerController musicPlayerControl) {
        this.musicPlayer = musicPlayerControl;
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    // region 事件侦听（EventBus 按 onEventBackgroundThread 方法名在后台线程分发）
    public void onEventBackgroundThread(PlayListEvent playListEvent) {
        musicPlayer.playList(playListEvent.getList(), playListEvent.getIndex());
    }

    public void onEventBackgroundThread(StartOrPauseEvent startOrPauseEvent) {
        musicPlayer.startPlay();
    }

    public void onEventBackgroundThread(NextEvent nextEvent) {
        // In random mode both next and previous pick a random item; the other modes step through
        // the list.
        switch (courrentMode) {
            case MusicPlayerLogic.modeRandom:
                musicPlayer.randomNext();
                break;
            default:
                musicPlayer.next();
        }
    }

    public void onEventBackgroundThread(LastEvent lastEvent) {
        switch (courrentMode) {
            case MusicPlayerLogic.modeRandom:
                musicPlayer.randomNext();
                break;
            default:
                musicPlayer.last();
        }
    }

    public void onEventBackgroundThread(DeleteMusicFileEvent deleteMusicFileEvent) {
        musicPlayer.delectMusicFile();
    }

    public void onEventBackgroundThread(SeekEvent seekEvent) {
        musicPlayer.setSeek(seekEvent.getProgress());
    }

    public void onEventBackgroundThread(PostRefreshMusicEvent postRefreshMusicEvent) {
        musicPlayer.postPlayMusicDao();
    }

    public void onEventBackgroundThread(MediaVideoPlayingEvent mediaVideoPlayingEvent) {
        musicPlayer.setVideoMediaPause(mediaVideoPlayingEvent.isPlaying());
    }

    public void onEventBackgroundThread(Dialog3GPostEvent dialog3GPostEvent) {
        // Confirmation path of the mobile-data prompt: startPlayMusicDaoFile(int) enables mobile
        // playback and retries the same index.
        musicPlayer.startPlayMusicDaoFile(dialog3GPostEvent.getIndex());
    }

    /*---------------------对外部提供静态方法调用---------------------*/
    public static int getCourrentMode() {
        return MusicPlayerLogic.courrentMode;//获取当前播放模式
    }

    /**
     * These getters read MusicPlayer's statics directly, so they need no instance and post no
     * event.
     */
    public static long getStaticDuration() {
        return MusicPlayer.getStaticDuration();//获得音频的总时长
    }

    public static boolean getStaticIsPlaying() {
        return MusicPlayer.getStaticIsPlaying();//返回当前播放状态
    }

    public static boolean getStaticIsBuffing() {
        // The controller's startPlay reads this to ignore play/pause while buffering.
        return MusicEventView.isBuffing();
    }

    public static void setPauseMusic(boolean videoPlaying) {
        // Asynchronous: the pause or resume happens when the background handler runs, after this
        // returns.
        EventBus.getDefault().post(new MediaVideoPlayingEvent(videoPlaying));//调用了注册可EventBus内的onEventBackgroundThread(MediaVideoPlayingEvent)方法
    }

    public static boolean getStaticPlayingIsDownloaded() {
        return MusicPlayerController.getStaticPlayingIsDownloaded();
    }

    public static boolean isPlayRun() {
        return MusicPlayerController.isPlayRun();
    }

    public static long getStaticPosition() {
        return MusicPlayer.getStaticPosition();
    }

    public static String getStaticMusicId() {
        return MusicPlayerController.getMusicID();
    }

    public static void changeMode() {
        // Cycles list loop to single loop to random and back to list loop; only these three values
        // are ever assigned.
        switch (MusicPlayerLogic.courrentMode) {
            case MusicPlayerLogic.modeCycleAll:
                MusicPlayerLogic.courrentMode = MusicPlayerLogic.modeCycleAlone;
                break;
            case MusicPlayerLogic.modeCycleAlone:
                MusicPlayerLogic.courrentMode = MusicPlayerLogic.modeRandom;
                break;
            case MusicPlayerLogic.modeRandom:
                MusicPlayerLogic.courrentMode = MusicPlayerLogic.modeCycleAll;
                break;
        }
    }

    /**
     * Decides what a tap on list item index does and posts PlayListEvent only when playback may
     * start; the queue itself is replaced later, in the background handler. The Toast and dialog
     * are built directly here, so the caller's thread needs a Looper.
     */
    public static void playList(final Context context, final ArrayList<MusicDao> list, final int index) { //点击了音乐列表里的一项
        // Throws if index is outside list, and getId must be non-null or the equals call throws.
        // An item without a file is posted like a local one; the controller's checkList skips it.
        MusicDao clickedMusic = list.get(index); //获取被点击的音乐
        if ("1".equals(clickedMusic.getPlay_status())) { // 先检查播放状态
            // Tapping the song that is already current toggles it instead of restarting it.
            if (clickedMusic.getId().equals(MusicPlayerLogic.getStaticMusicId())) { //如果被点击的音乐ID为当前播放音乐ID，则执行播放或暂停
                MusicPlayerLogic.startOrPause();
            } else {
                // fileState 10 is the value the controller's checks set when a local file is
                // missing or unreadable.
                if (clickedMusic.getFileState() != 10) {//是否假删除
                    if (clickedMusic.getFile() != null && clickedMusic.getFile().startsWith("http")) {
                        if (NetworkUtils.isNetworkConnected(context)) {
                            // Same rule as the controller's checkAuto: Wi-Fi, or mobile data after
                            // the user has allowed it.
                            if (NetworkUtils.isWifiConnected(context) || MusicPlayerController.isCanPlay3G()) {
                                EventBus.getDefault().post(new PlayListEvent(list, index));//调用了注册可EventBus内的onEventBackgroundThread(PlayListEvent)方法
                            } else {
                                DialogUtils.showMusicDialog(context, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                dialog.cancel();
                                                break;
                                            case DialogInterface.BUTTON_POSITIVE:
                                                // The permission is process-wide and no code here
                                                // resets it, so later online items also play on
                                                // mobile data.
                                                MusicPlayerController.setCanPlay3G(true);//切换3G网络下可以播放
                                                EventBus.getDefault().post(new PlayListEvent(list, index));
                                                dialog.cancel();
                                                break;
                                            default:
                                        }
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Local paths go straight through; a local file that has gone missing is
                        // caught later by checkList.
                        EventBus.getDefault().post(new PlayListEvent(list, index));
                    }
                } else {
                    Toast.makeText(context, "文件错误", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(context, "版权保护，暂不支持播放", Toast.LENGTH_SHORT).show();
        }
    }

    public static void startOrPause() {//点击播放（音频）
        EventBus.getDefault().post(new StartOrPauseEvent());
    }

    public static void next() {
        EventBus.getDefault().post(new NextEvent());
    }

    public static void last() {
        EventBus.getDefault().post(new LastEvent());
    }

    public static void setSeek(long progress) {
        EventBus.getDefault().post(new SeekEvent(progress));
    }
    /*-----------------------------------------------------------*/

    public static void playMusicDao(MusicDao musicDao) {//播放音乐广播
        // Posted after each start, so subscribers receive the new item; this class has no handler
        // for it.
        EventBus.getDefault().post(new MusicPlayerPlayingEvent(musicDao));
    }

    public static void postMusicDaoEvent() {
        // Makes the controller post MusicPlayerPlayingEvent for the current item again, so a
        // subscriber can get it without restarting playback.
        EventBus.getDefault().post(new PostRefreshMusicEvent());//发送刷新音频事件
    }

    public static void deleteCurrentMusicFile() {
        // Handled by delectMusicFile, which removes the current item from the queue and stops
        // playback.
        EventBus.getDefault().post(new DeleteMusicFileEvent());//发送删除音乐文件事件
    }

    public static void postMusicPlayingStateEvent(boolean isPlaying) {
        EventBus.getDefault().post(new PostMusicPlayingStateEvent(isPlaying));//发送音乐播放状态
    }

    public static void postMusicBuffingStateEvent(boolean isBuffing) {
        EventBus.getDefault().post(new MusicPlayerBuffingStateEvent(isBuffing));//发送音乐缓冲状态
    }

    public static void postPauseVideoEvent(boolean isBuffing) {
        EventBus.getDefault().post(new PostPauseVideoEvent(isBuffing));
    }

    public static void postDialog3GEvent(int index) {
        // Posted by the controller's checkAuto when the floating button reports resumed; the
        // matching start request is postDialog3GStartPlayEvent.
        EventBus.getDefault().post(new Dialog3GEvent(index));//发送3G提示对话框事件
    }

    public static void postDialog3GStartPlayEvent(int index) {
        EventBus.getDefault().post(new Dialog3GPostEvent(index));
    }

    public static boolean isDialogIsResume() {
        // Read by checkAuto to choose between asking through Dialog3GEvent and skipping ahead to a
        // local file.
        return MusicFloatingActionButton.isResume();
    }

    /*---------------------事件类class---------------------*/
    // 广播音频播放状态 事件
    public static class PostMusicPlayingStateEvent {
        /**
         * Outbound state event with no handler in this class.
         */
        private boolean isPlaying;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public PostMusicPlayingStateEvent(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }
    }

    /**
     * 广播接收音乐播放
     */
    public static class MusicPlayerPlayingEvent {
        /**
         * The same MusicDao object held in the controller's queue, so flags set on it later show
         * up in both places.
         */
        MusicDao musicDao;

        public MusicDao getMusicDao() {
            return musicDao;
        }

        public void setMusicDao(MusicDao musicDao) {
            this.musicDao = musicDao;
        }

        public MusicPlayerPlayingEvent(MusicDao musicDao) {
            this.musicDao = musicDao;
        }
    }

    // 广播音频缓冲状态 事件
    public static class MusicPlayerBuffingStateEvent {
        /**
         * The setter is named setPlaying but writes this buffering flag.
         */
        private boolean isBuffing;

        public boolean isBuffing() {
            return isBuffing;
        }

        public void setPlaying(boolean isBuffing) {
            this.isBuffing = isBuffing;
        }

        public MusicPlayerBuffingStateEvent(boolean isBuffing) {
            this.isBuffing = isBuffing;
        }
    }

    public static class Dialog3GEvent {
        /**
         * Index into the controller's queue at posting time; it is not adjusted if the queue
         * changes before use.
         */
        int index;

        public Dialog3GEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class PostPauseVideoEvent {
        private boolean isPlaying;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public PostPauseVideoEvent(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }
    }
    /*-----------------事件侦听调用的class-----------------*/

    /**
     * 初始化播放事件参数
     */
    static class PlayListEvent {
        /**
         * Holds the caller's list object itself. The controller copies its items only when the
         * event is handled, so changes made to the list between posting and handling are still
         * picked up.
         */
        ArrayList<MusicDao> list;
        int index;

        public PlayListEvent(ArrayList<MusicDao> list, int index) {
            this.list = list;
            this.index = index;
        }

        public ArrayList<MusicDao> getList() {
            return list;
        }

        public void setList(ArrayList<MusicDao> list) {
            this.list = list;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * 播放开关事件
     */
    static class StartOrPauseEvent {

    }

    /**
     * 下一曲事件
     */
    static class NextEvent {

    }

    /**
     * 上一曲事件
     */
    static class LastEvent {

    }

    /**
     * 播放进度事件
     */
    static class SeekEvent {
        /**
         * Passed unchanged through the controller's setSeek to MusicPlayer.seekTo.
         */
        private long progress;

        public SeekEvent(long progress) {
            this.progress = progress;
        }

        public long getProgress() {
            return progress;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }
    }

    /**
     * 是否暂停事件
     */
    static class MediaVideoPlayingEvent {
        /**
         * Forwarded unchanged to MusicPlayer.setVideoMediaPause through the controller.
         */
        private boolean isPlaying;

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public MediaVideoPlayingEvent(boolean isPlaying) {
            this.isPlaying = isPlaying;
        }
    }

    /**
     * 刷新当前音频事件
     */
    static class PostRefreshMusicEvent {

    }

    /**
     * 删除当前播放音频文件
     */
    static class DeleteMusicFileEvent {

    }

    static class Dialog3GPostEvent {
        /**
         * Queue index that the controller retries after enabling mobile playback.
         */
        int index;

        public Dialog3GPostEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

}
