/*
 * Shows a paged feed of followed content in a RecyclerView and uses two row layouts, chosen by
 * each item's type string. The binding of each layout is left to subclasses through two abstract
 * setters. Paging, pull-to-refresh and the footer row come from BaseRecyclerAdapter1. This class
 * supplies the list URL, the item class used to parse each page, and footer texts suited to a
 * follow list. Two event handlers keep the loaded list in step with changes made on other screens:
 * one drops the item of a matching user, the other copies new like and comment counts onto
 * matching items.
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

import com.caldenix.aaron.R;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionItem;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.view.ExpressionTextView;
import com.caldenix.aaron.view.ImageViewX;

public abstract class AttentionListAdapter extends BaseRecyclerAdapter1<AttentionItem> {

    /**
     * 推荐 成功案例
     */
    private static final int TYPE_ITEM_ELEGANT = 1;
    /**
     * 班级
     */
    private static final int TYPE_ITEM_SCHOOL = 2;

    /**
     * Course row holder; its fields are public so that subclasses can fill them inside
     * setItemViewClassHolder.
     */
    protected class ItemViewClassHolder extends RecyclerView.ViewHolder {

        public ImageView course_thumb;
        public TextView course_title;
        public TextView course_degree;
        public TextView course_dance;
        public TextView course_down;

        public ItemViewClassHolder(View rootView) {
            super(rootView);
            course_down = (TextView) rootView.findViewById(R.id.course_down);
            course_thumb = (ImageView) rootView.findViewById(R.id.course_thumb);
            course_title = (TextView) rootView.findViewById(R.id.course_title);
            course_degree = (TextView) rootView.findViewById(R.id.course_degree);
            course_dance = (TextView) rootView.findViewById(R.id.course_dance);
        }

    }

    /**
     * Called from setOnBindViewHolder for each course row; the position indexes mData directly,
     * which works because the footer, when shown, sits after the last item.
     */
    public abstract void setItemViewClassHolder(ItemViewClassHolder viewHolder, int postion);

    public AttentionListAdapter(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity, recyclerView, layoutManager, swipeRefresh);
    }

    @Override
    public void upDataFootView() {
        // The empty check runs first, so an empty list never shows the end text. Once isBottom is
        // set, a single item gets the hint to follow more, while two or more get the end text.
        // Example: 1 item at bottom gives the hint; 5 items at bottom give the end text.
        if (mData.size() == 0) {
            footText = "您没有关注任何内容";
        } else if (isBottom) {
            if (mData.size() < 2) {
                footText = "多增加点你想关注的内容吧";
            } else {
                footText = "已经到底了";
            }
        } else if (!isEmpty()) {
            footText = "上滑加载";
        }
        // A full refresh is needed so the footer row rebinds with the new footText.
        notifyDataSetChanged();
    }

    @Override
    protected int getOtherViewType(int position) {
        // Any type other than "elegant" maps to the course layout, unknown values included;
        // getType() must not return null, or equals throws.
        return mData.get(position).getType().equals("elegant")
                ? TYPE_ITEM_ELEGANT
                : TYPE_ITEM_SCHOOL;
    }

    @Override
    protected void setOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, not by view type; a holder of any other class is left
        // unbound here.
        if (holder instanceof ItemViewClassHolder) {
            ItemViewClassHolder viewHolder = (ItemViewClassHolder) holder;
            setItemViewClassHolder(viewHolder, position);
        } else if (holder instanceof ItemViewRecomment) {
            ItemViewRecomment viewHolder = (ItemViewRecomment) holder;
            setItemViewRecomment(viewHolder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types above are built; any other value reaches the null return.
        switch (viewType) {
            case TYPE_ITEM_ELEGANT: {
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                View view = mInflater.inflate(R.layout.item_recomment, parent, false);
                ItemViewRecomment viewHolder = new ItemViewRecomment(view);
                return viewHolder;
            }
            case TYPE_ITEM_SCHOOL: {// 班级列表
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                View view = mInflater.inflate(R.layout.item_course_list_fill, parent, false);
                ItemViewClassHolder viewHolder = new ItemViewClassHolder(view);
                return viewHolder;
            }
        }
        return null;
    }

    /**
     * Holder for the elegant/recommend row; its fields are package-visible, so subclasses in this
     * package bind them directly.
     */
    protected final class ItemViewRecomment extends RecyclerView.ViewHolder {
        View todayTop;
        TextView userNameTV;
        ExpressionTextView contentTV;
        ImageViewX coverIV;
        TextView timeTV;
        TextView lengthTV;
        CircularImageView userIconCIV;
        TextView likeTV;
        ImageView userIconV;

        public ItemViewRecomment(View rootView) {
            super(rootView);
            userIconV = (ImageView) rootView.findViewById(R.id.user_icon_v);
            userIconCIV = (CircularImageView) rootView.findViewById(R.id.detail_video_user_icon);
            userNameTV = (TextView) rootView.findViewById(R.id.detail_video_user_name);
            timeTV = (TextView) rootView.findViewById(R.id.detail_time);
            coverIV = (ImageViewX) rootView.findViewById(R.id.video_cover);
            contentTV = (ExpressionTextView) rootView.findViewById(R.id.video_content);
            lengthTV = (TextView) rootView.findViewById(R.id.length);
            todayTop = rootView.findViewById(R.id.img_today_top);
            likeTV = (TextView) rootView.findViewById(R.id.like);
        }
    }

    /**
     * 推荐+成功案例
     */
    public abstract void setItemViewRecomment(ItemViewRecomment viewHolder, int postion);

    /**
     * 取消 关注
     */
    public void onEventMainThread(AttentionReslut change) {
        // Removes only the first item whose uid equals the event's uid, then stops; every item's
        // uid must be non-null for equals.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUid().equals(change.getUid())) {
                mData.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 作品详情点赞
     */
    public void onEventMainThread(ItemChange change) {
        // Only changes whose state flag is false are applied. The loop has no break, so every item
        // with a matching id is updated and the list is refreshed once per match. The like count
        // is written into both the like and the support fields.
        if (!change.isState()) {
            for (int i = 0; i < mData.size(); i++) {
                AttentionItem temp = mData.get(i);
                if (temp.getId().equals(change.getId())) {
                    temp.setLike(change.getLike_count());
                    temp.setSupport(change.getLike_count());
                    temp.setIslike(change.getIslike());
                    temp.setComment(change.getComment_count());
                    mData.set(i, temp);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected String getUrl(String page) {
        // Builds the list URL for one page; the page number arrives as a string from the base
        // class's initData.
        Protocol protocol = new Protocol();
        return protocol.getDynamicList(page);
    }

    @Override
    protected Class<? extends AttentionItem> getT() {
        // Tells the base class's result parser which class to build each list entry as.
        return AttentionItem.class;
    }

}
