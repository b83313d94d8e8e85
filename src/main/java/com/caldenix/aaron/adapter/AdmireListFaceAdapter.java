/*
 * Shows at most six tipper avatars, each with a bold-italic rank number drawn over a PathDrawable
 * background. The drawable's level is set to the row index, and tapping an avatar opens that
 * user's home page.
 */
package com.caldenix.aaron.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.drawable.PathDrawable;
import com.caldenix.aaron.mode.AdmireListBean;
import com.caldenix.aaron.view.DraweeView;

public class AdmireListFaceAdapter extends BaseAdapter<AdmireListBean> {

    /**
     * Cap used by getItemCount. With 10 entries in mData only the first 6 are shown; with 4
     * entries all 4 are shown.
     */
    private int max = 6;

    @Override
    protected BaseViewHolder getHolder(View v, int type) {
        return new Holder(v);
    }

    @Override
    public int getItemCount() {
        int size = mData.size();
        return size > max ? max : size;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.item_admire_list_face;
    }

    public class Holder extends BaseViewHolder {

        DraweeView imgFace;
        TextView tv;


        public Holder(View itemView) {
            super(itemView);
            imgFace = itemView.findViewById(R.id.img_face);
            tv = itemView.findViewById(R.id.tv);
            // Style 3 is Typeface.BOLD_ITALIC.
            tv.setTypeface(Typeface.DEFAULT_BOLD, 3);
            tv.setBackground(new PathDrawable());
        }

        @Override
        public void setData(int position) {
            tv.setText("" + (position + 1));
            // The level carries the zero-based index, so each rank's background can be drawn
            // differently.
            tv.getBackground().setLevel(position);
            AdmireListBean bean = mData.get(position);
            final String uid = bean.getUid();
            imgFace.loadImageResize(bean.getFace());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterApp.startUserHome(view.getContext(), uid, "赞赏列表");
                }
            });
        }
    }
}
