/*
 * Deprecated activity template with a fixed setup order in onCreate: the onCreateFinish escape
 * hatch, then the layout from initContentView unless isBindingState, then initUiAndListener,
 * loadData, notch display and status-bar theming. It tracks resume, destroy, orientation and
 * first-focus flags for subclasses. It owns one loading dialog and Rx subscriptions, which
 * onDestroy releases together with the two TaskLife objects. On Android 8.0 only, translucent or
 * floating activities have their requested orientation cleared by reflection before the
 * framework's onCreate runs.
 */
package com.caldenix.aaron.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.welranix.adapter.base.TaskLife;
import com.welranix.adapter.utils.LogUtilsKt;
import com.smarx.notchlib.NotchScreenManager;
import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.PermissionUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.utils.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@Deprecated
public abstract class BaseActivity extends AppCompatActivity {

    public String tag = getClass().getName();
    /**
     * Assigned in onCreate, so it is null before that; _onLoading checks it for this reason.
     */
    public BaseActivity context;
    protected Subscription subscription;
    /**
     * Everything added here, plus the single subscription field, is unsubscribed in onDestroy.
     */
    protected List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Set at construction and set again once onCreate's setup finishes, unless onCreateFinish
     * stops setup early.
     */
    protected long startLiveTime = System.currentTimeMillis();


    public UserStorage userStorage = UserStorage.getInstance();
    public Api api = Api.instance;
    public RequestHelper helper = RequestHelper.getInstance();

