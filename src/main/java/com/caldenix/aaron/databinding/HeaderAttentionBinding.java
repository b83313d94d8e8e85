/*
 * Turns the header_attention layout into an object holding its FrameLayout root and one
 * RecyclerView found by id. inflate builds the tree and bind does the lookup, throwing a
 * NullPointerException that names listFollow if it is absent.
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

public final class HeaderAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listFollow;

  private HeaderAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listFollow) {
    this.rootView = rootView;
    this.listFollow = listFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAttentionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.listFollow;
      RecyclerView listFollow = ViewBindings.findChildViewById(rootView, id);
      if (listFollow == null) {
        break missingId;
      }

      // With a single required child the only id bind can report is listFollow; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new HeaderAttentionBinding((FrameLayout) rootView, listFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
