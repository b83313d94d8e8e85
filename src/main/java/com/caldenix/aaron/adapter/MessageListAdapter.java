/*
 * Binds a paged list of user messages: each row shows avatar, nickname, verified mark, content
 * with expressions and a time, then varies by message type string, showing quoted parent text for
 * replies, a video cover for likes, comments and top notices, or a follow button for follow
 * notices. Taps route by the same type strings to a course page, a video detail page or a user's
 * profile. AttentionReslut events from EventBus update the follow state of matching follow rows;
 * the registration made in the constructor is undone only by onDestroy.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.MessageModel;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.view.ExpressionTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息适配器
 */
public class MessageListAdapter extends BaseRecyclerAdapter1<MessageModel> {

    public MessageListAdapter(Activity activity, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, SwipeRefreshLayout sr) {
        super(activity, recyclerView, linearLayoutManager, sr);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getOtherViewType(int position) {
        // All message rows share one view type; per-type differences come from visibility changes
        // in binding.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        MessageItem messageItem = new MessageItem(rootView);
        return messageItem;
    }

    /**
     * 启动点播视频播放界面
     */
    private void startRecommentVideoPlayer(MessageModel messageModel) {
        // cid is the id opened here; for follow notices the same field is used as a user id.
        RecommentDetailActivity.startActivity(mContext, messageModel.getCid());
    }

    @Override
    protected void setOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageItem viewHolder = (MessageItem) holder;
        final MessageModel messageModel = mData.get(position);
        //加载用户头像
        Glide.with(activity).load(messageModel.getFace()).error(R.drawable.rc_default_portrait).into(viewHolder.userPortrait);
        viewHolder.userIconV.setVisibility(messageModel.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        //加载用户昵称
        viewHolder.userNick.setText(messageModel.getNicheng());
        viewHolder.msgContent.setExpressionInterface(new ExpressionInterfaceAdapter(new LocalExpressionManager(activity)));
        viewHolder.msgContent.setText(messageModel.getContent());
        //加载时间戳
        Date date = new Date(messageModel.getTime() * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String s = simpleDateFormat.format(date);
        viewHolder.timestamp.setText(s);
        //消息更多的部分，是消息内容。
        viewHolder.msgContent.setVisibility(View.VISIBLE);
        viewHolder.likeImg.setVisibility(View.GONE);
        viewHolder.message_list_attention_item.setVisibility(View.GONE);
        viewHolder.playFlag.setVisibility(View.GONE);
        viewHolder.msgContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Type strings are compared with the literal first, so a null type matches no branch and
        // only the reset state shows.
        if ("comment_reply".equals(messageModel.getType()) || "elegant_comment_reply".equals(messageModel.getType())) {
            viewHolder.videoCover.setVisibility(View.GONE);
            viewHolder.relativeContent.setVisibility(View.VISIBLE);
            viewHolder.relativeContent.setExpressionInterface(new ExpressionInterfaceAdapter(new LocalExpressionManager(activity)));
            viewHolder.relativeContent.setText(messageModel.getPcontent());
        } else if ("school_like".equals(messageModel.getType()) || "elegant_video_support".equals(messageModel.getType()) || "elegant_like".equals(messageModel.getType())) {
            viewHolder.videoCover.setVisibility(View.VISIBLE);
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            viewHolder.relativeContent.setVisibility(View.GONE);
            Glide.with(activity).load(messageModel.getPcontent()).into(viewHolder.videoCover);
        } else if ("school_comment".equals(messageModel.getType()) || "elegant_comment".equals(messageModel.getType())) {
            viewHolder.videoCover.setVisibility(View.VISIBLE);
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            viewHolder.relativeContent.setVisibility(View.GONE);
            Glide.with(activity).load(messageModel.getPcontent()).into(viewHolder.videoCover);
        } else if ("attention_insert".equals(messageModel.getType())) {
            //这里是关注用户
            viewHolder.videoCover.setVisibility(View.GONE);
            viewHolder.relativeContent.setVisibility(View.GONE);
            // The follow button is set from the state AttentionReslut.getAttention derives from
            // this message.
            UserRequest.initBtnAttentionState(viewHolder.message_list_attention_item, AttentionReslut.getAttention(messageModel));
        } else if ("system_elegant_top".equals(messageModel.getType())) {
            // A top notice adds message4_icon to the right of the content text; the reset above
            // removes it when the holder is reused.
            viewHolder.msgContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.message4_icon, 0);
            viewHolder.videoCover.setVisibility(View.VISIBLE);
            viewHolder.relativeContent.setVisibility(View.GONE);
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            Glide.with(activity).load(messageModel.getPcontent()).into(viewHolder.videoCover);
        }
        // The listener keeps only the position and reads the row from mData at tap time.
        viewHolder.itemView.setOnClickListener(new Myclick(viewHolder, position));
    }

    public void onEventMainThread(AttentionReslut messageModel) {
        // A row matches when it is a follow notice whose cid equals the event's uid; isattention 1
        // means followed. The list is redrawn only when the stored state differs, once for each
        // changed row.
        for (int i = 0; i < mData.size(); i++) {
            MessageModel item = mData.get(i);
            if ("attention_insert".equals(item.getType()) && messageModel.getUid().equals(item.getCid())) {
                boolean attention1 = item.getIsattention() == 1;
                if (attention1 != messageModel.isAttention()) {
                    item.setIsattention(messageModel.isAttention() ? 1 : 0);
                    mData.set(i, item);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public String getUrl(String index) {
        // The address comes from the inherited onBackstageListUrl callback, so this class does not
        // choose the source.
        return onBackstageListUrl.getUrl(index);
    }

    @Override
    protected Class<? extends MessageModel> getT() {
        return MessageModel.class;
    }

    private final class MessageItem extends RecyclerView.ViewHolder {

        ImageView userPortrait;
        ImageView videoCover;
        TextView userNick;
        TextView timestamp;
        ExpressionTextView msgContent;
        ExpressionTextView relativeContent;
        ImageView playFlag;
        ImageView likeImg;
        ImageView userIconV;
        ImageView message_list_attention_item;

        public MessageItem(View itemView) {
            super(itemView);
            // Each view is looked up once; playFlag maps to videoPlay and likeImg to msgContentImg
            // in the layout.
            userPortrait = (ImageView) itemView.findViewById(R.id.userPortrait);
            videoCover = (ImageView) itemView.findViewById(R.id.videoCover);
            userNick = (TextView) itemView.findViewById(R.id.userNick);
            msgContent = (ExpressionTextView) itemView.findViewById(R.id.msgContent);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            relativeContent = (ExpressionTextView) itemView.findViewById(R.id.relativeContent);
            playFlag = (ImageView) itemView.findViewById(R.id.videoPlay);
            likeImg = (ImageView) itemView.findViewById(R.id.msgContentImg);
            userIconV = (ImageView) itemView.findViewById(R.id.user_icon_v);
            message_list_attention_item = (ImageView) itemView.findViewById(R.id.message_list_attention_item);
        }

    }

    private class Myclick implements View.OnClickListener {

        private int position;

        public Myclick(MessageItem viewHolder, int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final MessageModel messageModel = mData.get(position);
            String type = messageModel.getType();
            // type.equals needs a non-null type, unlike the bind, which compares with the literal
            // first. School types and comment_reply open the course page; elegant types and the
            // top notice open the video detail; follow notices open the profile of the user in
            // cid; any other type does nothing.
            if (type.equals("comment_reply") || type.equals("school_like") || type.equals("school_comment")) {
                CourseDetail2Activity.startMyActivity(activity, messageModel.getCid());
            } else if (type.equals("elegant_comment_reply") || type.equals("elegant_like") || type.equals("elegant_comment") ||
                    type.equals("elegant_video_support") || type.equals("system_elegant_top")) {
                startRecommentVideoPlayer(messageModel);
            } else if ("attention_insert".equals(type)) {
                VisitingActivity.startActivity(activity, messageModel.getCid());
            }
        }
    }
}
