/*
 * Runs the home screen: five bottom-bar buttons pick among four fragments kept in one container,
 * and buttons 1 and 2 both show the first fragment. Fragments are created and tagged once, or
 * looked up by tag after recreation. Every later tab change goes through switchTo, which marks the
 * selected icon, shows one fragment, hides the rest and stops full-window video when the tab
 * really changes. EventBus events, a LiveData stream of push-notification clicks and a delayed
 * batch of network calls feed the screen after start-up. A banner for the first history record
 * slides in, then slides out by itself, on tap, or on resume.
 */
package com.caldenix.aaron.ui.main;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ActivityUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.caldenix.aaron.ApiAssist;
import com.caldenix.aaron.App;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.config.AppConfig;
import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.contacts.TOpen;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.event.DownloadOverEvent;
import com.caldenix.aaron.event.MLinkEvent;
import com.caldenix.aaron.jpush.Jpush;
import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.mode.dao.HistoryDao;
import com.caldenix.aaron.mode.pay.Coupon;
import com.caldenix.aaron.msg.MsgManager;
import com.caldenix.aaron.privateletter.event.RongConnectOK;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.reciver.PushEvent;
import com.caldenix.aaron.server.FileDownServer;
import com.caldenix.aaron.server.UpdateApp;
import com.caldenix.aaron.tools.LiveDataProvider;
import com.caldenix.aaron.tools.LiveObserver;
import com.caldenix.aaron.tools.MLiveData;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.ui.coupon.NewCouponUI;
import com.caldenix.aaron.ui.main.task1.Task1Fragment;
import com.caldenix.aaron.ui.vip.home.TaskVipFragment;
import com.caldenix.aaron.utils.AnimatorUtils;
import com.caldenix.aaron.utils.DialogUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.MemoryUtils;
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.net.ResultData;
import com.caldenix.utils.kt.UtilsKtKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import org.xutils.x;

public class MainActivity extends BaseActivity implements VideoPlayerWindowProvider {
    @BindView(R.id.main_menu_tab2)
    ImageView mainMenuTab2;
    @BindView(R.id.main_menu_tab1)
    ImageView mainMenuTab1;
    @BindView(R.id.main_menu_tab3)
    ImageView mainMenuTab3;
    @BindView(R.id.main_menu_tab4)
    ImageView mainMenuTab4;
    @BindView(R.id.main_menu_tab5)
    ImageView mainMenuTab5;
    @BindView(R.id.red_tabmsg)
    View redTabMsg;
    @BindView(R.id.red_home)
    View redHome;
    @BindView(R.id.video_player_main_win)
    public VideoPlayerWindowMaxView videoPlayerMaxView;
    /**
     * Found through findV in initLastLook rather than bound by ButterKnife, so they stay null
     * until initUiAndListener has run.
     */
    TextView tvlast;
    View lastLook, last_close;
    /**
     * Set in loadData and cleared at the start of onDestroy; while it is true, start returns
     * without launching another instance.
     */
    public static boolean isCreate;
    public static MLiveData<NeedRefresh> liveNeedRefresh = new MLiveData<>();
    public String tag = this.getClass().getName();
    /**
     * Built with the no-argument constructor during activity construction, so it uses the main
     * looper and the batch posted in loadData runs on the UI thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Bundle key for currentTabPosition, written in onSaveInstanceState and read back in
     * initFragament.
     */
    private static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";
    /***
     * 是否退出App，两秒内再次按下返回键退出
     */
    private boolean mIsQuit;

    public static void start(Context context) {
        if (isCreate) {
            return;
        }
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtils.i(tag, "onNewIntent");
    }

