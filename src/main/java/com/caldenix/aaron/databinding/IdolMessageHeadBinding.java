/*
 * Binds the idol_message_head layout to a single IdolTitle variable. The static inflate and bind
 * methods all lead into ViewDataBinding helpers with R.layout.idol_message_head and cast the
 * returned binding to this type. A concrete subclass implements setIdolTitle, while this class
 * holds the value and returns it from the getter.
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
import com.caldenix.aaron.ui3.idols.bean.IdolTitle;

public abstract class IdolMessageHeadBinding extends ViewDataBinding {
  @NonNull
  public static IdolMessageHeadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component kept by DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolMessageHeadBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (IdolMessageHeadBinding)ViewDataBinding.inflateInternal(inflater
            , R.layout.idol_message_head, root, attachToRoot, component);
  }

  @NonNull
  public static IdolMessageHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolMessageHeadBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (IdolMessageHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.idol_message_head, null, false, component);
  }

  public static IdolMessageHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdolMessageHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from idol_message_head, because the layout id is how the
    // library finds the matching binding.
    return (IdolMessageHeadBinding)bind(component, view, R.layout.idol_message_head);
  }

  @Bindable
  protected IdolTitle mIdolTitle;

  protected IdolMessageHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIdolTitle(@Nullable IdolTitle IdolTitle);

  @Nullable
  public IdolTitle getIdolTitle() {
    return mIdolTitle;
  }
}
