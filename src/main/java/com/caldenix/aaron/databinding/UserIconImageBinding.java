/*
 * Binds the user_icon_image layout, whose root is a DraweeView with no bound children. bind
 * rejects null and casts the view. The inflate overloads pass the inflated root to bind, attaching
 * it to parent only on request.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class UserIconImageBinding implements ViewBinding {
  @NonNull
  private final DraweeView rootView;

  private UserIconImageBinding(@NonNull DraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIconImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIconImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_icon_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIconImageBinding bind(@NonNull View rootView) {
    // Null would pass the cast to DraweeView, so it is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type.
    return new UserIconImageBinding((DraweeView) rootView);
  }
}
