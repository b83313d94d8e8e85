/*
 * Backs the course-editing list. It shows one row per VisitingVinfo.TeachEntity in mData, followed
 * by one extra row for adding a course. getItemCount and getItemViewType together reserve the
 * position just past the data for that add row, and both holder classes read mData through the
 * adapter. Tapping a course row or the add row opens CourseDetailEditActivity, with EDIT_COURSE or
 * ADD_COURSE as the last argument. The delete button posts a delete request and removes the row
 * only after the request succeeds, while onItemMove and onItemDismiss reorder or drop entries in
 * mData and report the same change to the view.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.CourseDetailEditActivity;
import com.caldenix.aaron.activity.CourseEditActivity;
import com.caldenix.aaron.model.level.VisitingVinfo;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.view.swipe.ItemTouchFloating;

import java.util.Collections;

public class CourseEditAdapter extends BaseHeardAdapter2<VisitingVinfo.TeachEntity>
        implements ItemTouchFloating.ItemTouchFloatingAdapter {
    /**
     * Passed as the last argument when opening the detail screen for an existing course; the add
     * row passes ADD_COURSE instead.
     */
    public static final int EDIT_COURSE = 1031;
    public static final int ADD_COURSE = 1032;
    /**
     * Kept as the concrete activity type so the holders can call showProgress and goneProgress
     * around a delete and can start the detail screen with it.
     */
    private CourseEditActivity context;


    public CourseEditAdapter(CourseEditActivity context) {
        super(context, null, null);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 2 is the add row from getItemViewType; every other type gets the course layout,
        // whose holder reads mData at its position.
        if (viewType == 2) {
            view = inflater.inflate(R.layout.item_couse_edit_tail_add, parent, false);
            viewHolder = new TailAddViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_couse_edit, parent, false);
            viewHolder = new CourseEditViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Each holder fills itself; the add-row holder ignores the position, which is one past the
        // end of mData.
        baseViewHolder.setDataForView(position);
    }


    @Override
    public int getItemViewType(int position) {
        // With three courses, positions 0 to 2 are type 1 and position 3 is type 2; an empty list
        // yields only the add row at position 0.
        return position == mData.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // One more than the data, so the add row shows even when mData is empty.
        return mData.size() + 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps carry the entry to its target and shift the entries in between by one:
        // moving 0 to 2 in [A, B, C] gives [B, A, C] and then [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // Reported as a single move, which matches the one-step shift already applied to mData.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks first, so any layout triggered by the notification sees the shorter
        // list.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /****************其他继承方法不用***************/
    @Override
    protected String getUrl(String page) {
        return "";
    }

    @Override
    protected Class<? extends VisitingVinfo.TeachEntity> getT() {
        // Gives the base adapter the class of the list elements.
        return VisitingVinfo.TeachEntity.class;
    }

     /**********************viewHolder***********************/

    private class CourseEditViewHolder extends BaseViewHolder implements ItemTouchFloating.ItemTouchFloatingHolder {

        private final TextView tv_course_level;
        private final TextView tv_course_name;
        private final TextView tv_course_time;
        private final TextView tv_course_address;

        public CourseEditViewHolder(View itemView) {
            super(itemView);
            // Binds the @OnClick method below to rl_item and tv_course_delete; the text fields are
            // final and carry no @ViewInject, so they are looked up by hand afterwards.
            ViewUtils.inject(this, itemView);
            tv_course_level = ((TextView) itemView.findViewById(R.id.tv_course_level));
            tv_course_name = ((TextView) itemView.findViewById(R.id.tv_course_name));
            tv_course_time = ((TextView) itemView.findViewById(R.id.tv_course_time));
            tv_course_address = ((TextView) itemView.findViewById(R.id.tv_course_address));

        }

        @Override
        public void setDataForView(int position) {
            VisitingVinfo.TeachEntity teachEntity = mData.get(position);

            tv_course_level.setText(teachEntity.getDegree());
            tv_course_name.setText(teachEntity.getName());
            tv_course_time.setText(teachEntity.getTime());
            tv_course_address.setText(teachEntity.getAddress());
        }

        @Override
        public void onSelected() {

        }

        @Override
        public void onClear() {

        }

        @OnClick({R.id.rl_item, R.id.tv_course_delete})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_item: //跳转详情页编辑
                    // The adapter position is read at click time rather than stored at bind time,
                    // so it follows earlier drags and removals.
                    CourseDetailEditActivity.starActivity(context, true, mData.get(getAdapterPosition()),
                            getAdapterPosition(), EDIT_COURSE);
                    break;
                case R.id.tv_course_delete://删除
                    context.showProgress();
                    // The entity itself is kept, not its position, so the success callback can
                    // find the row wherever it has moved.
                    final VisitingVinfo.TeachEntity deleteEntity = mData.get(getAdapterPosition());
                    HttpTools.onPost(new Protocol().getDeleteVisitingCourse(deleteEntity.getId() + ""), new OnResult() {
                        @Override
                        public void onSuccess2(String bodyString) {
                            context.goneProgress();
                            // The entry's position is looked up again when the reply arrives,
                            // because moves or removals while waiting can change it.
                            int index = mData.indexOf(deleteEntity);
                            if (index >= 0) {
                                onItemDismiss(index);
                            }
                        }

                        @Override
                        public void onFailure1(String message) {
                            // Progress is hidden on both outcomes; on failure mData is left
                            // unchanged.
                            context.goneProgress();
                            Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    }


    private class TailAddViewHolder extends BaseViewHolder implements View.OnClickListener {

        public TailAddViewHolder(View itemView) {
            super(itemView);
            // The whole row acts as the button.
            itemView.setOnClickListener(this);
        }

        @Override
        public void setDataForView(int position) {
        }

        @Override
        public void onClick(View view) {//跳转详情页新增
            // No entity and position -1 are passed because the course does not exist yet.
            CourseDetailEditActivity.starActivity(context, false, null, -1, ADD_COURSE);
        }
    }
}
