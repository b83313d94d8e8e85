/*
 * Plugs the comments of one work into NetworkListDataFragment, which asks this class for the fetch
 * command, root view, cached page and adapter through its on... hooks. This class adds the
 * reply-and-send bar. Tapping a row stores that comment's id and writer as the reply target.
 * Sending posts the text with that target, puts a local copy at the top of the list, and drops the
 * cached pages so the next load goes to the server.
 */
package com.caldenix.aaron.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CourseCommentAdapter;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.util.List;

/**
 * The comments of a work ("recommentInfo", RecommentCommentActivity): pages of 15 (command 33),
 * and a bar to write one (command 34); tapping a comment answers its writer. A comment sent shows
 * at the top at once.
 */
public class RecommentCommentFragment extends NetworkListDataFragment<CourseComment> implements View.OnClickListener {

    private EditText commentInput;
    /**
     * Reply target set by onItemClick and cleared after each send; it stays null for a comment
     * that answers no one.
     */
    private String replyId;
    private String replyName;

    private RecommentInfo getRecommentInfo() {
        return (RecommentInfo) getArguments().getSerializable("recommentInfo");
    }

    @Override
    protected ServiceCommand onBuildServiceCommand() {
        ServiceCommand command = new ServiceCommand(ServiceCommand.CMD_GET_VIDEO_COMMENT);
        RecommentInfo info = getRecommentInfo();
        // A missing argument gives a null id here rather than an exception when the command is
        // built.
        command.mCmdParams.put("id", info != null ? info.getId() : null);
        return command;
    }

    @Override
    protected View onRootViewInflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_recomment_comment, container, false);
        commentInput = (EditText) view.findViewById(R.id.comment_input);
        view.findViewById(R.id.comment_send).setOnClickListener(this);
        return view;
    }

    @Override
    protected List<CourseComment> onLoadCache() {
        // The cache is keyed by the URL built from the same command the list fetches with, so
        // clearing by that URL after a send drops exactly this list.
        return DataPool.getInstance().getCourseCommentListFromCache(TiaoBaService.buildUrlFromServiceCommand(getServiceCommand()));
    }

    @Override
    protected BaseAdapter onCreateListAdapter(List<CourseComment> listData) {
        return new CourseCommentAdapter(getActivity(), mListView, listData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Any item that is not a CourseComment is ignored.
        if (item instanceof CourseComment) {
            replyId = ((CourseComment) item).getId();
            replyName = ((CourseComment) item).getNicheng();
            commentInput.setHint("对" + replyName + "说：");
            commentInput.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        String content = commentInput.getText().toString().trim();
        RecommentInfo info = getRecommentInfo();
        if (content.isEmpty() || info == null) {
            Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Login is checked after the content check, so an empty box never opens the log-in screen,
        // and the typed text stays in the box because the method returns before clearing it.
        if (!TiaoBaApplication.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        ServiceCommand send = new ServiceCommand(ServiceCommand.CMD_POST_VIDEO_COMMENT);
        send.mCmdParams.put("id", info.getId());
        send.mCmdParams.put("pid", replyId);
        send.mCmdParams.put("content", content);
        // The result of the post is not awaited; the local row below is added whatever the server
        // later answers.
        TiaoBaService.sendCommand(getActivity(), send);

        TiaoBaUser user = TiaoBaApplication.getLoginUser();
        mListData.add(0, new CourseComment("刚刚", content, user.getPortraitUrl(), user.getUid(), replyId, replyName,
                user.getName(), "0"));
        // Kept in step with the row just inserted at index 0.
        mLocalItemCount++;
        showListData();
        DataPool.getInstance().clearCourseCommentCache(TiaoBaService.buildUrlFromServiceCommand(getServiceCommand()));
        replyId = null;
        replyName = null;
        commentInput.setText("");
        commentInput.setHint(R.string.comment_hint);
    }
}
