/*
 * Runs the launch screen and decides where the app goes next. onCreate sets up push, analytics and
 * IM, shows any cached splash ad, and then takes one of two paths. If the main screen already
 * exists, it forwards a deep link as a broadcast and closes. Otherwise it runs the launch flow: on
 * Wi-Fi it checks for a new version, and otherwise it waits, with the flags onSuccess1 and
 * onFailure1 and the handler deciding when startNext runs. startNext opens the intro (scheduling
 * local notifications), refreshes the login, or opens the main screen. The update path downloads
 * an APK behind a progress dialog and hands it to the installer.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.model.LoginInfo;
import com.caldenix.aaron.model.NewVersion;
import com.caldenix.aaron.model.SplashAd;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.network.FileDownloader;
import com.caldenix.aaron.privateletter.behaviorlistener.ChatListBehavior;
import com.caldenix.aaron.privateletter.provider.RongUserProvider;
import com.caldenix.aaron.privateletter.reciver.MsgReciver;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.IntentUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The SurfaceHolder and MediaPlayer callbacks play a looping asset video on video_view once
 * initVideo has registered this activity with its holder.
 */
public class SplashActivity extends AppCompatActivity implements SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    //声明View
    private Context context;
    private SurfaceView video_view;
    private ImageView iv_splash;
    //声明MediaPlayer对象
    private MediaPlayer mediaPlayer;
    /**
     * Delay in milliseconds before startNext runs when there is no Wi-Fi and the version check is
     * skipped.
     */
    private final long mSplashTime = 2500;
    /**
     * Set when the user taps the splash ad, which opens the main screen itself; startMain checks
     * it so the launch flow does not open the main screen a second time.
     */
    boolean isFinish;
    private static final String KEY_VERSION_CHECK_DATE = "KeyCheckDate";
    /**
     * Set by the version-check failure callback, or directly by initView when there is no Wi-Fi;
     * initStart reads it as "go on to startNext".
     */
    private boolean onFailure1;
    /**
     * Set once the version check succeeds and the update dialog is shown; from then on the
     * dialog's buttons, not initStart, drive what happens next.
     */
    private boolean onSuccess1;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initStart();
        }

    };
    /**
     * Created in downloadBegin and dismissed in downloadEnd or onStop; it is null whenever no
     * download is showing progress.
     */
    private ProgressDialog mUpdateProgressDialog;
    /**
     * Kept in a field so the progress dialog's cancel button can stop it; cleared when the
     * download ends or is cancelled.
     */
    private FileDownloader mUpdateFileDownloader;
    String tag = "SplashActivity";
    /**
     * Ad cached by an earlier launch, read in initSplash; it stays null when there is no network
     * or nothing has been cached.
     */
    private SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must be assigned before initSplash, which uses context for the network check and the
        // cache.
        context = this;
        iv_splash = ((ImageView) findViewById(R.id.iv_splash));
        // Runs before the deep-link branch, so the ad request is sent even when this activity
        // finishes straight away.
        initSplash();
        System.out.println("tag::jpushId:" + cn.jpush.android.api.JPushInterface.getRegistrationID(this));
        ZhugeSDK.getInstance().init(this);
        ZhugeSDK.getInstance().setThirdPartyPushUserId(ZhugeSDK.PushChannel.JPUSH, cn.jpush.android.api.JPushInterface.getRegistrationID(this));
        Tools.initShredPreference(context);
        initRong();
        // Reconnects the IM link only for a logged-in user.
        if (TiaoBaApplication.isLogin())
            RongUtils.conectIfNeed();//重连融云
        // When the main screen already exists, the query params type and id are wrapped as JSON
        // under JPush's EXTRA_EXTRA and sent as a notification-opened broadcast, so a deep link is
        // handled like a tapped push. Example: ?type=video&id=12 becomes
        // {"type":"video","id":"12"}, and a missing param gives null, which org.json's put drops
        // as a key.
        if (MainActivity1.isCreate()) {
            Intent i_getvalue = this.getIntent();
            String action = i_getvalue.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = i_getvalue.getData();
                if (uri != null) {
                    String type = uri.getQueryParameter("type");
                    String id = uri.getQueryParameter("id");
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", type);
                        jsonObject.put("id", id);
                        bundle.putString(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, jsonObject.toString());
                        intent.putExtras(bundle);
                        sendBroadcast(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached with or without a deep link; this activity closes without starting any other
            // screen.
            finish();
            return;
        } else {
            // Only a fresh launch runs the version check and timed flow.
            MobclickAgent.setDebugMode(false);
            initView();
        }
    }

    private void initSplash() {
        // When offline, splashAd stays null, so neither the cached image nor its click handler is
        // set up.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        // Loaded before the request so the callback can compare the server's ad with the cached
        // one.
        splashAd = SharedPreferenceCache.getSplashAd(context);

        HttpTools.onGet(new Protocol().getSplashAdUrl(), new OnResultT<SplashAd>(SplashAd.class) {
            @Override
            public void onSuccess1(SplashAd resultT) {

                // An id of 0 means the server has no ad, so the cache is cleared; the ad already
                // loaded into splashAd is still shown on this launch.
                if (resultT.getId() == 0) {
                    SharedPreferenceCache.clearSplashAd(context);
                    return;
                }
                // Downloads only when the ad changed, so a new image first appears on the next
                // launch, because this run shows the cached file.
                if (splashAd == null || splashAd.getId() != resultT.getId()) {
                    downloadSplashAdImg(resultT);
                }
            }
        });


        if (splashAd != null) {
            // Loads from the local file written by downloadSplashAdImg, not from the network URL.
            Glide.with(SplashActivity.this).load(new File(splashAd.getPicturePath())).asBitmap().into(iv_splash);
            iv_splash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while finishing or when the ad has no target URL.
                    if (SplashActivity.this.isFinishing() || StringUtils.isNull(splashAd.getUrl())) {
                        return;
                    }
                    // Raised before starting the main screen so a later startMain returns early.
                    isFinish = true;
                    Intent intent = new Intent(context, MainActivity1.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "ad");
                    // Sends type "ad", id "1" and the whole ad under the "notification" key, the
                    // same key startMain uses for push data.
                    bundle.putString("id", "1");
                    bundle.putSerializable("data", splashAd);
                    intent.putExtra("notification", bundle);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
            });
        }
    }

    /**
     * Runs on its own thread because getSync blocks until the file is written.
     */
    private void downloadSplashAdImg(final SplashAd resultT) {
        final String imageAdDir = new FileRoot(context).getImageAdDir();
        new Thread() {
            @Override
            public void run() {
                RequestParams requestParams = new RequestParams(resultT.getPicture());
                // Names the file after the current time in milliseconds, so each download writes a
                // new file in the ad directory.
                requestParams.setSaveFilePath(imageAdDir + File.separator + System.currentTimeMillis());
                try {
                    x.http().getSync(requestParams, File.class);
                    // The path and ad are saved only after getSync returns; any throwable leaves
                    // the old cached ad in place.
                    resultT.setPicturePath(requestParams.getSaveFilePath());
                    // Uses the application context because this thread can outlive the activity.
                    SharedPreferenceCache.saveSplashAd(getApplicationContext(), resultT);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * View控件的加载
     * 以及视频的播放
     */
    private void initVideo() {
        // 给SurfaceHolder添加Callback
        SurfaceHolder holder = video_view.getHolder();
        // Without this callback surfaceCreated never runs, so no player is created.
        holder.addCallback(this);
        holder.setSizeFromLayout();
        // 设置为推送缓冲区类型（已弃用的设置模式）
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void onDestroy() {
        // The media player is released in surfaceDestroyed, not here.
        super.onDestroy();
    }


    /**
     * 融云的初始化
     */
    private void initRong() {
        // The IM client and its context are set up before the providers and listeners below are
        // registered on them.
        RongIM.init(getApplicationContext());
        RongContext.init(getApplicationContext());
        RongIM.setUserInfoProvider(RongUserProvider.getIstance(getApplicationContext()), true);
        //自定义+按钮弹出的选项
        InputProvider.ExtendProvider[] temp = new InputProvider.ExtendProvider[]{new ImageInputProvider(RongContext.getInstance()), new CameraInputProvider(RongContext.getInstance()),
        };
        // Private and system conversations share one extension array, offering only image and
        // camera in the plus menu.
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, temp);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.SYSTEM, temp);
        RongIM.setOnReceiveMessageListener(new MsgReciver());//设置消息接收
        RongIM.setConversationListBehaviorListener(new ChatListBehavior());//设置会话列表界面的操作的监听器
    }

    /**
     * Poll step. Success stops it, failure goes on to startNext, and neither yet rechecks in 100
     * ms. Example: without Wi-Fi, onFailure1 is already true, so the message posted after 2500 ms
     * goes straight to startNext; on Wi-Fi, a failure callback sets the flag and calls this
     * directly.
     */
    private void initStart() {
        // Once the update dialog is up, the user's choice decides what comes next, so polling
        // stops.
        if (onSuccess1)
            return;
        if (onFailure1) {
            startNext();
            return;
        }
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * WiFi下检查新版本，否则延时后进入下一步
     */
    private void initView() {
        // The version check runs only on Wi-Fi.
        if (getChcked()) {
            LogUtils.i(tag, "initView            +   getCheckVersionUrl ");
            {
                // Any successful response shows the update dialog, with isUpdata deciding whether
                // the update is forced.
                HttpTools.onGet(new Protocol().getCheckVersionUrl(), new OnResultT<NewVersion>(NewVersion.class) {
                    @Override
                    public void onFailure1(String msg) {
                        onFailure1 = true;
                        initStart();
                    }

                    @Override
                    public void onSuccess1(NewVersion result) {
                        onSuccess1 = true;

                        String url = result.getUrl();
                        {
                            showVersion(url, result.isUpdata());
                        }

                    }
                });
            }
        } else {
            // Marks failure first, so that when the delayed message reaches initStart it goes
            // straight to startNext.
            onFailure1 = true;
            handler.sendEmptyMessageDelayed(0, mSplashTime);
        }
    }

    private boolean getChcked() {

        return NetworkUtils.isWifiConnected(this);
    }


    AlertDialog dialog;

    @Override
    protected void onStop() {
        super.onStop();
        // If the update dialog or progress dialog is open when the activity leaves the foreground,
        // both the dialog and the splash are closed, so returning to the app does not land on a
        // half-finished prompt.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            if (!SplashActivity.this.isFinishing())
                finish();
        }
        if (mUpdateProgressDialog != null && mUpdateProgressDialog.isShowing()) {
            mUpdateProgressDialog.dismiss();
            mUpdateProgressDialog = null;
            if (!SplashActivity.this.isFinishing()) finish();
        }
    }

    private void showVersion(final String url, final boolean isCompelUpdata) {
        // Closes any earlier dialog so two prompts never stack.
        if (dialog != null)
            dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.version_hint)
                .setPositiveButton(R.string.version_update_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the download; the dialog itself closes when the button is
                        // pressed.
                        downloadNewVersion(url, isCompelUpdata);
                    }
                }).setCancelable(false);
        // For a forced update there is no "next time" button, and setCancelable(false) blocks
        // back-dismissal, so downloading is the only way out.
        if (!isCompelUpdata) {
            builder.setNegativeButton(R.string.version_next_time, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Skipping the update continues the normal launch flow.
                    startNext();
                }
            });
        }

        dialog = builder.show();
    }

    //跳转到下一阶段
    private void startNext() {

        // First use goes to the intro, a logged-in user has the session refreshed before the main
        // screen, and anyone else goes straight to the main screen.
        if (SharedPreferenceCache.isFirstUse(this)) {
            initLocalNotification();
            startActivity(new Intent(this, IntroVideoActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish(); // 结束应用
        } else if (TiaoBaApplication.isLogin()) {
            reLogin();
        } else {
            startMain();
        }
    }

    private void initLocalNotification() {
        // Cleared first so the reminders below are not added on top of earlier ones.
        JPushInterface.clearLocalNotifications(this);
        String[] content = new String[]{
                "「跳舞的第一天」跳吧为新人的你甄选了最适合的舞蹈教学哦！",
                "「史上最简单的学会跳舞の方法，只需三招就够啦！」",
                "「镜面翻转＋慢放」跳吧还有好多你不知道的学舞黑科技。",
                "「1M帅气欧巴亲自教你，上辈子你一定拯救了银河系！」",
                "「来跳吧一周啦，学跳舞也变成一件超享受的事情了呢」",
                "「将来的你，一定会感激现在努力跳舞的自己吧！」",
                "「好久没来跳吧了，你是劈腿了么？」",
                "「太久没陪人家舞蹈了啦，好想你！」",
                "「唯青春与舞蹈不可辜负！趁青春，动起来！」",};
        // Day offsets pair by index with content; both arrays hold 9 entries.
        int[] timeDay = {1, 2, 3, 5, 7, 10, 14, 21, 28};
        Date date = new Date(System.currentTimeMillis());
        // The base time is 18:40:00 today, local time.
        date.setHours(18);
        date.setMinutes(40);
        date.setSeconds(0);
        long time = date.getTime();
        // The base time is stored as the first-use time.
        SharedPreferenceCache.setFirstTime(context, time);
        for (int i = 0; i < timeDay.length; i++) {
            JPushLocalNotification noti = new JPushLocalNotification();
            noti.setBuilderId(0);
            // The id comes from the day offset, giving the range 10001 to 10028.
            noti.setNotificationId(timeDay[i] + 10000);
            noti.setTitle("跳吧");
            noti.setContent(content[i]);
            // Day 1 fires at the base time, and day N fires N-1 days later. The long literals
            // matter: day 28 gives 27*86,400,000 = 2,332,800,000 ms, which would overflow an int.
            Date date1 = new Date((timeDay[i] - 1L) * 24L * 60L * 60L * 1000L + time);
            noti.setBroadcastTime(date1);
            cn.jpush.android.api.JPushInterface.addLocalNotification(this, noti);
        }
    }

    private void startMain() {
        // Stops a second main screen when the ad click already opened one.
        if (isFinish)
            return;
        Intent intent = new Intent(context, MainActivity1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Forwards push data that reached the splash screen.
        Bundle notification = getIntent().getBundleExtra("notification");
        if (notification != null) {
            intent.putExtra("notification", notification);
        }

        Intent i_getvalue = this.getIntent();
        String action = i_getvalue.getAction();
        // A deep link's type and id replace any forwarded push bundle, since they are stored under
        // the same key afterwards.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = i_getvalue.getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");

                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("id", id);
                intent.putExtra("notification", bundle);
            }
        }

        context.startActivity(intent);
        // Finishes so the splash screen is not left in the back stack.
        finish();
    }

    private void reLogin() {
        // When offline, the cached login is kept and the main screen opens right away.
        if (!NetworkUtils.isNetworkConnected(context)) {
            startMain();
        } else {
            HttpTools.onGet(new Protocol().getRelogin(), new OnResultT<LoginInfo>(LoginInfo.class) {
                @Override
                public void onSuccess1(LoginInfo resultT) {
                    LogUtils.i("-----getRelogin----");
                    // Converts the response, makes it the app-wide login and saves it before
                    // opening the main screen.
                    TiaoBaUser user = TiaoBaUser.getLoginInfo(resultT);
                    TiaoBaApplication.login(user);
                    SharedPreferenceCache.saveTiaoBaUser(context, user);
                    startMain();
                }

                @Override
                public void onFailure1(String Tmsg) {
                    // A failed refresh still opens the main screen.
                    startMain();
                }
            });
        }
    }

    private void downloadNewVersion(String url, final boolean isCompelUpdata) {
        LogUtils.logErr("updateUrl: " + url);
        // When the storage check fails, only a toast is shown; no dialog or next step is started
        // here.
        if (!Tools.checkStorageSize(this, 50)) {
            Toast.makeText(context, "内存不够下载新版本 !", Toast.LENGTH_SHORT).show();
        } else {
            // A fixed file name in the app file directory, so each update writes over the previous
            // APK.
            final File apkFile = new File(new FileRoot(this).getAppFileDir(), "TiaoBa.apk");
            mUpdateFileDownloader = new FileDownloader(url, apkFile);
            mUpdateFileDownloader.setFileDownloadListener(new FileDownloader.FileDownloadListener() {
                @Override
                public void downloading(int contentLength, int downloadLength) {
                    // Progress is in the same raw units as contentLength, which downloadBegin sets
                    // as the maximum.
                    if (mUpdateProgressDialog != null) {
                        mUpdateProgressDialog.setProgress(downloadLength);
                    }
                }

                @Override
                public void downloadEnd(boolean isCanceled, boolean successful) {
                    // Cleared first so a late press of the cancel button finds nothing to cancel.
                    mUpdateFileDownloader = null;

                    if (mUpdateProgressDialog != null) {
                        mUpdateProgressDialog.dismiss();
                        mUpdateProgressDialog = null;
                    }
                    if (successful) {
                        // On success the installer is opened and the splash closes.
                        IntentUtils.installApk(SplashActivity.this, apkFile.getAbsolutePath());
                        finish(); // 结束应用
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.download_failure, Toast.LENGTH_SHORT).show();
                        // A failed download falls back to the normal launch flow.
                        startNext();
                    }
                }

                @Override
                public void downloadBegin(int contentLength) {
                    // Replaces any progress dialog left over from an earlier download.
                    if (mUpdateProgressDialog != null) {
                        mUpdateProgressDialog.dismiss();
                        mUpdateProgressDialog = null;
                    }

                    mUpdateProgressDialog = new ProgressDialog(SplashActivity.this);
                    mUpdateProgressDialog.setIndeterminate(false);
                    mUpdateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mUpdateProgressDialog.setCancelable(false);
                    mUpdateProgressDialog.setCanceledOnTouchOutside(false);
                    mUpdateProgressDialog.setTitle(R.string.app_name);
                    // Only an optional update gets a cancel button; a forced one can only run to
                    // its end.
                    if (!isCompelUpdata) {
                        mUpdateProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                if (mUpdateFileDownloader != null) {
                                    mUpdateFileDownloader.cancel();
                                    mUpdateFileDownloader = null;
                                }
                                startNext();
                            }
                        });
                    }
                    // The bar's maximum is the content length, so downloading() can pass the
                    // downloaded length straight through.
                    mUpdateProgressDialog.setMax(contentLength);
                    mUpdateProgressDialog.setProgress(0);
                    mUpdateProgressDialog.show();
                }
            });

            // Returns at once; the listener callbacks drive the dialog from here on.
            mUpdateFileDownloader.downloadAsync();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new player is made each time the surface is created.
        mediaPlayer = new MediaPlayer();
        /* 为MediaPlayer设置好SurfaceHolder以取得较佳之显示介面*/
        mediaPlayer.setDisplay(holder);
        //监听片段播放完的动作
        mediaPlayer.setOnCompletionListener(this);
        //监听资料加载完成
        mediaPlayer.setOnPreparedListener(this);
        //监听片段播放中缓冲状态
        mediaPlayer.setOnBufferingUpdateListener(this);
        //循环播放
        mediaPlayer.setLooping(true);
        // 设置音频流类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //播放assets中的启动视频
        try {
            AssetManager am = getAssets();
            // The asset is read through its descriptor with offset and length, because an asset is
            // a slice of the packaged file.
            AssetFileDescriptor afd = am.openFd("launch_loading.mp4");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare is synchronous here, so start follows at once without waiting for
            // onPrepared.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // On failure the video is skipped while the splash flow goes on.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is released only while it is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

}
