/*
 * Shows feedback chat messages, picking a left or right bubble layout for each message from
 * isLeft, while a single holder class binds both layouts through the same view ids. Messages are
 * read from mData directly by adapter position.
 */
package com.caldenix.aaron.adapter;

import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.mode.FeedBackMsg;
import com.caldenix.aaron.view.DraweeView;

public class FeedBackAdapter extends BaseAdapter<FeedBackMsg> {

    private int TypeRight = 21;
    private int TypeLeft = 22;

    /**
     * Appends one message and animates only its insertion at the last index instead of refreshing
     * the whole list.
     */
    public void add(FeedBackMsg msg) {
        mData.add(msg);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    protected int getOtherItemViewType(int position) {
        if (mData.get(position).isLeft()) {
            return TypeLeft;
        }
        return TypeRight;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TypeLeft) {
            return R.layout.item_chat_left;
        }
        return R.layout.item_chat_right;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        return new MsgHolder(view);
    }

    class MsgHolder extends BaseViewHolder {

        TextView tvTime;
        DraweeView ivFace;
        ExpressionTextView tvContent;

        public MsgHolder(View itemView) {
            super(itemView);

            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivFace = (DraweeView) itemView.findViewById(R.id.iv_face);
            // The content view id comes from another module's R class.
            tvContent = (ExpressionTextView) itemView.findViewById(com.valletor.media.R.id.tv_content);
        }

        @Override
        public void setData(int position) {
            // Overrides setData without calling super, so message rows have no click listener.
            FeedBackMsg feedBackMsg = mData.get(position);
            ivFace.loadImageResize(feedBackMsg.getFace());
            tvContent.setText(feedBackMsg.getContent());
            tvTime.setText(feedBackMsg.getInserttime());
        }
    }
}
