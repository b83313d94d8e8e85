/*
 * Runs the main screen: a bottom tab bar whose tabs show and hide fragments by hand inside
 * contentFrame, and the middle tab opens the camera instead. The static isCreate flag records
 * whether an instance is alive; start launches the activity only while it is false. onCreate
 * registers with WeChat, hides any fragments kept by the fragment manager, and after 300 ms shows
 * the tab in checkedState through the handler. It also starts the download service, subscribes to
 * EventBus, checks CPU support for the player and follows any notification extras. onDestroy
 * undoes these steps and ends the app through AppManager.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.dialog.AbsDialogFragment;
import com.caldenix.aaron.event.CommentFeedShowEvent;
import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.fragment.mynew.FeedCommentFragment;
import com.caldenix.aaron.fragment.mynew.FindFragment2;
import com.caldenix.aaron.fragment.mynew.TaskFragment1;
import com.caldenix.aaron.fragment.mynew.TaskFragment2;
import com.caldenix.aaron.fragment.mynew.UserDataFragment;
import com.caldenix.aaron.model.SplashAd;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.service.LoginService;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.MessageLisener;
import com.caldenix.aaron.view.widget.MainRedPointIcon;
import com.caldenix.aaron.weixin.WeiXinInterface;
import com.caldenix.arron.camera.ChoiceCamera;

import de.greenrobot.event.EventBus;

import org.videolan.vlc.util.VLCInstance;

/**
 * 主页面 通过手动管理Fragament的显示与隐藏来切换页面
 */
public class MainActivity1 extends BaseFragmentActivity {

    /**
     * Set up and registered with WeChat in onCreate. It is static, so other code can reach it
     * through the class.
     */
    public static WeiXinInterface mWXInterface;
    /**
     * Used only to clear mIsQuit 3000 ms after the first back press.
     */
    private final Handler mHandler = new Handler();
    @ViewInject(R.id.main_red_point_icon)
    private MainRedPointIcon main_red_point_icon;
    @ViewInject(R.id.home_foot_btn)
    private LinearLayout home_foot_btn;
    @ViewInject(R.id.selector_tab_home5)
    private View selector_tab_home5;
    /**
     * True during the 3000 ms after a first back press, when a second press closes the screen.
     */
    private boolean mIsQuit;
    /**
     * checkedState is the tab id shown as selected. lastCheckedState only ever holds tab ids 1, 2
     * or 4, the content tabs, because tab 5 sets only checkedState and tab 3 sets neither.
     * onRestart uses lastCheckedState to leave tab 5.
     */
    private int checkedState = R.id.selector_tab_home2;
    private int lastCheckedState = R.id.selector_tab_home2;
    /**
     * The fragment-manager tags under which the content fragments are added and later looked up by
     * initFragament and switchContent.
     */
    private final String taskTag1 = "selector_tab_ic_home";
    private final String taskTag2 = "selector_tab_ic_star";
    private final String taskTag3 = "selector_tab_ic_messsage";
    private final String taskTag4 = "selector_tab_ic_my";
    /**
     * Tag of the fragment switchContent last showed. A switch to this same tag does nothing.
     */
    private String mTag = taskTag1;
    /**
     * Each fragment is created on first use by gotoHome or skipUser, or taken back from the
     * fragment manager by initFragament. taskFragment3 holds FindFragment2 under taskTag3, and
     * taskFragment4 holds UserDataFragment.
     */
    private Fragment taskFragment1;
    private Fragment taskFragment2;
    private Fragment taskFragment3;
    private Fragment taskFragment4;
    /**
     * Any message shows the tab in checkedState. onCreate sends one after a 300 ms delay.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            gotoHome(checkedState);
        }

    };

    private final String tag = "MainActivity";
    int i = 0;

    public static boolean isCreate() {
        return isCreate;
    }

    /**
     * Set true in onCreate. It is cleared in onDestroy and on each back-press path that finishes
     * the screen.
     */
    private static boolean isCreate;

