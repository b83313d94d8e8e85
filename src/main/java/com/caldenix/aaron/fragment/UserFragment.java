/*
 * Hosts either a login screen or a user info screen in its contentFrame child container and
 * switches between them. onCreateView chooses which one to show: a UserInfo passed in the activity
 * intent, or a logged-in application user, shows user info; otherwise the login screen is shown. A
 * local broadcast receiver, registered in onCreate and removed in onDestroy, watches for login
 * replies. A successful login saves the user, ends a valid Tencent session, logs the user into the
 * application and swaps in user info. A RESULT_OK for the setup request swaps back to login.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.LoginService;
import com.caldenix.aaron.service.ServiceCommand;

import java.lang.ref.WeakReference;

public class UserFragment extends Fragment {

    /**
     * Request code checked in onActivityResult; a RESULT_OK for it takes the user back to the
     * login screen.
     */
    public static final int REQUEST_CODE_SETUP = 1;

    private LoginFragment mLoginFragment;
    private UserInfoFragment mUserInfoFragment;
    private UserInfo mUserInfo;

    private LoginBroadcastReceiver mLoginBroadcastReceiver;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user, container, false);
        Intent intent = getActivity().getIntent();
        // With no intent, nothing is placed in contentFrame.
        if (intent != null) {
            mUserInfo = (UserInfo) intent.getSerializableExtra("ExtraUserInfo");

            if (mUserInfo != null) {
                mUserInfoFragment = new UserInfoFragment();
            } else {
                if (TiaoBaApplication.isLogin()) {
                    TiaoBaApplication.getLoginUser();
                    mUserInfoFragment = new UserInfoFragment();
                } else {
                    mLoginFragment = new LoginFragment();
                    getChildFragmentManager().beginTransaction().replace(R.id.contentFrame, mLoginFragment).commit();
                    // Returns early so the user info transaction below is skipped when login is
                    // shown.
                    return view;
                }
            }
            getChildFragmentManager().beginTransaction().replace(R.id.contentFrame, mUserInfoFragment).commit();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so login replies arrive for the
        // fragment's whole life, even while it has no view.
        mLoginBroadcastReceiver = new LoginBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadcastReceiver,
                new IntentFilter("action.finished."));

    }

    private static class LoginBroadcastReceiver extends BroadcastReceiver {

        /**
         * Weak, so a registered receiver does not keep the fragment alive.
         */
        private WeakReference<UserFragment> mFragmentRef;

        public LoginBroadcastReceiver(UserFragment fragment) {
            mFragmentRef = new WeakReference<UserFragment>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            boolean networkFlag = intent.getBooleanExtra("network", false);
            ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("serviceCommand");

            UserFragment fragment = mFragmentRef.get();

            // The action is shared with other commands, so only login replies are handled, and
            // only while a login screen is tracked in mLoginFragment.
            if (serviceCommand.mCmdCode == ServiceCommand.CMD_LOGIN) {
                if (fragment.mLoginFragment != null) {
                    if (networkFlag) {
                        TiaoBaUser tiaoBaUser = (TiaoBaUser) intent.getSerializableExtra("USER");
                        // The user is saved to shared preferences before being set as the
                        // application's login user.
                        SharedPreferenceCache.saveTiaoBaUser(fragment.getActivity(), tiaoBaUser);

                        // Any Tencent session still valid in LoginService is logged out after the
                        // login reply succeeds.
                        if (LoginService.getInstance(fragment.getActivity()).mTencent != null && LoginService.getInstance(fragment.getActivity()).mTencent.isSessionValid()) {
                            LoginService.getInstance(fragment.getActivity()).mTencent.logout(fragment.getActivity());
                        }

                        TiaoBaApplication.login(tiaoBaUser);

                        if (fragment.mUserInfoFragment == null) {
                            fragment.mUserInfoFragment = new UserInfoFragment();
                        }

                        // commitAllowingStateLoss lets the swap run even if the reply arrives
                        // after the activity saved its state, where commit would throw; the swap
                        // may then not survive a restore.
                        fragment.getChildFragmentManager().beginTransaction().remove(fragment.mLoginFragment)
                                .replace(R.id.contentFrame, fragment.mUserInfoFragment).commitAllowingStateLoss();

                        // Clearing the field marks the login screen as gone, so later login
                        // replies are ignored.
                        fragment.mLoginFragment = null;

                    } else {
                        // On failure the errMsg extra is formatted into the login-failure string
                        // and the login screen stays.
                        Toast.makeText(fragment.getActivity(),
                                fragment.getActivity().getString(R.string.err_login_failure, intent.getStringExtra("errMsg")),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginBroadcastReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only while user info is tracked: the user info screen is removed and a login
        // screen, reused if one exists, takes its place.
        if (requestCode == REQUEST_CODE_SETUP && resultCode == Activity.RESULT_OK) {
            if (mUserInfoFragment != null) {
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                getChildFragmentManager().beginTransaction().remove(mUserInfoFragment).replace(R.id.contentFrame, mLoginFragment).commitAllowingStateLoss();
            }
        }

    }

}
