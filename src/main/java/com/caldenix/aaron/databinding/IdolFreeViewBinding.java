/*
 * Declares the abstract binding for the idol_free_view layout, which exposes eight views as fields
 * and two bindable variables, a TaskIdolFreeView and an IdolTitle. An implementation supplies the
 * constructor's views and the setters, and the getters return the stored values. The static
 * inflate and bind methods all pass this layout to the ViewDataBinding helpers. The overloads
 * without a component use DataBindingUtil's default one.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.ui3.idols.TaskIdolFreeView;
import com.caldenix.aaron.ui3.idols.bean.IdolTitle;

public abstract class IdolFreeViewBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so callers can read them
     * straight after inflation.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout appBarCollapsing;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewIdol;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.FrameLayout tabTitleLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.caldenix.aaron.video.base.YylVideoView videoPlayerView;

    /**
     * Stored by the implementation's setIdo and returned by getIdo.
     */
    @Bindable
    protected TaskIdolFreeView mIdo;

    /**
     * Stored by the implementation's setVideo and returned by getVideo.
     */
    @Bindable
    protected IdolTitle mVideo;

    protected IdolFreeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout appBarCollapsing, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerViewIdol, com.google.android.material.tabs.TabLayout tabLayout, android.widget.FrameLayout tabTitleLayout, androidx.appcompat.widget.Toolbar toolbar, com.caldenix.aaron.video.base.YylVideoView videoPlayerView) {
        // The superclass receives the local field count, then each view is kept in its matching
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
            this.appBarCollapsing = appBarCollapsing;
            this.appBarLayout = appBarLayout;
            this.contentLayout = contentLayout;
            this.recyclerViewIdol = recyclerViewIdol;
            this.tabLayout = tabLayout;
            this.tabTitleLayout = tabTitleLayout;
            this.toolbar = toolbar;
            this.videoPlayerView = videoPlayerView;
    }
    /**
     * Each setter is abstract, so what it updates depends on the implementing class.
     */
    public abstract void setIdo(@Nullable TaskIdolFreeView Ido);

    @Nullable
    public TaskIdolFreeView getIdo() {
        return mIdo;
    }
    public abstract void setVideo(@Nullable IdolTitle Video);

    @Nullable
    public IdolTitle getVideo() {
        return mVideo;
    }

    @NonNull
    public static IdolFreeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the parent and the attach flag through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflation helper as given, together with this layout's
        // id.
        return ViewDataBinding.<IdolFreeViewBinding>inflateInternal(inflater, com.caldenix.aaron.R.layout.idol_free_view, root, attachToRoot, component);
    }
    @NonNull
    public static IdolFreeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<IdolFreeViewBinding>inflateInternal(inflater, com.caldenix.aaron.R.layout.idol_free_view, null, false, component);
    }
    @NonNull
    public static IdolFreeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from idol_free_view instead of creating a new one.
        return (IdolFreeViewBinding)bind(component, view, com.caldenix.aaron.R.layout.idol_free_view);
    }
}
