/*
 * Declares the abstract binding for the idol_education_info layout, holding one bindable IdolInfo
 * whose setter an implementation supplies. The static inflate and bind methods all pass that
 * layout to the ViewDataBinding inflation helpers. The overloads without a component use
 * DataBindingUtil's default one.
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

import com.caldenix.aaron.ui3.idols.bean.IdolInfo;

public abstract class IdolEducationInfoBinding extends ViewDataBinding {

    /**
     * Written by the implementation's setter and read back by getInfoIdols; null until set.
     */
    @Bindable
    protected IdolInfo mInfoIdols;

    protected IdolEducationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
    public abstract void setInfoIdols(@Nullable IdolInfo InfoIdols);

    @Nullable
    public IdolInfo getInfoIdols() {
        return mInfoIdols;
    }

    @NonNull
    public static IdolEducationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolEducationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so the new root joins the parent
        // only when attachToRoot is true.
        return ViewDataBinding.<IdolEducationInfoBinding>inflateInternal(inflater, com.caldenix.aaron.R.layout.idol_education_info, root, attachToRoot, component);
    }
    @NonNull
    public static IdolEducationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolEducationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<IdolEducationInfoBinding>inflateInternal(inflater, com.caldenix.aaron.R.layout.idol_education_info, null, false, component);
    }
    @NonNull
    public static IdolEducationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IdolEducationInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from idol_education_info instead of inflating a new one.
        return (IdolEducationInfoBinding)bind(component, view, com.caldenix.aaron.R.layout.idol_education_info);
    }
}
