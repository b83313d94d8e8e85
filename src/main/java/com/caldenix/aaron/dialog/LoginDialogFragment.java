/*
 * Shows a full-screen login dialog whose QQ and Weibo buttons pass the host activity to the shared
 * LoginService. The result comes back as a local broadcast on "action.finished.". The receiver
 * accepts only a broadcast whose serviceCommand extra equals the command the service has pending.
 * On a network success it saves the user, ends any valid Tencent session, logs the user into the
 * application, refreshes a hosting CourseDetailTabActivity and dismisses the dialog. The receiver
 * is registered in onCreate and unregistered in onDestroy, so it listens for the fragment's whole
 * life, not just while the dialog is visible.
 */
package com.caldenix.aaron.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.service.LoginService;

import java.lang.ref.WeakReference;

public class LoginDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private LoginService mLoginService;
    private LoginBroadcastReceiver mLoginBroadcastReceiver;

    /**
     * Creates the dialog with no dismiss listener; showLoginDialog is the path that attaches one
     * before showing, and it does nothing when the FragmentManager is null.
     */
    public static LoginDialogFragment newInstance() {
        LoginDialogFragment dialogFragment = new LoginDialogFragment();
        return dialogFragment;
    }

    public static void showLoginDialog(FragmentManager fm, AbsDialogFragment.OnDismissListener listener) {
        if (fm != null) {
            LoginDialogFragment dialogFragment = new LoginDialogFragment();
            dialogFragment.setOnDismissListener(listener);
            dialogFragment.show(fm, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_login, container, false);
        rootView.findViewById(R.id.btn_login_qq).setOnClickListener(this);
        rootView.findViewById(R.id.btn_login_weibo).setOnClickListener(this);
        // Cancel and the background share the dismiss branch in onClick.
        rootView.findViewById(R.id.btn_login_cancel).setOnClickListener(this);
        // 点击背景也是可以取消的
        rootView.findViewById(R.id.layout_background).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver only reads mLoginService when a broadcast arrives, so registering it before
        // the service is fetched leaves no gap.
        registerBroadcast();
        mLoginService = LoginService.getInstance(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so the receiver does not outlive the fragment.
        unregisterBroadcast();
    }

    private void registerBroadcast() {
        mLoginBroadcastReceiver = new LoginBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter("action.finished.");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_qq:
                mLoginService.loginQQ(getActivity());
                break;
            case R.id.btn_login_weibo:
                mLoginService.loginWeiBo(getActivity());
                break;
            case R.id.btn_login_cancel:
            case R.id.layout_background:
                dismiss();
                break;
        }
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Touches outside the dialog window also cancel it, alongside the explicit cancel and
        // background clicks.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_no_background_with_animation);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume, once the dialog window exists. Stretching it to the full screen lets
        // layout_background cover the screen, so taps on it reach onClick and dismiss the dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called from the receiver after the user has already been saved to SharedPreferenceCache.
     * Only a CourseDetailTabActivity host is refreshed; other hosts just see the dialog close.
     */
    public void onSuccess(TiaoBaUser tiaoBaUser) {
        TiaoBaApplication.login(tiaoBaUser);

        Activity activity = getActivity();
        if (activity instanceof CourseDetailTabActivity) {
            CourseDetailTabActivity courseDetailTabActivity = (CourseDetailTabActivity) activity;
            courseDetailTabActivity.refreshCourseDetail();
        }

        dismiss();
    }

    private class LoginBroadcastReceiver extends BroadcastReceiver {
        /**
         * Held weakly so the registered receiver does not keep the fragment alive; once the
         * fragment is collected, broadcasts are ignored.
         */
        private WeakReference<LoginDialogFragment> mFragmentRef;

        public LoginBroadcastReceiver(LoginDialogFragment activity) {
            mFragmentRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LoginDialogFragment loginActivity = mFragmentRef.get();
            if (loginActivity == null) return;
            // Broadcasts are dropped when no command is pending or when they answer a different
            // command, so stale or unrelated login results never act on this dialog.
            if (mLoginService.mLoginServiceCommand == null || !mLoginService.mLoginServiceCommand.equals(intent.getSerializableExtra("serviceCommand"))) {
                return;
            }
            // A missing "network" extra counts as a failure and shows the retry toast.
            boolean networkFlag = intent.getBooleanExtra("network", false);

            if (networkFlag) {
                TiaoBaUser tiaoBaUser = (TiaoBaUser) intent.getSerializableExtra("USER");
                SharedPreferenceCache.saveTiaoBaUser(context, tiaoBaUser);
                if (mLoginService.mTencent != null && mLoginService.mTencent.isSessionValid()) {
                    mLoginService.mTencent.logout(context);
                }

                onSuccess(tiaoBaUser);
            } else {
                Toast.makeText(getActivity(), "网络不给力，请尝试检查网络后重试", Toast.LENGTH_SHORT).show();
            }
            // Clearing the pending command on both success and failure makes any repeat broadcast
            // for the same command fail the check above.
            mLoginService.mLoginServiceCommand = null;
        }
    }
}
