/*
 * Builds one scrolling list for a star and course home screen from a single SuperStarHome result.
 * The list has a banner row, a titled grid of stars two per row followed by a button row, a titled
 * grid of hot courses two per row, and a titled list of newest courses one per row.
 * getItemViewType maps each adapter position to one of six row kinds using the title positions
 * class1, class2 and class3, and onCreateViewHolder inflates the matching holder. Each holder's
 * setDataForView turns the position back into a list index with the same offsets, reading the
 * adapter's shared lists, fonts and context. Click handlers recompute that index from
 * getAdapterPosition to open detail or list screens and log tracking events, so refresh must reset
 * the title positions before notifyDataSetChanged.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.activity.SuperStarDetailActivity;
import com.caldenix.aaron.activity.SuperStarListActivity;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.level.SuperStarHome;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.view.ImageViewX;

import java.util.List;

public class SuperStarHomeRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private RequestQueue mRequestQueue;
    private FragmentActivity context;
    /**
     * The single course shown in the banner row at position 0; refresh replaces this reference
     * outright, unlike the three lists below.
     */
    private SuperStarHome.TopEntity top;
    /**
     * These list fields are final, so refresh clears and refills the same list objects that the
     * constructor took from its model instead of assigning new ones.
     */
    private final List<SuperStarHome.StarEntity> star;
    private final List<SuperStarHome.HotEntity> hot;
    private final List<SuperStarHome.NewestEntity> newest;
    /**
     * Positions of the three section title rows: class1 is always 1 (stars), class2 is the
     * hot-course title and class3 is the newest-course title. With 5 stars and 3 hot courses there
     * are 3 and 2 rows, so class2 = 1+3+1+1 = 6 and class3 = 1+3+1+1+1+2 = 9.
     */
    int class1;
    int class2;
    int class3;
    private RecyclerView recyclerView;
    /**
     * Both typefaces are loaded from assets once, here, and applied to star names and counts at
     * every star bind.
     */
    private final Typeface zhonghi;
    private final Typeface lanting;

    public SuperStarHomeRecyclerViewAdapter(FragmentActivity context, RequestQueue requestQueue, SuperStarHome resultT) {
        this.mRequestQueue = requestQueue;
        this.context = context;
        this.top = resultT.getTop();
        this.star = resultT.getStar();
        this.hot = resultT.getHot();
        this.newest = resultT.getNewest();
        this.class1 = 1;
        // Counting from the star title at 1, this adds the star rows, then the button row, then
        // one more for this title; with no stars class2 = 3 and the button row sits at 2.
        this.class2 = 1 + getHang(star.size()) + 1 + 1;
        // class3 continues past class2 by one and then by the hot rows, landing on the
        // newest-course title.
        this.class3 = 1 + getHang(star.size()) + 1 + 1 + 1 + getHang(hot.size());
        zhonghi = Typeface.createFromAsset(context.getAssets(), "fonts/zhonghi.TTF");
        lanting = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
    }

    /**
     * Uses the same position formulas as the constructor; they must be updated before
     * notifyDataSetChanged, because the rebind calls getItemViewType and the holders' offsets
     * against the new sizes.
     */
    public void refresh(SuperStarHome resultT) {
        this.top = resultT.getTop();
        this.star.clear();
        this.star.addAll(resultT.getStar());
        this.hot.clear();
        this.hot.addAll(resultT.getHot());
        this.newest.clear();
        this.newest.addAll(resultT.getNewest());
        this.class1 = 1;
        this.class2 = 1 + getHang(star.size()) + 1 + 1;
        this.class3 = 1 + getHang(star.size()) + 1 + 1 + 1 + getHang(hot.size());
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder myHolder = null;
        // Each case matches one value from getItemViewType, which only returns 0 to 5: 0 banner, 1
        // section title, 2 star pair row, 3 star-list button, 4 hot pair row, 5 newest course row.
        switch (viewType) {
            case 0:
                View topView = LayoutInflater.from(context)
                        .inflate(R.layout.item_home_top, parent, false);
                myHolder = new TopHolder(topView);
                break;
            case 1:

                View titleView = LayoutInflater.from(context)
                        .inflate(R.layout.item_home_class_title, parent, false);
                myHolder = new ClassHolder(titleView);
                break;
            case 2:
                View starView = LayoutInflater.from(context)
                        .inflate(R.layout.item_superstar_new, parent, false);
                myHolder = new StarHolder(starView);
                break;
            case 3:
                View starSelectView = LayoutInflater.from(context)
                        .inflate(R.layout.item_superstar_select, parent, false);
                myHolder = new StarSelect(starSelectView);
                break;
            case 4:
                View hotCourseView = LayoutInflater.from(context)
                        .inflate(R.layout.item_superstar_hot_new, parent, false);
                myHolder = new HotCourse(hotCourseView);
                break;
            case 5:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_superstar_course, parent, false);
                myHolder = new MyHolder(view);
                break;
        }
        return myHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Title positions are tested first so that class2 and class3 are never taken by the range
        // checks below.
        if (position == class1 || position == class2 || position == class3) return 1;
        // Star rows lie strictly between the star title and the button row at class2 - 1; with no
        // stars this range is empty.
        if (position > class1 && position < (class2 - 1)) {
            return 2;
        }
        if (position == (class2 - 1)) {
            return 3;
        }
        // Hot rows lie strictly between the two later titles; with no hot courses class3 = class2
        // + 1 and the range is empty.
        if (position > class2 && position < class3) {
            return 4;
        }
        // Every position past the newest title is a newest row; getItemCount caps them at
        // newest.size().
        if (position > class3) {
            return 5;
        }
        // Only position 0, the banner, reaches this point, because class1 is 1 and class2 and
        // class3 are at least 3 and 4; returning the position therefore yields type 0.
        return position;
    }

    // Number of rows needed to show s items two per row
    private int getHang(int s) {
        // For example 5 items give 2 + 1 = 3 rows, 4 items give 2 and 0 items give 0.
        return s / 2 + s % 2;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder works out its own list index from the position, so binding only needs to
        // delegate.
        holder.setDataForView(position);
    }

    @Override
    public int getItemCount() {
        // The 5 fixed rows are the banner, three section titles and the star-list button row. With
        // 5 stars, 3 hot and 2 newest this is 3 + 2 + 2 + 5 = 12 positions, 0 through 11.
        return getHang(star.size()) + getHang(hot.size()) + newest.size() + 5;
    }

    /**
     * Shows two hot courses side by side: row r of the hot section shows hot items 2r and 2r+1,
     * and the right half is hidden when the last row has only one course.
     */
    private class HotCourse extends BaseViewHolder implements View.OnClickListener {
        /**
         * Subtracted from the adapter position to get the row number within the hot section;
         * onClick depends on it holding the current value.
         */
        public int up;
        public ImageViewX item_super_thumb;
        public CircularImageView item_super_face;
        public TextView item_super_nicheng;
        public TextView item_super_title;
        public TextView item_super_dance;
        public TextView item_super_down;
        public ImageView user_icon_v;
        public ViewGroup itemview1;
        public ImageViewX item_super_thumb2;
        public CircularImageView item_super_face2;
        public TextView item_super_nicheng2;
        public TextView item_super_title2;
        public TextView item_super_dance2;
        public TextView item_super_down2;
        public ImageView user_icon_v2;
        public ViewGroup itemview2;

        public HotCourse(View itemView) {
            super(itemView);
            // First hot row position: banner, star title, star rows, select row and hot title.
            // This equals class2 + 1. It is computed when the holder is created and again at each bind.
            up = getHang(star.size()) + 4;
            item_super_thumb = (ImageViewX) itemView.findViewById(R.id.item_super_thumb);
            item_super_face = (CircularImageView) itemView.findViewById(R.id.item_super_face);
            item_super_nicheng = (TextView) itemView.findViewById(R.id.item_super_nicheng);
            item_super_title = (TextView) itemView.findViewById(R.id.item_super_title);
            item_super_dance = (TextView) itemView.findViewById(R.id.item_super_dance);
            item_super_down = (TextView) itemView.findViewById(R.id.item_super_down);
            user_icon_v = (ImageView) itemView.findViewById(R.id.user_icon_v);
            itemview1 = (ViewGroup) itemView.findViewById(R.id.item_hot_course_view1);
            item_super_thumb2 = (ImageViewX) itemView.findViewById(R.id.item_super_thumb2);
            item_super_face2 = (CircularImageView) itemView.findViewById(R.id.item_super_face2);
            item_super_nicheng2 = (TextView) itemView.findViewById(R.id.item_super_nicheng2);
            item_super_title2 = (TextView) itemView.findViewById(R.id.item_super_title2);
            item_super_dance2 = (TextView) itemView.findViewById(R.id.item_super_dance2);
            item_super_down2 = (TextView) itemView.findViewById(R.id.item_super_down2);
            user_icon_v2 = (ImageView) itemView.findViewById(R.id.user_icon_v2);
            itemview2 = (ViewGroup) itemView.findViewById(R.id.item_hot_course_view2);
            itemview1.setOnClickListener(this);
            itemview2.setOnClickListener(this);
        }


        @Override
        public void setDataForView(int position) {

            // Needed because refresh can change the star count after this holder was created.
            up = getHang(star.size()) + 4;
            // With 5 stars (up = 7) and 3 hot courses, position 8 gives indexes 2 and 3; index 3
            // is past the end, so the second cell is hidden.
            int one = 2 * (position - up);
            int two = 2 * (position - up) + 1;
            SuperStarHome.HotEntity one1 = null;
            SuperStarHome.HotEntity two2 = null;
            if (one < hot.size()) {
                one1 = hot.get(one);
            }
            if (two < hot.size()) {
                two2 = hot.get(two);
            }
            if (one1 != null) {
                itemview1.setVisibility(View.VISIBLE);
                HttpTools.setBitmap(context, one1.getThumb(), item_super_thumb);
                HttpTools.setBitmap(context, one1.getFace(), item_super_face);
                // The user_icon_v badge shows for any nonzero getIsauth value.
                user_icon_v.setVisibility(one1.getIsauth() == 0 ? View.GONE : View.VISIBLE);
                item_super_dance.setText(one1.getSource());
                item_super_down.setText(one1.getDown());
                item_super_nicheng.setText(one1.getNicheng());
                item_super_title.setText(one1.getTitle());
            } else {
                // GONE is set explicitly because a recycled holder may still show a course from an
                // earlier bind.
                itemview1.setVisibility(View.GONE);
            }

            if (two2 != null) {
                itemview2.setVisibility(View.VISIBLE);
                HttpTools.setBitmap(context, two2.getThumb(), item_super_thumb2);
                HttpTools.setBitmap(context, two2.getFace(), item_super_face2);
                user_icon_v2.setVisibility(two2.getIsauth() == 0 ? View.GONE : View.VISIBLE);
                item_super_dance2.setText(two2.getSource());
                item_super_down2.setText(two2.getDown());
                item_super_nicheng2.setText(two2.getNicheng());
                item_super_title2.setText(two2.getTitle());
            } else {
                itemview2.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_hot_course_view1:
                    // The index is rebuilt from getAdapterPosition and up with the same formula as
                    // binding; the second cell adds one.
                    CourseDetail2Activity.startMyActivity(context, hot.get(2 * (getAdapterPosition() - up)).getId());
                    ToolsEventTrack.onEvent(context, "练习室_成品舞_热门课程点击", hot.get(2 * (getAdapterPosition() - up)).getId());
                    break;
                case R.id.item_hot_course_view2:
                    CourseDetail2Activity.startMyActivity(context, hot.get(2 * (getAdapterPosition() - up) + 1).getId());
                    ToolsEventTrack.onEvent(context, "练习室_成品舞_热门课程点击", hot.get(2 * (getAdapterPosition() - up) + 1).getId());
                    break;
            }
        }
    }

    /**
     * The row at class2 - 1, holding one button that opens the full star list; it binds no data.
     */
    private class StarSelect extends BaseViewHolder {
        public Button btn_star_select;

        public StarSelect(View itemView) {
            super(itemView);
            btn_star_select = (Button) itemView.findViewById(R.id.super_heard_btn1);
            btn_star_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SuperStarListActivity.startActivity(context);
                }
            });
        }

        @Override
        public void setDataForView(int position) {

        }
    }

    /**
     * Shows two stars per row. The first star row is position 2, after the banner and the star
     * title, so position p shows stars 2(p-2) and 2(p-2)+1.
     */
    private class StarHolder extends BaseViewHolder implements View.OnClickListener {
        public final TextView star_title;
        public final ImageViewX star_thumb;

        public TextView star_count;
        public ViewGroup item_view1;

        public final TextView star_title2;
        public final ImageViewX star_thumb2;

        public TextView star_count2;
        public ViewGroup item_view2;

        public StarHolder(View itemView) {
            super(itemView);
            star_title = (TextView) itemView.findViewById(R.id.superstar1_title);
            star_thumb = (ImageViewX) itemView.findViewById(R.id.superstar1_thumb);
            star_count = (TextView) itemView.findViewById(R.id.superstar1_school_count);
            item_view1 = (ViewGroup) itemView.findViewById(R.id.item_hotstar_view1);
            star_title2 = (TextView) itemView.findViewById(R.id.superstar1_title2);
            star_thumb2 = (ImageViewX) itemView.findViewById(R.id.superstar1_thumb2);
            star_count2 = (TextView) itemView.findViewById(R.id.superstar1_school_count2);
            item_view2 = (ViewGroup) itemView.findViewById(R.id.item_hotstar_view2);
            item_view1.setOnClickListener(this);
            item_view2.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_hotstar_view1:
                    // Uses the same offset of 2 as binding, taken from getAdapterPosition at click
                    // time.
                    SuperStarDetailActivity.startActivity(context, star.get(2 * (getAdapterPosition() - 2)));
                    break;
                case R.id.item_hotstar_view2:
                    SuperStarDetailActivity.startActivity(context, star.get(2 * (getAdapterPosition() - 2) + 1));
                    break;
            }
        }

        @Override
        public void setDataForView(int position) {
            // With 5 stars, position 4 gives indexes 4 and 5; only index 4 exists, so the right
            // cell is hidden.
            int one = 2 * (position - 2);
            int two = 2 * (position - 2) + 1;
            SuperStarHome.StarEntity one1 = null;
            SuperStarHome.StarEntity two2 = null;
            if (one < star.size()) {
                one1 = star.get(one);
            }
            if (two < star.size()) {
                two2 = star.get(two);
            }
            if (one1 != null) {
                item_view1.setVisibility(View.VISIBLE);
                HttpTools.setBitmap(context, one1.getThumb(), star_thumb);
                star_title.setText(one1.getName());
                star_title.setTypeface(zhonghi);
                star_count.setText(one1.getSchool_count() + " 支舞");
                star_count.setTypeface(lanting);
            } else {
                item_view1.setVisibility(View.GONE);
            }

            if (two2 != null) {
                item_view2.setVisibility(View.VISIBLE);
                HttpTools.setBitmap(context, two2.getThumb(), star_thumb2);
                star_title2.setText(two2.getName());
                star_title2.setTypeface(zhonghi);
                star_count2.setText(two2.getSchool_count() + " 支舞");
                star_count2.setTypeface(lanting);
            } else {
                item_view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One holder type serves all three section titles; the position decides which title text and
     * which list's emptiness apply.
     */
    private class ClassHolder extends BaseViewHolder {
        public TextView home_class_title;

        public ClassHolder(View itemView) {
            super(itemView);
            home_class_title = (TextView) itemView.findViewById(R.id.item_home_class_title);
        }

        @Override
        public void setDataForView(int position) {
            // Reset to visible first because a recycled holder may have been hidden for an empty
            // section.
            itemView.setVisibility(View.VISIBLE);
            if (position == class1) {
                // An empty section keeps its title position in the list, but the title view is
                // hidden.
                if (star.size() == 0) {
                    itemView.setVisibility(View.GONE);
                }
                home_class_title.setText("热门明星");
            }
            if (position == class2) {
                if (hot.size() == 0) {
                    itemView.setVisibility(View.GONE);
                }
                home_class_title.setText("热门课程");
            }
            if (position == class3) {
                if (newest.size() == 0) {
                    itemView.setVisibility(View.GONE);
                }
                home_class_title.setText("最新课程");
            }
        }
    }

    /**
     * Banner row at position 0 showing the top course; tapping the thumbnail opens that course and
     * logs a banner event.
     */
    private class TopHolder extends BaseViewHolder {
        public TextView super_heard_dance;
        public ImageViewX super_heard_thumb;
        public TextView super_heard_title;
        public TextView super_heard_star;
        public TextView super_heard_degree;
        public TextView super_heard_down;

        public TopHolder(View itemView) {
            super(itemView);
            super_heard_dance = (TextView) itemView.findViewById(R.id.super_heard_dance);
            super_heard_thumb = (ImageViewX) itemView.findViewById(R.id.super_heard_thumb);
            super_heard_title = (TextView) itemView.findViewById(R.id.super_heard_title);
            super_heard_star = (TextView) itemView.findViewById(R.id.super_heard_star);
            super_heard_degree = (TextView) itemView.findViewById(R.id.super_heard_degree);
            super_heard_down = (TextView) itemView.findViewById(R.id.super_heard_down);

        }

        @Override
        public void setDataForView(int position) {
            HttpTools.setBitmap(context, top.getThumb(), super_heard_thumb);
            super_heard_dance.setText(top.getSource());
            super_heard_title.setText(top.getTitle());
            super_heard_star.setText(top.getStar());
            super_heard_degree.setText(top.getDegree());
            super_heard_down.setText(top.getDown());
            // A new listener is attached on each bind; it reads the top field at click time, so it
            // follows a course replaced by refresh.
            super_heard_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (top != null) {
                        CourseDetail2Activity.startMyActivity(context, top.getId());
                        ToolsEventTrack.onEvent(context, "练习室_成品舞_banner点击", top.getId());
                    }
                }
            });
        }


    }

    /**
     * One newest course per row, starting on the row right after the newest-course title.
     */
    private class MyHolder extends BaseViewHolder implements View.OnClickListener {
        public final ImageViewX thumb;
        public final CircularImageView face;
        public final TextView nicheng;
        public final TextView title;
        public final TextView dance;
        public final TextView down;
        private final ImageView user_icon_v;
        private int up;

        public MyHolder(View itemView) {
            super(itemView);
            // up equals class3 + 1: with 5 stars and 3 hot courses it is 1+3+1+1+1+1+2 = 10, so
            // position 10 shows newest item 0.
            up = 1 + getHang(star.size()) + 1 + 1 + 1 + 1 + getHang(hot.size());
            thumb = (ImageViewX) itemView.findViewById(R.id.item_super_thumb);
            face = (CircularImageView) itemView.findViewById(R.id.item_super_face);
            nicheng = (TextView) itemView.findViewById(R.id.item_super_nicheng);
            title = (TextView) itemView.findViewById(R.id.item_super_title);
            dance = (TextView) itemView.findViewById(R.id.item_super_dance);
            down = (TextView) itemView.findViewById(R.id.item_super_down);
            user_icon_v = (ImageView) itemView.findViewById(R.id.user_icon_v);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setDataForView(int position) {
            // Recomputed at bind so that onClick uses offsets matching the lists after any
            // refresh.
            up = 1 + getHang(star.size()) + 1 + 1 + 1 + 1 + getHang(hot.size());
            SuperStarHome.NewestEntity newestEntity = newest.get(position - up);
            HttpTools.setBitmap(context, newestEntity.getThumb(), thumb);
            HttpTools.setBitmap(context, newestEntity.getFace(), face);
            nicheng.setText(newestEntity.getNicheng());
            title.setText(newestEntity.getTitle());
            dance.setText(newestEntity.getSource());
            down.setText(newestEntity.getDown());
            // Here the badge shows only when getIsauth equals 1, whereas the hot rows show it for
            // any nonzero value.
            user_icon_v.setVisibility(newestEntity.getIsauth() == 1 ? View.VISIBLE : View.GONE);

        }

        @Override
        public void onClick(View view) {
            // The clicked index repeats the bind offset; this event is logged without a course id,
            // unlike the banner and hot-course clicks.
            CourseDetail2Activity.startMyActivity(context, newest.get(getAdapterPosition() - up).getId());
            ToolsEventTrack.onEvent(context, "练习室_成品舞_最新课程点击");
        }
    }
}
