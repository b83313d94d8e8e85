/*
 * Replaces a RecyclerView's edge glow with a bounce. The edge-effect factory gives each edge a
 * BounceEdgeEffect, which moves the whole list by translation while the user pulls past an end and
 * animates it back to zero on release or on a fling hitting the edge. It draws nothing and always
 * reports finished, so only the movement shows.
 */
package com.caldenix.utils;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的工具类
 */
public class RecyclerViewUtils {

    /**
     * 拉到顶部或底部之后继续拉时, 列表跟着手指移动一段 (阻尼), 松手后弹回
     */
    public static void setUpOverScroll(final RecyclerView recyclerView) {
        // Edge effects are only created and pulled when over-scroll is allowed, so it is forced
        // on.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull final RecyclerView view, final int direction) {
                return new BounceEdgeEffect(view, direction);
            }
        });
    }

    private static class BounceEdgeEffect extends EdgeEffect {
        /**
         * Share of the pull that turns into movement.
         */
        private static final float DAMPING = 0.3f;
        private final RecyclerView view;
        private final int direction;

        BounceEdgeEffect(RecyclerView view, int direction) {
            super(view.getContext());
            this.view = view;
            this.direction = direction;
        }

        private boolean vertical() {
            return direction == RecyclerView.EdgeEffectFactory.DIRECTION_TOP
                    || direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM;
        }

        private int sign() {
            // Pulls at the bottom or right edge move the list up or left, hence -1.
            return direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM
                    || direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT ? -1 : 1;
        }

        @Override
        public void onPull(float deltaDistance) {
            // Forwards with a mid-edge displacement, which the two-argument form ignores anyway.
            onPull(deltaDistance, 0.5f);
        }

        @Override
        public void onPull(float deltaDistance, float displacement) {
            if (vertical()) {
                // Example: a pull of 0.1 at the bottom of a 1000 px high list shifts it by -1 ×
                // 1000 × 0.1 × 0.3 = -30 px. Successive pulls add up.
                view.setTranslationY(view.getTranslationY() + sign() * view.getHeight() * deltaDistance * DAMPING);
            } else {
                view.setTranslationX(view.getTranslationX() + sign() * view.getWidth() * deltaDistance * DAMPING);
            }
        }

        @Override
        public void onRelease() {
            springBack();
        }

        @Override
        public void onAbsorb(int velocity) {
            // A fling into the edge gives no outward bounce, only the return to rest.
            springBack();
        }

        private void springBack() {
            if (vertical()) {
                // Animates over 250 ms, and only when the list is actually displaced.
                if (view.getTranslationY() != 0f) view.animate().translationY(0f).setDuration(250).start();
            } else {
                if (view.getTranslationX() != 0f) view.animate().translationX(0f).setDuration(250).start();
            }
        }

        @Override
        public boolean draw(Canvas canvas) {
            // 不画系统的光晕, 只有位移
            return false;
        }

        @Override
        public boolean isFinished() {
            // Always finished, so RecyclerView does not keep redrawing for a glow that is never
            // drawn.
            return true;
        }
    }
}
