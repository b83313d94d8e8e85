/*
 * Shows the app settings screen, where each row either flips a stored preference, opens another
 * screen, or starts a longer task. Toggle rows read the current value from SharedPreferenceCache,
 * negate it, write it back and mirror it in the switch icon's selected state. Cache size is
 * measured on a worker thread and handed to a main-thread Handler, which formats it. The storage
 * picker builds its labels once in onCreate, and the dialog callbacks keep items, storageInfos and
 * currentPosition in step. The update check fetches a NewVersion and, if it has a URL, downloads
 * the APK with a progress dialog and hands the file to the installer.
 */
package com.caldenix.aaron;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.caldenix.aaron.activity.DraftActivity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.db.xutil.UploadVideoTools;
import com.caldenix.aaron.model.NewVersion;
import com.caldenix.aaron.model.StorageInfo;
import com.caldenix.aaron.network.FileDownloader;
import com.caldenix.aaron.privateletter.ui.BlackListActivity;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.ui.feedback.FeedbackActivity2;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.IntentUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 应用设置
 */

public class SetupActivity extends BaseActivity {

    /**
     * Each switch's selected state mirrors a boolean preference, set in initView and flipped in
     * onClick.
     */
    private ImageView switchDownload, switchAutoPlay, switchSingleCyclePlay, switchHardwareSpeed;
    private TextView tv_hint3;
    private ImageView draft_red_point;// 草稿提醒
    private TextView draft_num;//草稿数量

    /**
     * Non-null only while an update download is in progress; downloadEnd, the progress dialog's
     * cancel button and onDestroy all reset it to null.
     */
    private FileDownloader mUpdateFileDownloader;
    private ProgressDialog mUpdateProgressDialog;
    /**
     * Message code that mHandler recognises as "cache size is ready to display".
     */
    final private int CACHE = 301;
    /**
     * Built with the no-argument constructor during activity construction, so it is bound to the
     * main thread's Looper and handleMessage may touch views; worker threads post to it instead of
     * updating views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The byte total is divided by 1048576 (1024 × 1024) to get megabytes, for example
                // 5242880 bytes gives 5 before two-decimal formatting.
                case CACHE:
                    ((TextView) findViewById(R.id.txt_cacheSize)).setText(DoubleUtils.showWith2Dot(
                            DoubleUtils.div((cache1 + cache2),
                                    1048576)) + "MB");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // initView must run before anything that reads the view fields, because onResume and
        // onClick dereference them without null checks.
        initView();
        updatePushState();
        ((TextView) findViewById(R.id.txt_update)).setText("当前版本:2.8.1");
        if (!TiaoBaApplication.isLogin()) {
            findViewById(R.id.btn_quitLogin).setVisibility(View.GONE);
        }

        // Assigned before initStorageData, which writes the chosen label into this view and would
        // fail on a null field.
        tv_storage_location = (TextView) findViewById(R.id.txt_storageLocation);
        initStorageData();
        showCacheSize();
    }

    @Override
    protected void onDestroy() {
        // The listener is detached as well as cancelled so no late callback reaches a dialog that
        // is being dismissed below.
        if (mUpdateFileDownloader != null) {
            mUpdateFileDownloader.cancel();
            mUpdateFileDownloader.setFileDownloadListener(null);
            mUpdateFileDownloader = null;
        }
        if (mUpdateProgressDialog != null) {
            mUpdateProgressDialog.dismiss();
            mUpdateProgressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so the count is current after returning from DraftActivity.
        draft_num.setText("(" + new UploadVideoTools(context).getVideoInfoList().size() + ")");
        draft_red_point.setVisibility(UploadingFileEventBus.getUploadingState() ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        draft_red_point = (ImageView) findViewById(R.id.draft_red_point);
        draft_num = (TextView) findViewById(R.id.draft_num);
        switchAutoPlay = (ImageView) findViewById(R.id.img_switchAutoPlay);
        switchAutoPlay.setSelected(SharedPreferenceCache.getAutoPlayVideo(context));
        switchHardwareSpeed = (ImageView) findViewById(R.id.img_switchHardware_speed);
        switchDownload = (ImageView) findViewById(R.id.img_switchDownload);
        switchDownload.setSelected(SharedPreferenceCache.getAllowDownload(context));
        tv_hint3 = (TextView) findViewById(R.id.tv_hint3);
        // Uses the same rule as the download toggle in onClick: the hint is visible only while
        // downloads are allowed.
        tv_hint3.setVisibility(SharedPreferenceCache.getAllowDownload(context) ? View.VISIBLE : View.GONE);
        switchSingleCyclePlay = (ImageView) findViewById(R.id.img_switchSingleCyclePlay);
        switchSingleCyclePlay.setSelected(SharedPreferenceCache.getSingleCyclePlay(context));
    }
    ///////// 更改存储位置
    private CharSequence[] items;
    private List<StorageInfo> storageInfos;
    /**
     * Stays -1 if no listed storage path equals the saved root dir; the choice dialog then opens
     * with no item checked.
     */
    private int currentPosition = -1;
    TextView tv_storage_location;

