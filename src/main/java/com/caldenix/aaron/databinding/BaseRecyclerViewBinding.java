/*
 * Wraps the base_recycler_view layout, whose root is itself a RecyclerView, so the binding exposes
 * only getRoot. inflate creates the view, and bind checks it for null and casts it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldenix.aaron.R;

@SuppressWarnings("all")
public final class BaseRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private BaseRecyclerViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attaching happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewBinding bind(@NonNull View rootView) {
    // A single-view layout has no children to look up, so null is the only failure reported by
    // name. A non-RecyclerView root fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseRecyclerViewBinding((RecyclerView) rootView);
  }
}
