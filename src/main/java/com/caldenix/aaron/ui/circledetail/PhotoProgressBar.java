/*
 * A loading drawable that reports no visual change when its level changes, so level updates do not
 * cause a redraw.
 */
package com.caldenix.aaron.ui.circledetail;

import com.caldenix.aaron.loading.LoadingDrawable;
import com.caldenix.aaron.loading.LoadingRenderer;

public class PhotoProgressBar extends LoadingDrawable{


    public PhotoProgressBar(final LoadingRenderer mLoadingRender) {
        super(mLoadingRender);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return false;
    }
}
