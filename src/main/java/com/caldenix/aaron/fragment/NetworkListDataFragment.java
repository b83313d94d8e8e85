/*
 * Base fragment for a pull-to-refresh, load-more list whose data comes from a ServiceCommand sent
 * through TiaoBaService. onAttach builds the command and stores page 1 in its mCmdParam, and
 * onActivityCreated shows the subclass's memory cache or sends the command. Responses arrive as
 * local broadcasts with action "action.finished.". The static receiver accepts only those whose
 * serviceCommand extra equals this fragment's command while a request is outstanding. It then
 * reloads mListData from onLoadCache, replacing it for page 1 and appending for later pages, with
 * the disk cache and the error page as fallbacks. mListData is shared with the adapter, so changes
 * show after notifyDataSetChanged.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;

import com.caldenix.aaron.R;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.library.pullandloadlistview.PullToRefreshListView;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 网络数据列表基类, 列表数据, 一般来自接口返回的数据
 *
 * <p><b>实现步骤:</b></p>
 *
 * <ol>
 *     <li>1. （必须）你的布局文件中需要有ListView，并且 ListView 的 id 为 {@link android.R.id#list}，
 *     参考 {@link #onRootViewInflate(LayoutInflater, ViewGroup)}</li>
 *
 *     <li>2. （必须）实现 {@link #onBuildServiceCommand() } 方法，用来构造服务命令对象（请求网络）</li>
 *
 *     <li>3. （必须）实现{@link #onCreateListAdapter(java.util.List)}，用来构建列表适配器</li>
 *
 *     <li>4. （必须）实现 {@link #onLoadCache()}，从内存中获取列表已有数据，方便重新设置入 Adapter</li>
 * </ol>
 *
 * @see ServiceCommand
 * @see NetworkListDataFragment#onRootViewInflate(LayoutInflater, ViewGroup)
 */
