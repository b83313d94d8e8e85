/*
 * Runs lazyLoad at most once per view lifecycle, the first time the fragment both has its view and
 * is visible. Visibility can arrive before the view exists, since setUserVisibleHint records it
 * and onViewCreated acts on it, or after, when setUserVisibleHint triggers the load directly.
 * onDestroyView resets both flags so a rebuilt view loads again.
 */
package com.caldenix.aaron.ui.base;

import android.os.Bundle;
import android.view.View;

@Deprecated
public abstract class BaseLazyLoadFragment extends BaseFragment {
    protected boolean isLoaded;
    /**
     * True from onViewCreated until onDestroyView; a visible hint before that only sets
     * setUserVisible.
     */
    private boolean isInit;
    protected boolean setUserVisible;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        /**初始化的时候去加载数据**/
        if (setUserVisible || getUserVisibleHint()) {
            // Visible either via an earlier setUserVisibleHint(true) or the current hint.
            onVisibleData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
        isInit = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.setUserVisible = isVisibleToUser;
        // Hints that arrive before the view exists are remembered instead of loading early.
        if (isVisibleToUser && isInit) {
            onVisibleData();
        }
    }
    protected void onVisibleData(){
        if(!isLoaded){
            onLazyLoad();
        }
    }

    protected void onLazyLoad(){
        // Marked before lazyLoad runs, so a nested visibility call during loading does not start a
        // second load.
        isLoaded = true;
        lazyLoad();
    }
    /**此处进行懒加载**/
    protected abstract void lazyLoad();
}
