/*
 * Shows one recommended video item with its comments. onCreate reads the "recomment_id" extra,
 * builds the views and registers with EventBus, and reSet fetches the item over HTTP. On success,
 * initData fills the header that sits inside the comment list, and initVideo may start playback.
 * Comments are paged through CommentAdapter, which builds a URL for each page; sending a comment
 * posts a command to TiaoBaService and inserts the comment locally at once. postCourseComment
 * holds the current reply target: tapping a comment sets it, and clerInput resets it.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.adapter.CommentAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.dialog.AbsDialogFragment;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.event.SelfWorksRefreshEvent;
import com.caldenix.aaron.fragment.InputFragment;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ExpressionTextView;
import com.caldenix.aaron.view.widget.TipVideoView;
import com.caldenix.arron.video.lvc.VideoFragment;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;
import com.caldenix.arron.video.lvc.music.view.MusicFloatingActionButton;
import com.caldenix.arron.video.lvc.music.view.MusicPlayListView;

import de.greenrobot.event.EventBus;

public class RecommentDetailActivity extends BaseFragmentActivity implements InputFragment.OnSendClickListener, BaseHeardAdapter.MyAdapterItemClick, View.OnClickListener {
    private final String tag = "RecommentDetailActivity";
    private CircularImageView detail_video_user_icon;
    private TextView detail_video_user_name;
    private TextView detail_video_time;
    @ViewInject(R.id.detail_video_count)
    private TextView detail_video_count;
    private TextView detail_video_hot;
    private ImageButton detail_video_more;
    private ImageButton detail_video_attention;
    @ViewInject(R.id.video_content)
    private ExpressionTextView detail_video_title;
    @ViewInject(R.id.detail_praise)
    private TextView detail_praise;
    @ViewInject(R.id.detail_collect)
    private TextView detail_collect;
    private RecyclerView detail_video_comment_list;
    private CommentAdapter adapter;
    private InputFragment inputFragment;
    /**
     * The current reply target: an empty CourseComment means a top-level comment, and myItemClick
     * replaces it with the tapped comment.
     */
    private CourseComment postCourseComment = new CourseComment();
    @ViewInject(R.id.detail_video_musicList)
    private MusicPlayListView musicPlayListView;
    private MusicFloatingActionButton actionButton;
    private VideoFragment videoFragment;
    private ShareDialogFragment mShareDialogFragment;
    private RecommentInfo recommentInfo;
    private View progress;
    private View error_page;
    private String recommentInfoId;
    /**
     * Time in milliseconds of the last send that passed the throttle in onSendClick; zero at
     * start, so the first send is never blocked.
     */
    private long lastClickTime;
    private ImageView user_icon_v;

    /**
     * The id travels under "recomment_id", the only key onCreate looks for.
     */
    public static void startActivity(Context context, String recomment_id) {
        Intent intent = new Intent(context, RecommentDetailActivity.class);
        intent.putExtra("recomment_id", recomment_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without the id there is nothing to load, so the activity closes at once.
        if (bundle.containsKey("recomment_id")) {
            recommentInfoId = bundle.getString("recomment_id");
            LogUtils.i(tag, "recomment_id=" + recommentInfoId);
            setContentView(R.layout.activity_detail_video);
            // Registration lets onEventMainThread(ItemChange) receive praise count updates;
            // onDestroy unregisters.
            EventBus.getDefault().register(this);
            detail_video_comment_list = (RecyclerView) findViewById(R.id.detail_video_comment_list);
            actionButton = (MusicFloatingActionButton) findViewById(R.id.music_float_btn);
            detail_video_comment_list.setLayoutManager(new LinearLayoutManager(this));
            // The header is inflated with the RecyclerView as parent only for its layout params
            // and is not attached here; initAdapter adds it through addHeaderView.
            // ViewUtils.inject fills the @ViewInject fields from this header.
            View rootView = LayoutInflater.from(this).inflate(R.layout.include_detail_video, detail_video_comment_list, false);
            ViewUtils.inject(this, rootView);
            rootView.findViewById(R.id.share).setOnClickListener(this);
            // A tap on the header's empty area reaches the default branch of onClick, which drops
            // the reply target and hides the keyboard.
            rootView.setOnClickListener(this);
            // initView has to run before reSet, because reSet and its callbacks use progress and
            // error_page, which initView assigns.
            initView();
            initAdapter(rootView);
            inputFragment = (InputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input_detail_video);
            inputFragment.setOnSendClickListener(this);
            TipVideoView tipVideoView = new TipVideoView(context, (FrameLayout)findViewById(R.id.activity_content));
            reSet();
        } else {
            finish();
        }
    }

    /**
     * Shows the loading layer and hides the error page before fetching. Success hides the loading
     * layer and fills the views; failure shows the server message and the error page, whose retry
     * button calls reSet again.
     */
    private void reSet() {
        progress.setVisibility(View.VISIBLE);
        error_page.setVisibility(View.GONE);
        HttpTools.onGet(new Protocol().getRecommentInfoById(recommentInfoId), new OnResultT<RecommentInfo>(RecommentInfo.class) {
            @Override
            public void onSuccess1(RecommentInfo resultT) {
                progress.setVisibility(View.GONE);
                recommentInfo = resultT;
                initData(recommentInfo);
            }

            @Override
            public void onFailure1(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
                error_page.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(final RecommentInfo recommentInfo) {
        // Ownership is recomputed from the login state; only the owner gets the more button, which
        // opens the share dialog with the delete option.
        recommentInfo.setSelf(TiaoBaApplication.isLoginUser(recommentInfo.getUid()));
        if (recommentInfo.isSelf()) {
            detail_video_more.setVisibility(View.VISIBLE);
            detail_video_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    share(recommentInfo, true, recommentInfo.getPosition());
                }
            });
        }
        // The verified badge shows only when getIsauth returns exactly 1.
        user_icon_v.setVisibility(recommentInfo.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        HttpTools.setBitmap(context, recommentInfo.getFace(), R.drawable.rc_default_portrait, detail_video_user_icon);
        detail_video_user_name.setText(recommentInfo.getNicheng());
        if (StringUtils.isNull(recommentInfo.getContent())) {
            detail_video_title.setVisibility(View.GONE);
        } else {
            detail_video_title.setExpressionInterface(new ExpressionInterfaceAdapter(new LocalExpressionManager(this)));
            detail_video_title.setText(recommentInfo.getContent());
        }
        detail_video_time.setText(recommentInfo.getInserttime());
        detail_video_time.setVisibility(View.VISIBLE);
        // addCommentCount later rewrites this label in the same format when a comment is sent.
        detail_video_count.setText("评论(" + recommentInfo.getComment() + ")");
        UserRequest.initBtnLikeState(detail_collect, recommentInfo);
        UserRequest.initBtnPraise(detail_praise, recommentInfo);

        UserRequest.initBtnAttentionState(detail_video_attention, AttentionReslut.getAttention(recommentInfo));
        // The follow button is hidden for the user's own item, after its state has already been
        // set.
        if (recommentInfo.getUid().equals(TiaoBaApplication.getLoginUserUid())) {
            detail_video_attention.setVisibility(View.GONE);
        }
        detail_video_hot.setText(recommentInfo.getHits());
        detail_video_hot.setVisibility(View.VISIBLE);
        musicPlayListView.addData(recommentInfo.getMusic());
        // Video setup runs last, after all the header views are filled.
        initVideo(recommentInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        actionButton.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        actionButton.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(tag, "onDestroy");
        EventBus.getDefault().unregister(this);
        // The music list and the comment adapter are released with the activity; the adapter is
        // checked because onCreate may finish before creating it.
        musicPlayListView.onDestory();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    /**
     * The adapter loads pages through getUrl, which builds the comment URL from recommentInfoId
     * and the page it is given. The header is added before reSetData so that it sits above the
     * first page of comments.
     */
    private void initAdapter(View rootView) {
        adapter = new CommentAdapter(context, detail_video_comment_list);
        adapter.setAdapterItemClick(this);
        detail_video_comment_list.setAdapter(adapter);
        adapter.setListUrl(new BaseHeardAdapter1.OnBackstageListUrl() {
            @Override
            public String getUrl(String page) {
                return TiaoBaApplication.protocol.getVideoComment(recommentInfoId, "" + page);
            }
        });
        adapter.addHeaderView(rootView);
        adapter.reSetData();
    }

    /**
     * When a video fragment exists, back closes the activity only if canBack returns true;
     * otherwise the press is consumed without finishing.
     */
    @Override
    public void onBackPressed() {
        if (videoFragment != null) {
            if (videoFragment.canBack()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.videoview_fragment1);
        videoFragment.setFullView(this);
        detail_video_user_icon = (CircularImageView) findViewById(R.id.detail_video_user_icon);
        user_icon_v = (ImageView) findViewById(R.id.user_icon_v);
        detail_video_user_icon.setOnClickListener(this);
        findViewById(R.id.btn_topBack).setOnClickListener(this);
        detail_video_user_name = (TextView) findViewById(R.id.detail_video_user_name);
        detail_video_hot = (TextView) findViewById(R.id.detail_hot);
        detail_video_time = (TextView) findViewById(R.id.detail_time);
        detail_video_attention = (ImageButton) findViewById(R.id.detail_video_attention1);
        detail_video_more = (ImageButton) findViewById(R.id.detail_video_more);
        progress = findViewById(R.id.layout_progress);
        error_page = findViewById(R.id.layout_errPage);
        findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    /**
     * Praise count sync: events are ignored while the activity is finishing or when isState() is
     * true. Otherwise the praise label is updated only if the event's id matches this item.
     */
    public void onEventMainThread(ItemChange itemChange) {
        if (isFinishing()) {
            return;
        }
        if (itemChange.isState()) {
            return;
        }
        if (itemChange.getId().equals(recommentInfoId)) {
            detail_praise.setText(itemChange.getLike_count());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the keyboard is open, a finger going down above the input bar closes the input and
        // returns false, so that touch does not reach the views beneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (inputFragment.isKeyboardIsShow()) {
                if (ev.getY() < inputFragment.getInputBarTop()) {
                    clerInput();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSendClick() {
        // When the user is logged out, checkLoginOrToast opens the login screen and nothing is
        // sent.
        if (checkLoginOrToast()) {
            // Example: a tap at 12000 ms after an accepted send at 9000 ms gives 3000 < 5000 and
            // is refused. Refused taps leave lastClickTime unchanged, but a tap with blank text
            // still starts a new 5-second window, because the time is stored before the content
            // check.
            if (System.currentTimeMillis() - lastClickTime < 5000) {
                Toast.makeText(context, "5秒内不能重复发送评论", Toast.LENGTH_SHORT).show();
                return;
            }
            lastClickTime = System.currentTimeMillis();
            String comment = inputFragment.getInputContent().trim();
            if (!StringUtils.isNull(comment)) {
                String id = recommentInfoId;
                // pid comes from the comment last tapped in myItemClick; clerInput replaces the
                // reply target with an empty one, so later comments go out as top-level.
                String pid = postCourseComment.getId();
                ServiceCommand mSendComment = new ServiceCommand(ServiceCommand.CMD_POST_VIDEO_COMMENT);
                mSendComment.mCmdParams.put("id", id);
                mSendComment.mCmdParams.put("content", comment);
                mSendComment.mCmdParams.put("pid", pid);
                TiaoBaService.sendCommand(context, mSendComment);
                TiaoBaUser tiaoBaUser = TiaoBaApplication.getLoginUser();
                // The comment is shown at once with the time text "刚刚" and the reply nickname from
                // postCourseComment, without waiting for the server; the adapter puts it first in
                // the list.
                CourseComment newComment = new CourseComment("刚刚", comment, tiaoBaUser.getFace(), tiaoBaUser.getUid(), pid, postCourseComment.getNicheng(), tiaoBaUser.getName(), "0", tiaoBaUser.getAuth());
                adapter.addItemFrist(newComment);
                // recommentInfo is null until the fetch succeeds, so the count only advances once
                // the item has loaded.
                if (recommentInfo != null) {
                    addCommentCount(recommentInfo);
                }
                clerInput();
            } else {
                Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Example: a count of "7" becomes "8"; a null or empty count becomes "1". A non-numeric count
     * makes Integer.valueOf throw NumberFormatException. The new value updates the label and is
     * broadcast as an ItemChange.
     */
    private void addCommentCount(RecommentInfo recommentInfo) {
        String count = recommentInfo.getComment();
        int myCount;
        if (StringUtils.isNull(count)) {
            myCount = 1;
        } else {
            myCount = Integer.valueOf(count) + 1;
        }
        recommentInfo.setComment("" + myCount);
        detail_video_count.setText("评论(" + recommentInfo.getComment() + ")");
        sendIntentItemChange(context, ItemChange.getItemChange(recommentInfo));
    }

    /**
     * Returns true only when logged in; otherwise it opens the login screen and returns false.
     */
    private boolean checkLoginOrToast() {
        if (TiaoBaApplication.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
        return false;
    }

    /**
     * Resets the reply target, the text and the keyboard, and restores the default hint, so the
     * next comment is top-level.
     */
    private void clerInput() {
        postCourseComment = new CourseComment();
        postCourseComment.setPid(null);
        postCourseComment.setNicheng(null);
        inputFragment.clearInputContent();
        inputFragment.hideKeyBoard();
        inputFragment.getEditView().setHint(R.string.comment_hint);
    }

    @Override
    public void onClick(View v) {
        // Views registered with this listener: the back button, the user icon, share, retry and
        // the header root, which falls to the default branch.
        switch (v.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            case R.id.detail_video_user_icon:
                // The profile and share actions need the loaded item, so they do nothing until
                // reSet succeeds.
                if (recommentInfo != null) {
                    VisitingActivity.startActivity(this, recommentInfo.getUid());
                }
                break;
            case R.id.share:
                if (recommentInfo != null) {
                    UserRequest.shareRecommentInfo(this, recommentInfo);
                    ToolsEventTrack.onEvent(context, "作品详情_分享按钮点击");
                }
                break;
            case R.id.btn_retry:
                reSet();
                break;
            default:
                clerInput();
                break;
        }
    }

    @Override
    public void myItemClick(int position) {
        // Comments without a nickname cannot become reply targets. A valid tap sets the hint to
        // "对<nickname>说：", and the whole tapped comment becomes postCourseComment.
        String niCheng = adapter.getItemData(position).getNicheng();
        if (!StringUtils.isNull(niCheng)) {
            postCourseComment = adapter.getItemData(position);
            inputFragment.getEditView().setHint("对" + postCourseComment.getNicheng() + "说：");
        }
    }

    private void playVideo() {
        videoFragment.startPlay();
    }

    /**
     * Any message makes it start playback, unless the activity is finishing by the time the
     * message arrives.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handlerVideo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!RecommentDetailActivity.this.isFinishing()) {
                playVideo();
            }
        }
    };


    /**
     * The data is always handed to the video fragment. Autoplay starts 300 ms later, and only when
     * the setting is on, no music is playing and Wi-Fi is connected.
     */
    private void initVideo(RecommentInfo recommentInfo) {
        videoFragment.setData(recommentInfo);
        if (SharedPreferenceCache.getAutoPlayVideo(this) && !MusicPlayerLogic.getStaticIsPlaying()) {
            if (NetworkUtils.isWifiConnected(this)) {
                handlerVideo.sendEmptyMessageDelayed(0, 300);
            }
        }
    }

    private void share(final RecommentInfo recommentInfo, boolean isShowRemove, final int position) {
        // A non-null mShareDialogFragment blocks a second dialog. The dismiss listener that sets
        // it back to null is registered only when isShowRemove is true, which is the only case
        // used here.
        if (mShareDialogFragment == null && recommentInfo != null) {
            mShareDialogFragment = ShareDialogFragment.newInstance(isShowRemove);
            if (isShowRemove) {
                mShareDialogFragment.setOnDismissListener(new AbsDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(AbsDialogFragment dialogFragment) {
                        dialogFragment.setOnDismissListener(null);
                        mShareDialogFragment = null;
                    }
                });
                mShareDialogFragment.setDeleteListener(new ShareDialogFragment.onDeleteListener() {
                    @Override
                    public void onDelete() {
                        // Deleting sends the remove command, posts SelfWorksRefreshEvent with the
                        // item's position so other screens can drop it, dismisses the dialog and
                        // closes this screen.
                        ServiceCommand serviceCommand = new ServiceCommand(ServiceCommand.CMD_REMOVE_UPLOAD_VIDEO, recommentInfo.getId());
                        TiaoBaService.sendCommand(context, serviceCommand);
                        EventBus.getDefault().post(new SelfWorksRefreshEvent().setPosition(position));
                        mShareDialogFragment.dismiss();
                        finish();
                    }
                });
            }
            mShareDialogFragment.show(context.getSupportFragmentManager(), null);
        }
    }
}