public abstract class NetworkListDataFragment<T> extends Fragment
        implements PullAndLoadListView.OnLoadMoreListener, PullToRefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * First page number written into the command's mCmdParam; onAttach and onRefresh reset to it,
     * and the receiver treats it as a full reload that replaces the list.
     */
    public static final int FIRST_PAGE_INDEX = 1;
    /**
     * Returned by getCurrentPage when there is no command or its mCmdParam is not an Integer; the
     * receiver then takes the later-page branch.
     */
    public static final int INVALID_PAGE_INDEX = -1;

    /**
     * Single command reused for every request; the page number lives in its mCmdParam, and
     * incoming broadcasts are matched to it with equals.
     */
    private ServiceCommand mMainServiceCommand;

    private NetworkDataBroadcastReceiver mNetworkDataBroadcastReceiver;

    /**
     * Set just before a command is sent and cleared once its response is handled; while false, the
     * receiver ignores responses for this command.
     */
    protected boolean mHasRequestServiceCommand;

    protected ViewGroup mProgressLayout, mErrPageLayout;
    protected PullAndLoadListView mListView;

    /**
     * A HashSet, so adding the same listener twice notifies it once; cleared in onDestroy.
     */
    protected Set<NetworkDataListener> mNetworkListeners = new HashSet<>();
    /**
     * The same list instance is handed to onCreateListAdapter, so adding to or clearing it and
     * then calling notifyDataSetChanged updates the list without building a new adapter.
     */
    protected List<T> mListData = new ArrayList<>(30);
    // Items a subclass inserted locally since the list was last loaded from page 1.
    protected int mLocalItemCount;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The command is built before the page index is set, because setCurrentPage writes into
        // the command and does nothing while it is null.
        setServiceCommand(onBuildServiceCommand());
        if (supportDataPaging()) {
            setCurrentPage(FIRST_PAGE_INDEX);
        }
        // 获取 mChildFragmentManager 字段, 在 onDetach 中将其置空
        if (sChildFragmentManagerField == null) {
            try {
                // If the lookup fails, the stack trace is printed and the field stays null, so
                // onDetach skips the reset.
                sChildFragmentManagerField = Fragment.class.getDeclaredField("mChildFragmentManager");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    // 见 onAttach(Activity activity)
    private Field sChildFragmentManagerField;

    @Override
    public void onDetach() {
        super.onDetach();
        if (sChildFragmentManagerField != null) {
            try {
                sChildFragmentManagerField.setAccessible(true);
                // Clears the support Fragment's private child manager field on this instance; an
                // access failure is rethrown as an unchecked exception.
                sChildFragmentManagerField.set(this, null);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetworkDataBroadcastReceiver = new NetworkDataBroadcastReceiver(this);
        // Registered from onCreate until onDestroy, so responses that arrive while the view is
        // gone still update mListData.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNetworkDataBroadcastReceiver, new IntentFilter("action.finished."));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNetworkListeners.clear();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNetworkDataBroadcastReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = onRootViewInflate(inflater, container);
        // A view that still has a parent cannot be added to the container, so it is detached
        // first.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // The cast requires the view to be a PullAndLoadListView; the null check below only covers
        // a missing id.
        mListView = (PullAndLoadListView) rootView.findViewById(android.R.id.list);
        if (mListView == null) {
            throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
        }
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(this);

        // Progress and error layouts are optional; every show method null-checks them.
        mProgressLayout = (ViewGroup) rootView.findViewById(R.id.layout_progress);

        mErrPageLayout = (ViewGroup) rootView.findViewById(R.id.layout_errPage);

        View btnReload = rootView.findViewById(R.id.btn_retry);
        if (btnReload != null) {
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress();
                    requestServiceCommand();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyDatasetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListView = null;
        mProgressLayout = null;
        mErrPageLayout = null;
    }

    @Override
    public void onLoadMore() {
        // List headers and footers make getAdapter return a HeaderViewListAdapter; without a
        // wrapped adapter there is nothing to page.
        if (!supportDataPaging() || mListView == null || mListView.getAdapter() == null || ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter() == null) {
            return;
        }
        // Only server items count toward paging, at 15 per page. With 30 loaded items and 0 local
        // ones, the next page is 30 / 15 + 1 = 3. A size of 37 is not a multiple of 15, so the
        // last page was short and load-more is turned off. An empty list does nothing.
        int listSize = mListData.size() - mLocalItemCount;
        if (listSize > 0) {
            if (listSize % 15 == 0) {
                onFetchPage(listSize / 15 + 1);
            } else {
                mListView.onLoadMoreComplete();
                setupOnLoadMoreListener(null);
            }
        }
        LogUtils.logInfo("onLoadMore user list size: " + mListData.size());
    }

    @Override
    public void onRefresh() {
        if (supportDataPaging()) {
            // Refresh always restarts at page 1, which the receiver answers by replacing the whole
            // list; without paging, the command is resent unchanged.
            onFetchPage(FIRST_PAGE_INDEX);
        } else {
            requestServiceCommand();
        }
        mListView.onRefreshComplete();
    }

    public ServiceCommand getServiceCommand() {
        return mMainServiceCommand;
    }

    public void setServiceCommand(ServiceCommand serviceCommand) {
        mMainServiceCommand = serviceCommand;
    }

    /**
     * Subclasses return false for a list that arrives in one response; then no page is stored in
     * the command and load-more stays off.
     */
    protected boolean supportDataPaging() {
        return true;
    }

    protected void onFetchPage(int pageIndex) {
        if (supportDataPaging()) {
            // The page is written into the command before sending, so the receiver can read it
            // back with getCurrentPage to decide whether to replace or append.
            setCurrentPage(pageIndex);
        }
        requestServiceCommand();
    }

    protected void setCurrentPage(int pageIndex) {
        if (mMainServiceCommand != null) {
            mMainServiceCommand.mCmdParam = pageIndex;
        }
    }

    protected int getCurrentPage() {
        return mMainServiceCommand != null && mMainServiceCommand.mCmdParam instanceof Integer ? (int) mMainServiceCommand.mCmdParam : INVALID_PAGE_INDEX;
    }

    protected void setupOnLoadMoreListener(PullAndLoadListView.OnLoadMoreListener listener) {
        if (mListView != null) {
            if (supportDataPaging()) {
                // Passing this fragment turns load-more on and null turns it off; without paging
                // it is always off.
                mListView.setOnLoadMoreListener(listener);
            } else {
                mListView.setOnLoadMoreListener(null);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onReloadFromCachePreferred();
    }

    protected void onReloadFromCachePreferred() {
        // Non-empty data means the view was recreated over data still held by the fragment, so
        // that data is just shown again.
        if (mListData.isEmpty()) {
            List<T> listData = onLoadCache();
            if (listData != null && listData.size() > 0) {
                mListData.addAll(listData);
                if (supportDataPaging()) {
                    setupOnLoadMoreListener(this);
                }
                showListData();
            } else {
                // With no memory cache, a command with a real code is sent while the progress
                // layout shows; CMD_NONE means there is nothing to request, so only the progress
                // is hidden.
                if (mMainServiceCommand.mCmdCode != ServiceCommand.CMD_NONE) {
                    showProgress();
                    requestServiceCommand();
                } else {
                    mProgressLayout.setVisibility(View.GONE);
                }
            }
        } else {
            showListData();
        }
    }

    protected abstract ServiceCommand onBuildServiceCommand();

    protected abstract BaseAdapter onCreateListAdapter(List<T> listData);

    protected abstract List<T> onLoadCache();

    /**
     * Fallback used when a request fails; the default null means a failed first load over an empty
     * list shows the error page.
     */
    protected List<T> onLoadDiskCache() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * @return 根布局的 ViewGroup，比如 LinearLayout 等，其中需要包含 id 为 {@link android.R.id#list} 的 ListView
     */
    protected abstract View onRootViewInflate(LayoutInflater layoutInflater, ViewGroup containerView);

    protected void requestServiceCommand() {
        if (mMainServiceCommand != null) {
            // The flag is raised before sending so the response broadcast is accepted; with no
            // command, nothing is sent and the flag is left as it was.
            mHasRequestServiceCommand = true;
            TiaoBaService.sendCommand(getActivity(), mMainServiceCommand);
        }
    }

    protected void clearServiceCommand() {
        mHasRequestServiceCommand = false;
    }

    protected void showListData() {
        if (mListView != null && getActivity() != null) {
            // Reuses the wrapped adapter when one exists, otherwise builds one over mListData;
            // either way the progress and error pages are hidden afterwards.
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
            if (headerViewListAdapter != null && headerViewListAdapter.getWrappedAdapter() != null) {
                ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            } else {
                BaseAdapter listAdapter = onCreateListAdapter(mListData);
                if (listAdapter != null) {
                    mListView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                    Log.d("NetworkListDataFragment", "Reset list adapter...");
                }
            }
            mListView.setVisibility(View.VISIBLE);
        }
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.GONE);
        }
    }

    protected void notifyDatasetChanged() {
        // Only refreshes an adapter that already exists; unlike showListData, it never creates one
        // or changes visibility.
        if (mListView != null && getActivity() != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
            if (headerViewListAdapter != null && headerViewListAdapter.getWrappedAdapter() != null) {
                ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            }
        }
    }

    protected void showProgress() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.GONE);
        }
    }

    protected void showErrPage() {
        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.VISIBLE);
        }
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
        // The error page replaces the list rather than sitting over it.
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    public void addNetworkDataListener(NetworkDataListener listener) {
        // Null is ignored.
        if (listener != null) {
            mNetworkListeners.add(listener);
        }
    }

    private static class NetworkDataBroadcastReceiver extends BroadcastReceiver {
        /**
         * The weak reference lets the fragment be collected even though the receiver stays
         * registered with the LocalBroadcastManager singleton; once collected, a broadcast is a
         * no-op.
         */
        private WeakReference<NetworkListDataFragment> mFragmentRef;

        public NetworkDataBroadcastReceiver(NetworkListDataFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkListDataFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                // 根据请求发起的 serviceCommand 标识刷新 UI
                ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("serviceCommand");
                // The "network" extra carries success; a missing extra counts as failure.
                boolean result = intent.getBooleanExtra("network", false);

                // 只处理本 fragment 发起的请求
                if (fragment.mHasRequestServiceCommand && fragment.mMainServiceCommand != null
                        && fragment.mMainServiceCommand.equals(serviceCommand)) {

                    // Without paging, every success replaces the whole list; a failure falls back
                    // to the disk cache only when the list is empty.
                    if (!fragment.supportDataPaging()) {
                        if (result) {
                            fragment.mListData.clear();
                            List cacheData = fragment.onLoadCache();
                            if (cacheData != null) {
                                fragment.mListData.addAll(cacheData);
                            }
                            fragment.showListData();
                        } else {
                            loadFirstPageFromDiskCache(context, fragment);
                        }
                        fragment.clearServiceCommand();
                        return;
                    }
                    // The page comes from the command this fragment sent, not from the intent.
                    int pageIndex = fragment.getCurrentPage();
                    if (FIRST_PAGE_INDEX == pageIndex) {	//获取的是第一页数据
                        if (result) {
                            if (!fragment.mListData.isEmpty()) {
                            }
                            fragment.mListData.clear();
                            // A fresh first page drops locally inserted items, so the offset used
                            // by onLoadMore is reset with them.
                            fragment.mLocalItemCount = 0;

                            //将需要刷新的数据重新批量添加到列表中去
                            List cacheData = fragment.onLoadCache();
                            if (cacheData != null) {
                                fragment.mListData.addAll(cacheData);
                            }
                            fragment.showListData();
                            //开启加载更多
                            fragment.setupOnLoadMoreListener(fragment);
                        } else {
                            loadFirstPageFromDiskCache(context, fragment);
                            LogUtils.logErr(context.getString(R.string.err_download_failure, intent.getStringExtra("errMsg")));
                        }
                        // Stops the pull-to-refresh indicator whether the load succeeded or
                        // failed.
                        if (fragment.mListView != null) {
                            fragment.mListView.onRefreshComplete();
                        }
                    } else {	//获取的是多页的数据
                        if (result) {
                            List<UserInfo> listData = fragment.onLoadCache();
                            if (listData != null && listData.size() > 0) {
                                fragment.mListData.addAll(listData);
                                fragment.showListData();
                            } else {
                                // An empty later page means there is no more data, so load-more is
                                // switched off.
                                fragment.setupOnLoadMoreListener(null);
                            }
                        } else {
                            // On failure, a later page only appends disk-cached items if there are
                            // any; no error page is shown, so the loaded items stay visible.
                            List listData = fragment.onLoadDiskCache();
                            if (listData != null && !listData.isEmpty()) {
                                fragment.mListData.addAll(listData);
                                fragment.showListData();
                            }
                        }
                        if (fragment.mListView != null) {
                            fragment.mListView.onLoadMoreComplete();
                        }
                    }
                    fragment.clearServiceCommand();
                }

                // Listeners hear every broadcast with this action, including ones for other
                // commands and ones ignored above; they get the command read from the intent.
                if (!fragment.mNetworkListeners.isEmpty()) {
                    for (Iterator iterator = fragment.mNetworkListeners.iterator(); iterator.hasNext();) {
                        NetworkDataListener listener = (NetworkDataListener) iterator.next();
                        listener.onResponse(serviceCommand, intent);
                    }
                }
            }
        }
    }

    private static void loadFirstPageFromDiskCache(Context context, NetworkListDataFragment fragment) {
        // Items already loaded stay on screen; the disk cache or the error page applies only when
        // nothing is loaded.
        if (fragment.mListData.isEmpty()) {
            List listData = fragment.onLoadDiskCache();
            if (listData != null && !listData.isEmpty()) {
                fragment.mListData.addAll(listData);
                fragment.showListData();
            } else {
                fragment.showErrPage();
            }
        }
    }

    /**
     * Callback for every "action.finished." broadcast received while the fragment is alive;
     * register it with addNetworkDataListener.
     */
    public interface NetworkDataListener {
        void onResponse(ServiceCommand command, Intent intent);
    }
}
