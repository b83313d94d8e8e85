/*
 * Inflates a form with two log-in buttons and hands each tap to the shared LoginService with the
 * host activity. The fragment keeps no state and waits for no answer itself.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.R;
import com.caldenix.aaron.service.LoginService;

/**
 * The log-in form of the old "me" tab (UserFragment): QQ or Weibo through the shared LoginService,
 * whose log-in command's answer UserFragment waits for.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        view.findViewById(R.id.btn_login_qq).setOnClickListener(this);
        view.findViewById(R.id.btn_login_weibo).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any view id other than btn_login_qq falls into the loginWeiBo branch, so a third button
        // added to the layout would need its own test.
        LoginService loginService = LoginService.getInstance(getActivity());
        if (v.getId() == R.id.btn_login_qq) {
            loginService.loginQQ(getActivity());
        } else {
            loginService.loginWeiBo(getActivity());
        }
    }
}
