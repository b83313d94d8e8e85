/*
 * Deprecated fragment template built on ProgressFragment: it supplies the content, loading, error
 * and empty views that the parent asks for. onViewCreated runs the subclass hooks in a fixed
 * order: getBundle with the arguments, initUI with the view, initData, then initInstanceState, and
 * only then marks the view as created. onDestroyView clears that mark and destroys both TaskLife
 * objects, so each new view starts clean. Lifecycle flags and the host BaseActivity reference are
 * kept for subclasses.
 */
package com.caldenix.aaron.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welranix.adapter.base.TaskLife;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.utils.R;

@Deprecated
public abstract class BaseFragment extends ProgressFragment {

    protected String tag = getClass().getName();
    /**
     * tag is the fully qualified class name, TAG the simple name.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context context;
    /**
     * isPause and isResumes are always opposite once the first onResume or onPause has run.
     */
    public boolean isPause, isResumes;
    public BaseActivity baseActivity;
    /**
     * Set in onCreate, so it is null during onAttach.
     */
    public UserStorage userStorage;
    public TaskLife taskLife = new TaskLife();
    public TaskLife taskLifeOnce = new TaskLife(true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userStorage = UserStorage.getInstance();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        isResumes = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        isResumes = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Only a BaseActivity host is stored here; otherwise the Activity overload or
        // onViewCreated fills it.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (baseActivity == null) {
            baseActivity = (BaseActivity) activity;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset before the task lives are destroyed, so isViewCreated is already false while they
        // are released.
        isViewCreated = false;
        taskLife.onDestroy();
        taskLifeOnce.onDestroy();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fallback in case neither onAttach overload set the host.
        if (baseActivity == null) {
            baseActivity = (BaseActivity) getActivity();
        }
        // Arguments reach getBundle before initUI, so the UI can depend on them; saved state comes
        // last, after initData.
        getBundle(getArguments());
        initUI(view);
        initData();
        initInstanceState(savedInstanceState);
        isViewCreated = true;

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with no parent, so root layout params in the layout are not applied here.
        return inflater.inflate(initContentView(), null);
    }

    @Override
    public View onCreateContentErrorView(LayoutInflater inflater) {
        View mErrorView = inflater.inflate(R.layout.view_error_layout, null);
        tvError = (TextView) mErrorView.findViewById(R.id.textviewError);
        // The reload button only forwards to the onReloadClicked hook, which does nothing unless
        // overridden.
        mErrorView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });
        return mErrorView;
    }

    public void onReloadClicked() {

    }

    @Override
    public View onCreateProgressView(LayoutInflater inflater) {
        View loadingView = inflater.inflate(R.layout.view_loading_layout, null);
        tvLoading = (TextView) loadingView.findViewById(R.id.tvLoading);
        return loadingView;
    }

    /**
     * Each is assigned only when its view is created, so any of them may still be null.
     */
    private TextView tvLoading, tvError, tvEmpty;

    @Override
    public View onCreateContentEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.view_empty_layout, null);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        return emptyView;
    }

    public void toast(String msg) {
        // Toasts are only shown while the fragment is resumed.
        if (isResumed()) ToastUtils.showToast(context, msg);
    }

    /**
     * Return true to mark the back press as handled; the default passes it on.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void task1OnPageSelected(boolean isSelected) {
    }

    public abstract int initContentView();

    public void initData() {
    }

    public abstract void initUI(View view);

    public void getBundle(Bundle bundle) {
    }

    public void initInstanceState(Bundle bundle) {
    }
    /**
     * True only after all onViewCreated hooks have returned, and false again after onDestroyView.
     */
    boolean isViewCreated;

    // Same rule as ui3.base.BaseFragment: prepared while the fragment has its view.
    public boolean isPrepare() {
        // Unlike isViewCreated, this is already true while the onViewCreated hooks are still
        // running, because getView is set by then.
        return getView() != null;
    }
    public boolean isViewCreated(){
        return isViewCreated;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
