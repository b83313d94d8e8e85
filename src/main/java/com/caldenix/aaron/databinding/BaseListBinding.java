/*
 * Wraps the base_list layout: a FrameLayout root containing a RecyclerView with id
 * base_list_recycler. inflate builds the tree and hands the root to bind. bind returns the binding
 * if that child is present and throws naming the id if not.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

@SuppressWarnings("all")
public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView baseListRecycler;

  private BaseListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baseListRecycler) {
    this.rootView = rootView;
    this.baseListRecycler = baseListRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root that bind casts.
    // Attaching, if asked for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported below.
    int id;
    missingId: {
      // Only the root's children are searched. The root must be a FrameLayout, a condition checked
      // after this lookup succeeds.
      id = R.id.base_list_recycler;
      RecyclerView baseListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseListRecycler == null) {
        break missingId;
      }

      return new BaseListBinding((FrameLayout) rootView, baseListRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
