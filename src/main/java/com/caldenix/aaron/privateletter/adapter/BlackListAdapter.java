/*
 * List adapter over UserEntity rows, each bound to a thumbnail, a name and a remove button.
 * Tapping remove deletes nothing by itself: the listener set through setDeletListener receives the
 * row's adapter position and can then read the uid with getBlackUserId and call remove.
 */
package com.caldenix.aaron.privateletter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.adapter.BaseListHeardAdapter;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.view.DraweeView;

import io.rong.imkit.R;

public class BlackListAdapter extends BaseListHeardAdapter<UserEntity> {
    private OnDeleteListener onDeleteListener;

    /**
     * The position must be valid in mData, otherwise List.get throws IndexOutOfBoundsException.
     */
    public String getBlackUserId(int position) {
        return mData.get(position).getUid();
    }
    public void remove(int position) {
        // Refreshes the whole list rather than calling notifyItemRemoved, so every visible row
        // rebinds and picks up its new position.
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_chat_black;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int itemType) {
        return new BlacklistHoder(view);
    }

    public void add(UserEntity entity){
        mData.add(entity);
        // Reports the appended row at its new last index; for example, a size of 3 after add gives
        // position 2.
        notifyItemInserted(mData.size()-1);
    }
    class BlacklistHoder extends BaseViewHolder implements View.OnClickListener{
        DraweeView ivThumb;
        TextView tvName;
        TextView tvTime;
        ImageView btnRemove;

        public BlacklistHoder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            btnRemove = itemView.findViewById(R.id.btn_remove);

        }

        @Override
        public void setData(int position) {
            // Set on every bind. The holder is the listener and reads its position at click time,
            // so a rebound row needs no new listener.
            btnRemove.setOnClickListener(this);
            UserEntity entity = mData.get(position);

            ivThumb.loadImageResize(entity.getFace());
            tvName.setText(entity.getNicheng());
        }

        @Override
        public void onClick(View v) {
            // The position is negative (RecyclerView.NO_POSITION) while the holder has no current
            // adapter position, and such clicks are ignored.
            int index = getAdapterPosition();
            if(index<0){
                return;
            }
            if(onDeleteListener!=null){
                onDeleteListener.OnDelete(index);
            }
        }
    }

    public void setDeletListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener{
        void OnDelete(int position);
    }
}
