/*
 * Shows the logged-in user's profile page: avatar, name, verification badge, a "被赞N次" like total,
 * and bracketed counts for cached music, drafts, history, downloaded courses and liked courses,
 * each row opening its own screen. onCreateView inflates and wires the views once, then starts a
 * request whose result fills the like total. onResume, only when logged in, refreshes the user
 * fields and the local counts. When the network is connected it also asks the server for course
 * counts, and setLikeCount writes them back. Both responses write userSign, so whichever arrives
 * last decides the text shown.
 */
package com.caldenix.aaron.fragment.mynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.SetupActivity;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.activity.CollectActivity;
import com.caldenix.aaron.activity.DownloadManagerActivity;
import com.caldenix.aaron.activity.DraftActivity;
import com.caldenix.aaron.activity.HistoryActivity;
import com.caldenix.aaron.activity.MusicFileActivity;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.MusicFileEventBus;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.db.xutil.UploadVideoTools;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.model.MyCourseCount;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.level.VisitingDao;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.ui.feedback.FeedbackActivity2;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;

public class UserDataFragment extends BaseFragment implements View.OnClickListener {
    private static final int REQ_DOWNLOAD = 35;
    /**
     * Cached root view, kept across onCreateView calls so the views are inflated and wired only
     * once.
     */
    private View layout;//view
    private ImageView userIcon;//用户头像
    private ImageView user_auth_v;//认证
    private TextView userName;//用户名字
    private TextView userSign;//用户签名
    /**
     * Despite its name, userSign shows the like total, not a signature.
     */
    private TextView loveCourseCount;
    private TextView downloadedCourseCount;
    private View draftRedIcon;
    private TextView draft_num;
    private TextView music_num;
    private TextView history_tag;
    private TextView feed_back_count;
    private ViewGroup loginView;
    private ImageView history_red_tip;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached layout is detached from its old container
        // before being returned again; otherwise the fragment manager's addView would throw
        // IllegalStateException.
        if (layout != null) {
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            layout = inflater.inflate(R.layout.fragment_user_data, container, false);
            // initView must run before initpost, since the request callback writes userSign, which
            // initView binds.
            initView();

            initpost();
        }
        return layout;
    }

    private void initpost() {
        // Fetches the logged-in user's visiting data by uid; a successful response is passed to
        // initData.
        HttpTools.onGet(TiaoBaApplication.protocol.getVisiting(TiaoBaApplication.getLoginUserUid()), new OnResultT<VisitingDao>(VisitingDao.class) {
            @Override
            public void onSuccess1(VisitingDao resultT) {
                initData(resultT);
            }

            @Override
            public void onFailure1(String Tmsg) {

            }
        });
    }

    /**
     * Created in initView; the size of its video info list is the draft count shown in two places.
     */
    UploadVideoTools uploadVideoTools;

    private void initView() {
        uploadVideoTools = new UploadVideoTools(context);
        layout.findViewById(R.id.layout_user_data).setOnClickListener(this);
        layout.findViewById(R.id.layout_love_course).setOnClickListener(this);
        layout.findViewById(R.id.layout_downloaded_course).setOnClickListener(this);
        layout.findViewById(R.id.layout_draft).setOnClickListener(this);
        layout.findViewById(R.id.layout_setup).setOnClickListener(this);
        layout.findViewById(R.id.layout_feed_back).setOnClickListener(this);
        layout.findViewById(R.id.layout_music).setOnClickListener(this);
        layout.findViewById(R.id.layout_history).setOnClickListener(this);
        history_tag = (TextView) layout.findViewById(R.id.history_num);
        history_red_tip = (ImageView) layout.findViewById(R.id.history_red_tip);
        // The history red dot stays visible while getFristTip returns true; the history click
        // calls setFristTip and hides the dot.
        history_red_tip.setVisibility(SharedPreferenceCache.getFristTip(getActivity()) ? View.VISIBLE : View.INVISIBLE);

        userIcon = (ImageView) layout.findViewById(R.id.img_user_icon);
        user_auth_v = (ImageView) layout.findViewById(R.id.user_icon_v);
        userName = (TextView) layout.findViewById(R.id.user_name);
        userSign = (TextView) layout.findViewById(R.id.user_sign);
        music_num = (TextView) layout.findViewById(R.id.download_music_num);
        draft_num = (TextView) layout.findViewById(R.id.draft_num);
        downloadedCourseCount = (TextView) layout.findViewById(R.id.course_downloaded_num);
        // Counts are wrapped in parentheses, e.g. 3 cached music files display "(3)". History is
        // filled only in loadData.
        music_num.setText("(" + MusicFileEventBus.getMusicFileListSize() + ")");
        draft_num.setText("(" + uploadVideoTools.getVideoInfoList().size() + ")");
        downloadedCourseCount.setText("(" + DownloadEventbus.getCourseDetailListSize(getContext()) + ")");
        loveCourseCount = (TextView) layout.findViewById(R.id.love_course_num);
        feed_back_count = (TextView) layout.findViewById(R.id.feed_back_count);

        draftRedIcon = layout.findViewById(R.id.draft_red_point);

    }

    private void initData(VisitingDao resultT) {
        // The like total is converted to a string and passed through StringUtils.getOmitChar2
        // before being placed inside the "被赞…次" label.
        userSign.setText("被赞" + StringUtils.getOmitChar2(resultT.getUser_like_count() + "") + "次");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, neither user fields nor counts are refreshed, so the views keep their
        // previous text.
        if (isResumed() && TiaoBaApplication.isLogin()) {
            loadLoginData();
            loadData();
        }
    }

    /**
     * Re-reads every local store on each resume, so counts changed on other screens appear when
     * returning here. The server-side course count is requested only when a network connection
     * exists.
     */
    private void loadData() {//下载歌单,草稿箱,历史记录
        music_num.setText("(" + MusicFileEventBus.getMusicFileListSize() + ")");
        draft_num.setText("(" + uploadVideoTools.getVideoInfoList().size() + ")");
        history_tag.setText("(" + DBTolls.getInstace().getHistorySize() + ")");
        downloadedCourseCount.setText("(" + DownloadEventbus.getCourseDetailListSize(getContext()) + ")");
        draft_num.setText("(" + uploadVideoTools.getVideoInfoList().size() + ")");
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            getMyCourseCount();
        }
    }

    private void loadLoginData() {
        TiaoBaUser mUser = TiaoBaApplication.getLoginUser();
        if (mUser != null) {
            // A null face, or one that is blank after trimming (e.g. "  "), skips Glide and shows
            // the default portrait. A non-blank URL that fails to load falls back to the same
            // drawable.
            if (mUser.getFace() != null && !"".equals(mUser.getFace().trim())) {
                Glide.with(getActivity()).load(mUser.getFace()).error(R.drawable.rc_default_portrait).into(userIcon);
            } else {
                userIcon.setImageResource(R.drawable.rc_default_portrait);
            }
            // Only auth == 1 shows the badge; GONE removes it from layout otherwise.
            user_auth_v.setVisibility(mUser.getAuth() == 1 ? View.VISIBLE : View.GONE);
            // The draft red dot tracks whether an upload is in progress.
            draftRedIcon.setVisibility(UploadingFileEventBus.getUploadingState() ? View.VISIBLE : View.GONE);
            userName.setText(mUser.getName());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        draftRedIcon.setVisibility(UploadingFileEventBus.getUploadingState() ? View.VISIBLE : View.GONE);

    }

    public void setLikeCount(MyCourseCount myCourseCount) {
        // A null response leaves userSign unchanged and shows "(0)" for liked courses. Otherwise
        // like_count fills the liked-course row and user_like_count fills the like total.
        int count = 0;
        if (myCourseCount != null) {
            count = myCourseCount.like_count;
            userSign.setText("被赞" + StringUtils.getOmitChar2(myCourseCount.user_like_count + "") + "次");
        }
        loveCourseCount.setText("(" + count + ")");
    }

    @Override
    public void onClick(View view) {
        // Every row requires login; when logged out, any click opens the login screen instead.
        if (!TiaoBaApplication.isLogin()) {
            LoginActivity.startActivity(getActivity());
        } else {
            TiaoBaUser mTiaoTaUser = TiaoBaApplication.getLoginUser();
            switch (view.getId()) {
                case R.id.layout_draft:
                    ToolsEventTrack.onEvent(getActivity(), "我的_草稿箱菜单点击");
                    startActivity(new Intent(getActivity(), DraftActivity.class));
                    break;
                case R.id.layout_user_data:
                    // Opens the visiting screen for the logged-in user's own uid.
                    VisitingActivity.startActivity(getActivity(), mTiaoTaUser.getUid(), true);
                    break;
                case R.id.layout_downloaded_course:
                    DownloadManagerActivity.startActivity(getContext());
                    ToolsEventTrack.onEvent(context, "我的_下载课程");
                    break;

                case R.id.layout_music:
                    ToolsEventTrack.onEvent(context, "我的_缓存音乐点击");
                    MusicFileActivity.startActivity(context);
                    break;

                case R.id.layout_history:
                    // The tip is persisted before the dot is hidden, so it stays gone the next
                    // time initView runs.
                    SharedPreferenceCache.setFristTip(context);
                    history_red_tip.setVisibility(View.GONE);
                    HistoryActivity.startActivity(context);
                    break;

                case R.id.layout_love_course:
                    CollectActivity.start(context);
                    break;

                case R.id.layout_feed_back:
                    startActivity(new Intent(getActivity(), FeedbackActivity2.class));
                    break;

                case R.id.layout_setup:
                    startActivity(new Intent(getActivity(), SetupActivity.class));
                    break;
            }
        }

    }

    private void getMyCourseCount() {
        // Fetches the logged-in user's course counts; only the success result is handled, by
        // passing it to setLikeCount.
        HttpTools.onGet(TiaoBaApplication.protocol.getMyCourseCountUrl(TiaoBaApplication.getLoginUserUid()), new OnResultT<MyCourseCount>(MyCourseCount.class) {
            @Override
            public void onSuccess1(MyCourseCount resultT) {
                setLikeCount(resultT);
            }
        });
    }
}
