/*
 * Binds the recommend rows of the follow feed. Each item is converted to a RecommentInfo, and the
 * row's avatar, name, cover, text, duration, like count and two badges are filled from it. Tapping
 * the row opens the work detail screen and logs a tracking event. Tapping the avatar opens that
 * user's visiting page. Course rows stay abstract for a further subclass to bind.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.activity.VisitingActivity;
import com.caldenix.aaron.model.AttentionItem;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.service.ExpressionInterfaceAdapter;
import com.caldenix.aaron.service.LocalExpressionManager;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.DateUtils;
import com.caldenix.aaron.utils.StringUtils;

public abstract class AttentionListAdapter1 extends AttentionListAdapter {
    private boolean isSelf;

    public AttentionListAdapter1(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity, recyclerView, layoutManager, swipeRefresh);
    }



    @Override
    public void setItemViewRecomment(ItemViewRecomment viewHolder, int postion) {
        getView(viewHolder, postion);
    }


    private void getView(ItemViewRecomment viewHolder, int postion) {
        // The conversion runs on every bind; temp is final so that the anonymous avatar listener
        // below can capture it.
        final RecommentInfo temp = AttentionItem.getRecommentInfo(mData.get(postion));
        HttpTools.setBitmap(activity, temp.getFace(), viewHolder.userIconCIV, R.drawable.img_dance_item_lianxi_default);
        // The top badge shows only when istop is exactly 1; any other value hides it. The auth
        // badge below follows the same rule with isauth.
        viewHolder.todayTop.setVisibility(temp.getIstop() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.likeTV.setText(" " + temp.getSupport());
        viewHolder.userNameTV.setText(temp.getNicheng());
        viewHolder.itemView.setOnClickListener(new MyClick(temp));
        viewHolder.userIconV.setVisibility(temp.getIsauth() == 1 ? View.VISIBLE : View.GONE);
        // Visibility is set in both branches because holders are recycled: a content view hidden
        // for one row must be made visible again when the holder shows a row with text.
        if (StringUtils.isNull(temp.getContent())) {
            viewHolder.contentTV.setVisibility(View.GONE);
        } else {
            viewHolder.contentTV.setVisibility(View.VISIBLE);
            // A fresh expression interface is attached on each bind before setText, so the text is
            // rendered through it.
            viewHolder.contentTV.setExpressionInterface(new ExpressionInterfaceAdapter(new LocalExpressionManager(mContext)));
            viewHolder.contentTV.setText(temp.getContent());
        }
        viewHolder.userIconCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitingActivity.startActivity(mContext, temp.getUid());
            }
        });
        HttpTools.setBitmap(activity, temp.getThumb(), viewHolder.coverIV, R.drawable.img_dance_item_lianxi_default);
        // The duration is shown through DateUtils.timeToString and not as a raw number.
        viewHolder.lengthTV.setText(DateUtils.timeToString(temp.getLength()));
    }


    /**
     * Keeps the bound item, so a tap opens the detail screen for the row as it was at bind time
     * and sends the same id with the tracking event.
     */
    private class MyClick implements View.OnClickListener {
        RecommentInfo temp;

        public MyClick(RecommentInfo temp) {
            this.temp = temp;
        }

        @Override
        public void onClick(View v) {
            RecommentDetailActivity.startActivity(activity, temp.getId());
            ToolsEventTrack.onEvent(mContext, "跳星球_关注作品点击", temp.getId());
        }
    }
}
