/*
 * Wraps the container that the root layout is inflated into, rather than the layout's own view.
 * There is no parentless inflate, so a parent is always required.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

import java.util.Objects;

public final class RootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, and bind then receives parent, so
    // getRoot returns that container.
    inflater.inflate(R.layout.root, parent);
    return bind(parent);
  }

  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootBinding(rootView);
  }
}
