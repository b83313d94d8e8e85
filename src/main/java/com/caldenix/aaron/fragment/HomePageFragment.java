/*
 * Profile screen for one user taken from the "ExtraUserInfo" argument. onCreateView fills the
 * header and checks the starting tab, which fires onCheckedChanged to put a fresh
 * CourseBriefListFragment into home_content. The follow button sends an attention command and an
 * attention broadcast. followed changes only through onAttentionResult, which then redraws the
 * button.
 */
package com.caldenix.aaron.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

/**
 * A user's home page (HomePageActivity): face, nickname and a follow button, then the user's
 * works and teaching courses in two tabs (CourseBriefListFragment with the user; "tab" picks the
 * first one shown). The follow button follows or unfollows the user and shows the state that the
 * app's follow changes report (onAttentionResult).
 */
public class HomePageFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private UserInfo userInfo;
    private TextView followButton;
    /**
     * Starts false, so the button shows the unfollowed text until onAttentionResult reports
     * otherwise.
     */
    private boolean followed;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        userInfo = (UserInfo) getArguments().getSerializable("ExtraUserInfo");
        // Without user info the bare layout is returned; followButton stays null, so
        // showFollowState and onAttentionResult change nothing visible.
        if (userInfo == null) {
            return view;
        }
        Glide.with(this).load(userInfo.portrait).placeholder(R.drawable.img_photo_default).into((ImageView) view.findViewById(R.id.img_user_icon));
        ((TextView) view.findViewById(R.id.txt_user_name)).setText(userInfo.nickname);
        followButton = (TextView) view.findViewById(R.id.btn_follow);
        followButton.setOnClickListener(this);
        // The logged-in user's own page hides the button.
        followButton.setVisibility(TiaoBaApplication.isLoginUser(userInfo.uid) ? View.GONE : View.VISIBLE);
        showFollowState();

        RadioGroup tabs = (RadioGroup) view.findViewById(R.id.tab_group);
        tabs.setOnCheckedChangeListener(this);
        // Only on first creation: after a restore the child fragment manager brings back the list
        // already shown, and checking again would replace it.
        if (savedInstanceState == null) {
            // tab 1 opens teaching courses; any other value, or none, opens works.
            tabs.check(getArguments().getInt("tab", 0) == 1 ? R.id.tab_teach : R.id.tab_works);
        }
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Bundle args = new Bundle();
        // The checked tab picks the service command the list fragment will use: the teach list for
        // tab_teach, works for any other id.
        args.putByte(CourseBriefListFragment.EXTRA_SERVICE_CMD_CODE,
                checkedId == R.id.tab_teach ? ServiceCommand.CMD_DOWNLOAD_USER_TEACH_LIST : ServiceCommand.CMD_GET_OPUS);
        args.putSerializable("ExtraUserInfo", userInfo);
        CourseBriefListFragment list = new CourseBriefListFragment();
        list.setArguments(args);
        // replace drops the previous tab's list, so only one list fragment lives in home_content.
        getChildFragmentManager().beginTransaction().replace(R.id.home_content, list).commit();
    }

    @Override
    public void onClick(View v) {
        // A guest is sent to login and no command is sent.
        if (!TiaoBaApplication.isLogin()) {
            startActivity(new android.content.Intent(getActivity(), LoginActivity.class));
            return;
        }
        boolean follow = !followed;
        TiaoBaService.sendCommand(getActivity(), new ServiceCommand(
                follow ? ServiceCommand.CMD_ATTENTION_USER : ServiceCommand.CMD_CANCEL_ATTENTION_USER, userInfo.uid));
        // The requested state is also broadcast through AttentionReslut.getAttention; followed
        // itself is not changed here.
        BaseFragmentActivity.sendIntentAttention(getActivity(), AttentionReslut.getAttention(userInfo.uid, follow));
    }

    /** A user was followed or unfollowed: the button shows it when it is this page's user. */
    public void onAttentionResult(AttentionReslut result) {
        // Results for other users, or a page whose user has no uid, are ignored.
        if (userInfo != null && userInfo.uid != null && userInfo.uid.equals(result.getUid())) {
            followed = result.isAttention();
            showFollowState();
        }
    }

    private void showFollowState() {
        if (followButton != null) {
            followButton.setText(followed ? R.string.home_page_followed : R.string.str_follow);
            followButton.setSelected(followed);
        }
    }
}