    /**
     * Builds one label per available storage volume and sets currentPosition to the volume whose
     * path equals the saved root dir. With no volumes listed, it falls back to a single label for
     * the saved root dir's free space.
     */
    private void initStorageData() {
        storageInfos = Tools.listAvaliableStorage(this);
        if (storageInfos.size() == 0) {
            items = new CharSequence[1];
            File file = new File(SharedPreferenceCache.getRootDir(this));
            StatFs statFs = new StatFs(file.getAbsolutePath());
            long availableBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableBlocks = statFs.getAvailableBytes();  //好像只有4.3 以上的好用
            } else {
                // The int block count is widened to long before the multiply so large volumes
                // don't overflow, for example 1000000 blocks × 4096 bytes = 4096000000, which
                // exceeds Integer.MAX_VALUE.
                availableBlocks = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
            }
            // In the fallback case only one label exists, so it is preselected and shown directly.
            items[0] = "手机内存(剩余" + DoubleUtils.long2GB(availableBlocks) + "GB)";
            currentPosition = 0;
            tv_storage_location.setText(items[0]);
        } else {
            items = new CharSequence[storageInfos.size()];
            for (int i = 0; i < storageInfos.size(); i++) {
                StorageInfo storageInfo = storageInfos.get(i);
                if (storageInfo.isRemoveable) {
                    items[i] = "外置SD卡" + "(剩余" + DoubleUtils.long2GB(storageInfo.freeSize) + "GB)";
                } else {
                    items[i] = "手机内存" + "(剩余" + DoubleUtils.long2GB(storageInfo.freeSize) + "GB)";
                }
                // If several volumes share the saved path, the last match wins because the loop
                // keeps overwriting currentPosition.
                if (SharedPreferenceCache.getRootDir(this).equals(storageInfo.path)) {
                    currentPosition = i;
                    tv_storage_location.setText(items[i]);
                }
            }
        }
    }

    /**
     * The push switch reflects JPush's own stopped flag rather than a stored preference, so it
     * stays correct even if push was stopped elsewhere.
     */
    private void updatePushState() {
        ImageView pushSwichView = (ImageView) this.findViewById(R.id.img_switchPush);
        if (JPushInterface.isPushStopped(this)) {
            pushSwichView.setSelected(false);
        } else {
            pushSwichView.setSelected(true);
        }

    }

    /**
     * Byte totals summed by mHandler; showCacheSize writes only cache1, so cache2 keeps whatever
     * value it already holds.
     */
    private long cache1 = 0;
    private long cache2 = 0;

    /**
     * Skips the measurement while the activity is finishing. Otherwise it walks the image cache
     * directory on a new thread, because sizing a directory tree is disk I/O.
     */
    private void showCacheSize() {
        if (!isFinishing()) {
            final FileRoot fileRoot = new FileRoot(context);
            new Thread() {
                public void run() {
                    try {
                        cache1 = FileUtils.getDirSize(VideoCache.getImageCache(context));
                        // Sent only after cache1 is written, so the handler reads the fresh value;
                        // if measuring throws, no message is sent and the old text stays.
                        mHandler.sendEmptyMessage(CACHE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }
    }

    /**
     * Re-measures the cache whenever it receives any message; cleanCache uses it for delayed
     * refreshes.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            showCacheSize();
        }
    };

    /**
     * Schedules one refresh 1 s after the tap and another 500 ms after the clean finishes, so the
     * displayed size updates even if the clean takes a while; a failed clean skips the second
     * refresh.
     */
    private void cleanCache() {
        handler.sendEmptyMessageDelayed(0, 1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtils.cleanDir(VideoCache.getImageCache(context));
                    handler.sendEmptyMessageDelayed(0, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Handles taps on the settings rows and buttons, dispatched on the tapped view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;

            case R.id.layout_draft:
                ToolsEventTrack.onEvent(this, "我的_草稿箱菜单点击");

                startActivity(new Intent(this, DraftActivity.class));

                break;
            case R.id.layout_storage_location:
                showStorageSelect();
                break;

            case R.id.layout_switchPush: {
                // Toggles push on or off, then re-reads the state so the icon shows what JPush
                // reports.
                if (JPushInterface.isPushStopped(this)) {
                    JPushInterface.resumePush(this);
                } else {
                    JPushInterface.stopPush(this);
                }
                updatePushState();
            }
            break;

            case R.id.layout_switchAutoPlay: {
                // Each toggle follows the same pattern: read the stored value, negate it, save it,
                // then update the icon.
                boolean autoPlay = !SharedPreferenceCache.getAutoPlayVideo(context);
                SharedPreferenceCache.setAutoPlayVideo(context, autoPlay);
                switchAutoPlay.setSelected(autoPlay);
            }
            break;


            case R.id.layout_switchDownload: {
                boolean allowDownload = !SharedPreferenceCache.getAllowDownload(context);
                SharedPreferenceCache.setAllowDownload(context, allowDownload);
                switchDownload.setSelected(allowDownload);
                tv_hint3.setVisibility(allowDownload ? View.VISIBLE : View.GONE);
            }
            break;
            case R.id.layout_switchSingleCyclePlay: {
                boolean singleCyclePlay = !SharedPreferenceCache.getSingleCyclePlay(context);
                SharedPreferenceCache.setSingleCyclePlay(context, singleCyclePlay);
                switchSingleCyclePlay.setSelected(singleCyclePlay);
            }
            break;
            case R.id.layout_chat_blacklist:
                BlackListActivity.startActivity(context);
                break;
            case R.id.layout_cleanCache:
                // The cache is wiped only after the user confirms; cancel just closes the dialog.
                new AlertDialog.Builder(this).setTitle(R.string.tip)
                        .setMessage(R.string.dialog_confirm_cleanCache)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cleanCache();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
                break;

            case R.id.layout_update:
                checkVersionUpdate();
                break;

            case R.id.layout_feedback:
                startActivity(new Intent(this, FeedbackActivity2.class));
                break;

            case R.id.btn_quitLogin:
                // Logs out of RongUtils, then the application, then clears the stored user, and
                // returns RESULT_OK so the caller can react to the logout.
                RongUtils.outRong();
                TiaoBaApplication.loginOut();
                SharedPreferenceCache.cleanTiaoBaUser(this);
                setResult(RESULT_OK);
                finish();
                break;

            default:
                break;
        }
    }

    private void checkVersionUpdate() {

        // Result callbacks show dialogs and toasts using SetupActivity.this as the context.
        HttpTools.onGet(TiaoBaApplication.protocol.getCheckVersionUrl(), new OnResultT<NewVersion>(NewVersion.class) {
            @Override
            public void onSuccess1(final NewVersion resultT) {
                // An empty or null URL from the server means no newer version, which leads to the
                // "already latest" toast.
                if (!StringUtils.isNull(resultT.getUrl())) {
                    new AlertDialog.Builder(SetupActivity.this).setTitle(R.string.tip).setMessage(R.string.version_hint)
                            .setPositiveButton(R.string.version_update_now, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadNewVersion(SetupActivity.this, resultT.getUrl());
                                }
                            }).setNegativeButton(R.string.version_next_time, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    Toast.makeText(SetupActivity.this, "已是最新版本", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure1(String Tmsg) {
                Toast.makeText(SetupActivity.this, Tmsg, Toast.LENGTH_LONG).show();
            }
        });

    }

    ///////////////////更改存储位置
    private void showStorageSelect() {

        // The current position is preselected. Every choice closes the dialog, whether or not it
        // changes anything.
        new AlertDialog.Builder(this).setTitle("")
                .setSingleChoiceItems(items, currentPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        // Picking the already selected entry is a no-op apart from dismissing.
                        if (i != currentPosition) {
                            // While downloads are running, the change is routed through a
                            // confirmation that stops them first.
                            if (DownloadEventbus.getDownloadState()) {
                                showStopDialog(i);
                            } else {
                                // With no listed volumes there is only the single fallback label,
                                // so nothing is saved here.
                                if (storageInfos.size() != 0) {
                                    StorageInfo storageInfo = storageInfos.get(i);
                                    // A mounted removable card needs confirmation because videos
                                    // stored there are deleted when the app is uninstalled; other
                                    // volumes are saved at once.
                                    if (storageInfo.isMounted() && storageInfo.isRemoveable) {
                                        showSDcardDialog(i, storageInfo);
                                    } else {
                                        SharedPreferenceCache.saveRootDir(SetupActivity.this, storageInfo.path);
                                        tv_storage_location.setText(items[i]);
                                        currentPosition = i;
                                    }
                                }
                            }
                        }
                        dialogInterface.dismiss();
                    }
                }).show();

    }

    /**
     * On confirm, saves the card path and updates label and position together so they stay
     * consistent with the saved root dir.
     */
    private void showSDcardDialog(final int position, final StorageInfo storageInfo) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示！")
                .setMessage("应用卸载后 下载的视频将被删除，是否修改存储地址？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SharedPreferenceCache.saveRootDir(SetupActivity.this, storageInfo.path);
                tv_storage_location.setText(items[position]);
                currentPosition = position;
            }
        }).show();
    }

    /**
     * On confirm, stops all downloads first. The new root dir is then saved only when volumes are
     * listed and the device runs KITKAT or later; otherwise the downloads stop but the location is
     * unchanged.
     */
    private void showStopDialog(final int currentI) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示！")
                .setMessage("正在下载的所有任务将停止，是否修改存储地址？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DownloadEventbus.stopDownloadDownloadState();
                if (storageInfos.size() != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        SharedPreferenceCache.saveRootDir(SetupActivity.this, storageInfos.get(currentI).path);
                        tv_storage_location.setText(items[currentI]);
                        currentPosition = currentI;
                    }
                }
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Starts the APK download and drives the progress dialog from the downloader's callbacks.
     */
    private void downloadNewVersion(final Context context, String updateUrl) {
        if (mUpdateFileDownloader == null || context == null || updateUrl == null) {
            LogUtils.logErr("updateUrl: " + updateUrl);
            // The APK is always written to the same file name under the app file dir, so a later
            // download replaces the earlier one.
            final File apkFile = new File(new FileRoot(context).getAppFileDir(), "TiaoBa.apk");

            mUpdateFileDownloader = new FileDownloader(updateUrl, apkFile);
            mUpdateFileDownloader.setFileDownloadListener(new FileDownloader.FileDownloadListener() {

                @Override
                public void downloading(final int contentLength, final int downloadLength) {
                    if (mUpdateProgressDialog != null) {
                        // Progress uses the same byte units as setMax(contentLength) in
                        // downloadBegin, so the bar fills to exactly 100%.
                        mUpdateProgressDialog.setProgress(downloadLength);
                    }

                }

                @Override
                public void downloadEnd(boolean isCanceled, boolean successful) {
                    // Cleared first so a later update check can start a fresh download.
                    mUpdateFileDownloader = null;
                    // A cancelled download shows no error toast and does not launch the installer.
                    if (!isCanceled) {
                        if (successful) {
                            IntentUtils.installApk(context, apkFile.getAbsolutePath());
                        } else {
                            Toast.makeText(context, R.string.download_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (mUpdateProgressDialog != null) {
                        mUpdateProgressDialog.dismiss();
                        mUpdateProgressDialog = null;
                    }

                }

                @Override
                public void downloadBegin(int contentLength) {

                    // Any leftover dialog is dismissed before the new one is created, so only one
                    // progress dialog is ever shown.
                    if (mUpdateProgressDialog != null) {
                        mUpdateProgressDialog.dismiss();
                        mUpdateProgressDialog = null;
                    }
                    mUpdateProgressDialog = new ProgressDialog(context);
                    mUpdateProgressDialog.setIndeterminate(false);
                    mUpdateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // Back and outside taps are ignored, so the cancel button is the only way to
                    // abandon the download.
                    mUpdateProgressDialog.setCancelable(false);
                    mUpdateProgressDialog.setCanceledOnTouchOutside(false);
                    mUpdateProgressDialog.setTitle(R.string.app_name);
                    mUpdateProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, context.getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mUpdateFileDownloader != null) {
                                        mUpdateFileDownloader.cancel();
                                        mUpdateFileDownloader = null;
                                    }
                                }
                            });

                    mUpdateProgressDialog.setMax(contentLength);
                    mUpdateProgressDialog.setProgress(0);
                    mUpdateProgressDialog.show();
                }

            });
            // The download runs asynchronously; everything after this point happens in the
            // listener callbacks.
            mUpdateFileDownloader.downloadAsync();
        }
    }

}