    /**
     * taskFragment1 serves both tab 1 and tab 2. taskFragment3 keeps its concrete type so switchTo
     * can call selectCurrentVip on it. taskFragment4 and taskFragment5 belong to tabs 4 and 5.
     */
    private Fragment taskFragment1;
    private TaskVipFragment taskFragment3;
    private Fragment taskFragment4;
    private Fragment taskFragment5;
    /**
     * Tab number from 1 to 5, starting at 1; switchTo compares against it before overwriting it.
     */
    private int currentTabPosition = 1;
    /**
     * Latch for hint: the first call sets it, and every later call returns at once.
     */
    private boolean isHint = false;
    private Dialog updateApp;
    /**
     * Static flag, true when tab 1 rather than tab 2 was last chosen; onHomeMenuOnChange reads it
     * to flip between the two.
     */
    public static boolean isSelectTask1 = true;

    @Override
    public int initContentView() {
        return R.layout.activity_main_new;
    }

    /**
     * BaseActivity sets the layout and runs initUiAndListener and loadData; the views are bound
     * and the tab fragments set up (or restored from savedInstanceState) right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        loadSavedInstanceState(savedInstanceState);
    }

    public boolean supportSlideBack() {
        return false;
    }

    public boolean initInjector() {
        return true;
    }

    @Override
    public void loadData() {
        // ButterKnife views are not yet bound at this point, which is why the network work below
        // is posted rather than run inline.
        isCreate = true;
        EventBus.getDefault().register(this);
        FileDownServer.startServer(context);
        AppConfig.checkCPU(this);
        checkData();
        // register(this) does not deliver sticky events, so the last posted MLinkEvent is fetched
        // and handled here by hand.
        MLinkEvent mLinkEvent = EventBus.getDefault().getStickyEvent(MLinkEvent.class);
        if (mLinkEvent != null) {
            this.onEventMainThread(mLinkEvent);
        }
        Jpush.updateLoginStatus(context, userStorage.isLogin());
        // User info, coupon and last-login requests start 200 ms later on mainHandler.
        mainHandler.postDelayed(() -> {
            refreshUserinfo();
            getCoupon();
            getLastLogin();
        }, 200);
        if (AppConfig.firstUseApp) {
            userStorage.loginCheck(context);
        }
    }

    /**
     * EventBus 2 finds handlers by the onEventMainThread/onEventBackgroundThread name prefix and
     * the parameter type, so renaming these methods stops delivery.
     */
    public void onEventMainThread(MLinkEvent ev) {
        TOpen.mlinkOpen(this, ev.type, ev.id);
    }

    public void onEventMainThread(RongConnectOK ev) {
        if (isDestroy) {
            return;
        }
    }

    /**
     * Lets other screens change the tab through ChangeMain.pos. The event is ignored once the
     * activity is destroyed.
     */
    public void onEventMainThread(ChangeMain ev) {
        if (isDestroy) {
            return;
        }
        switchTo(ev.pos);
    }

    public void onEventMainThread(PushEvent options) {
        LogUtils.i("tag:push:ev:", options.extra.toString());
        TOpen.openPush(context, options.extra);
    }

    public void onEventMainThread(UpdateApp.AppUpadteEvent ev) {
        // The dialog is kept in updateApp so onPause can dismiss it and drop the reference.
        updateApp = UpdateApp.getEvent(context, ev);
        if (updateApp instanceof Dialog) {
            VdsAgent.showDialog((Dialog) updateApp);
        } else {
            updateApp.show();
        }
    }

    public synchronized void hint(View v) {
        if (isHint) {
            return;
        }
        isHint = true;
    }

    /**
     * Does nothing when logged out. A reply arriving after the activity is finishing is dropped.
     * Otherwise the user is cached first and handed to RongUtils before the connection check, so
     * any connection made then sees the fresh user.
     */
    public void refreshUserinfo() {
        if (userStorage.isLogin()) {
            ApiAssist.INSTANCE.user(new ResultData<User>() {
                @Override
                public void onNext(User user) {
                    if (isFinishing() || isDestroy) {
                        return;
                    }
                    LogUtils.i("更新用户信息  user=" + user.toString());
                    userStorage.refresh(user);
                    RongUtils.setCurrentUserInfo(user);
                    RongUtils.conectIfNeed();
                }
            });
        }
    }


