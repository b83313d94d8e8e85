/*
 * Declares the binding for the special details header: one bindable SpecialDetailsEntity with a
 * getter, plus an abstract setter that the subclass implements to schedule a redraw. The static
 * inflate overloads create the activity_special_details_head layout, optionally inside a parent.
 * bind wraps a view already inflated from that layout.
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

import com.caldenix.aaron.R;

public abstract class ActivitySpecialDetailsHeadBinding extends ViewDataBinding {

    @Bindable
    protected com.caldenix.aaron.ui3.filter.SpecialDetailsEntity mEntity;

    /**
     * Exposes no views as fields; the header's views are held only by the subclass.
     */
    protected ActivitySpecialDetailsHeadBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount
    )  {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEntity(@Nullable com.caldenix.aaron.ui3.filter.SpecialDetailsEntity Entity);

    @Nullable
    public com.caldenix.aaron.ui3.filter.SpecialDetailsEntity getEntity() { return mEntity; }


    @NonNull
    public static ActivitySpecialDetailsHeadBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Delegates with the default binding component. When attachToRoot is false, the parent
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsHeadBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
    ) {
        return (ActivitySpecialDetailsHeadBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.activity_special_details_head,
            root,
            attachToRoot,
            bindingComponent
        );
    }

    @NonNull
    public static ActivitySpecialDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySpecialDetailsHeadBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.activity_special_details_head,
            null,
            false,
            bindingComponent
        );
    }

    @NonNull
    public static ActivitySpecialDetailsHeadBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
        // The cast expects a view that came from activity_special_details_head.
        return (ActivitySpecialDetailsHeadBinding)bind(bindingComponent, view, R.layout.activity_special_details_head);
    }


}