    public TaskLife life = new TaskLife();
    /**
     * Both TaskLife instances are destroyed in onDestroy; their differing constructor argument is
     * passed through unchanged.
     */
    public TaskLife lifeOne = new TaskLife(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only on API 26 exactly, and before super.onCreate, so the orientation is already
        // unspecified when the framework's onCreate sees it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        context = this;
        LogUtilsKt._i(tag,"onCreate");
        // Returning true skips everything below: no layout, no init hooks, no notch or theme
        // setup.
        if (onCreateFinish()) {
            return;
        }
        // When isBindingState is true, the subclass sets its own content view and initContentView
        // is never used here.
        if (!isBindingState()) setContentView(initContentView());
        // This receives the launch intent's extras (possibly null), not savedInstanceState,
        // despite the parameter name.
        initUiAndListener(getIntent().getExtras());
        loadData();
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        startLiveTime = System.currentTimeMillis();
        // onCreate already runs on the UI thread, where runOnUiThread executes at once, so the
        // theme is applied before onCreate returns.
        runOnUiThread(()->setThemeMode(getThemeMode()));
        Fresco.hasBeenInitialized();
    }
    /**
     * True only between onResume and onPause.
     */
    public boolean isResume;
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }
    /**
     * Hook: return true to take over creation after super.onCreate and context are set.
     */
    public boolean onCreateFinish(){
        return false;
    }


    public boolean isBindingState() {
        return false;
    }

    /**
     * 初始化布局
     *
     * @return
     */
    public abstract int initContentView();

    /**
     * 初始化控件和事件
     */
    public void initUiAndListener(Bundle savedInstanceState) {
    }

    /**
     * 加载数据
     */
    public void loadData() {
    }

    //权限回掉
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every requested permission name gets the current time in milliseconds in the default
        // SPUtils store, whether it was granted or not; for example, the key
        // android.permission.CAMERA maps to the request time.
        PermissionUtils.onRequestPermissionResult(BaseActivity.this, requestCode, permissions, grantResults);
        for (String s : permissions) {
            SPUtils.getInstance().put(s, System.currentTimeMillis());
        }
    }

    /**
     * 网络请求等待
     *
     * @param show boolean 是否显示
     */
    public void _onLoading(boolean show) {
        // Uses the default progress_tip string and lets the user cancel the dialog.
        _onLoading(show, getString(R.string.progress_tip), true);
    }

    /**
     * At most one loading dialog is held; showing again replaces it and hiding nulls it.
     */
    private MaterialDialog _loadingDialog;

    /**
     * 网络请求等待
     *
     * @param content    说明文字
     * @param cancelAble boolean
     * @param show       boolean 是否显示
     */
    public void _onLoading(boolean show, String content, boolean cancelAble) {
        if (show) {
            // A show request is ignored while finishing or before onCreate has set context.
            if (isFinishing()) return;
            if (context == null) return;
            // An already visible dialog is dismissed through the hide branch before the new one is
            // built, so the old one is not left on screen.
            if (_loadingDialog != null && _loadingDialog.isShowing()) _onLoading(false);
            _loadingDialog = new MaterialDialog.Builder(context)
                    .content(content)
                    .cancelable(cancelAble)
                    .progress(true, 0).build();
            _loadingDialog.show();
        } else {
            // Hiding with no dialog does nothing, so it is safe to call from onDestroy.
            if (_loadingDialog != null) {
                _loadingDialog.dismiss();
                _loadingDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Order after super: release both TaskLife objects, mark destroyed, cancel subscriptions,
        // then dismiss any loading dialog.
        super.onDestroy();
        life.onDestroy();
        lifeOne.onDestroy();
        isDestroy = true;
        unsubscribe();
        _onLoading(false);
    }

    //是否隐藏状态栏
    public void hideStatus(boolean hide) {
        // Below Lollipop this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window == null) {
                return;
            }

            if (hide) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
    //是否状态栏文字变成黑色
    public boolean getThemeMode() {
        // Default true asks ImmersionBar for dark status-bar text; override to return false for
        // light text.
        return true;
    }

    public void setThemeMode(boolean mode) {
        // Makes the status bar transparent with the transparentWhile colour, sets the font
        // darkness from mode, and lets the navigation bar follow dark mode automatically.
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .barColor(R.color.transparentWhile)
                .statusBarDarkFont(mode)
                .navigationBarEnable(true)//是否可以修改导航栏颜色，默认为true
                .autoNavigationBarDarkModeEnable(true)
                .init();

    }

    public void addSubscription(Subscription subscription) {
        // Added subscriptions live until onDestroy; null entries are tolerated and skipped there.
        subscriptions.add(subscription);
    }

    protected void unsubscribe() {
        // The single subscription field and the list are both handled; already unsubscribed ones
        // are left as they are.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        for (Subscription s : subscriptions) {
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        // The list is cleared so a later call does not walk the old entries again.
        subscriptions.clear();
    }

    @Deprecated
    public void toast(String msg) {
        // Toasts are suppressed once the activity is finishing.
        if (!isFinishing()) ToastUtils.showToast(context, msg);
    }

    @Deprecated
    public void toast(int stringId) {
        if (!isFinishing()) ToastUtils.showToast(context, stringId);
    }

    @Deprecated
    public void toast(View view, String text) {
        if (view == null) return;
        if (isFinishing()) return;
        ToastUtils.showToast(view, text);
    }

    @Deprecated
    public void toast(View view, int text) {
        // Unlike the String overload, this passes view straight on, with no null or finishing
        // check.
        ToastUtils.showToast(view, text);
    }

    @Deprecated
    public void toast(View view, int text, int ok, View.OnClickListener listener) {
        if (view == null) return;
        if (isFinishing()) return;
        // Duration 0 is Snackbar.LENGTH_LONG; the action label is a string resource id.
        final Snackbar snackbar = Snackbar.make(view, text, 0).setAction(ok, listener);
        snackbar.show();
    }

    /**
     * 网络异常 提示
     */
    @Deprecated
    public void toastNoNeWork() {
        // Goes through toast(int), so it is likewise suppressed while finishing.
        toast(R.string.toast_not_network);
    }

    @Deprecated
    public <T extends View> T findV(int id) {
        // Looks the view up through the AppCompat delegate, with the return type inferred from the
        // assignment.
        return getDelegate().findViewById(id);
    }


    /**
     * Becomes true as soon as finish is called, before onDestroy, and also in onDestroy.
     */
    public boolean isDestroy;

    @Override
    public void finish() {
        isDestroy = true;
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape and any other non-portrait value both give false; this callback only fires
        // when the activity handles configuration changes itself.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        super.onConfigurationChanged(newConfig);
        LogUtils.i(tag, "newConfig.orientation=" + newConfig.orientation + "  isPortrait=" + isPortrait);
    }

    /**
     * Starts true whatever the real starting orientation is, until the first configuration change.
     */
    private boolean isPortrait = true;

    //当前是否为竖屏
    public boolean isPortrait() {
        return isPortrait;
    }

    //横竖屏切换
    public void fullScreenChange() {
        // Configuration.ORIENTATION_PORTRAIT and ActivityInfo.SCREEN_ORIENTATION_PORTRAIT both
        // equal 1, so portrait switches to landscape and any other state to portrait.
        if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //回到当前页面时
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onFirstFocus runs once per instance, on the first time the window gains focus.
        if (hasFocus && isFirstFocus) {
            onFirstFocus();
            isFirstFocus = false;
        }
    }

    private boolean isFirstFocus = true;

    public void onFirstFocus() {
    }

    /**
     * Andoroid 8.0 使用 Theme.Translucent
     */
    private boolean isTranslucentOrFloating() {
        // Any reflection failure leaves this false, so onCreate then skips fixOrientation.
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable attribute array, resolves it against this
            // activity's theme, and passes it to ActivityInfo's hidden static
            // isTranslucentOrFloating.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the activity's own ActivityInfo to SCREEN_ORIENTATION_UNSPECIFIED through reflection;
     * the return value is ignored by onCreate.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
