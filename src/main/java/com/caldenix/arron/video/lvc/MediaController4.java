/*
 * Shows or hides the buffering indicator and writes the buffering percentage into views injected
 * from the root layout. The indicator starts hidden.
 */
package com.caldenix.arron.video.lvc;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;

/**
 * 加载布局
 */
public class MediaController4 {
    @ViewInject(R.id.video_buffering_progress_text)
    TextView buffering;
    @ViewInject(R.id.video_buffering_progress)
    View bufferingView;
    public MediaController4(View layoutRootView, MediaPlayerControl1 mediaPlayerControl1) {
        ViewUtils.inject(this, layoutRootView);
        onShowLoading(false);
    }

    public void onBufferingUpdate(int percent) {
        // Shows the value as given: 45 becomes "45%".
        buffering.setText(percent + "%");
    }
    /**
     * true shows the indicator, false hides it.
     */
    public void onShowLoading(boolean canplay) {
        if (canplay) {
            bufferingView.setVisibility(View.VISIBLE);
        } else {
            bufferingView.setVisibility(View.GONE);
        }
    }
}
