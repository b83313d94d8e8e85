/*
 * lazyLoad runs on every switch to visible, not only the first, so a subclass that must load once
 * needs its own flag.
 */
package com.caldenix.aaron.fragment.mynew;

import com.caldenix.aaron.fragment.BaseFragment;

/**
 * Page of a ViewPager that loads its data only when it becomes visible to the user.
 */
public abstract class BaseFragmentLazy extends BaseFragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
