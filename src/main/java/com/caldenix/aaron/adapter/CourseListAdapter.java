/*
 * Binds Course items to item_course_list rows and can toggle the pull-down header of the list it
 * was given. notifyDataSetChanged first refreshes the rows through the base class, then hides the
 * header for short lists or shows it for longer ones. getView sets the hit count and title and
 * loads the thumbnail through Glide. A listener on that load sets an image matrix that scales the
 * cover to fill its ImageView.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldenix.aaron.R;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.model.Course;

import java.util.List;

/**
 * 课程Adapter
 */
public class CourseListAdapter extends BaseObjectListAdapter<Course> {

    /**
     * May be null, or a plain ListView. The header logic runs only when it is a
     * PullAndLoadListView.
     */
    private ListView mListView;

    public CourseListAdapter(Context context, ListView listView, List<Course> objectList) {
        super(context, objectList);
        this.mListView = listView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();


        // 显示或者隐藏下拉提示
        if (mListView != null) {
            // Four or fewer courses hide the header. Five or more show it.
            if(mObjectList.size() <= 4) {
                if (mListView instanceof PullAndLoadListView) {
                    ((PullAndLoadListView) mListView).hideHeaderView();
                }
            } else if (mListView instanceof PullAndLoadListView) {
                PullAndLoadListView pullAndLoadListView = (PullAndLoadListView) mListView;
                pullAndLoadListView.showHeaderView();
                // When the list is scrolled to the very top, selecting position 1 moves position 0
                // out of view. This happens on every refresh that finds the list at the top.
                if(pullAndLoadListView.getFirstVisiblePosition() == 0) {
                    pullAndLoadListView.setSelection(1);
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_course_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly rather than through getItem, so position must be a valid index
        // into mObjectList.
        final Course course = mObjectList.get(position);

        // Fills the learn_num format string with the course's hit count.
        holder.learnNumber.setText(mContext.getResources().getString(R.string.learn_num, course.getHits()));

        // Both callbacks return false, so Glide still places the image into the view itself. The
        // listener only adds the scaling matrix.
        Glide.with(mContext).load(course.getThumb()).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                Drawable drawable = resource.getCurrent();
                float dw = drawable.getIntrinsicWidth();
                float dh = drawable.getIntrinsicHeight();
                // The view's size is read when the image arrives. If the view has not been laid
                // out yet, both values are 0 and so is the scale.
                float vh = holder.coverImageView.getHeight();
                float vw = holder.coverImageView.getWidth();

                float scale = 1.0f;

                // Takes the larger of the two fit scales so the image covers the whole view.
                // Example: a 100x100 image in a 300x150 view gives 15000 against 30000, so the
                // else branch picks 300/100 = 3. The image is drawn 300x300 and its height
                // overflows the view.
                if (dw * vh > vw * dh) {
                    scale = vh / dh;
                } else {
                    scale = vw / dw;
                }

                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);

                // An ImageView draws with this matrix only when its scale type is MATRIX.
                holder.coverImageView.setImageMatrix(matrix);
                return false;
            }
        }).into(holder.coverImageView);
        holder.titleTextView.setText(course.getTitle());
        return convertView;
    }

    private static class ViewHolder {
        public ImageView coverImageView;
        public TextView titleTextView;
        public TextView learnNumber;

        public ViewHolder(View rootView) {
            coverImageView = (ImageView) rootView.findViewById(R.id.img_danceCover);
            learnNumber = (TextView) rootView.findViewById(R.id.txt_learn_num);
            titleTextView = (TextView) rootView.findViewById(R.id.txt_dance_name);
        }
    }
}
