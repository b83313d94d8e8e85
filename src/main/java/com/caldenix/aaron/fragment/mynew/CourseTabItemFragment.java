/*
 * Shows the course list for one dance style inside the style pager. getInsatce stores a HomeTitle
 * and a lazyLoad flag in the arguments; onCreateView reads them once, builds the list adapter with
 * an optional teacher header, and loads immediately only when lazyLoad is true. Otherwise loading
 * waits for the lazyLoad hook, which posts a 50 ms delayed message whose handler loads only if the
 * fragment is resumed, prepared and visible. onLoadData acts only while the adapter is empty. This
 * fragment is registered as the adapter's OnSuccess listener, which switches between the list and
 * the error page, and as its OnBackstageListUrl source, whose getUrl builds each page's address
 * from the converted key.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.adapter.CourseListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.HomeTitle;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * 单个舞种的课程列表Fragment
 */
public class CourseTabItemFragment extends BaseFragmentLazy implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {

    /**
     * Log tag for the view-reuse and lazy-load messages below.
     */
    String tag="CourseListTabFragment";

    @ViewInject(R.id.attention_swipe_refresh)
    private SwipeRefreshLayout swipeRefresh;

    @ViewInject(R.id.attention_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.inclue_unlogin_progress)
    private View progressView;
    @ViewInject(R.id.inclue_unlogin_error)
    private View errorView;
    @ViewInject(R.id.inclue_unlogin_view)
    private View loginView;
    private HomeTitle title;
    private String postKey;
    private CourseListAdapter1 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Guards loading: onLoadData and the lazy handler do nothing until the views and the adapter
     * built in initView exist.
     */
    private boolean isPrepared;


    /**
     * Retry goes through onLoadData, so it reloads only while the adapter still holds no items.
     */
    @OnClick(R.id.btn_retry)
    private void myClick(View v) {
        onLoadData();
    }

    private WeakReference<View> weakReference;

    /**
     * The HomeTitle is stored with putSerializable, so it travels through the arguments bundle and
     * is read back in onCreateView.
     */
    public static CourseTabItemFragment getInsatce(HomeTitle title, boolean lazyLoad) {
        CourseTabItemFragment listTabFragment = new CourseTabItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("title", title);
        bundle.putBoolean("lazyLoad", lazyLoad);

        listTabFragment.setArguments(bundle);
        return listTabFragment;
    }
    /**
     * Stays true until the first onLoadData call that actually starts a load.
     */
    private boolean isFrist = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        if (weakReference != null && weakReference.get() != null) {
            rootView = weakReference.get();
        }
        LogUtils.i(tag, "onCreateView  rootView=" + (rootView != null));
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) rootView.getParent();
                viewGroup.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_attention_list, null);
            ViewUtils.inject(this, rootView);
            title = (HomeTitle) getArguments().getSerializable("title");
            // The key is converted once here and reused by getUrl for every page request.
            postKey = StringUtils.toUtf8(title.getKey());
            initView();
            isPrepared = true;
            if (isFrist){
                // Only a fragment created with lazyLoad true, the first page, starts loading
                // directly from view creation.
                if ( getArguments().getBoolean("lazyLoad", false)) onLoadData();
            }
            weakReference = new WeakReference<View>(rootView);
        }

        // Also set on the reuse path, so a cached view counts as prepared.
        isPrepared = true;

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The adapter may be null if no view was ever created, hence the check before releasing
        // it.
        if (adapter!=null) adapter.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the recycler view, the swipe-refresh layout and the style title
        // along with the context.
        adapter = new CourseListAdapter1(getActivity(), recyclerView, swipeRefresh,title.getTitle());

        recyclerView.setAdapter(adapter);
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
        // The teacher header is added only when the title carries a teacher; otherwise the list
        // has no header.
        if (title.getTeacher() != null) {
            View viewHeard = LayoutInflater.from(getActivity()).inflate(R.layout.view_course_title, recyclerView, false);
            CircularImageView imageView = (CircularImageView) viewHeard.findViewById(R.id.course_title_icon);
            TextView name = (TextView) viewHeard.findViewById(R.id.course_title_user_name);
            // The verified badge is shown only when getIsauth() is exactly 1; any other value
            // hides it.
            viewHeard.findViewById(R.id.user_icon_v).setVisibility(title.getTeacher().getIsauth()==1?View.VISIBLE:View.GONE);
            TextView content = (TextView) viewHeard.findViewById(R.id.course_title_time);
            ImageButton attention = (ImageButton) viewHeard.findViewById(R.id.course_title_attention);
            ImageButton close = (ImageButton) viewHeard.findViewById(R.id.course_title_close);
            HttpTools.setBitmap(context, title.getTeacher().getFace(), imageView);
            name.setText(title.getTeacher().getNicheng());
            content.setText(title.getTeacher().getDescription());
            UserRequest.initBtnAttentionState(attention, AttentionReslut.getAttention(title.getTeacher().getUid(), false));

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the header swaps it for a blank header of full width (-1 is
                    // MATCH_PARENT) and 4 dp height converted to pixels, keeping a small gap above
                    // the list.
                    recyclerView.removeViewAt(0);
                    adapter.removeHeaderView();
                    View view = new View(getActivity());
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) AndroidUtils.dip2px(getActivity(), 4)));

                    adapter.addHeaderView(view);
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VisitingActivity.startActivity(getActivity(), title.getTeacher().getUid());

                }
            });

            adapter.addHeaderView(viewHeard);
        }
    }

    private Handler lazyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If the fragment is no longer resumed when the 50 ms delay ends, the message is
            // dropped and nothing loads.
            if (isResumed()) {
                LogUtils.i("lazyHandler", "isPrepared=" + isPrepared + "   isVisible=" + isVisible);
                // Both the prepared flag and the inherited visibility flag must hold, so a page
                // created off-screen does not load until it is shown.
                if (isPrepared && isVisible) {
                    onLoadData();
                }
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // The load is deferred by 50 ms through lazyHandler, and the handler checks the fragment's
        // state again when the message arrives.
        lazyHandler.sendEmptyMessageDelayed(0, 50);
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        showInit();

    }

    @Override
    public void onFailure() {
        showNetError();
    }

    private void showNetError() {
        swipeRefresh.setVisibility(View.GONE);
        loginView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }


    private void showInit() {
        swipeRefresh.setVisibility(View.VISIBLE);
        loginView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void onLoadData() {
        // The empty check keeps a page that already has data from reloading each time it becomes
        // visible again.
        if (isPrepared && adapter.isEmpty()) {
            progressView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loginView.setVisibility(View.GONE);
            adapter.reSetData();
            // Cleared only when a load really starts, so the direct load in onCreateView runs at
            // most once per view.
            isFrist = false;
        }
    }


    @Override
    public String getUrl(String page) {
        return TiaoBaApplication.protocol.getDanceLists(page, postKey);
    }
}
