/*
 * Shows one course: its teacher, its list of video parts, background music, a download button and
 * a paged comment list under a video player. onCreate reads the course id from the launching
 * intent. initView wires the fragments and the comment adapter and then requests the course
 * detail. On success, initDATA fills the teacher bar, builds the list header and loads the first
 * comment page. The adapters call back into this activity to fetch comment page URLs, pick a reply
 * target or play a video part. postCourseComment holds the current reply target between a comment
 * tap and the send, and clerInput resets it.
 */
package com.caldenix.aaron.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CommentAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.adapter.mynew.CourseItemAdapter;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.fragment.mynew.Input2Fragment;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ItemCourseDetailDecoration;
import com.caldenix.aaron.view.widget.TipVideoView;
import com.caldenix.arron.video.lvc.VideoFragment;
import com.caldenix.arron.video.lvc.music.view.MusicFloatingActionButton;
import com.caldenix.arron.video.lvc.music.view.MusicPlayListView;

import java.util.ArrayList;

public class CourseDetail2Activity extends BaseFragmentActivity implements Input2Fragment.OnSendClickListener,
        BaseHeardAdapter.MyAdapterItemClick, BaseHeardAdapter1.OnBackstageListUrl, CourseItemAdapter.ItemCourseItemPlay {
    String tag = "CourseDetail2Activity";

    /**
     * Filled from the "courseId" extra in onCreate and reused for the player, the detail request,
     * the comment page URLs and comment posts.
     */
    private String courseId = "";
    /**
     * Stays 0 when the screen is opened through the one-argument starter; it is only passed to
     * CourseItemAdapter.
     */
    private int indexHistory = 0;

    private VideoFragment videoFragment;
    private Input2Fragment input2Fragment;
    private CommentAdapter adapterComment;//评论适配器

    private TextView heard_course_comment;  //评论TextView 标题
    private ImageButton heard_course_download;  //下载
    private MusicPlayListView musicPlayListView;//bgm

    /**
     * Both stay null until the detail request succeeds, so code that can run earlier checks them
     * first.
     */
    private CourseItemAdapter itemAdapter;
    private CourseDetail courseDetail;

    @ViewInject(R.id.music_float_btn)
    private MusicFloatingActionButton actionButton;
    @ViewInject(R.id.detail_video_user_icon)
    private CircularImageView user_icon;
    @ViewInject(R.id.detail_video_user_name)
    private TextView user_name;
    @ViewInject(R.id.detail_video_attention1)
    private ImageButton detail_video_attention1;//关注
    @ViewInject(R.id.user_icon_v)
    private ImageView userIconV;

    @ViewInject(R.id.course_recyclerview_comment)
    private RecyclerView recyclerview;

    @ViewInject(R.id.layout_errPage)
    private View errorView;
    @ViewInject(R.id.layout_errPage2)
    private View errorView2;
    @ViewInject(R.id.layout_progress)
    private View progressView;

    /**
     * Starts at 0, so the first send is far past the 5 second window and is always accepted.
     */
    private long lastClickTime;//发评论快速点击问题

    /**
     * Reply target for the next comment; its id is sent as pid, and "0" is the value restored by
     * initView and clerInput when no reply is chosen.
     */
    private CourseComment postCourseComment = new CourseComment();

    /**
     * Read only by the download click, where it selects the "already in the queue" message.
     */
    public boolean isAlreadyAdd = false; //是否已经加入下载队列

    public static void startMyActivity(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetail2Activity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
        ToolsEventTrack.onEvent2(context,"练习室_课程详情点击",courseId);
    }
    /**
     * Same as the starter above, but also passes the history index that CourseItemAdapter
     * receives.
     */
    public static void startMyActivity(Context context,String courseId,int indexHistory){
        Intent intent = new Intent(context,CourseDetail2Activity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("indexHistory", indexHistory);
        context.startActivity(intent);
        ToolsEventTrack.onEvent2(context,"练习室_课程详情点击",courseId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_course_detail2);
        // Must come after setContentView: it fills the @ViewInject fields and binds the @OnClick
        // handler that initView and later code depend on.
        ViewUtils.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Expects the extras that startMyActivity puts into the intent.
        courseId = bundle.getString("courseId");
        indexHistory = bundle.getInt("indexHistory", 0);
        initView();
        new TipVideoView(context, (FrameLayout) findViewById(R.id.activity_content));
    }

    @Override
    public void onDestroy() {
        // The music list and the course item adapter are created only in initHeardView, so they
        // can still be null here if the detail request never succeeded.
        super.onDestroy();
        if (musicPlayListView != null) {
            musicPlayListView.onDestory();
        }
        if (itemAdapter != null) {
            itemAdapter.onDestroy();
        }
        if (adapterComment != null) {
            adapterComment.onDestroy();
        }

    }

    //键盘弹出时点击输入栏上方区域则收起输入
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops the tap above the input bar from reaching
        // the views under it, and clerInput also drops any reply target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (input2Fragment != null) {
                float y = ev.getY();
                if (input2Fragment.isKeyboardIsShow() && y < input2Fragment.getInputBarTop()) {
                    clerInput();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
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

    private void initView() {
        // Both fragments are declared in the layout, so they already exist once setContentView has
        // run.
        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentById(R.id.videoview_fragment2);
        videoFragment.setId(courseId);
        videoFragment.setFullView(this);

        input2Fragment = (Input2Fragment) getSupportFragmentManager().findFragmentById(R.id.course_detail_input2);
        input2Fragment.setOnSendClickListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts with no data and gets each page URL from getUrl, since this activity
        // is its OnBackstageListUrl. Loading starts only when reSetData is called.
        adapterComment = new CommentAdapter(context, null);
        adapterComment.setAdapterItemClick(this);
        adapterComment.setListUrl(this);
        View footEmptyView = LayoutInflater.from(context).inflate(R.layout.foot_empty_course, recyclerview, false);
        // This footer is the empty-list placeholder; onDataScucces shows it when a loaded page is
        // empty.
        adapterComment.addFootView(footEmptyView);

        adapterComment.setOnSuccess(new BaseHeardAdapter1.OnSuccess() {

            @Override
            public void onDataScucces(boolean isEmpty) {
                if (isEmpty) {
                    adapterComment.showFootView();
                } else
                    adapterComment.hideFootView();
                errorView2.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                // errorView2 covers only comment loading; the btn_retry2 handler reloads just the
                // comments.
                errorView2.setVisibility(View.VISIBLE);
            }
        });
        recyclerview.setAdapter(adapterComment);
        postCourseComment.setId("0");
        // Runs last because the success path uses the adapter and input fragment set up above.
        initPost();
    }

    //初始化头布局数据
    @SuppressLint("SetTextI18n")
    private void initHeardView(final CourseDetail resultT) {
        View heandView = LayoutInflater.from(context).inflate(R.layout.heard_course2, recyclerview, false);
        TextView courseName = (TextView) heandView.findViewById(R.id.heard_course_name);
        final TextView heard_course_description = (TextView) heandView.findViewById(R.id.heard_course_description);
        TextView heard_course_study = (TextView) heandView.findViewById(R.id.heard_course_study);
        heard_course_comment = (TextView) heandView.findViewById(R.id.heard_course_comment);
        heard_course_download = (ImageButton) heandView.findViewById(R.id.heard_course_download);
        RecyclerView courseList = (RecyclerView) heandView.findViewById(R.id.heard_course_recyclerview);
        // A span count of 1 with a horizontal orientation lays the video parts out as a single
        // scrolling row.
        courseList.setLayoutManager(new GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false));
        musicPlayListView = (MusicPlayListView) heandView.findViewById(R.id.detail_video_musicList);
        musicPlayListView.addData(resultT.getMusic());

        itemAdapter = new CourseItemAdapter(this, indexHistory);
        courseList.addItemDecoration(new ItemCourseDetailDecoration(context));
        courseList.setAdapter(itemAdapter);
        itemAdapter.initDataItems(courseId, resultT.getVideo());
        itemAdapter.setItemCourseItemPlay(this);

        courseName.setText(resultT.getTeach().getTitle());
        heard_course_description.setText(resultT.getTeach().getContent());
        // For example, a course with 5 videos shows "课程分解(5)".
        heard_course_study.setText("课程分解" + "(" + resultT.getVideo().size() + ")");
        heard_course_comment.setText("评论" + "(" + resultT.getTeach().getComment_count() + ")");

        //下载点击监听器
        heard_course_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: login, network, all parts finished, already queued, then
                // storage space. A false result from DownloadEventbus is reported as the 10-course
                // limit.
                if (!checkOrLogin() || !checkNetWorkOrToast()) {
                    return;
                } else {
                    if (itemAdapter.isAllFinish()) {
                        Toast.makeText(context, "课程已下载", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isAlreadyAdd && !itemAdapter.isAllFinish()) {
                            Toast.makeText(context, "课程已加入下载队列", Toast.LENGTH_SHORT).show();
                        } else {
                            if (Tools.checkStorageSize(context)) {
                                boolean isDown = DownloadEventbus.downloadCourseDetail(courseDetail);
                                if (isDown) {
                                    Toast.makeText(context, "正在加入下载队列", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "最多同时下载10个课程", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "存储空间不足，请清理后再试！", Toast.LENGTH_SHORT).show();
                            }
                            //统计事件
                            ToolsEventTrack.onEvent(context,"练习室_课程详情_下载点击");
                        }
                    }
                }
            }
        });

        //课程简介点击后展开显示更多行.
        heard_course_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only expands; nothing in this class collapses the description again.
                heard_course_description.setMaxLines(10);
            }
        });
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/GOTHIC_0.TTF");
        heard_course_description.setTypeface(tf);
        adapterComment.addHeaderView(heandView);
    }

    /**
     * 根据课程是否下载完成更新下载按钮.
     */
    public void isAllFinish(boolean isFinish) {
        if (isFinish) {
            heard_course_download.setImageResource(R.drawable.music_download2);
        } else {
            heard_course_download.setImageResource(R.drawable.anim_music_down);
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) heard_course_download.getDrawable();
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        }
    }

    //请求课程详情
    private void initPost() {
        // Shows the progress view first. On success the result is stored in courseDetail before
        // initDATA, so the click handlers and playVideoIndex can use it.
        showProgress();
        HttpTools.onGet(new Protocol().getCourseDetailUrl(courseId), new OnResultT<CourseDetail>(CourseDetail.class) {
            @Override
            public void onSuccess1(CourseDetail resultT) {
                courseDetail = resultT;
                initDATA(resultT);
            }

            @Override
            public void onFailure1(String msgT) {//请求失败的回掉.
                showError();
            }
        });
    }

    //初始化数据
    private void initDATA(CourseDetail resultT) {
        // Order matters: the header must be added before reSetData loads comments under it, and
        // heard_course_comment must exist before addCommentCount can update it.
        initViewData(resultT);
        initHeardView(resultT);
        adapterComment.reSetData();
        input2Fragment.setCourseDetail(resultT);
        input2Fragment.showInputBar();
        showInit();
    }

    //初始化老师数据
    private void initViewData(CourseDetail resultT) {
        CourseInfo courseInfo = resultT.getTeach();
        HttpTools.setBitmap(context, courseInfo.getFace(), user_icon);
        user_name.setText(courseInfo.getNicheng());
        UserRequest.initBtnAttentionState(detail_video_attention1, AttentionReslut.getAttention(resultT));
        // The verified badge is shown only when isauth equals 1.
        userIconV.setVisibility(courseInfo.getIsauth() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * These three helpers switch between loading, failed and loaded states for the whole page.
     */
    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showError() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_topBack, R.id.detail_video_user_icon, R.id.btn_retry,R.id.btn_retry2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            case R.id.detail_video_user_icon:
                // Taps on the teacher icon are ignored until the course detail has loaded.
                if (courseDetail != null)
                    VisitingActivity.startActivity(this, courseDetail.getTeach().getUid());
                break;
            case R.id.btn_retry:
                // Repeats the whole detail request, including the progress view.
                initPost();
                break;

            case R.id.btn_retry2:
                adapterComment.reSetData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video fragment reports it cannot go back, the back press is used up and the
        // activity stays open.
        if (videoFragment != null) {
            if (videoFragment.canBack()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 判断网络是否可用
     */
    private boolean checkNetWorkOrToast() {
        if (NetworkUtils.isNetworkConnected(this)) {
            return true;
        } else {
            Toast.makeText(this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Opens the login screen and returns false, so the caller stops its action.
     */
    private boolean checkOrLogin() {
        if (TiaoBaApplication.isLogin()) {
            return true;
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }

    }

    @Override
    public String getUrl(String page) {
        return new Protocol().getCommentListUrl(page, courseId);
    }
    //回复别人
    @Override
    public void myItemClick(int position) {
        // Entries with an empty nickname are ignored. Otherwise a CourseComment built from the
        // tapped entry becomes the reply target, and the hint becomes "对<nickname>说：".
        String niCheng = adapterComment.getItemData(position).getNicheng();
        if (!StringUtils.isNull(niCheng)) {
            postCourseComment = new CourseComment(adapterComment.getItemData(position));
            input2Fragment.getEditView().setHint("对" + postCourseComment.getNicheng() + "说：");
        }
    }
    //播放指定的分解视频
    @Override
    public void playVideoIndex(ArrayList<Video> mList, final int position) {
        // Playback is refused with a toast until the course detail has loaded.
        if (courseDetail != null) {
            videoFragment.playCourseDetailList(courseDetail, mList, position);
        } else {
            Toast.makeText(context, "没有内容可播放", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Starts the player's list at index 0. It does nothing before the detail load or without the
     * video fragment.
     */
    public void initVideoData(ArrayList<Video> mList) {
        if (courseDetail != null && videoFragment != null)
            videoFragment.setData(courseDetail, mList, 0);
    }
    //发送评论点击
    @Override
    public void onSendClick() {
        // Empty or whitespace-only input is rejected after trimming. Accepted sends are limited to
        // one per 5 seconds.
        if (checkOrLogin() && checkNetWorkOrToast()) {
            String commentContent = input2Fragment.getInputContent().trim();//输入内容
            if (!StringUtils.isNull(commentContent)) {
                // Example: last accepted send at 10000 ms and now 13000 ms gives 3000 < 5000, so
                // the send is rejected. lastClickTime changes only on accepted sends.
                if (System.currentTimeMillis() - lastClickTime < 5000) {
                    Toast.makeText(context, "5秒内不能重复发送评论", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
                // pid and the reply nickname are read into the new comment before clerInput on the
                // lines below resets postCourseComment to id "0".
                String pid = postCourseComment.getId();//评论ID pid
                TiaoBaUser tiaoBaUser = TiaoBaApplication.getLoginUser();//本人user
                CourseComment newComment = new CourseComment
                        ( "刚刚", commentContent, tiaoBaUser.getFace(), tiaoBaUser.getUid(),pid,
                                postCourseComment.getNicheng(), tiaoBaUser.getName(), "0", tiaoBaUser.getAuth());


                // The comment is shown at the top of the list and counted right away, before the
                // server answers.
                adapterComment.hideFootView();
                adapterComment.addItemFrist(newComment);
                addCommentCount();
                clerInput();
                Protocol protocol = new Protocol();
                // The success callback does nothing. On failure only a toast appears, so the local
                // comment and the raised count stay.
                HttpTools.onPostM(protocol.getSchoolSendComment(), protocol.postSendComment(courseId, pid, commentContent),
                        new OnResult() {
                    @Override//成功回调
                    public void onSuccess2(String resultT) {
                    }

                    @Override
                    public void onFailure1(String msgT) {
                        Toast.makeText(context, msgT, Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //添加评论数量
    private void addCommentCount() {
        // An empty count becomes 1; otherwise the string is parsed and incremented, so "12"
        // becomes 13. The new value is written back to courseDetail and to the header title.
        if (courseDetail != null) {
            String count = courseDetail.getTeach().getComment_count();
            int myCount;
            if (StringUtils.isNull(count)) {
                myCount = 1;
            } else {
                myCount = Integer.valueOf(count) + 1;
            }
            courseDetail.getTeach().setComment_count(myCount + "");
            heard_course_comment.setText("评论" + "(" + myCount + ")");
        }
    }

    private void clerInput() {
        // Resets the reply target to the no-reply values, then clears the text, hides the keyboard
        // and restores the default hint.
        postCourseComment.setId("0");
        postCourseComment.setNicheng("");
        postCourseComment.setPnicheng("");
        input2Fragment.clearInputContent();
        input2Fragment.hideKeyBoard();
        input2Fragment.getEditView().setHint(R.string.comment_hint);
    }

    public void startPlayVideo() {
        // Asks the course item adapter to auto-play index 0. It does nothing before the header has
        // been built.
        if (itemAdapter != null) {
            itemAdapter.isDownAutoPlay(0);
        }

    }
}
