/*
 * Binds each TeachEntity in mData into an item_visiting_teach row, with no click handling. Header
 * and footer rows and the last-row hook come from BaseHeardAdapter.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.model.level.VisitingVinfo;

/**
 * The offline courses a teacher gives, under the teacher block of the user page (VisitingActivity):
 * name and level, time, address.
 */
public class VisitingVAdapter extends BaseHeardAdapter<VisitingVinfo.TeachEntity> {

    public VisitingVAdapter(android.app.Activity activity) {
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visiting_teach, parent, false));
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitingVinfo.TeachEntity course = mData.get(position);
        Holder row = (Holder) holder;
        // The level is appended after two spaces only when present: name A with degree B shows "A
        // B", and with a null degree just "A".
        row.name.setText(course.getDegree() == null ? course.getName() : course.getName() + "  " + course.getDegree());
        row.time.setText(course.getTime());
        row.address.setText(course.getAddress());
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView address;

        Holder(View itemView) {
            super(itemView);
            // The three TextViews are looked up once per holder. Each bind overwrites all three
            // texts, so a recycled row shows nothing of its previous course.
            name = (TextView) itemView.findViewById(R.id.item_visiting_name);
            time = (TextView) itemView.findViewById(R.id.item_teach_time);
            address = (TextView) itemView.findViewById(R.id.item_visiting_address);
        }
    }
}
