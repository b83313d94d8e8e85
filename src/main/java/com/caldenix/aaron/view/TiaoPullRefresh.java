/*
 * A pull-to-refresh layout whose listener setter also colors the spinner, sets how far it travels,
 * and forwards each pull to a TiaoRefreshListener.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TiaoPullRefresh extends SwipeRefreshLayout {
    String tag = "TiaoPullRefresh";

    public interface TiaoRefreshListener {
        void onRefresh();
    }

    public TiaoPullRefresh(@NonNull Context context) {
        super(context);
    }

    public TiaoPullRefresh(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTiaoRefreshListener(TiaoRefreshListener listener) {
        setColorSchemeColors(Color.RED, Color.RED, Color.RED);
        DisplayMetrics dm = getResources().getDisplayMetrics();//得到屏幕密度因子
        //参数：起点、终点
        setProgressViewOffset(false, -(int) (35 * dm.density), (int) (100 * dm.density));
        setOnRefreshListener(() -> {
            // With a null listener the spinner still appears and stays until
            // setRefreshState(false) is called.
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshState(boolean isRefresh) {
        setRefreshing(isRefresh);
    }
}
