/*
 * Typed handle to the views of the activity_main4 layout plus one bound variable, the MainActivity
 * held in mAty. The static inflate overloads create the view tree and the binding together, while
 * bind attaches to a view tree that already exists. Both paths end in ViewDataBinding, which
 * returns the concrete subclass that fills the view fields and implements setAty. Callers read the
 * public view fields and call setAty so that bindings can run.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.main.MainActivity;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;

public abstract class ActivityMain4Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView lastClose;

  @NonNull
  public final FrameLayout lastLook;

  @NonNull
  public final TextView lastLookTitle;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageView mainTab1;

  @NonNull
  public final ImageView mainTab2;

  @NonNull
  public final ImageView mainTab3;

  @NonNull
  public final View redMsg;

  @NonNull
  public final VideoPlayerWindowMaxView videoPlayerMain;

  @Bindable
  protected MainActivity mAty;

  /**
   * Receives views the subclass has already located, in the parameter order listed.
   * _localFieldCount is the number of observables the subclass may register.
   */
  protected ActivityMain4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ImageView lastClose, FrameLayout lastLook,
      TextView lastLookTitle, FrameLayout mainContent, ImageView mainTab1, ImageView mainTab2,
      ImageView mainTab3, View redMsg, VideoPlayerWindowMaxView videoPlayerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.lastClose = lastClose;
    this.lastLook = lastLook;
    this.lastLookTitle = lastLookTitle;
    this.mainContent = mainContent;
    this.mainTab1 = mainTab1;
    this.mainTab2 = mainTab2;
    this.mainTab3 = mainTab3;
    this.redMsg = redMsg;
    this.videoPlayerMain = videoPlayerMain;
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind here, so assigning mAty
   * directly would skip both.
   */
  public abstract void setAty(@Nullable MainActivity aty);

  @Nullable
  public MainActivity getAty() {
    return mAty;
  }

  @NonNull
  public static ActivityMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is whatever
    // DataBindingUtil.setDefaultComponent last installed, possibly none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain4Binding>inflateInternal(inflater, R.layout.activity_main4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityMain4Binding>inflateInternal(inflater, R.layout.activity_main4, null, false, component);
  }

  public static ActivityMain4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain4Binding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by the activity_main4 layout id, so view should be the root of that layout.
    return (ActivityMain4Binding)bind(component, view, R.layout.activity_main4);
  }
}
