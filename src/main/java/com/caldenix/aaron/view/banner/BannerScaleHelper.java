package com.caldenix.aaron.view.banner;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list page like a banner: each card is as wide as the list less the padding
 * and the strip of the neighbour cards left showing, the list stops with a card in the middle,
 * and the cards beside it are drawn smaller.
 */
public class BannerScaleHelper {
    private RecyclerView mRecyclerView;
    /** Scale of a card one card away from the middle. */
    private float mScale = 0.9f;
    /** Space between the cards, dp. */
    private int mPagePadding = 15;
    /** Width of the neighbour cards left showing, dp. */
    private int mShowLeftCardWidth = 15;
    private int mFirstItemPos;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                int padding = dp(mPagePadding);
                int side = padding + dp(mShowLeftCardWidth);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                int cardWidth = parent.getWidth() - 2 * side;
                if (cardWidth > 0 && lp.width != cardWidth) {
                    lp.width = cardWidth;
                    view.setLayoutParams(lp);
                }
                outRect.left = position == 0 ? side : padding / 2;
                outRect.right = position == count - 1 ? side : padding / 2;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleCards();
            }
        });
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mFirstItemPos > 0) {
                    recyclerView.scrollToPosition(mFirstItemPos);
                }
                scaleCards();
            }
        });
    }

    private void scaleCards() {
        if (mRecyclerView == null) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCenter - center) / child.getWidth());
            float scale = 1f - (1f - mScale) * distance;
            child.setScaleY(scale);
        }
    }

    private int dp(int value) {
        return (int) (value * mRecyclerView.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setFirstItemPos(int firstItemPos) {
        this.mFirstItemPos = firstItemPos;
    }

    public void setPagePadding(int pagePadding) {
        this.mPagePadding = pagePadding;
    }

    public void setShowLeftCardWidth(int showLeftCardWidth) {
        this.mShowLeftCardWidth = showLeftCardWidth;
    }
}
