/*
 * Binds a list of Course objects into rows of my_course_list_item, keeping each row's child views
 * in a ViewHolder stored as the row's tag so recycled rows skip the lookups. Each delete button
 * carries its Course as its tag and uses the adapter as its click listener. onClick reads that tag
 * and shows a confirmation dialog, and a confirm runs deleteCourse. deleteCourse removes the
 * course from VideoCacheDbManager and from mObjectList, then redraws the list.
 */
package com.caldenix.aaron.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.utils.StringUtils;

import java.util.List;

public class MyCourseListAdapter extends BaseObjectListAdapter<Course>
        implements View.OnClickListener {

    /**
     * Pixel size read once from resources: every row uses it as top padding, and only the last row
     * also uses it as bottom padding.
     */
    private int mListItemPadding;

    public MyCourseListAdapter(Context context, List<Course> objectList) {
        super(context, objectList);

        mListItemPadding = context.getResources().
                getDimensionPixelSize(R.dimen.course_list_item_padding);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The click listener is attached only when a row is first inflated; recycled rows keep it,
        // and only the button's tag changes per bind.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.my_course_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            viewHolder.deleteImageButton.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With three courses, position 2 gets padding top and bottom while positions 0 and 1 get
        // it only on top. The else branch must reset the bottom to 0, because a recycled view that
        // last showed the final row would otherwise keep its bottom padding.
        if (position == mObjectList.size() - 1) {
            convertView.setPadding(convertView.getPaddingLeft(), mListItemPadding,
                    convertView.getPaddingRight(), mListItemPadding);
        } else {
            convertView.setPadding(convertView.getPaddingLeft(), mListItemPadding,
                    convertView.getPaddingRight(), 0);
        }

        final Course course = mObjectList.get(position);

        viewHolder.typeTextView.setText(course.getDance());

        Glide.with(mContext).load(course.getThumb()).into(viewHolder.coverImageView);
        // Type "1" gets a title built by StringUtils.buildExclusiveTitle, and any other type gets
        // the plain title. Comparing from the literal also sends a null type to the plain-title
        // branch.
        if ("1".equals(course.getType())) {
            viewHolder.titleTextView.setText(
                    StringUtils.buildExclusiveTitle(mContext, course.getTitle()));
        } else {
            viewHolder.titleTextView.setText(course.getTitle());
        }
        viewHolder.difficultyLevelTextView.setText(course.getDegree());
        viewHolder.hitCountTextView.setText(course.getHits());

        // Set on every bind because a recycled button may have carried another position's Course;
        // onClick reads this tag to know which course to delete.
        viewHolder.deleteImageButton.setTag(course);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        final Course course = (Course) v.getTag();
        // A button whose tag was never set yields null here, and the click then does nothing.
        if (course != null) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.tip)
                    .setMessage(mContext.getString(R.string.dialog_confirm_deleteCourse, 
                                                   course.getTitle()))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteCourse(course);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Runs only after the dialog's positive button, with the Course captured when the dialog was
     * built.
     */
    private void deleteCourse(Course course) {
        // If the course is no longer in the list, both the database delete and the redraw are
        // skipped. Otherwise the database row goes first, then the list entry, and
        // notifyDataSetChanged redraws the rows.
        if (mObjectList.contains(course)) {
            VideoCacheDbManager.deleteCourse(mContext, course);
            mObjectList.remove(course);
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder {

        public ImageView coverImageView;
        public TextView typeTextView;
        public TextView titleTextView;
        public TextView difficultyLevelTextView;
        public TextView hitCountTextView;
        public ImageButton deleteImageButton;

        public ViewHolder(View rootView) {
            coverImageView = (ImageView) rootView.findViewById(R.id.img_danceCover);
            typeTextView = (TextView) rootView.findViewById(R.id.txt_danceType);
            titleTextView = (TextView) rootView.findViewById(R.id.txt_danceTitle);
            difficultyLevelTextView = (TextView) rootView.findViewById(R.id.txt_difficultyLevel);
            hitCountTextView = (TextView) rootView.findViewById(R.id.txt_favariteCount);
            deleteImageButton = (ImageButton) rootView.findViewById(R.id.imgBtn_delete);
        }
    }
}
