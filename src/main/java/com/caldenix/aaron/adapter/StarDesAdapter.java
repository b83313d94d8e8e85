/*
 * Lists a star's offline courses, with a header row at position 0 that shows a subtitle and a
 * course-section label. Position 0 gets the TypeH view type, which selects HHolder and the head
 * layout. Any other type falls to CHolder, which reads mData at position minus one because the
 * header occupies the first slot. setSub only stores the text and does not notify, so the subtitle
 * appears the next time the header binds.
 */
package com.caldenix.aaron.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.StarCourse;
import com.caldenix.aaron.view.ColorTexView;
import com.caldenix.aaron.view.ImageTextView;

public class StarDesAdapter extends BaseListHeardAdapter<StarCourse> {
    /**
     * Marker type for the header row; getHolder and getLayoutId compare against this value to
     * choose the header holder and layout.
     */
    private final int TypeH = 13;

    public void setSub(String sub) {
        this.sub = sub;
    }

    /**
     * Header subtitle text; it starts empty, so the header shows no subtitle until setSub is
     * called.
     */
    private String sub = "";

    @Override
    protected int getOtherItemViewType(int position) {
        if (position == 0) {
            return TypeH;
        }
        return super.getOtherItemViewType(position);
    }

    @Override
    protected int getOtherItemViewCount() {
        // Adds one view type to the base count to account for the TypeH header.
        return super.getOtherItemViewCount() + 1;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        if (viewType == TypeH) {
            return new HHolder(view);
        }
        // Every view type other than TypeH is bound as a course row.
        return new CHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TypeH) {
            return R.layout.item_star_des_head;
        }
        return R.layout.item_star_offline_course;
    }

    class CHolder extends BaseViewHolder {
        ImageTextView itvTitle;
        TextView tvTime;
        TextView tvAddress;
        ImageTextView itvPrise;

        public CHolder(View itemView) {
            super(itemView);
            itvTitle = itemView.findViewById(R.id.itv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            itvPrise = itemView.findViewById(R.id.itv_prise);
        }

        @Override
        public void setData(int position) {
            // The header takes row 0, so row 1 maps to mData index 0, row 2 to index 1, and so on.
            StarCourse course = mData.get(position - 1);
            itvTitle.setTxt(course.getName());
            itvTitle.setImgLevel(course.getDegreeLevel());
            tvTime.setText(course.getTime());
            tvAddress.setText(course.getAddress());

            itvPrise.setTxt(course.getLike_count());
            // The selected state mirrors the course's like flag, so the like view can style liked
            // courses differently.
            itvPrise.setSelected(course.isLike());

            itvPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

        }
    }

    class HHolder extends BaseViewHolder {
        TextView tvSub;
        ColorTexView tvOfflineCourse;
        ColorTexView starDec;

        public HHolder(View itemView) {
            super(itemView);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvOfflineCourse = itemView.findViewById(R.id.tv_offline_course);
            starDec = itemView.findViewById(R.id.starDec);
            // The italic typeface is set once when the holder is created, not on every bind.
            tvOfflineCourse.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
            starDec.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        }

        @Override
        public void setData(int position) {
            // The course-section label is hidden when mData is empty, so the header then stands
            // alone.
            tvOfflineCourse.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            tvSub.setText(sub);
        }
    }
}
