/*
 * Binds a ranked tip list. The first row uses its own layout, and later rows show a coloured rank
 * number. getItemTypeDef chooses the row type from the position, and convert fills the matching
 * layout; tapping any row opens that user's home page.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welranix.adapter.adapter.BaseHolder;
import com.welranix.adapter.adapter.BaseMultiListAdapter;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.mode.AdmireListBean;
import com.caldenix.aaron.view.DraweeView;

public class AdmireListAdapter extends BaseMultiListAdapter<AdmireListBean> {
    /**
     * View-type keys that the constructor registers with their layouts. Position 0 maps to
     * ViewType0 and every other position maps to ViewType1.
     */
    private final int ViewType0 = 21;
    private final int ViewType1 = 22;

    public AdmireListAdapter() {
        super();
        addItemType(ViewType0, R.layout.item_admire_list_first);
        addItemType(ViewType1, R.layout.item_admire_list);
    }

    @Override
    protected void convert(BaseHolder baseHolder, AdmireListBean datas) {
        // The two branches differ only in the rank number; name, avatar and click handling are the
        // same.
        if (baseHolder.getItemViewType() == ViewType0) {
            String face = datas.getFace();
            String uid = datas.getUid();
            baseHolder.setText(R.id.tvName, datas.getNicheng());
            DraweeView avatar = (DraweeView) baseHolder.getView(R.id.face);
            avatar.loadImageResize(face);
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // uid is captured when the row is bound, so a tap opens the user shown in this
                    // row.
                    RouterApp.startUserHome((Activity) view.getContext(), uid, "赞赏列表");
                }
            });
        } else {
            // Rank colour by adapter position: 1 gives second_orange, 2 gives third_yellow, and 3
            // or more gives soon_cyan. Position 0 never reaches this branch. The text is position
            // + 1, so position 2 shows "3".
            int position = baseHolder.getAdapterPosition();
            ((TextView) baseHolder.getView(R.id.tvNum))
                    .setTextColor(getContext().getResources()
                            .getColor(position == 1 ? R.color.second_orange
                                    : position == 2 ? R.color.third_yellow
                                    : R.color.soon_cyan));
            ((TextView) baseHolder.getView(R.id.tvNum)).setText((position + 1) + "");
            String face = datas.getFace();
            String uid = datas.getUid();
            baseHolder.setText(R.id.tvName, datas.getNicheng());
            DraweeView avatar = (DraweeView) baseHolder.getView(R.id.face);
            avatar.loadImageResize(face);
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterApp.startUserHome((Activity) view.getContext(), uid, "赞赏列表");
                }
            });
        }
    }

    @Override
    public int getItemTypeDef(int position) {
        // Only the first row gets the header-style layout.
        return position == 0 ? ViewType0 : ViewType1;
    }
}
