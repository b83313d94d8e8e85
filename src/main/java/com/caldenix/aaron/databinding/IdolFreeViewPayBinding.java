/*
 * Declares the binding type for the idol_free_view_pay layout: public fields for the views other
 * code may reach, two bindable variables with getters and abstract setters, and static factories.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal and cast the
 * result, and the bind overloads attach to an already inflated view. Overloads without a component
 * pass DataBindingUtil's default component. IdolFreeViewPayBindingImpl fills the fields and
 * implements the setters.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public abstract class IdolFreeViewPayBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout appBarCollapsing;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout moreMessage;
    @NonNull
    public final android.widget.FrameLayout moreMessage1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewIdol;
    @NonNull
    public final android.widget.LinearLayout tabTitleLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay mPayView;
    @Bindable
    protected com.caldenix.aaron.ui3.idols.bean.IdolTitle mIdolTitle;

    /**
     * The subclass constructor passes the views already found and cast, so each final field is
     * assigned exactly once. _localFieldCount goes to ViewDataBinding for tracking observable
     * fields.
     */
    protected IdolFreeViewPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.CollapsingToolbarLayout appBarCollapsing
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.FrameLayout contentLayout
        , android.widget.LinearLayout moreMessage
        , android.widget.FrameLayout moreMessage1
        , androidx.recyclerview.widget.RecyclerView recyclerViewIdol
        , android.widget.LinearLayout tabTitleLayout
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarCollapsing = appBarCollapsing;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.moreMessage = moreMessage;
        this.moreMessage1 = moreMessage1;
        this.recyclerViewIdol = recyclerViewIdol;
        this.tabTitleLayout = tabTitleLayout;
        this.toolbar = toolbar;
    }
    /**
     * Left abstract so the implementation can also mark the binding dirty and request a rebind;
     * the getter below only returns the stored field.
     */
    public abstract void setPayView(@Nullable com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay PayView);
    @Nullable
    public com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay getPayView() {
        return mPayView;
    }
    public abstract void setIdolTitle(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolTitle IdolTitle);
    @Nullable
    public com.caldenix.aaron.ui3.idols.bean.IdolTitle getIdolTitle() {
        return mIdolTitle;
    }
    @NonNull
    public static IdolFreeViewPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root. With
        // attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IdolFreeViewPayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.idol_free_view_pay, root, attachToRoot, component);
    }
    @NonNull
    public static IdolFreeViewPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned binding's root view has no parent
        // until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (IdolFreeViewPayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.idol_free_view_pay, null, false, component);
    }
    @NonNull
    public static IdolFreeViewPayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolFreeViewPayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for this view under this layout id and casts it to this
        // type.
        return (IdolFreeViewPayBinding)bind(component, view, R.layout.idol_free_view_pay);
    }
}
