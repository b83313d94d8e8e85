/*
 * Shows one of two ranking lists in a staggered grid and keeps each list's loaded rows in its own
 * cache when switching between them. setType saves the rows on screen into the cache of the type
 * being left, then shows the new type's cache or reloads from the address getUrl builds from that
 * type and rankingId. Under type 0 the first three rows span the full width with large faces and
 * rank numbers; other rows sit in columns with small faces. Binding the last row requests the next
 * page, and ItemChange events update hot counts in both caches and the shown rows.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.level.MegaGameRanking;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.view.ImageViewX;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MegaGameAdapterRanking extends BaseRecyclerAdapter22<MegaGameRanking> {

    public final static int rankingType0 = 0;
    public final static int rankingType1 = 1;
    /**
     * getUrl treats any value other than 0 like 1, but setType only saves or restores a cache for
     * 0 and 1.
     */
    private int courrent = 0;//当前的排行榜类型 0 或 1
    //保存数据源
    ArrayList<MegaGameRanking> rankingList1 = new ArrayList<MegaGameRanking>();
    /**
     * Cache for type 1 rows, filled when leaving type 1; rankingList1 plays the same role for type
     * 0.
     */
    ArrayList<MegaGameRanking> rankingList2 = new ArrayList<MegaGameRanking>();
    /**
     * Group id sent with both ranking requests; setType stores it before any reload, so the new
     * request already uses it.
     */
    private String rankingId;
    /**
     * Pixel sizes computed once in initView: the larger face and badge sizes are for the three
     * full-width rows of type 0, the smaller ones for every other row, and myMargin is how far a
     * row's background is pulled outward.
     */
    private int faceWidth1;
    private int faceWidth2;
    private int faceVWidth1;
    private int faceVWidth2;
    private int myMargin;

    public MegaGameAdapterRanking(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        initView();
        // Lets onEventMainThread receive ItemChange events; onDestroy must run to unregister, or
        // the bus keeps a reference to this adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getOtherItemViewType(int position) {
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mega_ranking, parent, false);
        MyHold hold = new MyHold(rootView);
        // Fills the @ViewInject fields of MyHold from rootView; without it those fields stay null
        // and binding fails.
        ViewUtils.inject(hold, rootView);
        return hold;
    }

    public void refresh() {
        // Clearing both caches makes the next setType fetch again instead of restoring rows loaded
        // before the refresh.
        rankingList1.clear();
        rankingList2.clear();
        clearAllItem();
        reSetData();
    }

    /**
     * When the type changes, the rows now shown belong to the old type and are saved in its cache;
     * the new type's cache is then shown, or reSetData runs if that cache is empty. Example: at
     * type 0 with 20 rows, setType(1, g) copies the 20 rows into rankingList1 and, with
     * rankingList2 empty, reloads using getMegaRanking2 and g.
     */
    public void setType(int type, String groupId) {
        int pastCourrent = courrent;
        courrent = type;
        rankingId = groupId;
        if (courrent == 0 && pastCourrent != type) {
            rankingList2.clear();
            rankingList2.addAll(mData);
            if (rankingList1.size() == 0) {
                reSetData();
            } else {
                clearAllItem();
                addItemList(rankingList1);
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        } else if (courrent == 1 && pastCourrent != type) {
            rankingList1.clear();
            rankingList1.addAll(mData);
            if (rankingList2.size() == 0) {
                reSetData();
            } else {
                clearAllItem();
                addItemList(rankingList2);
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        } else if (courrent == 0 && pastCourrent == type) {
            if (rankingList1.size() == 0) {
                reSetData();
            } else {
                clearAllItem();
                addItemList(rankingList1);
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        } else if (courrent == 1 && pastCourrent == type) {
            if (rankingList2.size() == 0) {
                reSetData();
            } else {
                clearAllItem();
                addItemList(rankingList2);
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected String getUrl(String index) {
        return courrent == 0 ? TiaoBaApplication.protocol.getMegaRanking(index, rankingId) : TiaoBaApplication.protocol.getMegaRanking2(index, rankingId);
    }

    @Override
    protected Class<? extends MegaGameRanking> getT() {
        return MegaGameRanking.class;
    }

    private void initView() {
        faceWidth1 = AndroidUtils.dip2Px(mContext, 34);
        faceWidth2 = AndroidUtils.dip2Px(mContext, 22);
        faceVWidth1 = AndroidUtils.dip2Px(mContext, 11);
        faceVWidth2 = AndroidUtils.dip2Px(mContext, 7);
        myMargin = AndroidUtils.dip2Px(mContext, 2.1f);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHold myholder = (MyHold) holder;
        MegaGameRanking item = mData.get(position);
        // Both parameter objects are edited below and set back at the end. Holders are recycled,
        // so every branch sets visibility, sizes, span and both margins; otherwise a row would
        // keep values from the row bound before it.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        FrameLayout.LayoutParams paramTest = (FrameLayout.LayoutParams) myholder.megagame_bg.getLayoutParams();
        // Type 0, positions 0 to 2: full-width rows with large face, text content and rank number,
        // e.g. position 2 shows "3".
        if (courrent == rankingType0 && position < 3) {
            myholder.hot1.setVisibility(View.GONE);
            myholder.hot.setVisibility(View.VISIBLE);
            myholder.content1.setVisibility(View.VISIBLE);
            myholder.face_layout.getLayoutParams().width = faceWidth1;
            myholder.face_layout.getLayoutParams().height = faceWidth1;
            myholder.userIconV.getLayoutParams().width = faceVWidth1;
            myholder.userIconV.getLayoutParams().height = faceVWidth1;
            myholder.ranking_bg_layout.setVisibility(View.VISIBLE);
            myholder.ranking_numb.setText((position + 1) + "");
            params.setFullSpan(true);
            paramTest.rightMargin = 0;
            paramTest.leftMargin = 0;
        } else {
            if (courrent == rankingType0) {
                myholder.ranking_bg_layout.setVisibility(View.VISIBLE);
                myholder.ranking_numb.setText((position + 1) + "");
            } else {
                myholder.ranking_bg_layout.setVisibility(View.GONE);
            }
            myholder.face_layout.getLayoutParams().width = faceWidth2;
            myholder.face_layout.getLayoutParams().height = faceWidth2;
            myholder.userIconV.getLayoutParams().width = faceVWidth2;
            myholder.userIconV.getLayoutParams().height = faceVWidth2;
            myholder.hot1.setVisibility(View.VISIBLE);
            myholder.hot.setVisibility(View.GONE);
            myholder.content1.setVisibility(View.GONE);
            params.setFullSpan(false);
            // Margins depend on position parity. Type 0: position 3 (odd) gets rightMargin =
            // -myMargin, position 4 (even) gets leftMargin = -myMargin. Type 1 reverses this:
            // position 1 gets leftMargin = -myMargin, position 0 gets rightMargin = -myMargin.
            if (courrent == rankingType0) {//0的横向间距处理
                if (position % 2 == 1) {
                    paramTest.rightMargin = -myMargin;
                    paramTest.leftMargin = 0;
                } else {
                    paramTest.leftMargin = -myMargin;
                    paramTest.rightMargin = 0;
                }
            } else if (position % 2 == 1) {//1的横向间距处理
                paramTest.leftMargin = -myMargin;
                paramTest.rightMargin = 0;
            } else {
                paramTest.rightMargin = -myMargin;
                paramTest.leftMargin = 0;
            }
        }
        myholder.megagame_bg.setLayoutParams(paramTest);
        holder.itemView.setLayoutParams(params);

        HttpTools.setBitmap(activity, item.getThumb(), myholder.thumb);
        HttpTools.setBitmap(activity, item.getFace(), myholder.face);
        myholder.userIconV.setVisibility(item.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        myholder.title.setText(item.getNicheng());
        myholder.content1.setText(item.getContent());
        myholder.hot1.setText(item.getHot() + "");
        myholder.hot.setText(item.getHot() + "");
        holder.itemView.setOnClickListener(new Myclick(item));
        // Binding the last row asks the base class for the next page, so loading follows
        // scrolling.
        if (position == mData.size() - 1) {
            onLoadMore();
        }


    }

    /**
     * Only events whose state is false are handled. The matching row in each cache and in the rows
     * on screen gets the new like count as its hot value, and the shown rows are redrawn in place.
     */
    public void onEventMainThread(ItemChange change) {
        if (!change.isState()) {
            boolean isChange = false;
            for (int i = 0; i < rankingList1.size(); i++) {
                MegaGameRanking ranking = rankingList1.get(i);
                // Ids are compared as strings, the ranking id turned to text with + "".
                // Integer.valueOf throws NumberFormatException if the like count is not an integer
                // string. The break updates only the first matching row in each list.
                if (change.getId().equals(ranking.getId() + "")) {
                    ranking.setHot(Integer.valueOf(change.getLike_count()));
                    rankingList1.set(i, ranking);
                    isChange = true;
                    break;
                }
            }
            for (int i = 0; i < rankingList2.size(); i++) {
                MegaGameRanking ranking = rankingList2.get(i);
                if (change.getId().equals(ranking.getId() + "")) {
                    ranking.setHot(Integer.valueOf(change.getLike_count()));
                    rankingList2.set(i, ranking);
                    isChange = true;
                    break;
                }
            }
            // Rows on screen are changed in place; isChange is true if any of the three lists held
            // the id.
            for (int i = 0; i < mData.size(); i++) {
                MegaGameRanking ranking = mData.get(i);
                if (change.getId().equals(ranking.getId() + "")) {
                    ranking.setHot(Integer.valueOf(change.getLike_count()));
                    isChange = true;
                    break;
                }
            }
            if (isChange) {
                // The shown rows are redrawn in place, keeping every page already loaded.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Keeps the bound row's model, so a tap opens the detail screen for that row's id.
     */
    private class Myclick implements View.OnClickListener {

        private MegaGameRanking ranking;

        Myclick(MegaGameRanking ranking) {
            this.ranking = ranking;
        }

        @Override
        public void onClick(View v) {
            RecommentDetailActivity.startActivity(mContext, ranking.getId() + "");
        }
    }

    private class MyHold extends RecyclerView.ViewHolder {

        /**
         * Filled by ViewUtils.inject in getOtherOnCreateViewHolder from the item_mega_ranking
         * layout.
         */
        @ViewInject(R.id.ranking_face)
        ImageView face;
        @ViewInject(R.id.ranking_nicheng)
        TextView title;
        @ViewInject(R.id.ranking_hot)
        TextView hot;
        @ViewInject(R.id.ranking_hot1)
        TextView hot1;
        @ViewInject(R.id.ranking_content)
        TextView content1;
        @ViewInject(R.id.ranking_thumb)
        ImageViewX thumb;
        @ViewInject(R.id.ranking_numb)
        TextView ranking_numb;
        @ViewInject(R.id.ranking_bg_layout)
        View ranking_bg_layout;
        @ViewInject(R.id.user_icon_v)
        ImageView userIconV;
        @ViewInject(R.id.megagame_bg)
        ImageView megagame_bg;
        @ViewInject(R.id.ranking_face_layout)
        FrameLayout face_layout;

        public MyHold(View itemView) {
            super(itemView);
        }

    }
}
