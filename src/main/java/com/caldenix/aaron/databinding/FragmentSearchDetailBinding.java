/*
 * Binds fragment_search_detail, exposing its single RecyclerView alongside the FrameLayout root.
 * Both inflate overloads route through bind, which throws a NullPointerException when the
 * RecyclerView ID is missing.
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

@SuppressWarnings("unused")
public final class FragmentSearchDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchDetailRecyclerview;

  private FragmentSearchDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchDetailRecyclerview) {
    this.rootView = rootView;
    this.searchDetailRecyclerview = searchDetailRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root for bind. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to views inside rootView; a view with this ID elsewhere in the
      // window is not found.
      id = R.id.search_detail_recyclerview;
      RecyclerView searchDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailRecyclerview == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentSearchDetailBinding((FrameLayout) rootView, searchDetailRecyclerview);
    }
    // Only search_detail_recyclerview can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
