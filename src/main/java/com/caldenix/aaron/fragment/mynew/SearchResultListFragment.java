/*
 * Shows one category of search results in a RecyclerView and switches between the list and a "no
 * results" view as the adapter reports back. The adapter is chosen from the "type" argument. The
 * search text arrives in two ways: a local broadcast read by SearchMessage, and
 * SearchActivity.searchTxt read in onViewStateRestored. Both paths store the StringUtils.toUtf8
 * form in currentTag, and a reload then goes through adapter.reSetData. The adapter asks getUrl
 * for each page address, so requests always use the latest currentTag. The receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.caldenix.aaron.fragment.mynew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.SearchActivity;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CourseListAdapter1;
import com.caldenix.aaron.adapter.FansOrAttentionsAdapter;
import com.caldenix.aaron.adapter.RecommentListAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

public class SearchResultListFragment extends Fragment implements BaseHeardAdapter1.OnSuccess, BaseHeardAdapter1.OnBackstageListUrl {
    /**
     * Action for the IntentFilter. A sender must broadcast locally with this action and put the
     * search text in the "text" extra.
     */
    public static final String SEARCH_MESSAGE = "com.tiaoba.search.message";
    /**
     * Read from the arguments in onCreateView. "1" and "2" select the course list, "3" the
     * fans/attentions list and "4" the recommend list. The same value is sent in every search URL.
     */
    public String type;
    @ViewInject(R.id.search_recycler)
    private RecyclerView recyclerView;
    @ViewInject(R.id.search_no_info)
    private View search_no_info;
    @ViewInject(R.id.search_no_info_text)
    private TextView search_no_info_text;
    private View rootView;
    private BaseHeardAdapter2 adapter;
    SearchMessage message;
    /**
     * Raw search text from the last restore, compared with SearchActivity.searchTxt to decide
     * whether a reload is needed.
     */
    public String oldTag = "";
    /**
     * Converted search text used by getUrl. Both the broadcast path and the restore path write it.
     */
    String currentTag = "";

    public SearchResultListFragment() {

    }

    /**
     * The type goes into the arguments bundle so it survives re-creation of the fragment;
     * onCreateView reads it back.
     */
    public static SearchResultListFragment getInstance(String type) {
        SearchResultListFragment fragment = new SearchResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = new SearchMessage();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(message, new IntentFilter(SEARCH_MESSAGE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the fragment. On a later call it is detached from its old
        // parent before being returned, since a view can have only one parent, and initView runs
        // only once.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_search_no_info, null);
            ViewUtils.inject(this, rootView);
            type = getArguments().getString("type");
            initView();
        }
        return rootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        switch (type) {
            case "1":
            case "2":
                adapter = new CourseListAdapter1(getActivity(), recyclerView);
                break;
            case "3":
                // Passes the logged-in user's uid, or an empty string when nobody is logged in.
                adapter = new FansOrAttentionsAdapter(getActivity(), recyclerView, null, FansOrAttentionsAdapter.Type_Search, TiaoBaApplication.isLogin() ? TiaoBaApplication.getLoginUser().getUid() : "");
                break;
            case "4":
                adapter = new RecommentListAdapter1(getActivity(), recyclerView, null, RecommentListAdapter1.TYPE_search);
                break;
            default:
                break;
        }
        recyclerView.setAdapter(adapter);
        // Registers this fragment for both callbacks: the result callbacks switch visibility, and
        // getUrl supplies page addresses.
        adapter.setOnSuccess(this);
        adapter.setListUrl(this);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The field is set only after injection in onCreateView, so this block runs only once the
        // view exists.
        if (search_no_info_text != null) {
            search_no_info_text.setText("很抱歉，没有找到与 \"" + SearchActivity.searchTxt + "\" 相关的结果");
            currentTag = StringUtils.toUtf8(SearchActivity.searchTxt);
            // A reload happens only when the query changed. For example, with oldTag "jazz" and
            // searchTxt "hiphop" the adapter resets; if both are "jazz" the existing rows stay.
            // currentTag is updated either way.
            if (!oldTag.equals(SearchActivity.searchTxt)) {
                adapter.reSetData();
            }
            oldTag = SearchActivity.searchTxt;
        }
        LogUtils.i("type=" + type + "  tag=" + SearchActivity.searchTxt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (message != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(message);
        }
    }

    /**
     * Used for both an empty result and a failed request: the list is hidden and the no-info view
     * is shown.
     */
    private void showNetError() {
        recyclerView.setVisibility(View.GONE);
        search_no_info.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        recyclerView.setVisibility(View.VISIBLE);
        search_no_info.setVisibility(View.GONE);
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        if (isEmpty) {
            showNetError();
        } else {
            showInit();
        }
    }

    @Override
    public void onFailure() {
        showNetError();
    }

    /**
     * 返回指定页的搜索结果地址
     */
    @Override
    public String getUrl(String page) {
        // Builds the address for the requested page from type and the current currentTag.
        return new Protocol().getSearchList(type, currentTag, page);
    }

    /**
     * 此时表明有新的搜索动作
     */
    private class SearchMessage extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the search text the sender put in the "text" extra.
            String tag = intent.getStringExtra("text");
            LogUtils.i("type=" + type + "  tag=" + tag);
            // Reloads using the broadcast text, stored in its UTF-8 form as currentTag.
            currentTag = StringUtils.toUtf8(tag);
            adapter.reSetData();  //重新刷数据
        }
    }
}
