/*
 * Same pull-to-refresh setup as TiaoPullRefresh, plus a cooldown. A pull runs the listener only
 * when at least lockTime milliseconds have passed since the last refresh recorded while the
 * network was connected. Otherwise the spinner is dismissed at once. The listener is also kept so
 * autoRefresh can call it directly.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldenix.aaron.utils.NetworkUtils;

public class TiaoPullRefresh2 extends SwipeRefreshLayout {
    String tag = "TiaoPullRefresh2";

    /**
     * Starts at 0, so the first pull always passes the check. A lockTime of 0 never throttles.
     */
    private long lastTime = 0;
    private long lockTime = 0;
    private TiaoPullRefresh.TiaoRefreshListener listener;

    public TiaoPullRefresh2(@NonNull Context context) {
        super(context);
    }

    public TiaoPullRefresh2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTiaoRefreshListener(TiaoPullRefresh.TiaoRefreshListener refreshListener) {
        this.listener = refreshListener;
        setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        DisplayMetrics dm = getResources().getDisplayMetrics();//得到屏幕密度因子
        //参数：起点、终点
        setProgressViewOffset(false, -(int) (35 * dm.density), (int) (100 * dm.density));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With lockTime 30000 and a refresh recorded 10 s ago, 10000 < 30000, so this pull
                // is cancelled.
                if (getOffTime() >= lockTime) {
                    refreshListener.onRefresh();
                    updateTime();
                } else {
                    setRefreshState(false);
                }

            }
        });

    }


    public long getOffTime() {
        return System.currentTimeMillis() - lastTime;
    }

    public void setRefreshState(boolean isRefresh) {
        setRefreshing(isRefresh);
    }

    /**
     * Calls the listener directly: the cooldown is not checked, lastTime is not updated, and the
     * spinner is not shown.
     */
    public void autoRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }

    }

    private void updateTime() {
        // Refreshes made while offline are not recorded, so they start no cooldown.
        if (NetworkUtils.isNetworkConnected(getContext()))
            lastTime = System.currentTimeMillis();
    }

    public void setLockTime(long d) {
        this.lockTime = d;
    }

    private void setHeardTop2() {}
}
