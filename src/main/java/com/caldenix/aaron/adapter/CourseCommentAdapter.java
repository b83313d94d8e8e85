/*
 * A ListView adapter for course comments, drawn from the list held by BaseObjectListAdapter.
 * getView reuses row views through a ViewHolder stored as the view's tag, loads the avatar with
 * Glide, and builds a coloured "回复 name :" prefix for replies. The overridden notifyDataSetChanged
 * also toggles the header of a PullAndLoadListView depending on how many comments there are.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.view.ExpressionTextView;

import java.util.List;

public class CourseCommentAdapter extends BaseObjectListAdapter<CourseComment> {

    private Context context;
    private LocalExpressionManager localExpressionManager;
    /**
     * May be null; in that case notifyDataSetChanged does nothing beyond the base refresh.
     */
    private ListView mListView;

    public CourseCommentAdapter(Context context, ListView mListView, List<CourseComment> mList) {
        super(context, mList);
        this.context = context;
        this.mListView = mListView;

        localExpressionManager = new LocalExpressionManager(context);
    }

    @Override
    public void notifyDataSetChanged() {
        // The base refresh runs first, then the header is adjusted for the current size of
        // mObjectList.
        super.notifyDataSetChanged();

        if (mListView != null) {
            // Three or fewer comments hide the pull header. With more, the header is shown, and if
            // the first row is in view, setSelection(1) scrolls the list so the header starts out
            // of sight. For example, with 4 comments and first visible position 0, the list moves
            // to position 1.
            if (mObjectList.size() <= 3) {
                if (mListView instanceof PullAndLoadListView) {
                    ((PullAndLoadListView) mListView).hideHeaderView();
                }
            } else {
                if (mListView instanceof PullAndLoadListView) {
                    PullAndLoadListView pullAndLoadListView = (PullAndLoadListView) mListView;
                    pullAndLoadListView.showHeaderView();
                    if (pullAndLoadListView.getFirstVisiblePosition() == 0) {
                        pullAndLoadListView.setSelection(1);
                    }
                }
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle. The holder is kept in the
        // tag so later calls can skip the findViewById lookups.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.course_comment_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CourseComment courseComment = mObjectList.get(position);
        // If loading fails, the default portrait is shown instead.
        Glide.with(mContext).load(courseComment.getFace()).error(R.drawable.rc_default_portrait).into(viewHolder.commentUserIcon);
        viewHolder.commentUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitingActivity.startActivity(context, courseComment.getUid());
            }
        });
        // Only isauth == 1 shows the badge. Any other value hides it, so recycled rows are reset.
        viewHolder.userIconV.setVisibility(courseComment.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.commentUserName.setText(courseComment.getNicheng());
        viewHolder.commentTime.setText(courseComment.getInserttime());
        // Both null and empty pnicheng count as "not a reply" and show plain content.
        if (courseComment.getPnicheng() != null && !courseComment.getPnicheng().isEmpty()) {
            String infoReply = "回复 " + courseComment.getPnicheng() + " :" + courseComment.getContent();
            SpannableString spannableString = new SpannableString(infoReply);
            // Example: pnicheng "Ann" gives "回复 Ann :…", with the colour span on indices 3 to 6. A
            // new span object is created for every row.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4ca4ff")), infoReply.indexOf(courseComment.getPnicheng()), infoReply.indexOf(courseComment.getPnicheng()) + courseComment.getPnicheng().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.commentContent.setText(spannableString);
        } else {
            viewHolder.commentContent.setText(courseComment.getContent());
        }

        return convertView;
    }


    /**
     * An inner class, so it reads the adapter's localExpressionManager, which is set in the
     * constructor before any row exists.
     */
    private class ViewHolder {
        public ImageView userIconV;
        public CircularImageView commentUserIcon;
        public TextView commentUserName, commentTime;
        public ExpressionTextView commentContent;

        public ViewHolder(View rootView) {
            commentUserIcon = (CircularImageView) rootView.findViewById(R.id.img_user_icon);
            commentUserName = (TextView) rootView.findViewById(R.id.txt_user_name);
            commentTime = (TextView) rootView.findViewById(R.id.txt_comment_time);
            commentContent = (ExpressionTextView) rootView.findViewById(R.id.txt_comment_content);
            // Expression lookup is wired once per recycled row view.
            commentContent.setExpressionInterface(new ExpressionInterfaceAdapter(localExpressionManager));
            userIconV = (ImageView) rootView.findViewById(R.id.user_icon_v);
        }

    }
}
