/*
 * Binds item_tab_dance: one title TextView under its root, found by bind after inflate builds the
 * tree. A missing title makes bind throw a NullPointerException carrying the id's resource name
 * instead of returning a binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.utils.ui.CSLayout;

/**
 * Binds item_tab_dance, whose root is the CSLayout type from com.caldenix.utils.ui and not a
 * platform layout.
 */
public final class ItemTabDanceBinding implements ViewBinding {
  @NonNull
  private final CSLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemTabDanceBinding(@NonNull CSLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CSLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root. Adding to parent
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tab_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from com.valletor.media.R, so the name must stay in step with that library.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CSLayout, for example a view
      // from another layout.
      return new ItemTabDanceBinding((CSLayout) rootView, tvTitle);
    }
    // Only one lookup runs, so id here is always the tv_title id from that other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
