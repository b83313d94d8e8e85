/*
 * Shows one advertisement passed in through the launching intent, with its title, date and HTML
 * body in a list header and its comments in a pull-to-refresh, load-more list below. Comment pages
 * are requested by sending a ServiceCommand to TiaoBaService, and replies come back as local
 * broadcasts handled by AdCommentReceiver, which matches each reply to the current command before
 * updating adCommentList. The HTML body is parsed on a worker thread, with its images downloaded,
 * and handed back to the main thread through handler. Comments the user sends are inserted locally
 * at the top at once and counted in localCommentCount so that paging arithmetic ignores them.
 */
package com.caldenix.aaron;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.adapter.CourseCommentAdapter;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.fragment.InputFragment;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.library.pullandloadlistview.PullToRefreshListView;
import com.caldenix.aaron.model.Advertisement;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvertisementActivity extends BaseFragmentActivity implements PullAndLoadListView.OnLoadMoreListener,
        PullToRefreshListView.OnRefreshListener, InputFragment.OnSendClickListener, AdapterView.OnItemClickListener {

    private InputFragment inputFragment;
    private PullAndLoadListView adListView;
    private View adListHeader;

    private TextView adTitleView;
    private TextView adTimeView;
    private TextView adCommentNumView;
    private TextView adContentView;

    private Advertisement advertisement;


    /**
     * Bound to the main looper so the TextView is updated on the UI thread; the worker thread in
     * contentInit posts the parsed Spanned here as msg.obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            adContentView.setText((Spanned) msg.obj);

        }

    };

    /**
     * The extra key must match the one onCreate reads back, and Advertisement travels as a
     * Serializable extra.
     */
    public static void startActivity(Context context, Advertisement advertisement) {
        Intent intent = new Intent(context, AdvertisementActivity.class);
        intent.putExtra("advertisement", advertisement);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ViewUtils.inject(this);
        advertisement = (Advertisement) getIntent().getSerializableExtra("advertisement");
        // Without an advertisement there is nothing to show, so the screen closes before any
        // receiver, view or request is set up.
        if(advertisement==null){
            finish();
            return;
        }
        adCommentList = new ArrayList<>();
        adCommentReceiver = new AdCommentReceiver(this);
        // Service replies arrive on this action; the receiver stays registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(adCommentReceiver, new IntentFilter("action.finished."));
        viewInit();
        requestCommand();
        mSendCommentServiceCommand = new ServiceCommand(ServiceCommand.CMD_AD_COMMENT);


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adCommentReceiver);
    }

    /**
     * Replaces serviceCommand with a fresh page-1 request; the receiver only accepts replies equal
     * to this current object, so replies to an older command are ignored.
     */
    private void initRequest() {
        serviceCommand = new ServiceCommand(ServiceCommand.CMD_GET_AD_COMMENT_LIST);
        serviceCommand.mCmdParams.put("id", advertisement.getId());
        serviceCommand.mCmdParams.put("page", "1");
    }

    public ServiceCommand serviceCommand;
    private long lastClickTime;
    public boolean mHasRequestServiceCommand;

    /**
     * The flag marks a request as outstanding; AdCommentReceiver acts only while it is set and
     * clears it once a reply is handled.
     */
    private void requestCommand() {
        if (serviceCommand == null) {
            initRequest();

        }
        mHasRequestServiceCommand = true;
        TiaoBaService.sendCommand(this, serviceCommand);
    }

    private void clearServiceCommand() {
        mHasRequestServiceCommand = false;
    }

    private void viewInit() {

        inputFragment = (InputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input);
        inputFragment.setOnSendClickListener(this);
        adListHeader = View.inflate(this, R.layout.advertisement_list_header, null);
        adListView = (PullAndLoadListView) findViewById(R.id.ad_list);
        adListView.setOnLoadMoreListener(this);
        adListView.setOnRefreshListener(this);
        adListView.setOnItemClickListener(this);
        adListView.addHeaderView(adListHeader);
        titleInit();
        contentInit();
    }

    private void titleInit() {
        adTitleView = (TextView) adListHeader.findViewById(R.id.ad_title);
        adTimeView = (TextView) adListHeader.findViewById(R.id.ad_time);
        adCommentNumView = (TextView) adListHeader.findViewById(R.id.ad_comment_num);
        adTitleView.setText(advertisement.getTitle());
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        // The stored time is in seconds and Date expects milliseconds, so a value of 60 becomes
        // 60000; a non-numeric value makes parseLong throw.
        adTimeView.setText(formatter.format(new Date(Long.parseLong(advertisement.getTime()) * 1000)));
        adCommentNumView.setText(advertisement.getComment());
    }

    private void contentInit() {
        adContentView = (TextView) adListHeader.findViewById(R.id.ad_content);
        final String content = advertisement.getContent();
        // Html.fromHtml with an ImageGetter opens network streams for every img tag, which must
        // not happen on the main thread, so parsing runs here and only the finished Spanned goes
        // back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Spanned realContent = Html.fromHtml(content, new Html.ImageGetter() {

                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable d = null;
                        try {
                            // Any URL or read failure is caught below and leaves d null, so that
                            // image is rendered without a drawable.
                            URL url = new URL(source);
                            d = Drawable.createFromStream(url.openStream(), "");
                            if (d == null) {
                                return null;
                            }
                            // Scales the image to the full display width and keeps its aspect
                            // ratio: a 400x200 image on a 1080-wide display gives dd = 0.5 and
                            // bounds of 1080x540.
                            Display display = getWindowManager().getDefaultDisplay();
                            int width = display.getWidth();
                            double dd = (double) d.getIntrinsicHeight()
                                    / (double) d.getIntrinsicWidth();
                            d.setBounds(0, 0, width, (int) (width * dd));
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return d;
                    }

                }, null);
                handler.sendMessage(Message.obtain(handler, 0, realContent));
            }
        }).start();
    }

    @OnClick({R.id.btn_topBack, R.id.btn_topRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topBack:

                finish();

                break;
            case R.id.btn_topRight:
                // Glide loads the thumbnail as a Bitmap at a 640x480 target size; the share dialog
                // is opened only after loading succeeds or fails.
                Glide.with(this).load(advertisement.getThumb()).asBitmap().into(new SimpleTarget<Bitmap>(640, 480) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            // Shrinks both sides to 30 percent, so a 640x480 bitmap becomes
                            // 192x144 before it is handed to the share dialog.
                            Matrix matrix = new Matrix();
                            matrix.postScale(0.3f, 0.3f); //长和宽放大缩小的比例
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        }
                        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(advertisement.getId(), "http://m.app.example/views/#/banner/" + advertisement.getId(),
                                advertisement.getId(), advertisement.getTitle(),
                                advertisement.getTitle(), bitmap, advertisement.getThumb(), false, false, true, 1);
                        mShareDialogFragment.show(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed thumbnail load still opens the share dialog, only with a null
                        // bitmap.
                        onResourceReady(null, null);
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts over from page 1 with a new command object.
        initRequest();
        requestCommand();
    }

    @Override
    public void onLoadMore() {
        // Because a header view was added, the list wraps the real adapter in a
        // HeaderViewListAdapter; a missing wrapped adapter means the first page has not been shown
        // yet, so there is nothing to extend.
        if (adListView == null || adListView.getAdapter() == null || ((HeaderViewListAdapter) adListView.getAdapter()).getWrappedAdapter() == null) {
            return;
        }
        // Locally sent comments are subtracted so that only server-loaded comments count toward
        // the 15-per-page arithmetic. A count of 30 requests page 3; a count of 37 means the last
        // page came back short, so loading stops and the listener is removed. A count of 0
        // requests nothing.
        int size = adCommentList.size() - localCommentCount;
        if (size > 0) {
            if (size % 15 != 0) {
                adListView.onLoadMoreComplete();
                adListView.setOnLoadMoreListener(null);
                return;
            } else {
                // Mutates the page parameter of the same serviceCommand object, so the receiver
                // still matches its reply by equals.
                serviceCommand.mCmdParams.put("page", size / 15 + 1 + "");
                requestCommand();
            }
        }
    }

    private AdCommentReceiver adCommentReceiver;

    /**
     * Holds the activity through a WeakReference so the registered receiver does not keep a
     * destroyed activity alive.
     */
    private static class AdCommentReceiver extends BroadcastReceiver {
        private WeakReference<AdvertisementActivity> mActivityRef;

        public AdCommentReceiver(AdvertisementActivity activity) {
            mActivityRef = new WeakReference<AdvertisementActivity>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AdvertisementActivity mActivity = mActivityRef.get();
            if (mActivity == null) {
                return;
            }
            ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("serviceCommand");
            if (mActivity.serviceCommand != null && mActivity.serviceCommand.equals(serviceCommand)) {
                boolean networkFlag = intent.getBooleanExtra("network", false);
            }
            // Acts only on a reply to the current command while a request is outstanding; other
            // broadcasts on the same action fall through unchanged.
            if (mActivity.mHasRequestServiceCommand && mActivity.serviceCommand != null && mActivity.serviceCommand.equals(serviceCommand)) {

                boolean networkFlag = intent.getBooleanExtra("network", false);
                // The page is read from the command carried in the broadcast, which tells a
                // refresh (page 1) apart from a load-more reply.
                int page = Integer.parseInt(serviceCommand.mCmdParams.get("page"));
                if (page == 1) {
                    if (networkFlag) {
                        // A successful page 1 replaces the whole list and resets
                        // localCommentCount, so later paging counts only this fresh data; the
                        // load-more listener is set again in case an earlier short page removed
                        // it.
                        mActivity.adCommentList.clear();
                        mActivity.localCommentCount = 0;
                        List<CourseComment> adComments = DataPool.getInstance().
                                getCourseCommentListFromCache(TiaoBaService.buildUrlFromServiceCommand(serviceCommand));
                        mActivity.adCommentList.addAll(adComments);
                        mActivity.showCourseCommentList();
                        mActivity.adListView.setOnLoadMoreListener(mActivity);

                    } else {
                        if (mActivity.adCommentList.isEmpty()) {

                        }
                        // On a failed page 1 the existing list is kept and only the error message
                        // from the broadcast is logged.
                        LogUtils.logErr(context.getString(R.string.err_download_failure, intent.getStringExtra("errMsg")));
                    }
                    if (mActivity.adListView != null) {
                        mActivity.adListView.onRefreshComplete();
                    }
                } else {
                    if (networkFlag) {
                        // Later pages are appended from the cache keyed by the request URL; an
                        // empty page means there is nothing more, so load-more is switched off.
                        List<CourseComment> comments = DataPool.getInstance().getCourseCommentListFromCache(TiaoBaService.buildUrlFromServiceCommand(serviceCommand));
                        if (comments != null && comments.size() > 0) {
                            mActivity.adCommentList.addAll(comments);
                            mActivity.showCourseCommentList();
                        } else {

                            mActivity.adListView.setOnLoadMoreListener(null);
                        }
                    }

                    if (mActivity.adListView != null) {
                        mActivity.adListView.onLoadMoreComplete();
                    }

                }

                // Clearing the flag makes a repeated broadcast for the same command be ignored.
                mActivity.clearServiceCommand();
            }

        }
    }

    /**
     * Shared with AdCommentReceiver and the adapter; locally sent comments sit at the front of the
     * list.
     */
    public List<CourseComment> adCommentList;
    /**
     * Counts comments inserted by sendComment since the last successful page-1 load; onLoadMore
     * subtracts it from the list size.
     */
    private int localCommentCount;

    /**
     * Creates the adapter lazily on the first data and afterwards only notifies it; the delayed
     * onRefreshComplete ends the refresh indicator 500 ms after the first fill.
     */
    private void showCourseCommentList() {

        if (adListView == null) {
            return;
        }
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adListView.getAdapter();
        if (headerViewListAdapter == null || headerViewListAdapter.getWrappedAdapter() == null) {
            CourseCommentAdapter adapter = new CourseCommentAdapter(this, adListView, adCommentList);
            adListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adListView.onRefreshComplete();
                }
            }, 500);
        } else {
            ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
        }

    }

    /**
     * Returns false and opens LoginActivity when no user is logged in; callers then do nothing
     * more.
     */
    public boolean checkLoginOrToast() {
        if (TiaoBaApplication.isLogin()) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }

    @Override
    public void onSendClick() {
        sendComment();
    }

    private void sendComment() {
        if (checkLoginOrToast()) {
            // Allows at most one send every 5000 ms: a send at 0 ms blocks another at 3000 ms.
            // lastClickTime is set before the empty-text check, so an empty attempt also starts
            // the window.
            if (System.currentTimeMillis() - lastClickTime < 5000) {
                Toast.makeText(this, "5秒内不能重复发送评论", Toast.LENGTH_SHORT).show();
                return;
            }
            lastClickTime = System.currentTimeMillis();

            String comment = inputFragment.getInputContent().trim();
            if (comment == null || comment.isEmpty()) {
                Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }

            // pid and pnicheng, if present, were put into the same params by onItemClick, which
            // turns this comment into a reply; they are copied into the local comment below.
            mSendCommentServiceCommand.mCmdParams.put("id", advertisement.getId());
            mSendCommentServiceCommand.mCmdParams.put("content", comment);
            TiaoBaService.sendCommand(this, mSendCommentServiceCommand);
            TiaoBaUser user = TiaoBaApplication.getLoginUser();
            // The server is not waited on: the comment is shown immediately at index 0 with a
            // fixed time label.
            adCommentList.add(0, new CourseComment("刚刚", comment, user.getFace(), user.getUid(),
                    mSendCommentServiceCommand.mCmdParams.get("pid"), mSendCommentServiceCommand.mCmdParams.get("pnicheng"),
                    user.getName(), "0", user.getAuth()));
            localCommentCount++;
            showCourseCommentList();
            // Clearing the params drops the reply target, so the next comment is not a reply
            // unless another item is tapped; the hint is reset to match.
            mSendCommentServiceCommand.mCmdParams.clear();
            inputFragment.clearInputContent();
            inputFragment.hideKeyBoard();
            inputFragment.hideExpression();
            inputFragment.getEditView().setHint(R.string.comment_hint);
        }
    }

    private ServiceCommand mSendCommentServiceCommand;

    @Override
    public void onBackPressed() {

        // Back first closes the expression panel if it is open and leaves the screen only on a
        // second press.
        if (inputFragment.isShowExpression()) {
            inputFragment.hideExpression();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions below the header count belong to the header view; getItemAtPosition goes
        // through the header-wrapping adapter, so the position maps to the right comment.
        if (position >= adListView.getHeaderViewsCount() && checkLoginOrToast()) {
            CourseComment comment = (CourseComment) adapterView.getItemAtPosition(position);
            inputFragment.getEditView().setHint("对" + comment.getNicheng() + "说：");
            String pid = comment.getId();
            // Stores the reply target in the send command, which sendComment reads and then
            // clears.
            mSendCommentServiceCommand.mCmdParams.put("pid", pid);
            mSendCommentServiceCommand.mCmdParams.put("pnicheng", comment.getNicheng());
        }
    }
}
