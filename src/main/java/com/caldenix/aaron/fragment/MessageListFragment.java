/*
 * Lists messages as a NetworkListDataFragment without paging. It supplies the cached list, a list
 * adapter and a message-list download command. Creating the root view sets the unread count cached
 * in DataPool to zero. A footer row can replace the shown list with all cached messages, and
 * tapping a message asks a CourseDetailJumper to open its course.
 */
package com.caldenix.aaron.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.MessageAdapter;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.MessageInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.utils.CourseDetailJumper;

import java.util.List;

public class MessageListFragment extends NetworkListDataFragment<MessageInfo> {


    private CourseDetailJumper mCourseDetailJumper;

    private View mFooterView;

    @Override
    protected ServiceCommand onBuildServiceCommand() {
        // onItemClick uses this field, and it is only set here. Registering it as a network data
        // listener lets it receive the results of the requests it sends.
        mCourseDetailJumper = new CourseDetailJumper(getActivity(), 0);
        addNetworkDataListener(mCourseDetailJumper);
        return new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_MESSAGE_LIST);
    }

    @Override
    protected View onRootViewInflate(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);

        DataPool.getInstance().putUnreadMsgCountToCache(0);

        mListView = (PullAndLoadListView) rootView.findViewById(android.R.id.list);

        if (mListView != null) {
            mFooterView = inflater.inflate(R.layout.tap_load_more, mListView, false);
            // With no messages in the full list, the footer shows the no-more text and is added as
            // not selectable, so taps on it do not reach onItemClick.
            if (DataPool.getInstance().getMessageListFromCache(true).size() == 0) {
                ((TextView) mFooterView.findViewById(R.id.tips)).setText(R.string.no_more_msg);
                mListView.addFooterView(mFooterView, null, false);
            } else {
                mListView.addFooterView(mFooterView);
            }
        }

        return rootView;
    }

    @Override
    protected List<MessageInfo> onLoadCache() {
        return DataPool.getInstance().getMessageListFromCache();
    }

    @Override
    protected BaseAdapter onCreateListAdapter(List<MessageInfo> listData) {
        return new MessageAdapter(getActivity(), listData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the footer swaps the shown data for the full cached list, or shows a toast if
        // that list is empty. Either way the footer is then hidden, so it is used only once.
        if (view == mFooterView) {
            List<MessageInfo> allMsg = DataPool.getInstance().getMessageListFromCache(true);
            if (allMsg == null || allMsg.isEmpty()) {
                Toast.makeText(getActivity(), R.string.no_more_msg, Toast.LENGTH_SHORT).show();
            } else {
                mListData.clear();
                mListData.addAll(allMsg);
                showListData();
            }
            mFooterView.setVisibility(View.GONE);
        } else {
            // The item is read from the list's own adapter, so the position matches the rows as
            // shown.
            MessageInfo msg = (MessageInfo) parent.getAdapter().getItem(position);
            if (msg != null) {
                mCourseDetailJumper.setCourseId(msg.cid);
                mCourseDetailJumper.sendRequest();
            }
        }
    }

    @Override
    protected boolean supportDataPaging() {
        return false;
    }
}