    /**
     * Does nothing while an instance exists. Otherwise it starts the screen with
     * FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance in the task to the front
     * rather than making a new one.
     */
    public static void start(Context context) {
        if (!isCreate) {
            Intent intent = new Intent(context, MainActivity1.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        setContentView(R.layout.activity_main1);
        ViewUtils.inject(this);

        // 微信初始化
        mWXInterface = new WeiXinInterface();
        mWXInterface.regToWx(this);
        // 可能会被系统回收
        initFragament();
        handler.sendEmptyMessageDelayed(0, 300);// 延迟显示当前选中的页面
        LogUtils.i(tag, "MainActivity   onCreate44");
        FileDownServer.startServer(this);
        // This subscription delivers CommentFeedShowEvent to onEventMainThread. onDestroy removes
        // it.
        EventBus.getDefault().register(this);
        checkCPU();
        NotificationJump();
    }

    /**
     * Reads the "notification" bundle extra. Its "type" picks a detail screen, a course screen, or
     * an ad link; a missing bundle, a missing type or any other type does nothing.
     */
    private void NotificationJump() {
        Bundle notification = getIntent().getBundleExtra("notification");
        if (notification != null) {
            String type = notification.getString("type");
            if (type == null) {
                return;
            }
            switch (type) {
                case "elegant":
                    Intent intent0 = new Intent(context,
                            RecommentDetailActivity.class);
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("recomment_id",
                            notification.getString("recomment_id"));
                    intent0.putExtras(bundle0);
                    startActivity(intent0);
                    break;
                case "school":
                    Intent intent = new Intent(context,
                            CourseDetail2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId",
                            notification.getString("courseId"));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case "ad":
                    SplashAd data = (SplashAd) notification.getSerializable(
                            "data");
                    // Ads of type 2 open in the in-app HtmlActivity. Any other type hands the URL
                    // to the system with ACTION_VIEW.
                    if (data.getType() == 2) {
                        HtmlActivity.startActivity(context, data.getUrl(), "", false);
                    } else {
                        Intent urlIntent = new Intent();
                        urlIntent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(data.getUrl());
                        urlIntent.setData(content_url);
                        startActivity(urlIntent);
                    }
                    break;
            }
        }
    }

    /**
     * A false result from the compatibility test, an Error or an Exception each log an event and
     * show the same warning dialog. Each case uses a different message, so the cause can be told
     * apart in tracking.
     */
    private void checkCPU() {
        try {
            boolean b = VLCInstance.testCompatibleCPU(context);
            if (!b) {
                ToolsEventTrack.onError(context, "错误:cpu0不支持播放器");
                errorWindow();
            }
        } catch (Error e) {
            LogUtils.i(tag, "checkCPU1");
            ToolsEventTrack.onError(context, "错误:cpu1不支持播放器");
            errorWindow();
        } catch (Exception e) {
            LogUtils.i(tag, "checkCPU2");
            ToolsEventTrack.onError(context, "错误:cpu2不支持播放器");
            errorWindow();
        }

    }

    /**
     * OK closes the main screen. Cancel only dismisses the dialog and leaves the user on the
     * screen.
     */
    private void errorWindow() {

        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("当前机型cpu不支持此应用的播放器,强行使用可能会闪退")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MainActivity1.this.finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();

    }

    /**
     * After the activity is recreated, the fragment manager may still hold fragments under these
     * tags. Each one found is kept in its field and hidden in its own transaction, so nothing
     * shows until gotoHome picks a tab. commitAllowingStateLoss lets the commit happen even after
     * state has been saved.
     */
    private void initFragament() {
        final FragmentManager manager = getSupportFragmentManager();

        taskFragment1 = manager.findFragmentByTag(taskTag1);
        taskFragment2 = manager.findFragmentByTag(taskTag2);
        taskFragment3 = manager.findFragmentByTag(taskTag3);
        taskFragment4 = manager.findFragmentByTag(taskTag4);
        if (taskFragment1 != null) {
            manager.beginTransaction().hide(taskFragment1)
                    .commitAllowingStateLoss();

        }
        if (taskFragment2 != null) {
            manager.beginTransaction().hide(taskFragment2)
                    .commitAllowingStateLoss();

        }
        if (taskFragment3 != null) {
            manager.beginTransaction().hide(taskFragment3)
                    .commitAllowingStateLoss();

        }
        if (taskFragment4 != null) {
            manager.beginTransaction().hide(taskFragment4)
                    .commitAllowingStateLoss();

        }

    }

    /**
     * The flag is cleared and the subscriptions and service are stopped before super.onDestroy.
     * AppExit runs last, so destroying this screen also ends the app.
     */
    @Override
    protected void onDestroy() {
        LogUtils.i("MainActivity1   onDestroy");
        isCreate = false;
        EventBus.getDefault().unregister(this);
        MessageLisener.getInsance(this).onDestroy();
        FileDownServer.stopServer(this);
        super.onDestroy();
        AppManager.getAppManager().AppExit();
    }

    /**
     * Non-null while a comment dialog is on screen. Its dismiss listener sets it back to null.
     */
    private FeedCommentFragment feedCommentFragment;

    /**
     * A second event that arrives while the dialog is open is ignored, so at most one comment
     * dialog shows at a time.
     */
    public synchronized void onEventMainThread(CommentFeedShowEvent event) {
        if (feedCommentFragment == null) {
            feedCommentFragment = FeedCommentFragment.create();
            feedCommentFragment.show(getSupportFragmentManager(), null);
            feedCommentFragment.setOnDismissListener(new AbsDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss(AbsDialogFragment dialogFragment) {
                    feedCommentFragment = null;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        LogUtils.i("MainActivity1   onResume   FileDownServer.isRunning=" + FileDownServer.isRunning());

        super.onResume();
        main_red_point_icon.onResume();
        MessageLisener.getInsance(this).onResume();
    }

    /**
     * Example: with no download or upload running, the first press sets mIsQuit and shows a toast.
     * A second press within 3000 ms closes the screen, and after that the runnable clears the
     * flag. If a download or upload is running, a dialog asks first. Its text names the download
     * when both are running, and OK closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mIsQuit) {
            isCreate = false;
            this.finish();
        } else {
            final boolean isDownState = DownloadEventbus.getDownloadState();
            if (!isDownState && !UploadingFileEventBus.getUploadingState()) {
                mIsQuit = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsQuit = false;
                    }
                }, 3000);// 按下两次时间3000
                Toast.makeText(this.getApplicationContext(), R.string.t_quit_retry,
                        Toast.LENGTH_SHORT).show();
            } else {
                final String s = isDownState ? "后台正在下载课程是否停止下载" : "后台正在上传课程是否停止上传";
                new AlertDialog.Builder(context).setTitle("提示").setMessage(s)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                MainActivity1.isCreate = false;
                                MainActivity1.this.finish();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        }
    }

    /**
     * Hides the fragment under mTag, then adds the target into contentFrame with its tag on first
     * use or shows it if already added. It then records the new tag. Each step is committed
     * allowing state loss.
     */
    private void switchContent(Fragment to, String taskTag) {

        if (!mTag.equals(taskTag)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTag);
            if (fragment != null) {
                transaction.hide(fragment);
            }

            if (!to.isAdded()) {
                transaction.add(R.id.contentFrame, to, taskTag).commitAllowingStateLoss();

            } else {
                transaction.show(to).commitAllowingStateLoss();
            }
            mTag = taskTag;
        }
    }

    /**
     * A logged-in user whose info is verified ("1") sees the user fragment. A logged-in unverified
     * user is sent to LoginInfoActivity with the user object. A user not logged in is sent to
     * LoginActivity. In the last two cases the content does not change, though gotoHome still
     * marks tab 5.
     */
    private void skipUser() {
        if (TiaoBaApplication.isLogin()) {
            if ("1".equals(TiaoBaApplication.getLoginUser().getInfoverify())) {
                if (null == taskFragment4) {
                    taskFragment4 = new UserDataFragment();
                }
                switchContent(taskFragment4, taskTag4);
            } else {
                Intent mIntent = new Intent(context, LoginInfoActivity.class);
                mIntent.putExtra("TiaoBaUser", TiaoBaApplication.getLoginUser());
                startActivity(mIntent);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 新浪微博登陆的callback
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes on to the Weibo SSO handler only if LoginService holds one; otherwise it
        // is dropped here.
        SsoHandler mSsoHandler = LoginService.getInstance(this).getmSsoHandler();
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i(tag, "MainActivity1   onRestart");
        // The download service is restarted each time the screen returns, before the tab check
        // below.
        FileDownServer.onReStartServer(context);

        // Back on the user tab: a user now logged in with verified info goes through skipUser
        // again, and otherwise the last content tab is shown.
        if (TiaoBaApplication.isLogin()
                && "1".equals(TiaoBaApplication.getLoginUser().getInfoverify())) {
            if (checkedState == R.id.selector_tab_home5) {
                skipUser();
            }
        } else {
            if (checkedState == R.id.selector_tab_home5) {
                // lastCheckedState never holds tab 5, so this always switches to a content tab.
                gotoHome(lastCheckedState);
            }
        }
    }

    /**
     * All five tab buttons go through gotoHome with their own view id.
     */
    @OnClick({R.id.selector_tab_home2, R.id.selector_tab_home1, R.id.selector_tab_home3,
            R.id.selector_tab_home4, R.id.selector_tab_home5})
    public void onClick(View v) {
        gotoHome(v.getId());
    }

    /**
     * Tab 3 opens the camera, or the login screen when logged out, and leaves checkedState
     * unchanged. For example, on tab 2 a tap on tab 3 opens the camera and selectBtn marks tab 2
     * again. Tab 5 updates checkedState but not lastCheckedState.
     */
    private void gotoHome(int id) {
        switch (id) {
            case R.id.selector_tab_home1:

                if (null == taskFragment1) {
                    taskFragment1 = new TaskFragment1();
                }
                switchContent(taskFragment1, taskTag1);
                checkedState = id;
                lastCheckedState = id;
                break;
            case R.id.selector_tab_home2:
                if (null == taskFragment2) {
                    taskFragment2 = new TaskFragment2();
                }
                switchContent(taskFragment2, taskTag2);
                checkedState = id;
                lastCheckedState = id;
                break;
            case R.id.selector_tab_home3:
                if (TiaoBaApplication.isLogin()) {
                    ChoiceCamera.startMyActivity(context);
                    overridePendingTransition(R.anim.activity_open, R.anim.context);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.selector_tab_home4:
                if (null == taskFragment3) {
                    taskFragment3 = new FindFragment2();
                }
                switchContent(taskFragment3, taskTag3);
                checkedState = id;
                lastCheckedState = id;
                break;
            case R.id.selector_tab_home5:
                skipUser();
                checkedState = id;
                break;
            default:
                break;
        }
        selectBtn(checkedState);

    }

    /**
     * Clears the selected state on every child of the footer and on the tab-5 view, then selects
     * the view with the given id found within the footer.
     */
    private void selectBtn(int index) {
        for (int i = 0; i < home_foot_btn.getChildCount(); i++) {
            home_foot_btn.getChildAt(i).setSelected(false);
        }
        selector_tab_home5.setSelected(false);
        home_foot_btn.findViewById(index).setSelected(true);
    }

}
