/*
 * Adds a full-size tip overlay to the given FrameLayout when SharedPreferenceCache.getVideoTip is
 * true; tapping the overlay calls closeVideoTip and hides the view.
 */
package com.caldenix.aaron.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.SharedPreferenceCache;

public class TipVideoView {

    public TipVideoView(final Context context, FrameLayout rootView) {
        boolean isTip = SharedPreferenceCache.getVideoTip(context);
        if (isTip) {
            // Inflated without attaching so that addView can apply MATCH_PARENT params in place of
            // any from the layout.
            View view = LayoutInflater.from(context).inflate(R.layout.view_video_tip, rootView, false);
            rootView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceCache.closeVideoTip(context);
                    v.setVisibility(View.GONE);
                }
            });
        }
    }
}
