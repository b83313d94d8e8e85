/*
 * Binds RecommentInfo rows into item_recomment views for a RecyclerView whose paging,
 * pull-to-refresh and mData come from BaseHeardAdapter2 and its parents. Page URLs come from
 * onBackstageListUrl, so setListUrl must be called before the first load, or getUrl throws a
 * NullPointerException. The flags set through setIsSelf and setIsAuth are read at bind time and
 * copied into the item models according to the list type. Two onEventMainThread handlers patch
 * rows in place when follow state or detail-page counts change elsewhere. Taps open the author's
 * page or the work's detail page, log tracking events and forward the position to
 * adapterItemClick.
 */
package com.caldenix.aaron.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.view.ExpressionTextView;
import com.caldenix.aaron.view.ImageViewX;

public class RecommentListAdapter1 extends BaseHeardAdapter2<RecommentInfo> {

    /**
     * Created once per adapter and shared by every ItemViewHolder through an
     * ExpressionInterfaceAdapter.
     */
    private LocalExpressionManager localExpressionManager;
    private FragmentActivity mContext;

    private boolean isOtherUserPage = false;
    private boolean isSelf = false;
    private boolean isOtherSelf = false;
    /**
     * During TYPE_work binding, this value is written into each item's isauth field.
     */
    private boolean isAuth = false;
    /**
     * Set only by the title constructor; when it is non-empty, MyClick logs an extra per-title
     * tracking event.
     */
    private String title = null;

    /**
     * These select the branch in getOtherOnBindViewHolder. TYPE_search, and the 0 left by the
     * title constructor, match no case, so binding changes no model fields.
     */
    public static final int TYPE_work = 1;
    public static final int TYPE_like = 2;
    public static final int TYPE_search = 3;
    private int type = 0;


    /**
     * This constructor leaves caching off, so every page is fetched according to HttpTools'
     * default for useCache false.
     */
    public RecommentListAdapter1(FragmentActivity mContext, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, int type) {
        super((FragmentActivity) mContext, recyclerView, swipeRefresh);
        localExpressionManager = new LocalExpressionManager(mContext);
        this.mContext = mContext;
        this.type = type;
    }

