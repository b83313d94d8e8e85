/*
 * Keeps one process-wide play queue, current index and playback flags in static fields, and
 * decides which MusicDao to hand to the MusicPlayer. Commands arrive from MusicPlayerLogic's
 * EventBus handlers and go through playInit or checkAuto. These mark unplayable items with
 * setErrorPlay and skip past them, ending in startPlayMusicDaoFile(MusicDao), which records the
 * current ID and broadcasts the song. Online items, whose file path starts with "http", are only
 * started when connected and on Wi-Fi or once canPlay3G is set; otherwise the search moves on or
 * leaves the choice to the mobile-data prompt. onPlayOver turns a finished track into the next
 * step using the mode kept in MusicPlayerLogic.
 */
package com.caldenix.arron.video.lvc.music;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * 音频播放控制器
 */
public class MusicPlayerController {

    private String tag = MusicPlayerController.class.getSimpleName();

    private MusicPlayerLogic musicPlayerLogic; // 接收事件
    private MusicPlayerControl musicPlayer; // 播放控制
    private MusicListenerEvent listenerEvent; // 播放控制事件
    Context context;
    /**
     * Static, so the queue and index outlive an instance and are shared by every controller;
     * playList replaces the contents, never the list object.
     */
    private static final ArrayList<MusicDao> playQueue = new ArrayList<>();
    private static int indexQueue; // 当前播放列表索引
    private Random randomIndex;
    private Handler handlerMain;
    /**
     * Written only in startPlayMusicDaoFile(MusicDao); it keeps the last started song's ID after a
     * stop or a delete.
     */
    private static String musicID = ""; // 当前播放的音乐ID
    /**
     * Set to true by startPlayMusicDaoFile(int) and by the confirm button in
     * MusicPlayerLogic.playList; no method here sets it back to false.
     */
    private static boolean canPlay3G; // 3G情况下是否能继续播放
    /**
     * Turned on by the first successful start and not turned off by any method here.
     */
    private static boolean isPlayRun;
    public static boolean isDownload; // 当前正在播放的音乐是否为已下载音乐

    public static boolean isCanPlay3G() {
        return canPlay3G;
    }

    public static void setCanPlay3G(boolean canPlay3G) {
        MusicPlayerController.canPlay3G = canPlay3G;
    }

    public static boolean isPlayRun() {
        return isPlayRun;
    }

    /**
     * @param context 初始化实例类对象
     */
    public MusicPlayerController(Context context) {
        randomIndex = new Random(); // 随机顺序索引
        // Bound to the Looper of the thread running the constructor; toastMsg posts through it
        // because the EventBus handlers call this class from background threads.
        handlerMain = new Handler(); // 主线程 Handler
        this.context = context;// 保存context
        // listenerEvent has to exist before the MusicPlayer, which receives it for its playback
        // callbacks.
        this.listenerEvent = new MusicEventView(this, context);
        this.musicPlayer = new MusicPlayer(context, this.listenerEvent); //创建MediaPlayer和播放监听事件
        // Registers with EventBus, so posted commands reach this controller from here on;
        // onDestroy undoes the registration.
        musicPlayerLogic = new MusicPlayerLogic(this);
        MusicPlayer.setIsRun(true);
    }

    /**
     * @param aList 传入播放列表
     * @param index 播放列表位置
     */
    public void playList(ArrayList<MusicDao> aList, int index) {
        // The items are copied into the shared queue. The index is not range-checked: getCourrent
        // returns null for an out-of-range one, and playInit then does nothing even when the list
        // is playable.
        playQueue.clear();
        playQueue.addAll(aList);
        indexQueue = index;
        playInit();
    }

    /**
     * @desc 播放音乐前的判断
     */
    private void playInit() {
        // An item that checkList has just marked bad is skipped through autoNext, which only moves
        // when the queue holds more than one item.
        if (checkList()) { // 检查音乐列表
            MusicDao musicDao = getCourrent(); //获得当前需要播放的音乐
            if (musicDao != null)
                if (musicDao.isErrorPlay()) {
                    toastMsg("不能播放，已自动切换到下一曲");
                    autoNext();
                } else {
                    startPlayMusicDaoFile(musicDao);
                }
        } else {
            toastMsg("没有可播放的音乐");
        }
    }

    /**
     * @param index 开启播放（此方法由广播接收到事件调用）
     */
    public void startPlayMusicDaoFile(int index) {
        // Reached from the Dialog3GPostEvent handler after the user accepts mobile data, so the
        // flag is turned on before the same index is retried.
        MusicPlayerController.canPlay3G = true;//允许3G网络下继续播放
        this.indexQueue = index;
        playInit();
    }

