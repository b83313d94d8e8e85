/*
 * Binds the views of the layout_mdt layout into one object. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id and throws as soon as one is absent. The root is also exposed as the statusView field, so
 * getRoot() and statusView return the same StatusView2 instance. All fields are final and set once
 * in the private constructor, so only bind creates instances.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.FixPtr;
import com.caldenix.utils.view.StatusView2;

public final class LayoutMdtBinding implements ViewBinding {
  @NonNull
  private final StatusView2 rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FixPtr fixPtr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final ProgressBar smallLoading;

  @NonNull
  public final StatusView2 statusView;

  private LayoutMdtBinding(@NonNull StatusView2 rootView, @NonNull FrameLayout content,
      @NonNull FixPtr fixPtr, @NonNull RecyclerView recyclerView, @NonNull View shadowTop,
      @NonNull ProgressBar smallLoading, @NonNull StatusView2 statusView) {
    this.rootView = rootView;
    this.content = content;
    this.fixPtr = fixPtr;
    this.recyclerView = recyclerView;
    this.shadowTop = shadowTop;
    this.smallLoading = smallLoading;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public StatusView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it while attachToRoot
    // stays false; attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdtBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fix_ptr;
      FixPtr fixPtr = ViewBindings.findChildViewById(rootView, id);
      if (fixPtr == null) {
        break missingId;
      }

      // This id constant comes from the com.lxj.xpopupext package's R class rather than this app's
      // R, and the lookup uses that id.
      id = com.lxj.xpopupext.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.small_loading;
      ProgressBar smallLoading = ViewBindings.findChildViewById(rootView, id);
      if (smallLoading == null) {
        break missingId;
      }

      // The root itself is the status view. It is taken by cast because findChildViewById searches
      // only below the root, and a root of another type throws ClassCastException here.
      StatusView2 statusView = (StatusView2) rootView;

      return new LayoutMdtBinding((StatusView2) rootView, content, fixPtr, recyclerView, shadowTop,
          smallLoading, statusView);
    }
    // Lookups run in field order and stop at the first absent child. If both fix_ptr and
    // small_loading are missing, the message names only fix_ptr, as a full resource name of the
    // form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