    /**
     * This constructor keeps type at 0 and turns on cache level 3. reSetData clears useCache after
     * issuing its request, so only the loads before the first refresh can use the cache.
     */
    public RecommentListAdapter1(FragmentActivity mContext, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, String title) {
        super((FragmentActivity) mContext, recyclerView, swipeRefresh);
        localExpressionManager = new LocalExpressionManager(mContext);
        this.mContext = mContext;
        this.title = title;
        setUseCache(true, 3);
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recomment, parent, false);
        return new ItemViewHolder(v, localExpressionManager);
    }

    @Override
    protected Class<? extends RecommentInfo> getT() {
        return RecommentInfo.class;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void getOtherOnBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final RecommentInfo recommentInfo = mData.get(position);

        // 头条标记
        itemHolder.todayTop.setVisibility(recommentInfo.getIstop() == 1 ? View.VISIBLE : View.GONE);
        // 描述
        String mContent = recommentInfo.getContent();
        // A null description is shown as an empty string, so a recycled row never keeps the
        // previous text.
        itemHolder.contentTV.setText(mContent == null ? "" : mContent);

        itemHolder.userIconCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitingActivity.startActivity(mContext, recommentInfo.getUid());
            }
        });
        // activity and mContext hold the same object, since the base constructor stores the same
        // argument.
        HttpTools.setBitmap(activity, recommentInfo.getFace(), R.drawable.rc_default_portrait, itemHolder.userIconCIV);
        itemHolder.likeTV.setText(" " + recommentInfo.getSupport());
        HttpTools.setBitmap(mContext, recommentInfo.getThumb(), itemHolder.coverIV,
                R.drawable.img_dance_item_lianxi_default);
        // The badge reads isauth before the switch below. For TYPE_work, the switch then
        // overwrites isauth with isAuth, so a changed flag shows only on the next bind of that
        // row.
        itemHolder.userIconV.setVisibility(recommentInfo.getIsauth() == 1
                ? View.VISIBLE : View.GONE);
        itemHolder.userNameTV.setText(recommentInfo.getNicheng());


        switch (type) {
            case TYPE_work:
                //我的作品
                itemHolder.icon_layout.setVisibility(View.GONE);
                recommentInfo.setIsauth(isAuth ? 1 : 0);

                // The self flag and the bind position are stored only on the user's own work list,
                // so other lists leave these model fields untouched.
                if (isSelf) {
                    recommentInfo.setSelf(isSelf);
                    recommentInfo.setPosition(position);
                }
                break;
            case TYPE_like:
                //喜欢作品
                if (isSelf) {
                    recommentInfo.setIslike("1");
                }
                break;
        }

        // A new listener is made on each bind, so it carries the item and position of this bind
        // and not those of an earlier use of the recycled view.
        itemHolder.itemView.setOnClickListener(new MyClick(recommentInfo, position));
    }

    public void setIsAuth(boolean auth) {
        isAuth = auth;
    }


    /**
     * The position indexes mData directly, so a value outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public RecommentInfo getPositionItem(int position) {
        return mData.get(position);
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean isOtherSelf() {
        return isOtherSelf;
    }

    public void setOtherSelf(boolean otherSelf) {
        isOtherSelf = otherSelf;
    }

    public void setOtherUserPage(boolean otherUserPage) {
        isOtherUserPage = otherUserPage;
    }

    /**
     * Looks up the row's views once so binding avoids repeated findViewById calls.
     */
    private final class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView userIconV;
        CircularImageView userIconCIV;
        TextView userNameTV;
        TextView timeTV;
        ImageViewX coverIV;
        ExpressionTextView contentTV;
        TextView lengthTV;
        View todayTop;
        TextView likeTV;
        View icon_layout;

        public ItemViewHolder(View convertView, LocalExpressionManager localExpressionManager) {
            super(convertView);
            userIconV = (ImageView) convertView.findViewById(R.id.user_icon_v);
            icon_layout = convertView.findViewById(R.id.item_icon_layout);
            userIconCIV = (CircularImageView) convertView.findViewById(R.id.detail_video_user_icon);
            userNameTV = (TextView) convertView.findViewById(R.id.detail_video_user_name);
            timeTV = (TextView) convertView.findViewById(R.id.detail_time);
            coverIV = (ImageViewX) convertView.findViewById(R.id.video_cover);
            contentTV = (ExpressionTextView) convertView.findViewById(R.id.video_content);
            lengthTV = (TextView) convertView.findViewById(R.id.length);
            todayTop = convertView.findViewById(R.id.img_today_top);
            likeTV = (TextView) convertView.findViewById(R.id.like);

            // The expression interface is attached once per holder, so rebinding only sets text.
            contentTV.setExpressionInterface(new ExpressionInterfaceAdapter(localExpressionManager));
        }
    }


    /**
     * 获取数据地址
     */
    @Override
    protected String getUrl(String page) {
        return onBackstageListUrl.getUrl(page);
    }

    /**
     * 关注反馈
     */
    public void onEventMainThread(AttentionReslut attentionReslut) {
        // Scans every row, because the same author can appear in several works. Each match whose
        // stored follow flag ("1" means followed) differs from the event is updated. For example,
        // two works by one author who was just followed are both set to "1", with one full refresh
        // for each.
        for (int i = 0; i < mData.size(); i++) {
            RecommentInfo mRecommentInfo = mData.get(i);
            String myUid = mRecommentInfo.getUid();
            if (myUid.equals(attentionReslut.getUid())) {
                boolean isAttionBefore = "1".equals(mRecommentInfo.getIsattention());
                if (isAttionBefore != attentionReslut.isAttention()) {
                    mRecommentInfo.setIsattention(attentionReslut.isAttention() ? "1" : "0");
                    mData.set(i, mRecommentInfo);
                    notifyDataSetChanged();
                }
            }
        }
    }




    /**
     * 详情页设置反馈
     */
    public void onEventMainThread(ItemChange itemChange) {
        // Events whose state flag is true are ignored. Otherwise only the first row with a
        // matching id gets the new like flag, like count and comment count, and the loop then
        // returns.
        if (itemChange.isState())
            return;
        for (int i = 0; i < mData.size(); i++) {
            RecommentInfo mRecommentInfo = mData.get(i);
            String myRecommentInfoId = mRecommentInfo.getId();
            if (myRecommentInfoId.equals(itemChange.getId())) {
                mRecommentInfo.setComment(itemChange.getComment_count());
                mRecommentInfo.setIslike(itemChange.getIslike());
                mRecommentInfo.setSupport(itemChange.getLike_count());
                mRecommentInfo.setComment(itemChange.getComment_count());
                mData.set(i, mRecommentInfo);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Holds the item and position captured at bind time, so a tap reports the row as it was bound.
     */
    private class MyClick implements View.OnClickListener {
        RecommentInfo recommentInfo;
        int position;

        public MyClick(RecommentInfo recommentInfo, int position) {
            this.recommentInfo = recommentInfo;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            RecommentDetailActivity.startActivity(activity, recommentInfo.getId());

            // A headline item logs only the headline event. Any other item logs the detail event,
            // plus the per-title event when the adapter was built with a non-empty title.
            if (recommentInfo.getIstop() == 1) {
                ToolsEventTrack.onEvent(mContext, "跳星球_广场_头条作品点击", recommentInfo.getId());
            } else {
                ToolsEventTrack.onEvent2(mContext, "跳星球_作品详情点击", recommentInfo.getId());
                if (title != null && !title.equals("")) {
                    ToolsEventTrack.onEvent(mContext, "跳星球_广场_X舞种X作品点击", title, recommentInfo.getId());
                }
            }
            // The item click callback is optional, and the position passed is the bind position.
            if (adapterItemClick != null)
                adapterItemClick.myItemClick(position);
        }
    }
}