    /**
     * @param musicDao 真正的开始播放（已经处理过一切异常情况的音频）
     */
    public void startPlayMusicDaoFile(MusicDao musicDao) {
        // The static state is set before starting, so the static getters already report the new
        // song by the time the MusicPlayerPlayingEvent goes out.
        isPlayRun = true; // 播放标识有效
        musicID = musicDao.getId(); // musicId
        isDownload = musicDao.isExists();
        this.musicPlayer.startPlayPath(musicDao); //切换到MunsicPlayer开始播放
        MusicPlayerLogic.playMusicDao(musicDao); //广播发出音频数据
    }

    private void toastMsg(final String msgs) {//Toast提示
        handlerMain.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msgs,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @Desc 检查播放列表
     * @return 是否存在可播放音乐
     */
    private boolean checkList() {
        // Marks every item that can't play and returns true if at least one is left. An item needs
        // play_status "1" and a file; with fileState 2, its local file must also exist and be
        // readable, or it gets fileState 10. Flags are only set, never cleared. Example: statuses
        // "0", "1" (file set, fileState not 2), "1" (missing local file) mark the first and third,
        // and the second keeps the result true.
        boolean hasNotError = false;
        if (playQueue.size() > 0) {
            boolean allError = true;
            for (MusicDao mu : playQueue) {
                if ("1".equals(mu.getPlay_status()) && !StringUtils.isNull(mu.getFile())) {
                    //判断本地文件是否存在
                    if (mu.getFileState() == 2) {
                        File file = new File(mu.getFile());
                        if (!file.exists() || !file.canRead()) {
                            mu.setFileState(10);
                            mu.setErrorPlay(true);
                        }
                    }
                } else {
                    mu.setErrorPlay(true);
                }

                if (!mu.isErrorPlay()) {
                    allError = false; //只要有一次是可以播放的音频就不算全部播放异常
                }
            }
            hasNotError = !allError;
        }
        return hasNotError;
    }

    /**
     * 播放音乐（供外部使用）
     */
    public void postPlayMusicDao() {
        MusicDao musicDao = getCourrent();
        if (musicDao != null)
            MusicPlayerLogic.playMusicDao(musicDao);
    }

    /**
     * @param isPlaying 处理视频播放
     */
    public void setVideoMediaPause(boolean isPlaying) {
        this.musicPlayer.setVideoMediaPause(isPlaying);
    }

    /**
     * @Desc 音乐播放（播放 暂停）
     */
    public void startPlay() {
        // Toggles between pause and start; while MusicEventView reports buffering, a tap only
        // shows a toast.
        MusicDao musicDao = getCourrent();
        if (musicDao == null) {
            LogUtils.i(tag, "startPlay=null");
            toastMsg("没有可播放的音乐");
        } else {
            if (MusicPlayerLogic.getStaticIsBuffing())
                toastMsg("正在加载");
            else {
                if (this.musicPlayer.isPlaying()) {
                    this.musicPlayer.pause();
                } else {
                    this.musicPlayer.start();
                }
            }
        }
    }

    /**
     * @param progress（播放进度） 设置播放进度
     */
    public void setSeek(long progress) {
        this.musicPlayer.seekTo(progress);
    }

    /**
     * @return 当前播放音频
     */
    public MusicDao getCourrent() {
        // Null when the index is negative or past the end, for example index 3 after a delete has
        // shrunk a queue of four to three.
        if (MusicPlayerController.indexQueue >= 0 && this.playQueue.size() > 0 && this.playQueue.size() > MusicPlayerController.indexQueue) {
            return this.playQueue.get(MusicPlayerController.indexQueue);
        }
        return null;
    }

    /**
     * @Desc 自动切换下一首
     */
    public void autoNext() {
        // Wraps to the start: with three items and index 2, the next candidate is 0. A single-item
        // queue never moves.
        if (this.canNext()) {
            if (this.playQueue.size() > MusicPlayerController.indexQueue + 1) {
                this.checkAuto(MusicPlayerController.indexQueue + 1);
            } else {
                this.checkAuto(0);
            }
        }
    }

    /**
     * @Desc 检查本地文件是否存在
     */
    private boolean isExsitLocal() {
        //用于判断当前列表中的项目是否都已被标记为错误（，主要用于检测本地文件是否存在）
        boolean allError = true;
        for (MusicDao mu : this.playQueue) {
            if ("1".equals(mu.getPlay_status()) && !StringUtils.isNull(mu.getFile())) {
                if (mu.getFileState() == 2) {
                    File file = new File(mu.getFile());
                    if (file.exists() && file.canRead()) {
                        allError = false;
                        break;
                    } else {
                        mu.setFileState(10);
                        mu.setErrorPlay(true);
                    }
                }
            } else {
                mu.setErrorPlay(true);
            }
        }
        return !allError;
    }

    /**
     * @param index 检查后可自动切换的音频（检测网络在线地址文件是否可用）
     */
    private void checkAuto(int index) {
        // Plays the item at index if it can play now. Otherwise it stores that index and calls
        // autoNext, which goes on through checkAuto from the following item. A skip only happens
        // when isExsitLocal finds a readable local file, so a queue with none ends the search.
        MusicDao musicDao = this.playQueue.get(index);
        if (musicDao.getFile() != null && musicDao.getFile().startsWith("http")) {
            if (NetworkUtils.isNetworkConnected(context)) {
                if (NetworkUtils.isWifiConnected(context) || MusicPlayerController.canPlay3G) {//wifi环境和3g继续播放下可播放
                    this.indexQueue = index;
                    this.playInit();
                } else {//3g下，如果取消播放 ，但是该音乐又本地 可播放
                    // When the floating button reports resumed, the choice goes to the mobile-data
                    // prompt via Dialog3GEvent, and nothing starts until a Dialog3GPostEvent comes
                    // back.
                    if (MusicPlayerLogic.isDialogIsResume()) {
                        MusicPlayerLogic.postDialog3GEvent(index);
                    } else {
                        if (this.isExsitLocal()) { // 是否存在本地文件可用
                            this.indexQueue = index;
                            this.autoNext(); //播放本地的下一首音乐
                        }
                    }
                }
            } else {//网络无法连接，如果有本地文件，播放本地
                this.toastMsg("网络不可用");
                if (this.isExsitLocal()) {
                    this.indexQueue = index;
                    this.autoNext();
                }
            }
        } else {
            // Non-online items rely on the errorPlay flag, which checkList or isExsitLocal may
            // have set earlier.
            if (!musicDao.isErrorPlay()) {
                this.indexQueue = index;
                this.playInit();
            } else {
                if (this.isExsitLocal()) {
                    this.indexQueue = index;
                    this.autoNext();
                }
            }
        }
    }

    /**
     * 切换下一首（外部使用）
     */
    public void next() {
        // Same stepping as autoNext, reached from the NextEvent handler when not in random mode.
        if (this.canNext())
            if (this.playQueue.size() > MusicPlayerController.indexQueue + 1) {
                this.checkAuto(MusicPlayerController.indexQueue + 1);
            } else {
                this.checkAuto(0);
            }
    }

    /**
     * @return 是否有下一节
     */
    public boolean canNext() {
        return this.playQueue.size() > 1;
    }

    /**
     * 切换上一首
     */
    public void last() {
        // Wraps backwards: with three items and index 0, the candidate is 2.
        if (canLast()) {
            if (MusicPlayerController.indexQueue - 1 >= 0) {
                this.checkAuto(--MusicPlayerController.indexQueue);
            } else {
                this.checkAuto(this.playQueue.size() - 1);
            }
        }
    }

    /**
     * 从播放列表移除当前音频并停止播放
     */
    public void delectMusicFile() {
        // The index is left as is, so it now points at the item that followed, or past the end if
        // the last item was removed.
        MusicDao options = this.getCourrent();
        if (options != null) {
            if (this.playQueue.contains(options)) {
                this.playQueue.remove(options);
            }
        }
        this.musicPlayer.stop();
    }

    private boolean canLast() {
        return this.playQueue.size() > 1;
    }

    /**
     * 重播
     */
    public void reStartPlay() {
        this.musicPlayer.reStartPlay();
    }

    /**
     * 随机
     */
    public void randomNext() {
        if (this.playQueue.size() > 1) {
            // nextInt gives 0 to size-1, and drawing the current index falls back to next() so the
            // same item isn't chosen twice in a row. Example: size 4, index 2, draw 2 gives
            // checkAuto(3). A queue of one just restarts.
            int index = this.randomIndex.nextInt(this.playQueue.size());
            LogUtils.i(tag, "indexQueue=" + (index != MusicPlayerController.indexQueue));
            if (index != MusicPlayerController.indexQueue) {
                checkAuto(index);
            } else {
                this.next();
            }
        } else {
            this.reStartPlay();
        }
    }

    /**
     * @param isComplete 播放完成事件
     */
    public void onPlayOver(boolean isComplete) {
        // isComplete decides whether a lone item or a single-loop track restarts; random mode
        // moves on either way, and an unknown mode does nothing.
        int playMode = MusicPlayerLogic.getCourrentMode();
        switch (playMode) {
            case MusicPlayerLogic.modeCycleAll:
                if (this.canNext()) {
                    this.autoNext();
                } else {
                    if (isComplete) this.reStartPlay();
                }
                break;
            case MusicPlayerLogic.modeCycleAlone:
                if (isComplete) this.reStartPlay();
                break;
            case MusicPlayerLogic.modeRandom:
                LogUtils.i(tag, "modeRandom");
                this.randomNext();
                break;
        }
    }

    /**
     * 获取当前音频 ID
     */
    public static String getMusicID() {
        return musicID;
    }

    /**
     * 服务销毁
     */
    public void onDestroy() {
        // Only unregisters and clears the run flag; the static queue, index and flags are kept for
        // the next controller.
        musicPlayerLogic.onDestory();
        MusicPlayer.setIsRun(false);
    }

    /**
     * 返回当前播放音频文件是否有下载完成
     */
    public static boolean getStaticPlayingIsDownloaded() {
        return isDownload;
    }
}
