/*
 * Shows the user's feedback thread as a list without paging and lets a logged-in user post new
 * feedback. The list handling comes from NetworkListDataFragment, and this class supplies the
 * download command, the root layout, the cached list and the adapter through its on… hooks.
 * onBuildServiceCommand also creates the separate send command that sendFeedback reuses, so
 * sending only works after that hook has run. A sent message is added locally, cached, sorted and
 * shown at once, and the list then scrolls to its last row.
 */
package com.caldenix.aaron.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.FeedbackAdapter;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.Feedback;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.util.Collections;
import java.util.List;

public class FeedbackFragment extends NetworkListDataFragment<Feedback> implements View.OnClickListener {
    private static final String CONTENT = "content";
    private EditText mFeedbackEdit;    //编辑框
    /**
     * Assigned only in onBuildServiceCommand and reused for every send; its params are filled for
     * each message and cleared afterwards.
     */
    private ServiceCommand mSendCommentServiceCommand;
    @Override
    protected ServiceCommand onBuildServiceCommand() {
        mSendCommentServiceCommand = new ServiceCommand(ServiceCommand.CMD_SEND_FEEDBACK);
        return new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_FEEDBACK_LIST);
    }

    @Override
    protected View onRootViewInflate(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.activity_feedback, container, false);
        rootView.findViewById(R.id.btnSend).setOnClickListener(this);
        mFeedbackEdit = (EditText)rootView.findViewById(R.id.inputFeedback);
        return rootView;
    }

    @Override
    protected List<Feedback> onLoadCache() {
        return DataPool.getInstance().getFeedbackListFromCache();
    }

    @Override
    protected BaseAdapter onCreateListAdapter(List<Feedback> listData) {
        return new FeedbackAdapter(getActivity(), listData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:  //单机提交
                if (checkOrLogin()) {
                    sendFeedback();  //提交反馈
                }
                break;
        }
    }

    /**
     * 检测是否登录，没登录去登录
     * @return 是否已登录
     */
    public boolean checkOrLogin() {
        // When the user is not logged in, the keyboard is hidden before LoginActivity opens, and
        // returning false stops the send while the typed text stays in the box.
        boolean result;
        if (TiaoBaApplication.isLogin()) {
            result = true;
        } else {
            hideKeyBoard();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            result = false;
        }
        return result;
    }

    private void sendFeedback() {
        final String feedback = mFeedbackEdit.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces sends nothing.
        if (!feedback.isEmpty()) {   //不为空开始提交服务
            mSendCommentServiceCommand.mCmdParams.put(CONTENT, feedback);
            // The command goes to the service before the login user is read, so the request is
            // sent even when the local append below does not happen.
            TiaoBaService.sendCommand(getActivity(), mSendCommentServiceCommand);
            TiaoBaUser tiaoBaUser = TiaoBaApplication.getLoginUser();
            if (tiaoBaUser != null) {
                // The new entry appears locally right away with the user's face value, without
                // waiting for the service to reply.
                mListData.add(new Feedback(feedback, tiaoBaUser.getFace()));  //添加新反馈
                DataPool.getInstance().putFeedbackListToCache(mListData);  //加入缓存
                showListData();  //更新列表
                mSendCommentServiceCommand.mCmdParams.clear();  //清楚数据
                hideKeyBoard();
                mFeedbackEdit.setText("");   //清楚编辑框
            }
        }
    }

    @Override
    protected void showListData() {   //显示封装好的列表
        // Sorting needs Feedback to be Comparable; its compareTo sets the display order, and the
        // newly added local entry is placed by it as well.
        Collections.sort(mListData);      //对列表排序
        super.showListData();
        if (mListData != null) {     //列表不为空，定位到列表最后一个
            // The selection is posted so that it runs after the adapter update has been laid out;
            // getCount() - 1 points at the last row.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(mListView.getCount() - 1);
                }
            });
        }
    }

    @Override
    protected boolean supportDataPaging() {
        return false;   //不支持分页
    }

    public void hideKeyBoard(){
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);   //隐藏软件盘
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
