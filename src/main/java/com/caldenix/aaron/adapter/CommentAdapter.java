/*
 * Lists course comments in a RecyclerView, paging them through BaseHeardAdapter2. Request URLs
 * come from the onBackstageListUrl callback, and replies are parsed as CourseComment. Each row
 * shows an avatar that opens the author's page, a badge for authenticated users, the name, the
 * time and the content with expression rendering. Replies get a "回复 name :" prefix in which the
 * replied-to name is coloured. addItemFrist puts a new comment at the top of the list without a
 * request.
 */
package com.caldenix.aaron.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ExpressionTextView;

public class CommentAdapter extends BaseHeardAdapter2<CourseComment> {

    /**
     * Shared by every holder so each comment view can render expressions.
     */
    private LocalExpressionManager localExpressionManager;
    ForegroundColorSpan foregroundColorSpan;


    public CommentAdapter(FragmentActivity context, RecyclerView mTodayRecyclerView) {
        super(context, null, null);
        localExpressionManager = new LocalExpressionManager(context);

        // Created once and reused for the name part of every reply row.
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4ca4ff"));
    }


    @Override
    protected String getUrl(String count) {

        // onBackstageListUrl must be set before the first load, because it is dereferenced without
        // a check.
        return onBackstageListUrl.getUrl(count);
    }

    public void addItemFrist(CourseComment courseComment) {
        // Inserts at the front of mData and redraws every row, so the new comment appears first.
        mData.add(0, courseComment);
        notifyDataSetChanged();
    }

    @Override
    protected Class<? extends CourseComment> getT() {
        return CourseComment.class;
    }

    public CourseComment getItemData(int position) {
        // The position is an index into mData, not an adapter position.
        return mData.get(position);
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.course_comment_list_item, parent, false);


        return new MyViewHolder1(view, localExpressionManager);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CourseComment courseComment = mData.get(position);
        MyViewHolder1 viewHolder = (MyViewHolder1) holder;
        // Loads the avatar, with rc_default_portrait as the fallback drawable.
        HttpTools.setBitmap(activity, courseComment.getFace(), R.drawable.rc_default_portrait, viewHolder.commentUserIcon);
        viewHolder.commentUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitingActivity.startActivity(activity, courseComment.getUid());

            }
        });


        // Only isauth == 1 shows the badge. Any other value hides it, so recycled rows do not keep
        // a stale badge.
        viewHolder.userIconV.setVisibility(courseComment.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.commentUserName.setText(courseComment.getNicheng());
        viewHolder.commentTime.setText(courseComment.getInserttime());


        if (!StringUtils.isNull(courseComment.getPnicheng())) {

            // Example: pnicheng "Li" and content "hi" give "回复 Li :hi". The span runs from
            // indexOf("Li") = 3 to 3 + 2 = 5, which colours only the name.
            String infoReply = "回复 " + courseComment.getPnicheng() + " :" + courseComment.getContent();
            SpannableString spannableString = new SpannableString(infoReply);
            spannableString.setSpan(foregroundColorSpan, infoReply.indexOf(courseComment.getPnicheng()), infoReply.indexOf(courseComment.getPnicheng()) + courseComment.getPnicheng().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.commentContent.setText(spannableString);
        } else {
            viewHolder.commentContent.setText(courseComment.getContent());
        }
        // The click handler comes from BaseHeardAdapter and receives this comment and its
        // position.
        viewHolder.itemView.setOnClickListener(new BaseHeardAdapter.MyAdapterItemViewClick(courseComment, position));
    }

    private class MyViewHolder1 extends RecyclerView.ViewHolder {

        CircularImageView commentUserIcon;
        TextView commentUserName, commentTime;
        ExpressionTextView commentContent;
        ImageView userIconV;


        public MyViewHolder1(View rootView, LocalExpressionManager localExpressionManager) {
            super(rootView);

            userIconV = (ImageView) rootView.findViewById(R.id.user_icon_v);
            commentUserIcon = (CircularImageView) rootView.findViewById(R.id.img_user_icon);
            commentUserName = (TextView) rootView.findViewById(R.id.txt_user_name);
            commentTime = (TextView) rootView.findViewById(R.id.txt_comment_time);
            commentContent = (ExpressionTextView) rootView.findViewById(R.id.txt_comment_content);

            // Expression lookup is attached once when the holder is created, not on every bind.
            commentContent.setExpressionInterface(new ExpressionInterfaceAdapter(localExpressionManager));
        }

    }
}
