/*
 * Declares the binding for the special details screen, with a title string and the owning activity
 * as bindable variables and titleBar exposed as a view field. The getters read the protected
 * fields, and the setters are left to the subclass, which decides what to redraw. The static
 * inflate and bind methods create or attach an instance for activity_special_details and cast the
 * result to this type.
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
import com.caldenix.aaron.ui3.filter.SpecialDetailsActivity;
import com.caldenix.aaron.widget.Navbar;

public abstract class ActivitySpecialDetailsBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected SpecialDetailsActivity mActivity;

    @NonNull
    public final Navbar titleBar;

    /**
     * _localFieldCount is how many observable fields the parent tracks. The titleBar arrives
     * already located in the layout by the subclass.
     */
    protected ActivitySpecialDetailsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Navbar titleBar
    )  {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() { return mTitle; }

    public abstract void setActivity(@Nullable SpecialDetailsActivity Activity);

    @Nullable
    public SpecialDetailsActivity getActivity() { return mActivity; }


    @NonNull
    public static ActivitySpecialDetailsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    ) {
        // Uses the default binding component, so callers need not pass one to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
    ) {
        return (ActivitySpecialDetailsBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.activity_special_details,
            root,
            attachToRoot,
            bindingComponent
        );
    }

    @NonNull
    public static ActivitySpecialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySpecialDetailsBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.activity_special_details,
            null,
            false,
            bindingComponent
        );
    }

    @NonNull
    public static ActivitySpecialDetailsBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpecialDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
        // Binds to a view already inflated from activity_special_details instead of inflating a
        // new one.
        return (ActivitySpecialDetailsBinding)bind(bindingComponent, view, R.layout.activity_special_details);
    }


}