    public void getLastLogin() {
        // ApiAssist stores the first entry of the login history as the last login.
        ApiAssist.INSTANCE.userEntity();
    }


    /**
     * When the MemoryUtils check returns true, a one-button dialog warns about low space; the
     * button only dismisses it.
     */
    private void checkData() {
        if (MemoryUtils.isExternalMemoryFull50M(context)) {
            DialogUtils.showDialog(context, "内部空间小于50M了", "手机内部可用空间不足，请清理内部空间，继续使用可能会闪退",
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        // Passes the default display's width in pixels to QiniuImageSuffix.
        QiniuImageSuffix.init(getWindowManager().getDefaultDisplay().getWidth());
        // observeForever is not tied to the lifecycle, so onDestroy removes notiClick explicitly.
        LiveDataProvider.Companion.get().getLiveData(PushNotificationMessage.class).observeForever(notiClick);

        // On first use, the user_info unread count is set to 1 and pushed out, which lights the
        // message dot through the observer below.
        if (PrefCache.isFirstUseBaseUserInfo(context)) {
            MsgManager.Companion.getUnReadMsg().setUser_info(1);
            MsgManager.Companion.updateUnread();
        }
        // Bound to this activity's lifecycle. It can fire before ButterKnife binds the views,
        // which is why showRed checks redTabMsg for null.
        MsgManager.Companion.getLiveUnread().observer(this, messageEvent -> {
            if (messageEvent != null) {
                showRed(messageEvent.unReadAll());
            }
            return null;
        });
        initLastLook();
    }

    @Override
    public void onBackPressed() {
        // The full-window player gets Back first; when it reports the press as consumed, nothing
        // else happens.
        boolean onBackPressed = videoPlayerMaxView.onBackPressed();
        if (onBackPressed) {
            return;
        }
        // Two presses within 2000 ms finish the activity. For example, a press at 0 s sets mIsQuit
        // and shows the toast, and a press at 1.5 s finishes. A press at 2.5 s instead finds the
        // flag already cleared by the posted runnable and starts over.
        if (mIsQuit) {
            finish();
        } else {
            mIsQuit = true;
            mainMenuTab1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsQuit = false;
                }
            }, 2000);
            toast(mainMenuTab1, R.string.t_quit_retry);
        }
    }

    /**
     * Runs on an EventBus background thread. The course-finished request is posted to the UI
     * thread, while tracking runs here. For "school", the request is queued even when
     * getCourseDetail is null and tracking is skipped. Types other than "school" and "elegant"
     * only reach the switch and do nothing.
     */
    public void onEventBackgroundThread(final DownloadOverEvent event) {
        if ("school".equals(event.getType())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    api.sendCourseDownFinish(event.getCourseId()).subscribe(new Observer<String>() {
                        @Override
                        public void onNext(String s) {
                            LogUtils.i("downloadOver", "id:" + event.getCourseId());
                        }
                    });
                }
            });

        }
        switch (event.getType()) {
            case "school":
                if (event.getCourseDetail() == null) {
                    return;
                }
                Track.onEventDownloadNew(context, "教学", event.getCourseDetail().getId(), event.getCourseDetail().getType_id(), true);
                break;
            case "elegant":
                if (event.getCircleDetails() == null) {
                    return;
                }
                Track.onEventDownloadNew(context, "作品", event.getCircleDetails().getId(), event.getCircleDetails().getType_id(), true);
                break;
        }
    }

    @OnClick({R.id.main_menu_tab1, R.id.main_menu_tab4, R.id.main_menu_tab5, R.id.main_menu_tab2, R.id.main_menu_tab3})
    public void onClick(View v) {
        // Each button maps to tab numbers 1 to 5. Tabs 2 and 3 also record a tracking event after
        // switching.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.main_menu_tab1:
                switchTo(1);
                break;
            case R.id.main_menu_tab2:
                switchTo(2);
                Track.trackInSchool("主导航");
                break;
            case R.id.main_menu_tab3:
                switchTo(3);
                Track.trackInFollow();
                break;
            case R.id.main_menu_tab4:
                switchTo(4);
                break;
            case R.id.main_menu_tab5:
                switchTo(5);
                break;
            default:
                break;
        }
    }

    public void startCamera() {
        // The login origin is set before loginCheck so a login started from here is attributed to
        // it. When loginCheck returns true, the media picker is not opened.
        Track.userLoginWhere = "首页上传内容";
        if (userStorage.loginCheck(context)) {
            return;
        }
        RouterApp.startChoiceMediaAty(context, null, null);
        // A zero-zero pending transition shows the picker without an activity animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video window follows each activity lifecycle step: start, resume, pause and stop.
        videoPlayerMaxView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayerMaxView.onResume();
        // Hides the last-look banner on returning to this screen. On the first resume it is still
        // GONE, so the call does nothing.
        closeLastLook();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayerMaxView.onPause();
        // The update dialog is dismissed and forgotten on pause; a later AppUpadteEvent creates a
        // new one.
        if (updateApp != null && updateApp.isShowing()) {
            updateApp.dismiss();
            updateApp = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoPlayerMaxView.onStop();
    }

    private void showRed(int totcnt) {
        if (redTabMsg != null) {
            // The message-tab dot is visible only for a positive unread total; zero or negative
            // hides it.
            UtilsKtKt.visiable(redTabMsg, totcnt > 0);
        }
    }

    /**
     * Opens the target of a clicked push notification. It is added in initUiAndListener and
     * removed in onDestroy.
     */
    private LiveObserver<PushNotificationMessage> notiClick = new LiveObserver<PushNotificationMessage>() {
        @Override
        public void onFutureChanged(PushNotificationMessage config) {
            TOpen.notifiClick(context, config);
        }
    };

    @Override
    protected void onDestroy() {
        // isCreate is cleared before anything else, so start can launch again even if a later
        // teardown step throws.
        isCreate = false;
        super.onDestroy();
        LiveDataProvider.Companion.get().getLiveData(PushNotificationMessage.class).removeObserver(notiClick);
        EventBus.getDefault().unregister(this);
        FileDownServer.stopServer(context);
        // The app-wide exit routine runs last, so destroying this activity also runs AppManager's
        // exit handling.
        AppManager.getAppManager().AppExit();
    }

    public void loadSavedInstanceState(Bundle savedInstanceState) {
        initFragament(savedInstanceState);
    }

    private boolean isInited;

    /**
     * Called from onCreate after ButterKnife binds the views, so switchTo below can use the tab
     * icons. It returns early once fragments exist. After recreation, the fragments are looked up
     * by the same four tags used in add, and the saved tab is read; otherwise all four are created
     * and added. For example, a saved tab of 3 reopens tab 3. Because currentTabPosition already
     * equals it, switchTo neither tracks nor stops video.
     */
    private synchronized void initFragament(Bundle savedInstanceState) {
        LogUtils.i("initFrag:", "11fragment:" + (ActivityUtils.getTopActivity() == this));
        if (isInited && taskFragment1 != null) {
            return;
        }
        isInited = true;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            taskFragment1 = fragmentManager.findFragmentByTag("task1");
            taskFragment3 = (TaskVipFragment) fragmentManager.findFragmentByTag("task3");
            taskFragment4 = fragmentManager.findFragmentByTag("task4");
            taskFragment5 = fragmentManager.findFragmentByTag("task5");
            currentTabPosition = savedInstanceState.getInt(HOME_CURRENT_TAB_POSITION, 1);
        } else {
            taskFragment1 = new Task1Fragment();
            taskFragment3 = new TaskVipFragment();
            taskFragment4 = new Task333Fragment();
            taskFragment5 = new Task4Fragment();
            transaction.add(R.id.main_content, taskFragment1, "task1");
            transaction.add(R.id.main_content, taskFragment3, "task3");
            transaction.add(R.id.main_content, taskFragment4, "task4");
            transaction.add(R.id.main_content, taskFragment5, "task5");
        }
        // commitAllowingStateLoss lets this commit go through even after state is saved. After
        // recreation the transaction is empty and commits nothing.
        transaction.commitAllowingStateLoss();
        switchTo(currentTabPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab so initFragament can reopen it when the activity is recreated.
        if (outState != null) {
            outState.putInt(HOME_CURRENT_TAB_POSITION, currentTabPosition);
        }
    }

    public void onHomeMenuOnChange() {
        // Flips between the two tabs served by taskFragment1: from 1 it goes to 2, otherwise to 1.
        switchTo(isSelectTask1 ? 2 : 1);
    }

    /**
     * Tracks only real changes, then marks exactly one icon selected and shows one fragment. For
     * example, going from 1 to 2 tracks homeTab(2) and sets isSelectTask1 to false. It tells
     * Task1Fragment false because the tab differs, keeps fragment 1 shown, stops video, passes
     * false to selectCurrentVip and hides redHome. A number outside 1 to 5 deselects every icon,
     * leaves fragments as they are and still becomes currentTabPosition.
     */
    public void switchTo(int i) {
        if (i != currentTabPosition) {
            Track.homeTab(i);
        }
        mainMenuTab1.setSelected(i == 1);
        mainMenuTab2.setSelected(i == 2);
        mainMenuTab3.setSelected(i == 3);
        mainMenuTab4.setSelected(i == 4);
        mainMenuTab5.setSelected(i == 5);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case 1:
            case 2:
                isSelectTask1 = i == 1;
                if (taskFragment1 instanceof Task1Fragment) {
                    ((Task1Fragment) taskFragment1).onHomeMenuOnChange(currentTabPosition == i);
                }
                ft.show(taskFragment1);
                ft.hide(taskFragment3);
                ft.hide(taskFragment4);
                ft.hide(taskFragment5);
                break;

            case 3:
                ft.hide(taskFragment1);
                ft.show(taskFragment3);
                ft.hide(taskFragment4);
                ft.hide(taskFragment5);
                break;
            case 4:
                ft.hide(taskFragment1);
                ft.hide(taskFragment3);
                ft.show(taskFragment4);
                ft.hide(taskFragment5);
                break;
            case 5:
                ft.hide(taskFragment1);
                ft.hide(taskFragment3);
                ft.hide(taskFragment4);
                ft.show(taskFragment5);
                // Sets the login origin so a login finished from tab 5 is attributed to it.
                Track.userLoginWhere = "我的页完成登陆";
                break;
        }
        ft.commitAllowingStateLoss();
        // Must run before currentTabPosition is overwritten below; otherwise the comparison would
        // always be equal and video would never stop.
        if (currentTabPosition != i) {
            videoPlayerMaxView.onStopVideo();
        }
        // Called on every switch, with true only for tab 3.
        taskFragment3.selectCurrentVip(i == 3);
        currentTabPosition = i;
        if (currentTabPosition == 2) {
            redHome.setVisibility(View.GONE);
        }
    }


    private void getCoupon() {
        // Skipped only for a logged-out user who has already seen the new-user offer. A logged-in
        // user is always asked.
        if (!userStorage.isLogin() && PrefCache.isShowedNewUser(context)) {
            return;
        }
        ApiAssist.INSTANCE.coupon(new ResultData<Coupon>() {
            @Override
            public void onError() {
                // On failure, a logged-in user is marked as having seen the new-user offer, so
                // logged-out requests stop afterwards.
                if (userStorage.isLogin()) {
                    PrefCache.setShowedNewUser(context);
                }
            }

            @Override
            public void onNext(Coupon coupon) {
                if (isFinishing() || isDestroy) {
                    return;
                }
                // The coupon dialog opens only when items exist. A new-user coupon also sets the
                // seen flag, which limits later logged-out requests.
                if (coupon.items != null && coupon.items.size() > 0) {
                    if (coupon.isNewUser()) {
                        PrefCache.setShowedNewUser(context);
                    }
                    new NewCouponUI(context).setData(coupon).show();
                }

                // coupon_count is copied into the cached user even when there are no items to
                // show.
                User user = userStorage.getUser();
                if (user != null) {
                    user.coupon_count = coupon.coupon_count;
                }
            }
        });
    }

    public static boolean isCreate() {
        return isCreate;
    }

    @Override
    public VideoPlayerWindowMaxView getVideoPlayerMaxView() {
        return videoPlayerMaxView;
    }

    private void vibration() {
        try {
            // Vibrates for 10 ms. Any exception from the system service is printed and swallowed.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLastLook() {
        tvlast = (TextView) findV(R.id.tv_last_look);
        lastLook = findV(R.id.last_look);
        last_close = findV(R.id.last_close);

        // Hidden first, so the banner never appears when there is no history record.
        lastLook.setVisibility(View.GONE);
        HistoryDao historyFrist = DBTolls.getInstace().getHistoryFrist();
        if (historyFrist != null) {
            String name = historyFrist.getTitle();
            // Label fallback: the title if present; otherwise the nickname followed by the "的作品。"
            // suffix; otherwise a fixed default phrase.
            if (TextUtils.isEmpty(name)) {
                name = historyFrist.getNicheng();
                if (TextUtils.isEmpty(name)) {
                    name = "上次观看的作品。";
                } else {
                    name += "的作品。";
                }
            }

            tvlast.setText(name);

            lastLook.setOnClickListener(v -> {
                closeLastLook();
                // Records of HistoryDao.typeStar open circle details; every other type opens
                // school details, with the same id and source label.
                if (historyFrist.getType() == HistoryDao.typeStar) {
                    RouterApp.startCircleDetailsActivity(context, historyFrist.getId(), "上次观看", "", "", "", "", null);
                } else {
                    RouterApp.startSchoolDetailsActivity(context, historyFrist.getId(), "上次观看", "", "", "", null);
                }
            });

            last_close.setOnClickListener(v -> closeLastLook());

            // The banner slides in 2000 ms after setup, if this screen still exists.
            lastLook.postDelayed(this::showLastLook, 2000);
        }
    }


    private void showLastLook() {
        if (lastLook == null) {
            return;
        }
        // The auto-close is scheduled 6000 ms after the slide-in starts, well after the 500 ms
        // animation ends, so isShowingAnim no longer blocks it.
        lastLook.postDelayed(this::closeLastLook, 6000);
        // Slides from 300 px below to 0 over 500 ms with a decelerating curve. isShowingAnim is
        // true meanwhile, so closeLastLook ignores calls during the slide-in.
        AnimatorUtils.translationY(lastLook, 300, 0, 500, new DecelerateInterpolator(2), new AnimatorUtils.SimpleAnimListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowingAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowingAnim = false;
            }
        });
        // Made visible right after the animation starts, so it first appears offset and then moves
        // into place.
        lastLook.setVisibility(View.VISIBLE);
    }

    /**
     * True only while the slide-in animation runs; closeLastLook checks it.
     */
    private boolean isShowingAnim;

    private void closeLastLook() {
        // Returns when the banner is missing, already GONE or still sliding in. Otherwise it
        // slides 300 px down over 500 ms and is set GONE when the animation ends.
        if (lastLook == null || lastLook.getVisibility() == View.GONE || isShowingAnim) {
            return;
        }
        AnimatorUtils.translationY(lastLook, 0, 300, 500, new AnimatorUtils.SimpleAnimListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (lastLook != null) {
                    lastLook.setVisibility(View.GONE);
                }
            }
        });
    }

}
